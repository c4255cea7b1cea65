/*
 * Returns the physical board summary that the board-reading bean cached for a network element,
 * without sending anything to the device. When nothing is cached, it builds a default result.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TERTNPhyBDAnanysisBean extends TENEExplorerBean
{

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        TERTNFastConfigureSingletonBean cfg = TERTNFastConfigureSingletonBean.getInstance();
        this.outputData = cfg.getPhyBdInfo(neid);
        // With no cached entry, the result is error code 0 and one row. In that row isifbd,
        // ifbdnum, pdhbd, ODUbd and isPXCbd are all "0", plus the element's netype.
        if(outputData == null){
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(0);
            outputData.setErrorMessage(errorMessage);
            
            RowParams rowparams = new RowParams();
            Param param = new Param("isifbd", "0");
            rowparams.addParam(param);
            
            param = new Param("ifbdnum", "0");
            rowparams.addParam(param);
            
            param = new Param("pdhbd", "0");
            rowparams.addParam(param);
            
            param = new Param("ODUbd", "0");
            rowparams.addParam(param);
            
            param = new Param("isPXCbd", "0");
            rowparams.addParam(param);
            
            //网元型号
            int neType = TEConfigurationDataMgr.getInstance().getNE(neid).getNEType();
            param = new Param("netype", String.valueOf(neType));
            rowparams.addParam(param);
            
            outputData.getBussinessParams().addRowParams(rowparams);
        }
        
        
        // A cached entry can also be the error-only result of a failed board read, since that is
        // stored too.
        return this.outputData;
    }

    
}
