/*
 * Shared constants and helpers for the local audit files. They cover the version tag and digest
 * marker, per-file, per-record and per-batch limits, and digest sizes that depend on whether KMC
 * mode is active. They also provide big-endian int conversion for length prefixes and record
 * counts, and listing, naming and renaming of data files and their "index" companions.
 */
package com.huawei.bsp.biz.audit.gapi.local;

import com.huawei.bsp.encrypt.cbb.CipherUtil;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.FalseFileFilter;
import org.apache.commons.io.filefilter.NotFileFilter;
import org.apache.commons.io.filefilter.SuffixFileFilter;

public class Utils {
    /**
     * max number of log records per file
     **/
    static final int MAX_LENGTH = 10000;
    /**
     * Written at the start of each new data file.
     */
    static final byte[] SUPPORT_VERSION = "@1.0".getBytes(StandardCharsets.UTF_8);
    /**
     * Written before each batch HMAC.
     */
    static final byte[] DIGEST_FLAG = "#%%#".getBytes(StandardCharsets.UTF_8);
    static final String INDEX_FILE_EXT = "index";

    /**
     * Sizes in bytes of the trailing file digest; getDigestLength picks one by mode.
     */
    static final int DIGEST_BYTE_LENGTH = 52;
    static final int DIGEST_KMC_BYTE_LENGTH = 104;

    /**
     * Largest accepted record payload in bytes; readers treat a longer length prefix as corrupt.
     */
    static final int CONTENT_LOG_LENGTH = 20480;
    static final int TAG_LENGTH = 4;
    
    /**
     * Number of records handed to a consumer per call.
     */
    static final int BATCH_LENGTH = 1000;

    private static final OssLog LOGGER = OssLogFactory.getLogger(Utils.class);

    /**
     * Big-endian: 300 becomes {0x00, 0x00, 0x01, 0x2C}; negative numbers keep their sign bits, so
     * -1 becomes four 0xFF bytes.
     */
    static byte[] intToByteArray(int num) {
        byte[] result = new byte[4];
        result[0] = (byte) ((num >> 24) & 0xFF);
        result[1] = (byte) ((num >> 16) & 0xFF);
        result[2] = (byte) ((num >> 8) & 0xFF);
        result[3] = (byte) (num & 0xFF);
        return result;
    }

    static int getDigestLength(){
        if(CipherUtil.isNotKmcMode()){
            return DIGEST_BYTE_LENGTH;
        }
        return DIGEST_KMC_BYTE_LENGTH;
    }

    /**
     * Reads only the first four bytes, which must exist. Masking with 0xFF stops sign extension:
     * {0, 0, 1, 0x2C} gives 44 + 256 = 300.
     */
    static int byteArrayToInt(byte[] bytes) {
        int intValue = bytes[3] & 0xFF;
        intValue += (bytes[2] & 0xFF) << 8;
        intValue += (bytes[1] & 0xFF) << 16;
        intValue += (bytes[0] & 0xFF) << 24;
        return intValue;
    }

    /**
     * @param oldName original name
     * @param newName target name
     */
    static void rename(String oldName, String newName) {
        File oldFile = FileUtils.getFile(oldName);
        File newFile = FileUtils.getFile(newName);
        // A failed rename is only logged; the caller is not told.
        if (!oldFile.renameTo(newFile)) {
            LOGGER.error("rename fail");
        }
    }

    /**
     * @param baseDir dir to list
     * @return file list
     */
    static Collection<File> listDataFiles(File baseDir) {
        if (!baseDir.exists()) {
            return Collections.emptyList();
        }
        // Data files are the regular files whose names do not end in "index"; FalseFileFilter
        // keeps the listing to the top level.
        NotFileFilter dataFileFilter = new NotFileFilter(new SuffixFileFilter(INDEX_FILE_EXT));
        return FileUtils.listFiles(FileUtils.getFile(baseDir), dataFileFilter, FalseFileFilter.INSTANCE);
    }

    /**
     * @param dataFile file get index file
     * @return index file
     */
    static File getIndexFile(File dataFile) {
        // A data file "abc" pairs with "abc.index" in the same directory.
        return FileUtils.getFile(dataFile.getParent(), dataFile.getName() + '.' + INDEX_FILE_EXT);
    }

    static boolean isTagLengthOverLimit(int length){
        return length > CONTENT_LOG_LENGTH;
    }

    static String byteToString(byte[] bytes) throws CharacterCodingException {
        Charset cs = StandardCharsets.UTF_8;
        CharsetDecoder coder = cs.newDecoder();
        // The fresh decoder reports malformed UTF-8 by throwing CharacterCodingException instead
        // of substituting replacement characters.
        CharBuffer charBuffer = coder.decode(ByteBuffer.wrap(bytes));
        return charBuffer.toString();
    }

}
