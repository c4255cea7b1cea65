/*
 * Answers a request for all ports on given boards or subcards. Each card index in the request is
 * decoded into a Port key. The keys are grouped by which position fields they carry, and each
 * group is fetched from the default DAO by those fields. The found ports are encoded to
 * QAsnPortInfo with the request's attribute template. When the TE OTN port service is present, the
 * encoded list is filtered for SDH virtual ports, and setQueryResults then places each remaining
 * port under the card in rsp.cpInfoList that isParentCard matches.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPInfoRsp;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfoList;
import com.huawei.trans.common.inventory.IQAsnGetPortInfoForVRPTaskExtPoint;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.inventory.TEServiceCenter;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPIndex2PortTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 类名 : QQueryPortInfoListInCardTask
 * <p>
 * 类描述 : 根据板卡或子卡的索引查询子卡上所有端口互资源消息请求的任务类 <br/>
 *
 */

public class QQueryPortInfoListInCardTask extends AbstractQQuerySingleMoTypeTask<QAsnGetCPInfoReq, QAsnGetCPInfoRsp, Port> {
    /** 构造函数 **/
    protected QQueryPortInfoListInCardTask() {
        super(new QAsnPortInfoTranslator());
    }

    /**
     * 函数功能说明 : 返回ASN查询结构体的类型
     *
     * @return ASN查询结构体的类型
     */
    protected Class<? extends FStruct> getQueryAsnType() {
        return QAsnPortInfo.class;
    }

    /**
     * 函数功能说明 : 处理错误消息
     *
     * @param e 异常
     * @param rsp 待检查消息
     */
    @Override
    protected void handleErrorResult(VMFException e, QAsnGetCPInfoRsp rsp) {
        handleErrorResult(e, rsp.result);
    }

    /**
     * 函数功能说明 : 初始化响应结构
     *
     * @param rsp 响应消息
     */
    @Override
    protected void initRspResult(QAsnGetCPInfoRsp rsp) {
        initRspResult(rsp.result);
    }

    /**
     * 函数功能说明 : 按照板卡的拓扑索引来查询端口
     *
     * @param moIndexs 要查询的板卡拓扑索引的实例
     * @return 查询的结果
     */
    private Collection<Port> queryPort(List<Port> moIndexs) throws VMFException {
        final IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // Bit flags record which position fields a key has set. There is one distinct bit per
        // field, so every combination of set fields gives a distinct mask.
        final int CHASSIS_ID = 0x01;
        final int SLOT_ID = 0x02;
        final int SUBSLOT_ID = 0x04;
        final int PORT_ID = 0x08;
        Map<Integer, List<Port>> boardMap = new HashMap<Integer, List<Port>>();
        // Keys are grouped by mask so that each group can be queried with one shared column list.
        // Example: a key with chassis and slot set but no subslot or parent position gets
        // 0x01|0x02 = 0x03.
        for (Port boardIndex : moIndexs) {
            int mask = 0x00;
            if (null != boardIndex.getChassisID()) {
                mask |= CHASSIS_ID;
            }
            if (null != boardIndex.getSlotID()) {
                mask |= SLOT_ID;
            }
            if (null != boardIndex.getSubSlotID()) {
                mask |= SUBSLOT_ID;
            }
            if (null != boardIndex.getParentRelPosition()) {
                mask |= PORT_ID;
            }

            List<Port> boardList = boardMap.get(mask);
            if (null == boardList) {
                boardList = new LinkedList<Port>();
                boardMap.put(mask, boardList);
            }

            boardList.add(boardIndex);
        }

        Collection<Port> results = new LinkedList<Port>();
        Set<Map.Entry<Integer, List<Port>>> entrySet = boardMap.entrySet();
        List<String> columnList = new LinkedList<String>();
        // The column list is reused, so it is cleared for each group, and devID is always matched.
        // For mask 0x03 the columns are devID, chassisID, slotID; for 0x0F they are devID,
        // chassisID, slotID, parentRelPosition, subSlotID.
        for (final Map.Entry<Integer, List<Port>> entry : entrySet) {
            columnList.clear();
            columnList.add("devID");
            int mask = entry.getKey();
            if (CHASSIS_ID == (mask & CHASSIS_ID)) {
                columnList.add("chassisID");
            }
            if (SLOT_ID == (mask & SLOT_ID)) {
                columnList.add("slotID");
            }
            if (PORT_ID == (mask & PORT_ID)) {
                columnList.add("parentRelPosition");
            }
            if (SUBSLOT_ID == (mask & SUBSLOT_ID)) {
                columnList.add("subSlotID");
            }
            List<Port> boardList = entry.getValue();
            // There is one DAO query per distinct mask, and the results of all groups are
            // concatenated in map iteration order. A DAO exception is not caught here and
            // propagates to the caller.
            Collection<Port> boards = dao.queryByFields(Port.class, columnList.toArray(new String[]{}), boardList, false);
            results.addAll(boards);
        }

        return results;
    }

    /**
     * 函数功能说明 : 查询结果
     *
     * @param req 请求
     * @param rsp 响应
     * @param task 任务实例
     * @return 查询结果列表
     */
    @Override
    protected Collection<?> queryMoInfo(QAsnGetCPInfoReq req, QAsnGetCPInfoRsp rsp, Task task) throws VMFException {
        // The attribute template is set on the context before decoding, and the same context is
        // later passed to encode the found ports.
        List<Port> moIndexs = new ArrayList<Port>(req.cpIndexList.size());
        IAsnTranslationContext context = new AsnTranslationContext();

        context.setTemplate(req.attrTemplate);
        IAsnTranslator<QAsnCPIndex, Port> qAsnCPIndexTranslator = new QAsnCPIndex2PortTranslator();
        for (Object asn : req.cpIndexList) {
            Port tmpPort = new Port();
            qAsnCPIndexTranslator.decode((QAsnCPIndex)asn, tmpPort, context);
            moIndexs.add(tmpPort);
        }

        Collection<Port> mos = queryPort(moIndexs);
        Collection<?> result = encode(mos, context);

        // Without the OTN port service the encoded results are returned unfiltered.
        List<Object> sdhfilted = new ArrayList<Object>();
        IQAsnGetPortInfoForVRPTaskExtPoint vrpExtPoints = TEServiceCenter.getTEOTNPortInfoService();
        if (vrpExtPoints == null) {
            return result;
        }
        // Entries that are not QAsnPortInfo, and ports the service does not report as SDH virtual
        // ports, are kept unchanged. An SDH virtual port is kept only if it is mapped; its level
        // is then taken from the service and its type rewritten to 0x0107. The mapping is checked
        // before reCheckSDHPort runs on type 1 ports.
        for (Object o : result) {
            if (o instanceof QAsnPortInfo) {
                QAsnPortInfo ptinf = (QAsnPortInfo) o;
                if (vrpExtPoints.isSdhVport(ptinf.type, ptinf.portIndex.portID)) {
                    boolean isMapped = vrpExtPoints.isVportMapped(ptinf.portIndex.neID, ptinf.portIndex.shelfID, ptinf.portIndex.slotID, ptinf.portIndex.portID);
                    if (ptinf.type == 1) {
                        vrpExtPoints.reCheckSDHPort(ptinf, -1);
                    }

                    if (isMapped) {
                        ptinf.level = vrpExtPoints.getVPortLevelByPort(ptinf.portIndex.neID, ptinf.portIndex.shelfID, ptinf.portIndex.slotID, ptinf.portIndex.portID);
                        ptinf.type = 0x0107;
                        sdhfilted.add(o);
                    }
                } else {
                    sdhfilted.add(o);
                }
            } else {
                sdhfilted.add(o);
            }
        }

        return sdhfilted;
    }

    /**
     * 函数功能说明 : 设置结果到响应中
     *
     * @param queryAsns 查询结果
     * @param rsp 响应
     */
    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetCPInfoRsp rsp) {
        // Each entry is cast to QAsnPortInfo. A port whose parent card is not already in
        // rsp.cpInfoList is skipped, and a card's port list is created the first time a port is
        // added to it.
        for (Object queryAsn : queryAsns) {
            QAsnCPInfo cpInfo = getCard((QAsnPortInfo) queryAsn, rsp);
            if (null == cpInfo) {
                continue;
            }

            if (null == cpInfo.portList) {
                cpInfo.portList = new QAsnPortInfoList();
            }

            cpInfo.portList.add(queryAsn);
        }
    }

    /**
     * 获取端口对应关联的板卡
     * @param portInfo 端口的信息
     * @param rsp 响应
     * @return 板卡或子卡的信息实例
     */
    private QAsnCPInfo getCard(QAsnPortInfo portInfo, QAsnGetCPInfoRsp rsp) {
        // Returns the first matching card in list order. Null entries are skipped, and a miss is
        // logged at info level before returning null.
        if ((null == portInfo) || CollectionUtils.isEmpty(rsp.cpInfoList)) {
            return null;
        }

        for (Object cpInfo : rsp.cpInfoList) {
            if (null == cpInfo) {
                continue;
            }

            if (isParentCard(portInfo.portIndex, ((QAsnCPInfo) cpInfo).cpIndex)) {
                return (QAsnCPInfo) cpInfo;
            }
        }

        getLogger().info("Can't find parent Board/SubCard. portInfo=" + portInfo);
        return null;
    }

    /**
     * 判断端口索引和板卡索引是否为对应关系
     * @param portIndex 端口索引
     * @param cardIndex 板卡索引
     * @return 索引是否对应关系
     */
    private boolean isParentCard(QAsnPortIndex portIndex, QAsnCPIndex cardIndex) {
        // With the IInventoryUtilExtPoint service registered, subslots are ignored and a port
        // matches any card with the same NE, shelf and slot. Otherwise the subslots must also be
        // equal, or both must count as absent by being null or negative. Example: a port subslot
        // of null and a card subslot of -1 match; a port subslot of 2 and a card subslot of null
        // do not.
        Object interfaceUtilExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
        if (null != interfaceUtilExtPoint) {
            return ((portIndex.neID == cardIndex.neID) && Objects.equals(portIndex.shelfID, cardIndex.shelfID) && (portIndex.slotID == cardIndex.slotID));

        } else {

            return ((portIndex.neID == cardIndex.neID) && Objects.equals(portIndex.shelfID, cardIndex.shelfID) && (portIndex.slotID == cardIndex.slotID) && (Objects.equals(portIndex.subSlotID, cardIndex.subSlotID) || (((null == portIndex.subSlotID) || (portIndex.subSlotID < 0)) && ((null == cardIndex.subSlotID) || (cardIndex.subSlotID < 0)))));
        }

    }
}
