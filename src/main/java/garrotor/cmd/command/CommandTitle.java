/*
 * Sets both the shared CommandHandler.title and the main window's title from the arguments, or
 * restores the default title when none are given. The result is logged either way.
 */
package garrotor.cmd.command;

import garrotor.cmd.logic.CommandHandler;
import garrotor.cmd.logic.LogField;
import garrotor.cmd.system.CommandCenter;

public class CommandTitle extends Command {
	
	@Override
	public String getCommandName() {
		return "title";
	}

	@Override
	public void processCommand(String[] args) {
		// args[0] is the command itself, so a length of 1 means no text was given; title My Box
		// sets "My Box " with a trailing space.
		if(args.length != 1) {
			StringBuilder sb = new StringBuilder();
			for(int i = 1; i != args.length; i++) {
				sb.append(args[i] + " ");
			}
			CommandHandler.title = sb.toString();
			CommandCenter.window.setTitle(CommandHandler.title);
			LogField.writeStringToField("Set the window's title to: " + CommandHandler.title);
		} else {
			CommandHandler.title = "Command Center 1.0";
			CommandCenter.window.setTitle(CommandHandler.title);
			LogField.writeStringToField("Reset the window's title!");
		}
		CommandCenter.getLogger().logInfo("Set window title to: " + CommandHandler.title);
	}

	@Override
	public String getHelpMessage() {
		return "Change the window's title. Type title by itself to reset the title";
	}

}
