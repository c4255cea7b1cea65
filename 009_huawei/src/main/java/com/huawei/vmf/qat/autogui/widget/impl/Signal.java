/*
 * Holds a signal name and handler and renders them as one indented self-closing signal element,
 * e.g. '    <signal name="click" handler="onClick"/>'.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

public class Signal {
    private String handler = null;
    
    private String name = null;
    
    public Signal(String name, String handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getXUISegment() {
        String ret = "    " + "<signal name=\"" + name + "\"" + " handler=\"" + handler + "\"" + "/>";
        return ret;
    }
}
