/*
 * Describes a tree-node cell that produces only XML cell data. It adds nothing to the row script,
 * because both script hooks return empty strings.
 */
package com.huawei.vmf.qat.autogui.datadictionary.impl;

public class TreeNodeCellImpl extends AbstractTreeTableCellImpl 
{	
    private String image = null;
    private String text = null;

    public TreeNodeCellImpl(String columnID)
        {
            super(columnID);
        }
    
    public TreeNodeCellImpl(String columnID, String text, String image)
    {
        super(columnID);
        this.text = text;
        this.image = image;
    }

	/**
	 * Produces one indented, self-closing cell element holding the column id, the fixed tree_node
	 * type, the image, the text and the tooltip. String concatenation writes a null image, text or
	 * tooltip as the word null.
	 */
	public String getTableCellData()
	{
        String sb = "        <cell column-id=\"";
        sb += getColumnID();
        sb += "\"";

        sb += " type=\"tree_node\"";
        sb += " image=\"";
        sb += image;
        sb += "\"";

        sb += " text=\"";
        sb += text;
        sb += "\"";
        
        sb += " tooltip=\"";
        sb += getTooltip();
        sb += "\"";
        sb += "/>";

        return sb;
    }

	@Override
    protected String getCellScriptExcludeColID()
    {
        return "";
    }

    @Override
    protected String getPreCellScript()
    {
        return "";
    }
}
