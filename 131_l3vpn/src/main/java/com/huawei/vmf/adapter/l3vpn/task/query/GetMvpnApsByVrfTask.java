/*
 * Reads the multicast VPN APS entries stored for a list of VRFs and returns them grouped per VRF.
 * Each requested resource ID is parsed into an L3VPN index object, and the stored instances are
 * looked up by key in the default database. For each instance that has APS entries, one info
 * record is added with its VRF key, and every entry is encoded by the translator into it. The
 * response code starts as success and is replaced only when the lookup or encoding throws a
 * VMFException.
 */
package com.huawei.vmf.adapter.l3vpn.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnMultiCastVpnAps;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnMvpnApsCfgInfo;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnMvpnApsCfgInfoList;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetMvpnApsByVrfReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetMvpnApsByVrfRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnAps;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnMultiCastVpnApsTranslator;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class GetMvpnApsByVrfTask extends
        AbstractQTask<QAsnGetMvpnApsByVrfReq, QAsnGetMvpnApsByVrfRsp> {
    private static final OssLog LOGGER = OssLogFactory.getLogger(GetMvpnApsByVrfTask.class);

    @Override
    protected void executeTask(QAsnGetMvpnApsByVrfReq req, QAsnGetMvpnApsByVrfRsp rsp, Task task) {
        
        L3vpnInstanceFdnParser fdnParser = new L3vpnInstanceFdnParser();
        // The list is presized to the request size; each element is cast to a resource ID and its
        // FDN string goes through the global string helper before parsing.
        Collection<L3vpnInstance> l3vpnIndexs = new ArrayList<L3vpnInstance>(req.vrfKeyList.size());
        for(Object asn : req.vrfKeyList){
            QAsnUniResID frrResID = (QAsnUniResID)asn;
            L3vpnInstance l3vpn = fdnParser.getIndexMo(StringUtil.globalString(frrResID.strFDN));
            l3vpnIndexs.add(l3vpn);
        }
        try {
            rsp.oResult.result = 0;
            IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);  
            // A single lookup covers all requested keys at once.
            Collection<L3vpnInstance> l3vpnDBs = dao.queryByKey(L3vpnInstance.class, l3vpnIndexs, true);
            // When nothing is stored the method returns here with the result code still 0 and no
            // info list added.
            if(CollectionUtils.isEmpty(l3vpnDBs)){
                LOGGER.error("GetMvpnApsByVrfTask executeTask error, l3vpnDBs is empty.");
                return;
            }
             
            // Created only when absent, so a list already on the response is appended to rather
            // than replaced.
            if(null == rsp.mVpnApsCfgInfoLst){
                rsp.mVpnApsCfgInfoLst = new QAsnMvpnApsCfgInfoList();    
            }

            // One translator serves all VRFs, but each encode call gets a fresh translation
            // context.
            QAsnMultiCastVpnApsTranslator translator = new QAsnMultiCastVpnApsTranslator();
            for(L3vpnInstance l3vpnDB : l3vpnDBs){
                
                // A VRF without APS entries gets no info record at all, so the response can hold
                // fewer records than VRFs found.
                if(CollectionUtils.isEmpty(l3vpnDB.getMvpnApss())){
                    LOGGER.error("l3vpnDB.getMvpnapss() is empty. vrfName is {}",l3vpnDB.getVrfName());
                    continue;
                }
                
                QAsnMvpnApsCfgInfo info = new  QAsnMvpnApsCfgInfo();                
                info.vrfKey = fdnParser.getUniResID(l3vpnDB);
                // The record is added before its APS list is filled; the response holds the same
                // object, so entries added below still appear in it.
                rsp.mVpnApsCfgInfoLst.add(info);
                for(MvpnAps aps : l3vpnDB.getMvpnApss()){
                    QAsnMultiCastVpnAps qasn = (QAsnMultiCastVpnAps) translator.encode(aps, new AsnTranslationContext());
                    info.mVpnApsLst.add(qasn) ;
                }
                
            }
            
        } catch (VMFException e) {
            // Records added before the exception stay in the response alongside this error code.
            rsp.oResult.result = 1107499878;
            LOGGER.error("GetMvpnApsByVrfTask executeTask failed! {}",e);
        }
    }
}
