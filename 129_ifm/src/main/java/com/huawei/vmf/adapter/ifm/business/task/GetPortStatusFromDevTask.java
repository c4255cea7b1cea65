/*
 * Queries port status for the ports listed in the request. It runs the default query-by-FDN task
 * with an interface FDN parser, and a port-status translator writes into the response's status
 * list and result. For a device query, the condition is cut down to devID and ifName per device.
 * After the device query, each filtered interface whose stored record has no ifIndex is appended
 * to the results as the requested object itself.
 */
package com.huawei.vmf.adapter.ifm.business.task;

import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetPortStatusFromDevReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetPortStatusFromDevRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnPortStatusTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class GetPortStatusFromDevTask
    extends DefaultQueryByFDNTask<QAsnGetPortStatusFromDevReq, QAsnGetPortStatusFromDevRsp, Interface> {
    
    public GetPortStatusFromDevTask(QAsnGetPortStatusFromDevReq req, QAsnGetPortStatusFromDevRsp rsp,
        boolean isFromDB) {
        super(req.lstPortIndex, (IFdnParser) new InterfaceFdnParser(), null, new QAsnPortStatusTranslator(),
            rsp.lstPortStatus, rsp.result, isFromDB, true);
    }
    
    @Override
    protected Collection<Interface> queryFromDev() throws VMFException {
        // The base device query runs first; the lookups below only add to its result.
        Collection<Interface> queryResults = super.queryFromDev();
        
        // 查询没有ifIndex的接口
        List<Interface> mos = getFilterMos();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        for (Interface mo : mos) {
            // Finds the stored interface by devID and ifName; only the first match returned is
            // checked.
            Collection<Interface> ifmCollection =
                dao.queryByFields(Interface.class, new String[] {"devID", "ifName"},
                    Arrays.asList(mo), true);
            
            if (CollectionUtils.isEmpty(ifmCollection)) {
                continue;
            }
            
            Interface ifmInterface = ifmCollection.iterator().next();
            // When the stored interface has no ifIndex, the requested object is added as-is,
            // carrying only the fields the request gave it.
            if (ifmInterface.getIfIndex() == null) {
                queryResults.add(mo);
            }
        }
        
        return queryResults;
    }
    
    /**
     * 从网元查询时只需要准备devID,ifName即可，不需要准备ifIndex
     */
    protected Map<Integer, Collection<Interface>> getQueryConditionFromDev() {
        Map<Integer, Collection<Interface>> mos = new HashMap<>();
        for (Interface mo : getFilterMos()) {
            // Groups conditions by devID, creating the list the first time a device appears.
            Collection<Interface> mosByDevid = mos.computeIfAbsent(mo.getDevID(), k -> new ArrayList<>());
            // A fresh Interface ensures that only devID and ifName reach the device query, and no
            // other field of the filtered object.
            Interface ifm = new Interface();
            ifm.setDevID(mo.getDevID());
            ifm.setIfName(mo.getIfName());
            mosByDevid.add(ifm);
        }
        
        return mos;
    }
    
    
}
