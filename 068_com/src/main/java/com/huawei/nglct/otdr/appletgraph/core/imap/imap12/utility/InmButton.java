/*
 * Swing button whose size is kept in realWidth and realHeight rather than computed by the look and
 * feel. Each constructor ends in InmButton(String, Icon), which sizes the button and attaches one
 * shared focus listener. setText and setIcon resize again, and getPreferredSize and getWidth
 * report the stored size so layouts use it. Widths change in steps of DefaultBaseWidth, either by
 * rounding the content width in resetSize or through sizeLevelUp. The static strings hold
 * localized captions for common buttons.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import com.huawei.nglct.otdr.appletgraph.core.imap.ui.HwButton;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.Action;
import javax.swing.Icon;

/**
* Title: InmButton
* Description: 编辑控件使用的按钮
*/
public class InmButton extends HwButton
{
	 /**
	  * 功能： 使用缺省大小生成一个按钮
	  */
	 public InmButton() 
	 {
	     this(null, null);
	 }
	 
	 /**
	  * 功能： 使用一个action和缺省大小生成一个按钮
	  */
	 public InmButton(Action a) 
	 {
	 	// Goes through this() so sizing and the focus listener are set up before the action is
	 	// applied.
	 	this();
	 	setAction(a);
	 }
	
	 /**
	  * 功能： 使用给定的按钮图片生成一个按钮
	  */
	 public InmButton(Icon icon) 
	 {
	     this(null, icon);
	 }
	
	 /**
	  * 功能： 使用给定的按钮文字生成一个按钮
	  */
	 public InmButton(String text) 
	 {
	     this(text, null);
	 }
	
	 /**
	  * 功能： 使用给定的按钮文字、按钮图片生成一个按钮
	  */
	 public InmButton(String text, Icon icon) 
	 {
	     super(text, icon);
	     // Field initializers such as realWidth = 60 run only after super returns, so sizing is
	     // done here, on those defaults.
	     resetSize();
	     addFocusListener(focusApt);
	 }
	 
 	 /**
  	  * 功能： 失去焦点时释放"pressed"状态
  	  */
	 private void doFocusLost()
	 {
	     // Clears the pressed state so the button is not left drawn pressed after focus moves
	     // elsewhere.
	     getModel().setPressed(false);
	 }
		
	 /**
	  * 功能： 设定按钮文字
	  *		设定的同时，重新计算按钮大小
	  */
	 public void setText(String text) 
	 {
	     super.setText(text);
	     resetSize();
	 }
	
	 /**
	  * 功能： 设定按钮图片，同时重新计算按钮大小
	  */
	 public void setIcon(Icon defaultIcon) 
	 {
	     super.setIcon(defaultIcon);
	     resetSize();
	 }	    
    
	/**
	* 功能：初始化按钮宽度
	*/
	private void resetSize() 
	{
		setMargin(DefaultContextInsets);
		// super.getPreferredSize measures the actual content; the override below would only echo
		// realWidth.
		Dimension pSize = super.getPreferredSize();
		double w = pSize.getWidth();
		int pw = (int)w;
		int tmpWidth = 0;
		// Rounds the width up to a multiple of 20. 73 becomes 80 and replaces realWidth. 45
		// becomes 60, which is not above DefaultWidth, so realWidth keeps its current value.
		if(pw%DefaultBaseWidth == 0)
			tmpWidth = pw;
		else
			tmpWidth = (pw/DefaultBaseWidth + 1) * DefaultBaseWidth;
		if(tmpWidth > DefaultWidth)
			realWidth = tmpWidth;
		// Maximum and minimum are pinned to the stored size, while the preferred size comes from
		// the override.
		setSize(realWidth, realHeight);
		Dimension setedSize = new Dimension(realWidth, realHeight);
		setMaximumSize(setedSize);
		setMinimumSize(setedSize);
	}
	 
	/**
	 * 功能：设定新组别按钮周围空间
	 */
	public void setNewGroupInsets()
	{
		// Only records the wider left inset for getBtnInsets; the button's margin is not changed
		// here.
		bInsets = DefaultNewGroupMargin;
	}
		
	/**
	 * 功能：取按钮周围空间
	 */
	public Insets getBtnInsets()
	{
		return bInsets;
	}
	/**
	 * 功能：获取按钮的宽度
	 */
	public int getWidth()
	{
		return realWidth;
	}	
	
	/**
	 * 功能：设定按钮的宽度
	 */
	public void setWidth(int width)
	{
		// Stores the value only, with no resize here. The new width reaches layouts through
		// getPreferredSize and getWidth.
		realWidth = width;
	}
	/**
	 * 功能：设定按钮的高度
	 */
	public void setHeight(int height)
	{
		realHeight = height;
	}
	/**
	 * 功能：增加按钮的宽度
	 * 参数：level:	增加多少级的宽度
	 */
	public void sizeLevelUp(int level) 
	{
		int w;
		// Levels below 1 are ignored. Otherwise each level adds 20; for example, 80 with level 2
		// becomes 120.
		if(level < 1)
			return;
		w = realWidth;
		w = w + level * DefaultBaseWidth;
		realWidth = w;
		setSize(realWidth, realHeight);
		Dimension setedSize = new Dimension(realWidth, realHeight);
		setPreferredSize(setedSize);
		setMaximumSize(setedSize);
		setMinimumSize(setedSize);
	}
	/**
	 * 功能：增加按钮的宽度,只增加一级
	 */
	public void sizeLevelUp() 
	{
		sizeLevelUp(1);
	}
	
	public Dimension getPreferredSize()
	{
		Dimension pSize = new Dimension(realWidth, realHeight);
		return pSize;
	}
	//*****************************************************************
	//构造按钮的缺省大小
	public final static int DefaultWidth = 60;
	public final static int DefaultHeight = 26;
	public final static int DefaultBaseWidth = 20;
	public final Insets DefaultMargin = new Insets(0, 4, 0, 0);
	public final Insets DefaultNewGroupMargin = new Insets(0, 10, 0, 0);
	public static final Insets DefaultContextInsets = new Insets(2, 2, 2, 2);
	
	//缺省的按钮显示的字符串
	public final static String NEW_TEXT_PROPERTY = InmUtilResourceManager.getString("button_New");
	public final static String QUERY_TEXT_PROPERTY = InmUtilResourceManager.getString("button_Query");
	public final static String REFRESH_TEXT_PROPERTY = InmUtilResourceManager.getString("button_Refresh");
	public final static String DELETE_TEXT_PROPERTY = InmUtilResourceManager.getString("button_Delete");
	public final static String MODIFY_TEXT_PROPERTY = InmUtilResourceManager.getString("button_Modify");
	public final static String CANCEL_TEXT_PROPERTY = InmUtilResourceManager.getString("button_CANCEL");
	public final static String FINISH_TEXT_PROPERTY = InmUtilResourceManager.getString("button_Finish");
	public final static String OK_TEXT_PROPERTY = InmUtilResourceManager.getString("button_OK");
	public final static String APPLY_TEXT_PROPERTY = InmUtilResourceManager.getString("button_Apply");
	public final static String YES_TEXT_PROPERTY = InmUtilResourceManager.getString("button_YES");
	public final static String NO_TEXT_PROPERTY = InmUtilResourceManager.getString("button_NO");
	public final static String LAST_TEXT_PROPERTY = InmUtilResourceManager.getString("button_Last");
	public final static String NEXT_TEXT_PROPERTY = InmUtilResourceManager.getString("button_Next");
	public final static String START_TEXT_PROPERTY = InmUtilResourceManager.getString("button_Start");
	public final static String STOP_TEXT_PROPERTY = InmUtilResourceManager.getString("button_Stop");
	public final static String PRINT_TEXT_PROPERTY = InmUtilResourceManager.getString("button_Print");
	public final static String SAVETOFILE_TEXT_PROPERTY = InmUtilResourceManager.getString("button_SaveToFile");
	public final static String RESET_TEXT_PROPERTY = InmUtilResourceManager.getString("button_Reset");
	public final static String CLOSE_TEXT_PROPERTY = InmUtilResourceManager.getString("button_Close");
	
	private int realWidth = DefaultWidth;
	private int realHeight = DefaultHeight;
	private Insets bInsets = DefaultMargin;
	
	//*****************************************************************
	//FocusListener
    private final static FocusListener focusApt = new FocusAdapter() 
    {
        public void focusLost(FocusEvent e) 
        {
            Object obj = e.getSource();
            
            if (obj instanceof InmButton)
                ((InmButton)obj).doFocusLost();
        }
    }; 
}
