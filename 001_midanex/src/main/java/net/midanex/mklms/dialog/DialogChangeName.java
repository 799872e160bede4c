/*
 * Input dialog that asks for a new account name, with the current name and an optional refusal
 * reason in the prompt.
 */
package net.midanex.mklms.dialog;

import net.midanex.mklms.Player;
import net.midanex.samp.DialogBase;
import net.midanex.samp.PlayerBase;

public class DialogChangeName extends DialogBase
{
	public static final int TYPE_NONE = 0;
	public static final int TYPE_EXISTED = 1;
	public static final int TYPE_INVAILD = 2;
	public static final int TYPE_INVAILD_LENGTH = 3;
	
	/**
	 * Indexed by the TYPE_ constants, so they must stay 0 to 3 in this order; any other type
	 * throws ArrayIndexOutOfBoundsException in show.
	 */
	private static final String[] TYPE_INFO = new String[]
	{
		"",
		"已被使用",
		"不可使用",
		"长度不正确(限制为3-20位)"
	};
	
	public DialogChangeName()
	{
		super(DIALOG_STYLE_INPUT);
		
		caption = "更改账号";
		button1 = "完成";
		button2 = "返回";
	}
	
	public void show(Player player, int type)
	{
		show(player, "当前账号 " + player.name() + TYPE_INFO[type] + "，请输入您的新账号名称。");
	}
	
	@Override
	protected int onResponse(PlayerBase player, int response, int listitem, String inputtext)
	{
		Player _player = (Player)player;
		
		// The second button returns to login; otherwise changeName validates the text.
		if(response == 0)
		{
			_player.requestLogin();
			return 1;
		}
		
		_player.changeName(inputtext);
		return 1;
	}
}
