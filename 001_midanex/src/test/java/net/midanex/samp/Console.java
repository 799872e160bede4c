/*
 * Swaps System.in and System.out for in-memory UTF-8 streams around one call of Server.main, and
 * restores them even if main throws. Output must be swapped before main starts, because Server
 * wraps System.out at that moment.
 */
package net.midanex.samp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

// Runs the host as a user does: the console lines on standard input, what it prints returned.
public class Console
{
	public static String run(Class<? extends GameModeBase> gameMode, String... lines) throws Exception
	{
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try
		{
			Server.main(new String[] { gameMode.getName() });
		}
		finally
		{
			System.setIn(in);
			System.setOut(out);
		}
		return buffer.toString("UTF-8");
	}
}
