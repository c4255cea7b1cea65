/*
 * Answers port shaping queries in one of two modes, chosen by the isQueryFromNE input value. "1"
 * sends the query through the superclass. Any other value answers from the TEQoSPortShapingData
 * cache. handleMessage turns NE reply operations into output rows, clears the whole cache for
 * every NE and slot, caches every usable row, and trims the visible rows to one per port.
 * queryFromMemery lists all cached queues of one port in sorted ID order. The slotID field is
 * shared state: performBussinessProcess sets it for each request, before handleMessage or
 * queryFromMemery read it.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos_v2r6c01.portshaping;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * <pre>
 *  描述:Qos流量整形(V200R006C01)查询限速</br>
 * 功能:查询限速 </br>
 * </pre>
 */
public class TEQoSQueryPortShapingBean extends TENEExplorerBean {
    /**
     * 定义 槽位ID
     */
    private String slotID = "";

    /**
     * {@inheritDoc} 
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {

        // 获取网元id
        this.neid = neid;
        // 获取输入层参数
        RowParams rParams = inputData.getBussinessParams().getRowParams(0);
        // 表格更新还是操作网元
        String isQueryFromNE = rParams.getParam("isQueryFromNE").getValue();
        // Kept in a field so that handleMessage and queryFromMemery can read it later.
        // handleMessage parses it as an int, so it must be numeric there.
        slotID = rParams.getParam("slotid").getValue();

        // 当isQueryFromNE 为1时表示查询网元 其他情况表示查询内存
        if (!"1".equals(isQueryFromNE)) {
            // A null isQueryFromNE value also lands here, because "1".equals(null) is false.
            return queryFromMemery(inputData);

        }
        else {
            return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        }
    }

    /**
     * {@inheritDoc} 
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // The rows below are removed from this same list in place, so the returned outputData
        // shows only the trimmed set.
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        ArrayList rParamList = this.outputData.getBussinessParams().getRowParamList();// 实例化参数列表
        // 先将旧的数据清除
        TEQoSPortShapingData.getInstance().clear();
        RowParams rParam = null;                                                      // 行参数对象

        String port = "";                                                             // 端口
        String queueID = "";                                                          // 队列ID
        String enable = "";                                                           // 使能
        String cir = "";                                                              // 承诺信息速率
        String dcbs = "";                                                             // 入方向承诺突发大小
        String pir = "";                                                              // 峰值信息速率
        String dmbs = "";                                                             // Dequeue限速包大小
        String reservebuff = "";                                                      // QOS端口队列保留带宽
        String sharebuff = "";                                                        // QOS端口队列共享带宽
        int size = 0;
        // Tracks ports that already have a visible row, so that later rows for the same port are
        // dropped from the output.
        Set tempPortSet = new HashSet();

        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
        int neType = cfgMgr.getNE(neid).getNEType();
        // Integer.valueOf throws NumberFormatException if slotID is not a number.
        int boardType = cfgMgr.getBoardType(neid, Integer.valueOf(slotID).intValue());

        // The subrack type is compared against each port's board mode list below to leave out
        // ports that do not apply to this subrack.
        int subrackType = TEGetNEDomainVersion.getInstance()
                .getDevType(TEBoardUtil.getSubrackType(neid, neType, Integer.valueOf(slotID).intValue()));

        size = rParamList.size();
        // 循环行参数
        for (int i = size - 1; i >= 0; i--) {
            rParam = (RowParams) rParamList.get(i);
            // Rows with errors are neither cached nor removed, so they stay in the output.
            if (rParam.getRowErrorsCount() > 0) {
                continue;
            }

            port = rParam.getParam("port").getValue();
            queueID = rParam.getParam("portqueid").getValue();
            enable = rParam.getParam("enable").getValue();
            cir = rParam.getParam("cir").getValue();
            dcbs = rParam.getParam("dcbs").getValue();
            pir = rParam.getParam("pir").getValue();
            dmbs = rParam.getParam("dmbs").getValue();
            // reservebuff and sharebuff are optional in the reply and are read only when the row
            // has the part.
            if (null != rParam.getParam("reservebuff")) {
                reservebuff = rParam.getParam("reservebuff").getValue();
            }
            if (null != rParam.getParam("sharebuff")) {
                sharebuff = rParam.getParam("sharebuff").getValue();
            }
            // The port value must be numeric for this lookup.
            TEPortParaRecord record = TECircuitPackDescription.getInstance().getCPPortPara(boardType,
                    Integer.valueOf(port).intValue());

            // A port is dropped, and not cached, only when a record with a board mode list exists
            // and that list lacks this subrack type. With no record or no list, the row is kept.
            if (null != record && null != record.boardModeList && !record.boardModeList.contains(subrackType)) {
                rParamList.remove(i);
                continue;
            }
            // Every kept row is cached, including rows later hidden as duplicate ports, so the
            // memory query can list all of a port's queues.
            TEQoSPortShapingData.getInstance().addQueue(neid, slotID, port, queueID,
                    new TEQoSPortShapingInstance(queueID, enable, cir, dcbs, pir, dmbs, reservebuff, sharebuff));
            if (tempPortSet.contains(port)) {
                rParamList.remove(i);
            }
            else {
                tempPortSet.add(port);
            }
        }
    }

    /**
     * 从内存中查询端口的整形数据
     * @param inputData 外部输入数据，用于取得其中参数
     * @return Datainterface 查询结果
     */
    private Datainterface queryFromMemery(Datainterface inputData) {

        RowParams rParams = inputData.getBussinessParams().getRowParams(0);
        // The port comes from this request, but the slot comes from the field set in
        // performBussinessProcess, so both must refer to the same query.
        String port = rParams.getParam("port").getValue();

        this.outputData = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        HashMap queueMap = TEQoSPortShapingData.getInstance().getQueueMapByPort(this.neid, slotID, port);
        // When the port has nothing cached, for example before any NE query, the result is a
        // Datainterface with no business params set.
        if (queueMap == null) {
            return this.outputData;
        }
        TEQoSPortShapingInstance tempInstance = null;
        // The IDs are the keys of the same cached map, sorted, so each lookup below finds an
        // instance and rows come out in ascending queue ID order.
        List queueIDList = TEQoSPortShapingData.getInstance().getSortQueueIDList(this.neid, slotID, port);
        int size = queueIDList.size();
        for (int i = 0; i < size; i++) {
            RowParams outputRParams = new RowParams();
            tempInstance = (TEQoSPortShapingInstance) queueMap.get(queueIDList.get(i));
            outputRParams.addParam("portqueid", tempInstance.getPortQueueId());
            outputRParams.addParam("enable", tempInstance.getEnable());
            outputRParams.addParam("cir", tempInstance.getCir());
            outputRParams.addParam("dcbs", tempInstance.getDcbs());
            outputRParams.addParam("pir", tempInstance.getPir());
            outputRParams.addParam("dmbs", tempInstance.getDmbs());
            outputRParams.addParam("reservebuff", tempInstance.getReservebuff());
            outputRParams.addParam("sharebuff", tempInstance.getSharebuff());
            bParams.addRowParams(outputRParams);
        }

        this.outputData.setBussinessParams(bParams);
        return this.outputData;
    }

}
