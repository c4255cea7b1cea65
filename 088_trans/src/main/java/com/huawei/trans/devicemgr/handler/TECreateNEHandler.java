/*
 * Handles one create-network-element request. It builds the device parameters, sends a synchronous
 * pre-create event that can veto the request, and refuses a physical ID that is already in use. It
 * then builds the login arguments, resolves a device ID and runs the add-device task's pre-add
 * step followed by its local-add step. Once the local add succeeds, it stores the memo, announces
 * the new element to the message bus and to the client, sets dynamic attributes and sends
 * after-create events. executeTask keeps the request in a field that writeOperLog reads
 * afterwards, so each handler instance carries state between those two calls.
 */
package com.huawei.trans.devicemgr.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.security.EncryptUtils;
import com.huawei.core.util.string.StringClearUtil;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnCreateNERpt;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.trans.asn.base.data.configuration.AsnCreateEquipmentNtfToC;
import com.huawei.trans.asn.common.AsnNVSList;
import com.huawei.trans.asn.common.AsnNameAndValueString;
import com.huawei.trans.asn.ne.AsnCreateNEReq;
import com.huawei.trans.asn.ne.AsnCreateNERsp;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.devicecache.model.TETransDevicePara;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.common.util.TEAllNeUtil;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.trans.devicemgr.common.BaseOper;
import com.huawei.trans.devicemgr.common.TENECommonUtil;
import com.huawei.trans.devicemgr.common.TEV8CommunicateArg;
import com.huawei.trans.devicemgr.devmgr.TEAddTransDeviceTask;
import com.huawei.trans.devicemgr.devmgr.TEEMSideNEStatusSender;
import com.huawei.trans.devicemgr.devmgr.TENeCommuPara;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.devicemgr.translator.asn.QAsnNEInfoTranslator;
import com.huawei.trans.devicemgr.util.TEDeviceResourceMgr;
import com.huawei.trans.util.adapter.FunctionAdapterInterface;
import com.huawei.trans.util.adapter.TEFunctionAdapterMgr;
import com.huawei.trans.util.fservice.security.service.ISmService;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevGlobalPara;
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

/**
 * Both type arguments are FStruct. executeTask narrows them to the create-NE request and response
 * ASN types, so a struct of any other type passed in fails with a ClassCastException at the cast.
 */
public class TECreateNEHandler extends TEAbstractTaskHandler<FStruct, FStruct> {

    private static final String COMMENT = "Device.strComment";

    /**
     * Login timeout used when the request's extended attributes have no loginTimeOut entry; the
     * session timeout and SSH port constants below play the same role for their keys.
     */
    private static final Integer DEFAULT_LOGINTIMEOUT = 60;

    private static final Integer DEFAULT_SESSIONTIMEOUT = 60;

    private static final Integer DEFAULT_SSHPORT = 22;
    
    /**
     * Written as "0" into the cConfigState dynamic attribute of every element this handler
     * creates.
     */
    private static final int UN_CONFIG_STATE = 0;
    
    /**
     * Written as "0" into the cSyncState dynamic attribute alongside the configuration state.
     */
    private static final int SYNC_STATE_YES = 0;

    /**
     * 业务开放订阅该事件topic.
     */
    public static final String PRE_CREATE_NE_TOPIC = "com.huawei.trans.devicemgr.handler.TECreateNEHandler.PRE_CREATE_NE_TOPIC";

    /**
     * 业务开放订阅该事件topic.
     */
    public static final String AFTER_CREATE_NE_TOPIC = "com.huawei.trans.devicemgr.handler.TECreateNEHandler.AFTER_CREATE_NE_TOPIC";

    private static final Logger logger = LoggerFactory.getLogger(TECreateNEHandler.class);

    /**
     * Request of the most recent executeTask call on this instance. It is null until the first
     * call, and while it is null writeOperLog writes nothing.
     */
    private AsnCreateNEReq createreq;

    public TECreateNEHandler(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(FStruct req, FStruct rsp, Task task) {
        // The request is kept in the field before any work starts, so writeOperLog can read it
        // even when createNE exits early.
        createreq = (AsnCreateNEReq) req;
        AsnCreateNERsp creatersp = (AsnCreateNERsp) rsp;

        Result<?> result = createNE(createreq, creatersp, task);

        return result;
    }

    @Override
    protected void writeOperLog(Result<?> result, Task task) {
        // A log entry is written only once a request has been seen; an unset createreq means the
        // operation is not logged at all.
        if (createreq != null) {
            // If the client IP is known, the log uses it together with operLogDes, which collects
            // the parameters added through addOperLogParam, such as the device name. Otherwise the
            // log falls back to the message header.
            if (createreq.clientIPAddr != null) {
                super.makeLog(result, Long.valueOf(createreq.clientIPAddr.longValue()),
                        WriteLog.getString("generalmodule"), operLogDes.toString());
            } else {
                super.makeLog(result, task.getMsg().mheader, WriteLog.getString("generalmodule"));
            }
        }
    }



    @SuppressWarnings("rawtypes")
    protected Result<?> createNE(final AsnCreateNEReq req, AsnCreateNERsp rsp, final Task task) {
    	logger.error("[TECreateNEHandler]createNE begin!");
        AsnSingleReturn asnRet = new AsnSingleReturn();
        // Filling the response first means every early return already carries a result object and
        // an element ID of zero.
        rsp.result = asnRet;
        rsp.neID = BigInteger.ZERO;

        // 添加设备入库处理类
        TETransDevicePara devPara = buildTransDevicePara(req, true);

        // 设置用户ID
        TaskContext.setUserID(req.userID.intValue());

        // 发送前置事件
        MapEvent preCreateEvent = new MapEvent(PRE_CREATE_NE_TOPIC);
        preCreateEvent.setObject(AsnCreateNEReq.class.getName(), req);
        preCreateEvent.setObject(TETransDevicePara.class.getName(), devPara);
        // Subscribers to PRE_CREATE_NE_TOPIC receive both the raw request and the built
        // parameters. A failed check stops creation before any ID is allocated, and its Result is
        // returned unchanged.
        Result<?> iret = Activator.getNemgrEventManager().checkSyncEvent(preCreateEvent);
        if(iret.isFailed()){
            asnRet.retCode = BigInteger.valueOf(iret.getErrcode());
            // Throughout this method, isSuccess is set by testing whether the error code equals
            // zero.
            asnRet.isSuccess = 0 == iret.getErrcode();
            logger.error("[TECreateNEHandler]createNE checkSyncEvent asnRet.retCode="+asnRet.retCode);
            return iret;
        }
        //同一个物理ID不支持添加相同的网元实体。
        if(TEAllNeUtil.isExistPhyIDFromIs(req.phyID.intValue())){
        	// The duplicate case puts the same error code both in the ASN return and in a new
        	// Result, so the caller and the response agree.
        	asnRet.retCode = BigInteger.valueOf(0x41012102L);
            asnRet.isSuccess = false;
            logger.error("[TECreateNEHandler]createNE chekPhyIDRepeated asnRet.retCode="+asnRet.retCode);
            Result phyIDRet = new Result();
            phyIDRet.setErrcode(0x41012102);
            return phyIDRet;
        }
        // 设备增加
        FunctionAdapterInterface funI = TEFunctionAdapterMgr.getInstance().findFunctionInterface(
                TEAddTransDeviceTask.class.getName());
        TEAddTransDeviceTask addDeviceImp = null;
        // A registered adapter (which may be a subclass) takes precedence; if none is registered,
        // the default TEAddTransDeviceTask is used.
        if (funI instanceof TEAddTransDeviceTask) {
            addDeviceImp = (TEAddTransDeviceTask) funI;
        } else {
            addDeviceImp = new TEAddTransDeviceTask();
        }
        
        Result result =  new Result();
        
      //设置登陆参数
        devPara.setCreateAsn(req);
        CommunicateArg communicateArg = null;
		// Building the login arguments decrypts the password. A QatOperException thrown there ends
		// the request with its error code, and no device ID has been allocated at that point.
		try {
			communicateArg = buildDevCommuArg(req);
		} catch (QatOperException e) {
			  asnRet.retCode = BigInteger.valueOf(e.getErrorCode());
		      asnRet.isSuccess = 0 == e.getErrorCode();
		      result.setErrcode(e.getErrorCode());
		      return result;
		}
        int neID = 0;
        // 如果NMS指定了网元ID，则采用NMS指定的。
        if (req.neID != null && (req.phyID.intValue() != req.neID.intValue()) && (req.neID.intValue() != 0)) {
            neID = req.neID.intValue();
            // 获取设备ID
            Result<Integer> neIDRes = BaseOper.getDevID(devPara.devIP, devPara.getPhyId(), neID);
            if (neIDRes.isFailed()) {
                asnRet.retCode = BigInteger.valueOf(neIDRes.getErrcode());
                asnRet.isSuccess = 0 == neIDRes.getErrcode();
                return neIDRes;
            }
            neID = neIDRes.getResultObj();
        } else {
            // 获取设备ID
            Result<Integer> neIDRes = BaseOper.getDevID(devPara.devIP, devPara.getPhyId());
            if (neIDRes.isFailed()) {
                asnRet.retCode = BigInteger.valueOf(neIDRes.getErrcode());
                asnRet.isSuccess = 0 == neIDRes.getErrcode();
                return neIDRes;
            }
            neID = neIDRes.getResultObj();
        }

        // The task must know its ID and parameters before preAddTransDevice and
        // addTransDeviceLocal run, and the later steps read them back through getDevInfo.
        addDeviceImp.setDevInfo(neID, devPara);

        // Bundles the maintenance status, the device ID, the gateway element, the port and the
        // login arguments for the pre-add and local-add steps.
        TEV8CommunicateArg v8commarg = new TEV8CommunicateArg();
        v8commarg.setMaintanceStatus(devPara.getStatus());
        v8commarg.setDevID(neID);
        v8commarg.setgNeDevID(devPara.getBelongedGNE());
        v8commarg.setPortID(devPara.getPort());
        v8commarg.setVmfcommArg(communicateArg);

        // 添加设备入库
        result = addDeviceImp.preAddTransDevice(neID, devPara, v8commarg);

        // When pre-add fails, the only cleanup is evicting neID from TEDeviceCache. A local-add
        // failure further down calls rollBackCreate instead.
        if (result.isFailed()) {
            asnRet.retCode = BigInteger.valueOf(result.getErrcode());
            asnRet.isSuccess = 0 == result.getErrcode();
            TEDeviceCache.getInstance().removeDevice(neID);
            return result;
        }

        // 预处理成功后，本地添加设备
        result = addDeviceImp.addTransDeviceLocal(v8commarg);
        if (result.isFailed()) {
            asnRet.retCode = BigInteger.valueOf(result.getErrcode());
            asnRet.isSuccess = 0 == result.getErrcode();

            // Undoes the partial creation for this ID before the error is returned.
            addDeviceImp.rollBackCreate(neID);
            return result;
        }

        // All post-creation work, including storing the memo and sending notifications, happens
        // only when the local add reports success.
        if (result.isSucess()) {
            // 入库后更新REMARK字段
            updateRemark(addDeviceImp);
            // 上报网元创建事件
            notifyDeviceCreated(addDeviceImp.getDevInfo());

            // 通知客户端网元已添加
            notifyDevAddToClient(addDeviceImp.getDevInfo());
            // 获取网元对象
            TETransNE ne = TEServiceFactory.getTENEListIF().getNE(addDeviceImp.getDevInfo().getDevID());
            // 设置在线程中
            TaskContext.setNEObject(ne);
            // If the NE list has no object for the new ID, the dynamic attributes, after-create
            // events, status report and communication-parameter load are all skipped, and rsp.neID
            // stays zero even though the result is a success.
            if (ne != null) {
                ne.setDynamicAttr(getNeDynamicAttr(req));

                // 发送后置事件
                MapEvent afterCreateEvent = new MapEvent(AFTER_CREATE_NE_TOPIC, addDeviceImp.getDevInfo().getDevID());
                // Subscribers retrieve the payload by the class-name keys and by the literal key
                // "userid"; the event is also tagged with the new device ID.
                afterCreateEvent.setObject(TETransDevicePara.class.getName(), devPara);
                afterCreateEvent.setObject(Result.class.getName(), result);
                afterCreateEvent.setObject(TEAddTransDeviceTask.class.getName(), addDeviceImp);
                afterCreateEvent.setObject("userid", req.userID.intValue());
                // The same event object goes first to synchronous subscribers and then to
                // asynchronous ones.
                Activator.getNemgrEventManager().sendSyncEvent(afterCreateEvent);
                Activator.getNemgrEventManager().sendAsyncEvent(afterCreateEvent);

                // This is the only place where the response receives the real element ID.
                rsp.neID = BigInteger.valueOf(addDeviceImp.getDevInfo().getDevID());
                
                //向网管上报接管状态
                TEEMSideNEStatusSender.getInstance().sendSingleNEStatusToNM(TEEMSideNEStatusSender.getInstance().buildSingleNeReq(addDeviceImp.getDevInfo().getDevID()));
                
                //加载网元通信参数
                TENeCommuPara neCommu = new TENeCommuPara();
                neCommu.getNeCommuParas(addDeviceImp.getDevInfo().getDevID());
            }
        }

        // Both the success path and the skipped-NE path end here, copying the final Result into
        // the ASN return.
        asnRet.retCode = BigInteger.valueOf(result.getErrcode());
        asnRet.isSuccess = result.isSucess();
        
        
        return result;
    }

    /**
     * Encodes the created device into a QAsnNEInfo and sends it as a reliable event. Every
     * exception is logged and swallowed, so a failed report never changes the creation result.
     */
    private void notifyDeviceCreated(DevSysInfo dev) {
		// 构造结构体
        QAsnCreateNERpt rpt = new QAsnCreateNERpt();

        // 创建NE转换类
        QAsnNEInfo asn = new QAsnNEInfo();
        QAsnNEInfoTranslator translator = new QAsnNEInfoTranslator();
        try {
            translator.encode(dev, asn, null);
            rpt.neInfo = asn;

            IMessageSession iMess = new MdpSessionImpl();
            iMess.sendReliableEvent(2191369, rpt);
        } catch (VMFException e) {
            logger.error("[TECreateNEHandler]QAsnNEInfoTranslator encode exception: " + e);
        } catch (Exception e) {
            logger.error("[TECreateNEHandler]QAsnNEInfoTranslator encode exception: " + e);
        }
    }

    /**
     * 第一次添加完毕后，通知客户端。
     * 
     * @param dev
     */
    private void notifyDevAddToClient(DevSysInfo dev) {
    	//通知客户端，网元添加
    	AsnCreateEquipmentNtfToC req = new AsnCreateEquipmentNtfToC();
    	
    	// The notification's nested request carries only the ID, name, physical ID and type taken
    	// from the device. The user IDs, position and version are zero, and the byte fields are
    	// empty.
    	AsnCreateNEReq createNEReq = new AsnCreateNEReq();
    	req.id = BigInteger.valueOf(dev.getDevID());
    	req.type = BigInteger.valueOf(dev.getDevTypeID());
    	req.infoNE = createNEReq;
    	req.userID = BigInteger.ZERO;
    	
    	//创建网元参数
        createNEReq.neID = BigInteger.valueOf(dev.getDevID());
        createNEReq.name = StringUtil.globalByte(dev.getDevName());
        createNEReq.phyID = BigInteger.valueOf(dev.getDevPhyID());
        createNEReq.type = BigInteger.valueOf(dev.getDevTypeID());
        createNEReq.userID = BigInteger.ZERO; 
        // This single array instance is assigned to memo, neUser, password, tNodeType,
        // parentSubmapID and parentViewID.
        byte[] emptyBytes = "".getBytes();
        createNEReq.memo = emptyBytes;
        createNEReq.neUser = emptyBytes;
        createNEReq.password = emptyBytes;
        createNEReq.status =0;
        createNEReq.isPreConfig = false;
        createNEReq.neVersion = BigInteger.ZERO;
        createNEReq.tNodeType = emptyBytes;
        createNEReq.parentSubmapID = emptyBytes;
        createNEReq.parentViewID = emptyBytes;
        createNEReq.posX = BigInteger.ZERO;
        createNEReq.posY = BigInteger.ZERO;
        createNEReq.odwdmNEID = BigInteger.ZERO;
        try {
        	IMessageSession iMess = new MdpSessionImpl();
            // If the send fails, the error is only logged; the element stays created.
            iMess.sendMessageToClient(2109470, req);
        } catch (VMFException e) {
        	String errInfo = "Send dev add event to client,but it is failed.";
            logger.error("[TECreateNEHandler]" + errInfo, e);
        }
    }

    /**
     * 获取网元扩展属性
     * 
     * @param req
     * @return Map<String,String>
     */
    private Map<String, String> getNeDynamicAttr(AsnCreateNEReq req) {
        // For example, a preconfigured request without NEMDSFLAG yields {cPreConfig=1,
        // cConfigState=0, cSyncState=0}. NEMDSFLAG is copied only when the extended attributes
        // contain it.
        Map<String, String> attrMap = new HashMap<String, String>();
        attrMap.put("cPreConfig", String.valueOf(req.isPreConfig ? 1 : 0));
        
        Map<String, String> reqMap = parsenExAttribList(req.nExAttribList);
        if(reqMap.containsKey("NEMDSFLAG")){
        	attrMap.put("NEMDSFLAG", reqMap.get("NEMDSFLAG"));
        }
        
        attrMap.put("cConfigState", String.valueOf(UN_CONFIG_STATE));
        attrMap.put("cSyncState", String.valueOf(SYNC_STATE_YES));
        return attrMap;
    }

    /**
     * 生成设备入库处理对象
     * 
     * @param req
     * @param isAutoAdd
     * @return TETransDevicePara
     */
    private TETransDevicePara buildTransDevicePara(AsnCreateNEReq req, boolean isAutoAdd) {
        // Also records the device name as an operation-log parameter. createUser is looked up from
        // the user ID and can be null.
        TETransDevicePara transDevicePara = new TETransDevicePara();
        transDevicePara.setUserID(req.userID.intValue());
        // The name is decoded with the platform default charset, whereas the memo goes through
        // StringUtil.globalString.
        transDevicePara.devName = new String(req.name);
        super.addOperLogParam(TEDeviceResourceMgr.getInstance().getRes("DEV_NAME"), transDevicePara.devName);
        // The gateway IP arrives as a number and is converted to its string form for devIP.
        transDevicePara.devIP = TENECommonUtil.ipToString(req.gateWaySetting.gneIpAddress);
        transDevicePara.devIPMask = "";
        transDevicePara.comment = StringUtil.globalString(req.memo);
        // The physical location and the parent submap are optional and are set only when the
        // request carries them.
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
        // 借用网元物理ID
        transDevicePara.setPhyId(req.phyID.intValue());
        transDevicePara.setPort(req.gateWaySetting.gneIpPort);
        transDevicePara.setGateWayType(req.gateWaySetting.gateWayType);
        transDevicePara.setNeType(req.type.intValue());
        transDevicePara.setStatus(req.status);
        transDevicePara.setPreConfig(req.isPreConfig);
        // The owning gateway element is recorded only for gateway type 0. For other types,
        // getBelongedGNE is whatever the parameter object defaults to.
        if (req.gateWaySetting.gateWayType == 0) {
            transDevicePara.setBelongedGNE(req.gateWaySetting.belongedGNE);
        }
        transDevicePara.oneID = req.odwdmNEID.intValue();
        transDevicePara.setUserID(req.userID.intValue());
        transDevicePara.createUser = this.getUserNameByID(req.userID.intValue());
        return transDevicePara;
    }

    /**
     * 生成设备登录参数
     * @param req
     * @return CommunicateArg
     * @throws QatOperException 
     */
    private CommunicateArg buildDevCommuArg(AsnCreateNEReq req) throws QatOperException {
        // Reads the timeouts and SSH port from the extended attributes, falling back to 60, 60 and
        // 22. For example, a list containing only loginTimeOut=120 gives 120, 60 and 22.
        String userName = new String(req.neUser);
        String password = new String(req.password);
        long gneIpAddress = req.gateWaySetting.gneIpAddress;
        Map<String, String> attrMap = parsenExAttribList(req.nExAttribList);
        
        int loginTimeOut = DEFAULT_LOGINTIMEOUT;
        int sessionTimeOut = DEFAULT_SESSIONTIMEOUT;
        int sshPort = DEFAULT_SSHPORT;
        if (null != attrMap.get("loginTimeOut")) {
            // Integer.parseInt throws NumberFormatException for non-numeric text, and that
            // exception is not a QatOperException, so createNE does not catch it.
            loginTimeOut = Integer.parseInt(attrMap.get("loginTimeOut"));
        }
        if (null != attrMap.get("sessionTimeout")) {
        	sessionTimeOut = Integer.parseInt(attrMap.get("sessionTimeout"));
        }
        if (null != attrMap.get("sshPort")) {
            sshPort = Integer.parseInt(attrMap.get("sshPort"));
        }
        return buildDevCommuArg(userName,password,gneIpAddress,loginTimeOut,sessionTimeOut,sshPort);
    }
    
    /**
     * 创建网元登陆数据
     * @param userName
     * @param password
     * @param gneIpAddress
     * @param loginTimeOut
     * @param sessionTimeOut
     * @param sshPort
     * @return CommunicateArg
     * @throws QatOperException
     */
    public static CommunicateArg buildDevCommuArg(String userName,String password,long gneIpAddress,int loginTimeOut,
    		int sessionTimeOut,int sshPort) throws QatOperException{
    	CommunicateArg communicateArg = null;
    	logger.info("[BuildDevCommuArg]Req.neUser is:" + userName);
        // The password text is decrypted first and only then passed to clearSensitiveString, so
        // the decryption sees the original value. The decrypted bytes are then re-encrypted with
        // AES into the string that DeviceLoginArg receives.
        byte[] tempPasswd = FrameCipherUtil.decrypt(password);
        // 立即擦除敏感信息
        StringClearUtil.clearSensitiveString(password);
        char[] passwd = EncryptUtils.encryptAESByte2Str(tempPasswd).toCharArray();
        // Password login needs no passphrase, so an empty one is passed alongside LOGIN_PASSWORD.
        String passwdPhase = "";
        // 创建设备登录参数
        DeviceLoginArg deviceLoginArg = new DeviceLoginArg(TENECommonUtil.ipToString(gneIpAddress),
                LoginMode.LOGIN_PASSWORD, sshPort, userName, String.valueOf(passwd), passwdPhase,
                loginTimeOut, sessionTimeOut);
        // 包装通信参数
        communicateArg = DeviceMgrUtil.transformToCommunicateArg(deviceLoginArg);
        
        return communicateArg;
    }
    /**
     * 解析NE扩展属性
     * 
     * @param attrList
     * @return Map<String,String>
     */
    private Map<String, String> parsenExAttribList(AsnNVSList attrList) {
        // Converts each name/value byte pair into strings. A null or empty list yields an empty
        // map, and when a name repeats, the later entry overwrites the earlier one.
        Map<String, String> attrMap = new HashMap<String, String>();
        if (CollectionUtils.isEmpty(attrList)) {
            logger.error("exattribList is Empty!");
            return attrMap;
        }
        
        Iterator<?> iter = attrList.iterator();
        while (iter.hasNext()) {
            // Every element of the list must be an AsnNameAndValueString; any other element type
            // fails the cast.
            AsnNameAndValueString item = (AsnNameAndValueString) iter.next();
            attrMap.put(new String(item.name), new String(item.value));
        }

        return attrMap;
    }

    /**
     * Returns null when the security-management service is unavailable or when the lookup throws
     * NemgrException; in both cases the reason is logged.
     */
    private String getUserNameByID(int userID) {
        String userName = null;
        ISmService smService = TEServiceFactory.getSMService();
        if (null == smService) {
            logger.error("TECreateNEHandler->fail to get ISmService");
        } else {
            try {
				userName = smService.getUserName(userID);
			} catch (NemgrException e) {
				logger.error("TECreateNEHandler->fail to get user name");
			}
        }
        return userName;     
    }
    /**
     * 添加设备成功后，更新设备REMARK字段
     * @param addDeviceImp
     */
    private void updateRemark(TEAddTransDeviceTask addDeviceImp){
        // A new Context collects a create record for DevGlobalPara holding the device ID and memo,
        // and merge writes it. A missing DAO or recorder ends the method silently.
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        if(dao == null){
            return;
        }
        IMOChangeRecord<DevGlobalPara> devGlobalParaRecorder = ctx.addChangeRecord(DevGlobalPara.class);
        if(devGlobalParaRecorder == null){
            return;
        }
        DevGlobalPara devGlobalPara = new DevGlobalPara();
        devGlobalPara.setDevID(addDeviceImp.getDevInfo().getDevID());
        devGlobalPara.setDevMemo(addDeviceImp.getDevInfo().getMemo());
        devGlobalParaRecorder.addCreate(devGlobalPara);
        try {
            // A VMFException from the merge is only logged. The device stays created without its
            // memo row, and the caller still reports success.
            dao.merge(true, new Class[]{DevGlobalPara.class});
        } catch (VMFException e) {
            logger.error("TECreateNEHandler : while creating NE, adding memo to db error. e:" + e);
        }
    }
}
