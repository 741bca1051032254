/*
 * Drives the whole program through its Swing window: the program is started once for the class
 * through its own main method, and commands are typed by posting action and key events to the
 * input field on the event thread. Each check then reads what the window's text pane gained. All
 * tests share one running program, so the current directory, the command array and the window
 * title carry over from one test to the next. The exit test runs the program in a child JVM
 * through this class's main, so ending the program does not end the test JVM.
 */
package garrotor.cmd.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import garrotor.cmd.command.Command;
import garrotor.cmd.gui.MainWindow;
import garrotor.cmd.logic.CommandHandler;
import garrotor.cmd.logic.LogField;

/**
 * Starts Command Center as its main method does and types commands into the window's input field.
 */
public class CommandCenterTest {

	/**
	 * Also passed to the child JVM as -Duser.home, so both runs resolve the same home folder.
	 */
	private static final String home = System.getProperty("user.home");
	private static JTextField field;
	private static String startText;

	@BeforeClass
	public static void start() throws Exception {
		CommandCenter.main(new String[0]);
		// The input field is taken from the SOUTH slot of the content pane's BorderLayout; this
		// cast fails if the window places the field elsewhere.
		field = (JTextField) ((BorderLayout) CommandCenter.window.getContentPane().getLayout()).getLayoutComponent(BorderLayout.SOUTH);
		// An empty task waits until the events queued during startup have run, so startText holds
		// the whole welcome text.
		SwingUtilities.invokeAndWait(() -> {});
		startText = MainWindow.textPane.getText();
	}

	/**
	 * Types the command and presses Enter, as a user does. Returns what the pane gained, if it was not cleared.
	 */
	private static String type(String command) throws Exception {
		// The pane length is taken before the command runs, so only the new text is returned.
		int start = MainWindow.textPane.getDocument().getLength();
		// postActionEvent calls the field's action listeners at once on the event thread, so their
		// output is in the pane when invokeAndWait returns.
		SwingUtilities.invokeAndWait(() -> {
			field.setText(command);
			field.postActionEvent();
		});
		String text = MainWindow.textPane.getText();
		// A command that clears the pane leaves it shorter than start; Math.min then yields an
		// empty string instead of an exception. For example, with 120 characters before and 80
		// after, the result is substring(80), which is "".
		return text.substring(Math.min(start, text.length()));
	}

	private static void press(int key) throws Exception {
		// Sends a key-pressed event with no modifiers and an undefined character, as arrow keys
		// produce.
		SwingUtilities.invokeAndWait(() -> field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, key, KeyEvent.CHAR_UNDEFINED)));
	}

	private static void poll(File file) throws Exception {
		// Waits at most 100 × 100 ms, that is 10 s, for the file to get content; on timeout it
		// returns quietly and the caller's assertion fails.
		for(int i = 0; i != 100 && file.length() == 0; i++) {
			Thread.sleep(100);
		}
	}

	@Test
	public void startOpensWindowRegistersCommandsAndCopiesResources() throws Exception {
		assertTrue(CommandCenter.window.isVisible());
		assertEquals("say", CommandHandler.commands[0].getCommandName());
		// Slots 0 to 10 hold the built-in commands; helpListsEveryCommand walks exactly these 11.
		assertEquals("help", CommandHandler.commands[10].getCommandName());
		for(String name : new String[] { "caramelldansen.wav", "icon.png" }) {
			// Each copied resource is compared with the bundled one by byte length only.
			assertEquals(CommandCenter.class.getResourceAsStream("/resources/" + name).readAllBytes().length, new File(CommandCenter.workingDirectory, name).length());
		}
		assertEquals(new File(home, "jdoe/Command Center"), CommandCenter.workingDirectory);
		assertTrue(startText.startsWith("Login @ "));
		assertTrue(startText.endsWith("The target directory is: " + home + "\nType \"help\" for a list of commands\n"));
	}

	@Test
	public void sayWritesItsWords() throws Exception {
		// Each word is followed by one space, so the doubled space collapses and the line ends in
		// a space.
		assertTrue(type("say hello  world").endsWith("hello world \n"));
	}

	@Test
	public void cdDirAndMkdir() throws Exception {
		assertTrue(type("cd [usrHome]").endsWith("The new current directory is: " + home + "\n"));
		assertTrue(type("dir").endsWith("Current Directory: " + home + "\n"));
		assertTrue(type("cd [usrHome]/missing").endsWith("Error: That directory does not exist!\n"));
		File folder = new File(home, "new folder");
		// Removes a folder left by an earlier run, so the first mkdir reports a creation.
		folder.delete();
		// The '?' in the argument becomes a space in the folder name.
		assertTrue(type("mkdir new?folder").endsWith("Created new folder at: " + folder + "\n"));
		assertTrue(folder.isDirectory());
		assertTrue(type("mkdir new?folder").endsWith("Error: That folder already exists!\n"));
		assertTrue(type("cd new?folder").endsWith("The new current directory is: " + folder + "\n"));
	}

	@Test
	public void titleSetsAndResets() throws Exception {
		type("title My Title");
		assertEquals("My Title ", CommandCenter.window.getTitle());
		assertTrue(type("title").endsWith("Reset the window's title!\n"));
		assertEquals("Command Center 1.0", CommandCenter.window.getTitle());
	}

	@Test
	public void clearResetsThePane() throws Exception {
		type("say before");
		type("clear");
		String text = MainWindow.textPane.getText();
		assertTrue(text.startsWith("Reset @ "));
		assertTrue(text.endsWith("\nThe target directory is: " + CommandHandler.currentDirectory + "\nType \"help\" for a list of commands\n"));
		assertFalse(text.contains("before"));
		type("say again");
		// Unlike the clear command, calling clearField directly leaves out the help hint line.
		SwingUtilities.invokeAndWait(() -> LogField.clearField());
		text = MainWindow.textPane.getText();
		assertTrue(text.startsWith("Reset @ ") && text.endsWith("\nThe target directory is: " + CommandHandler.currentDirectory + "\n"));
		assertFalse(text.contains("again"));
	}

	@Test
	public void javaJarIsUnavailable() throws Exception {
		assertTrue(type("java jar x.jar").endsWith("This command is currently unavaliable\n"));
	}

	@Test
	public void unknownCommandCannotBeFoundAndAFailingOneIsReported() throws Exception {
		assertTrue(type("nope").endsWith("Error: The command \"nope\" cannot be found!\n"));
		new Command() {
			public void processCommand(String[] args) { throw new IllegalStateException("disk full"); }
			public String getCommandName() { return "fail"; }
			public String getHelpMessage() { return ""; }
		}.registerCommand(11);
		try {
			assertTrue(type("fail").endsWith("Error: The command \"fail\" failed: java.lang.IllegalStateException: disk full\n"));
		} finally {
			CommandHandler.commands[11] = null;
		}
	}

	@Test
	public void helpListsEveryCommand() throws Exception {
		StringBuilder expected = new StringBuilder();
		for(int i = 0; i != 11; i++) {
			expected.append(CommandHandler.commands[i].getCommandName() + " | " + CommandHandler.commands[i].getHelpMessage() + "\n");
		}
		assertTrue(expected.toString().startsWith("say | ") && expected.toString().endsWith("\nhelp | Shows all commands and instructions\n"));
		// The command listing follows the echoed line that ends with " issued command: help".
		assertTrue(type("help").endsWith(" issued command: help\n" + expected));
	}

	@Test
	public void upBringsBackTheLastCommandAndDownClears() throws Exception {
		type("say up");
		press(KeyEvent.VK_UP);
		assertEquals("say up", field.getText());
		press(KeyEvent.VK_DOWN);
		assertEquals("", field.getText());
	}

	@Test
	public void urlOpensThePageInTheBrowser() throws Exception {
		File opened = new File(System.getenv("XDG_CONFIG_HOME"), "opened-urls");
		opened.delete();
		assertTrue(type("url example.com").endsWith("Opened URL http://example.com in browser\n"));
		poll(opened);
		assertEquals(List.of("http://example.com"), Files.readAllLines(opened.toPath()));
	}

	@Test
	public void urlReportsABadAddressOnStandardError() throws Exception {
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream realErr = System.err;
		// Standard error is swapped, with autoflush on, so the error line from SystemLog can be
		// checked; the finally block restores it.
		System.setErr(new PrintStream(err, true));
		try {
			// The caret cannot appear in a URL, so both the load step and the open step report
			// failure.
			assertTrue(type("url a^b").endsWith("Error: Failed to load URL!\nError: Failed to open URL!\n"));
		} finally {
			System.setErr(realErr);
		}
		assertTrue(err.toString().contains("[Command Center 1.0] [ERROR] Could not load URL\n"));
	}

	@Test
	public void caramelldansenPlaysTheClip() throws Exception {
		File sound = new File(System.getenv("XDG_CONFIG_HOME"), "sound.raw");
		sound.delete();
		String text = type("caramelldansen");
		// Splitting with limit -1 keeps trailing empty pieces, so the number of pieces minus one
		// is the number of occurrences, here 90.
		assertEquals(90, text.split("CARAMELLDANSEN!!!!\n", -1).length - 1);
		poll(sound);
		assertTrue(sound.length() > 0);
	}

	@Test
	public void byeSaysGoodbyeAndExits() throws Exception {
		// Standard error is discarded, and standard output is read fully before waitFor, so the
		// child cannot block on a full pipe.
		Process child = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"), "-Duser.home=" + home, CommandCenterTest.class.getName())
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
		String out = new String(child.getInputStream().readAllBytes());
		assertTrue(child.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, child.exitValue());
		assertTrue(out.contains("[Command Center 1.0] [LOG] Goodbye " + System.getProperty("user.name") + "! Come back soon :-)\n"));
		assertTrue(out.endsWith("[Command Center 1.0] [INFO] Exiting...\n"));
	}

	/**
	 * The program in a child JVM for byeSaysGoodbyeAndExits: starts it and types bye.
	 */
	public static void main(String[] args) throws Exception {
		// Starts the program as the test does; the bye command is expected to end this JVM with
		// status 0.
		start();
		type("bye");
	}

}
