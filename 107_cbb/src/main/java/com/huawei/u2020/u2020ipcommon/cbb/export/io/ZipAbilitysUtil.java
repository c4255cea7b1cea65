/*
 * Packs a folder tree into a zip file by walking it recursively and writing one entry per file or
 * directory. Files named <db>@@<name> go to ip/<prochandle>/<db>/<name> and other files to
 * ip/<prochandle>/<exportDbName>/<name>, so files are grouped by database whatever folder they sit
 * in. Directory entries are named from the source folder's own name onwards and carry no data. A
 * null argument or a missing source folder makes zipFiles return without creating an archive.
 */
package com.huawei.u2020.u2020ipcommon.cbb.export.io;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.Logger;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.LoggerFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;

/**
 * this class is used for straming zip files.
 *
 */
public final class ZipAbilitysUtil {
    /**
     * define the zip cache size
     */
    private static final int CACHESIZE = 0xFBA;

    /**
     * define a logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ZipAbilitysUtil.class);;

    private static final String IP = "ip";

    private static final String PROCHANDLE = "prochandle";

    private static final String S_AIT = "@@";

    /**
     * private instance constructor,prevent user call it ,make class can not be instantiation
     */
    private ZipAbilitysUtil() {
    }

    /**
     * zip stream writer.
     */
    public static void zipFiles(String desFile, String sourceFolder, String exportDbName) throws IOException {
        if (desFile == null || sourceFolder == null) {
            return;
        }

        File file = FileUtils.getFile(new String[] {sourceFolder});
        if (!file.exists()) {
            return;
        }
        // Closing both streams at the end of the try finishes the archive; an IOException from any
        // entry propagates to the caller, and the partly written file stays on disk.
        try (OutputStream dest = FileUtils.openOutputStream(FileUtils.getFile(new String[] {desFile}));
            ZipOutputStream zipOut = new ZipOutputStream(new BufferedOutputStream(dest));){
            String fileName = file.getName();
            // The index where the folder's own name starts in sourceFolder; cutting each canonical
            // path at it makes directory entries begin with that name. For source /tmp/exp/u1 the
            // index is 9, so /tmp/exp/u1/sub becomes u1/sub/.
            int fileIndex = sourceFolder.lastIndexOf(fileName);
            searchFiles(sourceFolder, zipOut, fileIndex, exportDbName);
        }
    }

    /**
     * The third argument is the start index from zipFiles, not a length, and the same index is
     * applied at every depth of the tree.
     */
    private static void searchFiles(String folder, ZipOutputStream zipOut, int sourceFolderPathLength, String exportDbName)
            throws IOException {
        File folderFile = FileUtils.getFile(new String[] {folder});
        File[] files = folderFile.listFiles();

        if (files == null || files.length <= 0) {
            return;
        }

        for (final File file : files) {
            ZipEntry zipEntry;
            String tmpPath = getCanonicalPath(file);

            String[] list = file.list();

            // A non-empty directory is searched first, so its files are written before the
            // directory's own entry; an empty one only gets an entry ending in the separator.
            if (file.isDirectory() && list != null) {
                if (list.length < 1) {
                    zipEntry = new ZipEntry(tmpPath.substring(sourceFolderPathLength) + File.separator);
                } else {
                    // folder is a directory
                    searchFiles(tmpPath, zipOut, sourceFolderPathLength, exportDbName);
                    // sub path need to created in the zip entry
                    zipEntry = new ZipEntry(tmpPath.substring(sourceFolderPathLength) + File.separator);
                }
            } else {
                String fileName = file.getName();
                // The name is split at the first @@, so db@@t.csv becomes
                // ip/<prochandle>/db/t.csv, which matches the names CsvWriterUtil.open creates.
                if (fileName.contains(S_AIT)) {
                    int index = fileName.indexOf(S_AIT);
                    String dbName = fileName.substring(0, index);
                    String csvName = fileName.substring(index + S_AIT.length());
                    // File is a file
                    zipEntry = new ZipEntry(IP
                            + File.separator
                            + SystemUtil.getProperty(PROCHANDLE)
                            + File.separator
                            + dbName
                            + File.separator
                            + csvName);
                } else {
                    zipEntry = new ZipEntry(IP
                            + File.separator
                            + SystemUtil.getProperty(PROCHANDLE)
                            + File.separator
                            + exportDbName
                            + File.separator
                            + FileUtils.getFile(new String[] {tmpPath}).getName());
                }
            }
            writeZipEntry(zipOut, zipEntry, file);
        }
    }

    /**
     * Starts the entry and, for regular files, copies the content in CACHESIZE chunks until read
     * returns -1, flushing zipOut after each chunk; directories get an entry with no data.
     */
    private static void writeZipEntry(ZipOutputStream zipOut, ZipEntry zipEntry, File file) throws IOException {
        zipOut.putNextEntry(zipEntry);
        byte[] data = new byte[CACHESIZE];
        if (!file.isDirectory()) {
            File canonicalFile = FileUtils.getFile(new String[] {file.getCanonicalPath()});
            try (InputStream fileIn = FileUtils.openInputStream(canonicalFile);
                    BufferedInputStream bufferedIn = new BufferedInputStream(fileIn, CACHESIZE)) {

                int count = bufferedIn.read(data, 0, CACHESIZE);
                while (count != -1) {
                    zipOut.write(data, 0, count);
                    zipOut.flush();
                    count = bufferedIn.read(data, 0, CACHESIZE);
                }

            }
        }
    }

    /**
     * Returns an empty string, after logging, when the file is null or its canonical path cannot
     * be resolved.
     */
    private static String getCanonicalPath(File file) {
        String tmpPath = "";

        if (file != null) {
            try {
                tmpPath = file.getCanonicalPath();
            } catch (IOException e) {
                LOGGER.error(e.getMessage(), e);
            }
        }

        return tmpPath;
    }
}
