/*
 * Works out which NEs need a device package unpacked. NEs whose package version is already present
 * are notified at once, and the rest are unpacked in the background. devicePakageUpload uses
 * hasRequireUpload to split the caller's NE list into two maps keyed by NE id: one NE per missing
 * version, and the later NEs that share that version. A new thread then walks the first map,
 * resolves an archive path and unpacks it into the package directory with unJarFile, which also
 * unpacks nested jars. On success it notifies that NE and every waiting NE of the same version.
 * Notices go to the shared thread pool as TEHandleNoticeRunner tasks.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.nglct.util.zip.ZipUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.jar.JarInputStream;
import java.util.zip.Adler32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.slf4j.Logger;

/**
 * Uploads device packages if needed and notifies the receiver for each NE.
 * 
 */
public class TEDevicePackageUpload
{

    /**
     * Unique instance of TEDevicePackageUpload.
     */
    private static TEDevicePackageUpload instance = null;

    /**
     * Package root. hasRequireUpload treats each subdirectory name under it as an unpacked package
     * version, and every archive is unpacked into it.
     */
    private static final String PAKAGE_PATH = TEResourceManager.getPath() + File.separator
            + TEPathManager.PACKAGE_PATH;

    /**
     * Use thread pool to send device notice.
     */
    private TEThreadPool pool = TEThreadPool.newInstance();


    /**
     * Logger.
     */
    private Logger log = TELogFactory.getNormalLogger();

    /**
     * The cache size for storing data.
     */
    private static final int BUFFER = 2048;

    /**
     * The maximum file size.
     */
    private static final int TOOBIG = 1048576000; // max size of unzipped data

    /**
     * The maximum number of documents.
     */
    private static final int TOOMANY = 1024; // max number of files

    private TEDevicePackageUpload()
    {

    }

    /**
     * Creates the single instance lazily; the method lock stops two first calls from creating two
     * instances.
     */
    public static synchronized TEDevicePackageUpload getInstance()
    {
        if (null == instance)
        {
            instance = new TEDevicePackageUpload();
        }

        return instance;
    }

    /**
     * Upload device package if needed.
     * 
     * @param neidList
     *            List of NE objects.
     * @param handle
     *            Notice receiver.
     * 
     */
    public ArrayList devicePakageUpload(ArrayList neidList,
            TENELoadDevPkgNoticeReceiver handle)
    {
        // The instance lock is held while the maps are built, so two calls never split lists at
        // the same time. The unpack thread started here runs after the lock is released and is not
        // waited for.
        synchronized (this)
        {
            if (null != neidList && neidList.size() > 0)
            {
                HashMap neversionMap = new HashMap();
                HashMap repeatneMap = new HashMap();

                // Fills both maps and removes already-served NEs from neidList; nothing is added
                // when the package directory is missing.
                hasRequireUpload(neversionMap, repeatneMap, neidList, handle);
                // An empty version map means the repeat map is empty too, because repeats are only
                // recorded for versions already in it. So no NE is left waiting when no thread
                // starts.
                if (null != neversionMap && !neversionMap.isEmpty())
                {
                    Thread uploadpkgRunnable1 = new Thread(new uploadpkgRunnable(
                            neversionMap, repeatneMap, handle));
                    uploadpkgRunnable1.start();
                }
            }
        }
        // Returns the same list object the caller passed in, minus the NEs notified because their
        // version was already on disk; a null or empty list comes back untouched.
        return neidList;
    }

    /**
     * Sorts each NE by its device package version. Example: directory V1 exists and the list holds
     * NEs 5 (V2), 7 (V1) and 9 (V2). The backward loop sees 9 first and maps it to V2. Then 7 is
     * notified and removed from the list. Last, 5 goes to repeatneMap because V2 is already a
     * value.
     */
    private void hasRequireUpload(HashMap neversionMap, HashMap repeatneMap,
            ArrayList neidlist, TENELoadDevPkgNoticeReceiver handle)
    {
        TENE neObj = null;
        String version = "";

        File file = new File(PAKAGE_PATH);
        if (file.exists())
        {
            File[] fileArr = file.listFiles();
            HashSet fileset = new HashSet();
            // Only directory names count as available versions; plain files in the package root
            // are ignored.
            for (int filelen = fileArr.length - 1; filelen >= 0; filelen--)
            {
                if (fileArr[filelen].isDirectory())
                {
                    fileset.add(fileArr[filelen].getName());
                }
            }
            // Walking backwards keeps the indexes still to be visited valid when
            // neidlist.remove(i) shifts the later elements.
            for (int i = neidlist.size() - 1; i >= 0; i--)
            {
                neObj = (TENE) neidlist.get(i);
                int neid = neObj.getNEID();
                version = neObj.getDevPkgVersion();
                // The first NE seen for a missing version becomes its uploader, and later ones are
                // queued as repeats. A version already on disk never enters the map, so every NE
                // of that version is notified here.
                if (!neversionMap.containsValue(version))
                {
                    if (fileset.contains(version))
                    {
                        // The notice runs on a pool thread, not on the caller's thread.
                        pool.start(new TEHandleNoticeRunner(neid, handle));
                        neidlist.remove(i);
                    }
                    else
                    {
                        neversionMap.put(new Integer(neid), version);
                    }
                }
                else
                {
                    repeatneMap.put(new Integer(neid), version);
                }

            }
        }
    }

    /**
     * The upload device thread.
     */
    private class uploadpkgRunnable implements Runnable
    {
        /**
         * NE id to device package version.
         */
        private HashMap neversionMap = null;

        /**
         * NE id to version for NEs whose version already has an uploader in neversionMap. An entry
         * is removed once its version has been unpacked and its notice started.
         */
        private HashMap repeatneMap = null;

        /**
         * Notice receiver.
         */
        private TENELoadDevPkgNoticeReceiver receviver = null;

        /**
         * Creates an instance of uploadpkgRunnable with the specified parameters.
         * 
         * @param neversionMap
         *            NE ids and versions whose package needs uploading.
         * @param repeatneMap
         *            NE ids and versions sharing a version already listed.
         * @param receviver
         *            Notice receiver.
         */
        public uploadpkgRunnable(HashMap neversionMap, HashMap repeatneMap,
                TENELoadDevPkgNoticeReceiver receviver)
        {
            this.neversionMap = neversionMap;
            this.repeatneMap = repeatneMap;
            this.receviver = receviver;
        }

        /**
         * Handles each version in neversionMap in turn. When unJarFile fails, that NE and its
         * repeats get no notice and the next entry is tried.
         */
        @Override
        public void run()
        {
            String uploadFileName = null;
            Iterator iterator = neversionMap.keySet().iterator();
            while (iterator.hasNext())
            {
                Object obj = iterator.next();
                int neid = ((Integer) obj).intValue();
                // Default archive path, kept when neconfig.ini cannot be loaded. Otherwise the
                // fileName key of that classpath resource replaces it. The resource is read again
                // for every NE.
                String fileName = "/ofs1/hwx/ne_05370410v01.jar";
                InputStream instream = null;
                try
                {
                    // Any failure to find or parse the resource is caught below and keeps the
                    // default path.
                    instream = TEDevicePackageUpload.class.getClassLoader()
                            .getResourceAsStream("neconfig.ini");
                    Properties property = new Properties();
                    property.load(instream);
                    fileName = property.getProperty("fileName");
                }
                catch (Exception ex)
                {
                    TELogFactory.getNormalLogger().error(
                            "TEDevicePackageUpload.run() fail!", ex);
                }
                finally
                {
                    // The stream is closed whether or not loading succeeded; a close error is only
                    // logged.
                    if (instream != null)
                    {
                        try
                        {
                            instream.close();
                        }
                        catch (IOException e)
                        {
                            TELogFactory.getNormalLogger().error(
                                    "TEDevicePackageUpload.run() fail!", e);
                        }
                    }
                }
                try
                {
                    log.info("call NetUtil.UploadFile upload file:" + fileName);
                    uploadFileName = "";
                    if (null == uploadFileName)
                    {
                        throw new Exception("Upload file Fail!!");
                    }
                }
                catch (Exception e)
                {
                    log.error("Upload File fail :\n", e);
                    continue;
                }

                log.info("call unJarFile function with param:(uploadFileName:"
                        + uploadFileName + " unJarFilePath:" + PAKAGE_PATH + ")");
                // The archive is deleted and notices are started only after a fully successful
                // unpack. On failure the archive stays and no notice is sent for this version.
                if (unJarFile(uploadFileName, PAKAGE_PATH))
                {
                    deleteFile(uploadFileName);
                    pool.start(new TEHandleNoticeRunner(neid, receviver));
                    // Removal goes through iterator2, so the repeat map can shrink while it is
                    // walked without a ConcurrentModificationException.
                    Iterator iterator2 = repeatneMap.keySet().iterator();
                    while (iterator2.hasNext())
                    {
                        Object tmpObj = iterator2.next();
                        int tmpneid = ((Integer) tmpObj).intValue();
                        // Only repeat entries of this version are notified and removed; entries of
                        // other versions wait for their own unpack.
                        if (repeatneMap.get(tmpObj).equals(neversionMap.get(obj)))
                        {
                            pool.start(new TEHandleNoticeRunner(tmpneid, receviver));
                            iterator2.remove();
                        }
                    }
                }
            }

        }
    }

    /**
     * Unzip file.
     * @param fileName
     * @param unJarFilePath
     * @return boolean
     */
    private boolean unJarFile(String fileName, String unJarFilePath)
    {
        // Streams the archive entry by entry into unJarFilePath and returns false if anything
        // failed. Bytes pass through an Adler32 CheckedInputStream and a JarInputStream. Each
        // entry name goes through ZipUtil.sanitzeFileName before it is joined to the target path.
        // The byte and file counters are local, so a nested jar gets fresh limits.
        boolean flag = true;
        FileInputStream fi = null;
        String zeName = "";
        String filename = "";
        String filepath = "";
        ZipInputStream zipIn = null;
        int entries = 0;
        int total = 0;

        try
        {
            fi = new FileInputStream(TESystemUtil.getAbsolutePath(fileName));
            CheckedInputStream csumi = new CheckedInputStream(fi, new Adler32());
            zipIn = new JarInputStream(new BufferedInputStream(csumi));
            ZipEntry ze;
            while ((ze = zipIn.getNextEntry()) != null)
            {

                zeName = ZipUtil.sanitzeFileName(ze.getName(), ".");
                filename = unJarFilePath + File.separator + zeName;

                FileOutputStream file = null;
                try
                {
                    // Directory entries are made with mkdir, which creates only the last path
                    // level, and they do not count toward TOOMANY.
                    if (ze.isDirectory())
                    {
                        File dir = new File(filename);
                        dir.mkdir();
                        continue;
                    }
                    file = new FileOutputStream(filename);
                    int x = 0;
                    // Copies one byte at a time, checking the cap before each read. The loop stops
                    // once total reaches 1048573953, the first count for which total + 2048
                    // exceeds 1048576000. This total is summed across all entries of this archive.
                    while ((total + BUFFER <= TOOBIG) && ((x = zipIn.read()) != -1))
                    {
                        file.write(x);
                        total++;
                    }

                    // The count rises only after an entry has been written, so the 1025th file is
                    // already on disk when this throws. The catch below then deletes that last
                    // file.
                    if (++entries > TOOMANY)
                    {
                        throw new IllegalStateException("Too many files to unzip.");
                    }
                    // Reaching the byte cap is an error even if the entry happened to end exactly
                    // there.
                    if (total + BUFFER > TOOBIG)
                    {
                        throw new IllegalStateException(
                                "File being unzipped is too big.");
                    }
                    /* 如果解压后的文件还是jar包，直接解压，不放到临时文件中去 */
                    if (hasUnJarFile(filename))
                    {
                        // A nested jar is unpacked into its own parent directory, so its contents
                        // land beside it, not in a folder named after it.
                        File jarfile = new File(filename);
                        if (jarfile.exists())
                        {
                            filepath = jarfile.getParentFile().getPath();
                        }
                        // The nested call reopens the file while this method's stream to it is
                        // still open. The bytes are already in the file because
                        // FileOutputStream.write is unbuffered.
                        if (!unJarFile(filename, filepath))
                        {
                            flag = false;
                            // On a nested failure the whole parent directory of the jar is
                            // removed, unless it is the package root; then only the jar is removed.
                            if (new File(filepath).getAbsoluteFile().equals(
                                    new File(PAKAGE_PATH).getAbsoluteFile()))
                            {
                                deleteFile(filename);
                            }
                            else
                            {
                                deleteFile(filepath);
                            }
                        }
                        else
                        {
                            // After a successful nested unpack the jar itself is deleted, so only
                            // its contents remain.
                            File f = new File(filename);
                            if (f.exists())
                            {
                                f.delete();
                            }
                        }
                    }
                }
                finally
                {
                    // Also runs for directory entries, where file is still null and nothing is
                    // closed.
                    closeOutputStream(file);
                }

            }
        }
        catch (Exception e)
        {
            // Any failure, including the two limit exceptions, makes the result false and deletes
            // the path of the entry being written at the time.
            flag = false;
            TELogFactory.getNormalLogger().error("UnZip file fail!", e);
            deleteFile(filename);
        }
        finally
        {
            // Closing the JarInputStream also closes the buffered, checked and file streams it
            // wraps.
            closeInputStream(zipIn);
        }
        return flag;
    }

    private void closeInputStream(InputStream in)
    {
        if (in != null)
        {
            try
            {
                in.close();
            }
            catch (IOException e)
            {
                TELogFactory.getNormalLogger().error("closeInputStreamfail!", e);
            }
        }
    }

    private void closeOutputStream(OutputStream out)
    {
        if (out != null)
        {
            try
            {
                out.close();
            }
            catch (IOException e)
            {
                TELogFactory.getNormalLogger().error("closeOutputStream fail!", e);
            }
        }
    }

    /**
     * Judge whether the file is a jar that should be unzipped too.
     * @param fileName
     *            File name.
     * @return true if the file should be unzipped.
     */
    private boolean hasUnJarFile(String fileName)
    {
        // Returns true only when the text after the last dot is exactly jar (case-sensitive) and
        // the parent directory is not named path or lib. For example, pkg/v1/a.jar is unpacked but
        // pkg/lib/a.jar is left as is. The parent is checked only if the file exists; otherwise
        // the extension alone decides.
        boolean flag = false;
        File file = new File(fileName);
        String lastProfix = fileName.substring(fileName.lastIndexOf(".") + 1);
        String parent = "";
        if (file.exists())
        {
            parent = file.getParentFile().getName();
        }
        if (lastProfix.equals("jar") && !parent.equals("path")
                && !parent.equals("lib"))
        {
            flag = true;
        }
        return flag;
    }

    /**
     * Delete file.
     * @param filePath
     *            File path.
     */
    private void deleteFile(String filePath)
    {

        // Deletes depth first, because File.delete only removes empty directories. The results of
        // delete are not checked, so failures pass silently, and a missing path does nothing.
        File file = new File(filePath);

        if (file.isDirectory())
        {
            File[] filelist = file.listFiles();
            if (null != filelist && filelist.length > 0)
            {
                for (int i = filelist.length - 1; i >= 0; i--)
                {
                    deleteFile(filelist[i].getPath());
                }
            }

            file.delete();
        }
        else
        {
            file.delete();
        }
    }

    /**
     * Pool task that calls handleNotice for one NE id on the receiver passed to
     * devicePakageUpload.
     */
    static class TEHandleNoticeRunner implements Runnable
    {
        private int neid;

        private TENELoadDevPkgNoticeReceiver receviver;

        public TEHandleNoticeRunner(int neid, TENELoadDevPkgNoticeReceiver receviver)
        {
            this.neid = neid;
            this.receviver = receviver;
        }

        @Override
        public void run()
        {
            receviver.handleNotice(neid);
        }
    }
}
