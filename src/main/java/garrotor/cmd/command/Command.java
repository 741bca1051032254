package garrotor.cmd.command;

import garrotor.cmd.logic.CommandHandler;
import garrotor.cmd.system.CommandCenter;

/**
 * Base for every console command; subclasses give a name, a help line and the action, and register
 * into a numbered slot.
 */
public abstract class Command {
	
	/**
	 * Used to process the command
	 * @param args Arguments starting with the command itself
	 */
	public abstract void processCommand(String[] args);
	
	/**
	 * Returns the command's name
	 * @return Command Name
	 */
	public abstract String getCommandName();
	
	/**
	 * Returns the command's help message
	 * @return Command's help message
	 */
	public abstract String getHelpMessage();
	
	/**
	 * Used to register the command
	 * @param id The command's ID. MUST BE UNIQUE
	 * @return The instance of the command to be registered
	 */
	public Command registerCommand(int id) {
		// An occupied slot is left as it is and only logged, so the first command registered under
		// an id keeps it.
		if(CommandHandler.commands[id] == null) {
			CommandHandler.commands[id] = this;
			CommandCenter.getLogger().logInfo("Registered command: " + this.getCommandName());
		} else {
			CommandCenter.getLogger().logInfo("Tried to register command " + this.getCommandName() + " in slot " + id + ", but that slot is already taken by " + CommandHandler.commands[id].getCommandName());
		}
		// Returns this even when registration was refused, so callers can chain calls.
		return this;
	}
	
}
