/*
 * Answers a query for one protection channel's subchannel usage from the shared TEProChannelData
 * cache, without contacting the network element. It emits one row for each subchannel number from
 * 1 to 40, marked as used or free.
 */
package com.huawei.nglct.nemgr.ngwdm.owsp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.HashSet;

/**
 * 查询某一个保护通道所对应的子通道的使用情况 
 */
public class TEProChannelGetDetailBean extends TENEExplorerBean{
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, 
                                                 Datainterface inputData,
                                                 Datainterface memeryData,
                                                 String user, String ipAddress) {
    	try {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            
            String channelID = inputData.getBussinessParams().getRowParams()[0].getParam("channelid").getValue();
            // An ID that is not in the cache leaves aChannel null; the exception raised on the
            // next line is then logged, and the method returns null.
            TEProChannelInstance aChannel = TEProChannelData.getInstance().getChannelByID(channelID);
            HashSet usedSet = aChannel.getUsedSubChanIDSet();
            RowParams rowParams = null;
            // The range 1 to 40 is fixed here, so used IDs outside it are not listed.
            for (int i = 1; i <= 40; i++) {
                rowParams = new RowParams();
                rowParams.addParam("subchannelid", String.valueOf(i));
                // Used IDs are stored as strings, so the number is converted before the lookup.
                // For example, subchannel 7 gets usedstatus 1 when the set holds "7".
                if (usedSet.contains(String.valueOf(i))) {
                    rowParams.addParam("usedstatus", "1");
                } else {
                    rowParams.addParam("usedstatus", "0");
                }
                outputData.getBussinessParams().addRowParams(rowParams);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess failed!",
                                                 e);
            return null;
        }
        return outputData;
    }
}
