/*
 * Applies a batch port-detail modify request and builds the per-port reply. When the
 * IQAsnSetPortDetailInfoTaskExtPoint service is registered, it supplies extra composite services,
 * pairs request entries with Interface objects, and later writes the response; otherwise decode
 * resolves each port index itself and records the pairing in modifyIfMap. On that default path,
 * encode first re-reads selected Ethernet attributes from the devices and stores them, then turns
 * each changed Interface's operation result into a port result, and for successful ports rebuilds
 * the unnumbered IPv4 record. modifyIfMap and objList are filled in decode and read in encode, so
 * both calls must run on the same instance in that order.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortDetailInfoRsp;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResult;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnSetPortDetailInfoTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnSetPortDetailInfoTaskExtPointForTrans;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnSetPortDetailInfoTaskFor98VRPExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.ICompositeService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.business.task.InterfaceCompositeService;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnPortDetailInfoTranslator;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

public class QAsnSetPortDetailInfoTask extends AbstractConfigQTask<QAsnSetPortDetailInfoReq, QAsnSetPortDetailInfoRsp> {
    
    /**
     * Attributes re-read from the device after a modify and written back to the database. The
     * static block fills this set once and no code changes it afterwards; getQueryContexts copies
     * it before removing an entry, so the shared set stays intact.
     */
    private static final Set<String> ETHERNETPORT_QUERY_ATTRS = new LinkedHashSet<String>();
    
    static{
        ETHERNETPORT_QUERY_ATTRS.add("negotiation");
        ETHERNETPORT_QUERY_ATTRS.add("speed");
        ETHERNETPORT_QUERY_ATTRS.add("duplex");
        ETHERNETPORT_QUERY_ATTRS.add("transMode");
    }
    
    /**
     * Converts a request port index to a key Interface in decode, and an Interface back to a
     * resource ID for the reply in encode.
     */
    private final InterfaceFdnParser fdnParser = new InterfaceFdnParser();
    
    /**
     * Copies request fields onto the target Interface; both decode paths use it.
     */
    private final IAsnTranslator<QAsnPortDetailInfo, Interface> translator = new QAsnPortDetailInfoTranslator();
    
    /**
     * Filled only on the default decode path, keyed by the decoded Interface, so encode's lookup
     * depends on Interface equality with the objects in the change record.
     */
    private final Map<Interface, QAsnPortDetailInfo> modifyIfMap = new HashMap<Interface, QAsnPortDetailInfo>();
    
    /**
     * Filled only on the extension-point decode path; encode walks it for the GFP type step.
     */
    private final List<QAsnPortDetailInfo> objList = new ArrayList<QAsnPortDetailInfo>();
    
    /**
     * Marks the task as a MODIFY operation and registers the Interface composite service; decode
     * may register more from the extension point.
     */
    public QAsnSetPortDetailInfoTask() {
        super(EOperationType.MODIFY);
        addMoCompositeService(Interface.class, new InterfaceCompositeService(
                Interface.class));
    }
    
    @Override
    protected void preDecode(QAsnSetPortDetailInfoReq req, Task task,
            IAsnTranslationContext context) {
        // Puts the autoAssignIpTask flag on the transaction context before decode, so later stages
        // of the same transaction can read it.
        context.getTransactionContext().addProperty("autoAssignIpTask", true);
        
    }

    @Override
    protected void decode(QAsnSetPortDetailInfoReq req, Task task, IAsnTranslationContext asnTranslatorContext) {
       // 标记由北向接口下发的请求
        if(StringUtils.equals(StringUtil.globalString(req.poTaskFlg), "NBI")){
            // Only an exact "NBI" task flag, read as a string, sets the trigger property; any
            // other value leaves it unset.
            asnTranslatorContext.addProperty("trigger", "NBI");
        }
        // 特殊处理ip地址
        boolean poFlgCheckIp = true;
        // When this IP check returns false, decode returns before any entry is translated, so
        // neither modifyIfMap nor objList gets entries.
        IQAsnSetPortDetailInfoTaskFor98VRPExtPoint extPntForVRP = (IQAsnSetPortDetailInfoTaskFor98VRPExtPoint) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(
                        IQAsnSetPortDetailInfoTaskFor98VRPExtPoint.class);
        if (null != extPntForVRP) {
            // If the service is absent, the check stays true and decode goes on.
            poFlgCheckIp = extPntForVRP.checkIP(req, asnTranslatorContext);
        } else {
            getLogger().error(
                    "QAsnSetPortDetailInfoReq getTrans extPoint is null ");
        }
        if(!poFlgCheckIp){
            return;
        }
        // Extension-point path: the service chooses the target objects, and the default path below
        // is skipped.
        IQAsnSetPortDetailInfoTaskExtPoint extPnt = (IQAsnSetPortDetailInfoTaskExtPoint) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(
                        IQAsnSetPortDetailInfoTaskExtPoint.class);
        if (null != extPnt) {
            // Composite services are registered before the extension point decodes, so its objects
            // have a service ready.
            Map<Class<? extends VmfMO>, ICompositeService> moCompositeServices = extPnt.getMoCompositeService();
            Set<Map.Entry<Class<? extends VmfMO>, ICompositeService>> services = moCompositeServices.entrySet();
            for (Map.Entry<Class<? extends VmfMO>, ICompositeService> service : services) {
                addMoCompositeService(service.getKey(), service.getValue());
            }
            // The extension point fills ifmMap with request entry to Interface pairs.
            // setInterfaceInfo then loads stored interfaces into the context before any pair is
            // translated. The operBit of the current entry is republished under the same key for
            // each pair, so the translator only sees the bit mask of the entry it is decoding.
            Map<QAsnPortDetailInfo, Interface> ifmMap = new HashMap<QAsnPortDetailInfo, Interface>();
            extPnt.decode(req, ifmMap, asnTranslatorContext);
            try {
                setInterfaceInfo(req, asnTranslatorContext);
                if (!CollectionUtils.isEmpty(ifmMap)){
                    for (Map.Entry<QAsnPortDetailInfo, Interface> entryPort : ifmMap.entrySet()) {
                        QAsnPortDetailInfo portDetail = entryPort.getKey();
                        Interface mo = entryPort.getValue();
                        asnTranslatorContext.addProperty(
                                "QAsnSetPortDetailInfoTask", portDetail.operBit);
                        this.translator.decode(portDetail, mo, asnTranslatorContext);
                    }
                }
            } catch (VMFException e) {
                getLogger()
                        .error("QAsnSetPortDetailInfoReq ptn decode failed.", e);
            }
            // Copies every request entry, nulls included; encode skips nulls when it walks this
            // list.
            for (Object obj : req.portInfoList) {
                QAsnPortDetailInfo portDetail = (QAsnPortDetailInfo) obj;
                objList.add(portDetail);
            }
            // Returning here leaves modifyIfMap empty, so no unnumbered-address handling can match
            // on this path.
            return;
        }

        // Default path: each entry is resolved by its port index, translated, and remembered for
        // encode.
        try {
            setInterfaceInfo(req, asnTranslatorContext);
            for (Object obj : req.portInfoList) {
                QAsnPortDetailInfo portDetail = (QAsnPortDetailInfo) obj;
                Interface mo = fdnParser.getIndexMo(portDetail.portIndex);
                this.translator.decode(portDetail, mo, asnTranslatorContext);
                // Keyed by the decoded object, so encode can find the request entry of each
                // changed interface.
                modifyIfMap.put(mo, portDetail);
            }
        } catch (VMFException e) {
            getLogger().error("QAsnSetPortDetailInfoReq decode failed.", e);
        }
    }
    
    /**
     * Publishes the stored state of the requested interfaces. Null entries and index objects with
     * a null or empty interface name are skipped; the rest are queried by key and put under
     * "InterfaceInfo" as a map from each object to itself. Example: entries [A, null, B], where B
     * resolves to no name, query only A. When the query returns nothing, the property is not set.
     */
    private void setInterfaceInfo(QAsnSetPortDetailInfoReq req,IAsnTranslationContext asnTranslatorContext)throws VMFException{
        List<Interface> indexInfs = new ArrayList<Interface>();
        for (Object obj : req.portInfoList) {
            if(null == obj){
                continue;
            }
            QAsnPortDetailInfo portDetail = (QAsnPortDetailInfo) obj;
            Interface mo = fdnParser.getIndexMo(portDetail.portIndex);
            if(null != mo && null != mo.getIfName() && !"".equals(mo.getIfName())){
                indexInfs.add(mo);
            }
        }
        // The default DAO here is obtained without a transaction context.
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Collection<Interface> queryInfs = dao.queryByKey(Interface.class, indexInfs, false);
        if(!CollectionUtils.isEmpty(queryInfs)){
            Map<Interface, Interface> infFullInfos = new HashMap<Interface, Interface>();
            for(Interface queryInf : queryInfs){
                // Mapping each object to itself lets a caller pass any key-equal index object and
                // get back the full stored interface.
                infFullInfos.put(queryInf, queryInf);
            }
            
            asnTranslatorContext.addProperty("InterfaceInfo", infFullInfos);
        }
    }

    /**
     * The extension point, when present, writes the whole response. Otherwise the reply is built
     * from the transaction's Interface change record. The GFP type step runs afterwards in both
     * cases.
     */
    @Override
    protected void encode(QAsnSetPortDetailInfoRsp rsp,
            IAsnTranslationContext asnTranslatorContext) {
        IQAsnSetPortDetailInfoTaskExtPoint extPoint = (IQAsnSetPortDetailInfoTaskExtPoint) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(
                        IQAsnSetPortDetailInfoTaskExtPoint.class);
        if (null != extPoint) {
            extPoint.encode(rsp, asnTranslatorContext);
        } else {
            Context context = asnTranslatorContext.getTransactionContext();
            // Must run before results are read, because it can record new errors on interfaces
            // that getMoQAsnSingleReturn then reports.
            postQueryEthernetPort(context);
            OperResult operResult = context.getOperResult();
            // One port result per changed Interface, whatever kind of change it is.
            Set<Interface> mos = context.getChangeRecord(Interface.class)
                    .getAllChanges();
            for (Interface inf : mos) {
                QAsnPortResult portResult = new QAsnPortResult();
                // The reply carries the resource ID rebuilt from the Interface, not the index
                // taken from the request.
                portResult.portIndex = this.fdnParser.getUniResID(inf);
                portResult.result = AsnTranslatorUtil.getMoQAsnSingleReturn(inf,
                        operResult);
                rsp.portResultList.add(portResult);
                 // Only successful ports with a matching request entry go on to the
                 // unnumbered-address step.
                 if(portResult.result.isSuccess){
                     QAsnPortDetailInfo portDetail = modifyIfMap.get(inf);
                     if(null != portDetail){
                         dealUnnumberIPAddr(inf, portDetail, asnTranslatorContext);
                     }
                 }
            }
            // The overall result is computed over the same set of changed interfaces and the same
            // operation result.
            rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos,
                    asnTranslatorContext.getTransactionContext().getOperResult());
        }
        // Runs after either branch. objList only has entries after the extension-point decode, so
        // on the default path this loop does nothing. The return code is only logged.
        IQAsnSetPortDetailInfoTaskExtPointForTrans extPnt = (IQAsnSetPortDetailInfoTaskExtPointForTrans) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(
                        IQAsnSetPortDetailInfoTaskExtPointForTrans.class);
        if (null != extPnt) {
            for (Object obj : objList) {
                QAsnPortDetailInfo portDetail = (QAsnPortDetailInfo) obj;
                if (null != portDetail) {
                    int retCode = extPnt.encodeGfpType(null, portDetail);
                    getLogger()
                            .error("QAsnSetPortDetailInfoReq gfptype decode result={}",
                                    retCode);
                }
            }

        } else {
            // Logged when the transmission extension point is not registered.
            getLogger().error(
                    "QAsnSetPortDetailInfoReq getTrans extPoint is null ");
        }
    }
    
    /**
     * Re-reads negotiation, speed, duplex and transMode for the Ethernet ports touched by this
     * operation. Queries are grouped per device and polled in one batch. A failed poll marks every
     * queried port and its interface as failed; otherwise each port is saved or failed on its own.
     */
    protected void postQueryEthernetPort(Context context){
        List<EthernetPort> queryEthernetPorts = new ArrayList<EthernetPort>();
        Map<EthernetPort, Interface> ethernetPort2Inf = new HashMap<EthernetPort, Interface>();
        Map<Integer, QuerySchemaTranslatorContext> querySchemaTranslatorContexts = getQueryContexts(context, queryEthernetPorts, ethernetPort2Inf);
        // No port qualifies, so nothing is polled.
        if(CollectionUtils.isEmpty(querySchemaTranslatorContexts)){
            return;
        }
        
        IMOService pollService = new DefaultMOService();
        for(QuerySchemaTranslatorContext querySchemaTranslatorContext : querySchemaTranslatorContexts.values()){
            pollService.addQueryJob(querySchemaTranslatorContext);
        }
        
        try{
            pollService.poll();
        }catch (VMFException e) {
            getLogger().error("query EthernetPort error.", e);
            // The whole batch failed, so every queued port and its interface gets the same error.
            setErrorInfo(e.getErrorCode(), e.getErrorMessage(), queryEthernetPorts, ethernetPort2Inf, context);
            return;
        }
        
        saveDb(queryEthernetPorts, pollService, ethernetPort2Inf, context);
    }
    
    /**
     * Records the error on each port and on the interface that owns it, unless that interface
     * already has an error. The first error seen on an interface is therefore kept. Example: ports
     * A and B both map to interface X; A's error is set on X, and B's error leaves X unchanged.
     * Ports with no owning interface are only logged.
     */
    private void setErrorInfo(int errorCode, String errMsg, List<EthernetPort> errorEthernetPorts, Map<EthernetPort, Interface> ethernetPort2Inf, Context context){
        OperResult operResult = context.getOperResult();
        for(EthernetPort errorEthernetPort : errorEthernetPorts){
            operResult.addMoOperResult(errorEthernetPort, new ErrorInfo(errorCode, errMsg));
            Interface inf = ethernetPort2Inf.get(errorEthernetPort);
            if(null == inf){
                getLogger().error("can not get interface. errorEthernetPort={}", errorEthernetPort);
                continue;
            }
            ErrorInfo errorInfo = operResult.getMoOperResult(inf);
            if(!AsnTranslatorUtil.isSuccess(errorInfo)){
                getLogger().info("inf is error already. inf={}, errorInfo={}", inf, errorInfo);
                continue;
            }
            operResult.addMoOperResult(inf, new ErrorInfo(errorCode, errMsg));
        }
    }
       
    /**
     * Writes the polled values through a separate context with only the listed attributes marked
     * as modified. A port whose own query failed gets its error and is skipped. A failed merge
     * marks every port that was to be merged.
     */
    private void saveDb(List<EthernetPort> queryEthernetPorts, IMOService pollService, Map<EthernetPort, Interface> ethernetPort2Inf, Context context){
        Context mergeContext = new Context();
        List<EthernetPort> mergeEthernetPorts = new ArrayList<EthernetPort>();
        // A fresh Context keeps this merge out of the transaction's own change records.
        IMOChangeRecord<EthernetPort> mergeChangeRecord = mergeContext.addChangeRecord(EthernetPort.class);
        for(EthernetPort queryEthernetPort : queryEthernetPorts){
            ErrorInfo errorInfo = pollService.getErrorInfo(queryEthernetPort);
            if(!AsnTranslatorUtil.isSuccess(errorInfo)){
                getLogger().error("query EthernetPort error. ethernetPort={}, errorInfo={}", queryEthernetPort, errorInfo);
                setErrorInfo(errorInfo.getErrorCode(), errorInfo.getErrorMessage(), CommonUtil.genList(queryEthernetPort), ethernetPort2Inf, context);
                continue;
            }
            mergeEthernetPorts.add(queryEthernetPort);
            mergeChangeRecord.addModify(queryEthernetPort, ETHERNETPORT_QUERY_ATTRS);
        }
        // The VMF DAO bound to mergeContext merges the modify records added above.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(mergeContext);
        try{
            dao.merge(EthernetPort.class, false);
        }catch (VMFException e) {
            getLogger().error("save query EthernetPort error.", e);
            setErrorInfo(e.getErrorCode(), e.getErrorMessage(), mergeEthernetPorts, ethernetPort2Inf, context);
        }
    }
    
    /**
     * Chooses the ports to re-read. These are EthernetPorts linked by key to any changed Interface
     * that were also modified in this transaction and have a successful result. They are grouped
     * into one query context per device ID, and the lists passed in are filled as output. First,
     * it refreshes the link type of modified EthernetIf objects.
     */
    private Map<Integer, QuerySchemaTranslatorContext> getQueryContexts(Context context, List<EthernetPort> queryEthernetPorts, Map<EthernetPort, Interface> ethernetPort2Inf){
        Map<Integer, QuerySchemaTranslatorContext> querySchemaTranslatorContexts = new HashMap<Integer, QuerySchemaTranslatorContext>();
        OperResult operResult = context.getOperResult();
        
        Set<Interface> changeInfs = context.getChangeRecord(Interface.class).getAllChanges();
        // Only modified EthernetIf objects trigger the link-type refresh; created or deleted ones
        // do not.
        Set<EthernetIf> modifyInfs = context.getChangeRecord(EthernetIf.class).getModifies();
        if(!CollectionUtils.isEmpty(modifyInfs)){
        	getLogger().info("begin query linkType from device");
        	// Runs to completion before the port queries are built; its failures are only logged.
        	dealLinkTypeQuery(modifyInfs);
        }
    
        IMOChangeRecord<EthernetPort> ethernetPortChangeRecord = context.getChangeRecord(EthernetPort.class);

        for(Interface changeInf : changeInfs){
            if(null == changeInf){
                continue;
            }
            
            List<EthernetPort> tmpEthernetPorts = changeInf.getKeyRefMos(EthernetPort.class);
            for(EthernetPort tmpEthernetPort : tmpEthernetPorts){
                ErrorInfo errorInfo = operResult.getMoOperResult(tmpEthernetPort);
                if(ethernetPortChangeRecord.isModified(tmpEthernetPort) && AsnTranslatorUtil.isSuccess(errorInfo)){
                    Integer devID = tmpEthernetPort.getDevID();
                    // Contexts are reused per device. Example: ports on devices 5, 5 and 7 give
                    // two contexts.
                    QuerySchemaTranslatorContext querySchemaTranslatorContext = querySchemaTranslatorContexts.get(devID);
                    if(null == querySchemaTranslatorContext){
                        querySchemaTranslatorContext = new QuerySchemaTranslatorContext(devID);
                        querySchemaTranslatorContexts.put(devID, querySchemaTranslatorContext);
                    }
                    
                    queryEthernetPorts.add(tmpEthernetPort);
                    ethernetPort2Inf.put(tmpEthernetPort, changeInf);
                    
                    // A per-port copy, so removing transMode for one device does not affect the
                    // shared set.
                    Set<String> queryAttrs = new HashSet<String>(ETHERNETPORT_QUERY_ATTRS);
                    // ATN devices are not queried for transMode.
                    if(InterfaceUtil.isATNDev(devID)){
                        queryAttrs.remove("transMode");
                    }
                    
                    querySchemaTranslatorContext.addQueryAttributes(FeatureName.DEVM, tmpEthernetPort, queryAttrs);
                }
            }
            
        }
        return querySchemaTranslatorContexts;
    }
    
    /**
     * Refreshes linkType for modified Ethernet interfaces whose L2 enable is exactly ENABLE or
     * DISABLE; any other value is skipped. Each interface gets its own query context with a
     * key-only object, and all contexts are polled together. A failed poll skips the save
     * entirely.
     */
    private void dealLinkTypeQuery(Set<EthernetIf> modifyInfs){
        IMOService pollService = new DefaultMOService();
    	List<EthernetIf> ethernetIfLst = new ArrayList<EthernetIf>();
    	for(EthernetIf ethif:modifyInfs){
    		if(!EthernetIf.L2_ENABLE_ENUM.ENABLE.equals(ethif.getL2Enable()) && !EthernetIf.L2_ENABLE_ENUM.DISABLE.equals(ethif.getL2Enable()))
    			continue;
    		// Only devID, vrID and ifName are set; saveDbEthernetIf merges these same objects with
    		// just linkType marked as modified.
    		EthernetIf index = new EthernetIf();
    		index.setDevID(ethif.getDevID());
    		index.setVrID(ethif.getVrID());
    		index.setIfName(ethif.getIfName());
    		QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(ethif.getDevID());
    		ethernetIfLst.add(index);
    		queryContext.addQueryAttributes(FeatureName.ETHERNET, index, Collections.singletonList("linkType"));
    		pollService.addQueryJob(queryContext);
    	}
		try {
			pollService.poll();
		} catch (VMFException e) {
			getLogger().error("[EthernetSyncHandler]query ethernet failed", e);
			return;
		}
		
		saveDbEthernetIf(pollService, ethernetIfLst);
    }
    
    /**
     * Merges the successfully queried interfaces through a separate context, marking only linkType
     * as modified. Unlike saveDb, failures here are only logged and never reach the operation
     * result.
     */
    private void saveDbEthernetIf(IMOService pollService, List<EthernetIf> ethernetIfLst){
    	Context mergeContext = new Context();
    	IMOChangeRecord<EthernetIf> mergeChangeRecord = mergeContext.addChangeRecord(EthernetIf.class);
    	for(EthernetIf queryEthernetIf : ethernetIfLst){
    		ErrorInfo errorInfo = pollService.getErrorInfo(queryEthernetIf);
    		if(!AsnTranslatorUtil.isSuccess(errorInfo)){
    			getLogger().error("query EthernetIf error. ethernetIf={}, errorInfo={}", queryEthernetIf, errorInfo);
    			continue;
    		}
    		
    		mergeChangeRecord.addModify(queryEthernetIf, Collections.singletonList("linkType"));
    	}
    	
    	IDao dao = DaoFactory.getInstance().getDefaultVmfDao(mergeContext);
    	try{
    		dao.merge(EthernetIf.class, false);
    	}catch (VMFException e) {
    		getLogger().error("save query EthernetPort error.", e);
    	}	
    	
    	
    }

    @Override
    protected Integer getAsnBestEffort(QAsnSetPortDetailInfoReq req) {
        // Returns the fixed value 1 for every request.
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnSetPortDetailInfoReq req) {
        // Passes the request's task flag through unchanged; these are the same bytes decode
        // compares with "NBI".
        return req.poTaskFlg;
    }
    
    /**
     * Rebuilds the unnumbered IPv4 record of a successfully modified interface. It runs only when
     * operBit has bit 0x8000 and poOperMask has bit 2. Example: operBit 0x8001 gives 0x8000, and
     * mask 3 gives 2, so it proceeds; mask 1 skips it. It deletes an existing UNNUMBER address of
     * this interface. When the interface borrows, it then copies the lender's MAIN address under
     * this interface's name as UNNUMBER.
     */
    private void dealUnnumberIPAddr(Interface indexmo, QAsnPortDetailInfo port, IAsnTranslationContext asnTranslatorContext){
    	
    	// Any non-null UnNumIfName, even an empty one, counts as borrowing.
    	boolean bUnNumIp = (null == indexmo.getUnNumIfName())?false:true;
    	if((0 != (port.operBit & 0x8000)) && (null != port.poIpAddress)
    			&&(null != port.poIpAddress.poOperMask)
	             &&(0 != (port.poIpAddress.poOperMask & 2))){
    		getLogger().error("Start deal to unnumber address into database!");
			// Key naming the lender when borrowing, otherwise this interface; only the borrowing
			// branch queries with it.
			Interface unnumberInfo = new Interface();
			unnumberInfo.setDevID(indexmo.getDevID());
			unnumberInfo.setVrID(indexmo.getVrID());
			if(bUnNumIp){
				// 借用别的接口的IP，必须从被借用口中去寻找
				unnumberInfo.setIfName(indexmo.getUnNumIfName());
			}else{
				unnumberInfo.setIfName(indexmo.getIfName());
			}
			InterfaceDao dao = (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
			try {
			
				// Key for this interface's own addresses, used to find the old unnumbered record.
				Ipv4Address ipv4Mo = new Ipv4Address();
				ipv4Mo.setDevID(indexmo.getDevID());
				ipv4Mo.setVrID(indexmo.getVrID());
				ipv4Mo.setIfName(indexmo.getIfName());
				
				//如果原来已有未编号地址，则需要先删除
				Context ctx = new Context();
				IMOChangeRecord<Ipv4Address> changeRecord = ctx
						.addDBChangeRecord(Ipv4Address.class);
				IDao getDao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
				// Only the first UNNUMBER match is deleted, merged at once, and then the loop
				// stops.
				Collection<Ipv4Address> ipv4ExistLst = getDao.queryByKeyNoCheck(Ipv4Address.class, Collections.singletonList(ipv4Mo), false);
				if(!CollectionUtils.isEmpty(ipv4ExistLst)){
					for(Ipv4Address iExistIpv4 : ipv4ExistLst){
						if(Ipv4Address.ADDR_TYPE_ENUM.UNNUMBER.intValue() == iExistIpv4.getAddrType()){
							changeRecord.addDelete(iExistIpv4);
							getDao.merge(Ipv4Address.class, false);
							break;
						}
					}
				}
				
				if(bUnNumIp){
					// Loads the lender interface so its IPv4 addresses can be read below.
					Collection<Interface> unnumberIfs = dao.queryByKey(Interface.class, Collections.singletonList(unnumberInfo), true);
					for(Interface unnumberIf:unnumberIfs){
						Collection<Ipv4Address> ipv4Lst = unnumberIf.getIpv4Addresss();
						if(CollectionUtils.isEmpty(ipv4Lst)){
							// A lender with no addresses ends the whole method; the delete above
							// has already been merged.
							return;
						}
						for(Ipv4Address ipv4addr : ipv4Lst){
							if(Ipv4Address.ADDR_TYPE_ENUM.MAIN.intValue() == ipv4addr.getAddrType()){
								// The loaded lender address object is renamed and retyped, then
								// created as a new record under this interface.
								ipv4addr.setIfName(indexmo.getIfName());
								ipv4addr.setAddrType(Ipv4Address.ADDR_TYPE_ENUM.UNNUMBER);
								Context ctx1 = new Context();
								IMOChangeRecord<Ipv4Address> changeRecord1 = ctx1
										.addDBChangeRecord(Ipv4Address.class);
								IDao getDao1 = DaoFactory.getInstance().getDefaultVmfDao(ctx1);
								// Nothing is created if a record with the same key already exists;
								// only the first MAIN address is used.
								ipv4ExistLst = getDao1.queryByKeyNoCheck(Ipv4Address.class, Collections.singletonList(ipv4addr), false);
								if(CollectionUtils.isEmpty(ipv4ExistLst)){
									changeRecord1.addCreate(ipv4addr);
									getDao1.merge(Ipv4Address.class, false);
								}
								break;
							}
						}
							
					}
				}else{
					// Without borrowing, only the old unnumbered record is removed.
					getLogger().warn("Not borrow other interface's ipaddress, return!");
				}
			} catch (VMFException e) {
				// Any DAO failure is logged; changes already merged stay in place.
				getLogger().error("failed to query unnumber address for create portdeail!", e);
			}			
 		} 
    			   
    }
}
