/*
 * Plays caramelldansen.wav from the program's working directory and fills the log with one fixed
 * line.
 */
package garrotor.cmd.command;

import java.applet.Applet;
import java.applet.AudioClip;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

import garrotor.cmd.logic.LogField;
import garrotor.cmd.system.CommandCenter;

public class CommandCaramelldansen extends Command {
	
	public Random rand = new Random();
	
	@Override
	public String getCommandName() {
		return "caramelldansen";
	}

	@Override
	public void processCommand(String[] args) {
		URL url = null;
        // The clip is found by file name in CommandCenter.workingDirectory, not in the current
        // directory that cd changes.
        try { url = new File(CommandCenter.workingDirectory, "caramelldansen.wav").toURI().toURL();
        } catch (MalformedURLException e) {
        	CommandCenter.getLogger().logError("Could not load the caramelldansen clip!");
        	LogField.writeStringToField("Error: Couldn't load caramelldansen audio clip!");
        	e.printStackTrace();
        }
        AudioClip clip = Applet.newAudioClip(url);
        clip.play();
        // Writes the same line exactly 90 times after play has been called.
        for(int i = 0; i != 90; i++) {
        	LogField.writeStringToField("CARAMELLDANSEN!!!!");
        }
	}

	@Override
	public String getHelpMessage() {
		return "CARAMELLDANSEN!!!";
	}

}
