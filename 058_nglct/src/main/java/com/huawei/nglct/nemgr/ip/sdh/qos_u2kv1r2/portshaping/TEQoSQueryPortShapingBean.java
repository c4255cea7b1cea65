/*
 * Serves port-shaping queue queries either from the NE or from the shared TEQoSPortShapingData
 * cache, chosen by the request's isQueryFromNE value. performBussinessProcess stores the slot and
 * NE id on the instance first, because handleMessage and queryFromMemery both use them as cache
 * keys. On the NE path, handleMessage converts the reply, clears the cache and refills it with
 * every queue row, then trims the visible output to one row per port. On the cache path,
 * queryFromMemery rebuilds one output row per cached queue of the requested port, in sorted
 * queue-ID order.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos_u2kv1r2.portshaping;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.sdh.qos.portshaping.TEQoSPortShapingData;
import com.huawei.nglct.nemgr.ip.sdh.qos.portshaping.TEQoSPortShapingInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 端口整形查询业务bean。输入参数isQueryFromNE为1时从网元查询，否则从内存缓存取值
 * 
 */
public class TEQoSQueryPortShapingBean extends TENEExplorerBean
{
    /**
     * Slot of the current request, kept between calls so the reply handler can key cache entries
     * without re-reading the input.
     */
    private String slotID = "";
    
    /**
     * Only this exact string selects the NE query, and every other value falls back to the cache.
     */
    private static final String QUERY_FROM_NE = "1";
    
    /**
     * 根据isQueryFromNE决定从网元查询还是从内存取值
     * 
     * @param neid int
     * @param subFunc SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @param user String
     * @param ipAddress String
     * @return Datainterface
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int,
     *      com.huawei.nglct.common.functions.SubFunc,
     *      com.huawei.nglct.common.datainterface.Datainterface,
     *      com.huawei.nglct.common.datainterface.Datainterface, java.lang.String, java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // The inherited neid field is set here because queryFromMemery reads the field, not a
        // parameter.
        this.neid = neid;
        // Only the first request row is read, so slot, port and the query flag come from that row
        // alone.
        RowParams rParams = inputData.getBussinessParams().getRowParams(0);
        
        String isQueryFromNE = rParams.getParam("isQueryFromNE").getValue();
        slotID = rParams.getParam("slotid").getValue();
        
        // For example, "0", an empty string or a null value all take the cache path, and only "1"
        // goes to the NE through the base class.
        if(!QUERY_FROM_NE.equals(isQueryFromNE))
        {
            return queryFromMemery(inputData);
        }
        
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    /**
     * 处理消息动作。公共错误码加到这个列表里面，并把查询结果缓存到内存，每个端口只保留一行
     * 
     * @param neid int
     * @param operationList ArrayList
     * @param subfunc SubFunc
     * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, java.util.ArrayList,
     *      com.huawei.nglct.common.functions.SubFunc)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        ArrayList errorList = new ArrayList();
        errorList.add(37898);
        errorList.add(38662);
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, errorList);
        // This is the output's own row list, so removing entries from it later changes what the
        // caller receives.
        ArrayList rParamList = outputData.getBussinessParams().getRowParamList();
        
        /**缓存到内存**/
        TEQoSPortShapingData.getInstance().clear();
        RowParams rParam = null;
        String port = "";
        String queueID = "";
        String enable = "";
        String cir = "";
        String dcbs = "";
        String pir = "";
        String dmbs = "";
        String mode = "";
        String weight = "";
        Set tempPortSet = new HashSet();
        // The loop walks backwards so that remove(i) shifts only rows already visited. For rows
        // [p1/q0, p1/q1, p2/q0], index 2 keeps p2, index 1 keeps p1 and index 0 drops the earlier
        // p1 row, leaving [p1/q1, p2/q0].
        for(int i = rParamList.size() - 1; i >= 0; i--)
        {
            rParam = (RowParams)rParamList.get(i);
            // Rows without a port param are neither cached nor deduplicated and stay in the output
            // as they are.
            if(rParam.getParam("port") != null)
            {
                port = rParam.getParam("port").getValue();
                queueID = rParam.getParam("portqueid").getValue();
                enable = rParam.getParam("enable").getValue();
                cir = rParam.getParam("cir").getValue();
                dcbs = rParam.getParam("dcbs").getValue();
                pir = rParam.getParam("pir").getValue();
                dmbs = rParam.getParam("dmbs").getValue();
                mode = rParam.getParam("mode").getValue();
                weight = rParam.getParam("weight").getValue();
                // Every queue row is cached before the duplicate check, so the cache holds all
                // queues of a port even though the output keeps only one row per port.
                TEQoSPortShapingData.getInstance().addQueue(neid,
                    slotID,
                    port,
                    queueID,
                    new TEQoSPortShapingInstance(queueID,
                        enable,
                        cir,
                        dcbs,
                        pir,
                        dmbs,
                        mode,
                        weight));
                if(tempPortSet.contains(port))
                {
                    rParamList.remove(i);
                }
                else
                {
                    tempPortSet.add(port);
                }
            }
        }
        
    }
    
    /**
     * 从内存中取值
     * 
     * @param inputData Datainterface
     * @return Datainterface
     */
    private Datainterface queryFromMemery(Datainterface inputData)
    {
        // The port comes from the request row, while the slot comes from the field set earlier in
        // the same call.
        RowParams rParams = inputData.getBussinessParams().getRowParams(0);
        String port = rParams.getParam("port").getValue();
        
        outputData = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        
        HashMap queueMap = TEQoSPortShapingData.getInstance().getQueueMapByPort(neid, slotID, port);
        // No cached queues for this port gives an empty Datainterface with no business params set,
        // rather than an empty row list.
        if(queueMap == null)
        {
            return outputData;
        }
        
        TEQoSPortShapingInstance tempInstance = null;
        // Rows are emitted in the order of this sorted ID list, and each ID is looked up in the
        // queue map fetched above.
        List queueIDList = TEQoSPortShapingData.getInstance().getSortQueueIDList(neid, slotID, port);
        int size = queueIDList.size();
        for(int i = 0; i < size; i++)
        {
            RowParams outputRParams = new RowParams();
            tempInstance = (TEQoSPortShapingInstance)queueMap.get(queueIDList.get(i));
            
            outputRParams.addParam("portqueid", tempInstance.getPortQueueId());
            outputRParams.addParam("enable", tempInstance.getEnable());
            outputRParams.addParam("cir", tempInstance.getCir());
            outputRParams.addParam("dcbs", tempInstance.getDcbs());
            outputRParams.addParam("pir", tempInstance.getPir());
            outputRParams.addParam("dmbs", tempInstance.getDmbs());
            outputRParams.addParam("mode", tempInstance.getMode());
            outputRParams.addParam("weight", tempInstance.getWeight());
            
            bParams.addRowParams(outputRParams);
        }
        // Every built row is added to bParams before it is attached, so the output carries all
        // queues of the port.
        outputData.setBussinessParams(bParams);
        return outputData;
        
    }
}
