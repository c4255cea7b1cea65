/*
 * Builds one performance-resource record for each static MPLS tunnel of a network element,
 * resource type 11/0. getPmsResouceInfoList queries tunnels by element ID and appends a record per
 * tunnel to the caller's list. Each record's ID comes from the static-tunnel FDN parser, its name
 * lists tunnel ID and ingress and egress LSR IDs, and its mib_index is the tunnel name.
 * isServiceFDN accepts FDNs whose type, as read by FDNUtil, is "TUNNEL".
 */
package com.huawei.trans.ptn.performance.pmsplugin;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * Tunnel插件
 */
public class TETunnelRes implements IFGetPmsResouceInfo {

    private static final String BRACKET_LEFT = "(";

    private static final String BRACKET_RIGHT = ")";

    private static final String CMD_TUNNEL = "Tunnel";

    private static final String COLON = ":";

    private static final String COMMA = ",";

    private static final String LINE = "-";

    private final Logger logger = RunLogger.getLogger(this.getClass());

    @Override
    public void getPmsResouceInfoList(int neID, List<PmsInstanceResData> resList) {

        if (null == resList) {
            resList = new ArrayList<PmsInstanceResData>();
        }

        ArrayList<Integer> lstNEID = new ArrayList<Integer>();
        lstNEID.add(neID);

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try {
            // The element ID is passed as a single-entry list, and matching rows come back as
            // StaticTunnel objects.
            Collection<StaticTunnel> tunnelList = dao.queryByNeID(StaticTunnel.class, lstNEID, false);

            if (!CollectionUtils.isEmpty(tunnelList)) {
                //以下不需要进行判空
                for (StaticTunnel tunnel : tunnelList) {
                    //设置资源显示名称
                    resList.add(getPmsResData(tunnel));
                }
                // The logged size covers the whole list, including any records already in it
                // before this call.
                logger.info("PmsResData size is " + resList.size());
            }
        } catch (VMFException e) {
            // A query failure is only logged, and no tunnel records are added.
            logger.error("query tunnel by devID failed", e);
        }
    }

    @Override
    public boolean isSupportType(int mainType, int subType) {
        // Only main type 11 with sub type 0 is handled; getPmsResData writes the same pair.
        return (11 == mainType && 0 == subType);
    }

    private String getHostName(StaticTunnel tunnel) {
        return tunnel.getTunnelName();
    }

    private PmsInstanceResData getPmsResData(StaticTunnel tunnel) {
        PmsInstanceResData pmsData = new PmsInstanceResData();

        // A new parser is made for each tunnel, and its FDN becomes the record's resource ID.
        StaticTunnelFdnParser parser = new StaticTunnelFdnParser();
        pmsData.setResID(parser.getFdn(tunnel));
        pmsData.setResName(getResName(tunnel));
        // The tunnel name is used unchanged as mib_index.
        pmsData.setExtendAtrributer("mib_index", this.getHostName(tunnel));

        pmsData.setMainType(11);
        pmsData.setSubType(0);
        return pmsData;
    }

    private String getResName(StaticTunnel tunnel) {

        StringBuilder strRes = new StringBuilder();
        // Result reads "<NE name>-Tunnel(MPLS static:<tunnel ID>,<ingress LSR ID>,<egress LSR
        // ID>)".
        strRes.append(TEPMSConstants.queryNeName(tunnel.getDevID())).append(LINE).append(CMD_TUNNEL)
                .append(BRACKET_LEFT).append("MPLS static").append(COLON)
                .append(tunnel.getTunnelId()).append(COMMA).append(tunnel.getIngressLsrId()).append(COMMA)
                .append(tunnel.getEgressLsrId()).append(BRACKET_RIGHT);
        return strRes.toString();
    }

    /**
     * 判断否属于该网元对应的MO
     * 
     * @param fdnInfo FDN串
     * 
     * @return true --	 属于该网元对应的MO
     * 		   false --	 不属于该网元对应的MO
     * @see com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo#isServiceFDN(java.lang.String)
     */

    @Override
    public boolean isServiceFDN(String fdnInfo) {
        if (StringUtil.isEmpty(fdnInfo)) {
            return false;
        }

        // Unlike the PW and section plugins, this checks the FDN's type as FDNUtil reads it, not a
        // substring; only an exact "TUNNEL" returns true.
        String moType = FDNUtil.getFdnType(fdnInfo);
        if ("TUNNEL".equals(moType))
        {
            return true;
        } else
        {
            return false;
        }
    }
}
