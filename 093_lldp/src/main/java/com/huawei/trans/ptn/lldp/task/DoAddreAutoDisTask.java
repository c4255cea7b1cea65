/*
 * Configures port IPv4 addresses that were allocated in advance for the ends of links, then
 * reports for each port whether the allocation took effect. An IpV4AddressTraslator decodes the
 * request and keeps three things that encode reads after the device step: the map from each
 * Interface to its ASN port entry, its check results and a list of addresses to release. Ports
 * whose change or check failed go into failedUniIfInfoLst. Ports that succeeded are removed from
 * the response's failed-link list and go into successUniIfInfoLst. Addresses of ports whose change
 * failed, plus the translator's release list, are sent back to the unified manager process in one
 * release request, and makeOperLogs then writes one operation log per recorded port using the user
 * ID and message header saved in executeTask.
 */
package com.huawei.trans.ptn.lldp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnPortIpInfo;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnReleasePortIpReq;
import com.huawei.nglct.security.TESecurityVerifyUtil;
import com.huawei.trans.asn.addreauto.AsnUniIfBaseInfo;
import com.huawei.trans.asn.addreauto.AsnUnitIfAddreAutoDisReq;
import com.huawei.trans.asn.addreauto.AsnUnitIfAddreAutoDisRsp;
import com.huawei.trans.asn.addreauto.AsnUnitLinkInfo;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.common.util.TEResourceManager;
import com.huawei.trans.ptn.lldp.translation.asn.IpV4AddressTraslator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IInterfaceUtilExtPoint;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * 类描述： 接口自动配置IP 功能:配置端口的时候可以后台自动分配IP
 *          将端口IP加锁节点返回，有后台计算出来
 */
public class DoAddreAutoDisTask extends AbstractConfigQTask<AsnUnitIfAddreAutoDisReq, AsnUnitIfAddreAutoDisRsp> {
    /**
     * One translator per task object: decode fills it, and encode reads its interface-to-entry
     * map, check results and release list, so both steps depend on this same instance.
     */
    private final IpV4AddressTraslator ipV4AddressTraslator = new IpV4AddressTraslator();
    
    /**
     * Turns a temporary Interface, built from an address's device, VR and interface name, into the
     * port index put in each release entry.
     */
    private InterfaceFdnParser fdnParser = new InterfaceFdnParser();

    /**
     * Passed as the timeout argument of the synchronous release message.
     */
    private static final int DEFAULT_TIMEOUT = 60;
  //自动分配端口IP表示POIPTYpe字段的值
    private static final int PO_IP_TYPE_ENUM_PORT = 1;
    /*释放端口IP 功能字 */
    private static final int UNITEDMGR_RELEASE_PORT_IP_REQ = 0xb007f3;
    /*ri发来的RI_INTERFACE_INFO_IPADDRESS_CHG消息*/
    public static final int RI_INTERFACE_INFO_IPADDRESS_CHG = 15;
    public static final int QEVENT_PortIP_CHG = 0x110ba;
    /*normal任务管理器*/
    private static final byte NORMAL_TASKMGRID = 0;
    /*unitedMgr进程ID*/
    private static final char UNITED_DM_PROC_ID = 0xbce;
    /**
     * Written as the isadd value of every QAsnPortIpInfo in the release request.
     */
    private static final BigInteger ROLLBACK_PRE_LOCK = BigInteger.valueOf(1L);
    /**
     * 上下文参数,标记自动分配IP任务
     */
    public static final String AUTO_ASSIGN_IP_TASK_KEY = "autoAssignIpTask";
    //FDN到mo的map
    public static final String FDN_2_INTERFACE_KEY = "fdn2InterfaceKey";
    
    //端口IP分配结果列表
    public Map<Interface, AsnUniIfBaseInfo> successUniIfInfoLst = new HashMap<Interface, AsnUniIfBaseInfo>();
    
    //预锁或者释放失败的端口极其域列表
    public Map<Interface, AsnUniIfBaseInfo> failedUniIfInfoLst = new HashMap<Interface, AsnUniIfBaseInfo>();
    /**
     * Saved by executeTask and read by makeOperLogs to find the operator terminal IP; as instance
     * fields they hold the values from the latest executeTask call on this object.
     */
    private MSGHead msgHead;
    private int userID;
    //以下是端口IP操作失败时，日志中打印错误信息中使用到的资源字符串--s
    private static final String RESKEY_LINKNAME = "FIBERNAME";
    /**
     * Each RESKEY value is a key for TEResourceManager.getResString; the looked-up labels build
     * the log description template, and RESKEY_IPEXISTS gives the error text for ports that fail
     * the translator's check.
     */
    private static final String RESKEY_NENAME = "NENAME";
    private static final String RESKEY_PORTNAME = "PORTNAME";
    private static final String RESKEY_IPADDRESS = "IPADDRESS";
    private static final String RESKEY_IPMASK = "IPMASK";
    private static final String RESKEY_IPEXISTS = "IPADDREXIST";
    //以下是端口IP操作失败时，日志中打印错误信息中使用到的资源字符串--e
    public DoAddreAutoDisTask() {
        // Registers the task as a modify operation and adds a default composite service for
        // Interface, the class whose change records encode reads back.
        super(EOperationType.MODIFY);
        
        addMoCompositeService(Interface.class, new DefaultCompositeService<Interface>(Interface.class));
    }

    @Override
    protected void preDecode(AsnUnitIfAddreAutoDisReq arg, Task task, IAsnTranslationContext asnTranslatorContext) {
        // Stores Boolean.TRUE under AUTO_ASSIGN_IP_TASK_KEY in the transaction context, where any
        // code reading that context in this transaction can see it.
        asnTranslatorContext.getTransactionContext().addProperty(AUTO_ASSIGN_IP_TASK_KEY, Boolean.TRUE);
    }

    @Override
    protected void executeTask(AsnUnitIfAddreAutoDisReq req, AsnUnitIfAddreAutoDisRsp rsp, Task task) {
    	// The response starts as success with every requested link listed as failed;
    	// rsp.lstFailedLink is the same list object as req.lstLinkInfo, so the removals encode
    	// makes for successful ports also change the request's list.
    	rsp.iUserID = req.iUserID;
        rsp.iRetCode = BigInteger.valueOf(0);
        rsp.lstFailedLink  = req.lstLinkInfo;
        // Kept for makeOperLogs, which passes the user ID to every log entry and uses the header
        // to find the operator terminal IP.
        userID = TESecurityVerifyUtil.getUserIDFromToken(task);
        msgHead = task.getMsg().mheader;
        getLogger().info(req.getClass().getName() + ":" + AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
        // The time is held in a double so dividing by 1000 gives fractional seconds, e.g. 1500 ms
        // is logged as 1.5.
        double startTime = System.currentTimeMillis();
        super.executeTask(req, rsp, task);
        double endTime = System.currentTimeMillis();
        getLogger().info("[IPAutoDis]All cost time:{}s", (endTime - startTime)/1000);
    }

    @Override
    protected void decode(AsnUnitIfAddreAutoDisReq arg, Task task, IAsnTranslationContext asnTranslatorContext) {
        double startTime = System.currentTimeMillis();
        // A VMFException is only logged, so the task goes on with whatever the translator had
        // stored before it failed.
        try {
            //解析asn，得到公共的rpc请求
            ipV4AddressTraslator.decode(arg, null, asnTranslatorContext);
        } catch (VMFException e) {
            getLogger().error("[DoAddreAutoDisTask]decode error!", e);
        }
        double endTime = System.currentTimeMillis();
        getLogger().info("[IPAutoDis]decode cost time:{}s", (endTime - startTime)/1000);
    }

    @Override
    protected void service(IAsnTranslationContext asnTranslatorContext) {
        double startTime = System.currentTimeMillis();
        // Adds timing around the base service step and nothing else.
        super.service(asnTranslatorContext);
        double endTime = System.currentTimeMillis();
        getLogger().info("[IPAutoDis]operate device cost time:{}s", (endTime - startTime)/1000);
    }

    @Override
    protected void encode(AsnUnitIfAddreAutoDisRsp rsp, IAsnTranslationContext context) {
        double startTime = System.currentTimeMillis();
        Context transactionContext = context.getTransactionContext();
        OperResult operResult = transactionContext.getOperResult();//北向操作结果
        Set<Interface> mos = transactionContext.getChangeRecord(Interface.class).getAllChanges();//请求进行操作的对象
        AsnUniIfBaseInfo asnUniIfBaseInfo = null;
        AsnUnitLinkInfo asnUnitLinkInfo = null;
        ErrorInfo errorInfo = null;
        int errorCode = 0;
        String errorMsg = "";
        Set<Ipv4Address> deletes = new HashSet<Ipv4Address>();
        for (Interface iface : mos) {
            //判断该对象处理是否成功
            errorCode = AsnTranslatorUtil.getMosResultCode(iface, operResult);
            // When getMoWithRefOperResult returns an ErrorInfo, its code and message take over
            // from the plain result code; with no ErrorInfo the code from getMosResultCode stands.
            errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(iface, operResult);
            if (null != errorInfo) {
                errorCode = errorInfo.getErrorCode();
                errorMsg = errorInfo.getErrorMessage();
            }
            asnUniIfBaseInfo = ipV4AddressTraslator.getIfmAsnBaseInfoMap().get(iface);
            // Any non-zero code marks the port as failed: its addresses are queued for release,
            // rsp.iRetCode takes this code (so the last failing port's code is the one returned),
            // and the port goes into the failed map.
            if (0 != errorCode) {
                //配置端口失败，归还下发dm的端口IP链表
                deletes.addAll(iface.getIpv4Addresss());
                rsp.iRetCode = BigInteger.valueOf(errorCode);
                //把错误信息写到asn结构体
                if (null != asnUniIfBaseInfo && !"".equals(asnUniIfBaseInfo.toString())) {
                    // The message is written only when the entry exists and its string form is not
                    // empty; a null entry is still put into the failed map.
                    asnUniIfBaseInfo.errorMsg = StringUtil.globalByte(errorMsg);
                }
                getLogger().info("put into failed list");
                failedUniIfInfoLst.put(iface, asnUniIfBaseInfo);
            } else {
                //配置端口成功,取出对应的类
               asnUniIfBaseInfo = ipV4AddressTraslator.getIfmAsnBaseInfoMap().get(iface);
               // Searches every link for an entry equal to this port's entry and removes it, so
               // each link's remaining entries are the ports not confirmed as successful; the
               // break ends the scan of one link after its first match, while the outer loop still
               // checks the other links.
               int linkInfoSize = rsp.lstFailedLink.size();
               for (int i = 0; i < linkInfoSize; i++) {
                   asnUnitLinkInfo = (AsnUnitLinkInfo) rsp.lstFailedLink.get(i);
                   AsnUniIfBaseInfo tempBaseInfo = null;
                   for (int j = 0; j < asnUnitLinkInfo.lstUniIfBaseInfo.size(); j++) {
                       tempBaseInfo = (AsnUniIfBaseInfo) asnUnitLinkInfo.lstUniIfBaseInfo.get(j);
                       //asn中存在mo对应的端口
                       if (tempBaseInfo.equals(asnUniIfBaseInfo)) {
                           asnUnitLinkInfo.lstUniIfBaseInfo.remove(asnUniIfBaseInfo);
                           successUniIfInfoLst.put(iface, asnUniIfBaseInfo);
                           j--;
                           break;
                       }
                   }
               }

                // When the extension point is registered, it gets the port's first IPv4 address to
                // encode into a fresh QAsnPortDetailInfo; iterator().next() throws
                // NoSuchElementException if a successful interface has no address.
                Object extPoint = ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IInterfaceUtilExtPoint.class);
                if (null != extPoint) {
                    QAsnPortDetailInfo portDetailInfo = new QAsnPortDetailInfo();
                    AsnUtil.setDefaultAsnValue(portDetailInfo);
                    ((IInterfaceUtilExtPoint) extPoint).encodePortDetailInfoForIP( iface.getIpv4Addresss().iterator()
                            .next(), portDetailInfo);
                } else {
                    getLogger().info("IInterfaceUtilExtPoint is null");
                }
            }
            // 设置端口分配结果的返回
            if (null != asnUniIfBaseInfo) {
                    // isAllotResult holds each port's final code, 0 for success; makeOperLogs
                    // reads it back as the return code of failed ports.
                    asnUniIfBaseInfo.isAllotResult = BigInteger.valueOf(errorCode);
            }
        }
        // A check result with a non-zero code sets the response code and marks its port failed
        // with the IP-exists message; the put replaces any failed-map entry for the same interface
        // and leaves any success-map entry for it in place.
        List<Pair<Interface, ErrorInfo>> pairLst = ipV4AddressTraslator.getCheckResults();
        Interface ifm = null;
        for (Pair<Interface, ErrorInfo> pair : pairLst) {
            ifm = pair.getKey();
            errorInfo = pair.getValue();
            errorCode = errorInfo.getErrorCode();
            if (0 != errorCode) {
                rsp.iRetCode = BigInteger.valueOf(errorCode);
                asnUniIfBaseInfo = ipV4AddressTraslator.getIfmAsnBaseInfoMap().get(ifm);
                asnUniIfBaseInfo.errorMsg = StringUtil.globalByte(TEResourceManager.getResString(RESKEY_IPEXISTS));
                failedUniIfInfoLst.put(ifm, asnUniIfBaseInfo);
            }
        }

        //回退释放的MO
        deletes.addAll(ipV4AddressTraslator.getReleaseIPAddrList());
        // The Set merges the failed ports' addresses with the translator's release list and drops
        // duplicates by Ipv4Address equality; no request is sent when both are empty.
        if (!CollectionUtils.isEmpty(deletes)) {
            QAsnReleasePortIpReq req = new QAsnReleasePortIpReq();
            req.poIPType = PO_IP_TYPE_ENUM_PORT;
            // If encoding throws a VMFException, the request is still sent with whatever
            // olstPortIp already held.
            try {
                req.olstPortIp.addAll(encode(deletes, context));
            } catch (VMFException e) {
                getLogger().error("[DoAddreAutoDisTask]encode delete ipv4address failed!", e);
            }
            // The release response is written into a separate object, so the rsp that goes back
            // to the caller keeps its return code and failed list.
            QAsnErrInfoReturn releaseRsp = new QAsnErrInfoReturn();
            // The release result is only logged; a failed release changes neither rsp.iRetCode nor
            // the per-port results.
            int releaseRt = sendSyncMessage(UNITED_DM_PROC_ID, NORMAL_TASKMGRID, UNITEDMGR_RELEASE_PORT_IP_REQ, req,
                    releaseRsp, DEFAULT_TIMEOUT);
            if (0 != releaseRt) {
                getLogger().error("[DoAddreAutoDisTask]release port ip failed, ret:{}", releaseRt);
            }
        }
        getLogger().info(rsp.getClass().getName() + ":" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
        double endTime = System.currentTimeMillis();
        getLogger().info("[IPAutoDis]encode cost time:{}s", (endTime - startTime)/1000);
        // Logs are written after the release attempt, from the two maps filled above.
        makeOperLogs();
    }

    /**
     * (端口IP分配、释放日志补充 )
     * 写日志需要补充: 链路名、网元名、端口标识、IP地址、掩码; 
     * 分配成功，无错误信息.分配失败，写详细错误原因
     */
    private void makeOperLogs() {
        getLogger().info("enter logging.successUniIfList is:{},failed is :{}",successUniIfInfoLst.size(),failedUniIfInfoLst.size());
        // One try covers both loops, so the first exception, e.g. a null entry in the failed map
        // when strLinkName is read, stops all remaining log entries.
        try
        {   
            int result  = 0;   //0:正确 ，2：错误
            int iReturn = 0;
            int cmdID = 2172803;
            String ipAddr = GetTerminalIP.getOperatorTerminalIPByMhead(msgHead);
            int otid = 4; //(4代表是LLDP的操作)
            int ostid = 1; //(0-unknow 1-success,2-falied)
            String operateObject   = null;
            String operateDesc   = null;
            Interface inf = null;
            AsnUniIfBaseInfo  uniIfBaseInfo = null;
            String linkName = "";
            DevSysInfo devSysInfo = null;
            // Built once for both loops; each entry fills the five slots in order with
            // String.format.
            String formattedOperDesc =
                    TEResourceManager.getResString(RESKEY_LINKNAME) + ":%s ;" + TEResourceManager.getResString(RESKEY_NENAME)
                            + ":%s ;" + TEResourceManager.getResString(RESKEY_PORTNAME) + ":%s ;"
                            + TEResourceManager.getResString(RESKEY_IPADDRESS) + ":%s ;"
                            + TEResourceManager.getResString(RESKEY_IPMASK) + ":%s";// 链路名、网元名、端口标识、IP地址、掩码
            //1.记录端口IP分配成功
            for (Map.Entry<Interface, AsnUniIfBaseInfo> entry : successUniIfInfoLst.entrySet()) {
                inf = entry.getKey();
                devSysInfo = TEDeviceCache.getInstance().getDevice(inf.getDevID());
                uniIfBaseInfo = entry.getValue();
                //FIBERNAME 链路名
                linkName = new String(uniIfBaseInfo.strLinkName);
                getLogger().info("LinkName:{}",linkName);
                operateObject = devSysInfo.getDevName() + " " + inf.getIfName();
                operateDesc = String.format(formattedOperDesc, linkName, devSysInfo.getDevName(),inf.getIfName(),
                        IpAddressUtil.longAsIp(uniIfBaseInfo.iPortIP.intValue()),IpAddressUtil.longAsIp(uniIfBaseInfo.iMask.intValue()));
                LldpTask.writeLog(userID, cmdID, iReturn, result, ipAddr, otid, ostid, operateObject, operateDesc);
            }
            //2.记录端口IP分配失败信息
            for (Map.Entry<Interface, AsnUniIfBaseInfo> entry : failedUniIfInfoLst.entrySet()) {
                inf = entry.getKey();
                uniIfBaseInfo = entry.getValue();
                //FIBERNAME 链路名
                linkName = new String(uniIfBaseInfo.strLinkName);
                getLogger().info("LinkName:{}",linkName);
                devSysInfo = TEDeviceCache.getInstance().getDevice(inf.getDevID());
                // Failed entries log isAllotResult as their return code and switch result to 2
                // when that code is non-zero; ostid stays 1 in both loops.
                iReturn = uniIfBaseInfo.isAllotResult.intValue();
                if(0 != iReturn)
                {
                    result = 2; //失败
                }
                operateObject = devSysInfo.getDevName() + " " + inf.getIfName();
                // The failure text puts the stored error message first, then CRLF, then the same
                // five-field description as for successes; errorMsg has to be non-null here or the
                // String constructor throws.
                operateDesc = new String(uniIfBaseInfo.errorMsg) + "\r\n" + String.format(formattedOperDesc, linkName, devSysInfo.getDevName(),inf.getIfName(),
                        IpAddressUtil.longAsIp(uniIfBaseInfo.iPortIP.intValue()),IpAddressUtil.longAsIp(uniIfBaseInfo.iMask.intValue()));
                LldpTask.writeLog(userID, cmdID, iReturn, result, ipAddr, otid, ostid, operateObject, operateDesc);
            }

        }
        catch(Exception e)
        {
            getLogger().error("Write log error.",e);
        }
    }
    
    @Override
    protected Integer getAsnBestEffort(AsnUnitIfAddreAutoDisReq arg3) {
        // The best-effort value is 1 for every request.
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(AsnUnitIfAddreAutoDisReq arg3) {
        // No task flag bytes are given for any request.
        return null;
    }
    
    private int sendSyncMessage(char procID, byte taskMgrID, int cmdCode, FStruct req, FStruct rsp, int timout) {
        // Spring's Assert throws IllegalArgumentException on a null request or response before
        // anything is sent; each call uses a new MdpSessionImpl and returns its code unchanged.
        Assert.notNull(req, "req is null.");
        Assert.notNull(rsp, "rsp is null.");
        getLogger().info("send req:{}={}", req.getClass().getName(), AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
        int rt = new MdpSessionImpl().sendSyncMessage(procID, taskMgrID, cmdCode, req, rsp, timout);
        getLogger().info("receive rsp:{}={}", rsp.getClass().getName(), AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
        return rt;
    }
    
    private Collection<QAsnPortIpInfo> encode(Collection<Ipv4Address> mos, IAsnTranslationContext context) throws VMFException  {
        // Null or empty input gives an immutable empty list; null elements are skipped, so the
        // result can be shorter than the input.
        if (CollectionUtils.isEmpty(mos)) {
            return Collections.emptyList();
        }
        
        Collection<QAsnPortIpInfo> asns = new ArrayList<QAsnPortIpInfo>(mos.size());
        
        for (Ipv4Address ipv4Address : mos) {
            if (null == ipv4Address) {
                continue;
            }
            
    		// A failure on one address is logged and recorded against that address in the
    		// transaction results with a fixed error code, and the loop goes on, so the release
    		// request holds only the addresses that encoded.
    		try {
    			QAsnPortIpInfo asnPortIpInfo = new QAsnPortIpInfo();
    			asnPortIpInfo.isadd = ROLLBACK_PRE_LOCK;
				encode(ipv4Address, asnPortIpInfo, context);
		        
		        asns.add(asnPortIpInfo);
			} catch (Exception e) {
                getLogger().error("encode QAsnPortIpInfo error. ipv4Address="+ipv4Address, e);
                context.getTransactionContext().addMoOperResult(ipv4Address, 1107498880);
			}
        }
        
        return asns;
    }
    
	private void encode(Ipv4Address mo, QAsnPortIpInfo asn, IAsnTranslationContext context) throws VMFException {
		
		Assert.notNull(mo, "Ipv4Address is null.");
		Assert.notNull(asn, "QAsnPortIpInfo is null.");
		Assert.notNull(context, "IAsnTranslationContext is null.");

		// The FDN-to-interface map is created on first use and kept in the transaction context, so
		// every address encoded in this transaction adds to the same map; a later address with the
		// same FDN replaces the earlier interface.
		Map<String, Interface> fdn2Inf = (Map)context.getTransactionContext().getProperty(FDN_2_INTERFACE_KEY);
		if (null == fdn2Inf) {
			fdn2Inf = new HashMap<String, Interface>();
			context.getTransactionContext().addProperty(FDN_2_INTERFACE_KEY, fdn2Inf);
		}
		
		// allocErrCode starts at 0 for each entry.
		asn.allocErrCode = 0;
		
		// The temporary Interface carries only the device ID, VR ID and interface name copied from
		// the address, and it is the value stored in the FDN map.
		Interface tmpInf = new Interface();
		tmpInf.setDevID(mo.getDevID());
		tmpInf.setVrID(mo.getVrID());
		tmpInf.setIfName(mo.getIfName());

        asn.portIndex = fdnParser.getUniResID(tmpInf);
        //记录FDN到接口的映射
        fdn2Inf.put(StringUtil.globalString(asn.portIndex.strFDN), tmpInf);
        
        // Address and mask strings become numbers through convertIPStrToLong and are then wrapped
        // in BigInteger.
        asn.portIp = BigInteger.valueOf(TECommonUtils.convertIPStrToLong(mo.getIpAddr()));
        asn.ipMask = BigInteger.valueOf(TECommonUtils.convertIPStrToLong(mo.getSubnetMask()));
	}
}
