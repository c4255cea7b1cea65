/*
 * Maps PTP clock priority query result rows to TEWebLCTPTPClockPriorityMOPO objects.
 * fillAttributeInfo registers six row attributes, with slot, subslot and port as keys.
 * parseMOFromOutputRow drops any row whose slot number is not positive before the inherited
 * mapping runs. During that mapping, resetMOMappingAttrValue turns the hexadecimal interfaceid
 * text into decimal.
 */
package com.huawei.nglct.nemgr.commonbeanplugin.wnemgrdbmgr.ptpclock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.explorer.beanplugin.wnemgrdbmgr.TEWnemgrQueryBeanPlugin;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEWebLCTPTPClockPriorityMOPO;

/**
 * PTP时钟优先级查询对应的BeanPlugin
 */
public class TEQueryPriorityBeanPlugin extends TEWnemgrQueryBeanPlugin<TEWebLCTPTPClockPriorityMOPO>
{
    @Override
    public void fillAttributeInfo()
    {
        addAttribute("slotid", "String", "Board", "int", "-1");
        addAttribute("subslotid", "String", "Subcardid", "int", "-1");
        addAttribute("port", "String", "Port", "int", "-1");
        addAttribute("srcidhigh", "String", "Timesrchiid", "String", "-1");
        addAttribute("srcidlow", "String", "Timesrcloid", "String", "-1");
        addAttribute("interfaceid", "String", "Timesrcportid", "int", "-1");
        
        // Only slotid, subslotid and port are marked as keys; srcidhigh, srcidlow and interfaceid
        // stay plain attributes.
        setKeyAttribute("slotid");
        setKeyAttribute("subslotid");
        setKeyAttribute("port");
    }
    
    @Override
    protected Class<TEWebLCTPTPClockPriorityMOPO> getMOClass()
    {
        return TEWebLCTPTPClockPriorityMOPO.class;
    }
    
    @Override
    public TEWebLCTPTPClockPriorityMOPO parseMOFromOutputRow(RowParams rowparam,
        Class<TEWebLCTPTPClockPriorityMOPO> classOfMO)
    {
        // The fallback -1 also fails the <= 0 test, so a row whose slot number resolves to -1, 0
        // or any negative value gives null rather than an MO.
        int slotid = TEBeanPluginUtil.getIntParam(rowparam, "slotid", -1);
        if (slotid <= 0)
            return null;
        
        return super.parseMOFromOutputRow(rowparam, classOfMO);
    }
    
    @Override
    protected String resetMOMappingAttrValue(String attrName, String attrValue)
    {
        if ("interfaceid".equals(attrName))
        {
            try
            {
                // interfaceid is read as base-16 text and returned as decimal text, e.g. "1A"
                // gives "26" and "ff" gives "255".
                return String.valueOf(Integer.parseInt(attrValue, 16));
            }
            catch (Exception e)
            {
                // Text that cannot be parsed as hexadecimal, such as "xyz", is logged and passed
                // on unchanged.
                TELogFactory.getNormalLogger().error("", e);
                return attrValue;
            }
        }
        else
        {
            // Every attribute other than interfaceid keeps the inherited conversion.
            return super.resetMOMappingAttrValue(attrName, attrValue);
        }
    }
}
