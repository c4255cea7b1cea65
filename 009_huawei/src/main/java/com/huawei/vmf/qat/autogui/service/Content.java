package com.huawei.vmf.qat.autogui.service;

/**
 * Content class: the value kept for one attribute of a template instance.
 *
 */
public class Content {
    /**
     * XPath of the attribute.
     */
    private String xpath;
    /**
     * "true" when the attribute is selected.
     */
    private String selected;
    /**
     * value.
     */
    private String value;

    /**
     * @return the xpath
     */
    public String getXpath() {
        return xpath;
    }

    /**
     * @return the selected
     */
    public String getSelected() {
        // The flag is text. Nothing here checks whether it is "true" or some other value.
        return selected;
    }

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * @param xpath the xpath to set
     */
    public void setXpath(String xpath) {
        this.xpath = xpath;
    }

    /**
     * @param selected the selected to set
     */
    public void setSelected(String selected) {
        this.selected = selected;
    }

    /**
     * @param value the value to set
     */
    public void setValue(String value) {
        // Nothing is checked or trimmed; null is stored as given.
        this.value = value;
    }

}
