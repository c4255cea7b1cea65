/*
 * Builds XUI text from a top widget plus data and menu widget lists that are copied at
 * construction. The top widget's segment loses its outer child start tag and its last child end
 * tag, then is wrapped in xui tags. The data and menu segments are each concatenated and wrapped
 * in their own tags. Any part that comes out empty is left out.
 */
package com.huawei.vmf.qat.autogui.data.impl;

import com.huawei.vmf.qat.autogui.data.GUIWidgetInfo;
import com.huawei.vmf.qat.autogui.widget.Widget;
import com.huawei.vmf.qat.common.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GUIWidgetInfoImpl implements GUIWidgetInfo {
    private static final String XUI_START = "<xui>";

    private static final String XUI_END = "</xui>";

    private static final String DATA_START = "<data>";

    private static final String DATA_END = "</data>";

    private static final String MENU_START = "<menu>";

    private static final String MENU_END = "</menu>";

    private static final String CHILD_END = "</child>";

    /**
     * Matches a child start tag with or without attributes; each attribute value ends at its
     * own closing quote.
     */
    private static final String REDUNDANT_ELEMENT = "<child(\\s+\\w+=\"[^\"]*\"|\\s)*>";

    private List<Widget> data = new ArrayList<Widget>();

    private List<Widget> menu = new ArrayList<Widget>();

    private Widget widget;

    public GUIWidgetInfoImpl(Widget widget, List<Widget> data, List<Widget> menu) {
        this.widget = widget;
        // Copying the lists means later changes to the caller's lists do not change the output.
        this.data.addAll(data);
        this.menu.addAll(menu);
    }

    public String getXUI() {
        // A null column list leaves the widget to build its default segment.
        return this.getXUI(null);
    }

    @Deprecated
    public String getXUI(List<Map<String, String>> columns) {
        String widgetXUI = this.widget.getXUISegment(columns);

        StringBuffer dataXUI = this.getXUISegment(this.data);

        StringBuffer menuXUI = this.getXUISegment(this.menu);

        // For example, a widget segment "<child><a/></child>" with no data and menus "<m/>" gives
        // "<xui><a/></xui><menu><m/></menu>".
        String xuiInfo = (CommonUtil.isEmpty(widgetXUI) ? "" : XUI_START + this.delRedundantXUI(widgetXUI) + XUI_END)
                + (CommonUtil.isEmpty(dataXUI) ? "" : DATA_START + dataXUI + DATA_END);

        xuiInfo += (CommonUtil.isEmpty(menuXUI) ? "" : MENU_START + menuXUI + MENU_END);

        return xuiInfo;
    }

    /**
     * 去掉最外层的child起始标签和最后一个child结束标签
     */
    private String delRedundantXUI(String xui) {
        if (CommonUtil.isEmpty(xui)) {
            return "";
        }

        // Only the first match is removed, which is the outer start tag when the segment begins
        // with one.
        String resultXUI = xui.replaceFirst(REDUNDANT_ELEMENT, "");

        // The segment must contain a closing child tag; otherwise lastIndexOf gives -1 and
        // substring throws.
        return resultXUI.substring(0, resultXUI.lastIndexOf(CHILD_END));
    }

    private StringBuffer getXUISegment(List<Widget> widgets) {
        StringBuffer xui = new StringBuffer();

        for (Widget widget : widgets) {
            xui.append(widget.getXUISegment());
        }

        return xui;
    }

}
