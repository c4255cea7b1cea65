/*
 * Writes one property-table item as an XML line indented by four spaces, with the id from getId,
 * the name given to the constructor, the value field and a fixed enabled="false". The value field
 * starts as an empty string.
 */
package com.huawei.vmf.qat.autogui.datadictionary.impl;

/**
 * 属性表格的单元项
 * 
 */
public class PropertyTableDataItemImpl extends AbstractDataItemImpl {

    private String name;

    private String value = "";

    public PropertyTableDataItemImpl(String id, String name) {
        super(id);
        this.name = name;
    }

    /**
     * @return <item id="2215791" name="user-description" value="" enabled="false"/>
     */
    @Override
    public String getDataSegment() {

        String sb = "    <item id=\"";

        sb += getId();
        sb += "\"";

        sb += " name=\"";
        sb += name;
        sb += "\"";

        sb += " value=\"";
        sb += value;
        sb += "\"";

        sb += " enabled=\"false\"";

        sb += "/>";

        return sb;

    }

}
