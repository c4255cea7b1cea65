/*
 * Deploys IS-IS instances: it turns an ASN.1 deploy request into IsSite model trees, registers
 * each tree as a create in the transaction context, and maps the per-site results back into the
 * ASN.1 response and operation logs. The constructor collects the NE ids of every instance in the
 * request, and initProgressBar attaches an IsSite composite service to the progress bar. decode
 * builds each IsSite through decodeBase and then its child decoders, which copy the parent's keys
 * down the tree (site to MT to circuit MT, site to circuit to hello authentication). encode fills
 * isis_mo_oper_result, which writeLog reads afterwards to write one log line per deployed site.
 */
package com.huawei.nglct.igp;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.vmf.adapter.asn.common.AsnErrInfo;
import com.huawei.nglct.adapter.common.TEIgpCommon;
import com.huawei.nglct.adapter.common.TEIgpCompositeService;
import com.huawei.nglct.adapter.common.TETransAbstractConfigFTask;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnDeployIgpToDevReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnDeployIgpToDevRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIsCircMt;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIsCircuit;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIsHelloAuthtication;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIsImportRoute;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIsNetEntity;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIsRoutePriority;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIsSiteMT;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIsisInstance;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircMt;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsHelloAuthtication;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsImportRoute;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsNetEntity;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsRoutePriority;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSiteMT;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * DeployISIS
 */
public class TEDeployISISToDevFTask extends TETransAbstractConfigFTask<AsnDeployIgpToDevReq, AsnDeployIgpToDevRsp> {
    /**
     * Holds one pair per IsSite found in the transaction's change record. Each pair starts with a
     * fresh ErrorInfo, and encode overwrites it with the code and message of any failed site.
     * writeLog reads this list, so its per-site entries exist only once encode has run.
     */
    private final List<Pair<IsSite, ErrorInfo>> isis_mo_oper_result = new ArrayList<Pair<IsSite, ErrorInfo>>();

    /**
     * The response type is fixed by the generic parameters, and the task is created with the
     * DEPLOY operation type.
     */
    public TEDeployISISToDevFTask(AsnDeployIgpToDevReq req) {
        super(EOperationType.DEPLOY);

        // 获取参与事务的neid
        List<Integer> ids = new ArrayList<Integer>(req.isisInstList.size());
        // Each element is cast to AsnIsisInstance, so the request list is expected to hold only
        // that type.
        for (Object isisInst : req.isisInstList) {
            AsnIsisInstance isObj = (AsnIsisInstance)isisInst;
            ids.add(Integer.valueOf(isObj.neid));
        }
        // One id is added per instance, so an NE that carries two instances appears twice in the
        // list passed to addAll.
        this.neIDs.addAll(ids);
    }

    @Override
    protected void initProgressBar(int missionID, Task task) {
        super.initProgressBar(missionID, task);
        // Registers a composite service for IsSite objects that is bound to the task's progress
        // bar, so the deployment of site objects can report progress through it.
        addMoCompositeService(IsSite.class, new TEIgpCompositeService<IsSite>(IsSite.class, getProgressBar()));
    }

    @Override
    protected void writeLog(AsnDeployIgpToDevReq req, AsnDeployIgpToDevRsp rsp, Task task) {
        // The capacity covers the per-site entries, and one extra summary entry is added before
        // them.
        ArrayList<TELogInfo> logInfos = new ArrayList<TELogInfo>(isis_mo_oper_result.size());
        TELogInfo logInfo = newLogInfo(resSvc.getString("BATCH_DEPLOY_ISIS"), task);
        logInfo.setOperateDesc(logInfo.getOperateName());
        // Any nonzero response code is logged with result 2, and code 0 with result 0; the same
        // rule is applied to each site below.
        logInfo.setResult(rsp.result != 0 ? 2 : 0);
        logInfo.setErrCode(rsp.result);
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(logInfo.getErrCode()));
        logInfos.add(logInfo);

        // The format string is filled with the instance id and the local symbolic name of each
        // site.
        String isLogStr = resSvc.getString("ISIS_LOG");
        for (Pair<IsSite, ErrorInfo> pair : isis_mo_oper_result) {
            IsSite tempIS = pair.getKey();
            ErrorInfo err = pair.getValue();
            // Per-site entries are logged against the site's device id, while the summary entry
            // above is built without one.
            logInfo = newLogInfo(tempIS.getDevID().intValue(), task);
            logInfo.setResult(err.getErrorCode() != 0 ? 2 : 0);
            logInfo.setErrCode(err.getErrorCode());
            // A successful site gets the resource text for its code, and a failed site keeps the
            // device message that encode copied in.
            logInfo.setErrInfo(err.getErrorCode() == 0 ? TEErrorResourceUtil.getErrCodeResWithDot(logInfo
                .getErrCode()) : err.getErrorMessage());
            logInfo.setOperateDesc(String.format(isLogStr, tempIS.getInstanceId(), tempIS.getLocalSymbolicName()));
            logInfos.add(logInfo);
        }

        if (!CollectionUtils.isEmpty(logInfos)) {
            TELogMgr.writeLog(logInfos);
        } else {
            getLogger().info("[TEDeployISISToDevFTask]do not need writing log.");
        }
        // Reports 50 percent after logging, following the 10 sent by decode and the 40 sent by
        // encode.
        getProgressBar().sendProgress(null, 50, 0, 0);
    }

    @Override
    protected int getMissionID(AsnDeployIgpToDevReq req) {
        return req.missionID;
    }

    @Override
    protected void decode(AsnDeployIgpToDevReq req, Task task,
        IAsnTranslationContext asnTranslatorContext) throws VMFException {
        // Builds one IsSite per requested instance. decodeBase must run first, because every child
        // decoder copies devID and instanceId from the IsSite it fills.
        int len = req.isisInstList.size();
        for (int i = 0; i < len; i++) {
            AsnIsisInstance isInstatnce = (AsnIsisInstance)req.isisInstList.get(i);
            IsSite isSite = new IsSite();
            // decodeBase also registers the site as a create in the transaction. The children
            // added afterwards go onto that same object, so the registered site carries its whole
            // tree.
            decodeBase(isInstatnce, isSite, asnTranslatorContext);
            decodeIsNetEntity(asnTranslatorContext, isInstatnce, isSite);
            decodeIsCircuit(asnTranslatorContext, isInstatnce, isSite);
            decodeIsSiteMT(asnTranslatorContext, isInstatnce, isSite);
        }
        // Progress is reported once, after every instance has been decoded.
        getProgressBar().sendProgress(null, 10, 0, 0);
    }

    // 1-N
    private void decodeIsSiteMT(IAsnTranslationContext asnTranslatorContext, AsnIsisInstance isInstatnce, IsSite isSite)
        throws VMFException {
        // Each ASN.1 MT entry becomes an IsSiteMT keyed by the site's devID and instanceId, plus
        // its own mtId and address family.
        List<IsSiteMT> isSiteMTs = new ArrayList<IsSiteMT>(isInstatnce.isSiteMTs.size());
        int jLen = isInstatnce.isSiteMTs.size();
        for (int j = 0; j < jLen; j++) {
            AsnIsSiteMT asnIsSiteMT = (AsnIsSiteMT)isInstatnce.isSiteMTs.get(j);
            IsSiteMT isSiteMT = new IsSiteMT();
            isSiteMT.setDevID(isSite.getDevID());
            isSiteMT.setVrID(0);
            isSiteMT.setInstanceId(isSite.getInstanceId());
            isSiteMT.setMtId(asnIsSiteMT.mtId.longValue());
            isSiteMT.setAddressFamily(asnIsSiteMT.addressFamily);
            isSiteMT.setAllCircBfdOn(TEIgpCommon.convertAsnBoolean(asnIsSiteMT.allCircBfdOn));
            // A value of -1 means not given, so the setter is skipped and the model keeps its
            // default; for example, bfdMinRx -1 leaves the field unset, while 100 is copied.
            if (asnIsSiteMT.bfdMinRx.longValue() != -1) {
                isSiteMT.setBfdMinRx(asnIsSiteMT.bfdMinRx.longValue());
            }
            if (asnIsSiteMT.bfdMinTx.longValue() != -1) {
                isSiteMT.setBfdMinTx(asnIsSiteMT.bfdMinTx.longValue());
            }
            // Unlike the two BFD intervals above, the multiplier is copied without the -1 check.
            isSiteMT.setBfdMultNum(asnIsSiteMT.bfdMultNum.longValue());
            // The three child decoders run only after mtId and addressFamily are set, because each
            // child copies those keys from isSiteMT.
            decodeIsImportRoute(asnTranslatorContext, asnIsSiteMT, isSiteMT);
            decodeIsRoutePriority(asnTranslatorContext, asnIsSiteMT, isSiteMT);
            decodeIsCircMt(asnTranslatorContext, asnIsSiteMT, isSiteMT);
            isSiteMTs.add(isSiteMT);
        }
        // All MT entries of the instance are added in one call once the loop ends.
        isSite.addIsSiteMTs(isSiteMTs);

    }

    // 1-N
    private void decodeIsCircMt(IAsnTranslationContext asnTranslatorContext, AsnIsSiteMT asnIsSiteMT, IsSiteMT isSiteMT)
        throws VMFException {
        // Each circuit MT inherits devID, instanceId, mtId and address family from its parent MT
        // entry.
        List<IsCircMt> isCircMts = new ArrayList<IsCircMt>(asnIsSiteMT.isCircMts.size());
        int len = asnIsSiteMT.isCircMts.size();
        for (int i = 0; i < len; i++) {
            AsnIsCircMt asnIsCircMt = (AsnIsCircMt)asnIsSiteMT.isCircMts.get(i);
            IsCircMt isCircMt = new IsCircMt();
            isCircMt.setDevID(isSiteMT.getDevID());
            isCircMt.setVrID(0);
            isCircMt.setInstanceId(isSiteMT.getInstanceId());
            isCircMt.setMtId(isSiteMT.getMtId());
            isCircMt.setAddressFamily(isSiteMT.getAddressFamily());
            // The interface FDN and the name are both converted from ASN.1 bytes so that either
            // one can be used to find the interface name.
            String ifFdn = StringUtil.globalString(asnIsCircMt.ifResID.strFDN);
            String asnIfName = StringUtil.globalString(asnIsCircMt.ifName);

            // A VMT port name from the request is used as it is; any other interface name is
            // looked up in the database by the MT's device id and the FDN.
            String ifName =
                TEIgpCommon.isVmtPort(asnIfName)
                    ? asnIfName
                    : getIfNameByFdn(isSiteMT.getDevID().intValue(), ifFdn);

            // An entry whose name cannot be resolved is logged and dropped, so the resulting list
            // can be shorter than the request list.
            if (StringUtils.isEmpty(ifName)) {
                getLogger().warn("[TEDeployISISToDevFTask]ifname is null! " + ifFdn);
            } else {
                isCircMt.setIfName(ifName);
                // The BFD settings are applied to every interface except LoopBack0; a LoopBack0
                // entry carries only its keys and name.
                if (!TEIgpCommon.isLoopBack0(ifName)) {
                    isCircMt.setBfdEnable(TEIgpCommon.convertAsnBoolean(asnIsCircMt.bfdEnable));
                    isCircMt.setBfdBlockEn(TEIgpCommon.convertAsnBoolean(asnIsCircMt.bfdBlockEn));
                    isCircMt.setBfdMinRx(asnIsCircMt.bfdMinRx.longValue());
                    isCircMt.setBfdMultiplierNumber(asnIsCircMt.bfdMultiplierNumber.longValue());
                    isCircMt.setBfdMinTx(asnIsCircMt.bfdMinTx.longValue());
                }
                isCircMts.add(isCircMt);
            }
        }
        isSiteMT.addIsCircMts(isCircMts);
    }

    // 1-N
    private void decodeIsRoutePriority(IAsnTranslationContext asnTranslatorContext, AsnIsSiteMT asnIsSiteMT,
        IsSiteMT isSiteMT) {
        // Route priorities are copied field by field, with no sentinel checks or lookups, under
        // the keys of the parent MT entry.
        List<IsRoutePriority> isRoutePrioritys =
            new ArrayList<IsRoutePriority>(asnIsSiteMT.isRoutePrioritys.size());
        int len = asnIsSiteMT.isRoutePrioritys.size();
        for (int i = 0; i < len; i++) {
            AsnIsRoutePriority asnIsRoutePriority = (AsnIsRoutePriority)asnIsSiteMT.isRoutePrioritys.get(i);
            IsRoutePriority isRoutePriority = new IsRoutePriority();
            isRoutePriority.setDevID(isSiteMT.getDevID());
            isRoutePriority.setVrID(0);
            isRoutePriority.setInstanceId(isSiteMT.getInstanceId());
            isRoutePriority.setMtId(isSiteMT.getMtId());
            isRoutePriority.setAddressFamily(isSiteMT.getAddressFamily());
            isRoutePriority.setIsLevel(asnIsRoutePriority.isLevel);
            // The IP prefix arrives as ASN.1 bytes and is converted to a string, while level,
            // priority and use flag are copied as plain values.
            isRoutePriority.setIpprefix(StringUtil.globalString(asnIsRoutePriority.ipprefix));
            isRoutePriority.setPriority(asnIsRoutePriority.priority);
            isRoutePriority.setUseflag(asnIsRoutePriority.useflag);
            isRoutePrioritys.add(isRoutePriority);
        }
        isSiteMT.addIsRoutePrioritys(isRoutePrioritys);
    }

    // 1-N
    private void decodeIsImportRoute(IAsnTranslationContext asnTranslatorContext, AsnIsSiteMT asnIsSiteMT,
        IsSiteMT isSiteMT) {
        // Import routes are copied field by field under the parent MT's keys; processId is
        // narrowed from the ASN.1 number with longValue.
        List<IsImportRoute> isImportRoutes =
            new ArrayList<IsImportRoute>(asnIsSiteMT.isImportRoutes.size());
        int len = asnIsSiteMT.isImportRoutes.size();
        for (int i = 0; i < len; i++) {
            AsnIsImportRoute asnIsImportRoute = (AsnIsImportRoute)asnIsSiteMT.isImportRoutes.get(i);
            IsImportRoute isImportRoute = new IsImportRoute();
            isImportRoute.setDevID(isSiteMT.getDevID());
            isImportRoute.setVrID(0);
            isImportRoute.setInstanceId(isSiteMT.getInstanceId());
            isImportRoute.setMtId(isSiteMT.getMtId());
            isImportRoute.setAddressFamily(isSiteMT.getAddressFamily());
            isImportRoute.setProcessId(asnIsImportRoute.processId.longValue());
            isImportRoute.setProtocol(asnIsImportRoute.protocol);
            isImportRoute.setCostType(asnIsImportRoute.costType);
            isImportRoutes.add(isImportRoute);
        }
        isSiteMT.addIsImportRoutes(isImportRoutes);
    }

    // 1-N
    private void decodeIsCircuit(IAsnTranslationContext asnTranslatorContext, AsnIsisInstance isInstatnce,
        IsSite isSite) throws VMFException {
        // Each circuit inherits devID and instanceId from the site, and its interface name is
        // resolved the same way as for circuit MT entries.
        List<IsCircuit> isCircuits = new ArrayList<IsCircuit>(isInstatnce.isCircuits.size());
        int jLen = isInstatnce.isCircuits.size();
        for (int j = 0; j < jLen; j++) {
            AsnIsCircuit asnIsCircuit = (AsnIsCircuit)isInstatnce.isCircuits.get(j);
            IsCircuit isCircuit = new IsCircuit();
            isCircuit.setDevID(isSite.getDevID());
            isCircuit.setVrID(0);
            isCircuit.setInstanceId(isSite.getInstanceId());
            // The name lookup uses the NE id carried in the interface's own resource id, not the
            // site's devID.
            int neID = asnIsCircuit.ifResID.neID;
            String ifFdn = StringUtil.globalString(asnIsCircuit.ifResID.strFDN);
            String asnIfName = StringUtil.globalString(asnIsCircuit.ifName);

            String ifName = TEIgpCommon.isVmtPort(asnIfName) ? asnIfName : getIfNameByFdn(neID, ifFdn);

            // A circuit whose name cannot be resolved is logged and skipped, and none of its hello
            // authentication entries are decoded.
            if (StringUtils.isEmpty(ifName)) {
                getLogger().warn("[TEDeployISISToDevFTask]ifname is null! " + ifFdn);
            } else {
                isCircuit.setIfName(ifName);
                // The level type, hello mode, IPv4 flag and both level costs are set for every
                // kept circuit, LoopBack0 included.
                isCircuit.setCircuitLevelType(asnIsCircuit.circuitLevelType);
                isCircuit.setHelloMode(asnIsCircuit.helloMode);
                isCircuit.setIpv4Enable(TEIgpCommon.convertAsnBoolean(asnIsCircuit.ipv4Enable));
                isCircuit.setLevel1Cost(asnIsCircuit.level1Cost.longValue());
                isCircuit.setLevel2Cost(asnIsCircuit.level2Cost.longValue());

                // Any interface other than LoopBack0 gets the point-to-point flag, the per-level
                // hello timers and the LDP sync settings. LoopBack0 instead gets only the P2P
                // hello timer and hold multiplier.
                if (!TEIgpCommon.isLoopBack0(ifName)) {
                    isCircuit.setTypeP2pEnable(TEIgpCommon.convertAsnBoolean(asnIsCircuit.typeP2pEnable));
                    isCircuit.setLevel1HelloTimer(asnIsCircuit.level1HelloTimer.longValue());
                    isCircuit.setLevel1HoldMultiplier(asnIsCircuit.level1HoldMultiplier.longValue());
                    isCircuit.setLevel2HelloTimer(asnIsCircuit.level2HelloTimer.longValue());
                    isCircuit.setLevel2HoldMultiplier(asnIsCircuit.level2HoldMultiplier.longValue());
                    isCircuit.setLdpSyncState(asnIsCircuit.ldpSyncState);
                    isCircuit.setLdpSyncTimerEnable(TEIgpCommon.convertAsnBoolean(asnIsCircuit.ldpSyncTimerEnable));
                    // The sync timer value is copied only when the timer-enable flag decoded just
                    // above is true; otherwise it keeps the model default.
                    if (isCircuit.getLdpSyncTimerEnable()) {
                        isCircuit.setLdpSyncTimer(asnIsCircuit.ldpSyncTimer.longValue());
                    }
                    isCircuit.setLdpSynInfinite(TEIgpCommon.convertAsnBoolean(asnIsCircuit.ldpSynInfinite));
                } else {
                    isCircuit.setP2pHelloTimer(asnIsCircuit.p2pHelloTimer.longValue());
                    isCircuit.setP2pHoldMulti(asnIsCircuit.p2pHoldMulti.longValue());
                }

                // This runs after setIfName, because each authentication entry copies the
                // circuit's interface name as part of its key.
                decodeIsHelloAuthtication(asnTranslatorContext, asnIsCircuit, isCircuit);
                isCircuits.add(isCircuit);
            }
        }
        isSite.addIsCircuits(isCircuits);
    }

    // 1-N
    private void decodeIsHelloAuthtication(IAsnTranslationContext asnTranslatorContext, AsnIsCircuit asnIsCircuit,
        IsCircuit isCircuit) {

        // Each authentication entry inherits devID, ifName and instanceId from its circuit, and
        // its fields are chosen by password type.
        List<IsHelloAuthtication> isHelloAuthtications =
            new ArrayList<IsHelloAuthtication>(asnIsCircuit.isHelloAuthtications.size());
        int kLen = asnIsCircuit.isHelloAuthtications.size();
        for (int k = 0; k < kLen; k++) {

            AsnIsHelloAuthtication asnIsHelloAuthtication =
                (AsnIsHelloAuthtication)asnIsCircuit.isHelloAuthtications.get(k);
            IsHelloAuthtication isHelloAuthtication = new IsHelloAuthtication();
            isHelloAuthtication.setDevID(isCircuit.getDevID());
            isHelloAuthtication.setVrID(0);
            isHelloAuthtication.setIfName(isCircuit.getIfName());
            isHelloAuthtication.setInstanceId(isCircuit.getInstanceId());
            isHelloAuthtication.setLevelType(asnIsHelloAuthtication.levelType);
            isHelloAuthtication.setPasswordType(asnIsHelloAuthtication.passwordType);
            // For HMAC_SHA256 the key id and the md5Password field are set. For MD5 the service
            // type and md5Password are set. Any other type gets the service type and the simple
            // password.
            int pdType = asnIsHelloAuthtication.passwordType;
            if (pdType == IsHelloAuthtication.PASSWORD_TYPE_ENUM.HMAC_SHA256.intValue()) {
                isHelloAuthtication.setKeyId(asnIsHelloAuthtication.keyId.longValue());
                isHelloAuthtication.setMd5Password(StringUtil.globalString(asnIsHelloAuthtication.md5Password));
            } else if (pdType == IsHelloAuthtication.PASSWORD_TYPE_ENUM.MD5.intValue()) {
                isHelloAuthtication.setServiceType(asnIsHelloAuthtication.serviceType);
                isHelloAuthtication.setMd5Password(StringUtil.globalString(asnIsHelloAuthtication.md5Password));
            } else {
                isHelloAuthtication.setServiceType(asnIsHelloAuthtication.serviceType);
                isHelloAuthtication.setSimplePassword(StringUtil.globalString(asnIsHelloAuthtication.simplePassword));
            }
            isHelloAuthtications.add(isHelloAuthtication);
        }
        isCircuit.addIsHelloAuthtications(isHelloAuthtications);
    }

    private String getIfNameByFdn(int neID, String ifFdn) throws VMFException {
        // Builds a single query condition from the device id and FDN, and matches it against the
        // devID and fdn fields of stored interfaces.
        List<Interface> conditions = new ArrayList<Interface>();
        Interface ifIndex = new Interface();
        ifIndex.setDevID(neID);
        ifIndex.setFdn(ifFdn);
        conditions.add(ifIndex);
        Collection<Interface> ifMos =
            (Collection<Interface>)getDao().queryByFields(Interface.class, new String[] {"devID", "fdn"}, conditions,
                false);

        // No match returns null, and both callers then drop the entry and log it.
        if (CollectionUtils.isEmpty(ifMos)) {
            getLogger().warn("[TEDeployISISToDevFTask]no record on db for " + ifFdn);
            return null;
        }
        // When several rows match, the name of the first one returned by the collection's iterator
        // is used.
        return ifMos.iterator().next().getIfName();
    }

    private void decodeIsNetEntity(IAsnTranslationContext asnTranslatorContext, AsnIsisInstance isInstatnce,
        IsSite isSite) {
        // Each NET entry is keyed by the site's devID and instanceId, and its NET string is
        // converted from ASN.1 bytes.
        List<IsNetEntity> isNetEntitys = new ArrayList<IsNetEntity>(isInstatnce.isNetEntitys.size());
        int jLen = isInstatnce.isNetEntitys.size();
        for (int j = 0; j < jLen; j++) {
            AsnIsNetEntity asnIsNetEntity = (AsnIsNetEntity)isInstatnce.isNetEntitys.get(j);
            IsNetEntity isNetEntity = new IsNetEntity();
            isNetEntity.setDevID(isSite.getDevID());
            isNetEntity.setVrID(0);
            isNetEntity.setInstanceId(isSite.getInstanceId());
            isNetEntity.setNetEntity(StringUtil.globalString(asnIsNetEntity.netEntity));
            isNetEntitys.add(isNetEntity);
        }
        isSite.addIsNetEntitys(isNetEntitys);
    }

    /**
     * 基础信息字段对象转换方法
     */
    private void decodeBase(AsnIsisInstance isInstatnce, IsSite isSite, IAsnTranslationContext asnTranslatorContext) {
        isSite.setCostStyle(isInstatnce.costStyle);
        // Every decoded site is marked with deploy status 1, whatever the request holds.
        isSite.setDeployStatus(1);

        // A null name is left unset instead of converted, so the model keeps its default.
        if (isInstatnce.localSymbolicName != null) {
            isSite.setLocalSymbolicName(StringUtil.globalString(isInstatnce.localSymbolicName));
        }
        isSite.setDevID(isInstatnce.neid);
        isSite.setVrID(0);
        isSite.setInstanceId(isInstatnce.instanceId.longValue());
        isSite.setIsLevel(isInstatnce.isLevel);

        if (isInstatnce.vpnName != null) {
            isSite.setVpnName(StringUtil.globalString(isInstatnce.vpnName));
        }

        // The LDP sync settings are read only when the VPN name is exactly "_public_"; for a null
        // or any other VPN name, all of them keep their defaults.
        if (isInstatnce.vpnName != null && StringUtil.globalString(isInstatnce.vpnName).equals("_public_")) {
            isSite.setLdpSyncEnable(TEIgpCommon.convertAsnBoolean(isInstatnce.ldpSyncEnable));
            // The bind flag is copied only when sync is enabled, and the timer only when the timer
            // is enabled. A value of -1 for the infinite flag means not given and leaves it unset.
            if (TEIgpCommon.convertAsnBoolean(isInstatnce.ldpSyncEnable)) {
                isSite.setLdpSyncBind(TEIgpCommon.convertAsnBoolean(isInstatnce.ldpSyncBind));
            }
            isSite.setLdpSyncTimerEnable(TEIgpCommon.convertAsnBoolean(isInstatnce.ldpSyncTimerEnable));
            if (TEIgpCommon.convertAsnBoolean(isInstatnce.ldpSyncTimerEnable)) {
                isSite.setLdpSyncTimer(isInstatnce.ldpSyncTimer.longValue());
            }
            if (isInstatnce.ldpSynInfinite != -1) {
                isSite.setLdpSynInfinite(TEIgpCommon.convertAsnBoolean(isInstatnce.ldpSynInfinite));
            }
        }

        // The flooding, LSP generation, SPF and LSP length fields below are copied from both
        // levels without sentinel checks.
        isSite.setLevel1FlashFloodEnable(TEIgpCommon.convertAsnBoolean(isInstatnce.level1FlashFloodEnable));
        isSite.setLevel1FlashFloodLspNum(isInstatnce.level1FlashFloodLspNum.longValue());
        isSite.setLevel1FlashFloodMaxTime(isInstatnce.level1FlashFloodMaxTime.longValue());
        isSite.setLevel1LspGenIncrInterval(isInstatnce.level1LspGenIncrInterval.longValue());
        isSite.setLevel1LspGenInitInterval(isInstatnce.level1LspGenInitInterval.longValue());
        isSite.setLevel1LspGenMaxInterval(isInstatnce.level1LspGenMaxInterval.longValue());
        isSite.setLevel1lspLengthOrig(isInstatnce.level1lspLengthOrig.longValue());
        isSite.setLevel2FlashFloodEnable(TEIgpCommon.convertAsnBoolean(isInstatnce.level2FlashFloodEnable));
        isSite.setLevel2FlashFloodLspNum(isInstatnce.level2FlashFloodLspNum.longValue());
        isSite.setLevel2FlashFloodMaxTime(isInstatnce.level2FlashFloodMaxTime.longValue());
        isSite.setLevel2LspGenIncrInterval(isInstatnce.level2LspGenIncrInterval.longValue());
        isSite.setLevel2LspGenInitInterval(isInstatnce.level2LspGenInitInterval.longValue());
        isSite.setLevel2LspGenMaxInterval(isInstatnce.level2LspGenMaxInterval.longValue());
        isSite.setLevel2lspLengthOrig(isInstatnce.level2lspLengthOrig.longValue());
        isSite.setSpfMaxInterval(isInstatnce.spfMaxInterval.longValue());
        isSite.setSpfInitInterval(isInstatnce.spfInitInterval.longValue());
        isSite.setSpfIncrInterval(isInstatnce.spfIncrInterval.longValue());
        isSite.setLspReceiveLength(isInstatnce.lspReceiveLength.longValue());

        isSite.setStdAutoCostEnable(TEIgpCommon.convertAsnBoolean(isInstatnce.stdAutoCostEnable));
        isSite.setStdbandwidth(isInstatnce.stdbandwidth.longValue());
        // Records the site as a create in the transaction's IsSite change record; encode later
        // reads that set back with getAllChanges.
        asnTranslatorContext.getTransactionContext().addChangeRecord(IsSite.class).addCreate(isSite);
    }

    @Override
    protected void encode(AsnDeployIgpToDevRsp rsp, IAsnTranslationContext asnTranslatorContext)
        throws VMFException {

        Context cxt = asnTranslatorContext.getTransactionContext();
        // Reads every IsSite that decode registered, with its outcome taken from the transaction
        // context after deployment.
        Set<? extends VmfMO> mos = cxt.getChangeRecord(IsSite.class).getAllChanges();

        // Each site first gets a pair with a fresh ErrorInfo, so that sites with no failure still
        // produce a log line in writeLog.
        for (IsSite isSite : (Set<IsSite>)mos) {
            isis_mo_oper_result.add(new Pair<IsSite, ErrorInfo>(isSite, new ErrorInfo()));
        }

        // The overall code is taken over all registered sites. When it is 0 the method returns
        // here, before any error is listed and before the progress update at the end.
        rsp.result = cxt.getTotalErrorCode(mos);
        if (rsp.result == 0) {
            return;
        }

        // Holds the per-object results for IsSite keyed by model object; the loop below reads only
        // the nonzero ones.
        Map<? extends VmfMO, ErrorInfo> errorInfoMap = cxt.getOperResult().getMoOperResults().get(IsSite.class);
        Iterator<? extends VmfMO> iter = errorInfoMap.keySet().iterator();
        while (iter.hasNext()) {
            IsSite isSite = (IsSite)iter.next();
            ErrorInfo error = errorInfoMap.get(isSite);
            // Successful sites are skipped, so their pairs keep the ErrorInfo made above and the
            // response gets no error entry for them.
            if (error.getErrorCode() == 0) {
                continue;
            }
            // The matching pairs are found by equals in a linear scan, and every pair whose key
            // equals the failed site takes its code and message.
            for (Pair<IsSite, ErrorInfo> pair : isis_mo_oper_result) {
                if (pair.getKey().equals(isSite)) {
                    pair.getValue().setErrorCode(error.getErrorCode());
                    pair.getValue().setErrorMessage(error.getErrorMessage());
                }
            }

            AsnErrInfo asnErrInfo = new AsnErrInfo();
            // The error entry is named after the NE that owns the failed site, looked up by the
            // site's device id.
            String neName = TEConfigurationDataMgr.getInstance().getNE(isSite.getDevID()).getNEName();
            asnErrInfo.strObjName = StringUtil.globalByte(neName);
            asnErrInfo.errCode = BigInteger.valueOf(error.getErrorCode());
            asnErrInfo.strOperDesc = StringUtil.globalByte(error.getErrorMessage());
            // One error entry is added per failed site, so the response lists as many errors as
            // there are nonzero results.
            rsp.errors.add(asnErrInfo);
        }
        getProgressBar().sendProgress(null, 40, 0, 0);
    }

    /**
     * Always returns best-effort mode 1 for this request, whatever its contents.
     */
    @Override
    protected Integer getAsnBestEffort(AsnDeployIgpToDevReq req) {
        return 1;
    }

    /**
     * Always returns null as the task flag, whatever the request.
     */
    @Override
    protected byte[] getAsnTaskFlag(AsnDeployIgpToDevReq req) {
        return null;
    }

    /**
     * Any exception sets one fixed failure code in the response and logs the exception with its
     * stack trace.
     */
    @Override
    protected void processError(Exception ex, AsnDeployIgpToDevRsp rsp) {
        rsp.result = 1090646019;
        getLogger().error("[TEDeployISISToDevFTask]deploy isis failed!", ex);
    }
}
