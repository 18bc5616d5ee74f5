import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Runs setup in this JVM (started by setup.sh as SETUP_MAIN, or from the installed uninstall
 * folder) and drives its window through its own buttons. Arguments before "--" are steps, the rest
 * go to setupClass:
 *   click=TEXT      press the button of the wizard page with that text
 *   press=I=TEXT    press the I-th button of the wizard page with that text
 *   answer=TEXT     press the button with that text in the open message dialog (logs its message)
 *   page=N          wait until page N is the current page
 *   open=N          ask the frame for page N
 *   type=I=TEXT     put TEXT into the I-th text field of the page
 *   tick=TEXT=B     set the checkbox with that text to B
 *   expect=C.F=V    static field F of class C must read V
 *   see=TEXT        wait until a label or text area of the window shows TEXT
 *   set=C.F.G=V     set field G (boolean or String) of the object in static field C.F, e.g. the
 *                   system facts a Windows check would find: AuExit.Autry.SNMPinstalled=true
 * A step that can't be done in time exits with 2, an unmet expectation with 3; after the last step
 * the program must end by itself within a minute (else exit 4), unless the last step is "exit".
 */
public class Drive
{
	/**
	 * Milliseconds, so 15 minutes per step.
	 */
	static final long WAIT = 900000;

	public static void main(String[] args) throws Exception
	{
		int split = 0;
		// An argument list without "--" ends in ArrayIndexOutOfBoundsException.
		while (!args[split].equals("--"))
			split++;
		String[] setupArgs = new String[args.length - split - 1];
		System.arraycopy(args, split + 1, setupArgs, 0, setupArgs.length);
		// Steps run only after setupClass.main has returned, polling the window from this thread.
		setupClass.main(setupArgs);
		for (int i = 0; i < split; i++)
		{
			String step = args[i];
			System.err.println("Drive: " + step);
			if (step.equals("exit"))
				System.exit(0);
			// Only the first '=' splits the step. "press=1=Next >" gives what "press" and arg
			// "1=Next >".
			String what = step.substring(0, step.indexOf('='));
			final String arg = step.substring(step.indexOf('=') + 1);
			if (what.equals("click"))
				press((AbstractButton)find(setupClass.autryFrame, AbstractButton.class, arg, 0));
			else if (what.equals("press"))
				press((AbstractButton)find(setupClass.autryFrame, AbstractButton.class, arg.substring(arg.indexOf('=') + 1), Integer.parseInt(arg.substring(0, arg.indexOf('=')))));
			else if (what.equals("answer"))
			{
				// With no window given, only showing dialogs are searched.
				AbstractButton b = (AbstractButton)find(null, AbstractButton.class, arg, 0);
				Component label;
				// Logs every label of the dialog before answering, so tests can match the message
				// text.
				for (int k = 0; (label = search(SwingUtilities.getWindowAncestor(b), JLabel.class, null, new int[] { k })) != null; k++)
					if (((JLabel)label).getText() != null)
						System.err.println("Drive: message: " + ((JLabel)label).getText());
				press(b);
			}
			else if (what.equals("set"))
			{
				// C.F.G names a class, a static field of it, and a field of that field's object.
				// Only boolean and String fields can be set.
				String[] name = arg.substring(0, arg.indexOf('=')).split("\\.");
				Field f = Class.forName(name[0]).getDeclaredField(name[1]);
				f.setAccessible(true);
				Object o = f.get(null);
				f = o.getClass().getDeclaredField(name[2]);
				f.setAccessible(true);
				String v = arg.substring(arg.indexOf('=') + 1);
				// Any value other than "true", ignoring case, sets a boolean field to false.
				f.set(o, f.getType() == boolean.class ? (Object)Boolean.valueOf(v) : v);
			}
			else if (what.equals("page"))
				until("page " + arg, () -> AuExit.Autry.currentPage == Integer.parseInt(arg));
			else if (what.equals("open"))
				SwingUtilities.invokeAndWait(() -> setupClass.autryFrame.Page(Integer.parseInt(arg)));
			else if (what.equals("type"))
			{
				final JTextComponent field = (JTextComponent)find(setupClass.autryFrame, JTextComponent.class, null, Integer.parseInt(arg.substring(0, arg.indexOf('='))));
				final String text = arg.substring(arg.indexOf('=') + 1);
				SwingUtilities.invokeAndWait(() -> field.setText(text));
			}
			else if (what.equals("tick"))
			{
				// The last '=' splits, so the checkbox text may itself contain '='.
				JCheckBox box = (JCheckBox)find(setupClass.autryFrame, JCheckBox.class, arg.substring(0, arg.lastIndexOf('=')), 0);
				// Pressing instead of setSelected fires the action listeners, e.g. the DCOM rule
				// that clears CIM.
				if (box.isSelected() != Boolean.valueOf(arg.substring(arg.lastIndexOf('=') + 1)).booleanValue())
					press(box);
			}
			else if (what.equals("see"))
				until("text " + arg, () -> shows(setupClass.autryFrame, arg));
			else if (what.equals("expect"))
			{
				String name = arg.substring(0, arg.indexOf('='));
				Field f = Class.forName(name.substring(0, name.lastIndexOf('.'))).getDeclaredField(name.substring(name.lastIndexOf('.') + 1));
				f.setAccessible(true);
				Object v = f.get(null);
				// char arrays compare as their text, e.g. a stored Password.
				String value = v instanceof char[] ? new String((char[])v) : String.valueOf(v);
				if (!value.equals(arg.substring(arg.indexOf('=') + 1)))
				{
					System.err.println("Drive: " + name + " is " + value);
					System.exit(3);
				}
			}
		}
		// After the last step the program must end by itself. Otherwise exit 4 follows after 60 s.
		Thread.sleep(60000);
		System.exit(4);
	}

	static void until(String what, BooleanSupplier c) throws Exception
	{
		// Polls every 200 ms until the condition holds or WAIT runs out.
		for (long start = System.currentTimeMillis(); !c.getAsBoolean(); Thread.sleep(200))
			if (System.currentTimeMillis() - start > WAIT)
			{
				System.err.println("Drive: no " + what);
				System.exit(2);
			}
	}

	static void press(final AbstractButton b) throws Exception
	{
		// invokeLater, because a click that opens a modal dialog would block invokeAndWait. The
		// 500 ms give the click time to act.
		SwingUtilities.invokeLater(() -> b.doClick());
		Thread.sleep(500);
	}

	/** The index-th showing component of that type (and text), in the window or else in a dialog. */
	static Component find(final Window in, final Class type, final String text, final int index) throws Exception
	{
		final Component[] found = new Component[1];
		until(type.getName() + " " + text, () -> {
			// A given window is searched alone. Otherwise only showing Dialog windows count.
			Window[] ws = in != null ? new Window[] { in } : Window.getWindows();
			for (int i = 0; i < ws.length; i++)
				if (ws[i].isShowing() && (in != null || ws[i] instanceof Dialog))
				{
					int[] n = { index };
					found[0] = search(ws[i], type, text, n);
					if (found[0] != null)
						return true;
				}
			return false;
		});
		return found[0];
	}

	static boolean shows(Container c, String text)
	{
		Component[] cs = c.getComponents();
		for (int i = 0; i < cs.length; i++)
			if (cs[i].isShowing() && (cs[i] instanceof JLabel && String.valueOf(((JLabel)cs[i]).getText()).contains(text)
				|| cs[i] instanceof JTextComponent && ((JTextComponent)cs[i]).getText().contains(text)
				|| cs[i] instanceof Container && shows((Container)cs[i], text)))
				return true;
		return false;
	}

	static Component search(Container c, Class type, String text, int[] n)
	{
		Component[] cs = c.getComponents();
		for (int i = 0; i < cs.length; i++)
		{
			if (!cs[i].isShowing())
				continue;
			// Hidden and disabled components never count. n counts down through the whole
			// depth-first walk, so index 1 is the second match. A text is only allowed for button
			// types, since it is read through AbstractButton.
			if (type.isInstance(cs[i]) && (text == null || text.equals(((AbstractButton)cs[i]).getText())) && cs[i].isEnabled() && n[0]-- == 0)
				return cs[i];
			if (cs[i] instanceof Container)
			{
				Component r = search((Container)cs[i], type, text, n);
				if (r != null)
					return r;
			}
		}
		return null;
	}
}
