/*
 * Lists the file types the security code knows, each pairing an extension-like name with a numeric
 * code, and converts between the two by scanning values(). A lookup that finds nothing falls back
 * to None, to None's code, or to null, depending on the method.
 */
package com.huawei.nglct.security;

public enum TEFileTypes {
    None("", 0),
    TEXT(".txt", 1),
    XLM(".xml", 2),
    XLS(".xls", 3),
    CRT(".crt", 4),
    KEY(".key", 5),
    GZ(".gz", 6),
    ZIP(".zip", 7),
    ZIP7Z("7z", 8),
    SOR(".sor", 9);

    private String name; // 成员变量
    private int    value;

    private TEFileTypes(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public static TEFileTypes getFileType(int value) {
        for (TEFileTypes fileType : TEFileTypes.values()) {
            if (fileType.getValue() == value) {
                return fileType;
            }
        }

        // An unknown code maps to None, so getFileType(42) returns None rather than null.
        return None;
    }

    public static String getName(int value) {
        for (TEFileTypes fileType : TEFileTypes.values()) {
            if (fileType.getValue() == value) {
                return fileType.name;
            }
        }
        // Unlike getFileType, an unknown code here gives null.
        return null;
    }

    public static int getValue(String name) {
        for (TEFileTypes fileType : TEFileTypes.values()) {
            // The match ignores case, so ".ZIP" gives 7; a null or unmatched name falls through to
            // None's 0.
            if (fileType.getName().equalsIgnoreCase(name)) {
                return fileType.value;
            }
        }

        return TEFileTypes.None.value;
    }

    public String getName() {
        return name;
    }

    /**
     * The setters change the shared enum constant itself, so later lookups match the new name or
     * value.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
