/*
 * Pauses five seconds, then reads the start and time properties from bin/st.ini under the data
 * root, and reports through the exit code. It exits 1 when the file is missing, start is "1", the
 * stored time has reached three minutes, or I/O fails. Otherwise it adds 5000 to time, saves the
 * file and exits 0.
 */
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class CheckLctStatus {

    public static void main(String[] args) {

        try {
            Thread.currentThread();
            Thread.sleep(5000);
        } catch (InterruptedException e1) {
        }
        String userDir = System.getProperty("user.dir");
        // The environment variable replaces the working directory only when it is set and
        // non-empty.
        String dataDir = System.getenv("U2000_DATA_ROOT");
        if (null != dataDir && !dataDir.isEmpty()) {
             userDir = dataDir;
        }

        String filename = userDir + File.separator + "bin" + File.separator + "st.ini";
        File stfile = new File(filename);
        if(! stfile.exists()) {
            System.exit(1);
        }

        FileInputStream fs = null;
        FileOutputStream fas = null;
        try {
            fs = new FileInputStream(stfile);
            Properties pro = new Properties();
            pro.load(fs);
            String status = pro.getProperty("start");
            int time = Integer.parseInt(pro.getProperty("time"));
            if (status.equals("1")) 
            {
                safeClose(fs);
                System.exit(1);
            }
            // keep waiting (exit 0) until the accumulated wait reaches three minutes
            else if (time < 3 * 60 * 1000) 
            {
                // Opening this stream empties st.ini, which works only because every property is
                // already loaded into pro; store then writes them all back.
                fas = new FileOutputStream(stfile);
                // From 175000 the stored value becomes 180000 and this run exits 0. The next run
                // finds 180000 not below the limit and exits 1.
                time += 5000;
                pro.setProperty("time", String.valueOf(time));
                pro.store(fas, "");
                safeClose(fs);
                safeClose(fas);
                System.exit(0);
            }
            else {
                safeClose(fs);
                System.exit(1);
            }
        } catch (IOException e) {
            safeClose(fs);
            safeClose(fas);
            System.exit(1);
        } finally {
            safeClose(fs);
            safeClose(fas);
        }

    }

    /**
     * Close errors are ignored, so cleanup never changes the exit code.
     */
    private static void safeClose(Closeable stream) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            
        }
    }
}
