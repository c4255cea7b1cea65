/*
 * Answers a query for BFD sessions identified by resource keys. executeTask first turns each key
 * carrying the extended attribute nce=tnl into a device ID plus RSVP-TE tunnel name (setQueryMo).
 * It then fetches the matching BfdCfgSession rows in one DAO call and translates them into
 * QAsnBfdInfo entries on the response. Only when that adds no entries does it fall back to a
 * device and service-type query for each key without extended attributes. Translation fills
 * unknown local and remote discriminators from the BfdAllSession row with the same device and
 * session name.
 */
package com.huawei.vmf.adapter.bfd.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfo;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdResKey;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdResKeyLst;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnGetBfdByResReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnGetBfdByResRsp;
import com.huawei.vmf.adapter.bfd.translation.asn.QAsnBfdInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdAllSession;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class GetBfdByResTask extends AbstractQTask<QAsnGetBfdByResReq, QAsnGetBfdByResRsp> {
    /**
     * Attribute name and value that mark a resource key as a tunnel key; a key with any other
     * attribute pair is skipped by setQueryMo.
     */
    private static final String BFD_KEY_STRING_NCE = "nce";
    private static final String BFD_KEY_STRING_TNL = "tnl";
    /**
     * Turns a tunnel FDN string into an RsvpTeTunnel index object whose tunnel name becomes a
     * query field; the constructor creates one per task instance.
     */
    private IFdnParser<RsvpTeTunnel> rsvpTeTunnelFdnParser;

    public GetBfdByResTask() {
        rsvpTeTunnelFdnParser =  new RsvpTeTunnelFdnParser();
    }

    @Override
    protected void executeTask(QAsnGetBfdByResReq req, QAsnGetBfdByResRsp rsp, Task task) {
        getLogger().info("GetBfdByResTask executeTask start QAsnGetBfdByResReq.");
        // The result starts as success with code 0 and an empty reason. Only a VMFException caught
        // in queryBfdBySvrRes or queryBfdByType turns it into a failure, and later successful
        // steps do not set it back.
        rsp.oResult.isSuccess = true;
        rsp.oResult.retCode = 0;
        rsp.oResult.reason = StringUtil.globalByte("");
        // 根据资源key集合查询BFD
        queryBfdBySvrRes(req.lstBfdResKey, rsp);

        // 未查询到BFD时，根据业务类型及设备查询
        if (rsp.lstBfdInfo.size() == 0) {
            // Keys with extended attributes are left out here because they belong to the tunnel
            // path. Keys without attributes were skipped by setQueryMo, so this loop is the only
            // place they are answered.
            for (Object obj : req.lstBfdResKey) {
                QAsnBfdResKey info = (QAsnBfdResKey) obj;
                if(null != info.poExAttrList) {
                    getLogger().info("GetBfdByResTask executeTask not query by type. key = " + info.toString());
                    continue;
                }
                // A negative service type widens the search to every vrID 0 session of the device
                // (see getBfdInfo).
                queryBfdByType(info.iServiceType, info.oKey.neID, rsp);
            }
        }

        getLogger().info("GetBfdByResTask executeTask end QAsnGetBfdByResReq.");
    }

    /**
     * 根据设备id和业务类型查询BFD
     * @param rsp
     */
    private void queryBfdByType(Integer iServiceType, Integer iDevID, QAsnGetBfdByResRsp rsp) {
        // getBfdInfo returns null both when nothing matched and when its DAO query failed; either
        // way only a log line is written and the response result is left untouched.
        try {
            Collection<BfdCfgSession> bfdSessinLst = getBfdInfo(iDevID, iServiceType);
            if (!CollectionUtils.isEmpty(bfdSessinLst)) {
                transBfdCfgInfoLst(bfdSessinLst,rsp);
            } else {
                getLogger().error("GetBfdInfoByKeyTask.queryBfdBySvrType, getBfdInfo result is null.");
            }
        } catch (VMFException e) {
            rsp.oResult.isSuccess = false;
            rsp.oResult.retCode = e.getErrorCode();
            rsp.oResult.reason = StringUtil.globalByte(e.getErrorMessage());
            getLogger().error("GetBfdInfoByKeyTask.queryBfdBySvrType, mo translate to asn failed", e);
        }
    }

    /**
     * 根据设备id和业务类型查询BFD，业务类型小于0时不按类型过滤
     *
     * @param devID
     * @param iServiceType
     */
    private Collection<BfdCfgSession> getBfdInfo(Integer devID, Integer iServiceType) throws VMFException {
        // The query is built from a single template object, and fieldNames lists which of its
        // fields queryByFields uses as conditions.
        List<BfdCfgSession> bfdLst = new ArrayList<BfdCfgSession>(1);
        BfdCfgSession mo = new BfdCfgSession();
        mo.setDevID(devID);
        // vrID is always one of the conditions, with value 0.
        mo.setVrID(0);
        String[] fieldNames;
        // Example: iServiceType 3 gives conditions devID, vrID=0 and linkType=3, while
        // iServiceType -1 leaves linkType unset and queries on devID and vrID only.
        if (iServiceType >= 0) {
            mo.setLinkType(iServiceType);
            fieldNames = new String[] {"devID", "vrID", "linkType"};
        } else {
            fieldNames = new String[] {"devID", "vrID"};
        }

        bfdLst.add(mo);

        try {
            Collection<BfdCfgSession> bfdInfolst =
                DaoFactory.getInstance().getDefaultVmfDao(null).queryByFields(BfdCfgSession.class, fieldNames, bfdLst,
                    false);
            if (!CollectionUtils.isEmpty(bfdInfolst)) {
                return bfdInfolst;
            }

            // 没有查询到结果不处理
            getLogger().error("GetBfdInfoByKeyTask.getBfdInfo()  queryByFields result is empty.");
            // Empty and failed queries both return null, which queryBfdByType treats as no match.
            return null;
        } catch (VMFException e) {
            getLogger().error(" GetBfdInfoByKeyTask.getBfdInfo dao.queryByFields error", e);
            return null;
        }
    }

    /**
     * 将BfdCfgSession转换成QAsnBfdInfo结构并添加到QAsnGetBfdByResRsp
     *
     * @param bfdSessinLst
     * @param rsp
     */
    private void transBfdCfgInfoLst(Collection<BfdCfgSession> bfdSessinLst, QAsnGetBfdByResRsp rsp) {
        // Entries are collected in a local list and added to rsp only after the loop. A
        // VMFException from any encode call therefore discards the whole batch instead of leaving
        // part of it on the response, and the result still reads success.
        try {
            QAsnBfdInfoTranslator translator = new QAsnBfdInfoTranslator();
            List<QAsnBfdInfo> bfdAsnLst = new ArrayList<QAsnBfdInfo>(bfdSessinLst.size());

            // One translation context is shared by every encode call of the batch.
            IAsnTranslationContext context = new AsnTranslationContext();
            for (BfdCfgSession bfdCfgSess : bfdSessinLst) {
                QAsnBfdInfo bfdInfo = new QAsnBfdInfo();
                translator.encode(bfdCfgSess, bfdInfo, context);

                //本地ID未知时，从BfdAllSession中补充本地和远端ID
                if (-1 == bfdInfo.iLocalID) {
                    getLogger().info("GetBfdByResTask, befor queryBfdLocalAndRemoteIDFromDev");
                    Collection<BfdAllSession> bfdAllSessions = queryBfdAllSessionInfo(bfdInfo);
                    if (!CollectionUtils.isEmpty(bfdAllSessions)){
                        // When several rows match, only the first returned one is used.
                        BfdAllSession bfdAllSession = bfdAllSessions.iterator().next();
                        if (null != bfdAllSession && (null != bfdAllSession.getLocalDiscr()) && (-1 != bfdAllSession.getLocalDiscr())){
                            bfdInfo.iLocalID = bfdAllSession.getLocalDiscr().intValue();
                            getLogger().info("GetBfdByResTask.transBfdCfgInfoLst(), LocalID："
                                    + bfdAllSession.getLocalDiscr().intValue() + " sessionname：" + bfdAllSession.getSessName());
                        }
                        if (null != bfdAllSession && (null != bfdAllSession.getRemoteDiscr()) && (-1 != bfdAllSession.getRemoteDiscr())){
                            bfdInfo.iRemoteID = bfdAllSession.getRemoteDiscr().intValue();
                            getLogger().info("GetBfdByResTask.transBfdCfgInfoLst(), RemoteID："
                                    + bfdAllSession.getRemoteDiscr().intValue() + " sessionname：" + bfdAllSession.getSessName());
                        }
                    }
                    getLogger().info("GetBfdByResTask, end queryBfdLocalAndRemoteIDFromDev");
                }
                bfdAsnLst.add(bfdInfo);

            }
            rsp.lstBfdInfo.addAll(bfdAsnLst);
        } catch (VMFException e) {
            getLogger().error("mo(BfdCfgSession) translate to asn(QAsnBfdInfo) failed", e);
        }
    }

    /**
     * Reads the device ID and session name already encoded into bfdDetailInfo, so it must run
     * after encode; DAO errors are logged and give null.
     */
    private Collection<BfdAllSession> queryBfdAllSessionInfo(QAsnBfdInfo bfdDetailInfo) {
        try {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            List<BfdAllSession> conditions = new ArrayList<BfdAllSession>();
            BfdAllSession bfdCfgSe = new BfdAllSession();
            bfdCfgSe.setDevID(bfdDetailInfo.neID);
            bfdCfgSe.setSessName(AsnUtil.strValue(bfdDetailInfo.strName));
            conditions.add(bfdCfgSe);
            String[] fieldNames = {"devID","sessName"};
            return dao.queryByFields(BfdAllSession.class, fieldNames, conditions, false);
        }catch (VMFException e){
            getLogger().error("query BfdAllSession by devID failed",e);
            return null;
        }
    }

    /**
     * 根据资源key集合查询BFD会话
     * @param keyLst
     * @param rsp
     */
    private void queryBfdBySvrRes(QAsnBfdResKeyLst keyLst, QAsnGetBfdByResRsp rsp) {
        // Starts with capacity 1 but receives one template per tunnel key that setQueryMo can
        // resolve.
        List<BfdCfgSession> bfdLst = new ArrayList<BfdCfgSession>(1);
        // 将key解析获取索引
        setQueryMo(keyLst, bfdLst);

        // 查询数据库
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            // All resolved keys are looked up in a single query on devID and tunnelName, and the
            // result goes straight to transBfdCfgInfoLst.
            Collection<BfdCfgSession> infoLst =
                dao.queryByFields(BfdCfgSession.class, new String[]{"devID","tunnelName"}, bfdLst, false);
            // 转换成ASN对象返回
            transBfdCfgInfoLst(infoLst, rsp);
        } catch (VMFException e) {
            // A DAO failure marks the response failed. Because no entries were added, executeTask
            // still runs the type-based fallback afterwards.
            rsp.oResult.isSuccess = false;
            rsp.oResult.retCode = e.getErrorCode();
            rsp.oResult.reason = StringUtil.globalByte(e.getErrorMessage());
            getLogger().error("query queryByFields failed", e);
        }

    }

    /**
     * 根据BFD资源key解析获取FDN，并设置查询MO的参数
     * @param Res
     * @param bfdLst
     */
    private void setQueryMo(QAsnBfdResKeyLst Res, Collection<BfdCfgSession> bfdLst) {
        // Example: a key with attribute nce=tnl, neID 12 and an FDN naming tunnel T1 adds a
        // template with devID 12 and tunnelName T1. A key with no attributes is skipped.
        for (Object obj : Res) {
            QAsnBfdResKey key = (QAsnBfdResKey) obj;

            // 解析NameAndValueString获取nce值，非TNL类型的fdn暂不考虑
            boolean isServer = false;
            if(null != key.poExAttrList) {
                for(Object value : key.poExAttrList) {
                    QAsnNameAndValueString tmp = (QAsnNameAndValueString) value;
                    // Names and values arrive as raw bytes and are compared as UTF-8 text,
                    // case-sensitively.
                    String name = new String(tmp.name, StandardCharsets.UTF_8);
                    String strValue = new String(tmp.value, StandardCharsets.UTF_8);
                    if (name.equals(BFD_KEY_STRING_NCE) && strValue.equals(BFD_KEY_STRING_TNL)) {
                        isServer = true;
                        break;
                    }
                }
            }
            if(!isServer) {
                getLogger().info(" fdn is  error. fdn = " + key.toString());
                continue;
            }
            String tnlFdn = AsnUtil.strValue(key.oKey.strFDN);
            // 解析FDN获取隧道名称
            RsvpTeTunnel teMo = rsvpTeTunnelFdnParser.getIndexMo(tnlFdn);
            String tunnelName = teMo.getTunnelName();
            if(null == tunnelName || tunnelName.isEmpty()) {
                getLogger().info("rsvpTeTunnelFdnParser.getIndexMo error. fdn = " + tnlFdn);
                continue;
            }

            // 设置查询数据库索引参数
            BfdCfgSession mo = new BfdCfgSession();
            mo.setDevID(key.oKey.neID);
            mo.setTunnelName(tunnelName);
            bfdLst.add(mo);
        }
    }
}
