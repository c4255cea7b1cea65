/*
 * Answers a port special-info query by decoding every requested index into a Port and looking it
 * up one of two ways. Ports without a decoded name are looked up by key and filtered by split ID;
 * named ones are looked up by device ID and name. Each found port gets the first Interface on the
 * same device with the same name as a key reference, and the combined list is encoded back to ASN.
 * Unlike the port-info task, DAO errors here are thrown to the caller.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetPortSpecialInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetPortSpecialInfoRsp;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnPortSpecialInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortIndexTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortSpecialInfoTranslator;
import com.huawei.vmf.adapter.inventory.util.EntityInfoUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

public class QQueryPortSpecialInfoTask
    extends AbstractQQuerySingleMoTypeTask<QAsnGetPortSpecialInfoReq, QAsnGetPortSpecialInfoRsp, Port> {
    /**
     * Hands the base class the translator for QAsnPortSpecialInfo.
     */
    QQueryPortSpecialInfoTask() {
        super(new QAsnPortSpecialInfoTranslator());
    }

    protected Class<? extends FStruct> getQueryAsnType() {
        return QAsnPortSpecialInfo.class;
    }

    @Override
    protected void handleErrorResult(VMFException e, QAsnGetPortSpecialInfoRsp rsp) {
        handleErrorResult(e, rsp.result);
    }

    @Override
    protected void initRspResult(QAsnGetPortSpecialInfoRsp rsp) {
        initRspResult(rsp.result);
    }

    @Override
    protected Collection<?> queryMoInfo(QAsnGetPortSpecialInfoReq req, QAsnGetPortSpecialInfoRsp rsp, Task task)
        throws VMFException {
        List<Port> moIndexes = new ArrayList<>(req.portIndexList.size());
        IAsnTranslationContext context = new AsnTranslationContext();
        IAsnTranslator<QAsnPortIndex, Port> asnPortIndexTranslator = new QAsnPortIndexTranslator();

        for (Object asn : req.portIndexList) {
            Port tmpPortIndex = new Port();
            asnPortIndexTranslator.decode((QAsnPortIndex)asn, tmpPortIndex, context);
            moIndexes.add(tmpPortIndex);
        }

        List<Port> moTmpIndexes = new ArrayList<>();
        List<Port> moNameIndexes = new ArrayList<>();
        // Routes each decoded port by whether it carries a name: unnamed ports go to the key
        // lookup, named ports to the name lookup.
        for (Port oPort : moIndexes) {
            if (null == oPort.getName()) {
                moTmpIndexes.add(oPort);
            } else {
                moNameIndexes.add(oPort);
            }
        }

        // Key-lookup results are added before name-lookup results.
        List<Port> mos = new ArrayList<>();
        Collection<Port> indexMos = queryMoInfosNoCheck(moTmpIndexes);
        // Split-ID filtering applies to the key results only; name results are used as returned.
        EntityInfoUtil.getInstance().filterPortsBySplitID(moTmpIndexes, indexMos);
        if (null != indexMos) {
            for (Port oPort : indexMos) {
                mos.add(oPort);
            }
        }

        Collection<Port> nameMos = queryMoInfosByPortName(moNameIndexes);
        if (null != nameMos) {
            for (Port oPort : nameMos) {
                mos.add(oPort);
            }
        }

        if (!CollectionUtils.isEmpty(mos)) {
            List<Interface> ifmIndex = new ArrayList<>(mos.size());
            for (Port port : mos) {
                Interface ifm = new Interface();
                ifm.setDevID(port.getDevID());
                ifm.setVrID(port.getVrID());
                ifm.setIfName(port.getName());
                ifmIndex.add(ifm);
            }

            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            // Any VMFException from this lookup leaves the method, so the whole query fails rather
            // than returning unpaired ports.
            Collection<Interface> ifmMos = dao.queryByKeyNoCheck(Interface.class, ifmIndex, false);
            if (!CollectionUtils.isEmpty(ifmMos)) {
                // For each port, scans the interfaces and attaches the first one whose device ID
                // and IfName match. For example, port 7/"GigabitEthernet1/0/1" pairs with an
                // interface on device 7 named "GigabitEthernet1/0/1".
                for (Port port : mos) {
                    for (Interface ifmMo : ifmMos) {
                        if (port.getDevID().intValue() == ifmMo.getDevID().intValue()
                            && port.getName().equals(ifmMo.getIfName())) {
                            port.addKeyRefMo(ifmMo);
                            break;
                        }
                    }
                }
            }
        }

        return encode(mos, context);
    }

    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetPortSpecialInfoRsp rsp) {
        rsp.portInfoList.addAll(queryAsns);
    }

    /**
     * Returns an empty list without touching the DAO when there is nothing to look up; otherwise
     * matches stored ports on devID and name together.
     */
    protected Collection<Port> queryMoInfosByPortName(List<Port> moIndexes) throws VMFException {
        if (CollectionUtils.isEmpty(moIndexes)) {
            return Collections.emptyList();
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        return dao.queryByFields(Port.class, new String[] {"devID", "name"}, moIndexes, false);
    }
}
