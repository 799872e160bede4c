/*
 * Sets up the match game mode with its player type and a text set. The text set holds one language
 * for each folder under language in the working directory, with en as the fallback. Once the
 * languages are loaded, it refreshes the language dialog.
 */
package net.midanex.match;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

import net.midanex.match.dialog.DialogLanguage;
import net.midanex.match.language.MultiLingualTextSet;
import net.midanex.samp.GameModeBase;

public class GameMode extends GameModeBase
{
	public static MultiLingualTextSet multiLingualTextSet;
	
	public GameMode() throws FileNotFoundException
	{
		super(Player.class);
		
		// each folder in language/ is one language
		File[] paths = new File("language").listFiles();
		if(paths == null)
			throw new FileNotFoundException("language");
		// listFiles gives no fixed order, so sorting makes the load order repeatable.
		Arrays.sort(paths);
		
		multiLingualTextSet = new MultiLingualTextSet();
		for(File path : paths)
			if(path.isDirectory())
				multiLingualTextSet.load(path.getName(), path);
		multiLingualTextSet.defaultLanguage = "en";
		
		DialogLanguage.instance.updateLanguages();
	}
}
