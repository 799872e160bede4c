/*
 * Reads the whole file in a single call of handle, sending each line's tag to tag() or value(),
 * and closes the file at the end. Each parser therefore serves only one handle call.
 */
package net.midanex.match.data;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

// A data file: one tag a line, alone or followed by its value; blank lines are skipped.
public class DataParser
{
	BufferedReader reader;
	
	public DataParser(File file) throws FileNotFoundException, UnsupportedEncodingException
	{
		reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
	}
	
	public void handle(DataParserHandler handler) throws IOException
	{
		try
		{
			String line;
			while((line = reader.readLine()) != null)
			{
				// Trimming first means a blank line splits into one empty word and is skipped. A
				// line such as LINES  "two" gives the tag LINES and the value "two", quotes
				// included.
				String[] words = line.trim().split("\\s+", 2);
				if(words[0].isEmpty())
					continue;
				
				if(words.length == 1)
					handler.tag(words[0]);
				else handler.value(words[0], words[1], words[1].split("\\s+"));
			}
		}
		finally
		{
			reader.close();
		}
	}
}
