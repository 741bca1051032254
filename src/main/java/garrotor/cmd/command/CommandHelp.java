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
		// Walks every slot; an empty slot would be null here, so all slots must be filled.
		for(int i = 0; i != CommandHandler.commands.length; i++) {
			Command currCommand = CommandHandler.commands[i];
			LogField.writeStringToField(currCommand.getCommandName() + " | " + currCommand.getHelpMessage());
		}
	}

	@Override
	public String getHelpMessage() {
		return "Shows all commands and instructions";
	}

}
