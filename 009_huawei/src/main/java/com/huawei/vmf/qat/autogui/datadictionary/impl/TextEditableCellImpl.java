/*
 * Renders an editable text cell of a tree table in two text forms: a cell element string built by
 * concatenation, and a script object literal. Backslashes and double quotes are escaped only in
 * the script form. The enabled flag is true unless the three-argument constructor sets it. It
 * feeds the element's enabled attribute and, together with isEnabled(), the script's editable
 * field.
 */
package com.huawei.vmf.qat.autogui.datadictionary.impl;

/**
 * 可编辑文本域，点击单元格后可编辑，可复制
 * 
 */
public class TextEditableCellImpl extends AbstractTreeTableCellImpl {

    private boolean enabled = true;

    public TextEditableCellImpl(String columnID) {
        super(columnID);
    }

    public TextEditableCellImpl(String columnID, String value) {
        super(columnID, value);
    }

    /**
     * @param columnID
     *            列id
     * @param value
     *            需要显示的内容
     * @param enabled
     *            是否可以编辑
     */
    public TextEditableCellImpl(String columnID, String value, boolean enabled) {
        super(columnID, value);
        this.enabled = enabled;
    }

    public String getTableCellData() {

        // Value and tooltip go in as returned; a null would appear as the text "null".
        String sb = "        <cell column-id=\"";

        sb += getColumnID();
        sb += "\"";

        sb += " type=\"text_editable\"";

        if (enabled) {
            sb += " enabled=\"true\"";
        }
        else {
            sb += " enabled=\"false\"";
        }

        sb += " value=\"";
        sb += getValue();
        sb += "\"";

        sb += " tooltip=\"";
        sb += getTooltip();
        sb += "\"";

        sb += "/>";

        return sb;

    }

    @Override
    protected String getCellScriptExcludeColID() {
        return getScript();
    }

    @Override
    protected String getPreCellScript() {

        StringBuilder sb = new StringBuilder();

        // Prefixes the column id and a colon, so column "name" gives name:{type:jse.TEXT_EDITABLE,
        // ...}.
        sb.append(getColumnID()).append(":").append(getScript());

        return sb.toString();

    }

    private String getScript() {

        StringBuilder sb = new StringBuilder();

        sb.append("{type:jse.TEXT_EDITABLE, value:\"");
        // Backslashes are doubled before quotes are escaped, so a"b becomes a\"b rather than
        // a\\"b; getValue() must not be null here.
        sb.append(getValue().replaceAll("\\\\", "\\\\\\\\").replaceAll("[\"]", "\\\\\""));
        sb.append("\"");
        if (null != getDisplayValue()) {
            sb.append(", ").append("disPlayValue:").append("\"")
                    .append(getDisplayValue().replaceAll("\\\\", "\\\\\\\\").replaceAll("[\"]", "\\\\\"")).append("\"");
            // realValue is written only when displayValue is also present; on its own it is
            // dropped.
            if (null != getRealValue()) {
                sb.append(", ").append("realValue:").append("\"")
                        .append(getRealValue().replaceAll("\\\\", "\\\\\\\\").replaceAll("[\"]", "\\\\\"")).append("\"");
            }
        }
        sb.append(", editable:");
        // The cell is editable only when both the inherited isEnabled() and this cell's own flag
        // are true.
        sb.append(isEnabled() && enabled);
        sb.append(", tooltip:\"\"");

        return sb.toString();
    }

}
