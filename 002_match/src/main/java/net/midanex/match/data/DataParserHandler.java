/*
 * Callbacks that DataParser makes for each line: a bare tag, or a tag with its value and that
 * value's words.
 */
package net.midanex.match.data;

public interface DataParserHandler
{
	void tag(String tag);
	void value(String tag, String value, String[] data);
}
