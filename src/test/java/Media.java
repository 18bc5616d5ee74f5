import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * Runs the README's start command, ./setup.sh, as a child process on a scratch copy of the media
 * under target/, the way a user starts setup from the media.
 */
class Media
{
	/** Settings for start() that run the tests' window driver, Drive, in place of setupClass. */
	static final String[] DRIVE = { "SETUP_MAIN=Drive", "CLASSPATH=.:" + new File("target/test-classes").getAbsolutePath() };

	final File dir;
	final File log;

	Media(String name) throws Exception
	{
		// Absolute, so SETUP_MEDIA names the same folder whatever directory setup.sh works in.
		dir = new File("target/scratch/" + name).getAbsoluteFile();
		// The log sits next to dir, not inside the media copy.
		log = new File(dir.getParentFile(), name + ".out");
		delete(dir);
		dir.mkdirs();
		// the install database and the files a run leaves in /tmp belong to one run only
		new File("/etc/ominstal.db").delete();
		new File("/tmp/browser.log").delete();
		new File("/tmp/omprog").delete();
		new File("/tmp/appcdready.txt").delete();
		new File("/tmp/omstatus.log").delete();
		// The layout-only run fills dir and must end with 0 within 120 s.
		assertExit(0, start(new String[] { "SETUP_LAYOUT_ONLY=1" }), 120);
	}

	/** Starts setup.sh with these arguments; env holds NAME=value settings for it. */
	Process start(String[] env, String... args) throws IOException
	{
		String[] cmd = new String[args.length + 1];
		cmd[0] = new File("setup.sh").getAbsolutePath();
		System.arraycopy(args, 0, cmd, 1, args.length);
		// Each start overwrites the log with the combined output.
		ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log);
		pb.environment().put("SETUP_MEDIA", dir.getPath());
		for (int i = 0; i < env.length; i++)
			pb.environment().put(env[i].substring(0, env[i].indexOf('=')), env[i].substring(env[i].indexOf('=') + 1));
		return pb.start();
	}

	int run(int seconds, String... args) throws Exception
	{
		Process p = start(new String[0], args);
		if (!p.waitFor(seconds, TimeUnit.SECONDS))
		{
			p.destroyForcibly();
			throw new AssertionError("setup.sh " + String.join(" ", args) + " did not end in " + seconds + " s: " + read(log));
		}
		return p.exitValue();
	}

	static void assertExit(int code, Process p, int seconds) throws Exception
	{
		// exitValue is read only after waitFor returned true, because a running process would make
		// it throw.
		if (!p.waitFor(seconds, TimeUnit.SECONDS) || p.exitValue() != code)
		{
			p.destroyForcibly();
			throw new AssertionError("expected exit " + code);
		}
	}

	/** Every text the pages of the last run looked up was in en.prop (setupClass.getString logs a miss). */
	static void assertTextsFound() throws IOException
	{
		String out = read(new File("/tmp/omprog"));
		if (out.contains("Can't find resource"))
			throw new AssertionError(out.substring(out.indexOf("Can't find resource")).split("\n")[0]);
	}

	static String read(File f) throws IOException
	{
		// A missing file reads as an empty string.
		return f.exists() ? new String(Files.readAllBytes(f.toPath())) : "";
	}

	static void delete(File f)
	{
		// listFiles gives null for files and missing paths. Children go first, since a folder must
		// be empty to be deleted.
		File[] list = f.listFiles();
		for (int i = 0; list != null && i < list.length; i++)
			delete(list[i]);
		f.delete();
	}
}
