/*
 * Refreshes BFD session status for a list of FDNs. Each FDN is parsed into a device ID and session
 * name, that session is polled from the device, and its adminDown and sessState fields are
 * registered in a change record and merged into the VMF database. The polled sessions are
 * collected into one set and, after every FDN is done, translated into ASN BFD info for the
 * response. oResult stays 0 unless some FDN or the translation fails.
 */
package com.huawei.vmf.adapter.bfd.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfo;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnBfdRefreshSessionReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnBfdRefreshSessionRsp;
import com.huawei.vmf.adapter.bfd.translation.asn.QAsnBfdInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.BfdKeyParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

/**    
 * 取数任务：查询BFD Session信息，更新BFD session状态。    
 * 
 * 
 */
public class BfdRefreshSessionTask extends AbstractQTask<QAsnBfdRefreshSessionReq, QAsnBfdRefreshSessionRsp> {

    @Override
    protected void executeTask(QAsnBfdRefreshSessionReq req, QAsnBfdRefreshSessionRsp rsp, Task task) {
        rsp.oResult = new QAsnErrInfoReturn();
        rsp.oResult.result = 0;
        // A HashSet drops sessions that are equal under BfdCfgSession's equals and hashCode.
        Collection<BfdCfgSession> results = new HashSet<BfdCfgSession>();
        for (Object obj : req.lstBfdFdn) {
            QAsnUniResID uniResID = (QAsnUniResID) obj;
            // Each FDN is queried with its own result, and any failure is kept in oResult so a
            // later successful FDN does not overwrite it.
            QAsnErrInfoReturn itemResult = new QAsnErrInfoReturn();
            Collection<BfdCfgSession> instances = this.queryBfdSessionFromDev(uniResID, itemResult);
            // Any failing FDN sets the error code, and the code stays in place through later
            // successes.
            if (itemResult.result != 0) {
                rsp.oResult.result = itemResult.result;
            }
            if (instances != null) {
                results.addAll(instances);
            }
        }
        QAsnBfdInfoTranslator translator = new QAsnBfdInfoTranslator();
        IAsnTranslationContext context = new AsnTranslationContext();
        Collection<QAsnBfdInfo> asns = null;
        try {
            // If translation fails, the error code is set and lstBfdInfo is left empty, but the
            // database merges already made for each FDN are not undone.
            asns = translator.encode(results, context);
        } catch (VMFException e) {
            this.getLogger().error("tranlator bfdcfgsession failed", e);
            rsp.oResult.result = 1107499878;
            return;
        }
        // The response can be partial: failed FDNs add nothing, while the sessions from successful
        // ones are still listed next to an error code.
        rsp.lstBfdInfo.addAll(asns);
    }

    private Collection<BfdCfgSession> queryBfdSessionFromDev(QAsnUniResID uniResID, QAsnErrInfoReturn oResult) {
        BfdKeyParser parser = new BfdKeyParser();
        parser.deserialize(AsnUtil.strValue(uniResID.strFDN));
        BfdCfgSession mo = new BfdCfgSession();
        mo.setDevID(parser.getDevID());
        mo.setSessName(parser.getBfdName());
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(mo.getDevID());
        // Set to 0 first, so the caller sees success unless the catch below overwrites it.
        oResult.result = 0;
        queryContext.addQueryAttributes(FeatureName.BFD, mo,null);
        pollService.addQueryJob(queryContext);
        try {
            pollService.poll();
            String[] fieldNames = { "adminDown", "sessState"};
            Context ctx = new Context();
            IMOChangeRecord<BfdCfgSession> record=ctx.addChangeRecord(BfdCfgSession.class);
            // Only adminDown and sessState are registered as modified for this session in the
            // change record passed to the merge.
            record.addModify(mo, Arrays.asList(fieldNames));
            // The merge runs only after poll returns normally. An exception from either the poll
            // or the merge sets the error code and returns null, so this FDN contributes nothing.
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false,new Class[]{BfdCfgSession.class});
        } catch (Exception e) {
            this.getLogger().error("query bfd sessionstatus[" + mo.getDevID() + "] failed", e);
            oResult.result = 1107499878;
            return null;
        }
        // Reads the result from this call's own query context, which holds only this FDN's session
        // query.
        return queryContext.getQueryResult(BfdCfgSession.class);
    }

}
