/*
 * Modifies an existing NETCONF template. The request is decoded and its key is looked up in
 * "ucommonDB". If a record exists, a modify record listing the persistent properties to write is
 * added to the Context and merged. A missing template sets a fixed nonzero code and leaves the
 * store untouched, while a VMFException sets its own error code. In every case the response code
 * is set and one operation log entry is written afterwards, with result 0 or 2.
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
import com.huawei.vmf.netconf.para.common.NetconfParaUtil;
import com.huawei.vmf.netconf.para.internal.ModifyNetconfParaTemplateIF;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class ModifyNetconfParaTemplateImpl extends AbstractNetConfParaOper implements ModifyNetconfParaTemplateIF {
    private static final Logger LOG = LoggerFactory.getLogger(ModifyNetconfParaTemplateImpl.class);

    @Override
    public void modifyNetconfParaTemplate(AsnConfNetconfTmplReq req, AsnConfNetconfTmplResp rsp,
        Task task, MSGHead head) {
        int userID = WriteLog.getUserIDFromTask(task);
        NetconfTemplate template = NetConfParaTranslator.decodeAsnNetconfTemplate(req.oNetconfTmpl);
        int iReturn = 0;
        Context ctx = new Context();
        // The Context is empty when the DAO is created. The modify record is added only after the
        // existence check, so the merge writes only that change.
        IDao dao = DaoFactory.getInstance().getExtendDao("ucommonDB", ctx, null);
        try {
            Collection<NetconfTemplate> old
                    = dao.queryByKey(NetconfTemplate.class, Arrays.asList(template), false);
            // queryByKey is given the decoded template as the key. An empty result means nothing
            // is stored under that key, and the fixed code is returned without calling merge.
            if (old.isEmpty()) {
                iReturn = 1107498867;
            } else {
                // By default every persistent property is written. getModifyAttNames drops the
                // password fields that the request did not supply validly.
                Collection<String> fields = dao.getPersistentProperties(NetconfTemplate.class);
                ctx.addChangeRecord(NetconfTemplate.class)
                        .addModify(template, getModifyAttNames(fields, req.oNetconfTmpl));
                dao.merge(NetconfTemplate.class, false);
            }
        } catch (VMFException e) {
            LOG.error("Error occurs when modify netconf template.", e);
            iReturn = e.getErrorCode();
        }

        if (iReturn != 0) {
            LOG.error("Error occurs when modify netconf template para.");
        }
        rsp.oResult.iCode = BigInteger.valueOf(iReturn);

        int result = 0 == iReturn ? 0 : 2;
        int cmdID = head.cmdCode;
        String ipAddr = WriteLog.getClientIpFromTask(task);
        String operateDesc = WriteLog.getString("templatename") + template.getTemplateName();
        writeNmsOperLog(userID, cmdID, iReturn, result, ipAddr, operateDesc);
    }

    /**
     * Returns the property names minus "password" when the login password is judged invalid, and
     * minus "passwordPhrase" when the phrase is. For example, [name, password, passwordPhrase]
     * with an invalid login password gives [name, passwordPhrase], so the stored password is not
     * overwritten. A null or empty input gives an immutable empty list.
     */
    private List<String> getModifyAttNames(Collection<String> originalAttNames, AsnNetconfTemplate asn) {
        if (CollectionUtils.isEmpty(originalAttNames)) {
            return Collections.emptyList();
        }
        // Removals are made on a copy, so the collection returned by the DAO is left unchanged.
        List<String> modifyAttNames = new ArrayList<>(originalAttNames);
        if (NetconfParaUtil.isInvalidPwd(asn.oNetconfBasePara.strLoginPwd)) {
            modifyAttNames.remove("password");
        }
        if (NetconfParaUtil.isInvalidPwd(asn.oNetconfBasePara.passwordPhrase)) {
            modifyAttNames.remove("passwordPhrase");
        }
        return modifyAttNames;
    }
}
