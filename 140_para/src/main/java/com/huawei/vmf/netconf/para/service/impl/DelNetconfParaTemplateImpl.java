/*
 * Deletes one or more NETCONF templates by ID. The request IDs become key-only NetconfTemplate
 * objects recorded as deletes in a new Context. The full records are queried first so their names
 * can be logged, and then merge applies the deletes to "ucommonDB". The response code starts at 0
 * and is replaced by the VMFException error code on failure. One log entry is written per queried
 * template: result 0 on success, or result 2 with the error code on failure.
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
import com.huawei.vmf.nemgr.asn.netconf.AsnDelTemplReq;
import com.huawei.vmf.nemgr.asn.netconf.AsnResIDLst;
import com.huawei.vmf.nemgr.asn.netconf.AsnResult;
import com.huawei.vmf.netconf.para.internal.DelNetconfParaTemplateIF;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DelNetconfParaTemplateImpl extends AbstractNetConfParaOper implements DelNetconfParaTemplateIF {
    private static final Logger LOG = LoggerFactory.getLogger(DelNetconfParaTemplateImpl.class);

    @Override
    public void delNetconfParaTemplate(AsnDelTemplReq req, AsnResult rsp, Task task, MSGHead head) {
        rsp.iCode = BigInteger.valueOf(0L);
        AsnResIDLst templateIDlist = req.lstTemplateID;
        Collection<NetconfTemplate> templateIDs = new ArrayList<>(templateIDlist.size());
        // Each entry is cast to BigInteger and narrowed with intValue, which keeps only the low 32
        // bits of the value. An entry that is not a BigInteger throws ClassCastException before
        // any database work starts.
        for (Object object : templateIDlist) {
            NetconfTemplate template = new NetconfTemplate();
            template.setTemplateID(((BigInteger) object).intValue());
            templateIDs.add(template);
        }

        int userID = WriteLog.getUserIDFromTask(task);
        String ipAddr = WriteLog.getClientIpFromTask(task);
        int cmdID = head.cmdCode;
        // This stays null until the query returns, so the catch block can tell a failed query
        // apart from a failed merge.
        Collection<NetconfTemplate> templates = null;

        Context ctx = new Context();
        ctx.addChangeRecord(NetconfTemplate.class).addDelete(templateIDs);
        IDao dao = DaoFactory.getInstance().getExtendDao("ucommonDB", ctx, null);
        try {
            // The lookup runs before the merge so the names of records about to be deleted can
            // still be read for the log. IDs that match no stored template produce no log entry.
            templates = dao.queryByKey(NetconfTemplate.class, templateIDs, false);
            dao.merge(NetconfTemplate.class, false);
            for (NetconfTemplate netconfTemplate : templates) {
                String operateDesc =  WriteLog.getString("templatename") + netconfTemplate.getTemplateName();
                writeNmsOperLog(userID, cmdID, 0, 0, ipAddr, operateDesc);
            }
        } catch (VMFException e) {
            LOG.error("Error occurs when delete netconf template.", e);
            rsp.iCode = BigInteger.valueOf(e.getErrorCode());
            // If queryByKey itself threw, no failure entries are logged. If merge threw, each
            // template the query found gets a failure entry.
            if (templates != null) {
                for (NetconfTemplate netconfTemplate : templates) {
                    String operateDesc =  WriteLog.getString("templatename") + netconfTemplate.getTemplateName();
                    writeNmsOperLog(userID, cmdID, e.getErrorCode(), 2, ipAddr, operateDesc);
                }
            }
        }
    }
}
