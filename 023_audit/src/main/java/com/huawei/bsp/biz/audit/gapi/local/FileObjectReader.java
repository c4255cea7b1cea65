/*
 * Replays every stored data file in a directory through a RecordConsumer and removes files that
 * read through completely. Files are processed in name order; each is read by VersionOneFileReader
 * when its version matches, otherwise by VersionAdapterFileReader. A file that reads through is
 * deleted with its index file, and an IOException leaves it in place. A ConsumeException stores
 * the reported count in the index file that FileLoader.loadStartIndex reads on the next pass.
 */
package com.huawei.bsp.biz.audit.gapi.local;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;

class FileObjectReader {
    private static final OssLog LOG = OssLogFactory.getLogger(FileObjectReader.class);

    private final File baseDir;
    private final VersionOneFileReader versionOneFileReader = new VersionOneFileReader();
    private final VersionAdapterFileReader versionAdpaterFileReader = new VersionAdapterFileReader();

    FileObjectReader(File baseDir) {
        this.baseDir = baseDir;
    }

    void readRecords(RecordConsumer consumer) {
        Collection<File> files = Utils.listDataFiles(baseDir);
        List<String> allFileName = files.stream().map(File::getName).sorted().collect(Collectors.toList());
        for (String fileName : allFileName) {
            File file = FileUtils.getFile(baseDir, fileName);
            // Unreadable files are skipped and left for a later pass.
            if (!file.canRead()) {
                LOG.warn("file can not be read:{}", file);
                continue;
            }
            try (FileInputStream inputStream = FileUtils.openInputStream(file)) {
                if (versionOneFileReader.isVersionCompatible(inputStream)) {
                    versionOneFileReader.loadRecord(inputStream, file.length(), file, consumer);
                } else {
                    versionAdpaterFileReader.loadRecord(inputStream, file, consumer);
                }
                // remove data file and index file once all records are consumed
                FileUtils.deleteQuietly(file);
                FileUtils.deleteQuietly(Utils.getIndexFile(file));
            } catch (IOException e) {
                LOG.error("read file failed", e);
            } catch (ConsumeException e) {
                LOG.warn("write back consumeCount to index file.");
                writeBackCountToIndexFile(Utils.getIndexFile(file), e.consumeCount);
            }
        }
    }


    static class ConsumeException extends RuntimeException {
        /**
         * Count of records accepted before the failure, written to the index file.
         */
        int consumeCount;

        ConsumeException(String message, int consumedCount) {
            super(message);
            consumeCount = consumedCount;

        }
    }

    interface RecordConsumer {
        void consume(List<String> records)throws ConsumeException;
    }

    private void writeBackCountToIndexFile(File file, int consumeCount) {
        // Replaces any previous index content with the new count; a write failure is only logged.
        try (FileOutputStream outputStream = FileUtils.openOutputStream(file)) {
            outputStream.write(Utils.intToByteArray(consumeCount));
        } catch (IOException e) {
            LOG.error("write back consume count failed.", e);
        }
    }
}
