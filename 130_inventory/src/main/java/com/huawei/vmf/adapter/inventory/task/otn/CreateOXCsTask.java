/*
 * Handles a create-OXCs configuration request as a MODIFY operation over OpticalInfo objects, with
 * a DefaultCompositeService registered in the constructor. decode only logs the start. encode
 * marks the response successful by setting errorInfo.result to 0, then logs the end.
 * getAsnBestEffort returns null and getAsnTaskFlag returns an empty array.
 */
package com.huawei.vmf.adapter.inventory.task.otn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOXCsReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOXCsRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreateOXCsTask extends AbstractConfigQTask<QAsnCreateOXCsReq, QAsnCreateOXCsRsp> {
    private static final Logger logger = LoggerFactory.getLogger(CreateOXCsTask.class);
    
    public CreateOXCsTask(QAsnCreateOXCsReq req, QAsnCreateOXCsRsp rsp) {
        super(EOperationType.MODIFY);
        // The composite service is registered per MO class: here OpticalInfo, served by a
        // DefaultCompositeService built for that same class.
        addMoCompositeService(OpticalInfo.class, new DefaultCompositeService(OpticalInfo.class));
    }
    
    @Override
    protected void decode(QAsnCreateOXCsReq inBoundVO, Task task, IAsnTranslationContext asnTranslatorContext)
            throws VMFException {
        logger.info("start CreateOXCsTask.");
    }
    
    @Override
    protected void encode(QAsnCreateOXCsRsp outBoundVO, IAsnTranslationContext asnTranslatorContext)
            throws VMFException {
        // Result 0 is written whatever the request held, since decode passes nothing on through
        // the context.
        outBoundVO.errorInfo.result = 0;
        logger.info("end CreateOXCsTask.");
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnCreateOXCsReq inBoundVO) {
        return null;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateOXCsReq inBoundVO) {
        // An empty array, not null, is returned as the task flag.
        return new byte[0];
    }
    
}
