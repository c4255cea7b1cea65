/*
 * Renders a plain text cell in one of three forms chosen by getScript. A null value gives a bare
 * text type, a set directory gives an i18n lookup, and otherwise the value is written as an
 * escaped string literal with optional display and real values. A background color can follow any
 * of the three forms.
 */
package com.huawei.vmf.qat.autogui.datadictionary.impl;

public class TextCellImpl extends AbstractTreeTableCellImpl {

    private String colorValue = null;

    /**
     * Set only by the four-argument constructor. When it is non-null, the value is used as the
     * lookup key instead of being shown as text.
     */
    private String directory = null;

    public TextCellImpl(String columnID) {
        super(columnID);
    }

    /**
     * 文本单元格
     * 
     * @param columnID
     * @param value
     * @param colorValue
     */
    public TextCellImpl(String columnID, String directory, String value, String colorValue) {
        super(columnID, value);
        this.colorValue = colorValue;
        this.directory = directory;
    }

    public String getTableCellData() {
        return null;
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

        if (null == getValue()) {
            sb.append("{type:jse.TEXT}");
        }
        else if (null != directory) {
            // Example: directory d and value a"b give value:jse.getI18nValue("d", "a\"b"). Display
            // and real values are not written in this branch.
            sb.append("{type:jse.TEXT, value:").append("jse.getI18nValue(\"").append(directory).append("\", \"")
                    .append(getValue().replaceAll("\\\\", "\\\\\\\\").replaceAll("[\"]", "\\\\\"")).append("\")");
        }
        else {
            sb.append("{type:jse.TEXT, value:\"").append(getValue().replaceAll("\\\\", "\\\\\\\\").replaceAll("[\"]", "\\\\\""))
                    .append("\"");
            if (null != getDisplayValue()) {
                sb.append(", ").append("disPlayValue:").append("\"")
                        .append(getDisplayValue().replaceAll("\\\\", "\\\\\\\\").replaceAll("[\"]", "\\\\\"")).append("\"");
                if (null != getRealValue()) {
                    sb.append(", ").append("realValue:").append("\"")
                            .append(getRealValue().replaceAll("\\\\", "\\\\\\\\").replaceAll("[\"]", "\\\\\"")).append("\"");
                }
            }
        }

        // The color is written as given inside quotes, after whichever branch ran, for example
        // backgroundColor:"#ff0000".
        if (null != colorValue) {
            sb.append(", backgroundColor:\"").append(colorValue).append("\"");
        }

        return sb.toString();
    }

}
