/*
 * Turns a TP-OAM modify request into the creation of MIP MEs and reports failed MEGs back in the
 * response. decode reads each request entry and takes the first MIP config of its MEG. Depending
 * on the MIP type it builds a VLL MIP or a TE MIP ME, records the ME as a create, and records the
 * Meg both as a modify and as a create in the transaction's change records. decode also stores the
 * request FDN in fndMegMap, keyed by device ID plus MEG name. encode reads that map to find the
 * response entry of each failed MEG and empties it at the end, so decode must run before encode on
 * the same task object.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMipCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnModifyTPOamReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnModifyTPOamRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.TunnelUniResIDForPtnParser;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchInstance;
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;
import com.huawei.vmf.adapter.fservice.tpoam.fdn.ParserServiceFdn;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.fservice.tpoam.model.TeMipMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.VllMipMe;
import com.huawei.vmf.adapter.tpoam.Activator;
import com.huawei.vmf.adapter.tpoam.service.ModifyMegService;
import com.huawei.vmf.adapter.tpoam.util.TPOamUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class CreateMipTask
        extends AbstractConfigQTask<QAsnModifyTPOamReq, QAsnModifyTPOamRsp> {

    /**
     * Key is the device ID text followed directly by the MEG name, e.g. device 12 with MEG "m1"
     * gives "12m1"; the value is the request FDN of that entry. decode fills it and encode reads
     * it.
     */
    private final HashMap<String, String> fndMegMap = new HashMap<String, String>();

    /*
      *构造函数
     */
    public CreateMipTask() {
        super(EOperationType.CREATE);
        // Meg change records built in decode are executed through this service. It labels its
        // operations as CreateMipTask and declares a conflict with full synchronisation.
        super.addMoCompositeService(Meg.class, new MegModifyMegService());
    }

    @Override
    protected void decode(QAsnModifyTPOamReq req, Task task,
            IAsnTranslationContext asnTranslatorContext) {
        getLogger().info(
                "Enter into CreateMipTask decode(), create tpoam mip .");
        // 请求体
        for (Object obj : req.lstTPOamInfo) {
            QAsnTPOamInfo oamInfo = (QAsnTPOamInfo) obj;

            // Entries without any MIP are skipped before any Meg or change record is created for
            // them.
            if (CollectionUtils.isEmpty(oamInfo.oMeg.lstMip)) {
                continue;
            }
            // Only the first MIP of the list is used; both config helpers read the same first
            // element again to get its MIP ID.
            QAsnTPOamMipCfg gmipCfg = (QAsnTPOamMipCfg) oamInfo.oMeg.lstMip
                    .iterator().next();
            int devID = oamInfo.oKey.oResKey.neID;
            // The FDN bytes are decoded as UTF-8. The string is parsed for TE MIPs and also stored
            // as the map value that encode compares against response FDNs.
            String fdn = new String(oamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8);
            Meg meg = new Meg();
            meg.setDevID(devID);
            // The Meg change record is fetched before the MIP type is checked; entries of another
            // type reach the continue below without adding a Meg to it.
            IMOChangeRecord<Meg> megRecord = asnTranslatorContext
                    .getTransactionContext().addChangeRecord(Meg.class);
            String strMegName = new String(oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8);

            // MIP type 7 builds a VLL MIP and type 8 a TE MIP. A null or any other type is only
            // logged and the entry skipped, so its FDN never enters fndMegMap.
            if (null != gmipCfg.poIMipType
                    && 7 == gmipCfg.poIMipType.intValue()) {
                //创建VLL MIP时候，需要查询到该Me所属的vll对象
                this.configVllMipMe(asnTranslatorContext, oamInfo.oKey.oResKey,
                        oamInfo, meg, megRecord);

            } else if (null != gmipCfg.poIMipType
                    && 8 == gmipCfg.poIMipType.intValue()) {
                this.configTeMipMe(asnTranslatorContext, fdn, oamInfo, meg,
                        megRecord);
            } else {
                getLogger().info(
                        "CreateMipTask decode(), "
                                + "The serviceType is "
                                + gmipCfg.poIMipType);
                continue;
            }
            // 设置meg模式
            if (null != oamInfo.oMeg.poMegType
                    && oamInfo.oMeg.poMegType.intValue() != Meg.MEG_MODE_ENUM.IPBASE.intValue()) {
                // Reached only when poMegType is present and differs from IPBASE; otherwise the
                // Meg keeps whatever mode it has by default.
                meg.setMegMode(oamInfo.oMeg.poMegType);
            }
            // 设置megName和megId
            meg.setMegName(strMegName);
            // The MEG ID is set to the same string as the MEG name.
            meg.setMegId(strMegName);
            // 设置部署状态
            meg.setDeployStatus(1);
            // The helper above has already recorded this Meg as a modify tagged with its ME class;
            // the create is added to the same record afterwards.
            megRecord.addCreate(meg);
            //记录MegName和fdn的关系
            fndMegMap.put(devID + strMegName, fdn);
        }
    }
    
    /**
     * decode TeMip
     * @param asnTranslatorContext asnTranslatorContext
     * @param fdn fdn
     * @param oamInfo oamInfo
     * @param meg meg
     * @param megRecord megRecord
     */
    private void configTeMipMe(IAsnTranslationContext asnTranslatorContext,
            String fdn, QAsnTPOamInfo oamInfo, Meg meg,
            IMOChangeRecord<Meg> megRecord) {
        // Unlike decode, this method takes the device ID and MEG name from the MEG index, not from
        // the resource key.
        int devID = oamInfo.oMeg.oIndex.neID;
        String strMegName = new String(oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8);
        TeMipMe me = new TeMipMe();
        me.setDevID(devID);
        //设置meg类型
        meg.setMeType(Meg.ME_TYPE_ENUM.TE_MIP);

        // Fills the TE ME's fields from values decoded out of the request FDN.
        ParserServiceFdn.decodeTeMipFdn(fdn, me);
        TunnelUniResIDForPtnParser tunnelRes = new TunnelUniResIDForPtnParser();
        tunnelRes.deserialize(fdn);
        me.setMegName(strMegName);

        QAsnTPOamMipCfg gmipCfg = (QAsnTPOamMipCfg) oamInfo.oMeg.lstMip.iterator().next();
        // The int MIP ID from the first MIP config is widened to long for the ME.
        me.setTeMipMipId((long) gmipCfg.iMipId);
        
        meg.setTeMipMe(me);
       
        IMOChangeRecord<TeMipMe> teMipRecord = asnTranslatorContext.getTransactionContext().addChangeRecord(TeMipMe.class);
        // The ME is recorded as a create in its own change record, and the owning Meg is recorded
        // as a modify tagged with the ME class name, so the transaction sees both.
        teMipRecord.addCreate(me);
        
        megRecord.addModify(meg, new PropertyChangeItem(TeMipMe.class.getName()));
    }

    /**
     * decode VllMip
     * @param asnTranslatorContext asnTranslatorContext
     * @param pwSwKey pwSwKey
     * @param oamInfo oamInfo
     * @param meg meg
     * @param megRecord megRecord
     */
    private void configVllMipMe(IAsnTranslationContext asnTranslatorContext,
            QAsnUniResID pwSwKey, QAsnTPOamInfo oamInfo, Meg meg,
            IMOChangeRecord<Meg> megRecord) {
    	int devID = oamInfo.oMeg.oIndex.neID;
        String strMegName = new String(oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8);
        VllMipMe me = new VllMipMe();
        me.setDevID(devID);
        
        me.setMegName(strMegName);
        //设置meg类型
        meg.setMeType(Meg.ME_TYPE_ENUM.VLL_MIP);
        
        // Looks up the VPWS switch instances for the request's resource key. On a VMFException the
        // error is logged, instances stays null and the ME is created without an instance name.
        IPwe3Service pwe3Service = Activator.getService(IPwe3Service.class);
        Collection<VpwsSwitchInstance> instances = null;
        try {
        	instances = pwe3Service.getVpwsSwitchInstances(Arrays.asList(pwSwKey));
        } catch (VMFException e) {
        	getLogger().error("CreateMipTask.configVllMipMe() pwe3Service.getVpwsSwitchInstances() error");
        }
        if (!CollectionUtils.isEmpty(instances)) {
            // When several instances come back, only the first one supplies the name.
            VpwsSwitchInstance vpwsSwitchInstance = instances.iterator().next();
            me.setVllMipInstanceName(vpwsSwitchInstance.getInstanceName());
        }
        
        me.setMegName(strMegName);
        QAsnTPOamMipCfg gmipCfg = (QAsnTPOamMipCfg) oamInfo.oMeg.lstMip.iterator().next();
        me.setVllMipMipId((long) gmipCfg.iMipId);
        
        meg.setVllMipMe(me);
        
        IMOChangeRecord<VllMipMe> vllMipRecord = asnTranslatorContext.getTransactionContext().addChangeRecord(VllMipMe.class);
        vllMipRecord.addCreate(me);
        
        megRecord.addModify(meg, new PropertyChangeItem(VllMipMe.class.getName()));
    }

    @Override
    protected void encode(QAsnModifyTPOamRsp rsp,
            IAsnTranslationContext asnTranslatorContext) {
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        // Each Meg change recorded in decode is checked against its operation result. A failure
        // builds an error entry and marks every response entry whose FDN equals the one stored for
        // that device and MEG name.
        Set<Meg> mos = context.getChangeRecord(Meg.class).getAllChanges();

        if (null != mos) {
            for (Meg mo : mos) {
                ErrorInfo errorInfo = operResult.getMoOperResult(mo);
                if (!isSuccess(errorInfo)) {
                    QAsnErrInfo error = new QAsnErrInfo();
                    // The device name is looked up by device ID; the error message is stored as
                    // UTF-8 bytes, or as an empty array when the message is null.
                    error.objName = TPOamUtil.getDevNameByID(mo.getDevID()).getBytes(StandardCharsets.UTF_8);
                    error.errCode = errorInfo.getErrorCode();
                    error.strOperDesc = null != errorInfo.getErrorMessage() ? errorInfo.getErrorMessage().getBytes(StandardCharsets.UTF_8) : "".getBytes(StandardCharsets.UTF_8);
                    rsp.result.errList = new QAsnErrInfoList();
                    rsp.result.errList.add(error);
                    String moDevID = mo.getDevID().toString();
                    String moMegName = mo.getMegName(); 
                    // Builds the key the same way decode did: device ID text followed by the MEG
                    // name.
                    String moFdn = fndMegMap.get(moDevID+moMegName);
                    int size = rsp.lstTPOamInfo.size();
                    for (int i = 0; i < size; i++) {
                        QAsnTPOamInfo oamInfo = (QAsnTPOamInfo) rsp.lstTPOamInfo.get(i);
                        String oamInfoFdn = new String(oamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8);
                        // Response entries whose FDN does not match keep their existing return
                        // fields.
                        if (oamInfoFdn.equals(moFdn)) {
                            oamInfo.oReturn.isSuccess = false;
                            oamInfo.oReturn.retCode = error.errCode;
                            oamInfo.oReturn.reason = error.strOperDesc;
                        }
                    }
                }
            }

        }
        // The overall result is 0 when the error list is null or empty; any failure gives the
        // other fixed code.
        if (CollectionUtils.isEmpty(rsp.result.errList)) {
            rsp.result.result = 0;
        } else {
            rsp.result.result = 1107499878;
        }
        //相应错误设置后，将map清空，否则可能影响下次任务的设置
        fndMegMap.clear();
    }

    // Asn任务属性

    @Override
    protected Integer getAsnBestEffort(QAsnModifyTPOamReq req) {
        // Best effort is fixed at 1 whatever the request holds.
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyTPOamReq req) {
        // The request's task flag is passed through unchanged.
        return req.poTaskFlg;
    }
    
    private static class MegModifyMegService extends
            ModifyMegService<Meg> {

        public MegModifyMegService() {
            super(Meg.class);
        }

        protected String getOperDescription() {
            return "CreateMipTask";
        }

        protected boolean isConflictWithFullSync() {
            return true;
        }
    }

}
