/*
 * Looks up IGP details for a request that names IS-IS and OSPF instances by resource key, and
 * turns the stored records into an ASN response. The constructor parses each key's FDN into a key
 * object, keeps it in one of two condition lists, and adds its device ID to the inherited neIDs.
 * decode queries the DAO with each non-empty list and puts the found records into the Context
 * under two property names. encode reads those properties back and builds the response: IS-IS
 * instances through the nested private encoders, OSPF instances through TETransOspfTranslator.
 * decode must therefore run before encode, and progress is reported at 40, 80 and 90 as decode,
 * encode and writeLog finish.
 */
package com.huawei.nglct.igp;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.adapter.common.TEIgpCommon;
import com.huawei.nglct.adapter.common.TETransAbstractQueryFTask;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetIgpDetailByKeyReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetIgpDetailByKeyRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIsCircMt;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIsCircuit;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIsHelloAuthtication;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIsImportRoute;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIsNetEntity;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIsRoutePriority;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIsSiteMT;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnIsisInstance;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnOspfInstance;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircMt;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsHelloAuthtication;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsImportRoute;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsNetEntity;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsRoutePriority;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSiteMT;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * 查询IGP详情
 * 
 */
public class TEGetIgpDetailFTask extends
       TETransAbstractQueryFTask<AsnGetIgpDetailByKeyReq, AsnGetIgpDetailByKeyRsp>
{
    /**
     * Holds one IS-IS key object per entry of req.isisKeys, in request order, built by the
     * constructor and passed as a whole to queryByKey in decode; it stays empty when the request
     * has no IS-IS keys, and decode then skips the IS-IS query.
     */
    private final List<IsSite> isisconditions = new ArrayList<IsSite>();
    
    /**
     * Holds the OSPF key objects parsed from req.ospfKeys, in request order; decode runs its OSPF
     * query only when this list is not empty.
     */
    private final List<OspfSite> ospfconditions = new ArrayList<OspfSite>();
    
    /**
     * Context property name that decode writes the IS-IS query result under and encode reads it
     * back from; both sides must use this same constant.
     */
    private static final String ISIS_MOS_KEY = "isisInstatnces";
    
    /**
     * Context property name shared by decode and encode for the OSPF query result.
     */
    private static final String OSPF_MOS_KEY = "ospfInstatnces";

    /**
     * 构造
     * 
     * @param req 请求体
     */
    public TEGetIgpDetailFTask(AsnGetIgpDetailByKeyReq req)
    {
        getLogger().info("start req " + req.getClass().getName() + ":{}", req);
        // The capacity is the sum of both key counts, so no resize happens. IDs go in with all
        // IS-IS devices first, then all OSPF devices, and duplicates are kept, so two keys on one
        // device add that ID twice.
        List<Integer> ids = new ArrayList<Integer>(req.isisKeys.size() + req.ospfKeys.size());
        IsisUniResIDParser isisparseer = new IsisUniResIDParser();
        for (Object resID : req.isisKeys)
        {
            // Each element is cast to AsnUniResID; an element of any other type throws
            // ClassCastException while the task is being constructed.
            AsnUniResID objID = (AsnUniResID)resID;
            
            // The FDN is turned into a String by StringUtil.globalString and parsed into an IsSite
            // key; that one object is both the query condition and the source of the device ID.
            IsSite issite = isisparseer.getIndexMo(StringUtil.globalString(objID.strFDN));
            isisconditions.add(issite);
            ids.add(issite.getDevID());
        }
        OspfUniResIDParser ospfparseer = new OspfUniResIDParser();
        for (Object resID : req.ospfKeys)
        {
            AsnUniResID objID = (AsnUniResID)resID;
            OspfSite ospfsite = ospfparseer.getIndexMo(StringUtil.globalString(objID.strFDN));
            ospfconditions.add(ospfsite);
            ids.add(ospfsite.getDevID());
        }
        // neIDs is inherited from the base task and gets every device ID collected above.
        neIDs.addAll(ids);
    }

    /**
     * 获取请求消息的任务ID
     * @param req 请求消息
     * @return 任务ID
     */
    @Override
    protected int getMissionID(AsnGetIgpDetailByKeyReq req)
    {
        return req.missionID;
    }

    /**
     * 消息体解码
     * @param req 请求体
     * @param task 业务处理器内部数据
     * @param context 业务上下文
     */
    @Override
    protected void decode(AsnGetIgpDetailByKeyReq req, Task task, Context context)
    {
        // CollectionUtils.isEmpty is true for both null and an empty list, so the IS-IS query runs
        // only when at least one IS-IS key was parsed.
        if (!CollectionUtils.isEmpty(isisconditions))
        {
            Collection<IsSite> isSites = null;
            try{
                // All IS-IS keys go to the DAO in a single queryByKey call.
                isSites = getDao().queryByKey(IsSite.class, isisconditions, true);
                
            }catch(VMFException e){
                // A VMFException is logged and swallowed, and decode returns at once: the OSPF
                // query and the 40% progress report are both skipped, and encode then finds
                // neither property.
                getLogger().warn("[TEGetIgpDetailFTask]no issite need query!");
                return;
            }
            // Only a non-empty result is stored; an empty one leaves the property unset, so
            // encode's null check skips IS-IS entirely.
            if (!CollectionUtils.isEmpty(isSites))
            {
                context.addProperty(ISIS_MOS_KEY, isSites);
            }
            else
            {
                getLogger().warn("[TEGetIgpDetailFTask]no issite record!");
            }
        }

        if (!CollectionUtils.isEmpty(ospfconditions))
        {
         Collection<OspfSite> ospfSites = null;
            try{
                ospfSites = getDao().queryByKey(OspfSite.class, ospfconditions, true);
                
            }catch(VMFException e){
                getLogger().warn("[TEGetIgpDetailFTask]no ospfSite need query!");
                // Returning here leaves any IS-IS result already stored in the context, so encode
                // still emits those instances, but the 40% progress report is not sent.
                return;
            }
            if (!CollectionUtils.isEmpty(ospfSites))
            {
                context.addProperty(OSPF_MOS_KEY, ospfSites);
            }
            else
            {
                getLogger().warn("[TEGetIgpDetailFTask]no ospfSite record!");
            }
        }
        // Reached only when neither query threw.
        getProgressBar().sendProgress(null, 40, 0, 0);
    }

    /**
     * 消息编码
     * @param rsp 响应体
     * @param task 业务处理器内部数据
     * @param context 业务上下文
     */
    @Override
    protected void encode(AsnGetIgpDetailByKeyRsp rsp, Task task, Context context)
    {
        // The result is set from constructRet(0) before any instance is added; processError later
        // changes fields of this same object.
        rsp.result = constructRet(0);
        if(context.getProperty(ISIS_MOS_KEY) != null){
            // The unchecked cast relies on decode having stored a Collection of IsSite under this
            // key.
            Collection<IsSite> isSites = (Collection<IsSite>)context.getProperty(ISIS_MOS_KEY);
            for (IsSite isSite : isSites)
            {
                AsnIsisInstance isis = new AsnIsisInstance();
                // Each IS-IS instance is filled in four steps that append to the same
                // AsnIsisInstance: scalar fields, net entities, circuits, then per-topology data.
                encodeBasic(isSite, isis);
                encodeIsNetEntity(isSite, isis);
                encodeIscircuit(isSite, isis);
                enCodeIsSiteMT(isSite, isis);
                rsp.isisInstList.add(isis);
            }
        }
        if(context.getProperty(OSPF_MOS_KEY) != null){
            Collection<OspfSite> ospfSites = (Collection<OspfSite>)context.getProperty(OSPF_MOS_KEY);
            for (OspfSite ospfSite : ospfSites)
            {
                AsnOspfInstance ospf = new AsnOspfInstance();
                // OSPF records are converted entirely by TETransOspfTranslator, one response
                // instance per record.
                TETransOspfTranslator.encode(ospfSite, ospf);
                rsp.ospfInstList.add(ospf);
            }
        }
        getProgressBar().sendProgress(null, 80, 0, 0);
    }

    /**
     * Builds one AsnIsSiteMT per topology record of the site, copying its address family, MT id
     * and BFD settings, then appending import routes, route priorities and circuit topologies. BFD
     * values that are null are sent as -1; a site with no topology records only logs a warning and
     * adds nothing.
     */
    private void enCodeIsSiteMT(IsSite isSite, AsnIsisInstance isis)
    {
        Collection<IsSiteMT> isSiteMTs = isSite.getIsSiteMTs();
        if(!CollectionUtils.isEmpty(isSiteMTs)){
            for (IsSiteMT isSiteMT : isSiteMTs)
            {
                AsnIsSiteMT asnIsSiteMT = new AsnIsSiteMT();
                asnIsSiteMT.addressFamily = isSiteMT.getAddressFamily();
                asnIsSiteMT.mtId = BigInteger.valueOf(isSiteMT.getMtId());
                asnIsSiteMT.allCircBfdOn = TEIgpCommon.convertAsnBoolean(isSiteMT.getAllCircBfdOn());
                // Example: a stored bfdMinRx of 100 is sent as 100, and a null one as -1; the two
                // checks below follow the same rule.
                if(null != isSiteMT.getBfdMinRx()){
                    asnIsSiteMT.bfdMinRx = BigInteger.valueOf(isSiteMT.getBfdMinRx());
                }else{
                    asnIsSiteMT.bfdMinRx = BigInteger.valueOf(-1);
                }
                if(null != isSiteMT.getBfdMinTx()){
                    asnIsSiteMT.bfdMinTx = BigInteger.valueOf(isSiteMT.getBfdMinTx());
                }else{
                    asnIsSiteMT.bfdMinTx = BigInteger.valueOf(-1);
                }
                if(null != isSiteMT.getBfdMultNum()){
                    asnIsSiteMT.bfdMultNum = BigInteger.valueOf(isSiteMT.getBfdMultNum());
                }else{
                    asnIsSiteMT.bfdMultNum = BigInteger.valueOf(-1);
                }
                encodeIsImportRoute(isSiteMT, asnIsSiteMT);
                encodeIsRoutePriority(isSiteMT, asnIsSiteMT);
                encodeIsCircmt(isSiteMT, asnIsSiteMT);
                isis.isSiteMTs.add(asnIsSiteMT);
            }
        }else{
            getLogger().warn("[TEGetIgpDetailFTask]no IsSiteMT mo for IsSite, neid= "+isSite.getDevID()+", processID="+isSite.getInstanceId());
        }
        
    }

    /**
     * Builds the per-circuit topology entries. A record whose interface name does not resolve is
     * dropped, a LoopBack0 interface is sent with only its name, and any other interface also gets
     * its BFD fields, with null timers sent as -1.
     */
    private void encodeIsCircmt(IsSiteMT isSiteMT, AsnIsSiteMT asnIsSiteMT)
    {
        Collection<IsCircMt> isCircMts = isSiteMT.getIsCircMts();
        if(!CollectionUtils.isEmpty(isCircMts)){
            for (IsCircMt isCircMt : isCircMts)
            {
                AsnIsCircMt asnIsCircMt = new AsnIsCircMt();
                // refIfName resolves the stored interface name for the record's device; a null
                // result skips the record, so it never reaches isCircMts.
                String finalIfName = TEIgpCommon.refIfName(isCircMt.getDevID(), isCircMt.getIfName());
                if(null == finalIfName)
                {
                    continue;
                }
                asnIsCircMt.ifName = StringUtil.globalByte(finalIfName);
                // For LoopBack0 the BFD fields stay at whatever the new AsnIsCircMt holds by
                // default.
                if(!TEIgpCommon.isLoopBack0(finalIfName)){
                asnIsCircMt.bfdBlockEn = TEIgpCommon.convertAsnBoolean(isCircMt.getBfdBlockEn());
                asnIsCircMt.bfdEnable = TEIgpCommon.convertAsnBoolean(isCircMt.getBfdEnable());
                if(null != isCircMt.getBfdMinRx()){
                    asnIsCircMt.bfdMinRx = BigInteger.valueOf(isCircMt.getBfdMinRx());
                }else{
                    asnIsCircMt.bfdMinRx = BigInteger.valueOf(-1);
                }
                if(null != isCircMt.getBfdMinTx()){
                    asnIsCircMt.bfdMinTx = BigInteger.valueOf(isCircMt.getBfdMinTx());
                }else{
                    asnIsCircMt.bfdMinTx = BigInteger.valueOf(-1);
                }
                asnIsCircMt.bfdMultiplierNumber = BigInteger.valueOf(isCircMt.getBfdMultiplierNumber());
                }
                asnIsSiteMT.isCircMts.add(asnIsCircMt);
            }
        }else{
            getLogger().warn("[TEGetIgpDetailFTask]no IsCircMt mo for IsSiteMT, neid= "+isSiteMT.getDevID()+", processID="+isSiteMT.getInstanceId()+",mtid="+isSiteMT.getMtId());
        }
        
    }

    /**
     * Copies each route priority record field by field, turning the IP prefix into bytes with
     * StringUtil.globalByte; an empty collection only logs a warning.
     */
    private void encodeIsRoutePriority(IsSiteMT isSiteMT, AsnIsSiteMT asnIsSiteMT)
    {
        Collection<IsRoutePriority> isRoutePrioritys = isSiteMT.getIsRoutePrioritys();
        if(!CollectionUtils.isEmpty(isRoutePrioritys)){
            for (IsRoutePriority isRoutePriority : isRoutePrioritys)
            {
                AsnIsRoutePriority asnIsRoutePriority = new AsnIsRoutePriority();
                asnIsRoutePriority.isLevel = isRoutePriority.getIsLevel();
                asnIsRoutePriority.priority = isRoutePriority.getPriority();
                asnIsRoutePriority.useflag = isRoutePriority.getUseflag();
                asnIsRoutePriority.ipprefix = StringUtil.globalByte(isRoutePriority.getIpprefix());
                asnIsSiteMT.isRoutePrioritys.add(asnIsRoutePriority);
            }
        }else{
            getLogger().warn("[TEGetIgpDetailFTask]no IsRoutePriority mo for IsSiteMT, neid= "+isSiteMT.getDevID()+", processID="+isSiteMT.getInstanceId()+",mtid="+isSiteMT.getMtId());
        }
        
    }

    /**
     * Copies each import route's cost type and protocol, with the instance ID sent as processId;
     * an empty collection only logs a warning.
     */
    private void encodeIsImportRoute(IsSiteMT isSiteMT, AsnIsSiteMT asnIsSiteMT)
    {
        Collection<IsImportRoute> isImportRoutes = isSiteMT.getIsImportRoutes();
        if(!CollectionUtils.isEmpty(isImportRoutes)){
            for (IsImportRoute isImportRoute : isImportRoutes)
            {
                AsnIsImportRoute asnIsImportRoute = new AsnIsImportRoute();
                asnIsImportRoute.costType = isImportRoute.getCostType();
                asnIsImportRoute.processId = BigInteger.valueOf(isImportRoute.getInstanceId());
                asnIsImportRoute.protocol = isImportRoute.getProtocol();
                asnIsSiteMT.isImportRoutes.add(asnIsImportRoute);
            }
        }else{
            getLogger().warn("[TEGetIgpDetailFTask]no IsImportRoute mo for IsSiteMT, neid= "+isSiteMT.getDevID()+", processID="+isSiteMT.getInstanceId()+",mtid="+isSiteMT.getMtId());
        }
    }

    /**
     * Builds one AsnIsCircuit per circuit of the site, dropping any whose interface name does not
     * resolve. Null level costs are sent as -1. LoopBack0 gets only the point-to-point hello timer
     * and hold multiplier; other interfaces get the point-to-point flag, per-level hello timers
     * and hold multipliers, and LDP sync settings. Hello authentication is added for every circuit
     * that is kept.
     */
    private void encodeIscircuit(IsSite isSite, AsnIsisInstance isis)
    {
        Collection<IsCircuit> isCircuits = isSite.getIsCircuits();
        if(!CollectionUtils.isEmpty(isCircuits)){
            for (IsCircuit isCircuit : isCircuits)
            {
                AsnIsCircuit asnIsCircuit = new AsnIsCircuit();
                String finalifName = TEIgpCommon.refIfName(isCircuit.getDevID(), isCircuit.getIfName());
                if(null == finalifName){
                    continue; 
                }
                asnIsCircuit.ifName = StringUtil.globalByte(finalifName);
                asnIsCircuit.ipv4Enable = TEIgpCommon.convertAsnBoolean(isCircuit.getIpv4Enable());
                asnIsCircuit.circuitLevelType = isCircuit.getCircuitLevelType();
                asnIsCircuit.helloMode = isCircuit.getHelloMode();
                // Example: a level1Cost of 10 is sent as 10, and a null one as -1.
                if(null != isCircuit.getLevel1Cost()){
                    asnIsCircuit.level1Cost = BigInteger.valueOf(isCircuit.getLevel1Cost());
                }else{
                    asnIsCircuit.level1Cost = BigInteger.valueOf(-1);
                }
                if(null != isCircuit.getLevel2Cost()){
                    asnIsCircuit.level2Cost = BigInteger.valueOf(isCircuit.getLevel2Cost());
                }else{
                    asnIsCircuit.level2Cost = BigInteger.valueOf(-1);
                }
                // Note the branches: the non-LoopBack0 case comes first, and the LoopBack0 case is
                // the else.
                if(!TEIgpCommon.isLoopBack0(finalifName)){
                asnIsCircuit.typeP2pEnable = TEIgpCommon.convertAsnBoolean(isCircuit.getTypeP2pEnable());
                asnIsCircuit.level1HelloTimer = BigInteger.valueOf(isCircuit.getLevel1HelloTimer());
                asnIsCircuit.level2HelloTimer = BigInteger.valueOf(isCircuit.getLevel2HelloTimer());
                asnIsCircuit.level1HoldMultiplier = BigInteger.valueOf(isCircuit.getLevel1HoldMultiplier());
                asnIsCircuit.level2HoldMultiplier = BigInteger.valueOf(isCircuit.getLevel2HoldMultiplier());
                asnIsCircuit.ldpSyncState = isCircuit.getLdpSyncState();
                if(isCircuit.getLdpSyncTimerEnable()!=null){
                    asnIsCircuit.ldpSyncTimerEnable = TEIgpCommon.convertAsnBoolean(isCircuit.getLdpSyncTimerEnable());
                }
                // The timer flag is sent only when it is stored, and ldpSyncTimer only when the flag
                // is true, so a disabled or missing flag leaves the timer unset.
                if(Boolean.TRUE.equals(isCircuit.getLdpSyncTimerEnable()))
                {
                    asnIsCircuit.ldpSyncTimer = BigInteger.valueOf(isCircuit.getLdpSyncTimer());
                }
                asnIsCircuit.ldpSynInfinite = TEIgpCommon.convertAsnBoolean(isCircuit.getLdpSynInfinite());
                }else{
                    // LoopBack0 interfaces send only these two point-to-point values; the
                    // per-level timers and LDP fields above are left unset for them.
                    asnIsCircuit.p2pHelloTimer = BigInteger.valueOf(isCircuit.getP2pHelloTimer());
                    asnIsCircuit.p2pHoldMulti = BigInteger.valueOf(isCircuit.getP2pHoldMulti());
                }
                enCodeIsHelloAuthtication(isCircuit, asnIsCircuit);
                isis.isCircuits.add(asnIsCircuit);
            }
        }else{
            getLogger().warn("[TEGetIgpDetailFTask]no IsCircuit mo for IsSite, neid= "+isSite.getDevID()+", processID="+isSite.getInstanceId());
        }
        
    }

    /**
     * Each authentication entry copies its level type and password type, then carries either a key
     * ID or a service type, never both, depending on the branch below.
     */
    private void enCodeIsHelloAuthtication(IsCircuit isCircuit, AsnIsCircuit asnIsCircuit)
    {
        Collection<IsHelloAuthtication> isHelloAuthtications = isCircuit.getIsHelloAuthtications();
        if(!CollectionUtils.isEmpty(isHelloAuthtications)){
            for (IsHelloAuthtication isHelloAuthtication : isHelloAuthtications)
            {
                AsnIsHelloAuthtication asnIsHelloAuthtication = new AsnIsHelloAuthtication();
                asnIsHelloAuthtication.levelType = isHelloAuthtication.getLevelType();
                asnIsHelloAuthtication.passwordType = isHelloAuthtication.getPasswordType();
                // When the service type equals the HMAC_SHA256 value, keyId is sent and
                // serviceType is left unset; in every other case serviceType is sent and keyId is
                // left unset.
                if(isHelloAuthtication.getServiceType().equals(IsHelloAuthtication.PASSWORD_TYPE_ENUM.HMAC_SHA256)){
                    asnIsHelloAuthtication.keyId = BigInteger.valueOf(isHelloAuthtication.getKeyId());
                }else{
                    asnIsHelloAuthtication.serviceType = isHelloAuthtication.getServiceType();
                }
                asnIsCircuit.isHelloAuthtications.add(asnIsHelloAuthtication);
            }
        }else{
            getLogger().warn("[TEGetIgpDetailFTask]no IsHelloAuthtication mo for isCircuit, neid= "+isCircuit.getDevID()+", processID="+isCircuit.getInstanceId()+", ifName="+isCircuit.getIfName());
        }
        
    }

    /**
     * Each net entity string is turned into bytes with StringUtil.globalByte; a site with none
     * only logs a warning.
     */
    private void encodeIsNetEntity(IsSite isSite, AsnIsisInstance isis)
    {
        Collection<IsNetEntity> netEntitys = isSite.getIsNetEntitys();
        if(!CollectionUtils.isEmpty(netEntitys)){
            for (IsNetEntity isNetEntity : netEntitys)
            {
                AsnIsNetEntity netEntity = new AsnIsNetEntity();
                netEntity.netEntity = StringUtil.globalByte(isNetEntity.getNetEntity());
                isis.isNetEntitys.add(netEntity);
            }
        }else{
            getLogger().warn("[TEGetIgpDetailFTask]no IsNetEntity mo for IsSite, neid= "+isSite.getDevID()+", processID="+isSite.getInstanceId());
        }
    }

    /**
     * Copies the site-level scalar fields. vpnName and the four flash-flood counts and times are
     * set only when stored. The LDP sync flags fall back to false when null, so they are always
     * present; the LDP sync timer is set only when stored.
     */
    private void encodeBasic(IsSite isSite, AsnIsisInstance isis)
    {
        isis.neid = isSite.getDevID();
        isis.vrID = isSite.getVrID();
        isis.instanceId = BigInteger.valueOf(isSite.getInstanceId());
        if(isSite.getVpnName() != null){
            isis.vpnName = StringUtil.globalByte(isSite.getVpnName());
        }
        isis.isLevel = isSite.getIsLevel();
        isis.costStyle = isSite.getCostStyle();
        isis.spfMaxInterval = BigInteger.valueOf(isSite.getSpfMaxInterval());
        isis.spfInitInterval = BigInteger.valueOf(isSite.getSpfInitInterval());
        isis.spfIncrInterval = BigInteger.valueOf(isSite.getSpfIncrInterval());
        isis.level1lspLengthOrig = BigInteger.valueOf(isSite.getLevel1lspLengthOrig());
        isis.level2lspLengthOrig = BigInteger.valueOf(isSite.getLevel2lspLengthOrig());
        isis.lspReceiveLength = BigInteger.valueOf(isSite.getLspReceiveLength());
        isis.localSymbolicName = StringUtil.globalByte(isSite.getLocalSymbolicName());
        isis.stdAutoCostEnable = TEIgpCommon.convertAsnBoolean(isSite.getStdAutoCostEnable());
        isis.stdbandwidth = BigInteger.valueOf(isSite.getStdbandwidth());
        isis.level1FlashFloodEnable = TEIgpCommon.convertAsnBoolean(isSite.getLevel1FlashFloodEnable());
        isis.level2FlashFloodEnable = TEIgpCommon.convertAsnBoolean(isSite.getLevel2FlashFloodEnable());
        if(isSite.getLevel1FlashFloodLspNum()!=null){
        isis.level1FlashFloodLspNum = BigInteger.valueOf(isSite.getLevel1FlashFloodLspNum());
        }
        if(isSite.getLevel2FlashFloodLspNum()!=null){
            isis.level2FlashFloodLspNum = BigInteger.valueOf(isSite.getLevel2FlashFloodLspNum());
        }
        if(isSite.getLevel1FlashFloodMaxTime()!=null){
        isis.level1FlashFloodMaxTime = BigInteger.valueOf(isSite.getLevel1FlashFloodMaxTime());
        }
        if(isSite.getLevel2FlashFloodMaxTime()!=null){
            isis.level2FlashFloodMaxTime = BigInteger.valueOf(isSite.getLevel2FlashFloodMaxTime());
        }
        isis.level1LspGenIncrInterval = BigInteger.valueOf(isSite.getLevel1LspGenIncrInterval());
        isis.level2LspGenIncrInterval = BigInteger.valueOf(isSite.getLevel2LspGenIncrInterval());
        isis.level1LspGenInitInterval = BigInteger.valueOf(isSite.getLevel1LspGenInitInterval());
        isis.level2LspGenInitInterval = BigInteger.valueOf(isSite.getLevel2LspGenInitInterval());
        isis.level1LspGenMaxInterval = BigInteger.valueOf(isSite.getLevel1LspGenMaxInterval());
        isis.level2LspGenMaxInterval = BigInteger.valueOf(isSite.getLevel2LspGenMaxInterval());
        // Example: a null ldpSyncEnable is sent as convertAsnBoolean(false), exactly as a stored
        // false would be; the three flag checks that follow use the same fallback.
        if(isSite.getLdpSyncEnable()!=null){
            isis.ldpSyncEnable = TEIgpCommon.convertAsnBoolean(isSite.getLdpSyncEnable());
        } else{
            isis.ldpSyncEnable = TEIgpCommon.convertAsnBoolean(false);
        }
       if(isSite.getLdpSyncBind()!=null){
           isis.ldpSyncBind = TEIgpCommon.convertAsnBoolean(isSite.getLdpSyncBind());
        }
       else{
           isis.ldpSyncBind = TEIgpCommon.convertAsnBoolean(false);
       }
        if(isSite.getLdpSyncTimerEnable()!=null){
            isis.ldpSyncTimerEnable = TEIgpCommon.convertAsnBoolean(isSite.getLdpSyncTimerEnable());
        }else{
            isis.ldpSyncTimerEnable = TEIgpCommon.convertAsnBoolean(false);
        }
       // Unlike the circuit level, the site-level timer is sent whenever it is stored, whatever
       // ldpSyncTimerEnable holds.
       if(isSite.getLdpSyncTimer( )!=null){
           isis.ldpSyncTimer = BigInteger.valueOf(isSite.getLdpSyncTimer());
       }
       if(null != isSite.getLdpSynInfinite()){
           isis.ldpSynInfinite = TEIgpCommon.convertAsnBoolean(isSite.getLdpSynInfinite());
       }else{
           isis.ldpSynInfinite = TEIgpCommon.convertAsnBoolean(false);
       }
    }

    /**
     * 记录日志
     * @param req 请求体
     * @param rsp 响应体
     * @param task 业务处理器内部数据
     * @param context 业务上下文
     */
    @Override
    protected void writeLog(AsnGetIgpDetailByKeyReq req, AsnGetIgpDetailByKeyRsp rsp, Task task, Context context)
    {
        // Hands the result built in encode, or changed by processError, to the inherited writeLog
        // overload, then reports 90% progress.
        writeLog(rsp.result, task);
        getProgressBar().sendProgress(null, 90, 0, 0);
    }

    /**
     * 异常错误处理
     * @param ex exception  异常信息
     * @param rsp 查询响应
     */
    @Override
    protected void processError(Exception ex, AsnGetIgpDetailByKeyRsp rsp)
    {
        // Marks the existing result as failed rather than building a new one.
        rsp.result.isSuccess = false;
        if (ex instanceof VMFException)
        {
            // A VMFException keeps its own error code in the response; any other exception gets
            // the fixed code below.
            rsp.result.retCode = BigInteger.valueOf(((VMFException)ex).getErrorCode());
        }
        else
        {
            rsp.result.retCode = BigInteger.valueOf(1107498880L);
        }
        // The exception is logged with its stack trace after the response has been marked as
        // failed.
        getLogger().error("[TEGetIgpDetailFTask]get igp detail failed!", ex);
    }


}
