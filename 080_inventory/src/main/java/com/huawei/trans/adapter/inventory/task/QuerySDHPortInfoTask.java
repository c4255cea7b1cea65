/*
 * Answers an SDH port info request. The requested port indexes are de-duplicated, decoded into
 * Port keys and looked up through the default DAO by device, shelf and slot fields. Only ports of
 * type 2049 are kept, and each one is linked to its stored OpticalInfo record. The ports are then
 * encoded with the translator passed to the base class, and setQueryResults copies the result into
 * rsp.portInfoList.
 */
package com.huawei.trans.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetSDHPortInfoReq;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetSDHPortInfoRsp;
import com.huawei.network.qasn.m_q_inventory_port.QAsnSDHPortInfo;
import com.huawei.trans.adapter.inventory.translation.asn.QAsnPortIndexTranslator;
import com.huawei.trans.adapter.inventory.translation.asn.QAsnSDHPortInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;

public class QuerySDHPortInfoTask
        extends AbstractQQuerySingleMoTypeTask<QAsnGetSDHPortInfoReq, QAsnGetSDHPortInfoRsp, Port> {
    QuerySDHPortInfoTask() {
        super(new QAsnSDHPortInfoTranslator());
    }

    protected Class<? extends FStruct> getQueryAsnType() {
        return QAsnSDHPortInfo.class;
    }

    @Override
    protected void handleErrorResult(VMFException vmfEx, QAsnGetSDHPortInfoRsp rsp) {
        handleErrorResult(vmfEx, rsp.result);
    }

    @Override
    protected void initRspResult(QAsnGetSDHPortInfoRsp rsp) {
        initRspResult(rsp.result);
    }

    @Override
    protected Collection<?> queryMoInfo(QAsnGetSDHPortInfoReq req, QAsnGetSDHPortInfoRsp rsp, Task task)
            throws VMFException {
        List<Port> moIndexes = new ArrayList<Port>();
        IAsnTranslationContext context = new AsnTranslationContext();
        context.setTemplate(req.attrTemplate);
        IAsnTranslator<QAsnPortIndex, Port> asnPortIndexTranslator = new QAsnPortIndexTranslator();
        // The default key fields; they are replaced by a five-field set once any requested index
        // has a sub-slot.
        String COMMA = ",";
        String[] queryFields = { "devID", "chassisID", "slotID" };
        Collection<Port> mosByName = new ArrayList<Port>();

        Set<String> portIndexList = new HashSet<String>();
        for (Object asn : req.portIndexList) {
            Port tmpPortIndex = new Port();
            QAsnPortIndex asnPort = (QAsnPortIndex) asn;
            // Builds the key "neID,shelfID,slotID,subSlotID,portID" with an empty sub-slot when it
            // is null, for example "5,1,3,,2"; equal keys are decoded only once.
            StringBuffer index = new StringBuffer();
            index.append(asnPort.neID).append(COMMA).append(asnPort.shelfID).append(COMMA).append(asnPort.slotID)
                    .append(COMMA).append(null == asnPort.subSlotID ? "" : asnPort.subSlotID).append(COMMA)
                    .append(asnPort.portID);

            if (portIndexList.contains(index.toString())) {
                continue;
            } else {
                asnPortIndexTranslator.decode(asnPort, tmpPortIndex, context);
                moIndexes.add(tmpPortIndex);
                portIndexList.add(index.toString());
            }
            // Once widened, the field list applies to every index in the query, including indexes
            // without a sub-slot.
            if (null != asnPort.subSlotID) {
                queryFields = new String[] { "devID", "chassisID", "slotID", "subSlotID", "parentRelPosition" };
            }
        }

        // 根据portIndexList查询接口信息
        Set<Integer> sdhTypes = new HashSet<Integer>();
        // Results of any other port type are dropped before optical data is fetched.
        sdhTypes.add(2049);
        // With no indexes the DAO is not called, and an empty collection is encoded.
        if (!moIndexes.isEmpty()) {
            Collection<Port> mosByKey = this.queryMoInfosByfield(moIndexes, queryFields);
            if (!CollectionUtils.isEmpty(mosByKey)) {
                for (Port poMo : mosByKey) {
                    if (sdhTypes.contains(poMo.getPortType())) {
                        mosByName.add(poMo);
                    }
                }
            }
        }

        // 根据port,查询关联对象 OpticalInfo
        queryOpticalInfos(mosByName);

        // 使用转换器把查询到的接口的mo对象集合转换为asn对象集合
        return encode(mosByName, context);
    }

    /**
     * Returns an empty list when there are no indexes; otherwise queries by the given fields,
     * using the runtime class of the first index as the entity type.
     */
    protected Collection<Port> queryMoInfosByfield(List<Port> moIndexes, String[] fieldNames) throws VMFException {
        if (CollectionUtils.isEmpty(moIndexes)) {
            return Collections.emptyList();
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        @SuppressWarnings("unchecked")
        Class<Port> clazz = (Class<Port>) moIndexes.iterator().next().getClass();
        return dao.queryByFields(clazz, fieldNames, moIndexes, false);
    }

    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetSDHPortInfoRsp rsp) {
        // Appends to portInfoList, so any entries already in it remain.
        rsp.portInfoList.addAll(queryAsns);
    }

    /**
     * 根据Port,查询对应的OpticalInfo对象<br/>
     * 
     * @param portInfos
     *            Port查询结果
     * @throws VMFException
     *             VMF异常
     */
    @SuppressWarnings("unchecked")
    private void queryOpticalInfos(Collection<Port> portInfos) throws VMFException {
        if (CollectionUtils.isEmpty(portInfos)) {
            return;
        }
        // 查询接口存放在OpticalInfo对象的索引List
        Collection<OpticalInfo> opIndex = new ArrayList<OpticalInfo>(portInfos.size());
        for (Port port : portInfos) {
            // Each found port yields an optical key with the same location fields, using the
            // port's entPosition as the record's position.
            OpticalInfo op = new OpticalInfo();
            op.setDevID(port.getDevID());
            op.setVrID(port.getVrID());
            op.setChassisID(port.getChassisID());
            op.setSlotID(port.getSlotID());
            op.setSubSlotID(port.getSubSlotID());
            op.setParentRelPosition(port.getParentRelPosition());
            op.setPosition(port.getEntPosition());
            opIndex.add(op);
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        Collection<OpticalInfo> opMos = new ArrayList<OpticalInfo>();
        if (!opIndex.isEmpty()) {
            // All records are fetched by key in one call; a port without a stored record simply
            // gets no link.
            Collection<OpticalInfo> opData = dao.queryByKeyNoCheck(OpticalInfo.class, opIndex, false);
            opMos.addAll(opData);
        }

        if (!CollectionUtils.isEmpty(opMos)) {
            // Every returned record is compared with every port, so the cost grows with the
            // product of the two counts.
            for (OpticalInfo opMo : opMos) {
                // 关联对象
                for (Port port : portInfos) {
                    // Matching is by device, shelf, slot, sub-slot, parent position and position,
                    // and stops at the first matching port; a null position in the optical data
                    // throws here.
                    if (opMo.getPosition().equals(port.getEntPosition())
                            && Objects.equals(opMo.getDevID(), port.getDevID())
                            && Objects.equals(opMo.getVrID(), port.getVrID())
                            && Objects.equals(opMo.getChassisID(), port.getChassisID())
                            && Objects.equals(opMo.getSlotID(), port.getSlotID())
                            && Objects.equals(opMo.getSubSlotID(), port.getSubSlotID())
                            && Objects.equals(opMo.getParentRelPosition(), port.getParentRelPosition())) {
                        port.addKeyRefMo(opMo);
                        break;
                    }
                }
            }
        }
    }

}
