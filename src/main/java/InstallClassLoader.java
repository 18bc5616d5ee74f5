/*
 * Loads an installer class by name from the URLs given at construction and creates an instance of
 * it as an InstallInterface. load tries up to five times, printing the exception and sleeping five
 * seconds after each failed try, so a run in which every try fails blocks about 25 seconds.
 */
import java.net.URL;
import java.net.URLClassLoader;

import tools.install.InstallInterface;

class InstallClassLoader extends URLClassLoader {
  /**
   * Set only by a successful try; if every try fails, load returns its earlier value, which is
   * null on a fresh loader.
   */
  InstallInterface ii = null;

  public InstallClassLoader(URL urls[]) {
    super(urls);
  }

  public InstallInterface load(String name) {
    boolean loaded = false;
    int MAX_RETRY = 5;
    int retry_cnt = 0;

    while((retry_cnt < MAX_RETRY) && (loaded == false)) {
      try {
        Class classHandle = findClass(name);
	ii = (InstallInterface)classHandle.newInstance();
	loaded = true;
     } catch(ClassNotFoundException e){
        System.out.println("InstallClassLoader:load(String): ClassNotFoundException: "+e);
     } catch(InstantiationException instEx){
	System.out.println("InstallClassLoader:load(String): InstantiationException: "+instEx);
     } catch(IllegalAccessException illAccEx){ 
	System.out.println("InstallClassLoader:load(String): IllegalAccessException"+illAccEx);
     } catch(Exception ex) {
        System.out.println("InstallClassLoader:load(String): Exception"+ex);
     }
    if(loaded == false) {
     try {
	Thread.sleep(5000); // 5 seconds.
      } catch (Exception ex) {
       //do nothing.
      }
    }
    retry_cnt++;
   }// end of while loop.
    return ii;
  }
}
