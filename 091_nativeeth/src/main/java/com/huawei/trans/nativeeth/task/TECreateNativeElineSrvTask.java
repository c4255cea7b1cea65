/*
 * Creates native Ethernet E-Line services from a request and builds the matching response. decode
 * first derives one service name from the device IDs of all requested services, then translates
 * each service into a VpwsInstance and stores the source ASN object in the translation context
 * under the instance's toString. encode reads the VpwsInstance records created in the transaction,
 * finds each one's ASN object through that same key, and fills per-service and per-port results
 * along with port encapsulation and tag attributes read from the database. When the overall result
 * is 0 and at least one service was encoded, the response's service list is sent as a reliable
 * event. The req field is set in decode and read in encode, so decode must run first on the same
 * instance.
 */
package com.huawei.trans.nativeeth.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrv;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrvPort;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnCreateNativeEthSrvReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnCreateNativeEthSrvRpt;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnCreateNativeEthSrvRsp;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.nativeeth.fdn.TENativeEthSrvFdnParser;
import com.huawei.trans.nativeeth.translation.asn.TEQAsnNativeEthSrvTranslator;
import com.huawei.trans.nativeeth.util.CommandCode;
import com.huawei.trans.nativeeth.util.TENativeEthUtil;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class TECreateNativeElineSrvTask extends AbstractConfigQTask<QAsnCreateNativeEthSrvReq, QAsnCreateNativeEthSrvRsp>
{
    /**
     * Holds the request from decode so encode can copy its task flag into the report; stays null
     * until decode runs.
     */
    private QAsnCreateNativeEthSrvReq req = null;

    /**
     * One translator per task instance, shared by every service in the request.
     */
    private TEQAsnNativeEthSrvTranslator srvTranslator = new TEQAsnNativeEthSrvTranslator();

    /**
     * Event ID that encode passes to sendReliableEvent for the creation report.
     */
    private static final int Q_CREATE_NATIVE_ETH_RELIABLEEVENT = 11536205;

    /**
     * Shared DAO on the VMF database, used only by encodePoExAttrList to read Ethernet interface
     * attributes.
     */
    private static final IDao DAO = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);

    private final static Logger LOGGER = LoggerFactory.getLogger(TECreateNativeElineSrvTask.class);

    public TECreateNativeElineSrvTask()
    {
        // Runs in PREDEPLOY mode and registers a default composite service for VpwsInstance, the
        // type decode produces and encode reads back from the change records.
        super(EOperationType.PREDEPLOY);
        addMoCompositeService(VpwsInstance.class, new DefaultCompositeService(VpwsInstance.class));
    }

    @Override
    protected void decode(QAsnCreateNativeEthSrvReq req, Task task,
            IAsnTranslationContext asnTranslatorContext) throws VMFException
    {
        // Stored before anything else so that encode can later reach poTaskFlag.
        this.req = req;
        // Runs before the per-service loop, so the NATIVE_ELINE_ID property is already in the
        // context when each service is translated; if it throws, no service is decoded.
        genSvcID(req,asnTranslatorContext);

        LOGGER.info("[TECreateNativeElineSrvTask]enter decode method.");
        for (Object obj : req.srvList)
        {
            LOGGER.info("[TECreateNativeElineSrvTask]start decode one.");
            QAsnNativeEthSrv srvObj = (QAsnNativeEthSrv) obj;
            VpwsInstance instance =
                    (VpwsInstance) srvTranslator.decode(srvObj, asnTranslatorContext);
            // Two instances with equal toString output would share this key, and only the last ASN
            // object would stay reachable from encode.
            asnTranslatorContext.addProperty(instance.toString(), srvObj);
            LOGGER.info("[TECreateNativeElineSrvTask]end decode one. " + instance.toString());
        }
        LOGGER.info("[TECreateNativeElineSrvTask]out decode method.");
    }

    /**
     * Collects one neID per service in request order, keeping repeats when two services are on the
     * same NE, and asks TENativeEthUtil for a name built over that list.
     */
    private void genSvcID(QAsnCreateNativeEthSrvReq req,IAsnTranslationContext asnTranslatorContext) throws VMFException
    {
        List<Integer> devIDs = new ArrayList<Integer>(req.srvList.size());
        for (Object obj : req.srvList)
        {
            QAsnNativeEthSrv srvObj = (QAsnNativeEthSrv) obj;

            devIDs.add(srvObj.srvKey.neID);
        }

        String instanceName = TENativeEthUtil.genNewVpwsInstanceName(devIDs);

        LOGGER.info("[TECreateNativeElineSrvTask]the service id is " + instanceName);
        
        // Spring's isEmpty is true for both null and "", so either result rejects the whole
        // request with error 44648.
        if(StringUtils.isEmpty(instanceName)){
        	throw new VMFException(44648);
        }
        
        asnTranslatorContext.addProperty("NATIVE_ELINE_ID", instanceName);
    }

    @Override
    protected void encode(QAsnCreateNativeEthSrvRsp rsp,
            IAsnTranslationContext asnTranslatorContext) throws VMFException
    {
        LOGGER.info("[TECreateNativeElineSrvTask]enter encode method.");

        Context cxt = asnTranslatorContext.getTransactionContext();
        // Uses the creates from the DB change record when that record exists, and otherwise falls
        // back to the plain change record.
        Set<VpwsInstance> vpins = cxt.getDBChangeRecord(VpwsInstance.class) != null
                ? cxt.getDBChangeRecord(VpwsInstance.class).getCreates()
                : cxt.getChangeRecord(VpwsInstance.class).getCreates();

        // The result, existing or freshly created, is set to the failure code when any operation
        // failed and to 0 otherwise.
        if (null != rsp.result)
        {
            rsp.result.result = cxt.getOperResult().hasFailed()
                    ? 1107329312
                    : 0;
        }
        else
        {
            // A result object is created here only when none exists, so that addErrorInfo can
            // write into rsp.result.errList.
            rsp.result = new QAsnErrInfoReturn();
            rsp.result.result = cxt.getOperResult().hasFailed() ? 1107329312 : 0;
        }

        // Cleared so the response lists only the services matched below, not the entries echoed
        // from the request.
        rsp.srvList.clear();
        // This must come after rsp.result is set, because addErrorInfo dereferences it.
        addErrorInfo(rsp,cxt);

        TENativeEthSrvFdnParser srvFdnParser = new TENativeEthSrvFdnParser();
        for (VpwsInstance instance : vpins)
        {
            // Looks up the request object stored by decode; a created instance with no matching
            // key is logged and left out of the response.
            QAsnNativeEthSrv srvObj = (QAsnNativeEthSrv) asnTranslatorContext
                    .getProperty(instance.toString());
            if(srvObj == null)
            {
                LOGGER.info("can't get object by property[" + instance.toString() + "]");
                continue;
            }
            
            LOGGER.info("[TECreateNativeElineSrvTask]start encode one. " + srvObj);
            rsp.srvList.add(srvObj);
            // The NE name comes from the NE list by device ID and becomes the objName of the
            // per-service result.
            String neName = TENEListMgr.getInstance().getNE(instance.getDevID()).getNEName();
            // Replaces the request's key with the resource ID derived from the created instance.
            srvObj.srvKey = srvFdnParser.getUniResID(instance);

            srvObj.poResult = new QAsnErrInfo();
            srvObj.poResult.objName = StringUtil.globalByte(neName);
            // The error code is the transaction's per-MO code for this instance.
            srvObj.poResult.errCode = cxt.getMoErrorCode(instance);

            if (!CollectionUtils.isEmpty(srvObj.uniList))
            {
                LOGGER.info("[TECreateNativeElineSrvTask]encode uni. ");
                for (Object obj : srvObj.uniList)
                {
                	// UNI and NNI ports both go through the same encodePortRsp handling.
                	encodePortRsp(cxt, obj);                }
            }

            if (!CollectionUtils.isEmpty(srvObj.nniList))
            {
                LOGGER.info("[TECreateNativeElineSrvTask]encode nniList. ");
                for (Object obj : srvObj.nniList)
                {
                	encodePortRsp(cxt, obj);
                }
            }
            LOGGER.info("[TECreateNativeElineSrvTask]end encode one. " + srvObj);
        }

        // send async report
        if (rsp.result != null && rsp.result.result == 0 && !CollectionUtils.isEmpty(rsp.srvList))
        {
            QAsnCreateNativeEthSrvRpt rpt = new QAsnCreateNativeEthSrvRpt();
            rpt.srvList = rsp.srvList;
            rpt.poTaskFlag = req.poTaskFlag;
            sendReliableEvent(rpt,Q_CREATE_NATIVE_ETH_RELIABLEEVENT);
        }

        LOGGER.info("[TECreateNativeElineSrvTask]out encode method.");
    }
    
    /**
     * Builds the portEcapType and portTag attributes from the first EthernetIf row that matches
     * the devID, vrID and ifName of the template. When no row matches, poExAttrList is left empty.
     * A database error is logged, and the list keeps any entries already added.
     */
    private void encodePoExAttrList(QAsnNativeEthSrvPort asnSrvPort ,
    		List<EthernetIf> eth){
         asnSrvPort.poExAttrList = new QAsnNVSList();
         //encap type
         try {
             Collection<EthernetIf> res = DAO.queryByFields(EthernetIf.class, new String[]{"devID", "vrID", "ifName"},eth , false);
             if(res.isEmpty()) return;
             EthernetIf out = res.iterator().next();
             String portEcaptype = out.getEncapType().toString();
             String porttag = null;
             if(null != out.getLinkType()){
                 porttag = out.getLinkType().toString();
             }
             // The encapsulation and link types are parsed from their toString text as ints. Codes
             // 1, 2 and 3 map to NBI constants, and any other value is passed through as its text;
             // for example, encap 2 becomes ENCAP_8021Q_FORNBI.
             int ecap =Integer.parseInt(portEcaptype);
             // -1 marks a missing link type so that none of the 1 to 3 branches below can match
             // it.
             int tag = -1;
             if(null != porttag){
                 tag = Integer.parseInt(porttag);
             }
             QAsnNameAndValueString portEcapType = new QAsnNameAndValueString();
             portEcapType.name = "portEcapType".getBytes();
             if(ecap == 1)
             {
                 portEcapType.value = StringUtil.globalByte(String.valueOf(CommandCode.ENCAP_NULL_FORNBI)); 
             }
             else if(ecap == 2)
             {
                 portEcapType.value = StringUtil.globalByte(String.valueOf(CommandCode.ENCAP_8021Q_FORNBI)); 
             }
             else if(ecap == 3)
             {
                 portEcapType.value = StringUtil.globalByte(String.valueOf(CommandCode.ENCAP_QINQ_FORNBI)); 
             }
             else
             { 
                 portEcapType.value = StringUtil.globalByte(portEcaptype); 
             }
             asnSrvPort.poExAttrList.add(portEcapType);

             QAsnNameAndValueString portTag = new QAsnNameAndValueString();
             portTag.name = "portTag".getBytes();
             // Trace for a null link type: tag stays -1, no branch for 1 to 3 matches, porttag is
             // null, and the value becomes "-1". A non-null type outside 1 to 3 is sent as its own
             // text.
             if(tag == 1)
             {
                 portTag.value = StringUtil.globalByte(String.valueOf(CommandCode.TAG_TAGAWARE_FORNBI)); 
             }
             else if(tag == 2)
             {
                 portTag.value = StringUtil.globalByte(String.valueOf(CommandCode.TAG_ACCESS_FORNBI)); 
             }
             else if(tag == 3)
             {
                 portTag.value = StringUtil.globalByte(String.valueOf(CommandCode.TAG_HYBRID_FORNBI)); 
             }
             else if(null != porttag)
             {
                 portTag.value = StringUtil.globalByte(porttag); 
             }
             else 
             {
                 portTag.value = StringUtil.globalByte("-1"); 
             }
             asnSrvPort.poExAttrList.add(portTag);
         }
         catch (VMFException e)
         {
             LOGGER.error("[TEGetNativeElineSrvDetailInfoTask] query db error.", e);
         }
    }
    

    /**
     * Runs only when the transaction failed and adds one QAsnErrInfo per failed MO, across all
     * MO-type maps, with the NE name, code and message; it expects rsp.result to be non-null.
     */
    private void addErrorInfo(QAsnCreateNativeEthSrvRsp rsp,Context cxt)
    {
        if (cxt.getOperResult().hasFailed())
        {
            if (rsp.result.errList == null)
            {
                rsp.result.errList = new QAsnErrInfoList();
            }

            for (Map<?, ErrorInfo> errorMap : cxt.getOperResult().getMoOperResults().values())
            {
                for (Object key : errorMap.keySet())
                {
                    // Keys are cast to VmfMO only to read the device ID used for the NE name
                    // lookup.
                    VmfMO mo = (VmfMO) key;

                    String neName = TENEListMgr.getInstance().getNE(mo.getDevID()).getNEName();
                    QAsnErrInfo asnError = new QAsnErrInfo();
                    asnError.objName = StringUtil.globalByte(neName);
                    asnError.errCode = errorMap.get(key).getErrorCode();
                    asnError.strOperDesc =
                            StringUtil.globalByte(errorMap.get(key).getErrorMessage());
                    rsp.result.errList.add(asnError);
                    LOGGER.error("asnError. errorCode = " + asnError.errCode);
                }
            }
        }
    }

    /**
     * Resolves the port's interface, preferring a sub-interface found by TENativeEthUtil over the
     * indexed interface. The ctpKey is rewritten only when such a sub-interface exists. The method
     * then sets poResult and attaches attributes looked up under the parent-level interface name.
     */
    private void encodePortRsp(Context cxt, Object obj)
    {
        LOGGER.info("[TECreateNativeElineSrvTask]enter encodePortRsp method.");

        QAsnNativeEthSrvPort portAsn = (QAsnNativeEthSrvPort) obj;
        InterfaceFdnParser ifParser = new InterfaceFdnParser();
        Interface ifKeyMo = ifParser.getIndexMo(portAsn.ctpKey);
        Interface realIfMo = TENativeEthUtil.getSubInterfaceByPIf(ifKeyMo, cxt);
        // Order matters: ctpKey is chosen while realIfMo may still be null, and only then does
        // realIfMo fall back to ifKeyMo. Swapping these lines would overwrite ctpKey with the ID
        // of ifKeyMo.
        portAsn.ctpKey = realIfMo == null ? portAsn.ctpKey : ifParser.getUniResID(realIfMo);
        realIfMo = realIfMo == null ? ifKeyMo : realIfMo;

        QAsnErrInfo portError = new QAsnErrInfo();
        portError.errCode = cxt.getMoErrorCode(realIfMo);
        // The port name shown in the result is formatted from the device ID and interface name.
        portError.objName = StringUtil.globalByte(TECommonUtils.getPTNFormatPortNamebyIfName(
                realIfMo.getDevID(), 0, realIfMo.getIfName()));

        portAsn.poResult = portError;
        
    	List<EthernetIf> eth = new ArrayList<EthernetIf>();
    	EthernetIf ethernetIf = new EthernetIf();
    	ethernetIf.setDevID(realIfMo.getDevID());
    	// The database lookup always uses VR ID 0.
    	ethernetIf.setVrID(0);
    	String tempIfName = realIfMo.getIfName();
    	// a sub-interface name is reduced to its parent interface name
    	if(tempIfName.contains(".")){
    		// For example, "GE0/1/0.100" split on an escaped dot gives "GE0/1/0". The escape is
    		// required because split takes a regular expression, and a bare "." would match every
    		// character.
    		String[] str = tempIfName.split("\\.");
    		String ifName = str[0];
    		ethernetIf.setIfName(ifName);
    	}else{
    		ethernetIf.setIfName(tempIfName);
    	}
    	eth.add(ethernetIf);
    	
    	encodePoExAttrList(portAsn,eth);
        
        LOGGER.info("[TECreateNativeElineSrvTask]out encodePortRsp method.");
    }

    @Override
    protected Integer getAsnBestEffort(QAsnCreateNativeEthSrvReq req)
    {
        // Returns 1 for every request, regardless of its content.
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateNativeEthSrvReq req)
    {
        // The task flag is taken directly from the request.
        return req.poTaskFlag;
    }

    @Override
    protected void processError(Exception ex, QAsnCreateNativeEthSrvRsp rsp)
    {
        // Replaces any existing result. A VMFException keeps its own code, and every other
        // exception gets the fixed code below.
        rsp.result = new QAsnErrInfoReturn();
        if (ex instanceof VMFException)
        {
            rsp.result.result = ((VMFException)ex).getErrorCode();
        }
        else
        {
            rsp.result.result = 1107498880;
        }
        LOGGER.error("[TECreateNativeElineSrvTask]create native eth failed!", ex);
    }

    /**
     * Sends the report through the message session. A VMFException is only logged, so encode still
     * completes even when the report is not delivered.
     */
    private void sendReliableEvent(FStruct rpt, int eventID)
    {
        IMessageSession session = MessageSessionFactory.getSession();
        try
        {
            session.sendReliableEvent(eventID, rpt);
            LOGGER.info("sendReliableEvent:"
                    + AsnUtil.toString(rpt, AsnUtil.getAsnPrintTruncateSize()));

        }
        catch (VMFException e)
        {
            LOGGER.error("eventID=" + eventID, e);
        }
    }

}
