/*
 * A toolbar button built from an icon that also carries a string parameter, which stays null until
 * setMethodParam is called.
 */
package com.huawei.nglct.otdr.appletgraph.component.toolbar;

import javax.swing.Icon;
import javax.swing.JButton;

public class TEOTDRGraphToolbarButton extends JButton {
    private String methodParam = null;

    public TEOTDRGraphToolbarButton(Icon icon) {
        super(icon);
    }

    public String getMethodParam() {
        return methodParam;
    }

    public final void setMethodParam(String methodParam) {
        this.methodParam = methodParam;
    }
}
