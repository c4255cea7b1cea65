/*
 * Builds the script fragment for a table cell that shows an IP address. getPreCellScript puts the
 * column ID and a colon in front of it, and getCellScriptExcludeColID returns it bare; both
 * delegate to getScript. Enabled cells get a custom renderer call carrying the escaped value and
 * the type number, and disabled cells get a plain text cell.
 */
package com.huawei.vmf.qat.autogui.datadictionary.impl;

public class IPAddressCellImpl extends AbstractTreeTableCellImpl {

    private static final String TEXT_LEFT = "{type:jse.USER_DEFINED, renderer:new vmt.extend.table_prototype.TableCell_IPAddress(";

    private static final String TEXT_RIGHT = "), editabled:false";

    /**
     * Passed as the renderer's second argument, but only when the cell is enabled and has a value.
     * It stays 0 unless the three-argument constructor sets it.
     */
    private int type = 0;

    public IPAddressCellImpl(String columnID) {
        super(columnID);
    }

    /**
     * IP地址单元格
     * 
     * @param columnID
     * @param value
     */
    public IPAddressCellImpl(String columnID, String value) {
        super(columnID, value);
    }

    /**
     * IP地址单元格，可输入IPv4地址或者IPv6地址
     * 
     * @param columnID
     * @param value
     * @param type
     */
    public IPAddressCellImpl(String columnID, String value, int type) {
        super(columnID, value);
        this.type = type;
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

        if (isEnabled()) {
            sb.append(TEXT_LEFT);
            // A null value gives the renderer a single empty-string argument and no type.
            if (null == getValue()) {
                sb.append("\"\"");
            }
            else {
                // Backslashes are doubled before quotes are escaped, because in the reverse order
                // the backslash added before each quote would be doubled too. Example: a"b\c with
                // type 0 becomes "a\"b\\c",0.
                sb.append("\"").append(getValue().replaceAll("\\\\", "\\\\\\\\").replaceAll("[\"]", "\\\\\""))
                        .append("\",").append(type);
            }
            sb.append(TEXT_RIGHT);
        }
        else {
            String value = null == getValue() ? null
                    : getValue().replaceAll("\\\\", "\\\\\\\\").replaceAll("[\"]", "\\\\\"");
            sb.append("{type:jse.TEXT, value:\"").append(value).append("\"");
        }

        return sb.toString();
    }

}
