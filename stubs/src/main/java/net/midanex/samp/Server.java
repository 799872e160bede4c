// Stand-in for the SA-MP server and its Java plugin (not the real host): a console that plays the server's part.
// It loads the game mode named by args[0], takes the players' actions as console lines and prints what each player is shown.
package net.midanex.samp;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;

import net.midanex.samp.event.PlayerDeathEvent;

public class Server
{
	static PrintStream out;
	static GameModeBase gameMode;
	
	public static void main(String[] args) throws Exception
	{
		out = new PrintStream(System.out, true, "UTF-8");
		PlayerBase.players.clear();
		gameMode = (GameModeBase) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while((line = in.readLine()) != null && !line.equals("exit"))
			command(line);
		
		gameMode.onExit();
		log("game mode exited");
	}
	
	static void log(String text)
	{
		out.println("log: " + text);
	}
	
	// the rest of a console line after its first n words
	static String rest(String line, int n)
	{
		String[] words = line.split(" ", n + 1);
		return words.length > n ? words[n] : "";
	}
	
	static void command(String line) throws Exception
	{
		String[] words = line.split(" ");
		PlayerBase player = words.length > 1 && words[1].matches("-?\\d+") ? PlayerBase.players.get(Integer.parseInt(words[1])) : null;
		
		switch(words[0])
		{
			case "connect":
				PlayerBase.nextName = rest(line, 1);
				player = gameMode.playerClass.getDeclaredConstructor().newInstance();
				gameMode.onConnect(player);
				break;
			
			case "dialog":
				int response = Integer.parseInt(words[2]), listitem = Integer.parseInt(words[3]);
				String inputtext = rest(line, 4);
				player.onDialogResponse(player.dialog, response, listitem, inputtext);
				player.dialog.onResponse(player, response, listitem, inputtext);
				break;
			
			case "chat":
				String text = rest(line, 2);
				if(text.startsWith("/"))
				{
					if(player.onCommand(text) == 0)
						player.sendMessage(-1, "SERVER: Unknown command.");
				}
				else if(player.onText(text) == 1)
					PlayerBase.sendMessageToAll(-1, player.name + ": " + text);
				break;
			
			case "spawn":
				// Always class 0 in this stub, whereas a SA-MP player browses the classes and
				// spawns with the one chosen.
				player.onRequestClass(0);
				if(player.onRequestSpawn() == 1)
				{
					player.onSpawn();
					log(player.name + " spawned with class 0: " + gameMode.classes.get(0));
				}
				break;
			
			case "death":
				PlayerBase killer = PlayerBase.players.get(Integer.parseInt(words[2]));
				int reason = Integer.parseInt(words[3]);
				log(player.name + " died, killer " + (killer == null ? "none" : killer.name) + ", reason " + reason);
				player.onDeath(killer, reason);
				if(killer != null)
					killer.onKill(player, reason);
				player.eventDeath.dispatchEvent(new PlayerDeathEvent(player));
				break;
			
			case "disconnect":
				int why = Integer.parseInt(words[2]);
				player.onDisconnect(why);
				gameMode.onDisconnect(player, why);
				PlayerBase.players.remove(player.id);
				log(player.name + " left");
				break;
			
			case "rcon":
				String command = rest(line, 1);
				if(gameMode.onRconCommand(command) == 0)
					log("unknown rcon command: " + command);
				break;
		}
	}
}
