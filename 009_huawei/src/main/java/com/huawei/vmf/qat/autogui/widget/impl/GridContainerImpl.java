/*
 * Grid container whose constructor sets the row and column counts. A zero count leaves that
 * attribute out, so rows 0 and columns 3 render columns="3" alone.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

public class GridContainerImpl extends AbstractContainerImpl
{
    private static final int MAX_ROW_NUMBER = 6;

    private int columns = 2;

    private int rows = MAX_ROW_NUMBER;

    public GridContainerImpl(String id, int rows, int columns)
    {
        super(id);
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    protected String getNormalXUISegment()
    {
        String sb = " id=\"" + id + "\"";
        sb += " class=\"Grid\"";
        if (0 != columns)
        {
            sb += " columns=\"";
            sb += Integer.toString(columns);
            sb += "\"";
        }

        if (0 != rows)
        {
            sb += " rows=\"";
            sb += Integer.toString(rows);
            sb += "\"";
        }
        return sb;
    }

}
