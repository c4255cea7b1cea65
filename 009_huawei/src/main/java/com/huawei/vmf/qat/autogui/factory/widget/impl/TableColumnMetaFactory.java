/*
 * Builds a table column view from the single "item" template, with empty strings for the top,
 * packing and bottom parts; model building is inherited unchanged.
 */
package com.huawei.vmf.qat.autogui.factory.widget.impl;

import com.huawei.vmf.qat.autogui.view.WidgetView;
import com.huawei.vmf.qat.autogui.view.impl.TableColumnView;
import com.huawei.vmf.qat.autogui.widget.WidgetModel;

/**
 * Widget的工厂
 */
public class TableColumnMetaFactory extends AbstractWidgetMetaFactory {
	
	@Override
	public WidgetView createView(WidgetModel widgetMeta) {
		String templet = iniInfoMgr.getXUITemplet("item");
		return new TableColumnView(widgetMeta,"", templet, "", "");
	}
}
