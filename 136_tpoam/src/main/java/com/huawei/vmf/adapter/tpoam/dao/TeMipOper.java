/*
 * Stores and reads TE MEs for static tunnels, choosing between TeMe and TeMipMe records by the
 * tunnel's LSR role. Create and query parse the tunnel from the resource FDN: role 2 uses TeMipMe,
 * and any other or missing role uses TeMe. Delete and status update act on TeMipMe rows only, each
 * built from device ID and MEG name and merged through a fresh Context into the VMF database.
 */
package com.huawei.vmf.adapter.tpoam.dao;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegIndex;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.tpoam.fdn.ParserServiceFdn;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.fservice.tpoam.model.TeMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.TeMipMe;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 *  TE-MIP 类型端口的特殊操作
 * 
 */
public class TeMipOper extends DefaultTpOamOper
{

    @Override
	public void createMe(QAsnTPOamInfo qasnTPOamInfo) throws VMFException
    {
        StaticTunnelFdnParser tunnelRes = new StaticTunnelFdnParser();
        // The FDN bytes are decoded as UTF-8 and parsed into a StaticTunnel, whose LSR role picks
        // which save call runs.
        StaticTunnel staticTunnel = tunnelRes.getIndexMo(new String(qasnTPOamInfo.oKey.oResKey.strFDN,
                StandardCharsets.UTF_8));
        // LSR role 2 is the transit (MIP) node
        if ((null == staticTunnel.getLsrRole()) || (staticTunnel.getLsrRole().intValue() != 2))
        {
            TpoamDao.newInstance().saveTeMeInfo(qasnTPOamInfo, staticTunnel);
        }
        else
        {
            TpoamDao.newInstance().saveTeMipInfo(qasnTPOamInfo, staticTunnel);
        }
    }

    @Override
    public int delteMe(QAsnTPOamMegIndex megIndex)
    {
        // Stays 0 unless the merge throws; the exception is then logged and its error code
        // returned.
        int reCode = 0;
        Context ctx = new Context();
        // The deletion record carries a TeMipMe holding only device ID and MEG name.
        TeMipMe temip = new TeMipMe();
        temip.setDevID(megIndex.neID);
        temip.setMegName(new String(megIndex.strMegName, StandardCharsets.UTF_8));

        IMOChangeRecord<TeMipMe> record = ctx.addDBChangeRecord(TeMipMe.class);
        record.addDelete(temip);
        try
        {
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, new Class[]{TeMipMe.class});
        }
        catch (VMFException e)
        {
            getLogger().error("TpoamDao deleteTeMip() error " + e);
            reCode = e.getErrorCode();

        }
        return reCode;
    }

    @Override
	public void updateMeStatus(QAsnTPOamMegCfg oamInfo)
    {
        TeMipMe me = new TeMipMe();
        me.setDevID(oamInfo.oIndex.neID);
        me.setMegName(new String(oamInfo.oIndex.strMegName, StandardCharsets.UTF_8));
        me.setTeMipMeState(oamInfo.poIRunStatus);

        Context ctx = new Context();
        IMOChangeRecord<TeMipMe> record = ctx.addDBChangeRecord(TeMipMe.class);
        // Only teMipMeState is named as changed. A failed merge is logged, not reported to the
        // caller.
        record.addModify(me, new PropertyChangeItem("teMipMeState"));

        try
        {
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, new Class[]{TeMipMe.class});

        }
        catch (VMFException e)
        {
            getLogger().error("TpoamDao update temip me status is error," + e);
        }
    }

    @Override
	public String queryMegNameAndMe(QAsnTPOamInfo oamInfo) throws VMFException
    {
        String strMegName = "";
        String fdn = new String(oamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8);
        StaticTunnelFdnParser tunnelRes = new StaticTunnelFdnParser();
        StaticTunnel staticTunnel = tunnelRes.getIndexMo(fdn);
        // A null tunnel, a null or non-positive device ID, or a null or empty tunnel name ends the
        // query with an empty name before any ME lookup. For example, device ID 0 stops here.
        if ((null == staticTunnel) || (null == staticTunnel.getDevID()) || (staticTunnel.getDevID() <= 0)
                || (null == staticTunnel.getTunnelName() || (staticTunnel.getTunnelName().equals(""))))
        {
            getLogger().error("TeMipOper'queryMegNameAndMe tunnelRes.getIndexMo(fdn): return vaild.");
            return "";
        }

        // Uses the same role test as createMe, so the query reads the same ME kind that createMe
        // chose to save for this tunnel.
        if ((null == staticTunnel.getLsrRole()) || (staticTunnel.getLsrRole().intValue() != 2))
        {
            Collection<TeMe> temeList = TpoamDao.newInstance().loadTeMeMOByKey(staticTunnel);
            // An empty TeMe result returns an empty name without logging, while the TeMipMe branch
            // logs.
            if (CollectionUtils.isEmpty(temeList))
            {
                return "";
            }
            // Only the first row's MEG name is used. Unlike the PW query, nothing is added to the
            // request's MEP list.
            TeMe me = temeList.iterator().next();
            strMegName = me.getMegName();
        }
        else
        {
            Collection<TeMipMe> teMipList = TpoamDao.newInstance().loadTeMipMeMOByKey(staticTunnel);
            if (CollectionUtils.isEmpty(teMipList))
            {
                getLogger().error("TeMipOper'queryMegNameAndMe TpoamDao'loadTeMipMeMOByKey : return empty.");
                return "";
            }
            TeMipMe me = teMipList.iterator().next();
            strMegName = me.getMegName();
        }
        return strMegName;

    }

    /**
     * 对MSMEP查询方式的特殊类型：比如查询PW向的QueryType== 0x04使用，走的是PwKey，但存放ME信息的是AC--->PW;
     * 
     * @param uniResID
     * @param meg
     */
    @Override
    public void setMe(QAsnUniResID uniResID, Meg meg)
    {
        // for TeMip msmep尾部插入ME
        TeMipMe me = new TeMipMe();
        me.setDevID(uniResID.neID);
        // The FDN bytes are decoded as UTF-8 and passed with the new TeMipMe to
        // ParserServiceFdn.decodeTeMipFdn before the ME is set on meg.
        ParserServiceFdn.decodeTeMipFdn(new String(uniResID.strFDN, StandardCharsets.UTF_8), me);
        meg.setTeMipMe(me);
    }

    @Override
    public void upDateMeStatus(Meg meg,QAsnTPOamMegCfg qMeg)
    {
        // Only run status is copied here, with no alarm status. Without a TE-MIP ME the config is
        // left unchanged.
        if(null!=meg.getTeMipMe())
        {
            qMeg.poIRunStatus = meg.getTeMipMe().getTeMipMeState();           
        }
    }
    
}
