/*
 * Checks whether an audit file stream carries the "@1.0" version marker and, for such files, hands
 * the stream to FileLoader, which passes its records to the given consumer.
 */
package com.huawei.bsp.biz.audit.gapi.local;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

class VersionOneFileReader {
    private static final byte[] SUPPORT_VERSION = "@1.0".getBytes(StandardCharsets.UTF_8);

    boolean isVersionCompatible(FileInputStream inputStream)  {
        byte[] version = FileLoader.readVersion(inputStream);
        return Arrays.equals(SUPPORT_VERSION, version);
    }

    void loadRecord(FileInputStream inputStream, long fileLength, File file, FileObjectReader.RecordConsumer consumer) throws IOException {
        // The length passed excludes the marker's bytes, so only the content after the version
        // marker is counted.
        FileLoader.readForConsume(inputStream, fileLength - SUPPORT_VERSION.length, file, consumer);
    }
}
