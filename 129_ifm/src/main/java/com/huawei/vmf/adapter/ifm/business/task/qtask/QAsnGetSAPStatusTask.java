/*
 * Reads the admin and operational status of the interfaces named in a create-CTP request, either
 * from devices or from the database, through AbstractSingleMoQueryQTask. The constructor collects
 * the ctpKey of each SAP into a resource ID list, and InterfaceFdnParser turns that list into
 * Interface index objects for both query paths. Results go through QAsnSapTranslator into
 * resp.polstSucCtp and resp.result.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnCreateCTPInfoReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnCreateCTPInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoQueryQTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnSapTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class QAsnGetSAPStatusTask extends AbstractSingleMoQueryQTask<QAsnCreateCTPInfoReq, QAsnCreateCTPInfoRsp, Interface> {
    private final QAsnUniResIDList req;
    private final InterfaceFdnParser parser = new InterfaceFdnParser();
    private final Collection<String> queryAttributes = new ArrayList<>();

    /**
     * Only ifAdminStatus and ifOperStatus are requested from devices, and req.olstCtpInfo must be
     * non-null because its size is read right away.
     */
    public QAsnGetSAPStatusTask(final QAsnCreateCTPInfoReq req, QAsnCreateCTPInfoRsp resp, final boolean quryFromDB) {
        super(new QAsnSapTranslator(), resp.polstSucCtp, resp.result, quryFromDB, false);
        queryAttributes.add("ifAdminStatus");
        queryAttributes.add("ifOperStatus");
        this.req = new QAsnUniResIDList();
        // Holds one resource ID per SAP in request order, sized to the number of SAPs.
        Collection<QAsnUniResID> resids = new ArrayList<QAsnUniResID>(req.olstCtpInfo.size());
        Iterator<QAsnSAP> iter = req.olstCtpInfo.iterator();
        while (iter.hasNext()) {
            resids.add(iter.next().ctpKey);
        }
        this.req.addAll(resids);
        super.setQueryAttributeNamesFromDev(queryAttributes);
    }

    @Override
    protected Map<Integer, Collection<Interface>> getQueryConditionFromDev() throws VMFException {
        // Groups the parsed index objects by device ID, and returns an empty map when the parser
        // yields nothing.
        Map<Integer, Collection<Interface>> map_conditions = new HashMap<Integer, Collection<Interface>>();

        List<Interface> mos = parser.getIndexMos(req);
        if (CollectionUtils.isEmpty(mos)) {
            return map_conditions;
        }

        for (Interface mo : mos) {
            // The first object seen for a device starts a list via CommonUtil.genList and later
            // ones are appended, e.g. objects on devices 1, 1, 2 give {1: [a, b], 2: [c]}.
            if (map_conditions.containsKey(mo.getDevID())) {
                map_conditions.get(mo.getDevID()).add(mo);
            } else {
                map_conditions.put(mo.getDevID(), CommonUtil.genList(mo));
            }
        }
        return map_conditions;
    }

    @Override
    protected Collection<Interface> queryFromDB() throws VMFException {
        List<Interface> mos = parser.getIndexMos(req);
        // When the parser yields null or an empty list, that value is returned as-is and the DAO
        // is not called.
        if (CollectionUtils.isEmpty(mos)) {
            return mos;
        }
        return DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(Interface.class, mos, false);
    }
}
