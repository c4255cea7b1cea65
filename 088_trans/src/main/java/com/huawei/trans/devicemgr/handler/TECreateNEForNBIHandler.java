/*
 * Handles a northbound create-NE request that carries several NE entries. Each entry is converted
 * into the internal create request and run through the parent TECreateNEHandler's executeTask, one
 * entry at a time. createNEForNBI drives the loop, and qAsnCreateReq2AsnReq maps the fields,
 * filling defaults for ports, submap, node type and position; two small converters handle
 * attribute lists and dotted version strings. Successes add NE info to the response and failures
 * add error entries. The overall result becomes 0, 1 or 2 when all, some or none of the entries
 * succeed.
 */
package com.huawei.trans.devicemgr.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.security.TESmService;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfoList;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnCreateTransNEReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnCreateTransNERsp;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNECreateInfo;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.trans.asn.common.AsnNVSList;
import com.huawei.trans.asn.common.AsnNameAndValueString;
import com.huawei.trans.asn.ne.AsnCreateNEReq;
import com.huawei.trans.asn.ne.AsnCreateNERsp;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.util.fservice.security.service.ISmService;
import com.huawei.vmf.qat.security.util.FrameCipherUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TECreateNEForNBIHandler extends TECreateNEHandler {

	private static final Logger logger = LoggerFactory.getLogger(TECreateNEForNBIHandler.class);
	
	/**
	 * Marker for "not set": it marks the cached admin ID and is also the wildcard value for
	 * connection mode and port in incoming entries.
	 */
	private static final int UN_INIT = -1;
	
	private static final int nIsIpProtocol = 0 ; // TCP/IP
	
	private static final int nConnModeSSL = 0;
	
	private static final int nIsGateway = 1 ; // is gateway ne
	
	/**
	 * Cached admin user ID. Being static, one successful lookup serves every later entry, request
	 * and instance; while lookups fail it stays -1 and is retried for the next entry.
	 */
	private static int nAdminID = UN_INIT;
	
	private static final String strDefaultSubmapID = "S102" ;
	
	private static final String strDefaultNodeType = "default" ;
	
	private static final int nSSLConnPort = 5432 ;
	
	private static final int nComConnPort = 1400 ;

	/**
	 * Holds the last request given to executeTask; createNEForNBI receives the same object as a
	 * parameter instead of reading this field.
	 */
	private QAsnCreateTransNEReq qcreatereq ;
		
	/**
	 * NBI 创建NE命令的构造函数
	 * @param cmdcode 命令
	 */	
	public TECreateNEForNBIHandler(int cmdcode)
	{
		super(cmdcode);
	}
	
	@Override
	protected Result<?> executeTask(FStruct req, FStruct rsp, Task task) {
		
		QAsnCreateTransNERsp qcreatersp = new QAsnCreateTransNERsp();
		AsnUtil.setDefaultAsnValue(qcreatersp);
		
		qcreatereq = (QAsnCreateTransNEReq) req;
		qcreatersp = (QAsnCreateTransNERsp) rsp ;

		// The outcome of the whole batch comes from createNEForNBI; the per-entry details go into
		// rsp.
		Result<?> result = createNEForNBI(qcreatereq, qcreatersp, task);
		
		return result;
	}	
	
	private Result<?> createNEForNBI(QAsnCreateTransNEReq qreq, QAsnCreateTransNERsp qrsp, Task task) {
		// New lists on every call, so the response carries only this request's NE infos and
		// errors.
		qrsp.neInfoList = new QAsnNEInfoList();
		qrsp.errorInfo = new QAsnErrInfoReturn();
		qrsp.errorInfo.errList = new QAsnErrInfoList() ;
				
		AsnCreateNEReq createreq = new AsnCreateNEReq() ;
		AsnUtil.setDefaultAsnValue(createreq);
		
		AsnCreateNERsp creatersp = new AsnCreateNERsp();
		AsnUtil.setDefaultAsnValue(creatersp);
		
		Result<?> result = new Result<Object>() ; 

		// Each success adds its own NE info object, set up with the same defaults as this one.
		QAsnNEInfo qAsnNeInfo = new QAsnNEInfo();
		AsnUtil.setDefaultAsnValue(qAsnNeInfo);
		qAsnNeInfo.configState = 0 ;
		qAsnNeInfo.domainList = new QAsnTinyIntList() ;
		qAsnNeInfo.exAttribList = new QAsnNVSList() ;
		qAsnNeInfo.gatewayNeList = new QAsnNEIDList() ;
		qAsnNeInfo.preconfig = 0 ;

		// Each entry gets its own error object, so every errList entry keeps its own errCode and
		// strOperDesc.
		QAsnErrInfo qasnErrInfo = new QAsnErrInfo();
		AsnUtil.setDefaultAsnValue(qasnErrInfo);
		qasnErrInfo.objID = new QAsnTinyIntList();
		
		// These two counters alone decide the overall result code at the end.
		int neCreateInfoListCount = 0 ; 
		int nOprSucCount = 0 ;
		List<String> phyIdList = new ArrayList<String>();
		List<Integer> qasnErrCodeList = new ArrayList<Integer>();
		List<String> failedPhyIdInfoList = new ArrayList<String>();
		List<String> exceptionList = new ArrayList<String>();
	
		Iterator<?> iter = qreq.neCreateInfoList.iterator();
		while (iter.hasNext()) {
			neCreateInfoListCount++ ;
			qasnErrInfo = new QAsnErrInfo();
			AsnUtil.setDefaultAsnValue(qasnErrInfo);
			qasnErrInfo.objID = new QAsnTinyIntList();
			BigInteger neID  = BigInteger.ZERO ; 

			QAsnNECreateInfo neCreateInfo = (QAsnNECreateInfo) iter.next();
			
			// Only TCP/IP (0) entries are created, and a null opProtocol counts as TCP/IP. Any
			// other value is reported with errCode 2 and skips conversion entirely.
			if (neCreateInfo.opProtocol != null && neCreateInfo.opProtocol.intValue() != nIsIpProtocol) {
				qasnErrInfo.errCode = 2;
				qasnErrInfo.strOperDesc = "opProtocol is OSI.".getBytes();
				 qrsp.errorInfo.errList.add(qasnErrInfo) ;
				 phyIdList.add(neCreateInfo.extensionID +"-"+neCreateInfo.id);
				continue;
			}

			try {

				// A null return means the admin ID could not be found or a gateway entry had no IP
				// address.
				createreq = qAsnCreateReq2AsnReq(neCreateInfo);
				
				if(createreq == null){
					qasnErrInfo.errCode = 2;
					qasnErrInfo.strOperDesc = "qAsnCreateReq2AsnReq failed.".getBytes();
					 qrsp.errorInfo.errList.add(qasnErrInfo) ;
					 failedPhyIdInfoList.add(neCreateInfo.extensionID +"-"+neCreateInfo.id);
					continue;
				}
				
				// The same creatersp object is passed to the parent handler for every entry; on
				// success its neID is read back to fill the new NE info.
				result = super.executeTask(createreq, creatersp, task);
				
				if (result.getErrcode() == 0) {
					nOprSucCount++ ;
					qAsnNeInfo = new QAsnNEInfo();
					AsnUtil.setDefaultAsnValue(qAsnNeInfo);
					qAsnNeInfo.configState = 0 ;
					qAsnNeInfo.domainList = new QAsnTinyIntList() ;
					qAsnNeInfo.exAttribList = new QAsnNVSList() ;
					qAsnNeInfo.gatewayNeList = new QAsnNEIDList() ;
					qAsnNeInfo.preconfig = 0 ;
					qAsnNeInfo.neID = creatersp.neID.intValue() ;
					qrsp.neInfoList.add(qAsnNeInfo) ;

					continue;
				} else {
					// The failure code and, when present, the reason come from the parent's
					// response; with a null reason, strOperDesc keeps its default.
					qasnErrInfo.errCode = creatersp.result.retCode.intValue() ;
					if(creatersp.result.reason != null){
						qasnErrInfo.strOperDesc = creatersp.result.reason;
					}
					
					 qrsp.errorInfo.errList.add(qasnErrInfo) ;
					 qasnErrCodeList.add(qasnErrInfo.errCode);
					continue;
				}
				
			} catch (Exception e) {
				// An exception here only adds a log line and no errList entry. Because
				// nOprSucCount is not raised, the entry still counts as failed in the final
				// result.
				exceptionList.add(neID+","+e);
				continue ;
			}
		}
		
		if(!phyIdList.isEmpty()){
			logger.error("qAsnCreateReq2AsnReq failed. phyidList = {}. ",phyIdList );
		}
		if(!qasnErrCodeList.isEmpty()){
			logger.error("create ne failed . errcodeList = {}. ",qasnErrCodeList);
		}
		if(!failedPhyIdInfoList.isEmpty()){
			logger.error("qAsnCreateReq2AsnReq failed. phyidList = {}. ",failedPhyIdInfoList );
		}
		if(!exceptionList.isEmpty()){
			logger.error("operation exception for neID .exceptionList = {}",exceptionList);
		}
		
		// Example: with 3 entries and 3 successes the result is 0, with 0 successes it is 2, and
		// with 2 it is 1. An empty request has both counters at 0 and so yields 0.
		if(nOprSucCount == neCreateInfoListCount){
			result = new Result<Object>(0);
			qrsp.errorInfo.result  = 0 ; 
		}else if(nOprSucCount ==0){
			result = new Result<Object>(2);
			qrsp.errorInfo.result  = 2 ; 
		}else{
			result = new Result<Object>(1);
			qrsp.errorInfo.result  = 1 ; 
		}

		return result;
	}
	
	
	private AsnCreateNEReq qAsnCreateReq2AsnReq(QAsnNECreateInfo qreq_neinfo){

		AsnCreateNEReq retReq = new AsnCreateNEReq();
		AsnUtil.setDefaultAsnValue(retReq);
		
		retReq.neUser = qreq_neinfo.neUser ;
		// The lookup runs only while nothing is cached. Failure aborts this entry's conversion,
		// which the caller reports with errCode 2.
		if(nAdminID == UN_INIT){
			String adminUser = TESmService.getInstance().getAdminUser();
			nAdminID = getAdminIDFromDB(adminUser); 
			if(nAdminID == UN_INIT){				
				return null ;
			}
		}
		retReq.userID = BigInteger.valueOf(nAdminID);	
		
		
		retReq.clientIPAddr = null ;
		// gatewayType 1 means the NE is itself a gateway and needs its own address and port; any
		// other value links it to the gateway given by opGatewayID.
		if(qreq_neinfo.gatewayType == nIsGateway){
			if(qreq_neinfo.opIpAdress == null){
				logger.error("opIpAdress is null.");
				return null;
			}
			retReq.gateWaySetting.gneIpAddress = IPAddressUtil.convertIPStrToLong(new String(qreq_neinfo.opIpAdress)) ;
			// Port choice: a connection mode that is null, 0 (SSL) or -1 gets 5432. Any other mode
			// uses opPort, or 1400 when opPort is null or -1. For example, mode 1 with no port
			// gives 1400.
			if(qreq_neinfo.opConnectionMode == null 
					|| qreq_neinfo.opConnectionMode.intValue() == nConnModeSSL 
					|| qreq_neinfo.opConnectionMode.intValue() == UN_INIT){
				retReq.gateWaySetting.gneIpPort = nSSLConnPort ;
			}else{
				if(qreq_neinfo.opPort ==null || qreq_neinfo.opPort.intValue() == UN_INIT){
					retReq.gateWaySetting.gneIpPort = nComConnPort ;
				}else{
					retReq.gateWaySetting.gneIpPort = qreq_neinfo.opPort ;
				}	
			}
		}else{
			retReq.gateWaySetting.belongedGNE = qreq_neinfo.opGatewayID ;
		}
		
		retReq.gateWaySetting.gateWayType = qreq_neinfo.gatewayType ;
		retReq.isPreConfig = qreq_neinfo.opIsPreConfig ;
		retReq.memo = qreq_neinfo.opMemo ;
		retReq.name = qreq_neinfo.neName ;
		retReq.neID = BigInteger.ZERO ;

		// The physical ID is built from id and extensionID together. A null id or extensionID
		// throws here, which reaches the caller's catch.
		retReq.phyID =  BigInteger.valueOf(TECommonUtils.getPhyId(qreq_neinfo.id.intValue(),qreq_neinfo.extensionID.intValue())) ;
		retReq.neVersion = bNeVersion2nNeVersion(qreq_neinfo.opNeVersion);
		if (qreq_neinfo.opExAttribList != null) {
			retReq.nExAttribList = qAsnNVSL2AsnNVSL(qreq_neinfo.opExAttribList);
		}

		if (qreq_neinfo.opAssociatedONE != null) {
			// -1 marks "no associated optical NE".
			retReq.odwdmNEID = BigInteger.valueOf(qreq_neinfo.opAssociatedONE.intValue());
		} else {
			retReq.odwdmNEID = BigInteger.valueOf(-1);
		}
		
		// A null or empty submap ID falls back to "S102", and a null view ID becomes an empty byte
		// array.
		if(qreq_neinfo.opParentSubmapID != null
				&& qreq_neinfo.opParentSubmapID.length != 0){
			retReq.parentSubmapID = qreq_neinfo.opParentSubmapID ;
		}else{
			retReq.parentSubmapID = strDefaultSubmapID.getBytes() ;
		}
		if(qreq_neinfo.opParentViewID == null){
			retReq.parentViewID = "".getBytes() ;
		}else{
			retReq.parentViewID = qreq_neinfo.opParentViewID ; 
		}
		
		// The incoming password is AES-decrypted and then re-encrypted with FrameCipherUtil for
		// the internal request. When decryption yields null, the password keeps the default set by
		// setDefaultAsnValue.
		String strRwdPwd = new String(qreq_neinfo.password);
		if(null!= EncryptUtils.decryptAESStr2Char(strRwdPwd)){
			retReq.password = FrameCipherUtil.encrypt((new String(EncryptUtils.decryptAESStr2Char(strRwdPwd))).getBytes()).getBytes();
		}
		
		retReq.physicalLocation = qreq_neinfo.opPhysicalLocation ;
		// Both coordinates must be present; if either one is missing, both are set to zero.
		if(qreq_neinfo.opPosX == null || qreq_neinfo.opPosY == null){
			retReq.posX = BigInteger.ZERO ;
			retReq.posY = BigInteger.ZERO ;
		}else{
			retReq.posX = BigInteger.valueOf(qreq_neinfo.opPosX.intValue()) ;
			retReq.posY = BigInteger.valueOf(qreq_neinfo.opPosY.intValue())  ;
		}

		retReq.snmpPara = null ;
		retReq.status = qreq_neinfo.maintenanceStatus ;
		// A null or empty node type falls back to "default".
		if(qreq_neinfo.opNodeType != null
				&& qreq_neinfo.opNodeType.length != 0){
			retReq.tNodeType = qreq_neinfo.opNodeType ; 
		}else{
			retReq.tNodeType = strDefaultNodeType.getBytes() ;
		}
		
		retReq.type = BigInteger.valueOf(qreq_neinfo.neType) ;	
		
		return retReq;
	}
	
	
	/**
	 * Returns -1 when the security service is unavailable or the lookup throws; both cases are
	 * only logged.
	 */
	int getAdminIDFromDB(String userName) {

		int adminID = UN_INIT;
		ISmService smService = TEServiceFactory.getSMService();
		if (null == smService) {
			logger.error("TECreateNEHandler->fail to get ISmService.");
		} else {
			try {
				adminID = smService.getUserID(userName);
			} catch (NemgrException e) {
				logger.error("TECreateNEHandler->fail to get user id.");
			}
		}

		return adminID;
	}
	
	
	/**
	 * Copies each name/value pair in enumeration order into the internal list type, reusing the
	 * same name and value arrays.
	 */
	private AsnNVSList qAsnNVSL2AsnNVSL(QAsnNVSList qasnl) {
		AsnNVSList asnl = new AsnNVSList();

		QAsnNameAndValueString qasnNameValueStr;

		Enumeration<?> e = qasnl.elements();

		while (e.hasMoreElements()) {

			qasnNameValueStr = (QAsnNameAndValueString) e.nextElement();

			AsnNameAndValueString asnNameValueStr = new AsnNameAndValueString();
			asnNameValueStr.name = qasnNameValueStr.name;
			asnNameValueStr.value = qasnNameValueStr.value;

			asnl.add(asnNameValueStr);
		}

		return asnl;
	}
	
	
    /**
     * Turns a dotted version string into a number by writing each part in hex without padding and
     * reading the joined digits as one hex value. Example: "1.2.3" becomes "123", which is 291;
     * "10.1" becomes "a1", which is 161. Null or empty input gives zero.
     */
    private BigInteger bNeVersion2nNeVersion(byte[] bNum)
    {   
        BigInteger bi = BigInteger.ZERO;
        
        if(null == bNum || bNum.length == 0){
        	return bi;
        }
        
        String phyidStr = new String(bNum);
        try 
        {   
            String[] strArr = phyidStr.split("\\.");
            StringBuffer strHex = new StringBuffer();
            for(int i=0; i<strArr.length; i++ )
            {
                Long x = Long.valueOf(strArr[i].trim());
                strHex.append(Long.toHexString(x));
            }
            
            // A non-numeric part, or joined digits that do not fit in a long, makes parsing throw.
            // That is logged, and the result stays zero.
            bi = BigInteger.valueOf(Long.parseLong(strHex.toString(),16));
        } 
        catch (Exception e) 
        {   
            logger.error("bNeInfo2nNeInfo failed. ", e);
        }
        
        return bi;
    }
}
