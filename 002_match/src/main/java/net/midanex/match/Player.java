/*
 * Leads a connected player through the login dialogs. On creation the player is shown the language
 * dialog, and a chosen language leads to login. A rejected rename shows change-name again with the
 * reason. Texts come from GameMode's static text set in the player's language.
 */
package net.midanex.match;

import net.midanex.match.dialog.DialogChangeName;
import net.midanex.match.dialog.DialogLanguage;
import net.midanex.match.dialog.DialogLogin;
import net.midanex.samp.PlayerBase;
import net.midanex.samp.exception.AlreadyExistException;
import net.midanex.samp.exception.IllegalLengthException;

public class Player extends PlayerBase
{
	String language;
	
	public Player()
	{
		DialogLanguage.instance.show(this);
	}
	
	public String language()
	{
		return language;
	}
	
	public void setLanguage(String language, int codepage)
	{
		this.language = language;
		// The codepage is set before the login dialog, so that dialog is already shown in it.
		this.setCodepage(codepage);
		requestLogin();
	}
	
	public void requestLogin()
	{
		DialogLogin.instance.show(this);
	}
	
	public void requestChangeName()
	{
		DialogChangeName.instance.show(this, DialogChangeName.TYPE_NONE);
	}
	
	public void changeName(String name)
	{
		try
		{
			// setName rejects a name through one of three exceptions, and each is mapped below to
			// a change-name variant. On success the login dialog comes back under the new name.
			this.setName(name);
			DialogLogin.instance.show(this);
		}
		catch(IllegalArgumentException e)
		{
			DialogChangeName.instance.show(this, DialogChangeName.TYPE_INVAILD);
		}
		catch(IllegalLengthException e)
		{
			DialogChangeName.instance.show(this, DialogChangeName.TYPE_INVAILD_LENGTH);
		}
		catch(AlreadyExistException e)
		{
			DialogChangeName.instance.show(this, DialogChangeName.TYPE_EXISTED);
		}
	}
	
	public void loginSucceed()
	{
		PlayerBase.sendMessageToAll(-52225, GameMode.multiLingualTextSet.text(language, "Player.LOGIN", this.name()));
		
		this.sendMessage(-1, GameMode.multiLingualTextSet.text(language, "Player.WELCOME"));
	}
}
