/*
 * Keeps one text set per language and looks up localized texts with fallback. An unknown language
 * falls back to defaultLanguage, and a key missing in the chosen language is tried in the default
 * one. When nothing is found, the result is language::key, so a missing text shows up visibly
 * instead of as null.
 */
package net.midanex.match.language;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class MultiLingualTextSet
{
	Map<String, LingualTextSet> lingualTextSets = new HashMap<String, LingualTextSet>();
	/**
	 * Languages in the order they were first loaded; languages() returns this list itself.
	 */
	Vector<String> languages = new Vector<String>();
	public String defaultLanguage;
	
	public void load(String language, File path) throws FileNotFoundException
	{
		// Loading the same language again adds more files to its existing set rather than
		// replacing it.
		if(!lingualTextSets.containsKey(language))
		{
			lingualTextSets.put(language, new LingualTextSet());
			languages.add(language);
		}
		
		LingualTextSet textset = lingualTextSets.get(language);
		textset.load(path);
	}
	
	public List<String> languages()
	{
		return languages;
	}
	
	public int languageItems(String language)
	{
		LingualTextSet textset = lingualTextSets.get(language);
		if(textset == null) return 0;
		return textset.texts.size();
	}
	
	public String text(String language, String key, Object... args)
	{
		LingualTextSet textset = lingualTextSets.get(language);
		if(textset == null) textset = lingualTextSets.get(this.defaultLanguage);
		if(textset == null) return language + "::" + key;
		
		String result = textset.text(key, args);
		
		if(result == null)
		{
			textset = lingualTextSets.get(this.defaultLanguage);
			if(textset == null) return language + "::" + key;
			
			String text = textset.text(key, args);
			if(text == null) return language + "::" + key;
			
			return text;
		}
		
		return result;
	}
}
