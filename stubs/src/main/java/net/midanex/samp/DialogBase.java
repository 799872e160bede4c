// Stand-in for the SA-MP server and its Java plugin (not the real host): only what the game modes call.
package net.midanex.samp;

public abstract class DialogBase
{
	public static final int DIALOG_STYLE_MSGBOX = 0, DIALOG_STYLE_INPUT = 1, DIALOG_STYLE_LIST = 2;
	
	static int nextId = 0;
	
	final int id = nextId++;
	final int style;
	protected String caption = "", info = "", button1 = "", button2 = "";
	
	public DialogBase(int style)
	{
		this.style = style;
	}
	
	public void show(PlayerBase player)
	{
		show(player, caption, info, button1, button2);
	}
	
	public void show(PlayerBase player, String info)
	{
		show(player, caption, info, button1, button2);
	}
	
	public void show(PlayerBase player, String caption, String info, String button1, String button2)
	{
		player.dialog = this;
		// This stub prints the dialog to Server.out; a real SA-MP server shows it on the player's
		// screen instead.
		Server.out.println("dialog " + id + " to " + player.name() + ", style " + style + ": " + player.shown(caption));
		for(String line : player.shown(info).split("\n"))
			Server.out.println("  " + line);
		Server.out.println("  [" + player.shown(button1) + "] [" + player.shown(button2) + "]");
	}
	
	protected abstract int onResponse(PlayerBase player, int response, int listitem, String inputtext);
}
