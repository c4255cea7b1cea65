/*
 * Builds the attribute string for a label element from an id, display text, tooltip and enabled
 * flag fixed at construction. getNormalXUISegment emits the attributes in a fixed order, each
 * preceded by a space.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

public class LabelComponentImpl extends AbstractComponentImpl {

    private boolean enabled = true;
    
    private String text = null;
    
    private String tooltip = null;
    
    /**
     * Text and tooltip start as empty strings here, so the output shows text="" and tooltip=""
     * rather than the word null.
     */
    public LabelComponentImpl(String id) {        
        super(id);
        this.text = "";
        this.tooltip = "";
    }

    public LabelComponentImpl(String id, String text) {
        super(id);
        this.text = text;
        this.tooltip = "";
    }

    public LabelComponentImpl(String id, String text, String tooltip) {
        super(id);
        this.text = text;
        this.tooltip = tooltip;
    }

    public LabelComponentImpl(String id, String text, String tooltip, boolean enabled) {
        super(id);
        this.text = text;
        this.tooltip = tooltip;
        this.enabled = enabled;
    }

    @Override
    public String getNormalXUISegment() {
        String ret = " id=\"" + id + "\"" + " class=\"Label\"";
        // Enabled is the default, so the attribute is written only for a disabled label.
        if (!enabled) {
            ret += " enabled=\"false\"";
        }
        ret += " text=\"";
        ret += text;
        ret += "\"";
        ret += " tooltip=\"";
        ret += tooltip;
        ret += "\"";

        // Example: id "l1" and text "Name" give ' id="l1" class="Label" text="Name" tooltip=""'.
        return ret;
    }

}
