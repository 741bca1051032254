/*
 * Writes lines to the log text pane of MainWindow and clears it, making sure every change to the
 * pane runs on the Swing event dispatch thread. When called from another thread, both methods post
 * themselves to that thread with invokeLater and return false at once, so false there means
 * deferred, not failed. writeStringToField appends the message plus a newline at the end of the
 * pane's document and mirrors it to the system log. clearField empties the pane and then writes a
 * reset notice through writeStringToField.
 */
package garrotor.cmd.logic;

import java.util.Date;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.Segment;

import garrotor.cmd.gui.MainWindow;
import garrotor.cmd.system.CommandCenter;

public class LogField {

	public static boolean writeStringToField(final String message) {
		if(!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					writeStringToField(message);
				}
			});
			// The message is still written later on the event thread, so callers cannot tell this
			// false apart from an insert failure.
			return false;
		}
		Document document = MainWindow.textPane.getDocument();
		try {
			// Inserting at the current length appends to the end, and a null attribute set adds
			// plain text.
			document.insertString(document.getLength(), message + "\n", null);
			// The system log only gets the line after the insert into the pane has succeeded.
			CommandCenter.getLogger().logWithCustomPre(message, "LOG", false);
			return true;
		} catch (BadLocationException ex) {
			CommandCenter.getLogger().logInfo("Couldn't insert message \"" + message + "\" into log window!");
			return false;
		}
	}

	public static boolean clearField() {
		if(!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					clearField();
				}
			});
			return false;
		}
		Document document = MainWindow.textPane.getDocument();
		// The pane's own document is emptied; the object below only replaces the local variable.
		MainWindow.textPane.setText("");
		document = new Document() {
			@Override
			public void addDocumentListener(DocumentListener arg0) {}
			@Override
			public void addUndoableEditListener(UndoableEditListener arg0) {}
			@Override
			public Position createPosition(int arg0) throws BadLocationException {
				return null;
			}
			@Override
			public Element getDefaultRootElement() {
				return null;
			}
			@Override
			public Position getEndPosition() {
				return null;
			}
			@Override
			public int getLength() {
				return 0;
			}
			@Override
			public Object getProperty(Object arg0) {
				return null;
			}
			@Override
			public Element[] getRootElements() {
				return null;
			}
			@Override
			public Position getStartPosition() {
				return null;
			}
			@Override
			public String getText(int arg0, int arg1) throws BadLocationException {
				return null;
			}
			@Override
			public void getText(int arg0, int arg1, Segment arg2) throws BadLocationException {}
			@Override
			public void insertString(int arg0, String arg1, AttributeSet arg2
					) throws BadLocationException {}
			@Override
			public void putProperty(Object arg0, Object arg1) {}
			@Override
			public void remove(int arg0, int arg1) throws BadLocationException {}
			@Override
			public void removeDocumentListener(DocumentListener arg0) {}
			@Override
			public void removeUndoableEditListener(UndoableEditListener arg0) {}
			@Override
			public void render(Runnable arg0) {}

		};
		// Already on the event thread here, so these calls insert at once into the freshly emptied
		// pane, in this order.
		writeStringToField("Reset @ " + new Date());
		writeStringToField("The target directory is: " + CommandHandler.currentDirectory);
		return true;
	}

}
