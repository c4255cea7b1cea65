/*
 * Chooses which Ethernet interface query bean handles a request and delegates the whole call to
 * it. In integrated status a queryflag of 1, which is also the default, selects
 * TEQueryEthInfOnIBean and any other flag selects TEGetEthInfBean; without integrated status
 * TEQueryEthInfOnSBean is always used.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethinterface;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;

public class TEEthInterfaceQueryBean extends  TEGenCfgQueryBean
{
    /**
     * Flag value that selects the bean querying the NE in integrated status.
     */
    private final static int QUERY_FROM_NE = 1;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
        String user, String ipAddress)
    {
        TEQueryEthInfBean bean = createBean(inputData);
        
        return bean.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    private TEQueryEthInfBean createBean(Datainterface inputData){
        
        TEQueryEthInfBean bean = null;
        //判断是否一体化
        if(TESysManagerBean.getInstance().isIntegratedStatus()){
            if (QUERY_FROM_NE == getQueryFlag(inputData))
            {
                bean = new TEQueryEthInfOnIBean();
            }
            else
            {
                bean = new TEGetEthInfBean();
            }
        }
        else{
            bean = new TEQueryEthInfOnSBean();
        }
        
        return bean;
    }
    
    /**
     * Reads "queryflag" from the first row of the business params. Returns 1 when the input, the
     * params, the rows or the param are missing. A non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    protected int getQueryFlag(Datainterface inputData){
        
        int queryFlag = QUERY_FROM_NE;
        
        if(null == inputData){
            return queryFlag;
        }
        
        BussinessParams bussiness = inputData.getBussinessParams();
        if (null != bussiness && 0 < bussiness.getRowParamsCount()) 
        {
            Param param = bussiness.getRowParams(0).getParam("queryflag");
            if (null != param)
            {
                String flagStr = param.getValue();
                queryFlag = Integer.parseInt(flagStr);
            }
        }
        return queryFlag;
    }
}
