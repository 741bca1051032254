/*
 * Changes the shared current directory that dir and mkdir rely on. Arguments are joined, [usrHome]
 * is replaced by the user.home property, and a relative result is resolved against the old
 * directory.
 */
package garrotor.cmd.command;

import java.io.File;

import garrotor.cmd.logic.CommandHandler;
import garrotor.cmd.logic.LogField;

public class CommandCD extends Command {
	
	@Override
	public String getCommandName() {
		return "cd";
	}

	@Override
	public void processCommand(String[] args) {
		StringBuilder sb = new StringBuilder();
		for(int i = 1; i != args.length; i++) {
			sb.append(args[i].replace("[usrHome]", System.getProperty("user.home")) + " ");
		}
		String file = sb.toString();
		// Each joined argument ends in a space, so this removes every space, and ? then becomes a
		// space: cd my?docs gives "my?docs " then "my docs".
		if(file.endsWith(" ")) {
			file = file.replace(" ", "");
		}
		file = file.replace("?", " ");
		File f = new File(file);
		// A relative path is taken from the current directory.
		if(!file.isEmpty() && !f.isAbsolute()) {
			f = new File(CommandHandler.currentDirectory, file);
		}
		// Only an existing directory becomes the current directory.
		if(f.isDirectory()) {
			CommandHandler.currentDirectory = f;
			LogField.writeStringToField("The new current directory is: " + CommandHandler.currentDirectory);
		} else {
			LogField.writeStringToField("Error: That directory does not exist!");
		}
	}

	@Override
	public String getHelpMessage() {
		return "Change the target directory. Insert [usrHome] to add the home directory. Insert ? to add spaces";
	}

}
