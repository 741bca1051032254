/*
 * Creates a folder under the current directory from the first argument, with ? standing for a
 * space. The outcome is reported to both the log field and the logger.
 */
package garrotor.cmd.command;

import java.io.File;

import garrotor.cmd.logic.CommandHandler;
import garrotor.cmd.logic.LogField;
import garrotor.cmd.system.CommandCenter;

public class CommandMkdir extends Command {
	
	@Override
	public String getCommandName() {
		return "mkdir";
	}

	@Override
	public void processCommand(String[] args) {
		if(args.length < 2) {
			LogField.writeStringToField("Error: No folder name given!");
			return;
		}
		String dir = args[1];
		dir = dir.replace("?", " ");
		File realDir = new File(CommandHandler.currentDirectory, dir);
		// mkdirs also creates missing parent folders, so a?b/c makes both "a b" and "c". When it
		// returns false, exists() separates a path that is already there, even a plain file, from
		// a real failure.
		if(realDir.mkdirs()) {
			LogField.writeStringToField("Created new folder at: " + realDir);
			CommandCenter.getLogger().logInfo("Created folder at: " + realDir);
		} else {
			if(realDir.exists()) {
				LogField.writeStringToField("Error: That folder already exists!");
				CommandCenter.getLogger().logInfo("Tried to create folder at: " + realDir + ", but it already exists!");
			} else {
				LogField.writeStringToField("Error: Failed to create folder!");
				CommandCenter.getLogger().logInfo("Failed to create folder at: " + realDir);
			}
		}
	}

	@Override
	public String getHelpMessage() {
		return "Creates a sub-directory in the target directory. Insert ? to add spaces";
	}

}
