/*
 * Answers a static LSP query by turning each requested hop key into an index MO and loading the
 * matching LSPs from the database. It then syncs their status from the device and encodes them
 * into the response list. Any exception in these steps sets a fixed nonzero result code instead of
 * 0, and in that case nothing is appended to the response list.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryStaticReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryStaticRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticLspFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnStaticLspTunnelInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询静态LSP的handler语义
 * 
 */
public class QueryStaticTask extends AbstractQTask<QAsnQueryStaticReq, QAsnQueryStaticRsp> {
    private static final Logger LOGGER = LoggerFactory.getLogger(QueryStaticTask.class);
    
    @Override
    protected void executeTask(QAsnQueryStaticReq req, QAsnQueryStaticRsp rsp, Task task) {
        Collection<StaticLsp> moConditions = new ArrayList<StaticLsp>();
        
        IFdnParser<StaticLsp> staticLspFdnParser = new StaticLspFdnParser();
        
        // Each element of lstLspHopKey is cast to QAsnUniResID, and the parser's index MO becomes
        // a query condition in request order.
        for (Object obj : req.lstLspHopKey) {
            QAsnUniResID resId = (QAsnUniResID) obj;
            StaticLsp mo = staticLspFdnParser.getIndexMo(resId);
            
            moConditions.add(mo);
        }
        
        MplsDao dao = MplsDao.newInstance();
        try {
            // 查询数据库
            Collection<StaticLsp> dbStaticLsps = dao.queryStaticLsps(moConditions);
            
            // 查询设备状态
            Map<VmfMO, ErrorInfo> moResults = new HashMap<VmfMO, ErrorInfo>();
            // Status is synced on the LSPs loaded from the database before they are encoded; the
            // raw List cast expects the DAO to return a List.
            MplsDevDao.newInstance().syncStaticLspStatus((List) dbStaticLsps, moResults);
            
            // 转换成asn
            QAsnStaticLspTunnelInfoTranslator lspTranslator =
                    new QAsnStaticLspTunnelInfoTranslator();
            
            rsp.lstStaticTunnel.addAll(lspTranslator.encode(dbStaticLsps,
                    new AsnTranslationContext()));
            
            // Zero is set only after encoding and appending both succeeded.
            rsp.oResult.result = 0;
        }
        catch (Exception e) {
            LOGGER.error("QueryStaticTask VMFException.", e);
            // Every exception type, runtime ones included, ends here and maps to this one result
            // code.
            rsp.oResult.result = 1107499878;
            
        }
        
    }
    
}
