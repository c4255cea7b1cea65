/*
 * Hands out one resource accessor per resource file name, cached in a static table, and looks up
 * strings and icons in that file through InmResourceManager. A string lookup falls back to the key
 * itself when nothing is found. An icon lookup falls back to null. Exceptions are logged rather
 * than thrown.
 */
package com.huawei.nglct.otdr.appletgraph.common;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmResourceManager;

import java.util.Hashtable;

import javax.swing.Icon;

public class TEResourceUtil {
    private static Hashtable<String, TEResourceUtil> fileList = new Hashtable<String, TEResourceUtil>();

    private String currentFileName = null;

    private TEResourceUtil(String fileName) {
        currentFileName = fileName;
    }

    /**
     * Repeated calls with the same name return the same instance; Hashtable rejects null keys, so
     * a null fileName throws NullPointerException.
     */
    public static TEResourceUtil getInstance(String fileName) {
        TEResourceUtil instance = null;

        if (!fileList.containsKey(fileName)) {
            instance = new TEResourceUtil(fileName);
            fileList.put(fileName, instance);
        } else {
            instance = fileList.get(fileName);
        }
        return instance;
    }

    /**
     * A null lookup result returns the key, so a missing key titleText yields the string
     * titleText; if the lookup throws, value still holds the key, so the key is returned then as
     * well.
     */
    public String getString(String key) {
        String value = key;
        try {
            value = InmResourceManager.getString(currentFileName, key);
            if (value != null) {
                return value;
            }
            return key;
        } catch (Exception exp) {
            TEAppletLogMgr.error("TEResourceUtil.getString() fail!", exp);
            return value;
        }
    }

    public Icon getIcon(String imageKeyName) {
        Icon icon = null;
        try {
            icon = InmResourceManager.getIcon(currentFileName, imageKeyName);
        } catch (Exception ex) {
            TEAppletLogMgr.error("TEResourceUtil.getIcon() fail!", ex);
        }
        return icon;
    }
}
