/*
 * Parses local audit files and reopens the latest one for appending. A file starts with a 4-byte
 * version, then entries each led by a 4-byte tag. A digest-flag tag is followed by a digest over
 * all record bytes since the previous digest; any other tag is a record length followed by that
 * many bytes. readForConsume walks this layout for both uses: with no callback it only counts and
 * verifies records for loadWriter, with a callback it hands verified records after the stored
 * start index to the consumer at each digest.
 */
package com.huawei.bsp.biz.audit.gapi.local;

import com.huawei.bsp.encrypt.cbb.CipherException;
import com.huawei.bsp.encrypt.cbb.CipherManager;
import com.huawei.bsp.encrypt.cbb.CipherUtil;
import com.huawei.bsp.encrypt.cbb.KeyType;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;

class FileLoader {
    private static final OssLog LOG = OssLogFactory.getLogger(FileLoader.class);

    /**
     * Size of the version header and of every tag.
     */
    private static final int VERSION_LENGTH = 4;
    /**
     * load dumped record from recordFile
     *
     * @return FileObjectWriter for the loaded record, or for a new file if loading failed
     */
    static FileObjectWriter loadWriter(File dir) throws IOException {
        // Reuses the lexicographically last writable data file if it loads with at least one
        // record and fewer than 10000; otherwise, including on a bad version or digest, starts a
        // new file.
        Optional<File> newestFileName = getNewestFileName(dir);
        // load record, and get record count
        if (newestFileName.isPresent()) {
            int loadedCount = tryLoadExistingFile(newestFileName.get());
            if (loadedCount > 0) {
                return new FileObjectWriter(newestFileName.get(), loadedCount);
            }
        }
        return FileObjectWriter.createNewFileObject(dir);
    }

    private static int loadRecord(FileInputStream inputStream, long dataLength) throws IOException {
        return readForConsume(inputStream, dataLength, null, null);
    }

    static int readForConsume(FileInputStream inputStream, long dataLength, File file, FileObjectReader.RecordConsumer callback) throws IOException {
        byte[] tagBuffer = new byte[VERSION_LENGTH];
        int counter = 0;
        // Bytes left after the version header; reduced by 4 per tag, by each record length and by
        // each digest length, e.g. one 20-byte record plus its digest of D bytes gives 4+20+4+D,
        // which reaches 0 after both entries.
        long total = dataLength;
        int byteCount = 0;
        List<byte[]> byteList = new ArrayList<>();
        List<String> readData = new ArrayList<>();
        // Integer.MAX_VALUE without a callback, so nothing is buffered; otherwise the count stored
        // in the index file, or 0.
        int startIndex = loadStartIndex(callback, file);
        while (total > 0) {
            if (inputStream.read(tagBuffer) != VERSION_LENGTH) {
                throw new IOException("tag length is not enough");
            }
            total -= VERSION_LENGTH;
            if (Arrays.equals(tagBuffer, Utils.DIGEST_FLAG)) {
                // The digest is verified before the buffered records are handed on, so a block
                // whose digest fails stops the read before its records are consumed.
                readAndCheckDigest(inputStream, getRecordByte(byteList, byteCount), counter);
                byteList.clear();
                byteCount = 0;
                total -= Utils.getDigestLength();
                consumer(callback, readData, counter > startIndex);
            } else {
                byte[] record = readRecord(inputStream, tagBuffer, counter);
                String recordString = Utils.byteToString(record);
                total -= record.length;
                // Incremented before appendRecord, so the first record is number 1; with a start
                // index of 3 only the fourth and later records are buffered.
                ++counter;
                byteCount += record.length;
                byteList.add(record);
                appendRecord(callback != null, readData, recordString, counter > startIndex);
            }
        }
        // Records after the last digest are counted but never passed to the callback.
        return counter;
    }

    private static int loadStartIndex(FileObjectReader.RecordConsumer callback, File file) {
        // Missing, empty or unreadable index files all mean start from the first record.
        if (callback == null) {
            return Integer.MAX_VALUE;
        }
        File indexFile = Utils.getIndexFile(file);
        if (indexFile.exists()) {
            try {
                byte[] content = FileUtils.readFileToByteArray(indexFile);
                if (content.length == 0) {
                    return 0;
                } else {
                    return Utils.byteArrayToInt(content);
                }
            } catch (IOException e) {
                LOG.error("read failed", e);
            }
        }
        return 0;
    }

    private static void appendRecord(boolean hasConsumer, List<String> readData, String record, boolean needConsume) throws IOException {
        if (hasConsumer && needConsume) {
            readData.add(record);
            // More than 1000 records buffered without a digest abort the read with an IOException.
            if (readData.size() > 1000) {
                throw new IOException("tag length is not enough");
            }
        }
    }

    private static void consumer(FileObjectReader.RecordConsumer consumer, List<String> readData, boolean needConsume) {
        if (consumer != null && needConsume) {
            consumer.consume(readData);
            readData.clear();
        }
    }

    private static byte[] readRecord(FileInputStream inputStream, byte[] tagByte, int counter) throws IOException {
        int length = Utils.byteArrayToInt(tagByte);
        // Rejects negative lengths and those over the Utils limit before allocating the array.
        if (length < 0 || Utils.isTagLengthOverLimit(length)) {
            throw new IOException("record length is over limit, length is :" + length);
        }
        byte[] record = new byte[length];
        if (inputStream.read(record) != length) {
            throw new IOException("record length is not enough in count: " + counter);
        }
        return record;
    }

    private static void readAndCheckDigest(FileInputStream inputStream, byte[] recordByte, int counter) throws IOException {
        int degestLength = Utils.getDigestLength();
        byte[] digestData = new byte[degestLength];
        if (inputStream.read(digestData) != degestLength) {
            throw new IOException("digest length is not enough");
        }
        // Null means no record bytes since the previous digest, so two digests in a row, or a
        // digest right after the header, fail.
        if (recordByte == null) {
            throw new IOException("recordByte is empty");
        }
        try {
            if (!CipherManager.getInstance().hmacVerifyV2(digestData, CipherUtil.decodePlainText(recordByte), KeyType.LOCAL, "datasign_local")) {
                throw new IOException("digest error in count:" + counter);
            }
        } catch (CipherException e) {
            throw new IOException("digest exception in count:" + counter);
        }
    }


    private static int tryLoadExistingFile(File file) {
        try (FileInputStream inputStream = FileUtils.openInputStream(file)) {
            byte[] version = readVersion(inputStream);
            if (!Arrays.equals(Utils.SUPPORT_VERSION, version)) {
                LOG.warn("file version is not compatible");
                return -1;
            }
            long dataLength = file.length() - VERSION_LENGTH;
            int count = loadRecord(inputStream, dataLength);
            // A file holding 10000 or more records is not reused, so loadWriter starts a new file.
            if (count >= 10000) {
                LOG.warn("exceed max total length");
                return -1;
            }
            return count;
        } catch (IOException e) {
            LOG.error("load file failed", e);
            return -1;
        }
    }

    static byte[] readVersion(FileInputStream inputStream) {
        try {
            byte[] version = new byte[VERSION_LENGTH];
            if (inputStream.read(version) == VERSION_LENGTH) {
                return version;
            }
            LOG.error("read version error");
            return new byte[0];
        } catch (IOException e) {
            LOG.error("read version failed", e);
            return new byte[0];
        }
    }

    /**
     * Names are compared as strings and the last one after sorting is chosen; if that file is not
     * writable the result is empty.
     */
    private static Optional<File> getNewestFileName(File dir) {
        try {
            Collection<File> files = Utils.listDataFiles(dir);
            List<String> allFileName = files.stream().map(File::getName).sorted().collect(Collectors.toList());
            if (!allFileName.isEmpty()) {
                File file = FileUtils.getFile(dir, allFileName.get(allFileName.size() - 1));
                return file.canWrite() ? Optional.of(file) : Optional.empty();
            }
            return Optional.empty();
        } catch (IllegalArgumentException e) {
            LOG.error("list file failed", e);
            return Optional.empty();
        }
    }

    /**
     * Concatenates records in read order, e.g. 3 and 5 bytes into one 8-byte array, which is the
     * input the digest covers.
     */
    private static byte[] getRecordByte(List<byte[]> recordList, int byteCount) {
        if (byteCount == 0 || recordList.isEmpty()) {
            return null;
        }
        int destPos = 0;
        byte[] result = new byte[byteCount];
        for (byte[] record : recordList) {
            System.arraycopy(record, 0, result, destPos, record.length);
            destPos += record.length;
        }
        return result;
    }
}
