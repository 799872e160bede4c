/*
 * Input dialog that asks for the current name's password; the first button logs in and the second
 * switches to renaming.
 */
package net.midanex.mklms.dialog;

import net.midanex.mklms.Player;
import net.midanex.samp.DialogBase;
import net.midanex.samp.PlayerBase;

public class DialogLogin extends DialogBase
{
	public DialogLogin()
	{
		super(DIALOG_STYLE_INPUT);
		
		caption = "欢迎";
		button1 = "登陆";
		button2 = "更改账号";
	}
	
	public void show(Player player)
	{
		show(player, "您目前的账号为 " + player.name() + " ，请输入密码完成登陆。\n如果当前这个账号不是您申请的，请点击\"更改账号\"按钮，更换昵称并注册新账号。");
	}

	@Override
	protected int onResponse(PlayerBase player, int response, int listitem,String inputtext)
	{
		Player _player = (Player)player;
		
		// Response 0 is the second button, so it opens the rename dialog instead of logging in.
		if(response == 0)
		{
			_player.requestChangeName();
			return 1;
		}
		
		_player.loginSucceed();
		return 1;
	}
}
