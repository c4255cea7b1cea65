/*
 * Answers a query for BFD sessions identified by FDN keys. queryBfdInfo parses each non-blank FDN
 * with BfdKeyParser into a session name and pairs it with the key's device ID. It then fetches the
 * matching BfdCfgSession rows in one DAO call. executeTask has translateBfdCfgSessionLst encode
 * those rows into QAsnBfdInfo entries, filling unknown discriminators from BfdAllSession rows with
 * the same device and name. Empty input, no match, or a failed DAO query all end with a success
 * result and an empty list.
 */
package com.huawei.vmf.adapter.bfd.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfo;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdKeyList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdInfoByKeyReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdInfoByKeyRsp;
import com.huawei.vmf.adapter.bfd.translation.asn.QAsnBfdInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.BfdKeyParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdAllSession;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * get bfd info by key request process
 * 
 */
public class GetBfdInfoByKeyTask extends AbstractQTask<QAsnGetBfdInfoByKeyReq, QAsnGetBfdInfoByKeyRsp> {

    /**
     * Returns null, not an empty collection, when the key list is empty, when no FDN yields a
     * session name, or when the DAO query fails. Example: two keys on device 5 whose FDNs parse to
     * names A and B give one query with templates (5, A) and (5, B).
     */
    @SuppressWarnings("unchecked")
    public Collection<BfdCfgSession> queryBfdInfo(QAsnBfdKeyList bfdKeyLst) throws VMFException {
        if (CollectionUtils.isEmpty(bfdKeyLst)) {
            return null;
        }
        List<BfdCfgSession> lstBfd = new ArrayList<BfdCfgSession>();
        Iterator<QAsnUniResID> bfdkeyit = bfdKeyLst.iterator();
        while (bfdkeyit.hasNext()) {
            QAsnUniResID fdn = bfdkeyit.next();
            String strfdn = StringUtil.globalString(fdn.strFDN);
            // Keys with null or blank FDN text are dropped without a log line; a new parser is
            // created for each key.
            if (StringUtils.hasText(strfdn)) {
                BfdCfgSession bfdSession = new BfdCfgSession();
                BfdKeyParser parser = new BfdKeyParser();
                parser.deserialize(strfdn);
                if (null == parser.getBfdName()) { // 解析的名称为空时跳过
                    continue;
                }
                bfdSession.setDevID(fdn.neID);
                bfdSession.setSessName(parser.getBfdName());
                lstBfd.add(bfdSession);
            }
        }
        if (CollectionUtils.isEmpty(lstBfd)) { // 未解析到任何fdn直接返回
            return null;
        }
        String[] fieldNames = {"devID", "sessName"};
        try {
            return DaoFactory.getInstance().getDefaultVmfDao(null).queryByFields(BfdCfgSession.class, fieldNames, lstBfd, false);
        } catch (VMFException e) {
            getLogger().error("GetBfdInfoByKeyTask.queryBfdInfo(),query BfdCfgSession failed", e);
            return null;
        }
    }

    @Override
    protected void executeTask(QAsnGetBfdInfoByKeyReq req, QAsnGetBfdInfoByKeyRsp rsp, Task task) {
        try {
            // A fresh result object replaces oResult before anything else, so the catch below
            // always has a result object to mark as failed.
            QAsnSingleReturn sigRet = new QAsnSingleReturn();
            rsp.oResult = sigRet;
            sigRet.isSuccess = true;
            sigRet.retCode = 0;
            sigRet.reason = "".getBytes(StandardCharsets.UTF_8);
            Collection<BfdCfgSession> bfdSessinLst = queryBfdInfo(req.lstBfdKey);
            // When nothing is found, the method returns early with a success result and an empty
            // list.
            if (CollectionUtils.isEmpty(bfdSessinLst)) {
                return;
            }
            Collection<QAsnBfdInfo> bfdInfoLst = translateBfdCfgSessionLst(bfdSessinLst, rsp);
            // A null here means some encode call failed. The response still ends as success with
            // no entries, because translateBfdCfgSessionLst discards its partial list.
            if (CollectionUtils.isEmpty(bfdInfoLst)) {
                return;
            }
            rsp.lstBfdInfo.addAll(bfdInfoLst);
        } catch (VMFException e) {
            // Only a VMFException thrown out of queryBfdInfo reaches here; DAO and translation
            // errors are handled inside the helpers.
            rsp.oResult.isSuccess = false;
            rsp.oResult.retCode = e.getErrorCode();
            rsp.oResult.reason = StringUtil.globalByte(e.getErrorMessage());
            getLogger().error("GetBfdInfoByKeyTask.executeTask, mo translate to asn failed", e);
        }
    }

    /**
     * 将BfdCfgSession转换成QAsnBfdInfo结构且返回
     *
     * @param bfdSessinLst
     */
    private Collection<QAsnBfdInfo> translateBfdCfgSessionLst(Collection<BfdCfgSession> bfdSessinLst,
                                                              QAsnGetBfdInfoByKeyRsp rsp) {
        // The enrichment matches GetBfdByResTask, except that the remote discriminator is also
        // stored as decimal text in postrRemoteID. For example, a remote discriminator of 42 gives
        // iRemoteID 42 and the UTF-8 bytes of "42".
        try {
            QAsnBfdInfoTranslator translator = new QAsnBfdInfoTranslator();
            List<QAsnBfdInfo> bfdAsnLst = new ArrayList<QAsnBfdInfo>(bfdSessinLst.size());

            IAsnTranslationContext context = new AsnTranslationContext();
            for (BfdCfgSession bfdCfgSess : bfdSessinLst) {
                QAsnBfdInfo bfdInfo = new QAsnBfdInfo();
                translator.encode(bfdCfgSess, bfdInfo, context);
                getLogger().error("GetBfdInfoByKeyTask, befor queryBfdLocalAndRemoteIDFromDev");

                // -1 means encode found no local discriminator. The first BfdAllSession row with
                // the same device and session name then supplies the local and remote IDs, each
                // only when not null and not -1.
                if (-1 == bfdInfo.iLocalID) {
                    Collection<BfdAllSession> bfdAllSessions = queryBfdAllSessionInfo(bfdInfo);
                    if (!CollectionUtils.isEmpty(bfdAllSessions)) {
                        BfdAllSession bfdAllSession = bfdAllSessions.iterator().next();
                        if (null != bfdAllSession && (null != bfdAllSession.getLocalDiscr())
                                && (-1 != bfdAllSession.getLocalDiscr())) {
                            bfdInfo.iLocalID = bfdAllSession.getLocalDiscr().intValue();
                            getLogger().info("QueryBfdInfoByDevIDTask.executeTask(), LocalID："
                                    + bfdAllSession.getLocalDiscr().intValue() + " sessionname：" + bfdAllSession.getSessName());
                        }
                        if (null != bfdAllSession && (null != bfdAllSession.getRemoteDiscr())
                                && (-1 != bfdAllSession.getRemoteDiscr())) {
                            bfdInfo.iRemoteID = bfdAllSession.getRemoteDiscr().intValue();
                            bfdInfo.postrRemoteID = String.valueOf(bfdAllSession.getRemoteDiscr()).getBytes(StandardCharsets.UTF_8);
                            getLogger().info("QueryBfdInfoByDevIDTask.executeTask(), RemoteID："
                                    + bfdAllSession.getRemoteDiscr() + " sessionname：" + bfdAllSession.getSessName());
                        }
                    }
                }

                bfdAsnLst.add(bfdInfo);
            }

            return bfdAsnLst;
        } catch (VMFException e) {
            getLogger().error("mo(BfdCfgSession) translate to asn(QAsnBfdInfo) failed", e);
            return null;
        }
    }

    /**
     * Must be called after encode, because it reads the device ID and session name from the
     * encoded info; it returns null on DAO errors.
     */
    private Collection<BfdAllSession> queryBfdAllSessionInfo(QAsnBfdInfo bfdDetailInfo) {
        try {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            List<BfdAllSession> conditions = new ArrayList<BfdAllSession>();
            BfdAllSession bfdCfgSe = new BfdAllSession();
            bfdCfgSe.setDevID(bfdDetailInfo.neID);
            bfdCfgSe.setSessName(AsnUtil.strValue(bfdDetailInfo.strName));
            conditions.add(bfdCfgSe);
            String[] fieldNames = {"devID", "sessName"};
            return dao.queryByFields(BfdAllSession.class, fieldNames, conditions, false);
        } catch (VMFException e) {
            getLogger().error("query BfdAllSession by devID failed", e);
            return null;
        }
    }
}
