/*
 * Hands the client the L3 protocol notices cached for an NE that it has not yet received. Each
 * unread notice becomes a row with its reportStatus and payload and is then marked used, so a
 * later call returns only notices that arrived since.
 */
package com.huawei.nglct.nemgr.ip.ptn.bwl3protocol;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.List;

public class TEGetL3ProtocolInfoFromCache extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress)
    {
        // 返回cache中尚未被取走的数据
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        List<TEL3PtclEventObj> infoObjs = TEL3ProtocolStatusCahe.getInstance().getL3PtclCache(neid);
        // There is no entry before the first notice for this NE or after its entries are deleted;
        // the success message is then set and the business params are left as they were.
        if (infoObjs == null)
        {
            return outputData;
        }
        
        BussinessParams buss = new  BussinessParams();
        
        for (TEL3PtclEventObj infoObj : infoObjs)
        {
            if (infoObj.isUsed())
            {
                continue;
            }
            // 封装
            RowParams rowParams = new RowParams();
            Param param = new Param();
            param.setName("reportStatus");
            param.setValue(String.valueOf(infoObj.getFinishStatus()));
            rowParams.addParam(param);
            param = new Param();
            param.setName("payload");
            param.setValue(infoObj.getData());
            rowParams.addParam(param);
            buss.addRowParams(rowParams);
            // The cache returns a copy of its list holding the same objects, so this flag is seen
            // by the cache and by later calls.
            infoObj.setUsed(true);
        }
        outputData.setBussinessParams(buss);

        return outputData;
    }

}
