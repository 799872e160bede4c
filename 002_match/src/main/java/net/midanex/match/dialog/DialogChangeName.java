/*
 * Input dialog that asks a player for a new name and shows a localized note chosen by a type code.
 * Cancelling sends the player back to the login request, and submitting passes the typed text to
 * the player's name change. One shared instance serves every player, because show takes the player
 * as an argument and onResponse casts the base player back to Player.
 */
package net.midanex.match.dialog;

import net.midanex.match.GameMode;
import net.midanex.match.Player;
import net.midanex.samp.DialogBase;
import net.midanex.samp.PlayerBase;

public class DialogChangeName extends DialogBase
{
	public final static int TYPE_NONE = 0, TYPE_EXISTED = 1, TYPE_INVAILD = 2, TYPE_INVAILD_LENGTH = 3;
	
	public final static DialogChangeName instance = new DialogChangeName();
	
	
	public DialogChangeName()
	{
		super(DIALOG_STYLE_INPUT);
	}
	
	public void show(Player player, int type)
	{
		// The type code is appended to the key, so type 2 looks up DialogChangeName.TYPE_2; that
		// note fills the second placeholder of the main text, after the current name.
		String changeNameType = GameMode.multiLingualTextSet.text(player.language(), "DialogChangeName.TYPE_" + type);
		
		String caption = GameMode.multiLingualTextSet.text(player.language(), "DialogChangeName.CAPTION");
		String text = GameMode.multiLingualTextSet.text(player.language(), "DialogChangeName.TEXT", player.name(), changeNameType);
		String button1 = GameMode.multiLingualTextSet.text(player.language(), "DialogChangeName.BUTTON1");
		String button2 = GameMode.multiLingualTextSet.text(player.language(), "DialogChangeName.BUTTON2");
		
		this.show(player, caption, text, button1, button2);
	}
	
	@Override
	protected int onResponse(PlayerBase playerBase, int response, int listitem, String inputtext)
	{
		final Player player = (Player) playerBase;
		
		// Response 0 is the second button, which returns to the login request instead of changing
		// the name.
		if(response == 0)
		{
			player.requestLogin();
			return 1;
		}
		
		player.changeName(inputtext);
		return 1;
	}
}
