/*
 * Byte and int constants for the tree code; COMPOSITE_SELECT (2) is what getNodeState returns when
 * child statuses differ.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.tree;

public class TEObjectTreeConstant {
    public static final byte NORMAL = 0;
    public static final byte SINGLE_SELECT = 1;
    public static final byte COMPOSITE_SELECT = 2;
    public static final byte SHRINK = 3;
    public static final int LAYOUT_GENERAL = 0;
    public static final int LAYOUT_SIMPLIFY = 1;
}
