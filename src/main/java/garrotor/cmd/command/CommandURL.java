/*
 * Opens a web address in the system's default browser through java.awt.Desktop. A scheme is added
 * when missing, and success or failure goes to both the log field and the logger.
 */
package garrotor.cmd.command;

import java.awt.Desktop;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import garrotor.cmd.logic.LogField;
import garrotor.cmd.system.CommandCenter;

public class CommandURL extends Command {
	
	@Override
	public String getCommandName() {
		return "url";
	}

	@Override
	public void processCommand(String[] args) {
		// Only the first argument is used.
		if(args.length < 2) {
			LogField.writeStringToField("Error: No URL given!");
			return;
		}
		String url = args[1];
		if(!(url.startsWith("http://")) && !(url.startsWith("https://")) && !(url.startsWith("file://"))) {
			url = "http://" + url;
		}
		URI uri = null;
		try {
			// Parsing as a URL first checks the text before it becomes the URI that Desktop.browse
			// needs.
			uri = new URL(url).toURI();
		} catch (MalformedURLException e1) {
        	CommandCenter.getLogger().logError("Could not load URL");
        	LogField.writeStringToField("Error: Failed to load URL!");
			e1.printStackTrace();
		} catch (URISyntaxException e1) {
			CommandCenter.getLogger().logError("Could not load URL");
        	LogField.writeStringToField("Error: Failed to load URL!");
			e1.printStackTrace();
		}
		// Desktop can be unavailable, for example on headless systems, so both support checks must
		// pass before browse is called.
		Desktop desktop = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;
		if (desktop != null && desktop.isSupported(Desktop.Action.BROWSE)) {
			try { desktop.browse(uri);
			LogField.writeStringToField("Opened URL " + uri.toURL() + " in browser");
			} catch (Exception e) {
				CommandCenter.getLogger().logError("Could not open URL in browser!");
	        	LogField.writeStringToField("Error: Failed to open URL!");
				e.printStackTrace();
			}
		} else {
			LogField.writeStringToField("Could not open URL! Please make sure web browsing is enabled and Command Center and Java are not blocked by your firewall");
		}
	}

	@Override
	public String getHelpMessage() {
		return "Open the specified URL in the user's default browser";
	}

}
