/*
 * Builds the main Swing window: a read-only log pane in a scroll pane above a one-line command
 * field. Pressing Enter passes the field's text to CommandHandler, Up recalls
 * CommandHandler.lastCommand, and Down clears the field. Closing the window runs the bye command.
 * textPane is static so that commands such as clear can rewrite the log directly.
 */
package garrotor.cmd.gui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;

import garrotor.cmd.command.CommandBye;
import garrotor.cmd.logic.CommandHandler;
import garrotor.cmd.system.CommandCenter;

public class MainWindow extends JFrame implements ActionListener {

	private static final long serialVersionUID = 3758984359936345305L;
	private JTextField txtEnterACommand = new JTextField();

	public MainWindow() {
		super("Command Center 1.0");
		txtEnterACommand.setText("Enter a command");
		this.getContentPane().add(txtEnterACommand, "South");
		txtEnterACommand.setColumns(10);
		// The scroll pane built next takes textPane as its view and is added with no constraint,
		// so under the content pane's default BorderLayout it fills the centre.
		this.getContentPane().add(textPane, "Center");
		JScrollPane sp = new JScrollPane(textPane);
		sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		sp.setPreferredSize(new Dimension(250, 250));
		this.getContentPane().add(sp);
		textPane.setEditable(false);
		txtEnterACommand.addActionListener(this);
		this.setBounds(200, 200, 400, 200);
		// The frame never closes by itself; the listener below sends closing through the bye
		// command, which shows the farewell and calls CommandCenter.exit.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				new CommandBye().processCommand(new String[] { "bye" });
			}
		});

		// Real time key inputs
		final Action loadLastCommand = new AbstractAction() {
			private static final long serialVersionUID = -1449250444027641540L;

			public void actionPerformed(ActionEvent e) {
				txtEnterACommand.setText(CommandHandler.lastCommand);
			}
		};
		final Action resetCommand = new AbstractAction() {
			private static final long serialVersionUID = -1449250444027641540L;

			public void actionPerformed(ActionEvent e) {
				txtEnterACommand.setText("");
			}
		};

		// These bindings use the field's focused input map, so the keys work only while the
		// command field has focus.
		txtEnterACommand.getInputMap().put(KeyStroke.getKeyStroke("UP"), "loadLastCommand");
		txtEnterACommand.getActionMap().put("loadLastCommand", loadLastCommand);

		txtEnterACommand.getInputMap().put(KeyStroke.getKeyStroke("DOWN"), "resetField");
		txtEnterACommand.getActionMap().put("resetField", resetCommand);

		BufferedImage ic = null;
		try {
			ic = ImageIO.read(new File(CommandCenter.workingDirectory, "icon.png"));
		} catch (IOException e) {
			CommandCenter.getLogger().logError("Couldn't load the window's icon image!");
			e.printStackTrace();
		}
		this.setIconImage(ic);
		this.setVisible(true);
	}

	public static JTextPane textPane = new JTextPane();

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == this.txtEnterACommand) {
			String command = txtEnterACommand.getText();
			// The field is emptied before the command runs, so it is ready for the next entry.
			txtEnterACommand.setText("");
			CommandHandler.processCommand(command);
		}
	}

}
