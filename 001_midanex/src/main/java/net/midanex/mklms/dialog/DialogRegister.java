/*
 * Input dialog that asks for a new password for an unregistered name; the first button completes
 * login and the second switches to renaming.
 */
package net.midanex.mklms.dialog;

import net.midanex.mklms.Player;
import net.midanex.samp.DialogBase;
import net.midanex.samp.PlayerBase;

public class DialogRegister extends DialogBase
{
	public DialogRegister()
	{
		super(DIALOG_STYLE_INPUT);
		
		caption = "注册账号";
		button1 = "注册";
		button2 = "更改账号";
	}
	
	public void show(Player player)
	{
		show(player, "当前账号 " + player.name() + " 尚未被注册，请输入您的新密码完成注册。");
	}

	@Override
	protected int onResponse(PlayerBase player, int response, int listitem,String inputtext)
	{
		Player _player = (Player)player;
		
		// As in the login dialog, response 0 leads to renaming.
		if(response == 0)
		{
			_player.requestChangeName();
			return 1;
		}
		
		_player.loginSucceed();
		return 1;
	}
}
