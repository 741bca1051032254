/*
 * Farewell command: prints a greeting to CommandCenter.username between blank lines, then exits at
 * once through CommandCenter.exit. Closing the main window also runs this command.
 */
package garrotor.cmd.command;

import garrotor.cmd.logic.LogField;
import garrotor.cmd.system.CommandCenter;

public class CommandBye extends Command {

	@Override
	public String getCommandName() {
		return "bye";
	}

	@Override
	public void processCommand(String[] args) {
		LogField.writeStringToField("");
		LogField.writeStringToField("");
		LogField.writeStringToField("Goodbye " + CommandCenter.username + "! Come back soon :-)");
		LogField.writeStringToField("");
		LogField.writeStringToField("");
		CommandCenter.exit(CommandCenter.EXIT_IMMEADIATE);
	}

	@Override
	public String getHelpMessage() {
		return "Terminates the application";
	}

}
