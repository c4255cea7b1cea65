/*
 * Writes PTP clock priority settings to the local MO database after a set operation. It uses the
 * same six attributes, slot filter and hexadecimal interfaceid conversion as the query plugin.
 * perfomWNEMgrBussinessProcess acts only when the reported error code is "0" or "1". It then
 * clears every stored TEWebLCTPTPClockPriorityMOPO of the NE and creates one MO per request row
 * that has a positive slot number. The stored rows therefore mirror the values that were sent, not
 * values read back.
 */
package com.huawei.nglct.nemgr.commonbeanplugin.wnemgrdbmgr.ptpclock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.explorer.beanplugin.wnemgrdbmgr.TEWnemgrQueryBeanPlugin;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEWebLCTPTPClockPriorityMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

/**
 * PTP时钟优先级设置对应的BeanPlugin
 */
public class TESetPriorityBeanPlugin extends TEWnemgrQueryBeanPlugin<TEWebLCTPTPClockPriorityMOPO>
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
        
        setKeyAttribute("slotid");
        setKeyAttribute("subslotid");
        setKeyAttribute("port");
    }
    
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData)
    {
        // With no input, no output or no error message there is nothing to judge the outcome by,
        // so the database is left as it is.
        if (null == inputData || null == outputData || null == outputData.getErrorMessage())
        {
            return;
        }
        
        // The attribute definitions are registered here, before parseMOFromOutputRow uses them in
        // the loop below.
        fillAttributeInfo();
        
        // Only the codes "0" and "1" lead to a database refresh; any other code returns early and
        // leaves the stored MOs untouched.
        String errorCode = outputData.getErrorMessage().getErrorcode();
        if (!errorCode.equals(String.valueOf(0)) && !errorCode.equals(String.valueOf(1)))
        {
            return;
        }
        
        TEMODBMgr<TEWebLCTPTPClockPriorityMOPO> dbmgr = new TEMODBMgr<TEWebLCTPTPClockPriorityMOPO>();
        BussinessParams bussiness = inputData.getBussinessParams();
        RowParams rowparams = null;
        int len;
        
        // Clearing comes first, so a priority entry that is not in this request does not survive.
        // If clearing reports a nonzero result, no new rows are written.
        TEErrInfoReturn errResult = TEMODBMgr.clearMOTODB(neID, getMOClass());
        if (errResult.getResult() == 0)
        {
            // Rows come from inputData's business parameters, so the database takes the requested
            // settings.
            len = bussiness.getRowParamsCount();
            for (int i = 0; i < len; i++)
            {
                rowparams = bussiness.getRowParams(i);
                TEWebLCTPTPClockPriorityMOPO mo = parseMOFromOutputRow(rowparams, getMOClass());
                // A null MO here means the row's slot number was not positive, and that row is not
                // stored.
                if (mo != null)
                {
                    dbmgr.createMOToDB(neID, mo);
                }
            }
        }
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
        // A slot number of -1, 0 or below makes the row give null, which the caller above skips.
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
                // Converts hexadecimal text to decimal text, e.g. "10" becomes "16".
                return String.valueOf(Integer.parseInt(attrValue, 16));
            }
            catch (Exception e)
            {
                // On a parse failure the raw value is logged and kept, so the MO gets the
                // untranslated text.
                TELogFactory.getNormalLogger().error("attrValue is not int . attrValue = " + attrValue);
                return attrValue;
            }
        }
        else
        {
            // Attributes other than interfaceid use the inherited conversion.
            return super.resetMOMappingAttrValue(attrName, attrValue);
        }
    }
}
