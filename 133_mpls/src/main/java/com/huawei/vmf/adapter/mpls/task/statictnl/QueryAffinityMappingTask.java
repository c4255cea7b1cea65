/*
 * Returns the affinity mappings of a single device. It queries MplsDao by the request's device ID,
 * encodes each mapping into its ASN form and adds it to the response list. A query failure sets
 * the result code from the exception and leaves the list empty. An encode failure for one mapping
 * is logged and does not stop the others.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnAffinityMapping;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnAffinityMappingList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryAffinityMappingReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryAffinityMappingRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.AffinityMapping;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnAffinityMappingTranslator;

import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * 查询亲和属性映射信息任务
 *
 */
public class QueryAffinityMappingTask extends AbstractQTask<QAsnQueryAffinityMappingReq,QAsnQueryAffinityMappingRsp> {
    /**
     * The logger is created for the AffinityMapping class and is used only for the query failure.
     * Encode errors go through getLogger() instead.
     */
    private static final Logger logger = LoggerFactory.getLogger(AffinityMapping.class);
    /**
     * One translator per task instance, reused for every mapping.
     */
    QAsnAffinityMappingTranslator translator = new QAsnAffinityMappingTranslator();
    @Override
    protected void executeTask(QAsnQueryAffinityMappingReq req, QAsnQueryAffinityMappingRsp rsp, Task task) {
        // Success and an empty list are set first, so a failed query still returns a valid, empty
        // response.
        rsp.oResult.result = 0;
        rsp.lstAffinityName = new QAsnAffinityMappingList();
        int devID = req.iDevID;
        Collection<AffinityMapping> affinityMappings = null;
        try {
            affinityMappings = MplsDao.newInstance().queryByNeID(AffinityMapping.class, Arrays.asList(devID),false);
        } catch (VMFException e) {
            rsp.oResult.result = e.getErrorCode();
            logger.error("query affinityMapping failed!", e);
        }
        // Stays null when the query threw, and then nothing is added.
        if(null!=affinityMappings){
            for(AffinityMapping affinityMapping : affinityMappings){
                QAsnAffinityMapping mappingInfo = new QAsnAffinityMapping();
                // If encode throws, the default-constructed mapping is still added, so the list
                // always has one entry per queried mapping.
                try {
                    mappingInfo = translator.encode(affinityMapping,new AsnTranslationContext());
                } catch (VMFException e) {
                    getLogger().error("QAsnAffinityMapping encode error.",e);
                }

                rsp.lstAffinityName.add(mappingInfo);
            }
        }
    }
}
