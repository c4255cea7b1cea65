/*
 * Answers a query for the multicast VPN tunnel bindings of a list of VRFs. Each requested resource
 * ID is parsed into an L3vpnInstance, and a MvpnVmtnlBind probe keyed by device ID, VRF name and
 * IPv4 unicast address family is built for it. All probes go to the VMF database in one field
 * query. Every requested VRF then gets one config entry in the response, holding a tunnel entry
 * for each stored binding whose device ID and VRF name match its own.
 */
package com.huawei.vmf.adapter.l3vpn.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnMultiCastVmTunnel;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnMvpnVmTunnelCfg;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnMvpnVmTunnelCfgList;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVmTunnelByVrfReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVmTunnelByVrfRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnStaticSite;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnVmtnlBind;
import com.huawei.vmf.adapter.l3vpn.common.Utility;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class GetVmTunnelByVrfTask extends AbstractQTask<QAsnGetVmTunnelByVrfReq, QAsnGetVmTunnelByVrfRsp> {

    private static final OssLog LOGGER = OssLogFactory.getLogger(GetVmTunnelByVrfTask.class);

    @Override
    protected void executeTask(QAsnGetVmTunnelByVrfReq req, QAsnGetVmTunnelByVrfRsp rsp, Task task) {
        // One parser serves both directions: here it turns FDNs into instances, and in the
        // response loop it turns those instances back into resource IDs.
        L3vpnInstanceFdnParser fdnParser = new L3vpnInstanceFdnParser();
        Collection<MvpnVmtnlBind> mvpnVmtnlBinds = new ArrayList<MvpnVmtnlBind>();
        Collection<L3vpnInstance> l3vpns = new ArrayList<L3vpnInstance>();
        for (Object asn : req.vrfKeyList) {
            QAsnUniResID resID = (QAsnUniResID) asn;
            L3vpnInstance l3vpn = fdnParser.getIndexMo(StringUtil.globalString(resID.strFDN));
            l3vpns.add(l3vpn);

            // 聚合MvpnVmtnlBind
            MvpnVmtnlBind bind = new MvpnVmtnlBind();
            bind.setDevID(l3vpn.getDevID());
            bind.setVrfName(l3vpn.getVrfName());
            // Only the IPv4 unicast family is queried, so bindings stored under another address
            // family are never returned.
            bind.setAddressFamily(MvpnStaticSite.ADDRESS_FAMILY_ENUM.IPV4UNICAST);
            mvpnVmtnlBinds.add(bind);
        }
        try {
            // Success is set before the query, so the early return on an empty result still
            // reports 0, with no config list at all.
            rsp.oResult.result = 0;
            IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
            String[] staFieldName = { "devID", "vrfName", "addressFamily" };
            // Stored bindings are matched on the three named fields against the probe values built
            // above.
            Collection<MvpnVmtnlBind> bindDBs = dao.queryByFields(MvpnVmtnlBind.class, staFieldName, mvpnVmtnlBinds,
                    false);
            if (CollectionUtils.isEmpty(bindDBs)) {
                LOGGER.error("GetVmTunnelByVrfTask executeTask error, bindDBs is empty.");
                return;
            }

            // 记录查询结果
            if (null == rsp.mVpnVmTunnelCfgList) {
                rsp.mVpnVmTunnelCfgList = new QAsnMvpnVmTunnelCfgList();
            }

            // Matching is a nested scan of VRFs against stored bindings; for example, 3 VRFs and
            // 10 stored bindings give 30 checks. A VRF with no match still gets an entry whose
            // tunnel list is empty.
            for (L3vpnInstance l3vpn : l3vpns) {
                QAsnMvpnVmTunnelCfg cfg = new QAsnMvpnVmTunnelCfg();
                cfg.vrfKey = fdnParser.getUniResID(l3vpn);
                rsp.mVpnVmTunnelCfgList.add(cfg);
                for (MvpnVmtnlBind bindDB : bindDBs) {
                    if (l3vpn.getDevID().equals(bindDB.getDevID())
                            && l3vpn.getVrfName().equals(bindDB.getVrfName())) {
                        QAsnMultiCastVmTunnel qasnVmTunnel = new QAsnMultiCastVmTunnel();
                        // Defaults are filled first so that ASN fields not set below still hold
                        // values.
                        AsnUtil.setDefaultAsnValue(qasnVmTunnel);
                        // The tunnel interface index goes through its decimal string to fill the
                        // BigInteger field.
                        qasnVmTunnel.ifNumber = new BigInteger(bindDB.getVmTnlIfIndex().toString());
                        qasnVmTunnel.bindTunnelKey = Utility.INSTANCE.getKeyUniResID(bindDB.getBiTeTnlIfIndex(),
                                bindDB);
                        cfg.mVpnVmTunnelList.add(qasnVmTunnel);
                    }
                }
            }
        } catch (VMFException e) {
            // A VMFException from the database or the key lookup replaces the success code with
            // this fixed code; config entries already added stay in the list.
            rsp.oResult.result = 0x42031B66;
            LOGGER.error("GetVmTunnelByVrfTask executeTask failed!", e);
        }
    }

}
