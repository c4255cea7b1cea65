/*
 * Renders a cell that jumps to another screen as a custom renderer call. Its first argument is a
 * single-quoted string that packs the function name, tab ID, column ID and value as escaped
 * double-quoted items. The second argument is the value as an ordinary string literal. The
 * editable flag follows isEnabled, and display and real values are appended when present.
 */
package com.huawei.vmf.qat.autogui.datadictionary.impl;

public class SkipCellImpl extends AbstractTreeTableCellImpl {



    private static final String TEXT_LEFT = "{type:jse.USER_DEFINED, renderer:new vmt.extend.table_prototype.TableCell_Skip(";

    private static final String TEXT_RIGHT_ENABLED = "), editable:true";

    private static final String TEXT_RIGHT_DISABLED = "), editable:false";



    private String functionName;

    private String tabId;



    public SkipCellImpl(String columnID) {
        super(columnID);
    }

    /**
     * 跳转界面的单元格
     * 
     * @param columnID
     * @param value
     */

    public SkipCellImpl(String columnID, String value, String functionName, String tabId) {
        super(columnID, value);
        this.functionName = functionName;
        this.tabId = tabId;
    }



    public String getTableCellData() {
        return null;
    }

    @Override
    public String getValue() {
        return super.getValue();
    }

    @Override
    protected String getCellScriptExcludeColID() {
        return getScript();
    }

    @Override
    protected String getPreCellScript() {

        StringBuilder sb = new StringBuilder();

        sb.append(getColumnID()).append(":").append(getScript());

        return sb.toString();

    }



    private String getScript() {

        StringBuilder sb = new StringBuilder();

        // For function f, tab t, column c and value v this writes '\"f\", \"t\", \"c\",
        // \"v\"',"v". The \" sequences inside the single quotes become plain quotes once that
        // string is read.
        sb.append(TEXT_LEFT).append("'\\\"").append(functionName).append("\\\", ").append("\\\"").append(tabId).append("\\\", ").append("\\\"")
                .append(getColumnID()).append("\\\", ").append("\\\"");

        // A null value leaves the fourth packed item empty and makes the second argument "".
        if (null == getValue()) {
            sb.append("\\\"',");
        }
        else {
            sb.append(escapeQuotedArgument(getValue())).append("\\\"',");
        }

        if (null == getValue()) {
            sb.append("\"\"");
        }
        else {
            sb.append("\"").append(getValue().replaceAll("\\\\", "\\\\\\\\").replaceAll("[\"]", "\\\\\"")).append("\"");
        }

        if (isEnabled()) {
            sb.append(TEXT_RIGHT_ENABLED);
        }
        else {
            sb.append(TEXT_RIGHT_DISABLED);
        }

        // realValue is written only when a display value is also present, so a real value on its
        // own is dropped.
        if (null != getDisplayValue()) {
            sb.append(", ").append("disPlayValue:").append("\"")
                    .append(getDisplayValue().replaceAll("\\\\", "\\\\\\\\").replaceAll("[\"]", "\\\\\"")).append("\"");
            if (null != getRealValue()) {
                sb.append(", ").append("realValue:").append("\"")
                        .append(getRealValue().replaceAll("\\\\", "\\\\\\\\").replaceAll("[\"]", "\\\\\"")).append("\"");
            }
        }
        return sb.toString();
    }

    /**
     * Escapes twice because the value sits inside a double-quoted item within a single-quoted
     * string. The first pass escapes backslashes and quotes, and the second doubles every
     * backslash again and escapes single quotes. Example: a"b becomes a\"b, then a\\"b.
     */
    private static String escapeQuotedArgument(String value) {
        String inner = value.replaceAll("\\\\", "\\\\\\\\").replaceAll("[\"]", "\\\\\"");
        return inner.replaceAll("\\\\", "\\\\\\\\").replaceAll("[']", "\\\\'");
    }



}
