/*
 * Stores the board properties entered in the wizard for a network element. Each input row becomes
 * one property bean, and the resulting array replaces the element's cached one. If properties were
 * cached before and the work mode changed, remove is first called with step 3.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

public class TERTNSaveBoardPropertyConfigurationBean extends TENEExplorerBean // NOPMD
{
    private static final int CFG_STEP_THREE = 3;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
        
        String wmode = "";
        String allmode = "";
        RowParams rowparams[] = inputData.getBussinessParams().getRowParams();
        TERTNBoardPropertyInfoBean properties[] = new TERTNBoardPropertyInfoBean[rowparams.length];
        String ifBoard = "";
        String linkId = "";
        String station = "";
        String tf = "";
        String tp = "";
        String tr = "";
        // Every row must carry all eight params. linkid and station are parsed as int and tp as
        // float, so a non-numeric value throws NumberFormatException before anything is stored.
        for (int i = 0, m = rowparams.length; i < m; i++)
        {
            RowParams rowparam = rowparams[i];
            TERTNBoardPropertyInfoBean propertyInfo = new TERTNBoardPropertyInfoBean();
            ifBoard = rowparam.getParam("ifboard").getValue();
            propertyInfo.setIfBoard(ifBoard);

            wmode = rowparam.getParam("wmode").getValue();
            propertyInfo.setWorkMode(wmode);

            allmode = rowparam.getParam("allmode").getValue();
            propertyInfo.setAllMode(allmode);

            linkId = rowparam.getParam("linkid").getValue();
            propertyInfo.setLinkId(Integer.parseInt(linkId));

            station = rowparam.getParam("station").getValue();
            propertyInfo.setHighLowStation(Integer.parseInt(station));

            tf = rowparam.getParam("tf").getValue();
            propertyInfo.setTransmitFrequency(tf);

            tr = rowparam.getParam("tr").getValue();
            propertyInfo.setTrInterval(tr);

            tp = rowparam.getParam("tp").getValue();
            propertyInfo.setTransmitPower(Float.parseFloat(tp));
            
            properties[i] = propertyInfo;
        }
        TERTNFastConfigureSingletonBean cfgBean = TERTNFastConfigureSingletonBean.getInstance();
        
        TERTNBoardPropertyInfoBean[] boardPropertyInfoBeans = cfgBean.getBoardPropertyInfo(neid);
        
        // After the loop, wmode holds the last row's work mode. It is compared, ignoring case,
        // with the first cached bean's mode. The cached array must be non-null because its length
        // is read.
        if (boardPropertyInfoBeans.length > 0)
        {
            String oldWorkMode = boardPropertyInfoBeans[0].getWorkMode();
            if (!wmode.equalsIgnoreCase(oldWorkMode))
            {
                cfgBean.remove(neid, CFG_STEP_THREE);
            }
        }
        cfgBean.setBoardPropertyInfo(neid, properties);
        
        
        // Returns null; the saved data lives only in the shared store.
        return null;
    }
}
