/*
 * Drives the last-man-standing game mode through Console and checks the dialogs, messages and log
 * lines it prints. The console lines cover connects, dialog answers, chat, spawns, deaths,
 * disconnects, rcon and exit. A dialog line gives the player id, a response of 1 or 0 for confirm
 * or cancel, a list item and optional input, so "dialog 0 1 0" is player 0 confirming item 0.
 * LmsGameMode adds a GameLms game held in static fields, and runLms resets those fields before
 * each run. lastManStandingRules then drives that game directly through its methods and through
 * death events.
 */
package net.midanex.mklms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import net.midanex.mklms.game.Game;
import net.midanex.mklms.game.GameLms;
import net.midanex.samp.Console;
import net.midanex.samp.PlayerBase;
import net.midanex.samp.event.PlayerDeathEvent;

public class GameModeTest
{
	/**
	 * LOGIN and CHANGE_NAME stop partway through their text, so a test can append the part that
	 * varies, such as the name error in changeNameChecksTheNameAndGoesBack.
	 */
	static final String LANGUAGE = "dialog 0 to Alice, style 2: Please select your language:";
	static final String LOGIN = "dialog 2 to Alice, style 1: 欢迎\n  您目前的账号为 Alice ，";
	static final String CHANGE_NAME = "dialog 3 to Alice, style 1: 更改账号\n  当前账号 Alice";
	
	// a caller that joins every player to a last-man-standing game and shows the register dialog
	public static class LmsGameMode extends GameMode
	{
		/**
		 * These fields are static because Server builds the game mode by reflection through its
		 * no-argument constructor. A test can reach the game and the players only through the
		 * class.
		 */
		static GameLms game = new GameLms();
		static Vector<Player> connected = new Vector<Player>();
		
		@Override
		protected int onConnect(PlayerBase player)
		{
			// connected keeps the players in connect order. deathPutsThePlayerOutOfTheStartedGame
			// and lastManStandingRules compare this list against game.players().
			connected.add((Player)player);
			game.join((Player)player);
			Player.dialogRegister.show((Player)player);
			return super.onConnect(player);
		}
	}
	
	static String run(String... lines) throws Exception
	{
		return Console.run(GameMode.class, lines);
	}
	
	static String runLms(String... lines) throws Exception
	{
		// The game and the player list outlive a run. Each run therefore gets a fresh game that is
		// already started and an empty list, so one test's players cannot carry into the next.
		LmsGameMode.game = new GameLms();
		LmsGameMode.game.start();
		LmsGameMode.connected.clear();
		return Console.run(LmsGameMode.class, lines);
	}
	
	static int count(String out, String text)
	{
		// Counts occurrences by splitting on the quoted text with limit -1, which keeps trailing
		// empty parts. For example, "xaxa" split on "a" gives x, x and an empty end: 3 parts, so 2
		// matches. Without -1, a match at the very end would be missed.
		return out.split(java.util.regex.Pattern.quote(text), -1).length - 1;
	}
	
	@Test
	public void startLogsTextAnimsAndClass() throws Exception
	{
		// With no console lines the host only builds the game mode and exits. The output is
		// therefore just the setup logs and the exit line.
		assertEquals("log: game mode text: MKLMS 0.0.0.0\n"
			+ "log: player ped anims used\n"
			+ "log: player class 0: skin 0 at 213.2653 1872.5421 17.6406, angle 359.002, weapons 0:0 0:0 0:0\n"
			+ "log: game mode exited\n", run());
	}
	
	@Test
	public void connectShowsLanguageDialogAndVersion() throws Exception
	{
		String out = run("connect Alice");
		assertTrue(out.contains(LANGUAGE + "\n  简体中文\t- Simplified Chinese (GBK)\n"));
		assertTrue(out.contains("message to Alice (FFFFFF): MK's Last Man Standing(Java) Version 0.0.0.0"));
	}
	
	@Test
	public void languageSetsCodepageAndCancelShowsItAgain() throws Exception
	{
		// Both players get the language dialog on connect, and Alice's cancel shows it a third
		// time. Then Alice picks item 0 and Bob picks item 1, whose codepage turns the characters
		// it lacks into ?.
		String out = run("connect Alice", "connect Bob", "dialog 0 0 -1", "dialog 0 1 0", "dialog 1 1 1");
		assertEquals(3, count(out, "Please select your language:"));
		assertTrue(out.contains(LOGIN));
		// Big5 has no simplified 欢 and 陆
		assertTrue(out.contains("dialog 2 to Bob, style 1: ?迎\n"));
		assertTrue(out.contains("  [登?] [更改??]"));
	}
	
	@Test
	public void loginTellsEveryoneAndWelcomes() throws Exception
	{
		// Alice confirms language item 0 and then logs in. The login notice also reaches Bob, who
		// never chose a language. Her last cancel opens change-name, which ends the output.
		String out = run("connect Alice", "connect Bob", "dialog 0 1 0", "dialog 0 1 -1", "dialog 0 0 -1");
		assertTrue(out.contains("message to Alice (FFFF33): * Alice 已登录进服务器。\n"
			+ "message to Bob (FFFF33): * Alice 已登录进服务器。\n"
			+ "message to Alice (FFFFFF): 欢迎来到 MK's Last Man Stand 服务器 ！"));
		assertTrue(out.endsWith(CHANGE_NAME + "，请输入您的新账号名称。\n  [完成] [返回]\nlog: game mode exited\n"));
	}
	
	@Test
	public void changeNameChecksTheNameAndGoesBack() throws Exception
	{
		// ab is too short and the 21-letter name is too long, so the length error appears twice.
		// Al!ce has a character that is not allowed, and bob clashes with Bob. The last name is
		// accepted and brings back login. A cancel there, then a cancel on change-name, show login
		// again, which gives the count of 2.
		String out = run("connect Alice", "connect Bob", "dialog 0 1 0", "dialog 0 0 -1",
			"dialog 0 1 -1 ab", "dialog 0 1 -1 abcdefghijklmnopqrstu", "dialog 0 1 -1 Al!ce", "dialog 0 1 -1 bob",
			"dialog 0 1 -1 [Al]($@._=9)", "dialog 0 0 -1", "dialog 0 0 -1");
		assertEquals(2, count(out, CHANGE_NAME + "长度不正确(限制为3-20位)，"));
		assertTrue(out.contains(CHANGE_NAME + "不可使用，"));
		assertTrue(out.contains(CHANGE_NAME + "已被使用，"));
		assertEquals(2, count(out, "dialog 2 to [Al]($@._=9), style 1: 欢迎\n  您目前的账号为 [Al]($@._=9) ，"));
	}
	
	@Test
	public void registerLogsInOrChangesName() throws Exception
	{
		// Expects the register dialog to be the one answered: confirming it logs Alice in, and the
		// following cancel opens change-name, with no language chosen first.
		String out = runLms("connect Alice", "dialog 0 1 -1", "dialog 0 0 -1");
		assertTrue(out.contains("dialog 1 to Alice, style 1: 注册账号\n  当前账号 Alice 尚未被注册，请输入您的新密码完成注册。\n  [注册] [更改账号]"));
		assertTrue(out.contains("message to Alice (FFFF33): * Alice 已登录进服务器。"));
		assertTrue(out.contains(CHANGE_NAME + "，"));
	}
	
	@Test
	public void chatGoesToAllAndCommandsAreUnknown() throws Exception
	{
		// chat 0 is plain text, which the console server sends to everyone. chat 1 is a slash
		// command, and only Bob is told that it is unknown.
		String out = run("connect Alice", "connect Bob", "chat 0 hi there", "chat 1 /kill me");
		assertTrue(out.contains("message to Alice (FFFFFF): Alice: hi there\nmessage to Bob (FFFFFF): Alice: hi there\n"));
		assertTrue(out.contains("message to Bob (FFFFFF): SERVER: Unknown command."));
		assertFalse(out.contains("Alice (FFFFFF): SERVER"));
	}
	
	@Test
	public void spawnAtThePlayerClass() throws Exception
	{
		assertTrue(run("connect Alice", "spawn 0").contains(
			"log: Alice spawned with class 0: skin 0 at 213.2653 1872.5421 17.6406, angle 359.002, weapons 0:0 0:0 0:0"));
	}
	
	@Test
	public void deathPutsThePlayerOutOfTheStartedGame() throws Exception
	{
		// Bob (1) kills Alice (0), then Bob dies with no killer, since -1 matches no player. Only
		// Carol, connected third, is left, and the game is expected to have ended.
		String out = runLms("connect Alice", "connect Bob", "connect Carol", "death 0 1 0", "death 1 -1 0");
		assertTrue(out.contains("log: Alice died, killer Bob, reason 0\nlog: Bob died, killer none, reason 0"));
		assertEquals(LmsGameMode.connected.subList(2, 3), LmsGameMode.game.players());
		assertEquals(Game.STATE_ENDED, LmsGameMode.game.state());
	}
	
	@Test
	public void disconnectFreesTheName() throws Exception
	{
		// Bob leaves, which frees his name. Alice picks a language, cancels login, renames herself
		// Bob and logs in, so the last messages go to the new Bob.
		String out = run("connect Alice", "connect Bob", "disconnect 1 1", "dialog 0 1 0", "dialog 0 0 -1", "dialog 0 1 -1 Bob", "dialog 0 1 -1");
		assertTrue(out.contains("log: Bob left"));
		assertTrue(out.contains("message to Bob (FFFF33): * Bob 已登录进服务器。\nmessage to Bob (FFFFFF): 欢迎"));
	}
	
	@Test
	public void rconCommandIsUnknown() throws Exception
	{
		assertTrue(run("rcon gmx").contains("log: unknown rcon command: gmx"));
	}
	
	@Test
	public void exitStopsTheHost() throws Exception
	{
		// exit stops reading input, so the connect after it is never run. The output ends right
		// after the setup logs.
		assertTrue(run("exit", "connect Alice").endsWith("weapons 0:0 0:0 0:0\nlog: game mode exited\n"));
	}
	
	static void die(Player player)
	{
		// Sends a death event straight to the player's listeners, without a console line, so the
		// game's rules can be tested on their own.
		player.eventDeath().dispatchEvent(new PlayerDeathEvent(player));
	}
	
	@Test
	public void lastManStandingRules() throws Exception
	{
		runLms("connect Alice", "connect Bob");
		Vector<Player> players = LmsGameMode.connected;
		GameLms game = LmsGameMode.game;
		
		// only a started game ends, and an ended one starts again only after a reset
		game.end();
		game.start();
		assertEquals(Game.STATE_ENDED, game.state());
		game.reset();
		assertTrue(game.players().isEmpty());
		game.end();
		assertEquals(Game.STATE_NONE, game.state());
		
		// a player is held once; a death outside a started game changes nothing
		game.join(players.get(0));
		game.join(players.get(0));
		game.join(players.get(1));
		die(players.get(0));
		assertEquals(players, game.players());
		
		// one who left takes the death listener along
		game.leave(players.get(1));
		game.start();
		die(players.get(1));
		assertEquals(Game.STATE_STARTED, game.state());
		// With Bob gone, Alice is the only player, so her death empties the game and ends it.
		die(players.get(0));
		assertTrue(game.players().isEmpty());
		assertEquals(Game.STATE_ENDED, game.state());
	}
}
