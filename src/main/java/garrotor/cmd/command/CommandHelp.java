package garrotor.cmd.command;

import garrotor.cmd.logic.CommandHandler;
import garrotor.cmd.logic.LogField;

public class CommandHelp extends Command {

	@Override
	public String getCommandName() {
		return "help";
	}

	@Override
	public void processCommand(String[] args) {
		// Slots are filled from 0 without gaps, so the walk stops at the first empty one.
		for(int i = 0; i != CommandHandler.commands.length && CommandHandler.commands[i] != null; i++) {
			Command currCommand = CommandHandler.commands[i];
			LogField.writeStringToField(currCommand.getCommandName() + " | " + currCommand.getHelpMessage());
		}
	}

	@Override
	public String getHelpMessage() {
		return "Shows all commands and instructions";
	}

}
