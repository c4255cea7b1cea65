/*
 * Handles TP-OAM MIP entities on VLL (VPWS switch) services. Creation hands the whole message to
 * TpoamDao. Delete and status update each queue a single VllMipMe change, keyed by device ID and
 * MEG name, in a fresh Context and merge it into VMF_DB. A query loads records by resource key,
 * encodes each as a MIP of type 7 into oamInfo.oMeg.lstMip, and returns the first record's MEG
 * name. setMe looks up the VPWS switch instance name through IPwe3Service before attaching the ME
 * to the MEG.
 */
package com.huawei.vmf.adapter.tpoam.dao;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegIndex;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMipCfg;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchInstance;
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.fservice.tpoam.model.VllMipMe;
import com.huawei.vmf.adapter.tpoam.Activator;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * VLL MIP方式oam实现类
 *
 */
public class VLLMipOper extends DefaultTpOamOper {
    @Override
    public void createMe(QAsnTPOamInfo oamInfo) throws VMFException {
        // The message is passed on as is; no role or key checks happen here.
        TpoamDao.newInstance().saveVllMipInfo(oamInfo);
    }

    /**
     * 删除VLL MIP方式Oam
     *
     * @param megIndex meg索引
     * @return 错误码
     */
    @Override
    public int delteMe(QAsnTPOamMegIndex megIndex) {
        // Stays 0 on success, and otherwise takes the error code of the failed merge.
        int reCode = 0;
        Context ctx = new Context();
        VllMipMe vllmip = new VllMipMe();
        vllmip.setDevID(megIndex.neID);
        vllmip.setMegName(new String(megIndex.strMegName, StandardCharsets.UTF_8));
        IMOChangeRecord<VllMipMe> record = ctx.addDBChangeRecord(VllMipMe.class);
        // The delete is keyed only by the device ID and MEG name taken from the index.
        record.addDelete(vllmip);

        try {
            // The queued delete takes effect only when merge runs it against VMF_DB.
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, VllMipMe.class);
        } catch (VMFException e) {
            getLogger().error("TpoamDao deleteVllMip() error " + e);
            reCode = e.getErrorCode();
        }

        return reCode;
    }

    /**
     * 入库运行状态，以便获取时使用。
     *
     * @param oamInfo meg
     */
    @Override
    public void updateMeStatus(QAsnTPOamMegCfg oamInfo) {
        // 入库实例状态
        VllMipMe me = new VllMipMe();
        me.setDevID(oamInfo.oIndex.neID);
        me.setMegName(new String(oamInfo.oIndex.strMegName, StandardCharsets.UTF_8));
        // The run status is copied unchanged from the QASN message.
        me.setVllMipMeState(oamInfo.poIRunStatus);
        
        Context ctx = new Context();
        IMOChangeRecord<VllMipMe> record = ctx.addDBChangeRecord(VllMipMe.class);
        // Only vllMipMeState is named, so the other unset fields are not written.
        record.addModify(me, new PropertyChangeItem("vllMipMeState"));

        try {
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, VllMipMe.class);
        } catch (VMFException e) {
            // Failures are logged and swallowed, with no return code.
            getLogger().error("TpoamDao update vllmip me status is error," + e);
        }
    }

    /**
     * 查询VLLMip的明细
     *
     * @param oamInfo meg
     * @return megName
     */
    @Override
    public String queryMegNameAndMe(QAsnTPOamInfo oamInfo) throws VMFException {
        String strMegName = "";
        // Records are found by the resource key directly, without the FDN parsing the tunnel path
        // uses.
        Collection<VllMipMe> meList = TpoamDao.newInstance().loadVllMipMeMOByKey(oamInfo.oKey.oResKey);

        if (CollectionUtils.isEmpty(meList)) {
            // An empty MEG name tells the caller that nothing was found.
            return "";
        }
        encodeVllMipMe2Asn(meList, oamInfo.oMeg.lstMip, oamInfo.oMeg);
        // Only the first record's MEG name is returned, although every record is encoded.
        VllMipMe me = meList.iterator().next();
        strMegName = me.getMegName();
        return strMegName;
    }

    /**
     * 查询VLL MIP方式的OAM后给TpoamInfo赋值
     *
     * @param meList MO
     * @param asnList asn
     * @param megInfo meg
     */
    public void encodeVllMipMe2Asn(Collection<VllMipMe> meList, Collection<QAsnTPOamMipCfg> asnList,
            QAsnTPOamMegCfg megInfo) {
        QAsnTPOamMipCfg me = null;
        for (VllMipMe te : meList) {
            me = new QAsnTPOamMipCfg();
            // VLL MIPs are tagged with type 8's counterpart, 7.
            me.poIMipType = 7;
            if (null != te.getVllMipMipId()) {
                me.iMipId = te.getVllMipMipId().intValue();
            }
            if (null != te.getVllMipMeState()) {
                // The last record with a non-null state determines megInfo.poIRunStatus.
                megInfo.poIRunStatus = te.getVllMipMeState();
            }
            asnList.add(me);
        }
    }

    /**
     * 创建MEP/MIP时，填充ME子资源数据
     * @param uniResID uniResID
     * @param meg meg
     */
    @Override
    public void setMe(QAsnUniResID uniResID, Meg meg) {
        VllMipMe me = new VllMipMe();
        me.setDevID(uniResID.neID);
        //获取instanceName
        IPwe3Service pwe3Service = Activator.getService(IPwe3Service.class);
        // Stays null if the lookup throws, and the isEmpty check below also accepts null.
        Collection<VpwsSwitchInstance> instances = null;
        try {
           // The single resource ID is wrapped in a one-element list for the batch lookup.
           instances = pwe3Service.getVpwsSwitchInstances(Arrays.asList(uniResID));
        } catch (VMFException e) {
            getLogger().error("CreateMipTask.configVllMipMe() pwe3Service.getVpwsSwitchInstances() error");
        }

        if (!CollectionUtils.isEmpty(instances)) {
            // Only the first returned instance supplies the name.
            VpwsSwitchInstance vpwsSwitchInstance = instances.iterator().next();
            me.setVllMipInstanceName(vpwsSwitchInstance.getInstanceName());
        }
        
        // The ME is attached even when the lookup failed, in which case it has no instance name.
        meg.setVllMipMe(me);
    }
    
    /**
     * 上报MEP/MIP时，填充qasn运行状态
     * @param meg meg
     * @param qMeg qasn meg
     */
    @Override
    public void upDateMeStatus(Meg meg, QAsnTPOamMegCfg qMeg) {
        if (null != meg.getVllMipMe()) {
            // Without a VllMipMe, qMeg is left untouched. Unlike the TE path, only the run status
            // is set and the alarm status is not.
            qMeg.poIRunStatus = meg.getVllMipMe().getVllMipMeState();
        }
    }
}
