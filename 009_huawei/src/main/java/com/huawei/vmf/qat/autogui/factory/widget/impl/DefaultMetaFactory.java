/*
 * Builds the default widget view from ini templates: childStart as the top part, widgetStart as
 * the body, the signal template as the packing part, and widgetEnd followed by childEnd as the
 * bottom part.
 */
package com.huawei.vmf.qat.autogui.factory.widget.impl;

import com.huawei.vmf.qat.autogui.view.WidgetView;
import com.huawei.vmf.qat.autogui.view.impl.DefaultWidgetView;
import com.huawei.vmf.qat.autogui.widget.WidgetModel;

/**
 * Widget的工厂
 */
public class DefaultMetaFactory extends AbstractWidgetMetaFactory {

	@Override
	public WidgetView createView(WidgetModel widgetMeta) {
		String topTemplet = iniInfoMgr.getXUITemplet("childStart");
		String bottomTemplet = iniInfoMgr.getXUITemplet("widgetEnd")
				+iniInfoMgr.getXUITemplet("childEnd");
		String templet = iniInfoMgr.getXUITemplet("widgetStart");
		String packingTemplet = iniInfoMgr.getXUITemplet("signal");
		return new DefaultWidgetView(widgetMeta, topTemplet, templet, packingTemplet, bottomTemplet);
	}
}
