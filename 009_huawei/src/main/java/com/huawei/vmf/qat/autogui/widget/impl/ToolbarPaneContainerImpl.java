/*
 * Produces the attribute string for a toolbar pane container, which carries only its id and the
 * ToolbarPane class.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

public class ToolbarPaneContainerImpl extends AbstractContainerImpl {

    public ToolbarPaneContainerImpl(String id) {
        super(id);
    }

    @Override
    protected String getNormalXUISegment() {
        String ret = " id=\"" + id + "\"" + " class=\"ToolbarPane\"";
        return ret;
    }
}
