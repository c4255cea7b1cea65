/*
 * Synchronizes ATM interface configuration for the IFMATM feature. After each full or incremental
 * sync, it turns changes to stored ATM PVC and PVP records into service-link create, modify and
 * delete reports, sent as reliable events to the devices involved. Before translation, the
 * pre-process hooks snapshot the stored versions of the PVCs and PVPs being modified into oldPvc
 * and oldPvp. The post hooks then query all current PVCs or PVPs and build one report per change
 * kind. Each report has one forwarding table with one SAP whose CTP lists every current circuit,
 * plus one link per changed record. Because the snapshot lives in instance fields, a pre-process
 * call must come before the matching post call for modify reports to be produced.
 */
package com.huawei.vmf.adapter.ifm.service.localservice.sync;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnPWQosPolicy;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAesLink;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmCtp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmPVC;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmPVCList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmPVP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmPVPList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnLinkProtocol;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLink;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyFwrdTbl;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyPwe3Sap;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifySrvLink;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnSrvFwrdTbl;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnCreateSrvLinkRpt;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnDeleteSrvLinkRpt;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnModifySrvLinkRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.FullSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmGlobalService;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvc;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvp;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

public class IfMatmSyncHandler extends AbstractFeatureSyncHandler
{
    /**
     * Top MO classes, AtmInterface then AtmGlobalService; the LinkedHashSet keeps that insertion
     * order and getTopMoClasses returns this same instance.
     */
    private final LinkedHashSet<Class<? extends VmfMO>> moTypes = new LinkedHashSet<Class<? extends VmfMO>>();
    
    /**
     * Stored state of the PVCs in the current modify set, taken by getOldMos before translation
     * and paired with the new records in solvePvc; it is replaced on every sync.
     */
    private Collection<AtmPvc> oldPvc;
    
    /**
     * Stored state of the PVPs in the current modify set, filled and used like oldPvc but by
     * solvePvp.
     */
    private Collection<AtmPvp> oldPvp;
    
    /**
     * Event ID that sendRpt uses for create reports from both solvePvc and solvePvp.
     */
    private static int QEvent_CreateSrvLink = 0x10025;
    
    /**
     * Event ID that sendRpt uses for modify reports.
     */
    private static int QEvent_ModifySrvLink = 0x10015;
    
    /**
     * Event ID that sendRpt uses for delete reports.
     */
    private static int QEvent_DeleteSrvLink = 0x10026;
    
    /**
     * Parser used by convertServiceKey to map a link's source SAP key back to an Interface;
     * transPvc and transPvp declare a local parser of the same name that shadows this one.
     */
    private static InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();
    
    /**
     * Written to the mode of every link built by transPvc and transPvp.
     */
    private static int unis2pw = 1;
    
    /**
     * Link protocol type that initSap sets on every SAP built here.
     */
    private static int ATMCTP = 2;
    
    /**
     * Registers the top MO classes; getTopMoClasses hands them back in this order.
     */
    public IfMatmSyncHandler()
    {
        this.moTypes.add(AtmInterface.class);
        this.moTypes.add(AtmGlobalService.class);
    }
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.IFMATM;
    }
    
    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses()
    {
        return this.moTypes;
    }
    
    /**
     * Normalises the traffic parameters of every AtmGlobalService in the change record through
     * getDBValue. For example, a PCR of 0 becomes null, while a PCR of 100 or null is kept. It
     * then snapshots the old PVCs and PVPs and only after that delegates to the superclass.
     */
    @Override
    protected void fullSyncPreProcess(FullSyncTranslationContext translationContext)
        throws VMFException
    {
        IMOChangeRecord<AtmGlobalService> changeRecord =
            translationContext.getContext().getChangeRecord(AtmGlobalService.class);
        Collection<AtmGlobalService> allDatas = changeRecord.getAllChanges();
        
        for (AtmGlobalService data : allDatas)
        {
            data.setPcr(this.getDBValue(data.getPcr()));
            data.setMbs(this.getDBValue(data.getMbs()));
            data.setMcr(this.getDBValue(data.getMcr()));
            data.setScr(this.getDBValue(data.getScr()));
            data.setCdvt(this.getDBValue(data.getCdvt()));
        }
        
        this.getOldMos(translationContext.getContext());
        super.fullSyncPreProcess(translationContext);
    }
    
    /**
     * Reports PVC changes, then PVP changes. The ret argument is not read. A VMFException is
     * logged, not rethrown, so a failure in solvePvc also skips solvePvp.
     */
    @Override
    protected void fullSyncPost(int ret, Context ctx)
    {
        IMOChangeRecord<AtmPvc> pvcMos = ctx.getChangeRecord(AtmPvc.class);
        IMOChangeRecord<AtmPvp> pvpMos = ctx.getChangeRecord(AtmPvp.class);
        try
        {
            this.solvePvc(pvcMos);
            this.solvePvp(pvpMos);
        }
        catch (VMFException e)
        {
            this.getLogger().error("fullSyncPost is fail!" + e);
        }
    }
    
    /**
     * Same steps as fullSyncPost, for incremental syncs; it relies on the snapshot taken by
     * incrSyncPreProcess.
     */
    protected void incrSyncPost(int ret, Context ctx)
    {
        IMOChangeRecord<AtmPvc> pvcMos = ctx.getChangeRecord(AtmPvc.class);
        IMOChangeRecord<AtmPvp> pvpMos = ctx.getChangeRecord(AtmPvp.class);
        try
        {
            this.solvePvc(pvcMos);
            this.solvePvp(pvpMos);
        }
        catch (VMFException e)
        {
            this.getLogger().error("incrSyncPost is fail!" + e);
        }
    }
    
    /**
     * Unlike the full-sync hook, this does not normalise AtmGlobalService values; it only
     * refreshes the old PVC and PVP snapshot before the superclass runs.
     */
    @Override
    protected void incrSyncPreProcess(IncreaseSyncTranslationContext incrSyncContext)
        throws VMFException
    {
        this.getOldMos(incrSyncContext.getContext());
        super.incrSyncPreProcess(incrSyncContext);
    }
    
    /**
     * Maps zero to null and passes every other value, null included, through unchanged: 0 gives
     * null, 64 gives 64.
     */
    private Long getDBValue(Long value)
    {
        if (null != value && 0 == value.intValue())
        {
            return null;
        }
        else
        {
            return value;
        }
    }
    
    /**
     * Replaces the CTP that initSap created with a new one whose PVC list holds one entry per
     * given PVC. A null or empty collection returns early and leaves the empty CTP from initSap. A
     * missing VCI or VPI is sent as -1, and each entry gets the fixed name bytes.
     */
    private void convertPvc(Collection<AtmPvc> newPvc, QAsnSAP sap)
    {
        if (CollectionUtils.isEmpty(newPvc))
        {
            return;
        }
        // A fresh CTP is needed because initSap's CTP has no PVC list.
        sap.poLinkProtocol.poAtmCtp = new QAsnAtmCtp();
        sap.poLinkProtocol.poAtmCtp.poPVCList = new QAsnAtmPVCList();
        for (AtmPvc newData : newPvc)
        {
            QAsnAtmPVC atmPvc = new QAsnAtmPVC();
            atmPvc.name = "--".getBytes(StandardCharsets.UTF_8);
            atmPvc.vci = newData.getVci() == null ? -1 : newData.getVci().intValue();
            atmPvc.vpi = newData.getVpi() == null ? -1 : newData.getVpi().intValue();
            sap.poLinkProtocol.poAtmCtp.poPVCList.add(atmPvc);
        }
    }
    
    /**
     * Same as convertPvc but fills a PVP list, carrying only the VPI (-1 when null); an empty
     * input keeps initSap's CTP.
     */
    private void convertPvp(Collection<AtmPvp> newPvp, QAsnSAP sap)
    {
        if (CollectionUtils.isEmpty(newPvp))
        {
            return;
        }
        sap.poLinkProtocol.poAtmCtp = new QAsnAtmCtp();
        sap.poLinkProtocol.poAtmCtp.poPVPList = new QAsnAtmPVPList();
        for (AtmPvp newData : newPvp)
        {
            QAsnAtmPVP atmPvp = new QAsnAtmPVP();
            atmPvp.vpi = newData.getVpi() == null ? -1 : newData.getVpi().intValue();
            sap.poLinkProtocol.poAtmCtp.poPVPList.add(atmPvp);
        }
    }
    
    /**
     * Builds and sends up to three reports (modify, create, delete) for one PVC change record.
     * Each SAP's CTP lists all PVCs now stored, not just the changed ones. neIds collects the
     * device IDs per report and is cleared between reports. Within a report, the single service
     * key is rebuilt from the first link of each newly seen device, so the last new device wins.
     * For example, links on devices 3, 3, 7 give neIds {3, 7} and a service key built from device
     * 7's link.
     */
    private void solvePvc(IMOChangeRecord<AtmPvc> pvcMos)
        throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<AtmPvc> newPvc = dao.queryAll(AtmPvc.class);
        Set<AtmPvc> pvcModifies = pvcMos.getModifies();
        Set<AtmPvc> pvcCreates = pvcMos.getCreates();
        Set<AtmPvc> pvcDeletes = pvcMos.getDeletes();
        Set<Integer> neIds = new HashSet<Integer>();
        // 处理atmPvc修改
        if (!CollectionUtils.isEmpty(this.oldPvc) && !CollectionUtils.isEmpty(pvcModifies))
        {
            QAsnModifySrvLinkRpt modifySrvLink = new QAsnModifySrvLinkRpt();
            QAsnModifyFwrdTbl srvFwrdTbl = new QAsnModifyFwrdTbl();
            modifySrvLink.fwrdTblList.add(srvFwrdTbl);
            QAsnModifyPwe3Sap pwe3Sap = new QAsnModifyPwe3Sap();
            srvFwrdTbl.sapList.add(pwe3Sap);
            pwe3Sap.newPwe3Sap = new QAsnSAP();
            pwe3Sap.oldPwe3Sap = new QAsnSAP();
            // Both SAPs get empty defaults, but only the new SAP receives the PVC list below; the
            // old SAP keeps an empty CTP.
            this.initSap(pwe3Sap.newPwe3Sap);
            this.initSap(pwe3Sap.oldPwe3Sap);
            this.convertPvc(newPvc, pwe3Sap.newPwe3Sap);
            for (AtmPvc newData : pvcModifies)
            {
                // Pairs each modified PVC with the snapshot entry it equals; the break stops at
                // the first match, and a modified PVC with no equal old entry adds no link.
                for (AtmPvc oldData : this.oldPvc)
                {
                    if (newData.equals(oldData))
                    {
                        QAsnModifySrvLink srvLink = new QAsnModifySrvLink();
                        srvLink.oldLink = new QAsnSrvLink();
                        srvLink.newLink = new QAsnSrvLink();
                        this.transPvc(oldData, srvLink.oldLink);
                        this.transPvc(newData, srvLink.newLink);
                        srvFwrdTbl.linkList.add(srvLink);
                        if (!neIds.contains(newData.getDevID()))
                        {
                            neIds.add(newData.getDevID());
                            // Both SAPs point at the same service key object, so they carry
                            // identical CTP keys.
                            this.convertServiceKey(srvFwrdTbl.serviceKey, srvLink.newLink);
                            this.convertCtp(pwe3Sap.newPwe3Sap, srvFwrdTbl.serviceKey);
                            this.convertCtp(pwe3Sap.oldPwe3Sap, srvFwrdTbl.serviceKey);
                        }
                        break;
                    }
                }
            }
            this.sendRpt(QEvent_ModifySrvLink, modifySrvLink, neIds);
        }
        // 创建链路
        if (!CollectionUtils.isEmpty(pvcCreates))
        {
            // neIds is shared with the modify block, so it must be emptied or the create report
            // would target the modify devices too.
            neIds.clear();
            QAsnCreateSrvLinkRpt createSrvLink = new QAsnCreateSrvLinkRpt();
            QAsnSrvFwrdTbl srvFwrdTbl = new QAsnSrvFwrdTbl();
            createSrvLink.srvFwrdTblList.add(srvFwrdTbl);
            QAsnSAP newPwe3Sap = new QAsnSAP();
            srvFwrdTbl.sapList.add(newPwe3Sap);
            this.initSap(newPwe3Sap);
            this.convertPvc(newPvc, newPwe3Sap);
            // One link per created PVC, in the iteration order of the change record's set.
            for (AtmPvc createData : pvcCreates)
            {
                QAsnSrvLink link = new QAsnSrvLink();
                this.transPvc(createData, link);
                srvFwrdTbl.linkList.add(link);
                if (!neIds.contains(createData.getDevID()))
                {
                    neIds.add(createData.getDevID());
                    this.convertServiceKey(srvFwrdTbl.serviceKey, link);
                    this.convertCtp(newPwe3Sap, srvFwrdTbl.serviceKey);
                }
            }
            this.sendRpt(QEvent_CreateSrvLink, createSrvLink, neIds);
        }
        // 拆链路
        if (!CollectionUtils.isEmpty(pvcDeletes))
        {
            // Emptied again so the delete report lists only devices with deleted PVCs.
            neIds.clear();
            QAsnDeleteSrvLinkRpt deleteSrvLink = new QAsnDeleteSrvLinkRpt();
            QAsnSrvFwrdTbl srvFwrdTbl = new QAsnSrvFwrdTbl();
            deleteSrvLink.srvFwrdTblList.add(srvFwrdTbl);
            QAsnSAP newPwe3Sap = new QAsnSAP();
            srvFwrdTbl.sapList.add(newPwe3Sap);
            this.initSap(newPwe3Sap);
            // The CTP list here comes from the query of current records, so deleted PVCs appear in
            // it only if the query still returns them.
            this.convertPvc(newPvc, newPwe3Sap);
            for (AtmPvc deleteData : pvcDeletes)
            {
                QAsnSrvLink asnSrvLink = new QAsnSrvLink();
                this.transPvc(deleteData, asnSrvLink);
                srvFwrdTbl.linkList.add(asnSrvLink);
                if (!neIds.contains(deleteData.getDevID()))
                {
                    neIds.add(deleteData.getDevID());
                    this.convertServiceKey(srvFwrdTbl.serviceKey, asnSrvLink);
                    this.convertCtp(newPwe3Sap, srvFwrdTbl.serviceKey);
                }
            }
            this.sendRpt(QEvent_DeleteSrvLink, deleteSrvLink, neIds);
        }
    }
    
    /**
     * Gives a SAP empty byte fields and a link protocol of type ATMCTP with an empty CTP. All five
     * byte fields share one empty array, which is harmless only while nothing writes into it.
     */
    private void initSap(QAsnSAP sap)
    {
        byte[] bytes = "".getBytes(StandardCharsets.UTF_8);
        sap.poUserLabel = bytes;
        sap.poSpeed = bytes;
        sap.poBundleIfName = bytes;
        sap.mainPortFdn = bytes;
        sap.description = bytes;
        sap.poLinkProtocol = new QAsnLinkProtocol();
        sap.poLinkProtocol.type = ATMCTP;
        sap.poLinkProtocol.poAtmCtp = new QAsnAtmCtp();
    }
    
    /**
     * Stores the reference, not a copy, so a later change to the service key object shows up in
     * every SAP that holds it.
     */
    private void convertCtp(QAsnSAP sap, QAsnUniResID asn)
    {
        sap.ctpKey = asn;
    }
    
    /**
     * Resets a resource ID to device 0 with empty FDN, MOC and serial-number bytes.
     */
    private void initQAsnUniResID(QAsnUniResID asn)
    {
        asn.neID = 0;
        asn.strFDN = "".getBytes(StandardCharsets.UTF_8);
        asn.strMOC = "".getBytes(StandardCharsets.UTF_8);
        asn.poSerialNum = "".getBytes(StandardCharsets.UTF_8);
    }
    
    /**
     * Empties all three policy strings so that callers only need to set the name.
     */
    private void initPWQosPolicy(QAsnPWQosPolicy policy)
    {
        byte[] bytes = "".getBytes(StandardCharsets.UTF_8);
        policy.strPolicyID = bytes;
        policy.postrPolicyLocalID = bytes;
        policy.strPolicyName = bytes;
    }
    
    /**
     * Resolves the Interface from the link's source SAP key, which transPvc or transPvp must
     * already have set. It then writes the device ID and the FDN "NE=<devID>,PWE3=0||<ifName>".
     * For example, device 12 with interface Atm1/0/0 gives NE=12,PWE3=0||Atm1/0/0, with MOC PWE3.
     */
    private void convertServiceKey(QAsnUniResID pwe3ServiceKey, QAsnSrvLink srvLink)
    {
        this.initQAsnUniResID(pwe3ServiceKey);
        Interface srcSapMo = ifFdnParser.getIndexMo(srvLink.srcSapKey);
        pwe3ServiceKey.neID = srcSapMo.getDevID();
        pwe3ServiceKey.strFDN = ("NE=" + pwe3ServiceKey.neID + ",PWE3=0||" + srcSapMo.getIfName()).getBytes(StandardCharsets.UTF_8);
        pwe3ServiceKey.strMOC = new String("PWE3").getBytes(StandardCharsets.UTF_8);
    }
    
    /**
     * Derives the link key from the source SAP FDN plus the source VPI and VCI. For example, a
     * source FDN F with VPI 1 and VCI 32 gives "F,FLOWPARA=1|32", and a PVP with VPI 1 gives
     * "F,FLOWPARA=1|-1". The device ID is copied from the source key.
     */
    private void convertLinkKey(QAsnSrvLink srvLink)
    {
        this.initQAsnUniResID(srvLink.linkKey);
        srvLink.linkKey.strFDN =
            (new String(srvLink.srcSapKey.strFDN, StandardCharsets.UTF_8) + ",FLOWPARA=" + srvLink.poAesLink.srcVpi + "|" + srvLink.poAesLink.srcVci).getBytes(StandardCharsets.UTF_8);
        srvLink.linkKey.strMOC = new String("FLOWPARA").getBytes(StandardCharsets.UTF_8);
        srvLink.linkKey.neID = srvLink.srcSapKey.neID;
    }
    
    /**
     * Opens a new session for every report. The device set is copied into a list, whose order
     * follows the HashSet and is unspecified.
     */
    private void sendRpt(int eventID, FStruct content, Set<Integer> neIds)
        throws VMFException
    {
        IMessageSession session = new MdpSessionImpl();
        session.sendReliableEvent(eventID, content, new ArrayList<>(neIds));
        this.getLogger().info("sendReliableEvent:" + content.getClass().getName());
    }
    
    /**
     * Fills a link from one PVC. The source VCI and VPI come from the PVC and the sink values from
     * its mapped VCI and VPI, each -1 when null.
     */
    private void transPvc(AtmPvc pvc, QAsnSrvLink srvLink)
    {
        srvLink.poAesLink = new QAsnAesLink();
        srvLink.poAesLink.srcVci = pvc.getVci() == null ? -1 : pvc.getVci().intValue();
        srvLink.poAesLink.srcVpi = pvc.getVpi() == null ? -1 : pvc.getVpi().intValue();
        srvLink.poAesLink.snkVci = pvc.getMapVci() == null ? -1 : pvc.getMapVci().intValue();
        srvLink.poAesLink.snkVpi = pvc.getMapVpi() == null ? -1 : pvc.getMapVpi().intValue();
        
        InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();
        // The source SAP is identified only by interface name, device ID and VR ID; the parser
        // turns these into the resource ID that replaces the reset source key.
        Interface srcSap = new Interface();
        srcSap.setIfName(pvc.getIfName());
        srcSap.setDevID(pvc.getDevID());
        srcSap.setVrID(pvc.getVrID());
        this.initQAsnUniResID(srvLink.linkKey);
        this.initQAsnUniResID(srvLink.snkSapKey);
        this.initQAsnUniResID(srvLink.srcSapKey);
        srvLink.linkName = "".getBytes(StandardCharsets.UTF_8);
        srvLink.srcSapKey = ifFdnParser.getUniResID(srcSap);
        srvLink.mode = unis2pw;
        
        // An ingress QoS policy is attached only when the PVC names an inbound service; otherwise
        // the field stays unset.
        if (pvc.getAtmInServiceName() != null)
        {
            srvLink.poIngrQosPolicy = new QAsnPWQosPolicy();
            this.initPWQosPolicy(srvLink.poIngrQosPolicy);
            srvLink.poIngrQosPolicy.strPolicyName = pvc.getAtmInServiceName().getBytes(StandardCharsets.UTF_8);
        }
        
        // The egress policy follows the same rule, using the outbound service name.
        if (pvc.getAtmOutServiceName() != null)
        {
            srvLink.poEgrQosPolicy = new QAsnPWQosPolicy();
            this.initPWQosPolicy(srvLink.poEgrQosPolicy);
            srvLink.poEgrQosPolicy.strPolicyName = pvc.getAtmOutServiceName().getBytes(StandardCharsets.UTF_8);
        }
        // Must come last, because the link key is built from the source SAP key and the AES link
        // values set above.
        this.convertLinkKey(srvLink);
    }
    
    /**
     * Fills a link from one PVP. The source VPI comes from the PVP and the sink VPI from its
     * mapped PVP, each -1 when null.
     */
    private void transPvp(AtmPvp pvp, QAsnSrvLink srvLink)
    {
        srvLink.poAesLink = new QAsnAesLink();
        srvLink.poAesLink.srcVpi = pvp.getVpi() == null ? -1 : pvp.getVpi().intValue();
        srvLink.poAesLink.snkVpi = pvp.getAtmMapPvp() == null ? -1 : pvp.getAtmMapPvp().intValue();
        // PVP没有VCI
        srvLink.poAesLink.srcVci = -1;
        srvLink.poAesLink.snkVci = -1;
        
        // The source SAP key is derived the same way as in transPvc, from interface name, device
        // ID and VR ID.
        InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();
        Interface srcSap = new Interface();
        srcSap.setIfName(pvp.getIfName());
        srcSap.setDevID(pvp.getDevID());
        srcSap.setVrID(pvp.getVrID());
        this.initQAsnUniResID(srvLink.linkKey);
        this.initQAsnUniResID(srvLink.snkSapKey);
        this.initQAsnUniResID(srvLink.srcSapKey);
        srvLink.linkName = "".getBytes(StandardCharsets.UTF_8);
        srvLink.srcSapKey = ifFdnParser.getUniResID(srcSap);
        srvLink.mode = unis2pw;
        
        // As for PVCs, QoS policies are attached only when the service names are present.
        if (pvp.getAtmInServiceName() != null)
        {
            srvLink.poIngrQosPolicy = new QAsnPWQosPolicy();
            this.initPWQosPolicy(srvLink.poIngrQosPolicy);
            srvLink.poIngrQosPolicy.strPolicyName = pvp.getAtmInServiceName().getBytes(StandardCharsets.UTF_8);
        }
        
        if (pvp.getAtmOutServiceName() != null)
        {
            srvLink.poEgrQosPolicy = new QAsnPWQosPolicy();
            this.initPWQosPolicy(srvLink.poEgrQosPolicy);
            srvLink.poEgrQosPolicy.strPolicyName = pvp.getAtmOutServiceName().getBytes(StandardCharsets.UTF_8);
        }
        
        // Runs last for the same reason as in transPvc; with both VCIs at -1, the key ends in
        // "|-1".
        this.convertLinkKey(srvLink);
    }
    
    /**
     * The PVP twin of solvePvc: it queries all stored PVPs for the CTP list and sends modify,
     * create and delete reports in that order. The device set is reset between reports, and the
     * service key is rebuilt from the first link of each newly seen device.
     */
    private void solvePvp(IMOChangeRecord<AtmPvp> pvpMos)
        throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<AtmPvp> newPvp = dao.queryAll(AtmPvp.class);
        
        Set<AtmPvp> pvpModifies = pvpMos.getModifies();
        Set<AtmPvp> pvpCreates = pvpMos.getCreates();
        Set<AtmPvp> pvpDeletes = pvpMos.getDeletes();
        
        Set<Integer> neids = new HashSet<Integer>();
        
        // 处理修改atmPvp
        if (!CollectionUtils.isEmpty(this.oldPvp) && !CollectionUtils.isEmpty(pvpModifies))
        {
            QAsnModifySrvLinkRpt modifySrvLink = new QAsnModifySrvLinkRpt();
            QAsnModifyFwrdTbl srvFwrdTbl = new QAsnModifyFwrdTbl();
            modifySrvLink.fwrdTblList.add(srvFwrdTbl);
            QAsnModifyPwe3Sap pwe3Sap = new QAsnModifyPwe3Sap();
            srvFwrdTbl.sapList.add(pwe3Sap);
            pwe3Sap.newPwe3Sap = new QAsnSAP();
            pwe3Sap.oldPwe3Sap = new QAsnSAP();
            this.initSap(pwe3Sap.newPwe3Sap);
            this.initSap(pwe3Sap.oldPwe3Sap);
            this.convertPvp(newPvp, pwe3Sap.newPwe3Sap);
            for (AtmPvp newData : pvpModifies)
            {
                // A modified PVP with no equal snapshot entry adds no link; the break keeps only
                // the first match.
                for (AtmPvp oldData : this.oldPvp)
                {
                    if (newData.equals(oldData))
                    {
                        QAsnModifySrvLink srvLink = new QAsnModifySrvLink();
                        srvLink.oldLink = new QAsnSrvLink();
                        srvLink.newLink = new QAsnSrvLink();
                        this.transPvp(oldData, srvLink.oldLink);
                        this.transPvp(newData, srvLink.newLink);
                        srvFwrdTbl.linkList.add(srvLink);
                        if (!neids.contains(newData.getDevID()))
                        {
                            neids.add(newData.getDevID());
                            this.convertServiceKey(srvFwrdTbl.serviceKey, srvLink.newLink);
                            this.convertCtp(pwe3Sap.newPwe3Sap, srvFwrdTbl.serviceKey);
                            this.convertCtp(pwe3Sap.oldPwe3Sap, srvFwrdTbl.serviceKey);
                        }
                        break;
                    }
                }
            }
            this.sendRpt(QEvent_ModifySrvLink, modifySrvLink, neids);
        }
        // 处理创建
        if (!CollectionUtils.isEmpty(pvpCreates))
        {
            // Cleared so the create report does not also target devices from the modify report.
            neids.clear();
            QAsnCreateSrvLinkRpt createSrvLink = new QAsnCreateSrvLinkRpt();
            QAsnSrvFwrdTbl srvFwrdTbl = new QAsnSrvFwrdTbl();
            createSrvLink.srvFwrdTblList.add(srvFwrdTbl);
            QAsnSAP newPwe3Sap = new QAsnSAP();
            srvFwrdTbl.sapList.add(newPwe3Sap);
            this.initSap(newPwe3Sap);
            this.convertPvp(newPvp, newPwe3Sap);
            for (AtmPvp createData : pvpCreates)
            {
                QAsnSrvLink asnSrvLink = new QAsnSrvLink();
                this.transPvp(createData, asnSrvLink);
                srvFwrdTbl.linkList.add(asnSrvLink);
                if (!neids.contains(createData.getDevID()))
                {
                    neids.add(createData.getDevID());
                    this.convertServiceKey(srvFwrdTbl.serviceKey, asnSrvLink);
                    this.convertCtp(newPwe3Sap, srvFwrdTbl.serviceKey);
                }
            }
            this.sendRpt(QEvent_CreateSrvLink, createSrvLink, neids);
        }
        // 处理删除
        if (!CollectionUtils.isEmpty(pvpDeletes))
        {
            // Cleared so the delete report lists only devices owning deleted PVPs.
            neids.clear();
            QAsnDeleteSrvLinkRpt deleteSrvLink = new QAsnDeleteSrvLinkRpt();
            QAsnSrvFwrdTbl srvFwrdTbl = new QAsnSrvFwrdTbl();
            deleteSrvLink.srvFwrdTblList.add(srvFwrdTbl);
            QAsnSAP newPwe3Sap = new QAsnSAP();
            srvFwrdTbl.sapList.add(newPwe3Sap);
            this.initSap(newPwe3Sap);
            this.convertPvp(newPvp, newPwe3Sap);
            for (AtmPvp deleteData : pvpDeletes)
            {
                QAsnSrvLink asnSrvLink = new QAsnSrvLink();
                this.transPvp(deleteData, asnSrvLink);
                srvFwrdTbl.linkList.add(asnSrvLink);
                if (!neids.contains(deleteData.getDevID()))
                {
                    neids.add(deleteData.getDevID());
                    this.convertServiceKey(srvFwrdTbl.serviceKey, asnSrvLink);
                    this.convertCtp(newPwe3Sap, srvFwrdTbl.serviceKey);
                }
            }
            this.sendRpt(QEvent_DeleteSrvLink, deleteSrvLink, neids);
        }
    }
    
    /**
     * Snapshots the stored versions of the PVCs and PVPs in this sync's modify sets by querying on
     * their key fields. The PVC key includes VCI and VPI, while the PVP key has only VPI. The
     * previous snapshot collections are cleared before the fields are replaced with the new query
     * results.
     */
    private void getOldMos(Context ctx)
        throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        IMOChangeRecord<AtmPvc> pvcMos = ctx.getChangeRecord(AtmPvc.class);
        Set<AtmPvc> pvcModifies = pvcMos.getModifies();
        if (this.oldPvc != null)
        {
            this.oldPvc.clear();
        }
        this.oldPvc =
            dao.queryByFields(AtmPvc.class,
                new String[] { "devID", "vrID", "ifName", "vci", "vpi" },
                pvcModifies,
                true);
        IMOChangeRecord<AtmPvp> pvpMos = ctx.getChangeRecord(AtmPvp.class);
        Set<AtmPvp> pvpModifies = pvpMos.getModifies();
        if (this.oldPvp != null)
        {
            this.oldPvp.clear();
        }
        this.oldPvp =
            dao.queryByFields(AtmPvp.class,
                new String[] { "devID", "vrID", "ifName", "vpi" },
                pvpModifies,
                true);
    }
}
