/*
 * Creates a network element for the USP_TO_VRP upgrade case from an AsnCreateNEReq and fills the
 * matching AsnCreateNERsp. The request is turned into device parameters. A synchronous pre-create
 * check event can stop the flow early. Login credentials and extended attributes become a
 * CommunicateArg, and the device is added locally through TEAddTransDeviceTask, which is rolled
 * back if the local add fails. On success the client is notified and after-create events are
 * published, sync then async. The response's result object is attached first and updated at each
 * exit, so every return path reports a code.
 */
package com.huawei.trans.devicemgr.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.security.EncryptUtils;
import com.huawei.core.util.string.StringClearUtil;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.base.data.configuration.AsnCreateEquipmentNtfToC;
import com.huawei.trans.asn.common.AsnNVSList;
import com.huawei.trans.asn.common.AsnNameAndValueString;
import com.huawei.trans.asn.ne.AsnCreateNEReq;
import com.huawei.trans.asn.ne.AsnCreateNERsp;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.devicecache.model.TETransDevicePara;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.trans.devicemgr.common.TEDeviceConstants;
import com.huawei.trans.devicemgr.common.TENECommonUtil;
import com.huawei.trans.devicemgr.common.TEV8CommunicateArg;
import com.huawei.trans.devicemgr.devmgr.TEAddTransDeviceTask;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.devicemgr.util.TEDeviceResourceMgr;
import com.huawei.trans.util.adapter.FunctionAdapterInterface;
import com.huawei.trans.util.adapter.TEFunctionAdapterMgr;
import com.huawei.trans.util.fservice.security.service.ISmService;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.devinfo.DeviceLoginArg;
import com.huawei.vmf.qat.devicemgr.devinfo.LoginMode;
import com.huawei.vmf.qat.devicemgr.util.DeviceMgrUtil;
import com.huawei.vmf.qat.security.util.FrameCipherUtil;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * USP转VRP设备新增
 * 
 */
public class TECreateNEForUVUpgradeHandler extends TEAbstractTaskHandler<FStruct, FStruct> {
    /**
     * Resource key whose localized text becomes the device comment when the request memo is empty.
     */
    private static final String COMMENT = "Device.strComment";

    /**
     * Fallbacks for buildDevCommuArg; each is replaced per request by the loginTimeOut,
     * sessionTimeout or sshPort entry of nExAttribList when that entry exists.
     */
    private static final Integer DEFAULT_LOGINTIMEOUT = 60;

    private static final Integer DEFAULT_SESSIONTIMEOUT = 60;

    private static final Integer DEFAULT_SSHPORT = 22;

    /**
     * Written as the cConfigState dynamic attribute of every NE this handler creates.
     */
    private static final int UN_CONFIG_STATE = 0;

    /**
     * Written as the cSyncState dynamic attribute of every NE this handler creates.
     */
    private static final int SYNC_STATE_YES = 0;

    /**
     * Holds the request cast in executeTask; it lives on the instance, not per call.
     */
    private AsnCreateNEReq createReq;

    private static final Logger logger = LoggerFactory.getLogger(TECreateNEForUVUpgradeHandler.class);

    /**
     * 构造方法
     * 
     * @param cmdcode 命令code
     */
    public TECreateNEForUVUpgradeHandler(int cmdcode) {
        // The command code is handed to the base task handler unchanged.
        super(cmdcode);
    }

    /**
     * 创建USP转VRP设备
     * 
     * @param req 命令字参数
     * @param rsp 命令字返回参数
     * @return Result 结果信息
     */
    @Override
    protected Result<?> executeTask(FStruct req, FStruct rsp, final Task task) {
        // The framework passes generic FStruct objects; a request or response of another ASN type
        // fails here with ClassCastException.
        createReq = (AsnCreateNEReq) req;
        final AsnCreateNERsp createRsp = (AsnCreateNERsp) rsp;
        return createNEForUVUpgrade(createReq, createRsp, task);
    }

    private Result<?> createNEForUVUpgrade(AsnCreateNEReq req, AsnCreateNERsp rsp, Task task) {
        // Attaching the return object and zeroing neID first means every early return below still
        // leaves a complete response, with neID 0 unless the NE is later found.
        AsnSingleReturn asnReturn = new AsnSingleReturn();
        rsp.result = asnReturn;
        rsp.neID = BigInteger.ZERO;
        // Device parameters are built before the pre-check, so request fields such as
        // gateWaySetting, name and userID must be non-null even when the check later fails.
        TETransDevicePara devPara = buildTransDevicePara(req, true);
        // Stores the requesting user in the thread-bound TaskContext so later calls on this thread
        // can read it.
        TaskContext.setUserID(req.userID.intValue());
        // 新增设备前预处理事件的发送
        Result<?> preCheckResult = uvPreCreateEvents(req);
        // A failed pre-check returns before anything is created, so no rollback is needed on this
        // path.
        if (preCheckResult.isFailed()) {
            asnReturn.retCode = BigInteger.valueOf(preCheckResult.getErrcode());
            asnReturn.isSuccess = 0 == preCheckResult.getErrcode();
            return preCheckResult;
        }

        // Uses the registered adapter when it is a TEAddTransDeviceTask; otherwise, including when
        // nothing is registered, a fresh instance is used.
        FunctionAdapterInterface funI =
            TEFunctionAdapterMgr.getInstance().findFunctionInterface(TEAddTransDeviceTask.class.getName());
        TEAddTransDeviceTask addDeviceImp = null;
        if (funI instanceof TEAddTransDeviceTask) {
            addDeviceImp = (TEAddTransDeviceTask) funI;
        } else {
            addDeviceImp = new TEAddTransDeviceTask();
        }

        Result<?> result = new Result<Object>();
        CommunicateArg communicateArg = null;
        try {
            communicateArg = buildDevCommuArg(req);
        } catch (QatOperException e) {
            // Credential or login-argument errors surface as QatOperException; the device has not
            // been added yet, so only the error code is reported.
            asnReturn.retCode = BigInteger.valueOf(e.getErrorCode());
            asnReturn.isSuccess = 0 == e.getErrorCode();
            result.setErrcode(e.getErrorCode());
            return result;
        }

        int neID = req.neID.intValue();
        // Keeps the original request on the parameters, so after-create listeners that read
        // devPara from the event also see it.
        devPara.setCreateAsn(req);

        // The add task must hold the id and parameters before the local add, because the later
        // notify and event steps read them back through getDevInfo.
        addDeviceImp.setDevInfo(neID, devPara);

        // 本地添加设备
        TEV8CommunicateArg v8commarg = new TEV8CommunicateArg();
        v8commarg.setMaintanceStatus(devPara.getStatus());
        v8commarg.setDevID(neID);
        v8commarg.setgNeDevID(devPara.getBelongedGNE());
        v8commarg.setPortID(devPara.getPort());
        v8commarg.setVmfcommArg(communicateArg);
        // Performs the local add with the assembled maintenance status, ids, port and VMF
        // communication arguments.
        result = addDeviceImp.addTransDeviceLocalForUVUpgrade(v8commarg);
        if (result.isFailed()) {
            asnReturn.retCode = BigInteger.valueOf(result.getErrcode());
            asnReturn.isSuccess = 0 == result.getErrcode();
            // 回滚设备创建
            addDeviceImp.rollBackCreateForUVUpgrade(neID);
            return result;
        }
        if (result.isSucess()) {
            // The client is notified before the after-create events run, and a send failure there
            // is only logged, so it never changes the result.
            notifyUVUpgradeDevAddToClient(addDeviceImp.getDevInfo());// 将设备新增事件发送到客户端
            uvAfterCreateNEHandlers(req, rsp, devPara, addDeviceImp, result);
        }
        // Reached on success; the response mirrors the local-add result's code and success flag.
        asnReturn.retCode = BigInteger.valueOf(result.getErrcode());
        asnReturn.isSuccess = result.isSucess();
        return result;
    }

    /**
     * Builds a create-equipment notification from the stored device info and pushes it to the
     * client with empty credentials and zero placement values.
     */
    private void notifyUVUpgradeDevAddToClient(DevSysInfo dev) {

        AsnCreateEquipmentNtfToC req = new AsnCreateEquipmentNtfToC();
        req.id = BigInteger.valueOf(dev.getDevID().intValue());
        req.type = BigInteger.valueOf(dev.getDevTypeID().intValue());

        AsnCreateNEReq createNEReq = new AsnCreateNEReq();
        AsnNVSList nExAttribList = new AsnNVSList();
        // flag
        if (null != dev.getDevID()) {
            // Marks the notification as an upgrade case: for device id 1001 the entry is name
            // "isUVUpdate" with value "1001".
            AsnNameAndValueString isUVUPGrade = new AsnNameAndValueString();
            isUVUPGrade.name = "isUVUpdate".getBytes();
            isUVUPGrade.value = dev.getDevID().toString().getBytes();
            nExAttribList.add(isUVUPGrade);
        }
        createNEReq.nExAttribList = nExAttribList;
        req.infoNE = createNEReq;
        req.userID = BigInteger.ZERO;

        createNEReq.neID = BigInteger.valueOf(dev.getDevID().intValue());
        createNEReq.name = StringUtil.globalByte(dev.getDevName());
        createNEReq.phyID = BigInteger.valueOf(dev.getDevPhyID().intValue());
        createNEReq.type = BigInteger.valueOf(dev.getDevTypeID().intValue());

        createNEReq.userID = BigInteger.ZERO;
        // One empty array is shared by every blank text field, so memo, user and password carry no
        // data to the client.
        byte[] emptyBytes = "".getBytes();
        createNEReq.memo = emptyBytes;
        createNEReq.neUser = emptyBytes;
        createNEReq.password = emptyBytes;
        createNEReq.status = 0;

        createNEReq.isPreConfig = false;
        createNEReq.neVersion = BigInteger.ZERO;
        createNEReq.tNodeType = emptyBytes;
        createNEReq.parentSubmapID = emptyBytes;
        createNEReq.parentViewID = emptyBytes;
        createNEReq.posX = BigInteger.ZERO;
        createNEReq.posY = BigInteger.ZERO;
        createNEReq.odwdmNEID = BigInteger.ZERO;
        try {
            // The message code is passed as given; a VMFException is caught and logged so creation
            // still counts as successful.
            new MdpSessionImpl().sendMessageToClient(2109470, req);
        } catch (VMFException e) {
            String errInfo = "Send dev add event to client,but it is failed.";
            logger.error("[TECreateNEForUVUpgradeHandler]" + errInfo, e);
        }

    }

    private void uvAfterCreateNEHandlers(AsnCreateNEReq req, AsnCreateNERsp rsp, TETransDevicePara devPara,
        TEAddTransDeviceTask addDeviceImp, Result<?> result) {
        // Looks up the NE object just created; the TaskContext is set even when the lookup returns
        // null.
        TETransNE ne = TEServiceFactory.getTENEListIF().getNE(addDeviceImp.getDevInfo().getDevID());
        TaskContext.setNEObject(ne);
        // When the NE is not found, no events are sent and rsp.neID stays 0 although the result is
        // still success.
        if (ne != null) {
            // 设置网元的动态数据
            ne.setDynamicAttr(getNeDynamicAttr(req));
            // 创建AFTER_CREATE_NE_TOPIC事件，通知模块数据配置
            MapEvent afterCreateEvent = new MapEvent(
                "com.huawei.trans.devicemgr.handler.TECreateNEHandler.AFTER_CREATE_NE_TOPIC",
                addDeviceImp.getDevInfo().getDevID().intValue());
            // Payload keys are class names, so listeners read devPara, the add result and the add
            // task by those names.
            afterCreateEvent.setObject(TETransDevicePara.class.getName(), devPara);
            afterCreateEvent.setObject(Result.class.getName(), result);
            afterCreateEvent.setObject(TEAddTransDeviceTask.class.getName(), addDeviceImp);
            afterCreateEvent.setObject("userid", req.userID.intValue());
            // The flag lets after-create listeners tell this upgrade path apart from ordinary NE
            // creation, which shares the same topic.
            afterCreateEvent.setObject(
                "com.huawei.trans.devicemgr.handler.TECreateNEForUVUpgradeHandler.UV_UPGRADE_FLAG",
                TEDeviceConstants.UVUPGRADE_FLAG_ENUM.USP_TO_VRP);
            // The same event object is delivered synchronously first, then asynchronously, so
            // async listeners see it after all sync listeners have finished.
            Activator.getNemgrEventManager().sendSyncEvent(afterCreateEvent);
            Activator.getNemgrEventManager().sendAsyncEvent(afterCreateEvent);
            rsp.neID = BigInteger.valueOf(addDeviceImp.getDevInfo().getDevID().intValue());
        }
    }

    /**
     * 新增设备前，发送预处理事件
     * 
     * @param req 创建设备的入参
     * @return 预处理结果
     */
    private Result<?> uvPreCreateEvents(AsnCreateNEReq req) {
        // Listeners of this topic get the raw request and can veto creation; their combined check
        // result decides whether createNEForUVUpgrade goes on.
        MapEvent preCreateEvent =
            new MapEvent("com.huawei.trans.devicemgr.handler.TECreateNEForUVUpgradeHandler.UV_PRE_CREATE_NE_TOPIC");
        preCreateEvent.setObject("com.huawei.trans.asn.ne.AsnCreateNEReq", req);
        return Activator.getNemgrEventManager().checkSyncEvent(preCreateEvent);
    }

    /**
     * 获取网元动态属性
     * 
     * @param req 创建设备的入参
     * @return 动态属性
     */
    private Map<String, String> getNeDynamicAttr(AsnCreateNEReq req) {
        Map<String, String> attrMap = new HashMap<String, String>();
        // Stores the preconfig flag as "1" or "0" rather than true/false.
        attrMap.put("cPreConfig", String.valueOf(req.isPreConfig ? 1 : 0));
        Map<String, String> reqMap = parsenExAttribList(req.nExAttribList);
        // NEMDSFLAG is copied only when the request carries it, so an NE created without it has no
        // such attribute.
        if (reqMap.containsKey("NEMDSFLAG")) {
            attrMap.put("NEMDSFLAG", reqMap.get("NEMDSFLAG"));
        }

        // 新增设备时，配置状态为未配置，同步状态为已同步
        attrMap.put("cConfigState", String.valueOf(UN_CONFIG_STATE));
        attrMap.put("cSyncState", String.valueOf(SYNC_STATE_YES));

        return attrMap;
    }

    /**
     * 构造设备参数
     * 
     * @param req 创建设备的入参
     * @param isAutoAdd 是否自动添加
     * @return 设备参数
     */
    private TETransDevicePara buildTransDevicePara(AsnCreateNEReq req, boolean isAutoAdd) {
        TETransDevicePara transDevicePara = new TETransDevicePara();
        // The same user id is also set again near the end of this method.
        transDevicePara.setUserID(req.userID.intValue());
        // byte[] fields are decoded with the platform default charset, while the memo goes through
        // StringUtil.globalString.
        transDevicePara.devName = new String(req.name);
        addOperLogParam(TEDeviceResourceMgr.getInstance().getRes("DEV_NAME"), transDevicePara.devName);
        // The gateway address arrives as a long and is converted to a dotted string for devIP.
        transDevicePara.devIP = TENECommonUtil.ipToString(req.gateWaySetting.gneIpAddress);
        transDevicePara.devIPMask = "";

        String comment = StringUtil.globalString(req.memo);
        // An empty or missing memo falls back to the localized default comment.
        transDevicePara.comment = StringUtils.hasLength(comment) ? comment : VMFResourceManger.getResString(COMMENT);

        // Only physicalLocation and parentSubmapID are null-checked; the other request fields read
        // here must be present.
        if (null != req.physicalLocation) {
            transDevicePara.phyPath = new String(req.physicalLocation);
        }
        if (null != req.parentSubmapID) {
            transDevicePara.setSubMapId(new String(req.parentSubmapID));
        }

        transDevicePara.posX = req.posX;
        transDevicePara.posY = req.posY;
        transDevicePara.nodeAlias = "";
        transDevicePara.setConnMode(req.gateWaySetting.gateWayType);

        transDevicePara.setPhyId(req.phyID.intValue());

        transDevicePara.setPort(req.gateWaySetting.gneIpPort);
        transDevicePara.setGateWayType(req.gateWaySetting.gateWayType);
        transDevicePara.setNeType(req.type.intValue());
        // 网元设置
        transDevicePara.setStatus(req.status);
        transDevicePara.setPreConfig(req.isPreConfig);
        // The belonging gateway NE is recorded only for gateway type 0; for other types it keeps
        // its default.
        if (req.gateWaySetting.gateWayType == 0) {
            transDevicePara.setBelongedGNE(req.gateWaySetting.belongedGNE);
        }
        transDevicePara.oneID = req.odwdmNEID.intValue();
        transDevicePara.setUserID(req.userID.intValue());
        // Can be null when the security service is missing or the lookup fails.
        transDevicePara.createUser = getUserNameByID(req.userID.intValue());
        return transDevicePara;
    }

    /**
     * build device comunicateArg
     * 
     * 
     * @param req device param
     * @throws QatOperException
     */
    private CommunicateArg buildDevCommuArg(AsnCreateNEReq req) throws QatOperException {
        // 分别为用户登录等待时间、会话超时时间、SSH端口,默认值为60秒、60秒、22
        int loginTimeOut = DEFAULT_LOGINTIMEOUT;
        int sessionTimeOut = DEFAULT_SESSIONTIMEOUT;
        int sshPort = DEFAULT_SSHPORT;
        // Keys are matched exactly, including the lowercase "o" in sessionTimeout; with only
        // sshPort="830" present, the result uses port 830 and both timeouts stay 60.
        Map<String, String> attrMap = parsenExAttribList(req.nExAttribList);

        if (null != attrMap.get("loginTimeOut")) {
            // Values must be decimal integer text; anything else throws NumberFormatException,
            // which is not caught as QatOperException.
            loginTimeOut = Integer.parseInt(attrMap.get("loginTimeOut"));
        }
        if (null != attrMap.get("sessionTimeout")) {
            sessionTimeOut = Integer.parseInt(attrMap.get("sessionTimeout"));
        }
        if (null != attrMap.get("sshPort")) {
            sshPort = Integer.parseInt(attrMap.get("sshPort"));
        }

        // The request password arrives encrypted; the static overload decrypts and re-encrypts it.
        String userName = new String(req.neUser);
        String password = new String(req.password);
        long gneIpAddress = req.gateWaySetting.gneIpAddress;
        return buildDevCommuArg(userName, password, gneIpAddress, loginTimeOut, sessionTimeOut, sshPort);
    }

    /**
     *
     * build Dev Commu Arg
     * 
     * @param userName userName
     * @param password password
     * @param gneIpAddress gneIpAddress
     * @param loginTimeOut loginTimeOut
     * @param sessionTimeOut sessionTimeOut
     * @param sshPort sshPort
     * @return CommunicateArg
     * @throws QatOperException QatOperException
     */
    public static CommunicateArg buildDevCommuArg(String userName, String password, long gneIpAddress,
        int loginTimeOut, int sessionTimeOut, int sshPort) throws QatOperException {
        // The password is decrypted with FrameCipherUtil, the incoming string is cleared, and the
        // plain bytes are re-encrypted with AES for the login argument. Password login mode is
        // used with an empty passphrase.
        logger.info("[BuildDevCommuArg]Req.neUser is:" + userName);
        byte[] tempPasswd = FrameCipherUtil.decrypt(password);
        // 清除USP网元密码敏感信息
        StringClearUtil.clearSensitiveString(password);
        String passwd = EncryptUtils.encryptAESByte2Str(tempPasswd);
        String passwdPhase = "";
        DeviceLoginArg deviceLoginArg =
            new DeviceLoginArg(TENECommonUtil.ipToString(gneIpAddress), LoginMode.LOGIN_PASSWORD, sshPort, userName,
                passwd, passwdPhase, loginTimeOut, sessionTimeOut);
        return DeviceMgrUtil.transformToCommunicateArg(deviceLoginArg);
    }

    /**
     * 解析扩展属性列表
     * 
     * @param attrList nameAndValues
     * @return map
     */
    private Map<String, String> parsenExAttribList(final AsnNVSList attrList) {
        // A null or empty list yields an empty map after logging, so callers fall back to their
        // defaults.
        Map<String, String> attrMap = new HashMap<String, String>();
        if (CollectionUtils.isEmpty(attrList)) {
            logger.error("exattribList is Empty!");
            return attrMap;
        }
        for (Iterator iter = attrList.iterator(); iter.hasNext();) {
            // Every element must be an AsnNameAndValueString; when a name repeats, the later entry
            // overwrites the earlier one.
            AsnNameAndValueString item = (AsnNameAndValueString) iter.next();
            attrMap.put(new String(item.name), new String(item.value));
        }
        return attrMap;
    }

    /**
     *
     * get user name by user id
     * 
     * @param userID userID
     * @return user name
     */
    private String getUserNameByID(int userID) {
        // Returns null when the security service is unavailable or the lookup throws; both cases
        // are only logged.
        String userName = null;
        ISmService smService = TEServiceFactory.getSMService();
        if (null == smService) {
            logger.error("TECreateNEForUVUpgradeHandler->fail to get ISmService");
        } else {
            try {
                userName = smService.getUserName(userID);
            } catch (NemgrException e) {
                logger.error("TECreateNEForUVUpgradeHandler->fail to get user name");
            }
        }
        return userName;
    }

}
