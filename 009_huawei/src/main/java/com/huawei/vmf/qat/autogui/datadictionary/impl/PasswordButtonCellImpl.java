/*
 * Renders a password cell, a text box with a pop-up button, as a custom renderer call whose
 * arguments are the onclick script and the escaped value. getPreCellScript and
 * getCellScriptExcludeColID both use getScript, and the former puts the column ID and a colon in
 * front.
 */
package com.huawei.vmf.qat.autogui.datadictionary.impl;

public class PasswordButtonCellImpl extends AbstractTreeTableCellImpl {

    private String btnText;
    
    /**
     * Inserted into the script unquoted, so it must hold a script expression such as a function
     * name. It stays null unless a constructor passes it.
     */
    private String onclick;
    
    private static final String TEXT_LEFT = "{type:jse.USER_DEFINED, renderer:new vmt.extend.table_prototype.TableCell_PasswordBtn(";

    public PasswordButtonCellImpl(String columnID) {
        super(columnID);
    }
    
    public PasswordButtonCellImpl(String columnID, String onclick) {
        super(columnID);
        this.onclick = onclick;
    }
    
    /**
     * 密码按钮单元格，包含一个文本框和一个弹出按钮。
     * 
     * @param columnID
     * @param value
     * @param onclick
     */
    public PasswordButtonCellImpl(String columnID, String value, String onclick) {
        super(columnID, value);
        this.onclick = onclick;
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

        sb.append(TEXT_LEFT).append(onclick).append(", ");
        
        // A null value becomes an empty string literal. Otherwise backslashes are doubled and then
        // quotes escaped, so a"b becomes "a\"b".
        if (null == getValue()) {
            sb.append("\"\"");
        }
        else {
            String value = getValue().replaceAll("\\\\", "\\\\\\\\").replaceAll("[\"]", "\\\\\"");
            sb.append("\"").append(value).append("\"");
        }
        
        sb.append(")");
        
        // Enabled cells omit the editable flag, and only disabled ones get editable:false after
        // the closing parenthesis.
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
    
}
