/*
 * Layout data for a child of a grid container. It is built from row and column indexes and
 * padding, or from a string map whose values are parsed by key. getLayoutData always writes
 * row-index and column-index, even when they are zero. It then writes the optional attributes in
 * the order expand-x, expand-y, fill-x, fill-y, height, padding-x, padding-y, width.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

import com.huawei.vmf.qat.autogui.widget.ContainerLayoutData;

import java.util.Map;

public class GridLayoutDataImpl implements ContainerLayoutData
{
    private int columnIndex = 0;

    private String expandX = null;

    private String expandY = null;

    private String fillX = null;

    private String fillY = null;

    private int height = 0;

    private int paddingX = 0;

    private int paddingY = 0;

    private int rowIndex = 0;

    private int width = 0;

    public GridLayoutDataImpl(int rowIndex, int columnIndex)
    {
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    public GridLayoutDataImpl(int rowIndex, int columnIndex, int paddingX, int paddingY)
    {
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
        this.paddingX = paddingX;
        this.paddingY = paddingY;
    }

    /**
     * Each field keeps its default unless the map has a non-null value for its key. The default's
     * type chooses which getPropertyFromMap overload runs, int or String. Non-numeric text for an
     * int key throws NumberFormatException.
     */
    public GridLayoutDataImpl(Map<String, String> properties) 
    {
        rowIndex = getPropertyFromMap(properties, "rowIndex", rowIndex);
        columnIndex = getPropertyFromMap(properties, "columnIndex", columnIndex);
        paddingX = getPropertyFromMap(properties, "paddingX", paddingX);
        paddingY = getPropertyFromMap(properties, "paddingY", paddingY);
        
        expandX = getPropertyFromMap(properties, "expandX", expandX);
        expandY = getPropertyFromMap(properties, "expandY", expandY);
        fillX = getPropertyFromMap(properties, "fillX", fillX);
        fillY = getPropertyFromMap(properties, "fillY", fillY);
        
        height = getPropertyFromMap(properties, "height", height);
        width = getPropertyFromMap(properties, "width", width);
        
    }

    @Override
    public String getLayoutData()
    {
        // Example: row 1, column 0 and paddingX 5 give  row-index="1" column-index="0"
        // padding-x="5".
        String sb = " row-index=\"" + this.rowIndex + "\"";
        sb = sb + " column-index=\"";
        sb = sb + this.columnIndex;
        sb = sb + "\"";

        if (null != expandX)
        {
            sb = sb + " expand-x=\"";
            sb = sb + expandX;
            sb = sb + "\"";
        }

        if (null != expandY)
        {
            sb = sb + " expand-y=\"";
            sb = sb + expandY;
            sb = sb + "\"";
        }

        if (null != fillX)
        {
            sb = sb + " fill-x=\"";
            sb = sb + fillX;
            sb = sb + "\"";
        }

        if (null != fillY)
        {
            sb = sb + " fill-y=\"";
            sb = sb + fillY;
            sb = sb + "\"";
        }

        // Numbers equal to zero and strings equal to null count as unset and are skipped.
        if (0 != height)
        {
            sb = sb + " height=\"";
            sb = sb + height;
            sb = sb + "\"";
        }

        if (0 != paddingX)
        {
            sb = sb + " padding-x=\"";
            sb = sb + paddingX;
            sb = sb + "\"";
        }

        if (0 != paddingY)
        {
            sb = sb + " padding-y=\"";
            sb = sb + paddingY;
            sb = sb + "\"";
        }

        if (0 != width)
        {
            sb = sb + " width=\"";
            sb = sb + width;
            sb = sb + "\"";
        }

        return sb;
    }

	/**
	 * properties must not be null. A missing key or a null value returns defaultVal; otherwise the
	 * text is parsed as a decimal int.
	 */
	private int getPropertyFromMap(Map<String, String> properties, String key, int defaultVal)
	{
		int val = defaultVal;
        if (null != properties.get(key))
        {
            val = Integer.parseInt(properties.get(key));
        }
		return val;
	}
	
	/**
	 * String variant of the lookup: a present value is returned as it is.
	 */
	private String getPropertyFromMap(Map<String, String> properties, String key, String defaultVal)
	{
		String val = defaultVal;
        if (null != properties.get(key))
        {
            val = properties.get(key);
        }
		return val;
	}
}
