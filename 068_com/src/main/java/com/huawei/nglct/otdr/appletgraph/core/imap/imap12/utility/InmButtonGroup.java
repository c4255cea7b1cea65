/*
 * Keeps a set of InmButtons at one shared size. Each added button is either lifted to the group
 * size or, if it is no smaller, enlarges the group and every member to match it. The static
 * setIdenticalWidth helpers spread the widest width across groups. A nonzero groupIndex gives the
 * group's leading button the wider new-group inset.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import java.awt.Dimension;
import java.io.Serializable;
import java.util.Vector;

/**
* Title: InmButtonGroup
* Description: 编辑控件使用的按钮组，组内按钮保持相同尺寸
*/
public class InmButtonGroup implements Serializable 
{	
	public int groupIndex = 0;	//归属的组别
	
	public InmButtonGroup() 
    {
    }
    
	public InmButtonGroup(int groupIndex) 
    {
    	this.groupIndex = groupIndex;
    }
    
    public int getButtonSize()
    {
    	return buttons.size();
    }
    
    public void add(InmButton b) 
    {
		// Null buttons are ignored.
		if (b == null) {
		    return;
		}
		buttons.addElement(b);
		resizeButton(b);
    }
    
    private void resizeButton(InmButton b)
    {
		int tmpWidth = b.getWidth();
		int tmpHeight = b.getHeight();
		//此处传入的按钮与组按钮相比是较小的按钮
		//将按钮设定到该组的最大尺寸
		if(tmpWidth < groupBtnWidth || tmpHeight < groupBtnHeight)
		{
		    Dimension size = new Dimension(groupBtnWidth, groupBtnHeight);
		    b.setMinimumSize(size);
		    b.setMaximumSize(size);
		    b.setWidth(groupBtnWidth);
		    b.setHeight(groupBtnHeight);
		    return;
		}
		//传入的按钮比组尺寸大，此时把组内按钮都设成与该按钮一样大
	    if(tmpWidth > groupBtnWidth)
			groupBtnWidth = tmpWidth;
	    if(tmpHeight > groupBtnHeight)
	    	groupBtnHeight = tmpHeight;
		Dimension pSize = new Dimension(groupBtnWidth, groupBtnHeight);
	    int btnNum = buttons.size();
		for(int i=0 ; i<btnNum; i++)
		{
		    InmButton button = (InmButton)buttons.elementAt(i);
		    button.setMinimumSize(pSize);
		    button.setMaximumSize(pSize);
		    button.setWidth(groupBtnWidth);
		    button.setHeight(groupBtnHeight);
		    if(groupIndex != 0 && i == 0)
		    	button.setNewGroupInsets();
		}
    }
    
    public void setButtonWidth(int w)
    {
    	// The new width is applied to buttons narrower than it. A width below a member's width
    	// makes that member enlarge the group again, so the group never ends up narrower than its
    	// widest button.
    	groupBtnWidth = w;
	    int btnNum = buttons.size();
		for(int i=0 ; i<btnNum; i++)
		{
		    InmButton b = (InmButton)buttons.elementAt(i);
		    resizeButton(b);
		}
    }
    
    public int getButtonWidth()
    {
    	return groupBtnWidth;
    }
    
    //设定两个组使用相同的按钮宽度
    public static void setIdenticalWidth(InmButtonGroup g1, InmButtonGroup g2)
    {
    	int w1 = g1.getButtonWidth();
    	int w2 = g2.getButtonWidth();
    	if(w1 > w2)
    		g2.setButtonWidth(w1);
    	else if(w1 < w2)
    		g1.setButtonWidth(w2);
    }
    
    public static void setIdenticalWidth(InmButtonGroup []g)
    {
    	// Finds the widest group, taking the first one on ties, and sets every other group to that
    	// width. An empty array does nothing.
    	int w = 0;
    	int g_index = 0;
    	for(int i=0; i<g.length; i++)
    	{
    		if(g[i].getButtonWidth() > w)
    		{
    			w = g[i].getButtonWidth();
    			g_index = i;
    		}
    	}
    	for(int ii=0; ii<g.length; ii++)
    	{
    		if(g_index != ii)
    			g[ii].setButtonWidth(w);
    	}
    }

    protected Vector buttons = new Vector();
    private int	groupBtnWidth = 0;
    private int	groupBtnHeight = 0;
    
}
