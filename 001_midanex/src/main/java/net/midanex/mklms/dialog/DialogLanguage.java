/*
 * List dialog that picks a code page for the player and then opens the login prompt.
 */
package net.midanex.mklms.dialog;

import net.midanex.mklms.Player;
import net.midanex.samp.DialogBase;
import net.midanex.samp.PlayerBase;

public class DialogLanguage extends DialogBase
{
	public DialogLanguage()
	{
		super(DIALOG_STYLE_LIST);
		
		this.caption = "Please select your language:";
		this.button1 = "OK";
		this.button2 = "Cancel";
		
		this.info = "\u7b80\u4f53\u4e2d\u6587\t- Simplified Chinese (GBK)\n\u7f89\u7830\u3044\u3085\t- Traditional Chinese (BIG5)";
	}

	@Override
	protected int onResponse(PlayerBase player, int response, int listitem, String inputtext)
	{
		Player _player = (Player)player;
		
		// Cancel reopens the same list, so the player cannot skip the choice.
		if(response == 0)
		{
			show(_player);
			return 1;
		}
		
	    // Item 0 sets 936 and item 1 sets 950, matching the two lines of info; any other index
	    // keeps the current code page.
	    switch(listitem)
	    {
	    	case 0: _player.setCodepage(936);
	    	break;
	   
	    	case 1: _player.setCodepage(950);
	    }
	    
	    _player.requestLogin();
		return 1;
	}
}
