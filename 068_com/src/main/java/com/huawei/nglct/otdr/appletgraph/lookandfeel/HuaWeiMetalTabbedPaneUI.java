/*
 * Paints tab titles so that the selected tab's plain-text title is blue when the pane and that tab
 * are enabled. It does this by overriding only the text-painting step of the Metal tabbed pane UI.
 * HTML titles are painted by their view unchanged. Titles of disabled tabs are drawn twice, in a
 * lighter and a darker shade of the tab background, one pixel apart.
 */
package com.huawei.nglct.otdr.appletgraph.lookandfeel;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.metal.MetalTabbedPaneUI;
import javax.swing.text.View;

/**
 * 选中页签文字以蓝色显示的页签界面
 */
public class HuaWeiMetalTabbedPaneUI extends MetalTabbedPaneUI 
{
	/**
	 * 创建UI
	 * @param c JComponent
	 * @return ComponentUI
	 */
	public static ComponentUI createUI(JComponent c) {
        return new HuaWeiMetalTabbedPaneUI();
    }
	
	@Override
	protected void paintText(Graphics g, int tabPlacement,
		Font font, FontMetrics metrics,int tabIndex,
		String title, Rectangle textRect,boolean isSelected){
		g.setFont(font);

		// A non-null view means the title is HTML, so the view paints it with its own colours and
		// the blue highlight never applies.
		View v = getTextViewForTab(tabIndex);
		if (v != null) 
		{
		// html
		v.paint(g, textRect);
		} 
		else 
		{
		// plain text
		int mnemIndex = tabPane.getDisplayedMnemonicIndexAt(tabIndex);
		
		if (tabPane.isEnabled() && tabPane.isEnabledAt(tabIndex)) 
		{
			//文字选中
			if(tabPane.getSelectedIndex() == tabIndex)
			{
				// The selected tab is compared by index, so only the enabled selected tab turns
				// blue; every other enabled tab keeps its own foreground colour.
				Color color = Color.blue;
				g.setColor(color);
			}
			else
			{
				g.setColor(tabPane.getForegroundAt(tabIndex));
			}
			// The baseline is the top of the text rectangle plus the font ascent, and the mnemonic
			// index picks which character is underlined.
			BasicGraphicsUtils.drawStringUnderlineCharAt(g, title, mnemIndex,
								   textRect.x, textRect.y + metrics.getAscent());
		} 
		else 
		{
			// If the tab has no background colour, nothing is drawn for a disabled tab.
			Color color = tabPane.getBackgroundAt(tabIndex);
			if(null != color){
				  // 不可用时以背景色的亮色和暗色错位绘制文字
				  g.setColor(tabPane.getBackgroundAt(tabIndex).brighter());
				  BasicGraphicsUtils.drawStringUnderlineCharAt(g, title, mnemIndex,
									 textRect.x, textRect.y + metrics.getAscent());
		
				  // The darker copy is drawn one pixel up and to the left of the brighter one,
				  // which gives the disabled text an embossed look.
				  g.setColor(tabPane.getBackgroundAt(tabIndex).darker());
				  BasicGraphicsUtils.drawStringUnderlineCharAt(g, title, mnemIndex,
							   textRect.x - 1, textRect.y + metrics.getAscent() - 1);
			}
		}
		}
	}
}
