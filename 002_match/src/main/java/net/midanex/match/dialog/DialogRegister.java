/*
 * Localized registration input dialog, built the same way as the login one from DialogRegister
 * keys, with the player's name as the first argument of the text.
 */
package net.midanex.match.dialog;

import net.midanex.match.GameMode;
import net.midanex.match.Player;
import net.midanex.samp.DialogBase;
import net.midanex.samp.PlayerBase;

public class DialogRegister extends DialogBase
{
	public final static DialogRegister instance = new DialogRegister();
	
	public DialogRegister()
	{
		super(DIALOG_STYLE_INPUT);
	}
	
	public void show(Player player)
	{
		String caption = GameMode.multiLingualTextSet.text(player.language(), "DialogRegister.CAPTION");
		String text = GameMode.multiLingualTextSet.text(player.language(), "DialogRegister.TEXT", player.name());
		String button1 = GameMode.multiLingualTextSet.text(player.language(), "DialogRegister.BUTTON1");
		String button2 = GameMode.multiLingualTextSet.text(player.language(), "DialogRegister.BUTTON2");
		
		this.show(player, caption, text, button1, button2);
	}
	
	@Override
	protected int onResponse(PlayerBase playerBase, int response, int listitem, String inputtext)
	{
		final Player player = (Player) playerBase;
		
		// Cancelling sends the player to the name change, and confirming calls loginSucceed
		// directly; the typed input is ignored in this method.
		if(response == 0)
		{
			player.requestChangeName();
			return 1;
		}
		
		player.loginSucceed();
		return 1;
	}
}
