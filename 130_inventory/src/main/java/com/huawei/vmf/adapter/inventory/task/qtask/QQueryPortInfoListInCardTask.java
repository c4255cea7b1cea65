/*
 * Lists ports under the card and subcard entries of a card query response. queryMoInfo turns each
 * requested card index into a Port query key with QAsnCPIndex2PortTranslator. It loads the ports
 * either by device id alone (domain 3) or by NE, shelf, slot and subslot, and encodes them as
 * QAsnPortInfo records. setQueryResults then files each record under the first entry of
 * rsp.cpInfoList that isParentCard accepts, so the card entries must already be in the response;
 * ports with no matching card are logged and dropped. Whether subslots are compared depends on
 * whether an IInventoryUtilExtPoint service is registered.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPInfoRsp;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfoList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPIndex2PortTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 查询插槽信息
 *
 */
public class QQueryPortInfoListInCardTask extends AbstractQQuerySingleMoTypeTask<QAsnGetCPInfoReq, QAsnGetCPInfoRsp, Port> {

    protected QQueryPortInfoListInCardTask() {
        super(new QAsnPortInfoTranslator());
    }

    protected Class<? extends FStruct> getQueryAsnType() {
        return QAsnPortInfo.class;
    }

    @Override
    protected void handleErrorResult(VMFException e, QAsnGetCPInfoRsp rsp) {
        handleErrorResult(e, rsp.result);
    }

    @Override
    protected void initRspResult(QAsnGetCPInfoRsp rsp) {
        initRspResult(rsp.result);
    }

    /**
     * 查询插槽信息
     * 
     * @param req
     *            查询插槽请求信息
     * @param rsp
     *            查询插槽返回值
     * @return MO对象集合
     * @param task
     *            当前任务对象
     * @exception VMFException
     *             业务异常
     */
    @Override
    protected Collection<?> queryMoInfo(QAsnGetCPInfoReq req, QAsnGetCPInfoRsp rsp, Task task) throws VMFException {
        List<Port> moIndexs = new ArrayList<Port>(req.cpIndexList.size());
        IAsnTranslationContext context = new AsnTranslationContext();
        // The one context, carrying the request's attribute template, serves both for decoding the
        // indexes and for encoding the results.
        context.setTemplate(req.attrTemplate);

        IAsnTranslator<QAsnCPIndex, Port> qAsnCPIndexTranslator = new QAsnCPIndex2PortTranslator();
        for (Object asn : req.cpIndexList) {
            Port tmpPort = new Port();
            qAsnCPIndexTranslator.decode((QAsnCPIndex) asn, tmpPort, context);
            moIndexs.add(tmpPort);
        }

        Collection<Port> mos = null;
        // Only domain 3 selects the device-id query; a null or any other domain uses the full
        // location keys.
        if(null != req.domain && 3 == req.domain.intValue()) {
            //通过DevID查询
            mos = queryMoInfosByDevID(moIndexs);
        } else {
            //通过NEID，ShelfID，SlotID,SubSlotID查询
            mos = queryMoInfosNoCheck(moIndexs);
        }
        
        return encode(mos, context);
    }

    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetCPInfoRsp rsp) {
        for (Object queryAsn : queryAsns) {
            QAsnCPInfo cpInfo = getCard((QAsnPortInfo) queryAsn, rsp);
            if (null == cpInfo) {
                continue;
            }
            // The card's port list is created on first use, and later ports of the same card are
            // appended to it.
            if (null == cpInfo.portList) {
                cpInfo.portList = new QAsnPortInfoList();
            }
            cpInfo.portList.add(queryAsn);
        }
    }

    /**
     * 获取上级板卡或子卡
     * 
     * @param portInfo
     *            端口信息
     * @param rsp
     *            查询插槽返回值
     * @return 上级板卡或子卡信息
     */
    private QAsnCPInfo getCard(QAsnPortInfo portInfo, QAsnGetCPInfoRsp rsp) {
        // A null port or an empty card list gives null, which makes setQueryResults skip the port.
        if (null == portInfo || CollectionUtils.isEmpty(rsp.cpInfoList)) {
            return null;
        }
        for (Object asnCPInfo : rsp.cpInfoList) {
            if (null == asnCPInfo) {
                continue;
            }
            // The first matching card in list order wins, so when subslots are ignored a port goes
            // to the first card on its slot.
            if(isParentCard(portInfo.portIndex, ((QAsnCPInfo) asnCPInfo).cpIndex)) {
                return (QAsnCPInfo) asnCPInfo;
            } else {
                continue;
            }
        }
        getLogger().info("Can't find parent Board/SubCard. portInfo={}", portInfo);
        return null;
    }
    
    /**
     * Example without the extension service: a port with subSlotID null matches a card with
     * subSlotID -1, as both count as the main board, while port subSlotID 2 does not match card
     * subSlotID 3; with the service both pairs match on NE, shelf and slot alone.
     */
    private boolean isParentCard(QAsnPortIndex portIndex, QAsnCPIndex cardIndex) {
        // The registry is consulted on every call, that is, for each port-card comparison.
        Object interfaceUtilExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
        if (null != interfaceUtilExtPoint) {
            //存在库存扩展点时，只通过网元ID，子架ID，槽位ID匹配，不比较subSlotID
            return portIndex.neID == cardIndex.neID
                    && Objects.equals(portIndex.shelfID, cardIndex.shelfID)
                    && portIndex.slotID == cardIndex.slotID;
        } else {
            //否则通过网元ID，子架ID，槽位ID匹配，Port所在板卡/子卡也需相匹配。
            //PortIndex中如无subSlotID(可能为空或为负值)，则判断是否对应主板
            return portIndex.neID == cardIndex.neID
                    && Objects.equals(portIndex.shelfID, cardIndex.shelfID)
                    && portIndex.slotID == cardIndex.slotID
                    && (Objects.equals(portIndex.subSlotID, cardIndex.subSlotID) 
                            || ((null == portIndex.subSlotID || portIndex.subSlotID < 0) && (null == cardIndex.subSlotID || cardIndex.subSlotID < 0)));
        }
    }

    /**
     * Matches ports on the devID field only; an empty index list returns an empty list without a
     * DAO call, and DAO exceptions propagate to the caller.
     */
    protected Collection<Port> queryMoInfosByDevID(List<Port> moIndexes) throws VMFException {
        if(CollectionUtils.isEmpty(moIndexes)) {
            return Collections.emptyList();
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        return dao.queryByFields(Port.class, new String[] {"devID"}, moIndexes, false);
    }

}
