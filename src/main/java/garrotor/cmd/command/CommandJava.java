/*
 * Command named java that runs nothing: for input like java jar app.jar it only prints an
 * unavailability notice, and any other arguments produce no output.
 */
package garrotor.cmd.command;

import garrotor.cmd.logic.LogField;

public class CommandJava extends Command {
	
	@Override
	public String getCommandName() {
		return "java";
	}

	@Override
	public void processCommand(String[] args) {
		// Only "jar" with exactly three arguments gets a reply.
		if(args.length > 1 && args[1].equalsIgnoreCase("jar")) {
			if(args.length == 3) {
				LogField.writeStringToField("This command is currently unavaliable");
			}
		}
	}

	@Override
	public String getHelpMessage() {
		return "Used to compile and execute Java classes and jar files";
	}

}
