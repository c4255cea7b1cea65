/*
 * Holds the icon, tool tip text and method parameter of one toolbar button, with plain getters and
 * setters and no checks, so each field stays null until it is set.
 */
package com.huawei.nglct.otdr.appletgraph.component.toolbar;

import javax.swing.Icon;

/**
 * The otdrgraph toolbar button perperty, as its users read and set it.
 */
public class TEOTDRGraphToolbarButtonPerperty
{
	private Icon btnIcon;
	private String toolTipText;
	private String methodParam;

	public String getToolTipText()
	{
		return toolTipText;
	}

	public Icon getBtnIcon()
	{
		return btnIcon;
	}

	public String getMethodParam()
	{
		return methodParam;
	}

	public void setToolTipText(String toolTipText)
	{
		this.toolTipText = toolTipText;
	}

	public void setMethodParam(String methodParam)
	{
		this.methodParam = methodParam;
	}

	public void setBtnIcon(Icon btnIcon)
	{
		this.btnIcon = btnIcon;
	}
}
