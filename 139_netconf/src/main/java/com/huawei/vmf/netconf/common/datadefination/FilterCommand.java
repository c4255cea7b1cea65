package com.huawei.vmf.netconf.common.datadefination;

import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.session.NetconfAbility;
import com.huawei.vmf.netconf.util.VTDNavAdapter;

/**
 * The filter element of get and get-config.
 */
final class FilterCommand
{
    private FilterCommand()
    {
    }
    
    /**
     * A subtree filter holds the content, an XPath filter selects it; no filter for OTHERS or no
     * content.
     */
    static String toCommand(FilterType type, String content)
    {
        if (null == content || content.isEmpty())
        {
            return "";
        }
        if (FilterType.SUBTREE == type)
        {
            return "<filter type=\"subtree\">" + content + "</filter>";
        }
        if (FilterType.XPATH == type)
        {
            return "<filter type=\"xpath\" select=\"" + VTDNavAdapter.encodeXmlText(content) + "\"/>";
        }
        return "";
    }
    
    static boolean capable(FilterType type, int deviceCapability)
    {
        return FilterType.XPATH != type || NetconfAbility.XPATH == (NetconfAbility.XPATH & deviceCapability);
    }
}
