/*
 * Supplies the layout attributes of a child inside a toolbar pane. Only values that differ from
 * their defaults are written, and the string is empty when both defaults apply.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

import com.huawei.vmf.qat.autogui.widget.ContainerLayoutData;

import java.nio.charset.StandardCharsets;

public class ToolbarPaneLayoutDataImpl implements ContainerLayoutData {

    public ToolbarPaneLayoutDataImpl() {        
    }

    public ToolbarPaneLayoutDataImpl(boolean packStart, int width) {
        this.packStart = packStart;
        this.width = width;
    }

    // default value true
    private boolean packStart = true;

    /**
     * Zero means no width attribute is written.
     */
    private int width = 0; // auto width with content

    @Override
    public String getLayoutData() {
        String ret = "";
        // Pack-start is written only when false, since true is the default.
        if (!packStart) {
            ret += (" pack-start=\"" + packStart + "\"");
        }
        if (0 != width) {
            ret += (" width=\"" + width + "\"");
        }
		if (0 == ret.getBytes(StandardCharsets.UTF_8).length) {
			return "";
		}
        // Example: (false, 120) gives ' pack-start="false" width="120"'; (true, 0) gives "".
        return ret;
    }

}
