/*
 * Handles a delete-CTP request. decode turns each resource ID into an Interface condition and
 * passes the list to IInterfaceService.processSAP, which checks and completes the conditions in
 * the translation context. encode then reports every Interface in the context's change record as a
 * deleted key and sets the overall result from the operation result.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnDeleteCTPInfoReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnDeleteCTPInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.Activator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 网络qasn协议中删除sap接口对接类
 */
public class QAsnDeleteCTPInfoTask extends AbstractConfigQTask<QAsnDeleteCTPInfoReq, QAsnDeleteCTPInfoRsp> {

    /**
     * Interface类型FDN解析器
     */
    private InterfaceFdnParser fdnParser = new InterfaceFdnParser();

    /**
     * 构造方法
     */
    public QAsnDeleteCTPInfoTask() {
        super(EOperationType.DELETE);
        // Interface deletes go through the default composite service, with no extension-point
        // lookup.
        addMoCompositeService(Interface.class, new DefaultCompositeService(Interface.class));
    }

    @Override
    protected void decode(QAsnDeleteCTPInfoReq req, Task task, IAsnTranslationContext asnTranslatorContext) {
        try {
            List<Interface> conditions = new ArrayList<>();

            for (Object object : req.olstDelCtpKey) {
                // Each key element is cast to QAsnUniResID; keys that parse to no Interface are
                // dropped.
                QAsnUniResID uniResID = (QAsnUniResID) object;
                Interface indexMo = fdnParser.getIndexMo(uniResID);

                if (null != indexMo) {
                    conditions.add(indexMo);
                }
            }

            // When no key yields an Interface, processSAP is never called and the change record
            // stays empty.
            if (CollectionUtils.isEmpty(conditions)) {
                return;
            }

            // 对条件进行校验以及补全
            IInterfaceService interfaceService = Activator.getService(IInterfaceService.class);

            interfaceService.processSAP(conditions, asnTranslatorContext);
        } catch (VMFException e) {
            getLogger().error("QAsnDeleteCTPInfoReq decode failed.", e);
            // The decode failure is rethrown as IllegalStateException, so the task does not
            // continue to encode with a partly built context.
            throw new IllegalStateException("QAsnDeleteCTPInfoReq decode failed.", e);
        }
    }

    @Override
    protected void encode(QAsnDeleteCTPInfoRsp rsp, IAsnTranslationContext asnTranslatorContext) {
        Set<Interface> interfaces = asnTranslatorContext.getTransactionContext().getChangeRecord(Interface.class)
                .getAllChanges();
        // Keys are reported for every Interface in the change record, whether its delete succeeded
        // or not.
        for (Interface inf : interfaces) {
            QAsnUniResID uniResID = fdnParser.getUniResID(inf);
            rsp.olstFDelCtpKey.add(uniResID);
        }

        // 外层可能是正常返回码，此时等到mo结果转换过后有可能不是正常返回码，此时则需要进行处理
        rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(interfaces,
                asnTranslatorContext.getTransactionContext().getOperResult());
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDeleteCTPInfoReq req) {
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeleteCTPInfoReq req) {
        // The task flag is always an empty array, whatever the request holds.
        return new byte[0];
    }
}
