/*
 * Holds one language's texts, loaded from every readable .txt file under a directory tree. Each
 * file's path relative to the root, without its extension and with separators turned into dots,
 * prefixes that file's tags, so a key combines the file name and the tag. text then fills numbered
 * placeholders with the given arguments.
 */
package net.midanex.match.language;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

import net.midanex.match.data.DataParser;
import net.midanex.match.data.DataParserHandler;

class LingualTextSet
{
	Map<String, String> texts = new HashMap<String, String>();
	
	private void loadFile(final String pak, File file) throws IOException
	{
		try
		{
			DataParser parser = new DataParser(file);
			DataParserHandler handler = new DataParserHandler()
			{
				@Override
				public void value(String tag, String value, String[] data)
				{
					// For example, tag CAPTION in DialogLogin.txt becomes DialogLogin.CAPTION, and
					// one leading and one trailing double quote are stripped from the value.
					tag = pak + "." + tag;
					value = value.replaceAll("^\"|\"$", "");
					
					String old = texts.get(tag);
					// A repeated tag appends its value on a new line, so a multi-line text can be
					// written as several entries.
					if(old == null)
						texts.put(tag, value);
					else texts.put(tag, old + "\n" + value);
				}
				
				@Override
				public void tag(String tag)
				{
				}
			};
			
			parser.handle(handler);
		}
		catch(UnsupportedEncodingException e)
		{
			System.out.println("Unsupported Encoding: " + file.getPath());
		}
	}
	
	private void loadPath(File path, File base)
	{
		File[] list = path.listFiles();
		for(int i = 0; i < list.length; i++)
		{
			File file = list[i];
			if(file.isDirectory())
			{
				this.loadPath(file, base);
				continue;
			}
			
			if(file.isHidden() || !file.canRead())
				continue;
			
			String filePath = file.getPath();
			// Only files whose path ends in .txt are loaded.
			if(!filePath.substring(filePath.length() - 4, filePath.length()).equals(".txt"))
				continue;
			
			// With base /lang/en and file /lang/en/dialog/Login.txt, pak becomes dialog/Login and
			// then dialog.Login.
			String pak = filePath.substring(base.getPath().length() + 1, filePath.length() - 4);
			pak = pak.replace('/', '.').replace('\\', '.');
			
			try
			{
				this.loadFile(pak, file);
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	public void load(File path) throws FileNotFoundException
	{
		if(!path.isDirectory())
			throw new FileNotFoundException();
		
		this.loadPath(path, path);
	}
	
	public String text(String key, Object... args)
	{
		String result = texts.get(key);
		if(result == null) return null;
		
		// Placeholders are replaced from the highest index down, so %1 does not consume the start
		// of %10 when ten or more arguments are given. quoteReplacement keeps $ and backslashes in
		// the arguments literal.
		for(int i = args.length - 1; i >= 0; i--)
			result = result.replaceAll("%" + (i+1), Matcher.quoteReplacement(args[i].toString()));
		
		return result;
	}
}
