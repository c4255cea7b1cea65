/*
 * Configures the double-ended loss measurement setting as a MODIFY configuration task on
 * TestInstance objects handled by TPOamDevOnlyService. decode stores the request parameters in the
 * instance list, and encode builds the reply from that list, so decode has to run before encode on
 * the same instance.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnDoubleLMParam;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnSetTPOamDoubleLMReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnSetTPOamDoubleLMRsp;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.tpoam.model.TestInstance;
import com.huawei.vmf.adapter.tpoam.service.TPOamDevOnlyService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * TpOAM 配置双向丢包模型。
 * 
 */
public class SetTPOamDoubleLM extends AbstractConfigQTask<QAsnSetTPOamDoubleLMReq, QAsnSetTPOamDoubleLMRsp> {
    
    /**
     * Holds the parameters copied by decode for encode to read.
     */
    private ArrayList<QAsnDoubleLMParam> neList = new ArrayList<QAsnDoubleLMParam>();
    
    public SetTPOamDoubleLM() {
        super(EOperationType.MODIFY);
        super.addMoCompositeService(TestInstance.class, new TPOamDevOnlyService<TestInstance>(TestInstance.class));
    }
    
    @Override
    protected void decode(QAsnSetTPOamDoubleLMReq req, Task task, IAsnTranslationContext asnTranslatorContext) {
        // Each raw list element is cast to QAsnDoubleLMParam; an element of any other type would
        // throw ClassCastException.
        for (Object aOParamList : req.oParamList) {
            QAsnDoubleLMParam param = (QAsnDoubleLMParam) aOParamList;
            this.neList.add(param);
        }
    }
    
    @Override
    protected void encode(QAsnSetTPOamDoubleLMRsp rsp, IAsnTranslationContext asnTranslatorContext) {
        // The reply is built only from the stored parameters: result 0 and, for each parameter, an
        // entry with error code 0 carrying its NE ID and MEG name bytes. For example, two
        // parameters give two entries.
        QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
        oResult.errList = new QAsnErrInfoList();
        oResult.result = 0;
        
        Iterator<QAsnDoubleLMParam> iterator = this.neList.iterator();
        QAsnDoubleLMParam nTPOamDoubleLm;
        while (iterator.hasNext()) {
            nTPOamDoubleLm = iterator.next();
            QAsnErrInfo errorInfo = new QAsnErrInfo();
            errorInfo.errCode = 0;
            errorInfo.objID.add(nTPOamDoubleLm.oIndex.neID);
            errorInfo.objName = nTPOamDoubleLm.oIndex.strMegName;
            oResult.errList.add(errorInfo);
            
        }
        rsp.oResult = oResult;
        
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnSetTPOamDoubleLMReq req) {
        return 1;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnSetTPOamDoubleLMReq req) {
        return "".getBytes(StandardCharsets.UTF_8);
    }
}
