package com.huawei.uflight.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Hashtable;

import org.slf4j.LoggerFactory;

/**
 * Class ProfileFactory which as a factory can get a profile object. Created objects
 * are cached by file name and reused.
 */
final class ProfileFactory {
    /**
     * Table that used to contain created file content object.
     */
    private static Hashtable<String,FileDescObject> fileTable = new Hashtable<String, FileDescObject>();

    /**
     * private constructor to prevent instantiation.
     */
    private ProfileFactory() {}

    /**
     * Get a file description object by given url.
     * @param url File path that used to create the profile object
     * @return  File description object associated with the specified file. Return null if can not create object
     */
    static synchronized FileDescObject getFileDescObject(URL url) {
        String fileName = url.getFile();

        FileDescObject fileObject = fileTable.get(fileName);
        if (null != fileObject){
            return fileObject;
        }

        fileObject = new FileDescObject();

        InputStream in = null;
        try {
            in = url.openStream();
        } catch (IOException e) {
            LoggerFactory.getLogger(ProfileFactory.class).error("Open Stream Error!" + fileName);
        }

        if (!fileObject.initialize(in)) {
            return null;
        } else {
            fileTable.put(fileName, fileObject);
            return fileObject;
        }
    }
}
