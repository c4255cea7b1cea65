/*
 * Checks whether a stackable static tunnel is referenced by another static tunnel on the same
 * device. It looks first for tunnels that name it as their incoming tunnel, and only if none
 * exist, for tunnels that name it as their outgoing tunnel. On a match it adds a localized error
 * naming both tunnels and the NE to the response's error list and returns true. A database failure
 * also returns true, but adds no error.
 */
package com.huawei.trans.nativeeth.impl;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelISUsedRsp;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.extendpoint.mpls.service.IStackableTunnelService;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TEStatckableTunnelServiceImpl implements IStackableTunnelService
{
    private static final Logger LOGGER = LoggerFactory.getLogger(TEStatckableTunnelServiceImpl.class);

    /**
     * Returns false at once, without querying, when stackableFlag is null or false.
     */
    public boolean isUsedByInnerTunnel(StaticTunnel tunnel, QAsnQueryTunnelISUsedRsp rsp)
    {
        // 判断隧道是否可以被作为内层隧道

        if (tunnel.getStackableFlag() == null || !tunnel.getStackableFlag())
        {
            return false;
        }
        boolean result = false;
        String innerTunnelName = null;
        try
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

            // 查找以这个隧道作为入口隧道的隧道
            String[] condFields = new String[] {"devID", "incomingTnlName"};
            // Only tunnelName is fetched for matches, which is all the error message uses.
            String[] queryFields = new String[] {"tunnelName"};

            StaticTunnel tunnelIndex = new StaticTunnel();
            tunnelIndex.setDevID(tunnel.getDevID());
            tunnelIndex.setIncomingTnlName(tunnel.getTunnelName());

            Collection<StaticTunnel> tunnelIndexs = new ArrayList<StaticTunnel>();
            tunnelIndexs.add(tunnelIndex);

            Collection<StaticTunnel> tunnelInDB = dao.querySpecFieldsByConditionFileds(StaticTunnel.class, condFields,
                    tunnelIndexs, queryFields, false);

            // The outgoing-tunnel query runs only when the incoming one finds nothing, so when
            // both kinds of reference exist, the incoming match is the one reported.
            if (CollectionUtils.isEmpty(tunnelInDB))
            {
                // 查找以这个隧道作为出口隧道的隧道
                tunnelIndexs.clear();
                tunnelIndex = new StaticTunnel();
                tunnelIndex.setDevID(tunnel.getDevID());
                tunnelIndex.setOutgoingTnlName(tunnel.getTunnelName());

                tunnelIndexs.add(tunnelIndex);
                condFields = new String[] {"devID", "outgoingTnlName"};
                tunnelInDB = dao.querySpecFieldsByConditionFileds(StaticTunnel.class, condFields, tunnelIndexs,
                        queryFields, false);

                if (!CollectionUtils.isEmpty(tunnelInDB))
                {
                    // Only the first match is named even if several tunnels reference this one;
                    // which one comes first follows the order of the collection the DAO returns.
                    innerTunnelName = ((StaticTunnel) tunnelInDB.iterator().next()).getTunnelName();
                    result = true;
                }
            }
            else
            {
                innerTunnelName = ((StaticTunnel) tunnelInDB.iterator().next()).getTunnelName();
                result = true;
            }

            if (result)
            {
                // getErrMessage fills the template's two slots with this tunnel's name first and
                // the referencing tunnel's name second.
                String vplsErrMassage = getErrMessage("MPLS.StaticCr.UsedByInnerTunnel", tunnel.getTunnelName(),
                        innerTunnelName);

                addErrInfoToList(rsp, tunnel, vplsErrMassage);
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("[TEStatckableTunnelServiceImpl]query db failed!", e);
            // A failed query counts as used, so the caller gets true while rsp gains no error
            // entry.
            result = true;
        }
        return result;
    }

    /**
     * 向错误列表中插入一个错误
     * 
     * @param rsp 错误列表
     * @param mo 隧道
     * @param errMsg 错误信息
     */
    private void addErrInfoToList(QAsnQueryTunnelISUsedRsp rsp, StaticTunnel mo, String errMsg)
    {
        // The device name comes from TEDeviceCache by devID. The NE and tunnel labels are resource
        // templates formatted with those names and joined by "; " into objName.
        DevSysInfo devSysInfo = TEDeviceCache.getInstance().getDevice(mo.getDevID());

        String devName = devSysInfo.getDevName();
        String neName = String.format(VMFResourceManger.getResString("NE.Name"), devName);
        String tnlNameFormat = VMFResourceManger.getResString("Tunnel.Name");
        String tnlName = String.format(tnlNameFormat, mo.getTunnelName());

        QAsnErrInfo errInfo = new QAsnErrInfo();
        errInfo.objName = (neName + "; " + tnlName).getBytes();
        errInfo.strOperDesc = errMsg.getBytes();
        rsp.oResult.errList.add(errInfo);
    }

    private String getErrMessage(String tpl, String tunnelName, String innerTunnelName)
    {
        // For example, a template of "%s used by %s" with T1 and T2 would give "T1 used by T2".
        String errTemplate = VMFResourceManger.getResString(tpl);
        String errMassage = String.format(errTemplate, tunnelName, innerTunnelName);

        return errMassage;
    }

}
