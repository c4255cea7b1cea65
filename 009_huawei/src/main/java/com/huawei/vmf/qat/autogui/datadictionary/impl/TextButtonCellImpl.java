/*
 * Renders a text-box-with-button cell as a custom renderer call that takes the onclick script and
 * the value. Here the getValue override turns the value into a ready script expression: a quoted
 * literal, or an i18n lookup when isChoice is set. getScript appends that expression without
 * quoting it again.
 */
package com.huawei.vmf.qat.autogui.datadictionary.impl;

import com.huawei.vmf.qat.common.CommonUtil;

public class TextButtonCellImpl extends AbstractTreeTableCellImpl {

    /**
     * When true, the value is treated as a key and looked up through jse.getI18nValue instead of
     * being shown literally.
     */
    private boolean isChoice;

    private String onclick;

    private String btnText;

    private static final String TEXT_LEFT = "{type:jse.USER_DEFINED, renderer:new vmt.extend.table_prototype.TableCell_TextBtn(";

    public TextButtonCellImpl(String columnID) {
        super(columnID);
    }

    /**
     * 文本框按钮单元格，包含一个文本框和一个弹出按钮。
     * 
     * @param columnID
     * @param isChoice
     * @param onclick
     */
    public TextButtonCellImpl(String columnID, boolean isChoice, String onclick) {
        super(columnID);
        this.isChoice = isChoice;
        this.onclick = onclick;
    }

    /**
     * 文本框按钮单元格，包含一个文本框和一个弹出按钮。
     * 
     * @param columnID
     * @param isChoice
     * @param onclick
     * @param value
     */
    public TextButtonCellImpl(String columnID, boolean isChoice, String onclick, String value) {

        super(columnID, value);

        this.isChoice = isChoice;

        this.onclick = onclick;

    }

    public String getTableCellData() {
        return null;
    }

    /**
     * This override replaces the base getter, so every getValue call on this object, including
     * calls from inherited code, gets the script expression rather than the raw text.
     */
    @Override
    public String getValue() {

        String originalValue = super.getValue();

        // Values that CommonUtil.isEmpty reports as empty become the literal "" in both modes.
        if (CommonUtil.isEmpty(originalValue)) {
            return "\"\"";
        }

        if (isChoice) {

            originalValue = originalValue.replaceAll("\\\\", "\\\\\\\\").replaceAll("[\"]", "\\\\\"");

            // Example: directory d, type name T and value On give jse.getI18nValue("d",
            // "/T/On_d"). getDirectory and getTypeName come from the base class.
            originalValue = "jse.getI18nValue(\"" + getDirectory() + "\", \"" + "/" + getTypeName() + "/" + originalValue
                    + "_d\")";

        }
        else {

            originalValue = originalValue.replaceAll("\\\\", "\\\\\\\\");

            originalValue = originalValue.replaceAll("[\"]", "\\\\\"");

            originalValue = "\"" + originalValue + "\"";
        }

        return originalValue;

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

        sb.append(TEXT_LEFT);

        sb.append(onclick);

        // getValue already returns a quoted literal or a function call, so wrapping it here again
        // would double the quotes.
        sb.append(", ").append(getValue()).append(")");

        if (null != getDisplayValue()) {
            sb.append(", ").append("disPlayValue:").append("\"")
                    .append(getDisplayValue().replaceAll("\\\\", "\\\\\\\\").replaceAll("[\"]", "\\\\\"")).append("\"");
            if (null != getRealValue()) {
                sb.append(", ").append("realValue:").append("\"")
                        .append(getRealValue().replaceAll("\\\\", "\\\\\\\\").replaceAll("[\"]", "\\\\\"")).append("\"");
            }
        }

        if (!isEnabled()) {
            sb.append(", editable:false");
        }

        return sb.toString();
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getOnclick() {
        return onclick;
    }

    public void setOnclick(String onclick) {
        this.onclick = onclick;
    }

}
