/*
 * Echoes its arguments to the log with one space after each: say hi there writes "hi there ", and
 * say alone writes an empty line.
 */
package garrotor.cmd.command;

import garrotor.cmd.logic.LogField;

public class CommandSay extends Command {

	@Override
	public String getCommandName() {
		return "say";
	}

	@Override
	public void processCommand(String[] args) {
		StringBuilder sb = new StringBuilder();
		for(int i = 1; i != args.length; i++) {
			sb.append(args[i] + " ");
		}
		LogField.writeStringToField(sb.toString());
	}

	@Override
	public String getHelpMessage() {
		return "Prints custom messages in the log";
	}

}
