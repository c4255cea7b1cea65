/*
 * Tracks which zip archive holds each named entry of a full sync package and lets callers iterate
 * over those entries as RPC replies. Entries are appended as (entry name, zip path) pairs, and a
 * size can be kept in a separate list. The iterator walks the pairs in insertion order. Each next
 * call checks the archive path, size and suffix, opens the archive, validates the entry name,
 * reads the entry text in its charset and wraps it in a FullSyncRpcReply. A read failure gives a
 * null element instead of an exception, and remove deletes the pair from the shared list.
 */
package com.huawei.vmf.adapter.framework.syncdata;

import com.huawei.vmf.adapter.common.utilty.FileUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.VMFAssertNull;
import com.huawei.vmf.adapter.framework.syncdata.impl.FullSyncRpcReply;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.util.VmfFileUtil;
import com.huawei.vmf.netconf.common.service.IRpcReply;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 根据同步压缩包内的文件名称同步zip文件信息
 */
public class FullSyncFileInfo implements Iterable<IRpcReply> {
    private final static Logger LOGGER = LoggerFactory.getLogger(FullSyncFileInfo.class);

    /**
     * Ordered (entry name, zip file path) pairs. Duplicates are allowed, and the iterator reads
     * this list by index.
     */
    private List<Pair<String, String>> zipEntryFileInfos = new ArrayList<Pair<String, String>>();

    /**
     * Only the three-argument add records sizes, so this list can be shorter than
     * zipEntryFileInfos and is not indexed in step with it.
     */
    private List<Pair<String, Long>> zipEntryFileSizeInfos = new ArrayList<Pair<String, Long>>();

    /**
     * 通过zip内部的文件名称，增加zip压缩包内部文件的信息
     * 
     * @param zipEntryFileName 包内文件名称
     * @param zipFilePath 压缩包文件路径
     */
    public void addZipEntryFileInfo(String zipEntryFileName, String zipFilePath) {
        zipEntryFileInfos.add(new Pair<String, String>(zipEntryFileName, zipFilePath));
    }

    /**
     * 通过zip内部的文件名称，增加压缩包内部文件的信息
     * 
     * @param zipEntryFileName 包内文件名称
     * @param zipFilePath 压缩包文件路径
     * @param size 文件长度，单位：字节
     */
    public void addZipEntryFileInfo(String zipEntryFileName, String zipFilePath, long size) {
        zipEntryFileInfos.add(new Pair<String, String>(zipEntryFileName, zipFilePath));
        zipEntryFileSizeInfos.add(new Pair<String, Long>(zipEntryFileName, size));
    }

    /**
     * 根据zip内部文件名称，获取zip压缩包的路径
     * 
     * @param zipEntryFileName 包内文件名称
     * @return 压缩包文件路径
     */
    public String getZipEntryFileInfoByKey(String zipEntryFileName) {
        if (StringUtils.isEmpty(zipEntryFileName)) {
            return null;
        }

        // Linear scan that returns the first matching pair, so when a name was added twice, only
        // the earliest path is returned.
        for (Pair<String, String> pair : zipEntryFileInfos) {
            if (zipEntryFileName.equals(pair.getKey())) {
                return pair.getValue();
            }
        }

        return null;
    }

    /**
     * clear zip file information
     */
    public void clear() {
        // Clears only the name/path pairs; recorded sizes stay in zipEntryFileSizeInfos.
        zipEntryFileInfos.clear();
    }

    /**
     * get decompress file number
     * @return 解压文件的个数
     */
    public int getZipFileNumber() {
        // Counts pairs, duplicates included, not distinct files.
        return zipEntryFileInfos.size();
    }

    @Override
    public Iterator<IRpcReply> iterator() {
        // Each call gives a new iterator at index 0, and all iterators share the same underlying
        // list.
        return new Itr();
    }

    private class Itr implements Iterator<IRpcReply> {
        private static final int DEFAULT_LAST_RET = -1;

        /**
         * Index of element to be returned by subsequent call to next.
         */
        int cursor = 0;

        /**
         * Index of element returned by most recent call to next. Reset to -1 if this element is deleted by
         * a call to remove.
         */
        int lastRet = DEFAULT_LAST_RET;

        @Override
        public boolean hasNext() {
            // Compares with != rather than <, so cursor must never pass the list size. The
            // decrement in remove keeps it in range.
            return cursor != zipEntryFileInfos.size();
        }

        /**
         * Returns null instead of throwing when the entry cannot be read; callers must handle null
         * elements. On failure the cursor still moves past that entry.
         */
        @Override
        public IRpcReply next() {
            Pair<String, String> zipEntryFileInfo = null;
            String zipEntryFileName = null;
            String zipFilePath = null;
            ZipFile zipFile = null;
            InputStream inputStream = null;
            ZipEntry zipEntry = null;

            try {
                // If next is called when hasNext is false, get throws IndexOutOfBoundsException.
                // The catch turns that into a null return, and the cursor does not move because
                // zipEntryFileInfo is still null.
                zipEntryFileInfo = zipEntryFileInfos.get(cursor);
                zipEntryFileName = zipEntryFileInfo.getKey();
                zipFilePath = zipEntryFileInfo.getValue();

                // The path check and the suffix check throw IllegalStateException before the
                // archive is opened, and the catch below turns that into a null element for this
                // entry.
                if (!FileGenerator.isValidedPath(zipFilePath)) {
                    throw new IllegalStateException("the zip file's path is invalided !");
                }

                // zip entry's size limit
                FileGenerator.validateSize(zipFilePath);
                
                if (!VmfFileUtil.checkZipFilesSuffix(zipFilePath)) {
                    throw new IllegalStateException("the zip entry's type is invalided !");
                }
                zipFile = new ZipFile(zipFilePath);
                
                zipEntry = zipFile.getEntry(zipEntryFileName);
                VMFAssertNull.validateNullObject(zipEntry);

                // zip entry name validate check
                FileGenerator.validateFileName(zipEntry.getName(), ".");

                inputStream = zipFile.getInputStream(zipEntry);
                // The charset name is taken from the zip file for this entry and passed to
                // readFile to decode the stream into text.
                String encoding = FileUtil.getCharSetNameFromZipFile(zipFile, zipEntryFileName);
                String content = FileUtil.readFile(inputStream, encoding);
                FullSyncRpcReply reply = new FullSyncRpcReply(content, zipFilePath, zipEntryFileName);
                // The cursor moves after the reply is built; a read error moves it in the catch below.
                lastRet = cursor++;
                return reply;
            } catch (Exception e) {
                LOGGER.error("FULL_SYNC get full sync zip file content error. zipEntryFileName=" + zipEntryFileName
                    + ", zipFilePath=" + CommonUtil.getRelativePath(zipFilePath), e);
                // If the failure came after the pair was fetched, the cursor still advances so the
                // next call moves on. Without this, the same bad entry would be returned as null
                // on every call.
                if (null != zipEntryFileInfo) {
                    lastRet = cursor++;
                }
                return null;
            } finally {
                // Closes on every path, success or failure. The entry stream is closed before the
                // ZipFile that owns it, and close errors are only logged.
                if (null != inputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        LOGGER.error(
                            "FULL_SYNC get full sync zip file content close inputStream error. zipEntryFileName="
                                + zipEntryFileName + ", zipFilePath=" + CommonUtil.getRelativePath(zipFilePath), e);
                    }
                }

                if (null != zipFile) {
                    try {
                        zipFile.close();
                    } catch (IOException e) {
                        LOGGER.error("FULL_SYNC get full sync zip file content close zipFile error. zipEntryFileName="
                            + zipEntryFileName + ", zipFilePath=" + CommonUtil.getRelativePath(zipFilePath), e);
                    }
                }
            }

        }

        @Override
        public void remove() {
            // remove is allowed once per next call, because lastRet is reset to -1 below.
            if (DEFAULT_LAST_RET == lastRet) {
                throw new IllegalStateException();
            }
            // Removes from the shared list, so other iterators and getZipFileNumber see the
            // change.
            zipEntryFileInfos.remove(lastRet);

            // next sets lastRet to cursor - 1, so this moves the cursor back to avoid skipping an
            // element. For example, cursor 3 and lastRet 2 leave cursor 2, which points at what
            // was index 3.
            if (lastRet < cursor) {
                cursor--;
            }
            lastRet = DEFAULT_LAST_RET;
        }

    }

    public List<Pair<String, Long>> getZipEntryFileSizeInfos() {
        // Returns the field reference, not a copy.
        return zipEntryFileSizeInfos;
    }

}
