package garrotor.cmd.system;

/**
 * Console logger: each call prints one line with the program's name and version, a prefix and
 * the message. Error lines go to standard error, all others to standard output.
 */
public class SystemLog {

	private final String name;
	private final double version;

	public SystemLog(String name, double version) {
		this.name = name;
		this.version = version;
	}

	public void logInfo(String message) {
		logWithCustomPre(message, "INFO", false);
	}

	public void logError(String message) {
		logWithCustomPre(message, "ERROR", true);
	}

	public void logWithCustomPre(String message, String pre, boolean error) {
		// The version is a double, so 1.0 prints as "1.0", giving lines like "[Command Center 1.0]
		// [INFO] Exiting...".
		String line = "[" + name + " " + version + "] [" + pre + "] " + message;
		if(error) {
			System.err.println(line);
		} else {
			System.out.println(line);
		}
	}

}
