/*
 * Answers an NE state query through the framework's single-MO-type query template. The constructor
 * supplies the translator. The overrides turn the request's NE list into DevSysInfo lookups, route
 * result handling into rsp.result and append the encoded QAsnNEState entries to neStateList.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEStateReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEStateRsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEState;
import com.huawei.trans.devicemgr.translator.asn.QAsnNEStateTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;

public class QQueryNeStateTask
    extends AbstractQQuerySingleMoTypeTask<QAsnGetNEStateReq, QAsnGetNEStateRsp, DevSysInfo> {

    /**
     * Package-private; hands QAsnNEStateTranslator to the base class.
     */
    QQueryNeStateTask() {
        super(new QAsnNEStateTranslator());
    }

    protected Class<? extends FStruct> getQueryAsnType() {
        return QAsnNEState.class;
    }

    @Override
    protected void handleErrorResult(VMFException e, QAsnGetNEStateRsp rsp) {
        handleErrorResult(e, rsp.result);
    }

    @Override
    protected void initRspResult(QAsnGetNEStateRsp rsp) {
        initRspResult(rsp.result);
    }

    /**
     * A null or empty neList queries every device. Otherwise each entry, which must be an Integer,
     * becomes a DevSysInfo key that carries only its devID, and queryMoInfos loads those keys. The
     * request's attribute template goes into the context passed to encode.
     */
    @Override
    protected Collection<?> queryMoInfo(QAsnGetNEStateReq req, QAsnGetNEStateRsp rsp, Task task)
        throws VMFException {
        List<DevSysInfo> devInfos = new ArrayList<DevSysInfo>();
        IAsnTranslationContext context = new AsnTranslationContext();
        context.setTemplate(req.attrTemplate);
        Collection<DevSysInfo> mos = null;
        if (CollectionUtils.isEmpty(req.neList)) {
            mos = queryAll(DevSysInfo.class);
        }
        else {
            DevSysInfo devInfo = null;
            for (final Object neId : req.neList) {
                devInfo = new DevSysInfo();
                devInfo.setDevID((Integer) neId);
                devInfos.add(devInfo);
            }
            mos = queryMoInfos(devInfos);
        }
        return encode(mos, context);
    }

    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetNEStateRsp rsp) {
        // Encoded entries are appended after any entries already in the list.
        rsp.neStateList.addAll(queryAsns);
    }

}
