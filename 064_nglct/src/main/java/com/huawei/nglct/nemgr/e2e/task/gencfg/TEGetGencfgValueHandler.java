/*
 * Logs the ASN.1 text form of an OTN service-range request, then of its response, through the
 * shared normal logger, and returns 0 without reading the task manager or filling the response.
 */
package com.huawei.nglct.nemgr.e2e.task.gencfg;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNServiceRangeReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNServiceRangeRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;

import org.slf4j.Logger;

/**
 * 通用配置get接口,只是一个接口示例，未完成代码
 */
public class TEGetGencfgValueHandler {
    private static final Logger normalLogger = TELogFactory.getNormalLogger();
    
    public int handleRequest(QAsnGetOTNServiceRangeReq req, QAsnGetOTNServiceRangeRsp rsp, TaskMgr tm) {
        normalLogger.info(TEAsn1Util.getAsn1String(req));
        
        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
        
        return 0;
    }
}
