package com.huawei.nglct.otdr.appletgraph.core.util.table;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * The plain text renderer of the graph's tables.
 */
public class TENormalCellRenderer extends DefaultTableCellRenderer
{
    /**
     * Fixed, so serialized renderers stay readable as the class changes.
     */
    private static final long serialVersionUID = 1L;
}
