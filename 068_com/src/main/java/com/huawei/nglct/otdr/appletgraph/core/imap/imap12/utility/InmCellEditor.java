package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import javax.swing.AbstractCellEditor;

/**
 * Base of the graph's table cell editors: the listener handling of a cell editor; subclasses give
 * the editing component and the value.
 */
public abstract class InmCellEditor extends AbstractCellEditor
{
    /**
     * Fixed, so serialized editors stay readable as the class changes.
     */
    private static final long serialVersionUID = 1L;
}
