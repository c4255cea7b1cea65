/*
 * Renders a cell with a text box and a check box as a custom renderer call that takes the onclick
 * script and the escaped value, and adds editable:false for disabled cells. Only getPreCellScript
 * builds this script, always with the column ID and a colon in front.
 */
package com.huawei.vmf.qat.autogui.datadictionary.impl;

public class TextCheckBoxCellImpl extends AbstractTreeTableCellImpl {

    /**
     * Inserted unquoted as the renderer's first argument, and only the three-argument constructor
     * sets it.
     */
    private String onclick;

    private static final String TEXT_LEFT = "{type:jse.USER_DEFINED, renderer:new vmt.extend.table_prototype.TableCell_TextCheckbox(";

    public TextCheckBoxCellImpl(String columnID) {
        super(columnID);
    }

    /**
     * 文本框按钮单元格，包含一个文本框和一个复选框
     * 
     * @param columnID
     * @param value
     */
    public TextCheckBoxCellImpl(String columnID, String value) {
        super(columnID, value);
    }

    /**
     * 文本框按钮单元格，包含一个文本框和一个复选框
     * 
     * @param columnID
     * @param value
     * @param onClickFunc
     */
    public TextCheckBoxCellImpl(String columnID, String value, String onClickFunc) {
        super(columnID, value);
        this.onclick = onClickFunc;
    }

    @Override
    protected String getCellScriptExcludeColID() {
        return null;
    }

    @Override
    protected String getPreCellScript() {
        StringBuilder sb = new StringBuilder();

        sb.append(getColumnID()).append(":").append(getScript());

        return sb.toString();

    }

    private String getScript() {

        StringBuilder sb = new StringBuilder();

        sb.append(TEXT_LEFT).append(onclick).append(", ");

        // A null value becomes "". Otherwise backslashes are doubled and then quotes escaped, so
        // a"b becomes "a\"b".
        if (null == getValue()) {
            sb.append("\"\"");
        }
        else {
            String value = getValue().replaceAll("\\\\", "\\\\\\\\").replaceAll("[\"]", "\\\\\"");
            sb.append("\"").append(value).append("\"");
        }

        sb.append(")");

        if (!isEnabled()) {
            sb.append(", editable:false");
        }

        return sb.toString();
    }

}
