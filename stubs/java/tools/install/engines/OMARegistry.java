// Stand-in for the installer-engine library's Windows registry and service access (Windows is the host
// and can't be had): keys, values and service states live in one properties file, so what is set can be
// read back. Its path is the system property omaregistry.file, default <java.io.tmpdir>/omaregistry.properties.
package tools.install.engines;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

public class OMARegistry
{
	private String key;

	public OMARegistry()
	{
		this(0, "", null);
	}

	public OMARegistry(int hive, String keyPath)
	{
		this(hive, keyPath, null);
	}

	public OMARegistry(int hive, String keyPath, Object unused)
	{
		key = "key." + hive + "\\" + keyPath.toLowerCase();
	}

	private static File storeFile()
	{
		return new File(System.getProperty("omaregistry.file", System.getProperty("java.io.tmpdir") + File.separator + "omaregistry.properties"));
	}

	private static Properties load()
	{
		Properties p = new Properties();
		try
		{
			FileInputStream in = new FileInputStream(storeFile());
			p.load(in);
			in.close();
		}
		catch (IOException e)
		{
			// no store yet: an empty registry
		}
		return p;
	}

	private static void save(Properties p)
	{
		try
		{
			FileOutputStream out = new FileOutputStream(storeFile());
			p.store(out, "registry and service stand-in");
			out.close();
		}
		catch (IOException e)
		{
			System.out.println("OMARegistry: cannot write " + storeFile() + ": " + e);
		}
	}

	/** As in the registry, a key exists when it or anything below it was set: a subkey's parents exist. */
	private static boolean exists(Properties p, String k)
	{
		for (Enumeration e = p.keys(); e.hasMoreElements();)
		{
			String name = (String)e.nextElement();
			if (name.equals(k) || name.startsWith(k + "\\"))
				return true;
		}
		return false;
	}

	protected void openKey() throws Exception
	{
		if (!exists(load(), key))
			throw new Exception("Registry key not found: " + key);
	}

	protected void cleanup()
	{
	}

	public String getStringValue(String name) throws Exception
	{
		String value = load().getProperty(key + "\\" + name.toLowerCase());
		if (value == null)
			throw new Exception("Registry value not found: " + key + "\\" + name);
		return value;
	}

	public void setValue(String name, String value) throws Exception
	{
		Properties p = load();
		p.setProperty(key, "");
		p.setProperty(key + "\\" + name.toLowerCase(), value);
		save(p);
	}

	public void deleteValue(String name) throws Exception
	{
		Properties p = load();
		if (p.remove(key + "\\" + name.toLowerCase()) == null)
			throw new Exception("Registry value not found: " + key + "\\" + name);
		save(p);
	}

	/** Deletes the subkey and everything below it. */
	public void deleteKey(String subKey) throws Exception
	{
		Properties p = load();
		String sub = key + "\\" + subKey.toLowerCase();
		if (!exists(p, sub))
			throw new Exception("Registry key not found: " + sub);
		for (Enumeration e = load().keys(); e.hasMoreElements();)
		{
			String k = (String)e.nextElement();
			if (k.equals(sub) || k.startsWith(sub + "\\"))
				p.remove(k);
		}
		save(p);
	}

	public String getEnv(String name)
	{
		return System.getenv(name);
	}

	public void makeFileWritable(String path)
	{
		new File(path).setWritable(true);
	}

	/** 0 started, 1 stopped, -1 no such service. */
	public int getServiceStatus(String service, String displayName, boolean wait)
	{
		String state = load().getProperty("service." + service.toLowerCase());
		return state == null ? -1 : Integer.parseInt(state);
	}

	/** 0 success, -1 no such service. */
	public int stopService(String service, String displayName, boolean wait, boolean stopDependents)
	{
		Properties p = load();
		if (p.getProperty("service." + service.toLowerCase()) == null)
			return -1;
		p.setProperty("service." + service.toLowerCase(), "1");
		save(p);
		return 0;
	}

	/** Starts the service, registering it under its display name. */
	public int startService(String service, String displayName, boolean wait)
	{
		Properties p = load();
		p.setProperty("service." + service.toLowerCase(), "0");
		p.setProperty("display." + displayName.toLowerCase(), service.toLowerCase());
		save(p);
		return 0;
	}

	String serviceByDisplayName(String displayName)
	{
		return load().getProperty("display." + displayName.toLowerCase());
	}
}
