/*
 * Prints the current directory shared through CommandHandler, which cd changes and mkdir builds
 * under; any arguments are ignored.
 */
package garrotor.cmd.command;

import garrotor.cmd.logic.CommandHandler;
import garrotor.cmd.logic.LogField;

public class CommandDir extends Command {
	
	@Override
	public String getCommandName() {
		return "dir";
	}

	@Override
	public void processCommand(String[] args) {
		LogField.writeStringToField("Current Directory: " + CommandHandler.currentDirectory);
	}

	@Override
	public String getHelpMessage() {
		return "Prints the target directory";
	}

}
