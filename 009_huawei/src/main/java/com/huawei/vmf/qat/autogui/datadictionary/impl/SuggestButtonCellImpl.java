/*
 * Renders a suggest cell, a text box with a drop-down button, as a custom renderer call. The
 * arguments are the raw onclick and onfilter scripts, the escaped value and, optionally,
 * oncloseup. The editable flag follows isEnabled, and display and real values come after it.
 * getPreCellScript prefixes the column ID and getCellScriptExcludeColID does not.
 */
package com.huawei.vmf.qat.autogui.datadictionary.impl;

public class SuggestButtonCellImpl extends AbstractTreeTableCellImpl {

    private String btnText;

    /**
     * onclick and onfilter go into the renderer call unquoted, so each must be a script
     * expression. The one-argument constructor leaves both null.
     */
    private String onclick;

    private String onfilter;

    /**
     * Set only by the five-argument constructor. When it is null or empty the renderer receives
     * three arguments, and otherwise four.
     */
    private String oncloseup;

    private String onvaluechanged;

    private static final String TEXT_LEFT = "{type:jse.USER_DEFINED, renderer:new vmt.extend.table_prototype.TableCell_SuggestBtn(";

    private static final String TEXT_RIGHT_ENABLED = "), editable:true";

    private static final String TEXT_RIGHT_DISABLED = "), editable:false";

    public SuggestButtonCellImpl(String columnID) {
        super(columnID);
    }

    public SuggestButtonCellImpl(String columnID, String onclick, String onfilter) {
        super(columnID);
        this.onclick = onclick;
        this.onfilter = onfilter;
    }

    /**
     * 下拉树按钮单元格，包含一个文本框和一个点击弹出按钮。
     * 
     * @param columnID
     * @param value
     * @param onclick
     */
    public SuggestButtonCellImpl(String columnID, String value, String onclick, String onfilter) {
        super(columnID, value);
        this.onclick = onclick;
        this.onfilter = onfilter;
    }

    /**
     * 下拉树按钮单元格，包含一个文本框和一个点击弹出按钮。
     * 
     * @param columnID
     * @param value
     * @param onclick
     * @param oncloseup
     */
    public SuggestButtonCellImpl(String columnID, String value, String onclick, String onfilter, String oncloseup) {
        // Reuses the four-argument constructor for the value and the two handlers, then adds the
        // close-up handler.
        this(columnID, value, onclick, onfilter);
        this.oncloseup = oncloseup;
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

        // For an enabled cell with onclick f, onfilter g, value a"b and no close-up handler, the
        // result is ...TableCell_SuggestBtn(f, g, "a\"b"), editable:true.
        sb.append(TEXT_LEFT).append(onclick).append(", ").append(onfilter).append(", ");

        if (null == getValue()) {
            sb.append("\"\"");
        }
        else {
            sb.append("\"").append(getValue().replaceAll("\\\\", "\\\\\\\\").replaceAll("[\"]", "\\\\\"")).append("\"");
        }
        
        // An empty string is treated like null, so neither the trailing comma nor the argument is
        // written.
        if(null != oncloseup && !"".equals(oncloseup)) {
            sb.append(", ").append(oncloseup);
        }

        if (isEnabled()) {
            sb.append(TEXT_RIGHT_ENABLED);
        }
        else {
            sb.append(TEXT_RIGHT_DISABLED);
        }

        // realValue is emitted only inside this branch, so it needs a display value beside it.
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

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getOnvaluechanged() {
        return onvaluechanged;
    }

    public void setOnvaluechanged(String onvaluechanged) {
        this.onvaluechanged = onvaluechanged;
    }

}
