/*
 * Answers port shaping queries either from the device or from the shared TEQoSPortShapingData
 * cache, chosen by the isQueryFromNE flag of the first input row. A device query goes through the
 * base class. handleMessage then converts the reply, refills the cache with every queue row and
 * trims the output to one row per port. A memory query rebuilds rows for one port's queues from
 * that cache, sorted by queue ID. Both paths use the slot ID saved by performBussinessProcess, so
 * that method must run first.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos.portshaping;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TEQoSQueryPortShapingBean extends TENEExplorerBean
{
    /**
     * Slot of the current request, part of every cache key this bean builds.
     */
    private String slotID = "";

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress)
    {
        // 此处要将网元号保存下来，从内存查询时使用
        this.neid = neid;

        RowParams rParams = inputData.getBussinessParams().getRowParams(0);
        String isQueryFromNE = rParams.getParam("isQueryFromNE").getValue();

        this.slotID = rParams.getParam("slotid").getValue();
        // Only the exact value "1" goes to the device; any other value, including null, is served
        // from the cache.
        if (!"1".equals(isQueryFromNE))
        {
            return queryFromMemery1(inputData);
        }
        else
        {
            return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        }
    }

    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        ArrayList errorList = new ArrayList();
        // Passed with the replies to TEDataConverter as a one-entry error list.
        errorList.add(Integer.valueOf(37898));
        // 将返回信息转换成Datainterface格式的数据
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, errorList);

        ArrayList rParamList = outputData.getBussinessParams().getRowParamList();
        // The whole cache is emptied before refilling, so after any device query entries for other
        // elements, slots or ports are gone.
        TEQoSPortShapingData.getInstance().clear();

        RowParams rParam = null;
        String port = "";
        String queueID = "";
        String enable = "";
        String cir = "";
        String dcbs = "";
        String pir = "";
        String dmbs = "";
        Set tempPortSet = new HashSet();
        // Walking backwards lets a row be removed at index i without shifting rows not yet
        // visited. Every queue row is cached, but only the first row met for each port, which is
        // the last one in list order, stays in the output. For ports A, A, B the second and third
        // rows stay and the first is removed.
        for (int i = rParamList.size() - 1; i >= 0; i--)
        {
            rParam = (RowParams) rParamList.get(i);
            // Rows without a port parameter are neither cached nor filtered.
            if (rParam.getParam("port") != null)
            {
                port = rParam.getParam("port").getValue();
                queueID = rParam.getParam("portqueid").getValue();
                enable = rParam.getParam("enable").getValue();
                cir = rParam.getParam("cir").getValue();
                dcbs = rParam.getParam("dcbs").getValue();
                pir = rParam.getParam("pir").getValue();
                dmbs = rParam.getParam("dmbs").getValue();
                // Only six fields are read here, so mode and weight keep their empty defaults.
                TEQoSPortShapingData.getInstance().addQueue(neid,
                    slotID,
                    port,
                    queueID,
                    new TEQoSPortShapingInstance(queueID, enable, cir, dcbs, pir, dmbs));
                if (tempPortSet.contains(port))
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
     * 从内存中查询
     * 
     * @param inputData 输入数据
     * @return 查询结果
     */
    private Datainterface queryFromMemery1(Datainterface inputData)
    {
        RowParams rParams = inputData.getBussinessParams().getRowParams(0);

        String port1 = rParams.getParam("port").getValue();

        outputData = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        // If no map is cached for this element, slot and port, the result is an empty
        // Datainterface with no business params set.
        HashMap queueMap = TEQoSPortShapingData.getInstance().getQueueMapByPort(neid, slotID, port1);
        if (queueMap == null)
        {
            return outputData;
        }
        TEQoSPortShapingInstance tempInstance = null;
        // Looping over the sorted ID list rather than the map puts the rows in queue ID string
        // order.
        List queueIDList = TEQoSPortShapingData.getInstance().getSortQueueIDList(neid, slotID, port1);
        int size = queueIDList.size();
        for (int i = 0; i < size; i++)
        {
            RowParams outputRParams1 = new RowParams();
            tempInstance = (TEQoSPortShapingInstance) queueMap.get(queueIDList.get(i));
            outputRParams1.addParam("portqueid", tempInstance.getPortQueueId());
            outputRParams1.addParam("enable", tempInstance.getEnable());
            outputRParams1.addParam("cir", tempInstance.getCir());
            outputRParams1.addParam("dcbs", tempInstance.getDcbs());
            outputRParams1.addParam("pir", tempInstance.getPir());
            outputRParams1.addParam("dmbs", tempInstance.getDmbs());

            bParams.addRowParams(outputRParams1);
        }
        outputData.setBussinessParams(bParams);
        return outputData;
    }

}
