/*
 * Adds a transport network element to the local device management, driven by a DevSysInfo that
 * starts with placeholder values and a TETransDevicePara supplied through setDevInfo. Callers are
 * expected to call setDevInfo first, since both add paths fail with an error code while the device
 * parameters are still null. preAddTransDevice creates the device and its communication parameters
 * on IS. addTransDeviceLocal then registers the NETCONF arguments, prepares a CREATE transaction,
 * adds the NE MO, caches the device, commits, and registers the device for data sync. The devInfo,
 * ptnDevicePara and netconfQueryHelper fields are shared across these steps; the MO builders and
 * getNetConfPara read the helper, so they only work after an add path has created it.
 */
package com.huawei.trans.devicemgr.devmgr;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.transaction.TransactionMgr;
import com.huawei.core.util.transaction.TransactionOperateType;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.common.devicecache.AbstractTaskImpl;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.devicecache.TEDeviceConstants;
import com.huawei.trans.common.devicecache.model.TETransDevicePara;
import com.huawei.trans.devadp.notify.TEDevChangeListener;
import com.huawei.trans.devicemgr.common.BaseOper;
import com.huawei.trans.devicemgr.common.TEV8CommunicateArg;
import com.huawei.trans.devicemgr.common.TEV8CommunicateArgMgr;
import com.huawei.trans.devicemgr.context.TEDeviceContext;
import com.huawei.trans.devicemgr.devimpl.DistributCommHandle;
import com.huawei.trans.devicemgr.devimpl.TEQueryDevBasicInfoForNetconfBean;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.util.adapter.FunctionAdapterInterface;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcHandlerIniter;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.service.CommunicationArgumentMgr;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.io.File;
import java.util.Collection;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEAddTransDeviceTask extends AbstractTaskImpl implements FunctionAdapterInterface
{

    /**
     * Per-instance logger; every failure branch in the add paths logs through it before returning
     * its error code.
     */
    private final Logger logger = LoggerFactory.getLogger(TEAddTransDeviceTask.class);

    /**
     * Device record shared by every step; it starts with placeholders and is filled by setDevInfo
     * before it is cached, sent to IS and used to build MOs.
     */
    protected DevSysInfo devInfo;

    /**
     * Device parameters from setDevInfo; a null value makes both add paths return error 1090646019
     * at once.
     */
    protected TETransDevicePara ptnDevicePara;

    private Map<String, String> attrMap;

    private DistributCommHandle distribut;

    /**
     * Created in the add paths from the NETCONF IP and device ID; buildMoCommuNe and
     * getNetConfPara read the user name, password and timeouts from it.
     */
    protected TEQueryDevBasicInfoForNetconfBean netconfQueryHelper;

    /**
     * Resolves to the QAT root directory followed by conf, qat and vmtschema, joined with the
     * platform file separator.
     */
    public static final String SCHEMAPATH = GlobalConstants.QAT_ROOT_DIR + File.separator + "conf"
            + File.separator + "qat" + File.separator + "vmtschema";

    /**
     * Value of a belonged-gateway ID meaning the device has no owning gateway; buildMoCommuNe
     * compares against it.
     */
    public static final int NON_GNE = 0;

    private static final String COMMENT = "Device.strComment";

    public TEAddTransDeviceTask()
    {
        super();
        // 初始化
        this.initDevSysInfo();
    }

    /**
     * Fills every text field with the "un_know" placeholder so no field is empty before setDevInfo
     * overwrites the known ones. The version ID set to 0 here is the one setDevInfo later uses for
     * the device type lookup.
     */
    private void initDevSysInfo()
    {
        devInfo = new DevSysInfo();
        devInfo.setDevContact("un_know");
        devInfo.setDevDescr("un_know");
        devInfo.setDevIP("un_know");
        devInfo.setDevMac("un_know");
        devInfo.setDevLocation("un_know");
        devInfo.setDevName("un_know");
        devInfo.setDevPlatformVersion("un_know");
        devInfo.setDevSysOID("un_know");
        devInfo.setDevSysUpTime("un_know");
        devInfo.setDevVersionID(0);

        devInfo.setOperStatus(3);
        devInfo.setDevRole(0);
        devInfo.setCharset("UTF-8");
    }

    /**
     * @param neID ID
     * @param transDevicePara
     * @param communicateArg
     * @return Result
     */
    public Result<?> preAddTransDevice(int neID, TETransDevicePara transDevicePara,
            TEV8CommunicateArg communicateArg)
    {
        Result<?> result = new Result();
        // Creates the NE on IS from devInfo; any nonzero return code is passed straight back as
        // the error code.
        int createNe2IsRet = BaseOper.createNe2IsNew(devInfo, true);
        if (createNe2IsRet != 0)
        {
            result.setErrcode(createNe2IsRet);
            return result;
        }

        // If registering the communication parameters fails, the NE just created is marked deleted
        // and removed from IS by neID. neID should therefore be the same ID as in devInfo.
        createNe2IsRet = BaseOper.registerCommuParamOnIS(devInfo, communicateArg);
        if (createNe2IsRet != 0)
        {
            BaseOper.setIsDevDel(neID);
            BaseOper.deleteIsNe(neID);
            result.setErrcode(createNe2IsRet);
            return result;
        }
        // On success the result keeps its default error code, as it was never set.
        return result;

    }

    /**
     * @param communicateArg
     * @return Result
     */
    public Result<?> addTransDeviceLocal(TEV8CommunicateArg communicateArg)
    {
        Result<?> result = new Result();

        // 1、参数检查
        if (ptnDevicePara == null)
        {
            result.setErrcode(1090646019);
            return result;
        }

        // 2.检查dao是否为空
        Context ctx = new Context();
        // The DAO is only checked for null here; it is not used again in this method.
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        if (dao == null)
        {
            result.setErrcode(1107498871);
            return result;
        }

        // 3.将参数赋值给CommunicationArgumentMgr
        try
        {
            // The VMF communication argument must be registered before the helper and the schema
            // read below, which talk to the device through it.
            CommunicationArgumentMgr.addCommunicateArg(communicateArg.getVmfcommArg());
        }
        catch (NetconfException e)
        {
            logger.error("addCommunicateArg:Add ne comm params failed with NetconfException!");
            result.setErrcode(e.getErrorCode());
            return result;
        }

        // 4.设置参数到TEV8CommunicateArgMgr
        TEV8CommunicateArgMgr.getInstance().addCommPara(communicateArg);

        try
        {
            // If creating the helper fails, the arguments just added to TEV8CommunicateArgMgr are
            // removed again before returning.
            netconfQueryHelper = new TEQueryDevBasicInfoForNetconfBean(communicateArg.getVmfcommArg()
                    .getIp(), devInfo.getDevID());

        }
        catch (Exception e)
        {
            logger.error("addCommunicateArg:OSGI get Service failed!", e);
            TEV8CommunicateArgMgr.getInstance().removeCommArgs(devInfo.getDevID().intValue());
            result.setErrcode(1090646019);
            return result;
        }

        // 6.读取设备类型和物理ID
        int iRet;
        try
        {
            // A thrown QatOperException and a nonzero return code are both handled the same way:
            // the communication arguments are removed and the code is returned.
            iRet = readNeTypeAndPhyIDFromSchema();
        }
        catch (QatOperException e)
        {
            TEV8CommunicateArgMgr.getInstance().removeCommArgs(devInfo.getDevID().intValue());
            logger.error("readNeTypeAndPhyIDFromSchema:Get ne params failed with QatOperException!");
            result.setErrcode(e.getErrorCode());
            return result;
        }
        if (iRet != 0)
        {
            TEV8CommunicateArgMgr.getInstance().removeCommArgs(devInfo.getDevID().intValue());
            logger.error("readNeTypeAndPhyIDFromSchema:Get ne params failed!");
            result.setErrcode(iRet);
            return result;
        }

        // 8、准备工作
        TEDeviceContext context = new TEDeviceContext();
        // The CREATE context carries devInfo and the device parameters; the same context object is
        // later passed to fire and, on failure, to rollback.
        context.setOperateType(TransactionOperateType.CREATE);
        context.setDevInfo(devInfo);
        context.setptnDevicePara(ptnDevicePara);
        result = TransactionMgr.prepare(context);
        if (result.isFailed())
        {
            logger.error("TransactionMgr.prepare:Create ne failed!");
            return result;
        }

        // 9、增加NE MO
        INEListService neMoService = TEServiceFactory.getTENEListIF();
        // For a non-gateway device (gateway type 0) this is null, and addNE receives the null.
        TEEthGne ethGne = buildMoGneEthGne();
        TECommuNE commuNE = buildMoCommuNe();
        // buildMoCommuNe needs netconfQueryHelper, so this step has to come after the helper is
        // created above.
        result = neMoService.addNE(devInfo, ethGne, commuNE);
        if (result.isFailed())
        {
            logger.error("neMoService.addNE:Add ne failed!");
            return result;
        }

        // 维护状态
        TETransNE transne = neMoService.getNE(devInfo.getDevID());
        if (transne != null)
        {
            // The maintenance status is stored as a string dynamic attribute, for example an int 1
            // becomes "1".
            transne.setDynamicAttr("maintanceStatus",
                    String.valueOf(communicateArg.getMaintanceStatus()));
        }

        // 10、添加TEDeviceCache
        TEDeviceCache.getInstance().addDevice(devInfo);

        // 11、提交事务，失败则回退
        result = TransactionMgr.fire(context);
        if (result.isFailed())
        {
            // The transaction is rolled back first, then the NE MO added in step 9 is deleted, so
            // that neither survives a failed commit.
            TransactionMgr.rollback(context);
            neMoService.deleteNE(devInfo.getDevID());
            return result;
        }

        // 12.配置数据同步
        DataSyncSNNode node = new DataSyncSNNode(devInfo.getDevID());
        // The device is registered for data sync only after the commit has succeeded.
        SyncNodeInfoMgr.getInstance().addSyncNodeInfo(node);

        // 13.通知客户端设备已添加
        TEDevChangeListener lis = new TEDevChangeListener();
        // Clients are told about the new device last, once everything else has worked.
        lis.notifyDevAddToClient(devInfo);

        return result;
    }

    /**
     * @param communicateArg
     * @return Result
     */
    public Result<?> addTransDeviceLocalForUVUpgrade(TEV8CommunicateArg communicateArg)
    {
        Result<?> result = new Result();

        // 1、参数检查
        if (ptnDevicePara == null)
        {
            result.setErrcode(1090646019);
            return result;
        }

        // 3.将参数赋值给CommunicationArgumentMgr
        try
        {
            CommunicationArgumentMgr.addCommunicateArg(communicateArg.getVmfcommArg());
        }
        catch (NetconfException e)
        {
            logger.error("addCommunicateArg:Add ne comm params failed with NetconfException!");
            result.setErrcode(e.getErrorCode());
            return result;
        }

        // 4.设置参数到TEV8CommunicateArgMgr
        TEV8CommunicateArgMgr.getInstance().addCommPara(communicateArg);

        netconfQueryHelper = new TEQueryDevBasicInfoForNetconfBean(communicateArg.getVmfcommArg()
                .getIp(), devInfo.getDevID());

        // 6.读取设备类型和物理ID
        int iRet;
        try
        {
            iRet = readNeTypeAndPhyIDFromSchema();
        }
        catch (QatOperException e)
        {
            TEV8CommunicateArgMgr.getInstance().removeCommArgs(devInfo.getDevID().intValue());
            logger.error("readNeTypeAndPhyIDFromSchema:Get ne params failed with QatOperException!");
            result.setErrcode(e.getErrorCode());
            return result;
        }
        if (iRet != 0)
        {
            TEV8CommunicateArgMgr.getInstance().removeCommArgs(devInfo.getDevID().intValue());
            logger.error("readNeTypeAndPhyIDFromSchema:Get ne params failed!");
            result.setErrcode(iRet);
            return result;
        }

        // 8、准备工作
        TEDeviceContext context = new TEDeviceContext();
        context.setOperateType(TransactionOperateType.CREATE);
        context.setDevInfo(devInfo);
        context.setptnDevicePara(ptnDevicePara);
        result = TransactionMgr.prepare(context);
        if (result.isFailed())
        {
            logger.error("TransactionMgr.prepare:Create ne failed!");
            return result;
        }

        // 9、增加NE MO
        INEListService neMoService = TEServiceFactory.getTENEListIF();
        TEEthGne ethGne = buildMoGneEthGne();
        TECommuNE commuNE = buildMoCommuNe();
        result = neMoService.addNE(devInfo, ethGne, commuNE);
        if (result.isFailed())
        {
            logger.error("neMoService.addNE:Add ne failed!");
            return result;
        }

        // 维护状态
        TETransNE transne = neMoService.getNE(devInfo.getDevID());
        if (transne != null)
        {
            transne.setDynamicAttr("maintanceStatus",
                    String.valueOf(communicateArg.getMaintanceStatus()));
        }

        // 10、添加TEDeviceCache
        TEDeviceCache.getInstance().addDevice(devInfo);

        // 11、提交事务，失败则回退
        result = TransactionMgr.fire(context);
        if (result.isFailed())
        {
            TransactionMgr.rollback(context);
            neMoService.deleteNE(devInfo.getDevID());
            return result;
        }

        // 12.配置数据同步
        DataSyncSNNode node = new DataSyncSNNode(devInfo.getDevID());
        SyncNodeInfoMgr.getInstance().addSyncNodeInfo(node);

        return result;
    }

    /**
     * @param neID ID
     */
    public void rollBackCreate(int neID)
    {
        // Undoes the IS side of preAddTransDevice, meaning the deleted mark, the NE and its
        // communication parameters, and then drops the device from the local cache.
        BaseOper.setIsDevDel(neID);
        BaseOper.deleteIsNe(neID);
        BaseOper.deleteNeCommOnIS(neID);
        TEDeviceCache.getInstance().removeDevice(neID);
    }

    /**
     * @param neID neID
     */
    public void rollBackCreateForUVUpgrade(int neID)
    {
        TEDeviceCache.getInstance().removeDevice(neID);
    }

    /**
     * 设置新设备关键信息，包括ID，并加入设备缓存
     * 
     * @param devID 设备ID
     * @param transDevicePara
     */
    public void setDevInfo(Integer devID, TETransDevicePara transDevicePara)
    {
        this.ptnDevicePara = transDevicePara;

        // The device type ID is mapped to an NE type, and that type to a product name; the name is
        // only set when the lookup finds one.
        devInfo.setDevID(devID);
        devInfo.setDevTypeID(transDevicePara.getNeType());
        int netype = TEGetNEDomainVersion.getInstance().getNeType(transDevicePara.getNeType());
        String devProductName = TEGetNEDomainVersion.getInstance().getNETypeName(netype);
        if (devProductName != null)
        {
            devInfo.setDevProductName(devProductName);
        }
        devInfo.setDevName(transDevicePara.devName);
        devInfo.setDevIP(transDevicePara.devIP);
        devInfo.setDevIPMask(transDevicePara.devIPMask);
        devInfo.setOwner(transDevicePara.createUser);
        devInfo.setDevPhyID(transDevicePara.getPhyId());
        devInfo.setProcHandler(ProcHandlerIniter.getProcHandle());
        devInfo.setMemo(transDevicePara.comment);
        // The type lookup uses the version ID, which is still 0 from initDevSysInfo unless it was
        // changed before this call. The system OID keeps its placeholder when no type info is
        // found.
        DevTypeInfo typeInfo = TEDeviceCache.getInstance().getDevTypeInfo(
                devInfo.getDevTypeID(), devInfo.getDevVersionID());
        if (typeInfo != null)
        {
            devInfo.setDevSysOID(typeInfo.getDevSysOID());
        }
        devInfo.setDevProductVersion(TEEquipmentDescription.getInstance().getDefaultNEVer(
                transDevicePara.getNeType()));
        // The device is cached here already, before any IS or MO work is done.
        TEDeviceCache.getInstance().addDevice(devInfo);
    }

    /**
     * @return TECommuNE
     */
    private TECommuNE buildMoCommuNe()
    {
        TECommuNE commuNE = new TECommuNE();
        commuNE.setDevID(devInfo.getDevID());
        commuNE.setDevPhyID(devInfo.getDevPhyID());
        commuNE.setDevMainGneId(ptnDevicePara.getBelongedGNE());
        // A device that belongs to a gateway (ID not 0) gets gateway type 0; a device with no
        // owning gateway (NON_GNE) gets type 1, which marks it as a gateway itself.
        if (ptnDevicePara.getBelongedGNE() != NON_GNE)
        {
            commuNE.setDevGneType(0);
        }
        else
        {
            commuNE.setDevGneType(1);
        }
        // The connection mode is looked up from the device port through
        // TEDeviceConstants.ConnectMode.
        commuNE.setConnectionMode(TEDeviceConstants.ConnectMode.getConnectMode(ptnDevicePara.getPort())
                .getConnMode());
        commuNE.setDevNEUser(netconfQueryHelper.getCommunicateArg().getUserName());

        commuNE.setDevEncryptPassword(netconfQueryHelper.getCommunicateArg().getPassword());
        return commuNE;
    }

    /**
     * 非网关设备返回null
     * 
     * @return TEEthGne
     */
    private TEEthGne buildMoGneEthGne()
    {
        // Gateway type 0 yields no record; any other value builds an Ethernet gateway record with
        // type 1, the device IP and the configured port.
        switch (ptnDevicePara.getGateWayType())
        {
            case 0:
                return null;
            default:
                TEEthGne ethGne = new TEEthGne();
                ethGne.setDevID(devInfo.getDevID());
                ethGne.setDevPhyID(devInfo.getDevPhyID());
                ethGne.setDevGneType(1);
                ethGne.setDevIP(devInfo.getDevIP());

                ethGne.setDevPort(ptnDevicePara.getPort());
                return ethGne;
        }
    }

    /**
     * @return 0表示成功
     * @throws QatOperException 异常
     */
    protected int readNeTypeAndPhyIDFromSchema() throws QatOperException
    {
        return 0;
    }

    protected <T extends VmfMO> Collection<T> queryFromNE(int neId, FeatureName featureName, T queryMo,
            Collection<String> queryConditions, Class<T> clazz, boolean needSaveDB) throws VMFException
    {
        // Runs one query job for neId and polls it. The typed result comes back only when the
        // error code for queryMo is 0; otherwise the method returns null. needSaveDB is not read
        // here.
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neId);
        Collection<T> queryResult = null;
        IMOService moService = new DefaultMOService();
        queryContext.addQueryAttributes(featureName, queryMo, queryConditions);
        moService.addQueryJob(queryContext);
        moService.poll();
        ErrorInfo error = moService.getErrorInfo(queryMo);
        if (0 == error.getErrorCode())
        {
            queryResult = queryContext.getQueryResult(clazz);
        }
        return queryResult;
    }

    /**
     * @param ip IP
     * @return 2表示IPv6，1表示IPv4
     */
    public int getIPType(String ip)
    {
        if (ip.contains(":"))
        {
            return 2;
        }
        else
        {
            return 1;
        }
    }

    /**
     * @return DistributCommHandle
     */
    public DistributCommHandle getDistribut()
    {
        // The handler is created on first use and the same instance is returned on later calls.
        if (null == distribut)
        {
            distribut = new DistributCommHandle();
        }
        return distribut;
    }

    /**
     * @return NetConfPara
     */
    public NetConfPara getNetConfPara()
    {
        // Copies the device ID and IP from devInfo and the authentication details from
        // netconfQueryHelper, so an add path must have run before this is called.
        NetConfPara netconfPara = new NetConfPara();
        // 设置设备的id号
        netconfPara.setDevID(devInfo.getDevID());
        // 设置设备的ip地址
        netconfPara.setDevIP(devInfo.getDevIP());
        // 设置鉴权方式
        netconfPara.setAuthMode(this.netconfQueryHelper.getCommunicateArg().getType());
        // 设置用户名
        netconfPara.setUserName(this.netconfQueryHelper.getCommunicateArg().getUserName());
        // 设置密码
        netconfPara.setPassword(this.netconfQueryHelper.getCommunicateArg().getPassword());
        // 设置私钥密码
        netconfPara.setPrivateKey(this.netconfQueryHelper.getCommunicateArg().getPasswordPhrase());
        // 设置登录超时时长,单位秒 long -> int
        netconfPara.setLoginTimeout((int) this.netconfQueryHelper.getCommunicateArg()
                .getLoginTimeout() / 1000);
        // 设置远程设备应答超时时长,单位秒 long -> int
        netconfPara.setResponseTimeout((int) this.netconfQueryHelper.getCommunicateArg()
                .getResponseTimeout() / 1000);
        // 设置设备连接的端口号
        netconfPara.setPort(this.netconfQueryHelper.getCommunicateArg().getPort());

        return netconfPara;
    }

    /**
     * {@inheritDoc}
     */
    public String getInterfaceName()
    {
        // The interface name is this class's fully qualified name.
        return TEAddTransDeviceTask.class.getName();
    }

    /**
     * 获取 devInfo的值
     * 
     * @return devInfo的值
     */
    public DevSysInfo getDevInfo()
    {
        return devInfo;
    }

    public Map<String, String> getAttrMap()
    {
        return attrMap;
    }
}
