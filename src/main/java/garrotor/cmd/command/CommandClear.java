/*
 * Wipes the visible log by replacing all text in MainWindow's shared pane with a new banner that
 * holds the time, the current directory and a help hint.
 */
package garrotor.cmd.command;

import java.util.Date;

import garrotor.cmd.gui.MainWindow;
import garrotor.cmd.logic.CommandHandler;
import garrotor.cmd.system.CommandCenter;

public class CommandClear extends Command {
	
	@Override
	public String getCommandName() {
		return "clear";
	}

	@Override
	public void processCommand(String[] args) {
		MainWindow.textPane.setText("Reset @ " + new Date() + "\nThe target directory is: " + CommandHandler.currentDirectory + "\nType \"help\" for a list of commands\n");
		// The same reset details also go to the logger, each tagged LOG.
		CommandCenter.getLogger().logWithCustomPre("Reset @ " + new Date(), "LOG", false);
		CommandCenter.getLogger().logWithCustomPre("The target directory is: " + CommandHandler.currentDirectory, "LOG", false);
	}

	@Override
	public String getHelpMessage() {
		return "Removes all log messages";
	}

}
