/*
 * Copies six network element attributes from the input's first row into a TERTNNeAttributeInfo and
 * stores it as the element's cached attributes in the fast-configuration store.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

/**
 * 
 *保存网元属性管理bean
 *
 */
public class TERTNSaveNeAttributeBean extends TENEExplorerBean
{
    private static final int CFG_STEP_ONE = 1;
    
    /**
     * 保存网元属性
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        TERTNNeAttributeInfo attributeInfo = new TERTNNeAttributeInfo();
        // Only row 0 is read, and each of the six params must be present there.
        RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
        String baseid = rowparams.getParam("baseid").getValue();
        attributeInfo.setBaseId(baseid);
        String extendid = rowparams.getParam("extendid").getValue();
        attributeInfo.setExtendid(extendid);
        String neip = rowparams.getParam("neip").getValue();
        attributeInfo.setNeIp(neip);
        String nename = rowparams.getParam("nename").getValue();
        attributeInfo.setNeName(nename);
        String phonenumber = rowparams.getParam("phonenumber").getValue();
        attributeInfo.setPhoneNumber(phonenumber);
        String netime = rowparams.getParam("netime").getValue();
        attributeInfo.setNetime(netime);
        
        TERTNFastConfigureSingletonBean cfgBean = TERTNFastConfigureSingletonBean.getInstance();
        //write attributeInfo into memory
        TERTNNeAttributeInfo attrInfo = cfgBean.getNeAttrInfo(neid);
        // Any previously saved attributes trigger remove with step 1 before the new object is
        // stored, whether or not the values changed. The protection step, by contrast, removes
        // only on a change.
        if (attrInfo != null)
        {
            cfgBean.remove(neid, CFG_STEP_ONE);
        }
        cfgBean.setNeAttributeInfo(neid, attributeInfo);
        
        return null;
    }
}
