/*
 * Sets or clears a slice instance id on a batch of service objects (static tunnels, VPWS, VPLS,
 * E-Tree VPLS, MPLS rings or L3VPN instances), chosen by the request's service type. decode
 * resolves each request key to a model object, sets or nulls its sliceInstanceId according to the
 * operation mask, and records a modify change in the transaction context. It also remembers each
 * object against its request key in mapMo2UniResID. encode later reads the transaction's
 * OperResult and uses that map to sort the keys into success and failed lists. Both the map and
 * operMask are per-instance state filled by decode, so encode only reports what an earlier decode
 * call on the same task recorded.
 */
package com.huawei.vmf.adapter.mpls.task.mpls;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnSetServiceSliceInfoReq;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnSetServiceSliceInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.pwe3.common.IPwe3UtilExtPoint;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.mcast.fdn.EtreeVsiFdnParser;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsRingFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.vpls.fdn.VplsVsiFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.service.SetStaticTunnelSliceCompositeService;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class SetServiceSliceInfoTask
    extends AbstractConfigQTask<QAsnSetServiceSliceInfoReq, QAsnSetServiceSliceInfoRsp> {
    /**
     * Logger
     */
    private Logger logger = LoggerFactory.getLogger(getClass());
    
    /**
     * SERVICE_TYPE_PWE3
     */
    private static Integer SERVICE_TYPE_PWE3 = 0x10;
    
    /**
     * SERVICE_TYPE_VPLS
     */
    private static Integer SERVICE_TYPE_VPLS = 0x20;
    
    /**
     * SERVICE_TYPE_L3VPN
     */
    private static Integer SERVICE_TYPE_L3VPN = 0x30;
    
    /**
     * SERVICE_TYPE_TUNNEL
     */
    private static Integer SERVICE_TYPE_TUNNEL = 0x40;
    
    /**
     * SERVICE_TYPE_RING
     */
    private static Integer SERVICE_TYPE_RING = 0x60;
    
    /**
     * SERVICE_TYPE_ETREE
     */
    private static Integer SERVICE_TYPE_ETREE = 0x110;
    
    /**
     * OPERMASK_ADD
     */
    private static Integer OPERMASK_ADD = 1;
    
    /**
     * OPERMASK_DEL
     */
    private static Integer OPERMASK_DEL = 2;
    
    
    /**
     * Copied from the request in decode; 1 sets the slice id, 2 clears it, and any other value
     * leaves objects mapped but with no change record.
     */
    private Integer operMask;
    
    /**
     * Links each resolved object back to the request key it came from, so encode can report
     * results per key. Objects that compare equal under HashMap rules share one entry, and the
     * later key replaces the earlier one.
     */
    private Map<VmfMO, QAsnUniResID> mapMo2UniResID = new HashMap<VmfMO, QAsnUniResID>();
    
    /**
     * StaticTunnelSetStaticTunnelSliceCompositeService
     * 
     * 
     */
    private static class StaticTunnelSetStaticTunnelSliceCompositeService
        extends SetStaticTunnelSliceCompositeService<StaticTunnel> {
        /**
         * StaticTunnelSetStaticTunnelSliceCompositeService
         */
        public StaticTunnelSetStaticTunnelSliceCompositeService() {
            // Binds this service to StaticTunnel objects, which the constructor registers it for.
            super(StaticTunnel.class);
        }
        
        /**
         * True marks modifications through this service as conflicting with a full sync; each of
         * the five nested services answers the same way.
         */
        @Override
        protected boolean isConflictWithFullSync() {
            return true;
        }
    }
    
    /**
     * VpwsInstanceCompositeService
     * 
     * 
     */
    private static class VpwsInstanceCompositeService extends DefaultCompositeService<VpwsInstance> {
        /**
        * VpwsInstanceCompositeService
        */
       public VpwsInstanceCompositeService() {
           // Binds this service to VpwsInstance, the type produced by decodeVpwsInstance.
           super(VpwsInstance.class);
       }

        @Override
        protected boolean isConflictWithFullSync() {
            return true;
        }
    }
    
    /**
     * 
     * VPLSInstanceCompositeService
     */
    private static class VplsInstanceCompositeService extends DefaultCompositeService<VplsInstance> {
        
        /**
         * VPLSInstanceCompositeService
         */
        public VplsInstanceCompositeService() {
            // VplsInstance is also the type built by decodeEtreeVplsInstance, so E-Tree objects go
            // through this same registered service.
            super(VplsInstance.class);
        }

        @Override
        protected boolean isConflictWithFullSync() {
            return true;
        }
    }
    
    /**
     * MplsRingCompositeService
     * 
     * 
     */
    private static class MplsRingCompositeService extends DefaultCompositeService<MplsRing> {
        
        /**
         * MplsRingCompositeService
         */
        public MplsRingCompositeService() {
            // Binds this service to MplsRing, the type produced by decodeMplsRing.
            super(MplsRing.class);
        }

        @Override
        protected boolean isConflictWithFullSync() {
            return true;
        }
    }
    
    /**
     * 
     * L3vpnInstanceCompositeService
     */
    private static class L3vpnInstanceCompositeService extends DefaultCompositeService<L3vpnInstance> {
        
        /**
         * L3vpnInstanceCompositeService
         */
        public L3vpnInstanceCompositeService() {
            // Binds this service to L3vpnInstance, the type produced by decodeL3vpnInstance.
            super(L3vpnInstance.class);
        }

        @Override
        protected boolean isConflictWithFullSync() {
            return true;
        }
    }
    
    
    /**
     * constructor of SetServiceSliceInfoTask
     */
    public SetServiceSliceInfoTask() {
        // The task is registered as a MODIFY operation, matching the addModify change records that
        // decode produces.
        super(EOperationType.MODIFY); 
        // One composite service is registered per model class that decode can emit; a change
        // record for a class without a registered service would have no matching entry here.
        super.addMoCompositeService(StaticTunnel.class, new  StaticTunnelSetStaticTunnelSliceCompositeService());
        super.addMoCompositeService(VpwsInstance.class, new VpwsInstanceCompositeService());
        super.addMoCompositeService(VplsInstance.class, new VplsInstanceCompositeService());
        super.addMoCompositeService(MplsRing.class, new MplsRingCompositeService());
        super.addMoCompositeService(L3vpnInstance.class, new L3vpnInstanceCompositeService());
    }

    @Override
    protected void decode(QAsnSetServiceSliceInfoReq poReq, Task task, IAsnTranslationContext asnTranslatorContext)
        throws VMFException {
        // Returning here comes before operMask is assigned, so the map stays empty and encode
        // builds empty success and failed lists.
        if (poReq.lstServicekey.isEmpty()) {
            logger.info("(req.lstServicekey is empty.");
            return;
        }
        
        // A missing mask also ends decoding with nothing mapped, so no objects are changed.
        if (poReq.poOperMask == null) {
            logger.info("OperMask is empty.");
            return;
        }
        
        operMask = poReq.poOperMask;
        
        // Each constant is unboxed and compared with the request's service type; exactly one
        // branch runs. For example, serviceType 0x20 goes to decodeVplsInstance.
        if (SERVICE_TYPE_TUNNEL.intValue() == poReq.serviceType) {
            logger.info("serviceType is SERVICE_TYPE_TUNNEL.");
            decodeStaticTunnel(poReq, asnTranslatorContext);
        } else if (SERVICE_TYPE_PWE3.intValue() == poReq.serviceType) {
            logger.info("serviceType is SERVICE_TYPE_PWE3.");
            decodeVpwsInstance(poReq, asnTranslatorContext);
        } else if (SERVICE_TYPE_VPLS.intValue() == poReq.serviceType) {
            logger.info("serviceType is SERVICE_TYPE_VPLS.");
            decodeVplsInstance(poReq, asnTranslatorContext);
        } else if (SERVICE_TYPE_RING.intValue() == poReq.serviceType) {
            logger.info("serviceType is SERVICE_TYPE_RING.");
            decodeMplsRing(poReq, asnTranslatorContext);
        } else if (SERVICE_TYPE_L3VPN.intValue() == poReq.serviceType) {
            logger.info("serviceType is SERVICE_TYPE_L3VPN.");
            decodeL3vpnInstance(poReq, asnTranslatorContext);
        } else if (SERVICE_TYPE_ETREE.intValue() == poReq.serviceType) {
            logger.info("serviceType is SERVICE_TYPE_ETREE.");
            decodeEtreeVplsInstance(poReq, asnTranslatorContext);
        } else {
            // An unknown type is only logged and no exception is thrown, so the request ends with
            // empty result lists rather than an error.
            logger.error("(Invalid serviceType.");
        }
        
    }
    
    /**
     * Builds each instance straight from its key with the FDN parser, without a database lookup,
     * so every key gets an entry in the map.
     */
    private void decodeL3vpnInstance(QAsnSetServiceSliceInfoReq poReq,
        IAsnTranslationContext asnTranslatorContext) {
        L3vpnInstanceFdnParser l3vpnInstanceFdnParser = new L3vpnInstanceFdnParser();
        for (Object obj : poReq.lstServicekey) {
            QAsnUniResID key = (QAsnUniResID) obj;
            L3vpnInstance instance = l3vpnInstanceFdnParser.getIndexMo(key);
            // The mapping happens before the mask check, so the key is still reported by encode
            // even when the mask is neither add nor delete.
            mapMo2UniResID.put(instance, key);
            if (OPERMASK_ADD.equals(operMask)) {
                instance.setSliceInstanceId(poReq.sliceID);
                IMOChangeRecord<L3vpnInstance> modifyRecord = asnTranslatorContext.getTransactionContext()
                        .addChangeRecord(L3vpnInstance.class);
                // The change item names only the property and passes null old and new values; the
                // new value travels on the instance itself, set on the line above.
                modifyRecord.addModify(instance, new PropertyChangeItem("sliceInstanceId", null, null));
            } else if (OPERMASK_DEL.equals(operMask)) {
                instance.setSliceInstanceId(null);
                IMOChangeRecord<L3vpnInstance> modifyRecord = asnTranslatorContext.getTransactionContext()
                        .addChangeRecord(L3vpnInstance.class);
                // Clearing uses the same property name, with the instance's slice id already set
                // to null.
                modifyRecord.addModify(instance, new PropertyChangeItem("sliceInstanceId", null, null));
            }
        }
    }

    /**
     * Works like decodeL3vpnInstance but for rings: the object comes from the parser alone and is
     * mapped for every key.
     */
    private void decodeMplsRing(QAsnSetServiceSliceInfoReq poReq, IAsnTranslationContext asnTranslatorContext) {
        MplsRingFdnParser mplsRingFdnParser = new MplsRingFdnParser();
        for (Object obj : poReq.lstServicekey) {
            QAsnUniResID key = (QAsnUniResID) obj;
            
            MplsRing ring = mplsRingFdnParser.getIndexMo(key);
            // Mapped before the mask is checked, so every parsed ring appears in the success or
            // failed list.
            mapMo2UniResID.put(ring, key);
            
            if (OPERMASK_ADD.equals(operMask)) {
                ring.setSliceInstanceId(poReq.sliceID);
                IMOChangeRecord<MplsRing> modifyRecord = asnTranslatorContext.getTransactionContext()
                    .addChangeRecord(MplsRing.class);
                modifyRecord.addModify(ring, new PropertyChangeItem("sliceInstanceId", null, null));
            } else if (OPERMASK_DEL.equals(operMask)) {
                ring.setSliceInstanceId(null);
                IMOChangeRecord<MplsRing> modifyRecord = asnTranslatorContext.getTransactionContext()
                    .addChangeRecord(MplsRing.class);
                modifyRecord.addModify(ring, new PropertyChangeItem("sliceInstanceId", null, null));
            }
        }
    }

    /**
     * Resolves VPLS instances through the VSI FDN parser, whose result is cast to VplsInstance
     * before use.
     */
    private void decodeVplsInstance(QAsnSetServiceSliceInfoReq poReq,  IAsnTranslationContext asnTranslatorContext) {
        VplsVsiFdnParser vplsVsiFdnParser = new VplsVsiFdnParser();
        for (Object obj : poReq.lstServicekey) {
            QAsnUniResID key = (QAsnUniResID) obj;
            
            VplsInstance vplsInstance = (VplsInstance) vplsVsiFdnParser.getIndexMo(key);
            mapMo2UniResID.put(vplsInstance, key);
            
            if (OPERMASK_ADD.equals(operMask)) {
                vplsInstance.setSliceInstanceId(poReq.sliceID);
                IMOChangeRecord<VplsInstance> modifyRecord = asnTranslatorContext.getTransactionContext()
                    .addChangeRecord(VplsInstance.class);
                modifyRecord.addModify(vplsInstance, new PropertyChangeItem("sliceInstanceId", null, null));
            } else if (OPERMASK_DEL.equals(operMask)) {
                vplsInstance.setSliceInstanceId(null);
                IMOChangeRecord<VplsInstance> modifyRecord = asnTranslatorContext.getTransactionContext()
                    .addChangeRecord(VplsInstance.class);
                modifyRecord.addModify(vplsInstance, new PropertyChangeItem("sliceInstanceId", null, null));
            }
        }
    }
    
    /**
     * Same flow as decodeVplsInstance, but the E-Tree VSI parser builds the object; the change
     * record is still filed under VplsInstance.class.
     */
    private void decodeEtreeVplsInstance(QAsnSetServiceSliceInfoReq poReq,  IAsnTranslationContext asnTranslatorContext) {
        EtreeVsiFdnParser vplsVsiFdnParser = new EtreeVsiFdnParser();
        for (Object obj : poReq.lstServicekey) {
            QAsnUniResID key = (QAsnUniResID) obj;
            
            VplsInstance vplsInstance = (VplsInstance) vplsVsiFdnParser.getIndexMo(key);
            mapMo2UniResID.put(vplsInstance, key);
            
            if (OPERMASK_ADD.equals(operMask)) {
                vplsInstance.setSliceInstanceId(poReq.sliceID);
                IMOChangeRecord<VplsInstance> modifyRecord = asnTranslatorContext.getTransactionContext()
                    .addChangeRecord(VplsInstance.class);
                modifyRecord.addModify(vplsInstance, new PropertyChangeItem("sliceInstanceId", null, null));
            } else if (OPERMASK_DEL.equals(operMask)) {
                vplsInstance.setSliceInstanceId(null);
                IMOChangeRecord<VplsInstance> modifyRecord = asnTranslatorContext.getTransactionContext()
                    .addChangeRecord(VplsInstance.class);
                modifyRecord.addModify(vplsInstance, new PropertyChangeItem("sliceInstanceId", null, null));
            }
        }
    }
    
    /**
     * The parser's object serves only as a query condition. The stored tunnel is loaded from the
     * database, and the condition's FDN is copied onto it.
     */
    private void decodeStaticTunnel(QAsnSetServiceSliceInfoReq poReq, IAsnTranslationContext asnTranslatorContext) {
        StaticTunnelFdnParser staticTunnelFdnParser = new StaticTunnelFdnParser();
        for (Object obj : poReq.lstServicekey) {
            QAsnUniResID key = (QAsnUniResID) obj;
            
            StaticTunnel comdition = staticTunnelFdnParser.getIndexMo(key);
            
            String fdn = comdition.getFdn();
            
            StaticTunnel staticTunnel = null;
            try {
                Collection<StaticTunnel> staticTunnelSet =
                    MplsDao.newInstance().queryByKey(StaticTunnel.class, Arrays.asList(comdition), true);
                if (!CollectionUtils.isEmpty(staticTunnelSet)) {
                    staticTunnel = staticTunnelSet.iterator().next();
                    // The condition's FDN is copied onto the loaded tunnel before it is mapped and
                    // modified.
                    staticTunnel.setFdn(fdn);
                }
            } catch (VMFException e) {
                // A query failure is logged and then handled the same way as a tunnel that is not
                // found.
                logger.error("Some unexcepted exception occuers." , e);
            }
           
            if (staticTunnel == null) {
                logger.error("StaticTunnel {} not found in DB", comdition);
                // Skipped keys never enter the map, so encode lists them as neither succeeded nor
                // failed.
                continue;
            }
            mapMo2UniResID.put(staticTunnel, key);
            if (OPERMASK_ADD.equals(operMask)) {
                staticTunnel.setSliceInstanceId(poReq.sliceID);
                IMOChangeRecord<StaticTunnel> modifyRecord = asnTranslatorContext.getTransactionContext()
                    .addChangeRecord(StaticTunnel.class);
                modifyRecord.addModify(staticTunnel, new PropertyChangeItem("sliceInstanceId", null, null));
            } else if (OPERMASK_DEL.equals(operMask)) {
                staticTunnel.setSliceInstanceId(null);
                IMOChangeRecord<StaticTunnel> modifyRecord = asnTranslatorContext.getTransactionContext()
                    .addChangeRecord(StaticTunnel.class);
                modifyRecord.addModify(staticTunnel, new PropertyChangeItem("sliceInstanceId", null, null));
            }
        }
    }
    
    private void decodeVpwsInstance(QAsnSetServiceSliceInfoReq poReq, IAsnTranslationContext asnTranslatorContext)
        throws VMFException {
        // VPWS lookup goes through a PWE3 extension point obtained at runtime rather than through
        // MplsDao.
        IPwe3UtilExtPoint pwe3UtilExtPoint = (IPwe3UtilExtPoint) ExtendPointServiceMgr.getInstance()
         .getExtendPoitService(IPwe3UtilExtPoint.class);
        VpwsInstanceFdnParser vpwsInstanceFdnParser = new VpwsInstanceFdnParser();
        if (null == pwe3UtilExtPoint) {
            this.getLogger().error("pwe3UtilExtPoint is null.");
            // With no extension point, nothing is mapped for any key, and encode reports empty
            // lists.
            return;
        } else {
            Collection<VpwsInstance> vpwsInstances = null;
            for (Object obj : poReq.lstServicekey) {
                QAsnUniResID key = (QAsnUniResID) obj;
                
                VpwsInstance comdition = vpwsInstanceFdnParser.getIndexMo(key);
                
                String fdn = comdition.getFdn();
                vpwsInstances =
                    pwe3UtilExtPoint.getVpwsInstances(Arrays.asList(key));
                if (CollectionUtils.isEmpty(vpwsInstances)) {
                    // A key with no matching instance is skipped and left out of both result
                    // lists, as with tunnels.
                    continue;
                }
                
                // Only the first returned instance is used for each key.
                VpwsInstance vpwsInstance = vpwsInstances.iterator().next();
                vpwsInstance.setFdn(fdn);

                mapMo2UniResID.put(vpwsInstance, key);
                
                if (OPERMASK_ADD.equals(operMask)) {
                    vpwsInstance.setSliceInstanceId(poReq.sliceID);
                    IMOChangeRecord<VpwsInstance> modifyRecord = asnTranslatorContext.getTransactionContext()
                        .addChangeRecord(VpwsInstance.class);
                    modifyRecord.addModify(vpwsInstance, new PropertyChangeItem("sliceInstanceId", null, null));
                } else if (OPERMASK_DEL.equals(operMask)) {
                    vpwsInstance.setSliceInstanceId(null);
                    IMOChangeRecord<VpwsInstance> modifyRecord = asnTranslatorContext.getTransactionContext()
                        .addChangeRecord(VpwsInstance.class);
                    modifyRecord.addModify(vpwsInstance, new PropertyChangeItem("sliceInstanceId", null, null));
                }
            }
        }
    }

    @Override
    protected void encode(QAsnSetServiceSliceInfoRsp poRsp, IAsnTranslationContext asnTranslatorContext)
        throws VMFException {
        // The OperResult collected by the transaction drives both the overall result code and the
        // per-key split below.
        Context transactionContext = asnTranslatorContext.getTransactionContext();
        OperResult operResult = transactionContext.getOperResult();
        if (!operResult.hasFailed()) {
            logger.info("operation success.");
            // Zero marks overall success; in this branch errList is not assigned.
            poRsp.result.result = 0;
        } else {
            logger.info("operation failed.");
            // Any failure sets a fixed nonzero result code and starts a new, empty error list for
            // the per-object errors added below.
            poRsp.result.result = 0x42031B66;
            poRsp.result.errList = new QAsnErrInfoList();
        }
        
        // Both key lists are created fresh on every call, so the response always carries them,
        // even when empty.
        poRsp.lstSuccesServicekey = new QAsnUniResIDList();
        poRsp.lstFaildServicekey = new QAsnUniResIDList();
        for (Map.Entry<VmfMO, QAsnUniResID> entry : mapMo2UniResID.entrySet()) {
            VmfMO vmfMo = entry.getKey();
            QAsnUniResID key = entry.getValue();
            // A per-object result code of 0 counts as success; any other code puts the key in the
            // failed list with its error info.
            if (0 == AsnTranslatorUtil.getMosResultCode(vmfMo, operResult)) {
                poRsp.lstSuccesServicekey.add(key);
            } else {
                poRsp.lstFaildServicekey.add(key);
                // 添加错误信息
                QAsnErrInfo err = AsnTranslatorUtil.getMoQAsnErrInfo(vmfMo, operResult);
                // For this one error code, the operation description is removed from the error
                // before it is added to the response.
                if (err.errCode == 1107495873) {
                    err.strOperDesc = null;
                }
                poRsp.result.errList.add(err);
            }
        }
    }

    /**
     * Decodes the request's task flag as UTF-8. Only the exact text "SPN_SERVICE" yields 1; a null
     * flag or any other text yields null. For example, "spn_service" returns null because the
     * comparison is case-sensitive.
     */
    @Override
    protected Integer getAsnBestEffort(QAsnSetServiceSliceInfoReq pReq) {
        byte[] flag = pReq.poTaskFlg;
        if (null != flag) {
            String taskFlg = new String(flag, StandardCharsets.UTF_8);
            if ("SPN_SERVICE".equals(taskFlg)) {
                return 1;
            }
        }
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnSetServiceSliceInfoReq pReq) {
        // Returns a new zero-length array on each call, whatever the request holds.
        return new byte[0];
    }
}
