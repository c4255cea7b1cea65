/*
 * Translates a northbound request that attaches QoS profiles to interfaces, or detaches them, into
 * change records, then builds the per-interface reply once the transaction has run. decode stores
 * the request in qosProfileReq and branches on profileIndex.iProfileType. Port-policy profiles
 * become QosPortPlcyApplyPort creates or deletes. DS-map profiles become QosDsApplyPort creates,
 * modifies or deletes, plus a modify of the owning QosDsPlcy. encode must run after decode on the
 * same instance, because it copies profileIndex from qosProfileReq and reads the change records
 * back from the transaction context. For DS maps, encode also writes follow-up database changes: a
 * detached interface is put back on the default map, and an attached interface loses its other map
 * rows.
 */
package com.huawei.trans.ptn.qos.task.complcy;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_ip_qos_tcp_model.QAsnQoSAppliedDsMapping;
import com.huawei.network.qasn.m_q_ip_qos_tcp_model.QAsnQoSAppliedInfo;
import com.huawei.network.qasn.m_q_ip_qos_tcp_model.QAsnQoSAppliedInfoList;
import com.huawei.network.qasn.m_q_ip_qos_tcp_model.QAsnQoSProfileAppliedInfo;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.trans.ptn.qos.dao.QosDao;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.PtnQosProfileUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosDsApplyPort;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosDsPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortPlcyApplyPort;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class NbiModifyApplyPortTask
    extends AbstractConfigQTask<QAsnQoSProfileAppliedInfo, QAsnQoSProfileAppliedInfo>
{
    /**
     * QoS配置类型
     */
    private static int PROFILE_TYPE_PORTPOLICY = 3001;
    /**
     * Profile type that selects the DS-map branch in decode and encode. Any type other than this
     * or PROFILE_TYPE_PORTPOLICY is only logged: decode records no changes and encode sets no
     * applied-info list.
     */
    private static int PROFILE_TYPE_DSMAP = 3011;

    /**
     * Per-interface iOperType values: 1 attaches the profile to the interface and 2 detaches it.
     * encode writes the same values back into each reply entry.
     */
    private static int NBI_ASSOCIATE_APPLY = 1;
    private static int NBI_DISASSOCIATE_APPLY = 2;

    /**
     * Map name given to a QosDsApplyPort in encodeDsPlcyApplyList when its detach succeeded, so
     * that the interface falls back to this map with CVLAN trust.
     */
    private static final String PTNQOS_DSMAP_DEFAULT_MAPID = "default";
    
    /**
     * Set in decode and read in encode, so the two must run in that order on the same instance.
     */
    QAsnQoSProfileAppliedInfo qosProfileReq;
    
    /**
     * Extended DAO used only by decodeDsPlcyApply to resolve a DS map name from its description;
     * the other queries use local DAOs.
     */
    private QosDao dao = (QosDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);
    
    /**
     * Trust-type codes used on the northbound side. trustTypeE2Nbi and trustTypeNbi2E map each of
     * them to the QosDsApplyPort.TRUST_TYPE_ENUM constant of the same name.
     */
    public static final class NBI_TRUST_TYPE_ENUM
    {
        public static final Integer CVLAN = Integer.valueOf(1);

        public static final Integer SVLAN = Integer.valueOf(2);

        public static final Integer IP_DSCP = Integer.valueOf(3);

        public static final Integer MPLS_EXP = Integer.valueOf(4);
    }
    
    public NbiModifyApplyPortTask() {
        super(EOperationType.MODIFY);
        this.addMoCompositeService(QosPortPlcy.class, new DefaultCompositeService(QosPortPlcy.class));
        this.addMoCompositeService(QosDsPlcy.class, new DefaultCompositeService(QosDsPlcy.class));
    }

    @Override
    protected void decode(QAsnQoSProfileAppliedInfo req, Task task, IAsnTranslationContext context) {
        Context ctx = context.getTransactionContext();
        qosProfileReq = req;
        if (PROFILE_TYPE_PORTPOLICY == req.profileIndex.iProfileType) {
            decodePortPlcyApply(req, ctx); 
        } else if (PROFILE_TYPE_DSMAP == req.profileIndex.iProfileType) {
            decodeDsPlcyApply(req, ctx);
        } else {
            // With an unknown profile type, decode adds no change records and still returns
            // normally.
            getLogger().error("iProfileType is wrong. iProfileType : " + req.profileIndex.iProfileType);
        }
    }
    
    /**
     * Builds one QosPortPlcyApplyPort per applied-info entry, each keyed by the device ID and
     * policy ID parsed from the profile FDN, with the policy ID turned into a string as the policy
     * name. If the parser cannot resolve an interface name, ifName stays unset. An iOperType other
     * than 1 or 2 drops the entry without logging.
     */
    private void decodePortPlcyApply(QAsnQoSProfileAppliedInfo asn, Context ctx) {
            
        IMOChangeRecord<QosPortPlcyApplyPort> change = ctx.addChangeRecord(QosPortPlcyApplyPort.class);
        InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();
        PtnQosProfileUniResIDParser qosFdnParser = new PtnQosProfileUniResIDParser();
        String qosFdn = AsnUtil.strValue(asn.profileIndex.profileName.strFDN);
        qosFdnParser.deserialize(qosFdn);
        for (Object element : asn.olstAppliedInfo)
        {
            QAsnQoSAppliedInfo asnPort = (QAsnQoSAppliedInfo)element;
            Interface ifMo = ifFdnParser.getIndexMo(asnPort.name);
            
            QosPortPlcyApplyPort moPort = new QosPortPlcyApplyPort();
            moPort.setDevID(qosFdnParser.getDevID());
            moPort.setPolicyName(AsnUtil.strValue(Integer.valueOf(qosFdnParser.getPlcyID())));
            if (ifMo != null)
            {
                moPort.setIfName(ifMo.getIfName());
            }
            
            if (NBI_ASSOCIATE_APPLY == asnPort.iOperType.intValue())
            {
                change.addCreate(moPort);
            }
            else if (NBI_DISASSOCIATE_APPLY == asnPort.iOperType.intValue())
            {
                change.addDelete(moPort);
            }
        }
    }
    
    /**
     * Maps an internal trust type to its northbound code; for example,
     * QosDsApplyPort.TRUST_TYPE_ENUM.MPLS_EXP gives 4. An unmatched value is logged and yields
     * null, which encodeDsPlcyApply treats as no dsInfo.
     */
    private Integer trustTypeE2Nbi(Integer ems) {
        if (ems.equals(QosDsApplyPort.TRUST_TYPE_ENUM.CVLAN)) {
            return NBI_TRUST_TYPE_ENUM.CVLAN;
        } else if (ems.equals(QosDsApplyPort.TRUST_TYPE_ENUM.SVLAN)) {
            return NBI_TRUST_TYPE_ENUM.SVLAN;
        } else if (ems.equals(QosDsApplyPort.TRUST_TYPE_ENUM.IP_DSCP)) {
            return NBI_TRUST_TYPE_ENUM.IP_DSCP;
        } else if (ems.equals(QosDsApplyPort.TRUST_TYPE_ENUM.MPLS_EXP)) {
            return NBI_TRUST_TYPE_ENUM.MPLS_EXP;
        }
        getLogger().error("trustTypeE2Q is wrong ems value:" + ems);
        return null;
    }
    
    /**
     * Inverse of trustTypeE2Nbi: for example, northbound 3 gives
     * QosDsApplyPort.TRUST_TYPE_ENUM.IP_DSCP. An unmatched code is logged and yields null, so
     * decodeDsPlcyApply sets a null trust type.
     */
    private Integer trustTypeNbi2E(Integer ems) {
        if (ems.equals(NBI_TRUST_TYPE_ENUM.CVLAN)) {
            return QosDsApplyPort.TRUST_TYPE_ENUM.CVLAN;
        } else if (ems.equals(NBI_TRUST_TYPE_ENUM.SVLAN)) {
            return QosDsApplyPort.TRUST_TYPE_ENUM.SVLAN;
        } else if (ems.equals(NBI_TRUST_TYPE_ENUM.IP_DSCP)) {
            return QosDsApplyPort.TRUST_TYPE_ENUM.IP_DSCP;
        } else if (ems.equals(NBI_TRUST_TYPE_ENUM.MPLS_EXP)) {
            return QosDsApplyPort.TRUST_TYPE_ENUM.MPLS_EXP;
        }
        getLogger().error("trustTypeE2Q is wrong ems value:" + ems);
        return null;
    }
    
    /**
     * Resolves the DS map name from the device ID in the profile FDN and the description in
     * globalProfileName, then builds one QosDsApplyPort per entry. If the name lookup fails, the
     * method logs and returns before any change record is added. Every port is added to the single
     * dsMo, and each attach or detach also records a modify of that map's qosDsApplys property.
     */
    private void decodeDsPlcyApply(QAsnQoSProfileAppliedInfo asn, Context ctx) {
        InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();
        PtnQosProfileUniResIDParser qosFdnParser = new PtnQosProfileUniResIDParser();
        String qosFdn = AsnUtil.strValue(asn.profileIndex.profileName.strFDN);
        qosFdnParser.deserialize(qosFdn);
        Integer devID = qosFdnParser.getDevID();
        String dsName = null;
        try {
            String dsDescr = AsnUtil.strValue(asn.profileIndex.globalProfileName);
            dsName = dao.queryDsNameByDescr(devID, dsDescr);
        } catch (VMFException e1) {
            getLogger().error("dao.queryDsNameByDescr failed! ", e1);
            return;
        }
        QosDsPlcy dsMo = new QosDsPlcy();
        dsMo.setDevID(devID);
        dsMo.setDsName(dsName);
        
        IMOChangeRecord<QosDsPlcy> plcyChange = ctx.addChangeRecord(QosDsPlcy.class);
        IMOChangeRecord<QosDsApplyPort> applyChange = ctx.addChangeRecord(QosDsApplyPort.class);
        
        for (Object element : asn.olstAppliedInfo) {
            QAsnQoSAppliedInfo asnPort = (QAsnQoSAppliedInfo)element;
            Interface ifMo = ifFdnParser.getIndexMo(asnPort.name);
            
            QosDsApplyPort moPort = new QosDsApplyPort();     
            moPort.setDevID(devID);
            moPort.setDsName(dsName);
            if (ifMo != null) {
                moPort.setIfName(ifMo.getIfName());
            }
            // Without dsInfo the trust type stays unset; with it, iPackageType is converted
            // through trustTypeNbi2E.
            if (null != asnPort.dsInfo) {
                moPort.setTrustType(trustTypeNbi2E(asnPort.dsInfo.iPackageType.intValue()));
            }
            dsMo.addQosDsApplyPort(moPort);
            
            if (NBI_ASSOCIATE_APPLY == asnPort.iOperType.intValue()) {
                plcyChange.addModify(dsMo, new PropertyChangeItem("qosDsApplys"));
                // An attach on an interface already bound to this map in the database becomes a
                // trustType modify. Otherwise it is a create, which is also the outcome when the
                // lookup query fails.
                if (checkApplyPortExistInDs(moPort)) {
                    applyChange.addModify(moPort, new PropertyChangeItem("trustType"));
                } else {
                    applyChange.addCreate(moPort);
                }
                
            } else if (NBI_DISASSOCIATE_APPLY == asnPort.iOperType.intValue()) {
                plcyChange.addModify(dsMo, new PropertyChangeItem("qosDsApplys"));
                applyChange.addDelete(moPort);
            } else {
                getLogger().error("asnPort.iOperType is wrong, iOperType = " + asnPort.iOperType);
            }
        }
        
    }

    //同一设备同一端口上除newPort外已应用的流量分类
    Collection<QosDsApplyPort> getOldDsApplyPortFromDB(QosDsApplyPort newPort) {
        // Queries rows using newPort's devID and ifName. A failed query or a null result gives
        // null rather than an empty collection.
        Collection<QosDsApplyPort> oldPortMos = null;
        try {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            oldPortMos = dao.queryByFields(QosDsApplyPort.class, new String[] {"devID", "ifName"}, Arrays.asList(newPort), false);
        } catch (VMFException e1) {
            getLogger().error("deleteOldDsApplyPortFromDB query failed!", e1);
            return null;
        }
        if (null == oldPortMos) {
            return null;
        }
        // Collection.remove uses QosDsApplyPort equality to drop the row for the map being
        // attached.
        oldPortMos.remove(newPort);
        return oldPortMos;
    }
    
    /**
     * Reports whether the database holds a QosDsApplyPort with the same devID, dsName and ifName
     * as mo. A query failure is logged and reported as false.
     */
    Boolean checkApplyPortExistInDs(QosDsApplyPort mo) {
        Collection<QosDsApplyPort> portMos = null;
        try {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            portMos = dao.queryByFields(QosDsApplyPort.class, new String[] {"devID","dsName", "ifName"}, Arrays.asList(mo), false);
        } catch (VMFException e1) {
            getLogger().error("checkApplyPortExistInDs query failed!", e1);
            return false;
        }
        if (CollectionUtils.isEmpty(portMos)) {
            return false;
        }
        return true;
    }
    
    /**
     * Copies profileIndex from the stored request and fills olstAppliedInfo by profile type. With
     * an unknown type the list is not set.
     */
    @Override
    protected void encode(QAsnQoSProfileAppliedInfo rsp, IAsnTranslationContext context) {
        Context ctx = context.getTransactionContext();
        rsp.profileIndex = this.qosProfileReq.profileIndex;
        if (PROFILE_TYPE_PORTPOLICY == rsp.profileIndex.iProfileType) {
            rsp.olstAppliedInfo = encodePortPlcyApplyList(ctx);
        } else if (PROFILE_TYPE_DSMAP == rsp.profileIndex.iProfileType) {
            rsp.olstAppliedInfo = encodeDsPlcyApplyList(ctx);
        } else {
            getLogger().error("iProfileType is wrong. iProfileType : " + rsp.profileIndex.iProfileType);
        }
    }
    
    /**
     * Lists every created port as an attach entry, then every deleted port as a detach entry. Each
     * entry carries its own error info, including successful ones.
     */
    protected QAsnQoSAppliedInfoList encodePortPlcyApplyList(Context ctx)
    {
        IMOChangeRecord<QosPortPlcyApplyPort> portPlcyChange = ctx
            .addChangeRecord(QosPortPlcyApplyPort.class);
        OperResult operResult = ctx.getOperResult();

        QAsnQoSAppliedInfoList asnApplyList = new QAsnQoSAppliedInfoList();

        for (QosPortPlcyApplyPort moAdd : portPlcyChange.getCreates())
        {
            asnApplyList.add(encodePortPlcyApply(operResult, moAdd, NBI_ASSOCIATE_APPLY));
        }

        for (QosPortPlcyApplyPort moDel : portPlcyChange.getDeletes())
        {
            asnApplyList.add(encodePortPlcyApply(operResult, moDel, NBI_DISASSOCIATE_APPLY));
        }
        return asnApplyList;
    }

    protected QAsnQoSAppliedInfo encodePortPlcyApply(OperResult operResult, QosPortPlcyApplyPort mo,
        int operType)
    {

        QAsnErrInfo result = AsnTranslatorUtil.getMoQAsnErrInfo(mo, operResult);

        InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();
        QAsnQoSAppliedInfo asnApply = new QAsnQoSAppliedInfo();

        // The interface identifier in the reply is rebuilt from the port record through QosUtil
        // rather than copied from the request.
        asnApply.name = ifFdnParser.getUniResID(QosUtil.transPortApplyMo2Interface(mo));
        asnApply.iOperType = BigInteger.valueOf(operType);
        asnApply.poResult = result;

        return asnApply;
    }
    
    /**
     * Builds the reply from the DS apply changes while queuing database follow-ups in the separate
     * context selfCtx. Only failures are listed, because encodeDsPlcyApply returns null when
     * errCode is 0. A successful detach re-creates the row on the default map with CVLAN trust. A
     * successful attach deletes the interface's other map rows. Modifies add nothing to
     * selfRecord.
     */
    protected QAsnQoSAppliedInfoList encodeDsPlcyApplyList(Context ctx)
    {
        IMOChangeRecord<QosDsApplyPort> applyPlcyChange = ctx
            .addChangeRecord(QosDsApplyPort.class);
        OperResult operResult = ctx.getOperResult();

        QAsnQoSAppliedInfoList asnApplyList = new QAsnQoSAppliedInfoList();
        Context selfCtx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(selfCtx);
        IMOChangeRecord<QosDsApplyPort> selfRecord = selfCtx.addDBChangeRecord(QosDsApplyPort.class);
        for (QosDsApplyPort moDel : applyPlcyChange.getDeletes())
        {
            QAsnQoSAppliedInfo delFailQosApply = encodeDsPlcyApply(operResult, moDel, NBI_DISASSOCIATE_APPLY);
             if (delFailQosApply != null)  {
                 asnApplyList.add(delFailQosApply);
             } else {
                 // The detached port is moved onto the default map: an interface detached from
                 // some map becomes a row with the same devID and ifName, dsName "default" and
                 // CVLAN trust.
                 moDel.setDsName(PTNQOS_DSMAP_DEFAULT_MAPID);
                 moDel.setTrustType(QosDsApplyPort.TRUST_TYPE_ENUM.CVLAN);
                 selfRecord.addCreate(moDel);
             }
        }

        for (QosDsApplyPort moCreate : applyPlcyChange.getCreates())
        {
            QAsnQoSAppliedInfo addFailQosApply = encodeDsPlcyApply(operResult, moCreate, NBI_ASSOCIATE_APPLY);
            if (addFailQosApply != null) {
                asnApplyList.add(addFailQosApply);
            } else {
                // A successful attach queues deletion of the interface's other map rows found by
                // getOldDsApplyPortFromDB.
                selfRecord.addDelete(getOldDsApplyPortFromDB(moCreate));
            }
        }

        for (QosDsApplyPort moModify : applyPlcyChange.getModifies())
        {
            QAsnQoSAppliedInfo modifyQosApply = encodeDsPlcyApply(operResult, moModify, NBI_ASSOCIATE_APPLY);
            if (modifyQosApply != null) {
                asnApplyList.add(modifyQosApply);
            }
        }     
        try {
            // Applies the queued selfCtx changes for QosDsApplyPort. A failure is only logged, and
            // the reply is still returned.
            dao.merge(true, new Class[]{QosDsApplyPort.class});
        } catch (VMFException e1) {
            getLogger().error("dao.merge failed! ", e1);
        }
        return asnApplyList;
    }

    /**
     * Returns null on success, so callers treat null as nothing to report. Otherwise the entry
     * holds the error info and operation type, plus dsInfo when the port's trust type maps; for
     * example, SVLAN gives iPackageType 2 and iMode 0.
     */
    protected QAsnQoSAppliedInfo encodeDsPlcyApply(OperResult operResult, QosDsApplyPort mo,
        int operType)
    {

        QAsnErrInfo result = AsnTranslatorUtil.getMoQAsnErrInfo(mo, operResult);

        if (result.errCode == 0)
        {
            return null;
        }

        InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();
        QAsnQoSAppliedInfo asnApply = new QAsnQoSAppliedInfo();

        asnApply.name = ifFdnParser.getUniResID(QosUtil.transPortApplyMo2Interface(mo));
        asnApply.iOperType = BigInteger.valueOf(operType);
        asnApply.poResult = result;
        Integer nbiTrustType = (mo.getTrustType() == null) ? null : trustTypeE2Nbi(mo.getTrustType());
        if (nbiTrustType == null) {
            return asnApply;
        }
        if (asnApply.dsInfo == null) {
            asnApply.dsInfo = new QAsnQoSAppliedDsMapping();
        }
        asnApply.dsInfo.iPackageType = BigInteger.valueOf(nbiTrustType);
        asnApply.dsInfo.iMode = BigInteger.ZERO;
        return asnApply;
    }    

    /**
     * Returns 1 for every request without reading it.
     */
    @Override
    protected Integer getAsnBestEffort(QAsnQoSProfileAppliedInfo req) {
        return Integer.valueOf(1);
    }

    /**
     * No task flag is supplied for any request.
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnQoSProfileAppliedInfo req) {
        return null;
    }

}
