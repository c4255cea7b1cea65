/*
 * Handles an add-template request. The ASN.1 template is decoded and recorded as a create in a
 * fresh Context, and the extend DAO for "ucommonDB" merges that record. The finally block fills
 * the response with a result code and, when the template has an ID, that ID. It then writes one
 * operation log entry, whether the insert succeeded or failed.
 */
package com.huawei.vmf.netconf.para.service.impl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetconfTemplate;
import com.huawei.vmf.nemgr.asn.netconf.AsnConfNetconfTmplReq;
import com.huawei.vmf.nemgr.asn.netconf.AsnConfNetconfTmplResp;
import com.huawei.vmf.nemgr.asn.netconf.AsnNetconfTemplate;
import com.huawei.vmf.netconf.para.asn.translator.NetConfParaTranslator;
import com.huawei.vmf.netconf.para.internal.AddNetconfParaTemplateIF;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddNetconfParaTemplateImpl extends AbstractNetConfParaOper implements AddNetconfParaTemplateIF {
    private static final Logger LOG = LoggerFactory.getLogger(AddNetconfParaTemplateImpl.class);

    @Override
    public void addNetconfTemplate(AsnConfNetconfTmplReq req, AsnConfNetconfTmplResp rsp, Task task, MSGHead head) {
        int userID = WriteLog.getUserIDFromTask(task);
        AsnNetconfTemplate anstemplate = req.oNetconfTmpl;
        NetconfTemplate template = NetConfParaTranslator.decodeAsnNetconfTemplate(anstemplate);

        Context ctx = new Context();
        // The Context holds only this one create record, so the merge below writes just this
        // template.
        ctx.addChangeRecord(NetconfTemplate.class).addCreate(template);
        IDao dao = DaoFactory.getInstance().getExtendDao("ucommonDB", ctx, null);

        // ret starts at a nonzero code. If merge throws anything other than VMFException, the
        // finally block still reports and logs a failure with this value.
        int ret = 1107498880;
        try {
            dao.merge(NetconfTemplate.class, false);
            ret = 0;
        } catch (VMFException e) {
            ret = e.getErrorCode();
            LOG.error("Error occurs when insert template data into database.", e);
        } finally {
            rsp.oResult.iCode = BigInteger.valueOf(ret);
            // The ID is read after the merge attempt. If the template still has no ID, iTemplID is
            // left as it was.
            if (null != template.getTemplateID()) {
                rsp.iTemplID = BigInteger.valueOf(template.getTemplateID());
            }

            // The log result is 0 on success and 2 on any failure, and the raw code is passed
            // alongside it. For example, a VMFException code gives result 2 with that code.
            int result = 0 == ret ? 0 : 2;
            int cmdID = head.cmdCode;
            String ipAddr = WriteLog.getClientIpFromTask(task);
            String operateDesc = WriteLog.getString("templatename") + template.getTemplateName();
            writeNmsOperLog(userID, cmdID, ret, result, ipAddr, operateDesc);
        }
    }
}
