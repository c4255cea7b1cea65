/*
 * Stores and reads pseudowire MEs. Create hands the ASN info to TpoamDao. Delete and status update
 * each build a PwMe from device ID and MEG name, record it in a fresh Context and merge that
 * Context into the VMF database. The query loads PwMe rows by resource key, appends each one as an
 * ASN ME config to the request's MEP list, and returns the first row's MEG name.
 */
package com.huawei.vmf.adapter.tpoam.dao;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMeCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegIndex;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamPWCfg;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.fservice.tpoam.model.PwMe;
import com.huawei.vmf.adapter.tpoam.util.TPOamUtil;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 *  PW类型端口的特殊操作
 * 
 */
public class PwTPOamOper extends DefaultTpOamOper
{
    @Override
	public void createMe(QAsnTPOamInfo qasnTPOamInfo) throws VMFException
    {
        TpoamDao.newInstance().savePwMeInfo(qasnTPOamInfo);
    }

    @Override
    public int delteMe(QAsnTPOamMegIndex megIndex)
    {
        // Stays 0 unless the merge throws; the exception is then logged and its error code
        // returned instead of being rethrown.
        int reCode = 0;
        Context ctx = new Context();
        // Only device ID and MEG name are set on the object recorded for deletion, with the MEG
        // name bytes decoded as UTF-8.
        PwMe pw = new PwMe();
        pw.setDevID(megIndex.neID);
        pw.setMegName(new String(megIndex.strMegName, StandardCharsets.UTF_8));

        IMOChangeRecord<PwMe> record = ctx.addDBChangeRecord(PwMe.class);
        record.addDelete(pw);
        try
        {
            // The recorded delete takes effect only when the Context is merged through the default
            // VMF DB DAO, with PwMe passed as the class to merge.
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, new Class[]{PwMe.class});
        }
        catch (VMFException e)
        {
            getLogger().error("TpoamDao deletePwMe() error " + e);
            reCode = e.getErrorCode();

        }
        return reCode;
    }

    @Override
	public void updateMeStatus(QAsnTPOamMegCfg oamInfo)
    {
        PwMe me = new PwMe();
        me.setDevID(oamInfo.oIndex.neID);
        me.setMegName(new String(oamInfo.oIndex.strMegName, StandardCharsets.UTF_8));
        me.setPwMeState(oamInfo.poIRunStatus);

        Context ctx = new Context();
        IMOChangeRecord<PwMe> record = ctx.addDBChangeRecord(PwMe.class);
        // The change item names only pwMeState, the one value taken from the run status.
        record.addModify(me, new PropertyChangeItem("pwMeState"));

        try
        {
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, new Class[]{PwMe.class});

        }
        catch (VMFException e)
        {
            // A failed update is only logged, so the caller gets no sign of the error.
            getLogger().error("TpoamDao update pw me status is error," + e);
        }
    }

    @Override
	public String queryMegNameAndMe(QAsnTPOamInfo oamInfo) throws VMFException
    {
        String strMegName = "";

        // If the lookup by resource key finds nothing, the query logs the FDN and returns an empty
        // name with the MEP list left unchanged.
        Collection<PwMe> pwList = TpoamDao.newInstance().loadPwMeMOByKey(oamInfo.oKey.oResKey);
        if (CollectionUtils.isEmpty(pwList))
        {
            getLogger().error(
                    "PwTPOamOper.queryMegNameAndMe(), PwMe is empty. pw fdn is "
                            + StringUtil.globalString(oamInfo.oKey.oResKey.strFDN));
            return "";
        }
        // Each row is appended to oMeg.lstMep, but the returned name comes only from the first row
        // in iteration order.
        encodePwMe2Asn(pwList, oamInfo.oMeg.lstMep, oamInfo.oMeg);
        PwMe me = pwList.iterator().next();
        strMegName = me.getMegName();
        return strMegName;
    }

    /**
     * Turns each PwMe into a new QAsnTPOamMeCfg with service type 1 and a fresh PW config, copying
     * only non-null fields, and appends it to asnList. megInfo ends up with the state of the last
     * row that has one.
     */
    public void encodePwMe2Asn(Collection<PwMe> meList, Collection<QAsnTPOamMeCfg> asnList, QAsnTPOamMegCfg megInfo)
    {
        QAsnTPOamMeCfg me = null;
        for (PwMe pw : meList)
        {
            me = new QAsnTPOamMeCfg();
            me.iSeviceType = 1;
            me.poPwCfg = new QAsnTPOamPWCfg();
            if (null != pw.getPwMeDirection())
            {
                // Directions map DUAL to 1, INGRESS to 2 and EGRESS to 3. A null or other value
                // leaves iDirection unset.
                if (pw.getPwMeDirection().intValue() == PwMe.PW_ME_DIRECTION_ENUM.DUAL.intValue())
                {
                    me.iDirection = 1;
                }
                else if (pw.getPwMeDirection().intValue() == PwMe.PW_ME_DIRECTION_ENUM.INGRESS.intValue())
                {
                    me.iDirection = 2;
                }
                else if (pw.getPwMeDirection().intValue() == PwMe.PW_ME_DIRECTION_ENUM.EGRESS.intValue())
                {
                    me.iDirection = 3;
                }
            }
            if (null != pw.getPwMepId())
            {
                me.iMepId = pw.getPwMepId().intValue();
            }
            if (null != pw.getPwRemoteMepId())
            {
                me.iRmepId = pw.getPwRemoteMepId().intValue();
            }
            if (null != pw.getRemoteVcId())
            {
                me.poPwCfg.poIRemotePwID = pw.getRemoteVcId().intValue();
            }

            if (null != pw.getRemotePeerIp())
            {
                me.poPwCfg.poStrRemotePeerIP = pw.getRemotePeerIp().getBytes(StandardCharsets.UTF_8);
            }
            if (null != pw.getPwMeState())
            {
                megInfo.poIRunStatus = pw.getPwMeState();
            }
            if (null != pw.getPwGalMode())
            {
                me.poGalValue = pw.getPwGalMode();
            }
            asnList.add(me);
        }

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
        // for pw msmep尾部插入ME
        PwMe me = new PwMe();
        // Passes the resource ID and the new PwMe to TPOamUtil.decodePwFdnNew, then sets the PwMe
        // on meg. Nothing here touches the database.
        me.setDevID(uniResID.neID);
        TPOamUtil.decodePwFdnNew(uniResID, me);
        meg.setPwMe(me);
    }

    @Override
    public void upDateMeStatus(Meg meg,QAsnTPOamMegCfg qMeg)
    {
        // With no PW ME the ASN config is left as it was. Otherwise run status is copied, and
        // alarm status is taken from the local defect type.
        if(null!=meg.getPwMe())
        {
            qMeg.poIRunStatus = meg.getPwMe().getPwMeState();
            qMeg.poIAlarmStatus =  meg.getPwMe().getPwLocalDefectType();
        }
    }
    
}
