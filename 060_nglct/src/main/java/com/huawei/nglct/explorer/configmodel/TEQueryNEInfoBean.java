/*
 * Looks up one network element by the neid in the first input row. It returns that element's name,
 * type, shelf type, device type, shelf support flag, domain and displayed version as a single row.
 * Error code 0 is set when the element is found, and code 2 when the input is empty or the id is
 * not in the NE list.
 */
package com.huawei.nglct.explorer.configmodel;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListInterface;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * 查询网元基本信息
 *
 */
public class TEQueryNEInfoBean implements TENEListInterface
{

    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData, String ipAddress)
    {
        BussinessParams inputBussiness = inputData.getBussinessParams();
        Datainterface outputData = new Datainterface();
        
        BussinessParams returnBParams = new BussinessParams();
        outputData.setBussinessParams(returnBParams);
        
        // Only row 0 is read, and any further input rows are ignored. neid must be present and
        // numeric, since it is parsed without a check.
        if (inputBussiness.getRowParamsCount() > 0) {
            RowParams row = inputBussiness.getRowParams(0);
            Param param = row.getParam("neid");
            int neid = Integer.parseInt(param.getValue());
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            if (ne != null) {
                RowParams rowParam = new RowParams();
                rowParam.addParam("neid", String.valueOf(neid));
                // If getNEName returns null, String.valueOf turns it into the text "null" instead
                // of failing.
                rowParam.addParam("nename", String.valueOf(ne.getNEName()));
                rowParam.addParam("netype", String.valueOf(ne.getNEType()));
                rowParam.addParam("shelftype", String.valueOf(ne.getShelfType()));
                // netypenms is the NE type mapped through getDevType, the same mapping the ODU
                // slot query applies before its equipment lookup.
                rowParam.addParam("netypenms", String.valueOf(TEGetNEDomainVersion.getInstance().getDevType(ne.getNEType())));
                rowParam.addParam("issupportshelf", String.valueOf(TEBoardUtil.isSupportShelfDevice(neid)));
                // domain and neversion are added as returned, without passing through
                // String.valueOf.
                rowParam.addParam("domain", TEGetNEDomainVersion.getInstance().getDomain(ne.getNEType()));
                
                // 网元版本
                rowParam.addParam("neversion", ne.getShowNEVersion());
                returnBParams.addRowParams(rowParam);
            }
        }
        
        if (returnBParams.getRowParamsCount() > 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        return outputData;
    }
    
}
