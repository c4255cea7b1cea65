/*
 * Releases port IP addresses that were assigned automatically, then writes one operation-log entry
 * per released interface. executeTask seeds the response, records the caller's user ID and message
 * header, and hands off to the base task. decode runs the request through a translator set to
 * release mode, which fills a map from Interface to link info. encode collects the Ipv4Address
 * deletions recorded in the transaction context and sends them to the united DM process as one
 * synchronous release request. makeOperLogs then reads the translator's map together with the
 * stored user ID and header.
 */
package com.huawei.trans.ptn.lldp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnPortIpInfo;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnReleasePortIpReq;
import com.huawei.nglct.security.TESecurityVerifyUtil;
import com.huawei.trans.asn.addreauto.AsnUniIfBaseInfo;
import com.huawei.trans.asn.addreauto.AsnUnitIfAddreAutoDisReq;
import com.huawei.trans.asn.addreauto.AsnUnitIfAddreAutoDisRsp;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.common.util.TEResourceManager;
import com.huawei.trans.ptn.lldp.translation.asn.IpV4AddressTraslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Each instance keeps state for one request (userID, msgHead and the translator's map); LldpTask
 * builds a new instance for every release request.
 */
public class DoAddreReleaseTask extends
	AbstractConfigQTask<AsnUnitIfAddreAutoDisReq, AsnUnitIfAddreAutoDisRsp>
{
    /**
     * IPv4地址转换器
     */
    private final IpV4AddressTraslator ipV4AddressTraslator = new IpV4AddressTraslator();

    /**
     * Turns the temporary Interface built in the per-address encode into the unified resource ID
     * whose FDN keys the shared map.
     */
    private InterfaceFdnParser fdnParser = new InterfaceFdnParser();

    /**
     * asn任务超时时间
     */
    private static final int DEFAULT_TIMEOUT = 60;

    /**
     * userIp的类型
     */
    private static final int PO_IP_TYPE_ENUM_PORT = 1;

    /**
     * 端口Ip地址释放命令字
     */
    private static final int UNITEDMGR_RELEASE_PORT_IP_REQ = 0xb007f3;

    /**
     * ri消息定义，Ip地址变化事件
     */
    public static final int RI_INTERFACE_INFO_IPADDRESS_CHG = 15;

    public static final int QEVENT_PortIP_CHG = 0x110ba;

    /**
     * 任意任务生成的taskmgrid， 一般不会使用
     */
    private static final byte NORMAL_TASKMGRID = 0;

    public static final String AUTO_ASSIGN_IP_TASK_KEY = "autoAssignIpTask";

    /**
     * Key under which the FDN-to-Interface map is stored in the transaction context; the first
     * encoded address creates the map and later addresses in the same transaction reuse it.
     */
    public static final String FDN_2_INTERFACE_KEY = "fdn2InterfaceKey";

    /**
     * united dm进程的procid
     */
    private static final char UNITED_DM_PROC_ID = 0xbce;

    /**
     * 端口IP释放请求中的isadd标识
     */
    private static final BigInteger ROLLBACK_PRE_LOCK = BigInteger.valueOf(1);

    //操作日志资源的key
    private static final String RESKEY_LINKNAME = "FIBERNAME";
    private static final String RESKEY_NENAME = "NENAME";
    private static final String RESKEY_PORTNAME = "PORTNAME";
    private static final String RESKEY_IPADDRESS = "IPADDRESS";
    private static final String RESKEY_IPMASK = "IPMASK";
    private static final String RESKEY_CANCELIP = "CANCELIP";

    /**
     * MSG头
     */
    private MSGHead msgHead;

    /**
     * 用户ID
     */
    private int userID;
    
	/**
	 * MODIFY is the operation type passed to the base task; release mode is switched on here so
	 * that it is already set before any decode runs.
	 */
	public DoAddreReleaseTask()
	{
		super(EOperationType.MODIFY);
		this.ipV4AddressTraslator.setRelease(true);
		this.addMoCompositeService(Interface.class, new DefaultCompositeService(
			Interface.class));
	}
	
	@Override
	protected void executeTask(AsnUnitIfAddreAutoDisReq req,
		AsnUnitIfAddreAutoDisRsp rsp, Task task)
	{
		// Echoes the user ID and starts from return code 0, with every requested link listed as
		// failed, before any work is done.
		rsp.iUserID = req.iUserID;
		rsp.iRetCode = BigInteger.valueOf(0);
		//  在新建端口IP表事务中，默认iRetCode为0，释放失败的链路信息为请求的链路信息,完成后再进行进一步判断
		rsp.lstFailedLink = req.lstLinkInfo;
		// makeOperLogs reads these two fields during encode; if this step were skipped, the log
		// entries would get a default user ID and no header for the terminal IP.
		userID = TESecurityVerifyUtil.getUserIDFromToken(task);
		msgHead = task.getMsg().mheader;
		getLogger().info(req.getClass().getName() + ":"
			+ AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
		super.executeTask(req, rsp, task);
	}
	@Override
	protected void decode(AsnUnitIfAddreAutoDisReq req, Task task,
		IAsnTranslationContext asnTranslatorContext)
	{
		try
		{
			// The second argument is passed as null; a VMFException is only logged, so the task
			// goes on and encode acts on whatever changes were recorded.
			this.ipV4AddressTraslator.decode(req, null, asnTranslatorContext);
		}
		catch (VMFException e)
		{
			this.getLogger().error("[DoAddreAutoDisTask]decode error!", e);
		}
	}
	@Override
	protected void encode(AsnUnitIfAddreAutoDisRsp rsp,
		IAsnTranslationContext context)
	{
		// Only deletions are read; additions or updates of Ipv4Address in the same change record
		// are not sent.
		Set<Ipv4Address> deletes = context.getTransactionContext()
			.getChangeRecord(Ipv4Address.class)
			.getDeletes();
		// With no deletions, no release message is sent, but operation logs are still written
		// below.
		if (!CollectionUtils.isEmpty(deletes))
		{
			QAsnReleasePortIpReq req = new QAsnReleasePortIpReq();
			req.poIPType = PO_IP_TYPE_ENUM_PORT;
			try
			{
				// If this throws, the error is logged and the request is still sent with whatever
				// entries were added.
				req.olstPortIp.addAll(this.encode(deletes, context));
			}
			catch (VMFException e)
			{
				this.getLogger().error(
					"[DoAddreAutoDisTask]encode delete ipv4address failed!", e);
			}
			// rsp is passed as the response structure for the reply, and the int result is not
			// checked here.
			this.sendSyncMessage(UNITED_DM_PROC_ID, NORMAL_TASKMGRID,
				UNITEDMGR_RELEASE_PORT_IP_REQ, req, rsp, DEFAULT_TIMEOUT);
		}
		this.makeOperLogs();
		getLogger().info(rsp.getClass().getName() + ":"
			+ AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
	}
	private void makeOperLogs()
	{
		// This map was filled by the translator during decode; each entry yields one log entry.
		Map<Interface, AsnUniIfBaseInfo> releaseIPMap = this.ipV4AddressTraslator
			.getIfmAsnBaseInfoMap();
		this.getLogger().info("enter logging.releaseIPLst is:{}",
			releaseIPMap.size());
		try
		{
			// Fixed values passed unchanged to every log entry: result, return code, command ID
			// and object type and subtype.
			int result = 0;
			int iReturn = 0;
			int cmdID = 0x212b6b;
			//客户端IP
			String ipAddr = GetTerminalIP.getOperatorTerminalIPByMhead(msgHead);
			int otid = 0x04;
			int ostid = 0x01;

			Interface inf = null;
			AsnUniIfBaseInfo uniIfBaseInfo = null;
			String linkName = "";
			DevSysInfo devSysInfo = null;
			// Template with five %s slots, filled in order with link name, NE name, port name, IP
			// and mask.
			String formattedOperDesc = TEResourceManager.getResString(RESKEY_LINKNAME)
				+ ":%s ;"
				+ TEResourceManager.getResString(RESKEY_NENAME)
				+ ":%s ;"
				+ TEResourceManager.getResString(RESKEY_PORTNAME)
				+ ":%s ;"
				+ TEResourceManager.getResString(RESKEY_IPADDRESS)
				+ ":%s ;"
				+ TEResourceManager.getResString(RESKEY_IPMASK) + ":%s";
			for (Map.Entry<Interface, AsnUniIfBaseInfo> entry : releaseIPMap.entrySet())
			{
				inf = entry.getKey();
				// If this returns null, the NullPointerException two lines below is caught by the
				// outer catch, and the remaining entries are not logged.
				devSysInfo = TEDeviceCache.getInstance().getDevice(inf.getDevID());
				uniIfBaseInfo = entry.getValue();
				// Builds the link name from the raw bytes using the platform's default charset.
				linkName = new String(uniIfBaseInfo.strLinkName);
				this.getLogger().info("LinkName:{}", linkName);
				String operateObject = devSysInfo.getDevName() + " "
					+ inf.getIfName();
				// IP and mask are carried as BigInteger and narrowed with intValue before being
				// formatted as dotted addresses.
				String operateDesc = String.format(formattedOperDesc, linkName,
					devSysInfo.getDevName(), inf.getIfName(),
					IpAddressUtil.longAsIp(uniIfBaseInfo.iPortIP.intValue()),
					IpAddressUtil.longAsIp(uniIfBaseInfo.iMask.intValue()));
				// writeLog splits descriptions longer than 200 characters into several entries.
				LldpTask.writeLog(this.userID, cmdID, iReturn, result, ipAddr, otid,
					ostid, operateObject, operateDesc);
			}
		}
		catch (Exception e)
		{
			this.getLogger().error("Write log error.", e);
		}
	}
	/**
	 * Rejects a null req or rsp, logs both around a call on a new MdpSessionImpl, and returns that
	 * call's result code.
	 */
	private int sendSyncMessage(char procID, byte taskMgrID, int cmdCode,
		FStruct req, FStruct rsp, int timeout)
	{
		Assert.notNull(req, "req is null.");
		Assert.notNull(rsp, "rsp is null.");

		this.getLogger().info(
			"send req:{}={}",
			req.getClass().getName(),
			AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
		int rt = new MdpSessionImpl().sendSyncMessage(procID, taskMgrID, cmdCode,
			req, rsp, timeout);
		this.getLogger().info(
			"receive rsp:{}={}",
			rsp.getClass().getName(),
			AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
		return rt;
	}
	/**
	 * 转换
	 * 
	 * @param mos
	 *            MO
	 * @param context
	 *            上下文
	 * @return ASN
	 * @throws VMFException
	 *             convert异常
	 */
	private Collection<QAsnPortIpInfo> encode(Collection<Ipv4Address> mos,
		IAsnTranslationContext context) throws VMFException
	{
		// A null or empty input yields an empty list, so the release request carries no port
		// entries.
		if (CollectionUtils.isEmpty(mos))
		{
			return Collections.emptyList();
		}
		Collection<QAsnPortIpInfo> asns = new ArrayList<QAsnPortIpInfo>(mos.size());
		for (Ipv4Address ipv4Address : mos)
		{
			// Null elements are skipped without recording any result.
			if (null == ipv4Address)
			{
				continue;
			}
			try
			{
				QAsnPortIpInfo asnPortIpInfo = new QAsnPortIpInfo();
				// isadd is set to 1 before the fields are filled.
				asnPortIpInfo.isadd = ROLLBACK_PRE_LOCK;
				this.encode(ipv4Address, asnPortIpInfo, context);
				asns.add(asnPortIpInfo);
			}
			catch (Exception e)
			{
				// A failing address is logged and marked with an error result on the MO; it is
				// left out of the request while the others carry on.
				this.getLogger().error(
					"encode QAsnPortIpInfo error. ipv4Address=" + ipv4Address, e);
				context.getTransactionContext().addMoOperResult(ipv4Address,
					1107498880);
			}
		}
		return asns;
	}
	/**
	 * 将mo转换为asn对象
	 * 
	 * @param mo
	 *            Ipv4Address
	 * @param asn
	 *            qAsnPortIpInfo
	 * @param context
	 *            IAsnTranslationContext
	 * @throws VMFException
	 *             convert失败
	 */
	@SuppressWarnings("unchecked")
	private void encode(Ipv4Address mo, QAsnPortIpInfo asn,
		IAsnTranslationContext context) throws VMFException
	{
		Assert.notNull(mo, "Ipv4Address is null.");
		Assert.notNull(asn, "QAsnPortIpInfo is null.");
		Assert.notNull(context, "IAsnTranslationContext is null.");
		// The shared map lets later steps find the Interface from a port's FDN string.
		Map<String, Interface> fdn2Inf = (Map<String, Interface>) context
			.getTransactionContext().getProperty(FDN_2_INTERFACE_KEY);
		if (null == fdn2Inf)
		{
			fdn2Inf = new HashMap<String, Interface>();
			context.getTransactionContext().addProperty(FDN_2_INTERFACE_KEY, fdn2Inf);
		}
		
		asn.allocErrCode = 0;
		// A temporary Interface holding only devID, vrID and ifName is enough for the parser to
		// derive the port index.
		Interface tmpInf = new Interface();
		tmpInf.setDevID(mo.getDevID());
		tmpInf.setVrID(mo.getVrID());
		tmpInf.setIfName(mo.getIfName());
		asn.portIndex = this.fdnParser.getUniResID(tmpInf);
		// Two addresses on the same port produce the same FDN key, so the later put replaces the
		// earlier one.
		fdn2Inf.put(StringUtil.globalString(asn.portIndex.strFDN), tmpInf);
		// Dotted strings for IP and mask are converted to long values, then wrapped as BigInteger
		// for the ASN fields.
		asn.portIp = java.math.BigInteger.valueOf(TECommonUtils.convertIPStrToLong(mo.getIpAddr()));
		asn.ipMask =java.math.BigInteger.valueOf(TECommonUtils.convertIPStrToLong(mo.getSubnetMask()));
	}
	@Override
	protected Integer getAsnBestEffort(AsnUnitIfAddreAutoDisReq req)
	{
		// Always reports best-effort mode as 1 for this task.
		return 1;
	}
	@Override
	protected byte[] getAsnTaskFlag(AsnUnitIfAddreAutoDisReq req)
	{
		return null;
	}
}
