/*
 * Converts DevSysInfo creates, deletes and modifies in a transaction into client messages sent
 * through an MDP session. Each created device gets a create notification, and the whole set of
 * creates then gets one NE-state notification. Each deleted device with a known type gets a delete
 * request, unless the context carries the deleteNEForUVUpgrade property. Each modified device gets
 * an attribute-change request, unless it lacks type, name or version or its only change is
 * operStatus. Send failures are logged, not rethrown, so one failed message does not stop the loop
 * for the other devices.
 */
package com.huawei.trans.devadp.notify;

import com.huawei.trans.asn.base.data.configuration.AsnCreateEquipmentNtfToC;
import com.huawei.trans.asn.base.data.configuration.AsnDelEquipmentReq;
import com.huawei.trans.asn.base.data.configuration.AsnGateWaySetting;
import com.huawei.trans.asn.base.data.configuration.AsnSetNEAttribReq;
import com.huawei.trans.asn.common.AsnNameAndValueString;
import com.huawei.trans.asn.ne.AsnCreateNEReq;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.devadp.task.GetNEStateTask;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 设备信息修改事件转换（包括创建，删除及属性修改），为后续转换生成消息 <br>
 * 
 * 
 */
public class TEDevChangeListener extends AbstractMOChangeListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(TEDevChangeListener.class);

    /**
     * Returned by getTrackMoType, so this listener only receives DevSysInfo changes.
     */
    private static final Collection<Class<? extends MO>> moTypes = Arrays.asList(DevSysInfo.class);

    private static final String[] moCHGAttrList = {
        "devTypeInfo", "name", "devProductName", "devPhyID"
    };

    /**
     * @param context 事务上下文
     * @throws VMFException 异常
     */
    public void handleChanges(final Context context) throws VMFException {
        // One change record supplies the creates, deletes, modifies and per-MO property changes
        // used below.
        IMOChangeRecord<DevSysInfo> moChangeRecord = context.getChangeRecord(DevSysInfo.class);

        // 设备创建消息的发送
        if (moChangeRecord.hasCreate()) {
            for (DevSysInfo dev : moChangeRecord.getCreates()) {
                notifyDevAddToClient(dev);
            }
            // State is sent once for the whole set of creates, after every per-device create
            // notification has been sent.
            new GetNEStateTask().notifyNEStatToClient(moChangeRecord.getCreates());
        }

        // 设备删除
        if (null != context.getProperties() && 
            context.getProperties().containsKey("deleteNEForUVUpgrade")) {
            // 内置网管本地升级不需要通知北向设备删除
        } else if(moChangeRecord.hasDelete()) {
            // Each deleted device is handled on its own, and notifyDevDelToClient skips any device
            // whose type ID is null.
            Set<DevSysInfo> deleteMos = moChangeRecord.getDeletes();
            for (DevSysInfo dev : deleteMos) {
                notifyDevDelToClient(dev);
            }
        }

        // 设备修改
        if (moChangeRecord.hasModify()) {
            // The change record is passed along with the modified MOs, because each device's
            // property-change map decides whether it is reported.
            Set<DevSysInfo> changedMOs = moChangeRecord.getModifies();
            notifyDevCHGToClient(changedMOs, moChangeRecord);
        }

    }

    /**
     * @return 跟踪的MO类型
     */
    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return moTypes;
    }

    /**
     * 功能描述：设备添加转换 <br>
     * 
     * @param dev 参数
     */
    public void notifyDevAddToClient(DevSysInfo dev) {
        // 向界面发送设备创建通知
        AsnCreateEquipmentNtfToC req = new AsnCreateEquipmentNtfToC();
        AsnCreateNEReq createNEReq = new AsnCreateNEReq();
        // The device ID fills both the outer id and the nested neID, and the type ID fills both
        // type fields.
        req.id = BigInteger.valueOf(dev.getDevID());
        req.type = BigInteger.valueOf(dev.getDevTypeID());
        req.infoNE = createNEReq;
        req.userID = BigInteger.ZERO;
        createNEReq.neID = BigInteger.valueOf(dev.getDevID());
        createNEReq.name = StringUtil.globalByte(dev.getDevName());
        createNEReq.phyID = BigInteger.valueOf(dev.getDevPhyID());
        createNEReq.type = BigInteger.valueOf(dev.getDevTypeID());
        createNEReq.userID = BigInteger.ZERO;
        // A single empty byte array is shared by every text field that has no value when a device
        // is created.
        byte[] emptyBytes = "".getBytes();
        createNEReq.memo = emptyBytes;
        createNEReq.neUser = emptyBytes;
        createNEReq.password = emptyBytes;
        // The status, pre-config flag, version, position and ODWDM NE ID are all zero or false at
        // creation.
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
            // A send failure is logged and swallowed, so handleChanges goes on with the remaining
            // created devices and then the state notification.
            new MdpSessionImpl().sendMessageToClient(2109470, req);
        } catch (VMFException e) {
            String errInfo = "Send dev add event to client,but it is failed.";
            LOGGER.error(errInfo, e);
        }
    }

    /**
     * 设备删除
     * 
     * @param dev 参数
     */
    private void notifyDevDelToClient(DevSysInfo dev) {
        AsnDelEquipmentReq req = new AsnDelEquipmentReq();
        req.userID = BigInteger.ZERO;

        // A delete request is built and sent only when the type ID is known. Otherwise just the
        // device ID is logged.
        if (null != dev.getDevTypeID()) {
            req.type = BigInteger.valueOf(dev.getDevTypeID());
            req.id = BigInteger.valueOf(dev.getDevID());
            try {
                // This uses a different message code from the create notification. A failure here
                // is logged and does not stop other deletes.
                new MdpSessionImpl().sendMessageToClient(2109471, req);
            } catch (VMFException e) {
                String errInfo = "Send dev delete event to client,but it is failed.";
                LOGGER.error(errInfo, e);
            }
        } else {
            LOGGER.info("Unkown devtype ne:" + dev.getDevID());
        }
    }

    /**
     * 设备修改
     * 
     * @param devMOs 参数
     * @param moChangeRecord 参数
     */
    private void notifyDevCHGToClient(Collection<DevSysInfo> devMOs,
            IMOChangeRecord<DevSysInfo> moChangeRecord) {
        AsnSetNEAttribReq req = null;
        Map<String, PropertyChangeItem> chgMap;

        for (DevSysInfo dev : devMOs) {
            // A device with a null type, name or version is skipped, since those values fill
            // required request fields below.
            if (dev.getDevTypeID() == null || dev.getDevName() == null
                || dev.getDevVersionID() == null) {
                continue;
            }

            chgMap = moChangeRecord.getAllPropertyChanges(dev);
            // A device is skipped only when operStatus is its sole change. For example,
            // {operStatus} sends nothing, while {operStatus, devName} still sends a request.
            if (chgMap.size() == 1 && chgMap.containsKey("operStatus")) {
                //内置网管修改起状态时不需要要向UI发送设备属性改变事件
                continue;
            }
            // A new request is built for each device, so the attribute list is not shared between
            // devices.
            req = new AsnSetNEAttribReq();
            req.userID = BigInteger.ZERO;
            req.neID = BigInteger.valueOf(dev.getDevID());
            req.type = BigInteger.valueOf(dev.getDevTypeID());
            req.name = StringUtil.globalByte(dev.getDevName());
            // A null memo is sent as an empty string instead of being left unset.
            if (dev.getMemo() == null) {
                req.memo = StringUtil.globalByte("");
            } else {
                req.memo = StringUtil.globalByte(dev.getMemo());
            }
            req.neShelfType = BigInteger.ZERO;
            req.neVersion = BigInteger.valueOf(dev.getDevVersionID());
            req.physicalLocation = StringUtil.globalByte(dev.getDevLocation());
            // The physical-ID attribute is added only when devPhyID is among this device's
            // changes.
            if (chgMap.containsKey("devPhyID")) {
                AsnNameAndValueString asnNameValue = new AsnNameAndValueString();
                asnNameValue.name = "NE-ATTR-PHYID".getBytes();
                asnNameValue.value = StringUtil.globalByte(String.valueOf(dev.getDevPhyID()));
                req.nExAttribList.add(asnNameValue);
            }
            // An IP change is only logged here. The gateway IP below is filled from the current
            // devIP on every request, whatever changed.
            if (chgMap.containsKey("devIP")) {
                logger.info("TEDevChangeListener notifyDevCHGToClient IP change event: " +
                    "isContainsPhyIDChange=" + chgMap.containsKey("devPhyID") +
                    " currentPhyID=" + dev.getDevPhyID());
            }

            // The ITGENABLE attribute is added to every request with the value "0".
            AsnNameAndValueString asnNameValue = new AsnNameAndValueString();
            asnNameValue.name = "NE-ATTR-ITGENABLE".getBytes();
            asnNameValue.value = StringUtil.globalByte("0");
            req.nExAttribList.add(asnNameValue);
            // 设置GNE IP
            req.gateWaySetting = new AsnGateWaySetting();
            // The dotted IP string from the device is converted to a numeric value for the gateway
            // setting.
            req.gateWaySetting.gneIpAddress = TECommonUtils.convertIPStrToLong(dev.getDevIP());
            try {
                // Failures are logged per device, so the remaining modified devices are still
                // sent.
                new MdpSessionImpl().sendMessageToClient(2175008, req);
            } catch (VMFException e) {
                String errInfo = "Send dev attributes change event to client,but it is failed.";
                LOGGER.error(errInfo, e);
            }
        }
    }
}
