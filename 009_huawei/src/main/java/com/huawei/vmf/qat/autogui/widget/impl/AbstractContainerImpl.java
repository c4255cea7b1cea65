/*
 * Base for container widgets. It keeps two parallel lists, the children and their layout data, and
 * renders a widget element whose body wraps each child's XUI in a child element that carries that
 * child's layout attributes. The lists stay aligned because add always appends to both together;
 * index i in one list matches index i in the other.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

import com.huawei.vmf.qat.autogui.widget.Container;
import com.huawei.vmf.qat.autogui.widget.ContainerLayoutData;
import com.huawei.vmf.qat.autogui.widget.Widget;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public abstract class AbstractContainerImpl extends AbstractWidgetImpl implements Container
{
    private List<ContainerLayoutData> layoutDataList = new ArrayList<ContainerLayoutData>();

    private List<Widget> widgetList = new ArrayList<Widget>();
    
    public AbstractContainerImpl(Properties properties)
    {
        super(properties);
    }
    
    public AbstractContainerImpl(String id)
    {
        super(id);
    }

    @Override
    public void add(Widget widget, ContainerLayoutData layoutData)
    {
        widgetList.add(widget);
        layoutDataList.add(layoutData);
    }
    
    @Override
    public String getXUISegment()
    {
        String sb = "<widget";
        sb += getNormalXUISegment();
        sb += ">";
        sb += getChildListXUISegment();
        sb += "</widget>";
        return sb;
    }

    private String getChildListXUISegment()
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < widgetList.size(); i++)
        {
            String widgetXUISegment = widgetList.get(i).getXUISegment();
            // Every '<' in the child's XUI gets eight leading spaces, so all nested tags are
            // indented by the same amount whatever their depth.
            String newWidgetXuiSegment = widgetXUISegment.replaceAll("<", "        <");

            // A null layout data gives a bare <child> element. Otherwise its attribute text
            // follows "<child", so  padding="4" gives <child padding="4">.
            if (null == layoutDataList.get(i))
            {
                sb.append("   <child").append(">");
                sb.append(newWidgetXuiSegment);
                sb.append("    </child>");
            }
            else
            {
                sb.append("   <child").append(layoutDataList.get(i).getLayoutData()).append(">");
                sb.append(newWidgetXuiSegment);
                sb.append("    </child>");
            }
        }

        return sb.toString();
    }
}
