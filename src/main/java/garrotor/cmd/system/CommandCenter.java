/*
 * Starts the program and holds its shared pieces. main logs start-up details, creates the working
 * directory under the user's home, and registers the commands. It then copies the bundled sound
 * and icon from the classpath into that directory, opens the main window and writes the greeting
 * to its log field. The window must be built before those log lines, because LogField writes into
 * its text pane. exit ends the process, and getLogger hands out a new SystemLog on every call.
 */
package garrotor.cmd.system;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import garrotor.cmd.gui.MainWindow;
import garrotor.cmd.logic.CommandHandler;
import garrotor.cmd.logic.LogField;

public class CommandCenter {
	
	public static final double version = 1.0;

	public static final String username = System.getProperty("user.name");

	private static final File garrotorDirectory = new File(System.getProperty("user.home"), "jdoe");
	public static final File workingDirectory = new File(garrotorDirectory, "Command Center");

	public static final int EXIT_IMMEADIATE = 0;
	public static final int EXIT_ASK = 1;


	public static MainWindow window;

	public static void main(String[] args) {
		getLogger().logInfo("Started up successfully!");
		getLogger().logInfo(String.format("The system username is: %s", username));
		getLogger().logInfo("The working directory is: " + workingDirectory);
		// mkdirs returns false both when the directory already exists and when creation fails,
		// which is why the message is hedged.
		if(!workingDirectory.mkdirs()) {
			getLogger().logInfo("Could not create working directory! Maybe it already exists?");
		} else {
			getLogger().logInfo("Created working directory!");
		}
		CommandHandler.registerCommands();
		copyResource(CommandCenter.class.getResourceAsStream("/resources/caramelldansen.wav"), new File(workingDirectory, "caramelldansen.wav"), "caramelldansen.wav");
		copyResource(CommandCenter.class.getResourceAsStream("/resources/icon.png"), new File(workingDirectory, "icon.png"), "icon.png");
		window = new MainWindow();
		LogField.writeStringToField("Login @ " + new Date());
		LogField.writeStringToField("The target directory is: " + System.getProperty("user.home"));
		LogField.writeStringToField("Type \"help\" for a list of commands");
	}

	public static void exit(int type) {
		// Any type other than EXIT_IMMEADIATE, EXIT_ASK included, only logs and returns without
		// exiting.
		switch(type) {
		case EXIT_IMMEADIATE:
			getLogger().logInfo("Exiting...");
			System.exit(0);
			break;
		default:
			getLogger().logInfo("Invalid exit type! Canceling...");
			break;
		}
	}
	
	public static SystemLog getLogger() {
		return new SystemLog("Command Center", version);
	}
	
	public static void copyResource(InputStream stream, File outputFile, String fileName) {
	    if(stream == null) {
	    	getLogger().logError("Couldn't load file: " + fileName);
	    	return;
	    }

	    OutputStream resStreamOut = null;
	    byte[] buffer = new byte[4096];
	    try {
	    	// An existing file of the same name in the working directory is overwritten.
	    	resStreamOut = new FileOutputStream(outputFile);
	        int readBytes;
	        // read returns -1 at end of stream, which ends the loop; a 10000-byte resource is
	        // copied as chunks of 4096, 4096 and 1808 bytes.
	        while ((readBytes = stream.read(buffer)) > 0) {
	            resStreamOut.write(buffer, 0, readBytes);
	        }
	        stream.close();
	        resStreamOut.close();
	    	getLogger().logInfo("Copied file: " + fileName + " to " + outputFile);
	    } catch (IOException ex) {
	    	getLogger().logError("Caught: " + ex);
	  		// After a failed copy the streams are closed here.
	  		try {
				stream.close();
				if(resStreamOut != null) {
					resStreamOut.close();
				}
			} catch (IOException e) {
				getLogger().logError("Couldn't close the streams! Exception: " + e);
				e.printStackTrace();
			}	
	  	}
	}

}
