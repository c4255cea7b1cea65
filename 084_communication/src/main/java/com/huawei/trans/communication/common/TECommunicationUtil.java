/*
 * Wraps VMF DAO queries, change-record merges and device-cache updates for gateway NEs (TEEthGne),
 * communication NEs (TECommuNE), device info (DevSysInfo) and NETCONF connection parameters
 * (NetConfPara). Most lookups use one shared default DAO, while NetConfPara goes through a
 * separate "ucommonDB" DAO. Query methods log a VMFException and fall back to null, empty or false
 * instead of throwing. Writes build a Context, register change records on it, then merge through a
 * DAO bound to that Context, returning 0 or the exception's error code. An IP change runs
 * updateIPRelatedMOs, which persists the new IP to all three tables and then calls updateDevCache,
 * which rewrites the cached device and the communication arguments and publishes the change. The
 * instance methods fetch an NE's DCN domain over NETCONF and record non-empty results in a static
 * map keyed by device ID.
 */
package com.huawei.trans.communication.common;

import com.huawei.communicate.core.ConnectManager;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.trans.asn.dcn.AsnGetNeCommuAttribReq;
import com.huawei.trans.asn.dcn.AsnGetNeCommuAttribRsp;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.inf.TENECommandSenderImpl;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.communication.Activator;
import com.huawei.trans.devicemgr.common.BaseOper;
import com.huawei.trans.devicemgr.common.TEV8CommunicateArg;
import com.huawei.trans.devicemgr.common.TEV8CommunicateArgMgr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.service.CommunicationArgumentMgr;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 通信相关工具类
 * 
 *
 */
public class TECommunicationUtil
{
	
	private static final Logger logger = LoggerFactory.getLogger(TECommunicationUtil.class);
	
    /**
     * The domain list of dcn NE getting from NE
     */
    private  static Map<Integer, String> dcnDomainMap = new HashMap<Integer, String>();
    
    /**
     * Default VMF DAO obtained once with no transaction Context; most read-only queries share it,
     * while writes fetch a DAO bound to their own Context.
     */
    private static IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
    
    /**
     * Returns the first TEEthGne stored for the given NE ID, or null when none exists or the query
     * fails.
     */
    public static TEEthGne getEthGne(int gneId)
    {
        TEEthGne mo = null;
        
        Collection<TEEthGne> mos = null;
        try
        {
            mos = dao.queryByNeID(TEEthGne.class,Arrays.asList(gneId), false);
        }
        catch (VMFException e)
        {
            logger.error("Error message->query TEEthGne mo info error", e);
        }
        
        if (null == mos || CollectionUtils.isEmpty(mos))
        {
            return mo;
        }
        mo = mos.iterator().next();
        return mo;
    }
    
    /**
     * 返回网关网元容器对象dao.queryByNeID
     */
    public static Collection<TEEthGne> getEthGneList(Set<Integer> neIDs)
    {
        Collection<TEEthGne> mos = null;
        try
        {
            // A null or empty set means no filter, so every TEEthGne is returned.
            if (CollectionUtils.isEmpty(neIDs))
            {
                mos = dao.queryAll(TEEthGne.class);
            }
            else
            {
                mos = dao.queryByNeID(TEEthGne.class,neIDs, false);
            }
        }
        catch (VMFException e)
        {
            logger.error("Error message->query DevSysInfo mo info error", e);
        }
        // Null when the query throws, so callers must handle both null and empty results.
        return mos;
    }
    
    /**
     * Matches gateways on both IP and port; a failed query leaves mos null and yields false.
     */
    public static boolean isGneExsits(String ip, int port)
    {
        Collection<TEEthGne> mos = null;
        // The names listed here pick which properties of filterMO the query matches on.
        String[] fieldNames = { "devIP", "devPort" };
        TEEthGne filterMO = new TEEthGne();
        filterMO.setDevIP(ip);
        filterMO.setDevPort(port);
        try
        {
            mos = dao.queryByFields(TEEthGne.class,fieldNames, Arrays.asList(filterMO), false);
        }
        catch (VMFException e)
        {
            logger.error("Error message->query TECommuNE mo info error", e);
        }
        
        return !CollectionUtils.isEmpty(mos);
    }
    
    
    
    /**
     * 是否存在网关，检查对应的网关网元是否已经在网管中创建
     */
    public static boolean isGneExsits(String ip)
    {
        Collection<TEEthGne> mos = null;
        String[] fieldNames = { "devIP" };
        TEEthGne filterMO = new TEEthGne();
        filterMO.setDevIP(ip);
        try
        {
            // Matches on IP alone, so a gateway at the same IP on any port counts as existing.
            mos = dao.queryByFields(TEEthGne.class,fieldNames, Arrays.asList(filterMO), false);
        }
        catch (VMFException e)
        {
            logger.error("Error message->query TECommuNE mo info error", e);
        }
        
        // 网关网元不存在已创建的网元对象中，则返回false
        if (!CollectionUtils.isEmpty(mos))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * 网关是否存在
     * 
     * @param neId
     *            网元ID
     * @return true , 存在；false, 不存在
     */
    @SuppressWarnings("deprecation")
    public static boolean isGneExsits(int neId)
    {
        Collection<TEEthGne> mos = null;
        try
        {
            // A query failure is reported the same way as absence: false.
            mos = dao.queryByNeID(TEEthGne.class,Arrays.asList(neId), false);
        }
        catch (VMFException e)
        {
            logger.error("Error message->query TECommuNE mo info error", e);
        }
        
        // 网关网元不存在已创建的网元对象中，则返回false
        if (CollectionUtils.isEmpty(mos))
        {
            return false;
        }
        return true;
    }
    
    /**
     * 是否存在网元
     * 
     * @param neId
     *            网元标识
     * @return true，存在；false，不存在
     */
    public static boolean isNeExsits(int neId)
    {
        // The local device cache is checked first; only when it has no entry is the NE itself
        // asked for its communication attributes.
        DevSysInfo devInfo = TECommonUtils.getDevSysInfo(neId);
        if (null == devInfo)
        {
            AsnGetNeCommuAttribReq req = new AsnGetNeCommuAttribReq();
            req.neId = BigInteger.valueOf(neId);
            req.userId = BigInteger.valueOf(0);
            
            AsnGetNeCommuAttribRsp rsp = new AsnGetNeCommuAttribRsp();
            // 查询网元通信属性的消息ID
            MSGHead msg = MSGHeadBuilder.buildMSGHead(2121729, neId);
            // A non-zero send result means the message exchange failed; rsp is read only after a
            // zero result.
            int result = MsgProxy.getProxyService(ConnectManager.getDefaultProcessInfo()).sendMessage(msg, req, rsp);
            if (0 != result)
            {
                return false;
            }
            
            // Even when a reply arrives, the NE must report success for the device to count as
            // existing.
            if (!rsp.ret.isSuccess)
            {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * 检查v8缓存，对应的NE对象是否存在
     * 
     * 
     * @param neId
     *            网元标识
     * @return true, 存在；false， 不存在
     */
    public static boolean isNeExsitsInV8(int neId)
    {
        // Unlike isNeExsits, no message is sent, so a device absent from the cache reports false.
        DevSysInfo devInfo = TECommonUtils.getDevSysInfo(neId);
        return devInfo != null;
    }
    
    /**
     * 获得所有存在网元的neID列表
     * 
     * 
     */
    public static List<Integer> getAllNEIdList()
    {
        List<Integer> neIdList = new ArrayList<Integer>();
        // Passing null requests every TECommuNE; a failed query yields an empty list.
        Collection<TECommuNE> mos = getCommuNEs(null);
        
        if (!CollectionUtils.isEmpty(mos))
        {
            for (TECommuNE mo : mos)
            {
                neIdList.add(Integer.valueOf(mo.getDevID()));
            }
        }
        
        return neIdList;
    }
    
    /**
     * 获得所有存在网元的neID和NE对象的对应关系
     * 
     * 
     */
    public static Map<Integer, TECommuNE> getAllNEIdMOMap()
    {
        // Stays null, not empty, when no TECommuNE exists or the query fails.
        Map<Integer, TECommuNE> neIdMOMap = null;
        Collection<TECommuNE> mos = getCommuNEs(null);
        if (!CollectionUtils.isEmpty(mos))
        {
            neIdMOMap = new HashMap<Integer, TECommuNE>();
            for (TECommuNE mo : mos)
            {
                // If two MOs share a devID, the later one overwrites the earlier one.
                neIdMOMap.put(Integer.valueOf(mo.getDevID()), mo);
            }
        }
        return neIdMOMap;
    }
    
    public static List<Integer> convertNEIDList(Vector<BigInteger> neIDs)
    {
        List<Integer> neIDList = new ArrayList<Integer>(neIDs.size());
        for (BigInteger neID : neIDs)
        {
            // BigInteger.intValue keeps only the low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
            neIDList.add(neID.intValue());
        }
        
        return neIDList;
    }

	/**
	 * 获取网关状态 获取网关的当前状态，如主用，备1，备2，备3
	 * 
	 * 
	 */
	public static int getGneState(TECommuNE mo)
	{
		// A state is derived only when no main gateway is set. The first null slot among backups
		// 1, 2 and 3 gives 1, 2 or 3, and 4 when all three are set. For example, main null,
		// backup1 set and backup2 null gives 2.
		if (null == mo.getDevMainGneId())
		{
		    logger.info("getGneState error, DevMainGneId is null");
			if (null == mo.getDevBackup1GneId())
			{
				return 1;// 主1
			}
			
			if (null == mo.getDevBackup2GneId())
			{
				return 2;// 主2
			}
			
			if (null == mo.getDevBackup3GneId())
			{
				return 3;// 主3
			}
			
			return 4;// 主4
		}
		
		// Any non-null main gateway ID gives 0, whatever the backup slots hold.
		return 0;
	}
	
    /**
     * 根据DEV ID 获取网元的通信状态
     * 
     * 
     */
    public static int getNEConnetState(int devID)
    {
        
        // Reads the operational status from the database, not from the device cache.
        DevSysInfo mo = getDevSysMO(devID);
        if (null != mo)
        {
            return mo.getOperStatus();
        }
        
        // 未查到网元时返回的默认状态
        return 2;
    }

	
    /**
     * 获取网元的数据库
     * @param devID
     * @return
     */
    public static DevSysInfo getDevSysMO(int devID)
    {
        Collection<DevSysInfo> mos  = null;
        try
        {
            mos = dao.queryByNeID(DevSysInfo.class,Arrays.asList(devID), false);
        }
        catch (VMFException e)
        {
            logger.error("Error message->query DevSysInfo mo error", e);
        }
        if (mos != null)
        {
            // The first match wins; the result is null for no rows or a failed query.
            return CollectionUtils.isEmpty(mos) ? null : mos.iterator().next();
        }
        else
        {
            return null;
        }
    }
    
    /**
     * 
     * 获取TECommuNE mo
     * 
     */
    public static Collection<TECommuNE> getCommuNEs(Collection<Integer> neIDs)
    {
        Collection<TECommuNE> mos = null;
        try
        {
            // Null or empty IDs select all TECommuNE objects; a failed query returns null.
            if (CollectionUtils.isEmpty(neIDs))
            {
                mos = dao.queryAll(TECommuNE.class);
            }
            else
            {
                mos = dao.queryByNeID(TECommuNE.class, neIDs, false);
            }

        }
        catch (VMFException e)
        {
            logger.error("Error message->query TECommuNE mo info error", e);
        }
        
        return mos;
    }
    
    /**
     * 
     * 获得网元连接参数数据
     * 
     */
    public static Collection<NetConfPara> getNetConfParamMos(Collection<Integer> devIDs)
    {
        Collection<NetConfPara> mos = null;
        
        // NETCONF parameters live in the "ucommonDB" store, so this local DAO shadows the shared
        // default one.
        IDao dao = DaoFactory.getInstance().getExtendDao("ucommonDB", null, null);
        try
        {
            if (CollectionUtils.isEmpty(devIDs))
            {
                mos = dao.queryAll(NetConfPara.class);
            }
            else
            {
                mos = dao.queryByNeID(NetConfPara.class,devIDs, false);
            }
        }
        catch (VMFException e)
        {
            logger.error("Error message->Fail to query db", e);
        }
        
        return mos;
    }
    
    /**
     * 
     * 获得网元连接参数数据
     * 
     */
    public static NetConfPara getNetConfParamMo(int devID)
    {
        Collection<NetConfPara> mos = null;
        
        IDao dao = DaoFactory.getInstance().getExtendDao("ucommonDB", null, null);
        try
        {
            mos = dao.queryByNeID(NetConfPara.class,Arrays.asList(devID), false);
        }
        catch (VMFException e)
        {
            logger.error("Error message->Fail to query db", e);
        }
        
        if (mos != null)
        {
            return CollectionUtils.isEmpty(mos) ? null : mos.iterator().next();
        }
        else
        {
            return null;
        }
    }
    
    /**
     * 批量修改MO的指定属性并写入数据库
     */
    public static int modifyMOParamDBOper(Collection<? extends VmfMO> mos, Class<?> type, Collection<String> propertyNames)
    {
        // A null or empty collection writes nothing and reports success (0).
        if (!CollectionUtils.isEmpty(mos))
        {
            Context ctx = new Context();
            // One change record for the given type collects every MO, so the merge below writes
            // them together.
            IMOChangeRecord<Object> moChangeRecord = ctx.addDBChangeRecord(type);
            
            for (VmfMO mo : mos)
            {
                // Only the listed property names of each MO are marked as modified.
                moChangeRecord.addModify(mo, propertyNames);
            }
            
            try
            {
                // The DAO must be bound to ctx so it sees the change record; a failure returns the
                // VMFException error code instead of throwing.
                DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(type, true);
            }
            catch (VMFException e)
            {
                logger.error("Error message->Fail to modify TECommuNE mo " + propertyNames.toString(), e);
                return e.getErrorCode();
            }
        }
        
        return 0;
    }
    
    /**
     * 修改网管的netconf连接参数
     *
     * 
     */
    public static int modifyNetconfMO(NetConfPara mo, Collection<String> propertyNames)
    {
        Context ctx = new Context();
        // A single modify record for this one NetConfPara; the ucommonDB DAO below is bound to the
        // same Context before merging.
        IMOChangeRecord<NetConfPara> moChangeRecord = ctx.addDBChangeRecord(NetConfPara.class);
        
        moChangeRecord.addModify(mo, propertyNames);
        
        // 绑定到ucommonDB
        IDao dao = DaoFactory.getInstance().getExtendDao("ucommonDB", ctx, null);
        
        try
        {
            dao.merge(NetConfPara.class, false);
        }
        catch (VMFException e)
        {
            logger.error("Error message->Fail to modify NetConfPara mo " + propertyNames.toString(), e);
            return e.getErrorCode();
        }
        
        return 0;
        
    }
    
    /**
     * 
     * 连接网元
     * 
     * 
     */
    public static int connectNE(int devID)
        
    {
        // Reads the IP from the device cache, then asks the NETCONF client factory service to test
        // connectivity and returns the factory's result code as is.
        DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(devID);
        String devIP = devInfo.getDevIP();
        INetconfClientFactory<NetconfAccessInfo> netconfClientFactory = (INetconfClientFactory<NetconfAccessInfo>) Activator.getService(INetconfClientFactory.class);
        NetconfAccessInfo netconfAccessInfo = new NetconfAccessInfo(devID, devIP);
        
        return netconfClientFactory.testConnective(netconfAccessInfo);
    }
    
    /**
     * 根据网元信息创建TEEthGne
     *
     */
    public static int createEthGne(int gneId)
    {
        TEEthGne mo = new TEEthGne();
        // The device must already be cached, because its physical ID and IP are copied onto the
        // new gateway.
        DevSysInfo devInfo = TECommonUtils.getDevSysInfo(gneId);
        
        mo.setDevID(gneId);
        mo.setDevPhyID(devInfo.getDevPhyID());
        mo.setDevIP(devInfo.getDevIP());
        mo.setDevGneType(1);
        // Gateway type 1 and port 1400 are fixed for every gateway created through this overload.
        mo.setDevPort(1400);
        
        return createEthGne(mo);
    }
    
    /**
     * 创建TEEthGne
     * 
     * @param mo
     *            网关网元对象
     * 
     */
    public static int createEthGne(TEEthGne mo)
    {
        // Registers a create record and merges it with the default DAO; returns 0 or the
        // VMFException error code.
        Context ctx = new Context();
        IMOChangeRecord<TEEthGne> moChangeRecord = ctx.addDBChangeRecord(TEEthGne.class);
        
        moChangeRecord.addCreate(mo);
        
        try
        {
            DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(TEEthGne.class, true);
        }
        catch (VMFException e)
        {
            logger.error("Error message->Fail to modify TECommuNE mo ", e);
            return e.getErrorCode();
        }
        
        return 0;
    }
    
    /**
     * 
     * 修改网元的TEEthGne里面关联的IP信息
     * 
     * 
     */
    public static int modifyNEIP(int devID, String ip)
    {
        int errorCode = 0;
        
        // The MO carries only the key devID and the new IP, and only devIP is listed as modified.
        TEEthGne mo = new TEEthGne();
        mo.setDevID(devID);
        mo.setDevIP(ip);
        
        IMOService deployService = new DefaultMOService();
        // The context is keyed by this device ID, and the TEEthGne type is registered under the
        // DCN feature before the job is queued.
        NestingContext ctx = new NestingContext(mo.getDevID(), true);
        ctx.addChangeRecord(TEEthGne.class).addModify(mo, Arrays.asList("devIP"));
        ctx.addFeatureMoType(FeatureName.DCN, TEEthGne.class);
        // The job must be queued before deploy() runs it.
        deployService.addDeployJob(ctx);
        
        try
        {
            deployService.deploy();
            
            // An error recorded against this MO after deploy becomes the returned code; otherwise
            // it stays 0.
            if (null != deployService.getErrorInfo(mo))
            {
                errorCode = deployService.getErrorInfo(mo).getErrorCode();
            }
        }
        catch (VMFException e)
        {
            // A thrown VMFException supplies the error code instead.
            errorCode = e.getErrorCode();
            logger.error("Error message->Fail to modify ip", e);
        }
        
        return errorCode;
    }
    
    /**
     * 
     * 通过网元的物理ID取DevSysInfo MO
     * 
     * 
     */
    public static DevSysInfo getDevInfoByPhyID(int phyID)
    {
        // The filter object doubles as the result, so when nothing matches or the query fails the
        // caller gets it back with only devPhyID set, never null.
        DevSysInfo mo = new DevSysInfo();
        mo.setDevPhyID(phyID);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
                Collection<DevSysInfo> temp = dao.queryByFields(DevSysInfo.class, new String[]{"devPhyID"}, Arrays.asList(mo), false);
                if (!CollectionUtils.isEmpty(temp))
                {
                    mo = temp.iterator().next();
                }
        }
        catch (VMFException e)
        {
            logger.error("Error message->Fail to query DevSysInfo mo by phyId", e);
        }
        
        return mo;
    }
    
    /**
     * 网元IP地址修改时的后续处理，主要包括内存和DB的一些处理
     * 
     * @param ip
     *            网元IP地址
     * 
     */
    public static int updateIPRelatedMOs(int devID, String ip)
    {
        
        // One Context carries modify records for DevSysInfo, TEEthGne and NetConfPara, each
        // limited to devIP, so both DAOs and the later notification share them.
        Context ctx = new Context();
        
        // 修改devIP
        IMOChangeRecord<DevSysInfo> devMOChangeRecord = ctx.addDBChangeRecord(DevSysInfo.class);
        IMOChangeRecord<TEEthGne> ethMOChangeRecord = ctx.addDBChangeRecord(TEEthGne.class);
        IMOChangeRecord<NetConfPara> netConfParaChangeRecord = ctx.addDBChangeRecord(NetConfPara.class);
        
        devMOChangeRecord.addModify(buildDevSysInfoMO(devID, ip), Arrays.asList("devIP"));
        ethMOChangeRecord.addModify(buildEthGneMO(devID, ip), Arrays.asList("devIP"));
        netConfParaChangeRecord.addModify(buildNetconfPara(devID, ip), Collections.singletonList("devIP"));
        IDao ucommonDBDao = DaoFactory.getInstance().getExtendDao("ucommonDB", ctx, null);
        try
        {
            // DevSysInfo and TEEthGne are merged on the default store first, then NetConfPara on
            // ucommonDB. If either merge throws, the method returns before touching the cache or
            // sending notifications.
            DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(true,DevSysInfo.class, TEEthGne.class);
            ucommonDBDao.merge(NetConfPara.class,false);
            
        }
        catch (VMFException e)
        {
            logger.error("Error message->Fail to modify TECommuNE mo ", e);
            return e.getErrorCode();
        }
       
        
        // The database writes have succeeded; the cache and communication arguments are updated
        // next, and the notification below is sent whatever updateDevCache returns.
        int ret = updateDevCache(devID, ip);
        MOChangePublisher.getInstance().notifyChanges(ctx);
        return ret;
    }

	/**
	 * Builds a NetConfPara holding only the key and the new IP, which is enough for a devIP-only
	 * modify record.
	 */
	private static NetConfPara buildNetconfPara(int devID, String ip)
	{
		NetConfPara netConfPara = new NetConfPara();
		netConfPara.setDevID(devID);
		netConfPara.setDevIP(ip);
		return netConfPara;
	}

	/**
	 * 更新DevCache的相关信息
	 * 
	 * @param devID 网元标识
	 * @param ip IP地址
	 * @return 返回更新的状态
	 * 
	 */
    public static int updateDevCache(int devID, String ip)
    {
        // the ne still not exists in cache, the create story may failed
        DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(devID);
        // Returns before any change when the device is not in the cache.
        if( null == devInfo)
        {
            logger.error("Cannot find the ne from cache devID=" + devID);
            // 网元不存在的错误码
            return 1107498880;
        }
        
        // Modify IP related information
        String oldIp = devInfo.getDevIP();
        // The cached object is changed in place before the IS update, so it holds the new IP even
        // when that update returns non-zero.
        devInfo.setDevIP(ip);
        // Arguments are still registered under the old IP, so they must be looked up with oldIp.
        CommunicateArg oldArg = CommunicationArgumentMgr.getCommunicateArg(oldIp);
        // Copies every constructor field of the old arguments. The IP and charset are set
        // separately below, because this constructor call passes the old IP and takes no charset.
        CommunicateArg newArg = new CommunicateArg(oldArg.getIp(), oldArg.getKey(),
                                                oldArg.getPasswordPhrase(), oldArg.getUserName(),
                                                oldArg.getPassword(), oldArg.getPort(),
                                                oldArg.getType(), oldArg.getResponseTimeout(),
                                                oldArg.getLoginTimeout());
        newArg.setIp(ip);
        newArg.setCharset(oldArg.getCharset());
        //modify the commPara in IS, after updating, the orginal netconf connection is lost
        TEV8CommunicateArg v8commOld = TEV8CommunicateArgMgr.getInstance().getCommParaByLogicID(devInfo.getDevID());
        // The new TEV8CommunicateArg keeps the old device, gateway and port IDs but carries the
        // new NETCONF arguments.
        TEV8CommunicateArg v8commNew = new TEV8CommunicateArg();
        v8commNew.setDevID(v8commOld.getDevID());
        v8commNew.setgNeDevID(v8commOld.getgNeDevID());
        v8commNew.setPortID(v8commOld.getPortID());
        v8commNew.setVmfcommArg(newArg);
        // Pushes the new parameters to the IS; a result of 0 is required before the local
        // registries are changed.
        int ret = BaseOper.updateCommuParamOnIS(devInfo, v8commNew);
        if (ret == 0)
		{
    		try
    		{
    			// Runs only after the IS accepted the change. The new v8 entry is added, then the
    			// argument keyed by oldIp is removed and newArg is added.
    			TEV8CommunicateArgMgr.getInstance().addCommPara(v8commNew);
    			CommunicationArgumentMgr.delCommunicateArg(oldIp);
    			CommunicationArgumentMgr.addCommunicateArg(newArg);
    			// Publishes a devIP change carrying both the new and the old value.
    			Context ctx = new Context(true);
    			PropertyChangeItem propertyChangeItem = new PropertyChangeItem("devIP", ip, oldIp);
    			ctx.addChangeRecord(DevSysInfo.class).addModify(devInfo, propertyChangeItem);
    			MOChangePublisher.getInstance().notifyChanges(ctx);
    		}
    		catch (NetconfException e)
    		{
    			// A NetconfException is only logged, so ret stays 0 and the update is still
    			// reported as successful.
    			logger.error("update commuArgs failed!Ip is:",e);
    		}

		}
       return ret;       
    }

    /**
     * 构造实体对象 
     * 
     * @param devID 设备标识 
     * @param ip IP地址
     * @return 返回新建的实体对象 
     */
	private static DevSysInfo buildDevSysInfoMO(int devID, String ip)
	{
		// Only the key and the IP are set, matching the devIP-only modify record.
		DevSysInfo mo = new DevSysInfo();
        mo.setDevID(devID);
        mo.setDevIP(ip);
		return mo;
	}
    
	/**
	 * 构造实体对象 
	 * 
	 * @param devID  设备标识
	 * @param ip IP地址
	 * @return 返回新建的实体对象 
	 */
	private static TEEthGne buildEthGneMO(int devID, String ip) {
		// Only the key and the IP are set, matching the devIP-only modify record.
		TEEthGne mo = new TEEthGne();
		mo.setDevID(devID);
		mo.setDevIP(ip);
		return mo;
	}
	
	/**
     * get dcnDomain state 
     */
    public void getDcnDomainState(Set<TEEthGne> TEEthGnees){
    	// Queries each gateway's DCN domain in turn. Empty results are skipped, so the shared
    	// static map keeps any earlier value for that device.
    	if(null != TEEthGnees){
    		for(TEEthGne ethGne : TEEthGnees){
    			int devID = ethGne.getDevID();
    			String domain = queryDcnDomainFromNE(devID);
    			if(!("".equals(domain))){
    				dcnDomainMap.put(devID,domain);
    			}
    			logger.info("[getDcnDomainState]dcnDomainMap add devID:{}, domain:{}",devID,domain);
    		}
    	}
    }

    /**
     * construct document object  and query DCN domain from NE
     */
	public String queryDcnDomainFromNE(int devID) {
		// The NE's IP comes from the device cache, so the device must be cached.
		DevSysInfo info = TEDeviceCache.getInstance().getDevice(devID);
        String devIP = info.getDevIP();
        logger.info("[queryDcnDomainFromNE]devIP = {}", devIP);
        Document dcnSendDoc = constructDcnDomainDoc();
        try{
        	TENECommandSenderImpl neCmdSender = new TENECommandSenderImpl();
        	// Sends a NETCONF get filtered by the dcn/dcnSite/domain tree; any exception,
        	// including one from parsing, is logged and turns into an empty string.
        	List<Document> replyList = neCmdSender.sendGetCommand(devIP, dcnSendDoc);
        	return parseDcnDocument(replyList);
        }catch(Exception e){
        	logger.error("[queryDcnDomainFromNE]exceptiom = {}",e);
        }
		return "";
	}

    /**
     * construct document about dcn
     * @return
     */
	public Document constructDcnDomainDoc(){
		// Builds the filter tree <dcn><dcnSite><domain/></dcnSite></dcn>, where the empty domain
		// leaf selects the value to be returned.
		Document dcnDoc = DocumentHelper.createDocument();
        Element dcn = DocumentHelper.createElement("dcn");
        dcnDoc.setRootElement(dcn);
        Element dcnSite = dcn.addElement("dcnSite");
        Element domain = dcnSite.addElement("domain");
        domain.setText("");
        return dcnDoc;
	}
    
	/**
	 * parse document get from NE
	 * @param replyList
	 * @return
	 */
	public String parseDcnDocument(List<Document> replyList){
		if (!CollectionUtils.isEmpty(replyList))
        {
            List<Element> elements = new ArrayList<Element>();
            // Only the first reply is read, and the absolute path requires dcn to be its root
            // element.
            List<Node> nodes = replyList.get(0).selectNodes("/dcn/dcnSite");
            for(Node node : nodes){
                elements.add((Element) node);
            }
            if (!CollectionUtils.isEmpty(elements))
            {
                for(Element item : elements){
					// Returns the domain text of the first dcnSite; later sites are never read.
					return item.elementText("domain");
                }
            }
        }
		// Reached when there are no replies or no dcnSite, giving the same empty string that
		// callers treat as no domain.
		logger.info("[parseDcnDocument]fail to get dcn domain");
		return "";
	}
	
    
    
}
