/*
 * Holds fixed resource names for the tree view: two relative paths to .ini resource files and a
 * set of bare .gif image file names.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.tree;

import java.io.File;

public class objectSelect_Res {
    /**
     * The path is joined with File.separator, giving te/base/resources/stringresource.ini on Unix
     * and the same with backslashes on Windows; it stays relative, so it is resolved against the
     * process's working directory.
     */
    public static final String SOURCE_STRING_FILE = "te" + File.separator + "base" + File.separator + "resources"
            + File.separator + "stringresource.ini";

    public static final String SOURCE_IMAGE_FILE = "te" + File.separator + "base" + File.separator + "resources"
            + File.separator + "imageresource.ini";

    /**
     * The icon and image entries below are bare file names with no directory part.
     */
    public static final String REFRESH_ICON_FILE = "refresh.gif";

    public static final String EXPANDALL_ICON_FILE = "expandallnode.gif";

    public static final String SHRINKALL_ICON_FILE = "shrinkallnode.gif";

    public static final String SEARCHNE_ICON_FILE = "searchne.gif";

    public static final String DIRECTORY_ICON_FILE = "Directory.gif";

    public static final String TREEOPEN_ICON_FILE = "TreeOpen.gif";

    public static final String OPEN_ICON_FILE = "open.gif";

    public static final String ADD_ICON_FILE = "add.gif";

    public static final String MINU_ICON_FILE = "minu.gif";

    public static final String FILE_OPEN_IMAGE = "leafsel.gif";

    public static final String FILE_CLOSE_IMAGE = "root.gif";

}
