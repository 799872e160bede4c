/*
 * List dialog that offers every loaded language, one row each, and applies the chosen one with its
 * code page to the player. updateLanguages must run after the languages are loaded and before
 * show, because it builds both the list text and the row-to-language map that onResponse reads.
 */
package net.midanex.match.dialog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.midanex.match.GameMode;
import net.midanex.match.Player;
import net.midanex.samp.DialogBase;
import net.midanex.samp.PlayerBase;

public class DialogLanguage extends DialogBase
{
	public final static DialogLanguage instance = new DialogLanguage();
	
	String caption, text, button1, button2;
	/**
	 * Maps a list row index to its language key, in the order languages() returned them.
	 */
	Map<Integer, String> langMap = new HashMap<Integer, String>();
	
	public DialogLanguage()
	{
		super(DIALOG_STYLE_LIST);
		
		caption = "Please select your language:";
		button1 = "OK";
		button2 = "Cancel";
	}
	
	public void updateLanguages()
	{
		this.text = "";
		langMap.clear();
		
		int i = 0;
		Iterator<String> iterator = GameMode.multiLingualTextSet.languages().iterator();
		while(iterator.hasNext())
		{
			String lang = iterator.next();
			langMap.put(i, lang);
			i++;
			
			String language = GameMode.multiLingualTextSet.text(lang, "Language.LANGUAGE");
			String encoding = GameMode.multiLingualTextSet.text(lang, "Language.ENCODING");
			
			// Pads each name with tabs to roughly align the encoding column: a 10-character name
			// gives (32-10)/8 = 2 tabs, and names of 32 or more characters get none.
			int tabTimes = (32 - language.length()) / 8;
			
			this.text += language;
			for(int j = 0; j < tabTimes; j++)
				this.text += "\t";
			this.text += "(" + encoding + ")";
			
			if(iterator.hasNext())
				this.text += "\n";
		}
	}
	
	public void show(Player player)
	{
		this.show(player, this.caption, this.text, this.button1, this.button2);
	}
	
	@Override
	protected int onResponse(PlayerBase playerBase, int response, int listitem, String inputtext)
	{
		Player player = (Player) playerBase;
		// Cancelling shows the same list again, so the player cannot leave without picking a
		// language.
		if(response == 0)
		{
			this.show(playerBase, this.caption, this.text, this.button1, this.button2);
			return 1;
		}
		
		String language = langMap.get(listitem);
		// The code page comes from the chosen language's own Language.CODEPAGE text, parsed as an
		// integer.
		int codepage = Integer.parseInt(GameMode.multiLingualTextSet.text(language, "Language.CODEPAGE"));
		
		player.setLanguage(language, codepage);
		
		return 1;
	}
}
