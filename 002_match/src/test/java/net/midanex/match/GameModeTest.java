/*
 * Runs the match game mode through Console, using the language folders in the working directory.
 * It checks dialogs and messages in each player's language, the lookup rules of the text set on
 * temporary files, and the last-man-standing game in LmsGameMode.
 */
package net.midanex.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.midanex.match.dialog.DialogRegister;
import net.midanex.match.game.Game;
import net.midanex.match.game.GameLms;
import net.midanex.match.language.MultiLingualTextSet;
import net.midanex.samp.Console;
import net.midanex.samp.PlayerBase;

public class GameModeTest
{
	// a caller that joins every player to a last-man-standing game and shows the register dialog
	public static class LmsGameMode extends GameMode
	{
		static GameLms game = new GameLms();
		
		/**
		 * The empty body still runs GameMode's constructor, which loads the languages.
		 */
		public LmsGameMode() throws FileNotFoundException
		{
		}
		
		@Override
		protected int onConnect(PlayerBase player)
		{
			game.join((Player)player);
			DialogRegister.instance.show((Player)player);
			return 1;
		}
	}
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	@Test
	public void dialogsInThePlayersLanguage() throws Exception
	{
		// Bob picks item 0, and Alice cancels and then picks item 1, so the language list appears
		// three times. Alice then cancels login, tries the too-short ab and goes back, and finally
		// logs in in her own language.
		String out = Console.run(GameMode.class, "connect Alice", "connect Bob", "dialog 1 1 0", "dialog 0 0 -1", "dialog 0 1 1",
			"dialog 0 0 -1", "dialog 0 1 -1 ab", "dialog 0 0 -1", "dialog 0 1 -1");
		String languages = "style 2: Please select your language:\n  English\t\t\t(Windows-1252)\n  简体中文\t\t\t(GBK)\n  [OK] [Cancel]\n";
		assertEquals(3, out.split(Pattern.quote(languages)).length - 1);
		assertTrue(out.contains("to Bob, style 1: Welcome\n  Your account is Bob,"));
		assertTrue(out.contains("to Alice, style 1: 欢迎\n  您目前的账号为 Alice ，"));
		assertTrue(out.contains("to Alice, style 1: 更改账号\n  当前账号 Alice长度不正确(限制为3-20位)，请输入您的新账号名称。\n  [完成] [返回]"));
		// Alice's login in her language, to Bob in his codepage
		assertTrue(out.endsWith("message to Alice (FFFF33): * Alice 已登录进服务器。\nmessage to Bob (FFFF33): * Alice ????????\n"
			+ "message to Alice (FFFFFF): 欢迎来到服务器！\nlog: game mode exited\n"));
		
		out = Console.run(LmsGameMode.class, "connect Alice", "dialog 0 1 -1");
		assertTrue(out.contains("style 1: Register\n  The account Alice is not registered yet,"));
		assertTrue(out.contains("message to Alice (FFFF33): * Alice has logged in to the server."));
	}
	
	@Test
	public void textRules() throws Exception
	{
		File en = folder.newFolder("en"), fr = folder.newFolder("fr");
		Files.write(new File(en, "A.txt").toPath(), "ONLY \"en\"\n\nTAG\nLINES \"one\"\nLINES  \"two\" \nARGS \"%2, %1\"\n".getBytes("UTF-8"));
		Files.write(new File(fr, "A.txt").toPath(), "ARGS \"fr %1\"\n".getBytes("UTF-8"));
		MultiLingualTextSet texts = new MultiLingualTextSet();
		texts.load("en", en);
		texts.load("fr", fr);
		texts.defaultLanguage = "en";
		
		// The lookup rules expected here are as follows. A key is the file name plus the tag. A
		// missing text falls back to the default language and then to language::key. Repeated tags
		// join with a newline, the quotes are dropped, and %n takes the n-th argument.
		assertEquals("en", texts.text("fr", "A.ONLY"));
		assertEquals("fr::A.NONE", texts.text("fr", "A.NONE"));
		assertEquals("one\ntwo", texts.text("fr", "A.LINES"));
		// The second argument is the literal $2, which must appear in the output exactly as given.
		assertEquals("$2, x", texts.text("en", "A.ARGS", "x", "$2"));
		// An argument that is not a string is used through its text form, so 1 gives fr 1.
		assertEquals("fr 1", texts.text("fr", "A.ARGS", 1));
	}
	
	@Test
	public void deathPutsThePlayerOutOfTheStartedGame() throws Exception
	{
		GameLms game = LmsGameMode.game;
		game.end();
		assertEquals(Game.STATE_NONE, game.state());
		game.start();
		// Alice dies with no killer and Carol kills Bob, which leaves Carol as the only player of
		// the started game.
		Console.run(LmsGameMode.class, "connect Alice", "connect Bob", "connect Carol", "death 0 -1 0", "death 1 2 0");
		assertEquals(1, game.players().size());
		assertEquals("Carol", game.players().get(0).name());
		assertEquals(Game.STATE_ENDED, game.state());
	}
}
