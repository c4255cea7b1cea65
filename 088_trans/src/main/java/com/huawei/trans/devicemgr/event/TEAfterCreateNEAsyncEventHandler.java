/*
 * Runs asynchronously after a network element is created: it takes the add-device task out of the
 * map event and runs follow-up steps in a fixed order. It logs in to the element through the
 * NEMgrIF adapter and publishes a login-status event, synchronously and then asynchronously, only
 * when the status service reports a change. It then stores the host version in the task's device
 * info, may notify clients of the new element, and may start a daemon thread to fetch PnP data
 * using that stored version. Finally it replaces a placeholder device IP with the real one.
 * Exceptions are logged and null is returned.
 */
package com.huawei.trans.devicemgr.event;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.asn.base.data.configuration.AsnCreateEquipmentNtfToC;
import com.huawei.trans.asn.ne.AsnCreateNEReq;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.trans.devicemgr.common.BaseOper;
import com.huawei.trans.devicemgr.common.TEDeviceConstants;
import com.huawei.trans.devicemgr.devimpl.QueryPnp;
import com.huawei.trans.devicemgr.devinf.NEMgrIF;
import com.huawei.trans.devicemgr.devmgr.TEAddTransDeviceTask;
import com.huawei.trans.devicemgr.devmgr.TEGetNonGatewayNeIPBean;
import com.huawei.trans.devicemgr.notify.TENotifyTopoDevUtil;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.devicemgr.task.DeviceTransImapTask;
import com.huawei.trans.util.adapter.FunctionAdapterInterface;
import com.huawei.trans.util.adapter.TEFunctionAdapterMgr;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * AFTER_CREATE_NE_TOPIC 事件异步处理类
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.devicemgr.handler.TECreateNEHandler.AFTER_CREATE_NE_TOPIC", type = NemgrEventType.ASYNC_EVENT)
public class TEAfterCreateNEAsyncEventHandler implements IEventListener {
    private final Logger logger = LoggerFactory.getLogger(TEAfterCreateNEAsyncEventHandler.class);

    @Override
    public EventResponse processEvent(IEvent event) {
        // Only a MapEvent carries the keyed objects this handler needs; any other event falls
        // straight through to the null return.
        if (event instanceof MapEvent) {
            try {
                MapEvent afterCreateEvent = (MapEvent) event;
                final TEAddTransDeviceTask addDeviceImp =
                    ((TEAddTransDeviceTask) afterCreateEvent
                        .getObject("com.huawei.trans.devicemgr.devmgr.TEAddTransDeviceTask"));
                // The adapter is looked up by interface class name with an empty first key; if it
                // is missing or is not an NEMgrIF, none of the follow-up steps run.
                FunctionAdapterInterface nemgrif =
                    TEFunctionAdapterMgr.getInstance().findFunctionInterface("",
                        NEMgrIF.class.getName());

                if (nemgrif instanceof NEMgrIF) {

                    // Error code 0 from loginNe maps to login state 0 and any other code maps to
                    // 1, which is the encoding written into the login event below.
                    Result<Object> result =
                        ((NEMgrIF) nemgrif)
                            .loginNe(addDeviceImp.getDevInfo().getDevID());
                    int neid = addDeviceImp.getDevInfo().getDevID();
                    boolean bLoginStatusChanged = false;

                    int iloginstate = 0;
                    if (0 == result.getErrcode()) {
                        iloginstate = 0;
                    } else {
                        iloginstate = 1;
                    }
                    // An event is built and sent only when the status service reports that the new
                    // state differs from the stored one, so a repeated identical state publishes
                    // nothing.
                    bLoginStatusChanged =
                            TEServiceFactory.getNeCommuStatusService().isLoginStatusChanged(neid,
                                iloginstate);
                    logger.info("TENEConnectForLoginHandler: iloginstate=" + iloginstate
                        + ", bLoginStatusChanged=" + bLoginStatusChanged);
                    if (bLoginStatusChanged) {
                        // The event is keyed by the device ID as an int, and the computed state is
                        // stored under "status".
                        MapEvent loginEvent =
                                new MapEvent("NE_LOGIN_STATUS_EVENT",
                                    addDeviceImp.getDevInfo().getDevID().intValue());
                        loginEvent.setObject("status", iloginstate);// 0-success,1-fail

                        // 先发同步消息，修改相关NE登陆状态，然后发送异步消息
                        Activator.getNemgrEventManager().sendSyncEvent(loginEvent);
                        // The same event instance is reused, so both deliveries carry an identical
                        // status.
                        Activator.getNemgrEventManager().sendAsyncEvent(loginEvent);
                    }
                    // The flag is read from the event, not the thread, and only the USP_TO_VRP
                    // value counts; it holds for this event only.
                    boolean isUVUpgrade = null != afterCreateEvent.getObject("com.huawei.trans.devicemgr.handler.TECreateNEForUVUpgradeHandler.UV_UPGRADE_FLAG") &&
                            afterCreateEvent.getObject("com.huawei.trans.devicemgr.handler.TECreateNEForUVUpgradeHandler.UV_UPGRADE_FLAG")
                                .equals(TEDeviceConstants.UVUPGRADE_FLAG_ENUM.USP_TO_VRP);
                    
                    //纳管完成后获取网元软件版本
                    this.updateNEVersion(addDeviceImp, isUVUpgrade);
                    // Topology is asked to refresh the version only after updateNEVersion has had
                    // the chance to store it in the device info.
                    TENotifyTopoDevUtil.notifyTopoUpdateNeVersion(neid);
                                                            
                    // 按配置自动获取PNP
                    if (((NEMgrIF) nemgrif).isAutoLoadPnp()) {
                        doGetPnppAfterCreateNE(addDeviceImp);
                    }
                    
                    //网元IP为255.255.255.255时获取真实IP
                    RefreshNEIP(addDeviceImp.getDevInfo().getDevID());
                }
            } catch (Exception e) {
                // A failure in any step skips the remaining steps for this event and is only
                // logged, never passed back to the event manager.
                logger.error("[TEAfterCreateNEAsyncEventHandler] processEvent Exception:",
                    e);
            }
        }
        // Every path, whether it succeeds, fails or gets an unexpected event type, returns null
        // rather than an EventResponse.
        return null;
    }

    /**
     * Builds a create-equipment notification from the device info, copying the ID, type and
     * physical ID. The name is converted through StringUtil.globalByte, and every other field is
     * set to zero or to an empty byte array.
     */
    private void notifyDevAddToClient(DevSysInfo dev) {
        AsnCreateEquipmentNtfToC req = new AsnCreateEquipmentNtfToC();
        AsnCreateNEReq createNEReq = new AsnCreateNEReq();
        req.id = BigInteger.valueOf(dev.getDevID());
        req.type = BigInteger.valueOf(dev.getDevTypeID());
        req.infoNE = createNEReq;
        req.userID = BigInteger.valueOf(0);

        // 填写创建的网元信息
        createNEReq.neID = BigInteger.valueOf(dev.getDevID());
        createNEReq.name = StringUtil.globalByte(dev.getDevName());
        createNEReq.phyID = BigInteger.valueOf(dev.getDevPhyID());
        createNEReq.type = BigInteger.valueOf(dev.getDevTypeID());
        createNEReq.userID = BigInteger.valueOf(0);
        // One zero-length array is shared by all the empty byte fields of the request.
        byte[] zeroBytes = "".getBytes();
        createNEReq.memo = zeroBytes;
        createNEReq.neUser = zeroBytes;
        createNEReq.password = zeroBytes;
        createNEReq.status = 0;
        createNEReq.isPreConfig = false;
        createNEReq.neVersion = BigInteger.valueOf(0);
        createNEReq.tNodeType = zeroBytes;
        createNEReq.parentSubmapID = zeroBytes;
        createNEReq.parentViewID = zeroBytes;
        createNEReq.posX = BigInteger.valueOf(0);
        createNEReq.posY = BigInteger.valueOf(0);
        createNEReq.odwdmNEID = BigInteger.valueOf(0);

        try {
            // A fresh session sends the request with the fixed message code; a VMFException is
            // logged under the TECreateNEHandler tag and not rethrown.
            MdpSessionImpl sessionProxy = new MdpSessionImpl();
            sessionProxy
                .sendMessageToClient(
                    2109470, req);
        } catch (VMFException e) {
            String errInfo = "Send dev add event to client,but it is failed.";
            logger.error("[TECreateNEHandler]" + errInfo, e);
        }
    }

    /**
     * Queries the element's basic attributes and stores the "hostVersion" value as the product
     * version when it is non-empty. A failed query or an empty value only logs. The client
     * notification at the end is sent whether or not the version was found; it is skipped only for
     * a UV upgrade or when the element's import-script status is set.
     */
    private void updateNEVersion(final TEAddTransDeviceTask addDeviceImp, boolean isUVUpgrade) {
        // The same NE object serves both the attribute query and the import-script check at the
        // end.
        TETransNE neobj =
            TEServiceFactory.getTENEListIF().getNE(
                addDeviceImp.getDevInfo().getDevID());

        Result<Map<String, String>> result =
            TEServiceFactory.getNEQxCommonOperationService()
                .queryNEBasicAttr(neobj);
        if (result.isSucess() && result.getResultObj() != null) {
            String neVersion = result.getResultObj().get("hostVersion");
            // hasLength treats null and "" alike, and either one leaves the previously stored
            // product version untouched.
            if (!StringUtils.hasLength(neVersion)) {
                logger.error("devVersion is empty. neid=" + neobj.getDevID());
            } else {
                addDeviceImp.getDevInfo().setDevProductVersion(neVersion);
                logger.info("TEPreUploadNEEventHandler(): setVersion,neid=:"
                    + neobj.getDevID() + ",version=" + neVersion);
            }
        } else {

            logger.info("TEPreUploadNEEventHandler(): get ne version failed :"
                + neobj.getDevID());
        }
        if (!isUVUpgrade && !neobj.isImportScriptStatus())
        {
            notifyDevAddToClient(addDeviceImp.getDevInfo());
        }
    }

    /**
     * Captures the device info once and hands the PnP query to a daemon thread created for
     * DeviceTransImapTask, so processEvent does not wait for the query.
     */
    private void doGetPnppAfterCreateNE(final TEAddTransDeviceTask addDeviceImp) {
        final DevSysInfo devSysInfo = addDeviceImp.getDevInfo();
        VMFSchedulerFactory.createDaemonThread(DeviceTransImapTask.class,
            new Runnable() {
                @Override
                public void run() {
                    logger.info("begin to get pnp, deviceIP="
                        + devSysInfo.getDevIP());
                    // Type, version and IP are read when the thread runs, not when it is
                    // scheduled, so the version is whatever updateNEVersion stored before.
                    String deviceType = devSysInfo.getDevProductName();
                    String deviceVersion = devSysInfo.getDevProductVersion();
                    String deviceIP = devSysInfo.getDevIP();
                    
                    // If the QueryPnp service is not registered, the lookup is skipped and an
                    // error is logged.
                    QueryPnp queryPnp = Activator.getService(QueryPnp.class);
                    if (queryPnp != null)
                    {
                        queryPnp.getPnp(deviceType, deviceVersion, deviceIP, addDeviceImp.getDevInfo().getDevID());
                    }
                    else 
                    {
                        logger.error("doGetPnppAfterCreateNE error for queryPnp is null!");
                    }
                }
            });
    }
    
    
    /**
     * Replaces a placeholder IP in the device cache with the real one from TEGetNonGatewayNeIPBean
     * and persists it on the NE object. It returns early when the device is not cached, when its
     * IP is not the placeholder, or when no real IP is returned.
     */
    private void RefreshNEIP(int neid)
    {
        DevSysInfo devCache = TEDeviceCache.getInstance().getDevice(neid);
        
        if(null == devCache)
        {
            return ;
        }
        
        // The placeholder is built by joining four "255" parts with dots; any other cached IP,
        // including null, leaves the device alone.
        if(!com.huawei.core.util.string.StringUtil.concatStringWithDot("255", "255", "255", "255").equals(devCache.getDevIP()))
        {
            return ;
        }
        
        String realIp =  TEGetNonGatewayNeIPBean.getInstance().getNeIP(neid); 
        if(null != realIp)
        {
            // The cached entry is changed first; updateDevInfo and the change notification follow
            // only when the NE save succeeds.
            devCache.setDevIP(realIp);
            TETransNE transNe = TEServiceFactory.getTENEListIF().getNE(neid);
            if(null != transNe)
            {
                // The IP is set between startModify and save on the NE object.
                transNe.startModify();
                transNe.setDevIP(realIp);
                Result<Object> ret = transNe.save();
                if(ret.isSucess())
                {
                    BaseOper.updateDevInfo(devCache);
                    List<String> ipChange = new ArrayList<String>();    
                    Context ctx = new Context();
                    ipChange.add("devIP");
                    // Only "devIP" is listed as modified, so listeners receive an attribute-level
                    // modify on the DevSysInfo.
                    ctx.addChangeRecord(DevSysInfo.class).addModify(devCache, ipChange);
                    MOChangePublisher.getInstance().notifyChanges(ctx);
                }
            }
        }
    }
}
