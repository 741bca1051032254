/*
 * Runs typed command lines. processCommand splits a line on whitespace, finds the matching Command
 * by scanning the static commands table, and hands it the whole token array. While it runs, the
 * window title shows the command name, and the log field records the call and any failure.
 * registerCommands fills the table at start-up and has to run before any lookup.
 * CommandCenter.window must already exist, because processCommand sets its title.
 */
package garrotor.cmd.logic;

import java.io.File;

import garrotor.cmd.command.Command;
import garrotor.cmd.command.CommandBye;
import garrotor.cmd.command.CommandCD;
import garrotor.cmd.command.CommandCaramelldansen;
import garrotor.cmd.command.CommandClear;
import garrotor.cmd.command.CommandDir;
import garrotor.cmd.command.CommandHelp;
import garrotor.cmd.command.CommandJava;
import garrotor.cmd.command.CommandMkdir;
import garrotor.cmd.command.CommandSay;
import garrotor.cmd.command.CommandTitle;
import garrotor.cmd.command.CommandURL;
import garrotor.cmd.system.CommandCenter;

public class CommandHandler {
	
	/**
	 * Fixed table of 256 slots; registerCommands passes indexes 0 to 10, and the lookup scans from
	 * index 0 upward until a name matches.
	 */
	public static Command[] commands = new Command[256];

	/**
	 * Starts at the user's home directory and is shared static state, read elsewhere such as by
	 * LogField when the field is cleared.
	 */
	public static File currentDirectory = new File(System.getProperty("user.home"));
	public static String title = "Command Center 1.0";
	public static String lastCommand = "";

	public static void processCommand(String command) {
		// Runs of spaces or tabs count as one separator, so "cd   docs" gives ["cd", "docs"]; a
		// line with leading whitespace gives an empty first token, which is then looked up as the
		// name.
		String[] commandArgs = command.split("\\s+");
		String cmd = commandArgs[0];
		setLastCommand(command);
		// During the call the title reads, for example, "Command Center 1.0 | dir"; it is set back
		// to the plain title once the command returns or fails.
		CommandCenter.window.setTitle(title + " | " + cmd);
		LogField.writeStringToField(CommandCenter.username + " issued command: " + commandArgs[0]);
		Command found = null;
		try {
			// An exception from the lookup leaves found empty and is reported as an unknown command;
			// one thrown by the command itself is reported as its failure.
			found = getCommandFromString(cmd);
			// The command receives every token, with its own name still at index 0, so its
			// arguments start at index 1.
			found.processCommand(commandArgs);
		} catch(Exception e) {
			if(found != null) {
				LogField.writeStringToField("Error: The command \"" + cmd + "\" failed: " + e);
				CommandCenter.getLogger().logError("The command \"" + cmd + "\" failed: " + e);
			} else {
				LogField.writeStringToField("Error: The command \"" + cmd + "\" cannot be found!");
				CommandCenter.getLogger().logInfo("The command \"" + cmd + "\" does not exist or has not been registered");
			}
			CommandCenter.window.setTitle(title);
		}
		CommandCenter.window.setTitle(title);
	}

	// An unknown name runs into an empty or out-of-range slot and throws
	public static Command getCommandFromString(String commandName) throws Exception {
		Command finalCMD = null;
		int i = 0;
		while(finalCMD == null) {
			if(commands[i].getCommandName().equals(commandName)) {
				finalCMD = commands[i];
			} else {
				i++;
			}
		}
		return finalCMD;
	}

	public static void setLastCommand(String cmd) {
		lastCommand = cmd;
	}

	public static void registerCommands() {
		CommandCenter.getLogger().logInfo("Registering commands...");
		try {
			new CommandSay().registerCommand(0);
			new CommandJava().registerCommand(1);
			new CommandCD().registerCommand(2);
			new CommandDir().registerCommand(3);
			new CommandMkdir().registerCommand(4);
			new CommandBye().registerCommand(5);
			new CommandCaramelldansen().registerCommand(6);
			new CommandTitle().registerCommand(7);
			new CommandClear().registerCommand(8);
			new CommandURL().registerCommand(9);
			new CommandHelp().registerCommand(10);
			CommandCenter.getLogger().logInfo("Registered commands successfully!");
		} catch(Exception e) {
			CommandCenter.getLogger().logError("Could not register the commands! Exception: " + e.toString());
		}
	}
	
}
