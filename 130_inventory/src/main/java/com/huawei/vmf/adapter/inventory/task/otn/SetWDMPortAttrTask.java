/*
 * Handles an ASN request that modifies WDM port attributes. decode checks every attribute ID and
 * turns each request path index into a Port key. It then loads the matching ports with their
 * optical info, laser, interface and WDM port objects, and writes each requested attribute onto
 * the object that owns it. The field names touched on each object become modify change records in
 * the transaction context. Laser on/off is the exception: it is sent to the device at once as an
 * action and recorded only on success. encode later reads the Port change records and the
 * operation results to fill the response error info.
 */
package com.huawei.vmf.adapter.inventory.task.otn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnotndynportres.QAsnSetWDMPortAttrReq;
import com.huawei.network.qasn.asnotndynportres.QAsnSetWDMPortAttrRsp;
import com.huawei.network.qasn.asnotndynportres.QAsnWDMPathIndexAttrInfo;
import com.huawei.network.qasn.asnotndynportres.QAsnWDMPathIndexAttrInfoList;
import com.huawei.network.qasn.asnotndynportres.QAsnWDMServiceAttrInfo;
import com.huawei.network.qasn.m_q_common.QAsnPathIndex;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Laser;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.SetLaserTurn;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.wdm.model.OtnPortAlarmInfo;
import com.huawei.vmf.adapter.fservice.wdm.model.WdmPort;
import com.huawei.vmf.adapter.inventory.util.WDMPortAttrUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * QAsnSetWDMPortAttrTask任务
 */
public class SetWDMPortAttrTask
        extends AbstractConfigQTask<QAsnSetWDMPortAttrReq, QAsnSetWDMPortAttrRsp> {
    private static final Logger LOGGER = LoggerFactory.getLogger(SetWDMPortAttrTask.class);

    // 输入网元端口MO对象
    private Collection<Port> ports;

    /**
     * Optical info of the loaded ports, looked up in setAttr by "devID:entPosition".
     */
    private Map<String, OpticalInfo> opticalInfoMap;

    /**
     * Lasers of the loaded ports, looked up in setAttr by "devID:entPosition".
     */
    private Map<String, Laser> laserMap;

    /**
     * WDM ports of the loaded ports, looked up by "devID:name"; the first alarm info of each is
     * the target for alarm attributes.
     */
    private Map<String, WdmPort> wdmPortMap;

    /**
     * Interfaces of the loaded ports, looked up by "devID:name".
     */
    private Map<String, Interface> interfaceMap;

    /**
     * Request entry for each port key, filled in decode from the request path indexes. setAttr
     * reads it with a key built from each loaded Port, so both sides must give equal keys for the
     * same port. A repeated path index keeps only its last entry.
     */
    private final Map<OTNPortTask.PathIndexKey, QAsnWDMPathIndexAttrInfo> pathIndexAttrMap = new HashMap<>();

    /**
     * Marks the task as a modify operation and registers the composite service for Port.
     */
    public SetWDMPortAttrTask() {
        super(EOperationType.MODIFY);
        this.addMoCompositeService(Port.class, new DefaultCompositeService(Port.class));
    }

    /**
     * Validation runs before any lookup, so one unsupported attribute rejects the whole request
     * with nothing changed. An empty entry list returns before querying, leaving ports null and
     * skipping setAttr.
     */
    @Override
    protected void decode(QAsnSetWDMPortAttrReq req, Task task,
                          IAsnTranslationContext asnTranslatorContext) throws VMFException {
        // 校验入参
        this.checkReq(req);
        // 组装Port的主键集合进行查询
        QAsnWDMPathIndexAttrInfoList pathIndexAttrList = req.pathIndexAttrInfoList;
        Collection<Port> portIndexLst = new ArrayList<>(pathIndexAttrList.size());
        // These flags pick the query fields below, so a key field is queried only when the key
        // objects carry it.
        boolean hasShelfID = false;
        boolean hasSubSlotID = false;
        for (Object obj : pathIndexAttrList) {
            QAsnWDMPathIndexAttrInfo pathIndexAttr = (QAsnWDMPathIndexAttrInfo) obj;
            QAsnPathIndex pathIndex = pathIndexAttr.pathIndex;
            Port portIndex = new Port();
            portIndex.setDevID(pathIndex.neID);
            // 主键入参：shelfID存在则加入主键，否则不加入主键
            if (OTNPortTask.validBigInteger(pathIndex.shelfID)) {
                hasShelfID = true;
                portIndex.setChassisID(pathIndex.shelfID.intValue());
            }
            portIndex.setSlotID(pathIndex.slotID);
            // 主键入参：subSlotID始终加入主键，不存在时取-1
            if (OTNPortTask.validInteger(pathIndex.subSlotID)) {
                hasSubSlotID = true;
                portIndex.setSubSlotID(pathIndex.subSlotID);
            } else {
                hasSubSlotID = true;
                portIndex.setSubSlotID(-1);
            }
            // The ASN port ID is converted to the stored parentRelPosition form so the key matches
            // database rows.
            portIndex.setParentRelPosition(OTNPortTask.portIDConvertorAsn2Mo(pathIndex.portID));
            portIndexLst.add(portIndex);
            pathIndexAttrMap.put(new OTNPortTask.PathIndexKey(portIndex), pathIndexAttr);
        }
        if (portIndexLst.isEmpty()) {
            return;
        }
        // 数据库查询Port
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = {"devID", "slotID", "parentRelPosition"};
        // hasSubSlotID is set on every loop pass, so the query always includes subSlotID. The
        // final choice depends only on whether any entry carried a valid shelfID: five fields with
        // chassisID, four without.
        if (hasSubSlotID) {
            fieldNames = new String[]{"devID", "slotID", "subSlotID", "parentRelPosition"};
        }
        if (hasShelfID) {
            fieldNames = new String[]{"devID", "chassisID", "slotID", "parentRelPosition"};
        }
        if (hasSubSlotID && hasShelfID) {
            fieldNames = new String[]{"devID", "chassisID", "slotID", "subSlotID",
                    "parentRelPosition"};
        }
        // Returns the stored ports matching any key; a request entry that matches no row produces
        // no change and no error here.
        this.ports = dao.queryByFields(Port.class, fieldNames, portIndexLst, false);
        // 查询opticalinfo
        opticalInfoMap = GetWDMPortAttrTask.queryOpticalInfo(ports);
        // 查询laser
        laserMap = GetWDMPortAttrTask.queryLaser(ports);
        // 查询interface
        interfaceMap = GetWDMPortAttrTask.queryInterface(ports);
        // 查询WDMPort
        wdmPortMap = GetWDMPortAttrTask.queryWDMPort(ports, false);
        // 配置端口的属性值
        this.setAttr(asnTranslatorContext);
    }

    /**
     * Sends an empty task flag for every request.
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnSetWDMPortAttrReq req) {
        return new byte[0];
    }

    /**
     * Returns the same best-effort value for every request without reading it.
     */
    @Override
    protected Integer getAsnBestEffort(QAsnSetWDMPortAttrReq req) {
        return 1;
    }

    /**
     * Only a VMFException adds an entry to the response error info, using its error code and
     * message. Any other exception is only logged and leaves the response untouched.
     */
    @Override
    protected void processError(Exception ex, QAsnSetWDMPortAttrRsp rsp) {
        if (ex instanceof VMFException) {
            this.addErrInfo(rsp.errorInfo, ((VMFException) ex).getErrorCode(), 0, null,
                    ((VMFException) ex).getErrorCode(), ex.getMessage());
        }
        LOGGER.error("getWDMPortAttrTask failed :", ex);
    }

    /**
     * Port对象配置属性值
     *
     * @param asnTranslatorContext 事务信息上下文
     * @throws VMFException vmf异常
     */
    private void setAttr(IAsnTranslationContext asnTranslatorContext) throws VMFException {
        // Every loaded port goes through the same steps: find its related objects, apply each
        // requested attribute to the object that owns it, then record the changes in a fixed
        // order.
        for (Port port : ports) {
            // 查询本端端口WDM属性对象
            OpticalInfo opticalInfo = this.opticalInfoMap
                    .get(port.getDevID() + ":" + port.getEntPosition());
            Laser laser = this.laserMap.get(port.getDevID() + ":" + port.getEntPosition());
            WdmPort wdmPort = this.wdmPortMap.get(port.getDevID() + ":" + port.getName());
            Interface interfaceMo = this.interfaceMap
                    .get(port.getDevID() + ":" + port.getName());
            // Only the first alarm info of the WDM port is used; it is null when the WDM port is
            // missing or has none.
            OtnPortAlarmInfo otnPortAlarmInfo = (wdmPort != null
                    && !CollectionUtils.isEmpty(wdmPort.getOtnPortAlarmInfo()))
                    ? (OtnPortAlarmInfo) wdmPort.getOtnPortAlarmInfo().iterator().next()
                    : null;
            // Found with a key built from the stored port, which must equal the key built from the
            // request in decode.
            QAsnWDMPathIndexAttrInfo wdmPathIndexAttrInfo = this.pathIndexAttrMap
                    .get(new OTNPortTask.PathIndexKey(port));
            // One field-name set per target object. Laser on/off fields are kept apart from the
            // other laser fields because they take a separate path to the device.
            Set<String> portFieldNames = new HashSet<>();
            Set<String> opticalInfoNames = new HashSet<>();
            Set<String> laserFieldNames = new HashSet<>();
            Set<String> laserStatusNames = new HashSet<>();
            Set<String> wdmportFieldNames = new HashSet<>();
            Set<String> otnPortAlarmInfoFieldNames = new HashSet<>();
            Set<String> interfaceFieldNames = new HashSet<>();
            // 遍历QAsnWDMPathIndexAttrInfo对象赋值给MO对象
            for (Object sttrObj : wdmPathIndexAttrInfo.attrInfoList) {
                QAsnWDMServiceAttrInfo attrInfo = (QAsnWDMServiceAttrInfo) sttrObj;
                int arrtID = attrInfo.attrID;
                // Each attribute ID goes to one target object and its field-name set. An ID with
                // no case here throws, which also stops the loop for all remaining ports.
                switch (arrtID) {
                    case 270336:
                        WDMPortAttrUtil.setAttrInfo(attrInfo, otnPortAlarmInfo,
                                otnPortAlarmInfoFieldNames);
                        break;
                    case 270354:
                        WDMPortAttrUtil.setAttrInfo(attrInfo, port, portFieldNames);
                        break;
                    case 270356:
                        WDMPortAttrUtil.setAttrInfo(attrInfo, laser, laserFieldNames);
                        break;
                    case 270376:
                    case 270381:
                    case 270382:
                    case 270383:
                    case 270430:
                    case 272275:
                    case 10001012:
                        WDMPortAttrUtil.setAttrInfo(attrInfo, wdmPort, wdmportFieldNames);
                        break;
                    case 270393:
                        WDMPortAttrUtil.setAttrInfo(attrInfo, laser, laserStatusNames);
                        break;
                    case 270400:
                        WDMPortAttrUtil.setAttrInfo(attrInfo, interfaceMo, interfaceFieldNames);
                        break;
                    case 270420:
                    case 270421:
                    case 270425:
                        WDMPortAttrUtil.setAttrInfo(attrInfo, opticalInfo, opticalInfoNames);
                        break;
                    default:
                        throw new WDMPortAttrUtil.SetNotSupportedException(arrtID);
                }
            }
            // 修改回写
            IMOChangeRecord<Port> portRecorder = asnTranslatorContext.getTransactionContext()
                    .addChangeRecord(Port.class);
            // The port is recorded on every pass, even with an empty field set, so encode finds
            // every loaded port in the Port change record and can report a result for each.
            portRecorder.addModify(port, portFieldNames);

            // 修改OpticalInfo
            if (!opticalInfoNames.isEmpty()) {
                IMOChangeRecord<OpticalInfo> opticalInfoRecorder = asnTranslatorContext
                        .getTransactionContext().addChangeRecord(OpticalInfo.class);
                port.addKeyRefMo(opticalInfo);
                opticalInfoRecorder.addModify(opticalInfo, opticalInfoNames);
            }
            // 修改激光器
            if (!laserFieldNames.isEmpty()) {
                port.addKeyRefMo(laser);
                IMOChangeRecord<Laser> laserRecorder = asnTranslatorContext.getTransactionContext()
                        .addChangeRecord(Laser.class);
                laserRecorder.addModify(laser, laserFieldNames);
            }
            // 修改OtnPortAlarmMo
            if (!otnPortAlarmInfoFieldNames.isEmpty()) {
                // Any alarm change also marks the WDM port's otnPortAlarmInfo field. This block
                // must run before the WDM port block below, so the WDM port is recorded even when
                // no direct WDM port attribute was set.
                wdmportFieldNames.add("otnPortAlarmInfo");
                IMOChangeRecord<OtnPortAlarmInfo> otnPortAlarmInfoRecorder = asnTranslatorContext
                        .getTransactionContext().addChangeRecord(OtnPortAlarmInfo.class);
                otnPortAlarmInfoRecorder.addModify(otnPortAlarmInfo, otnPortAlarmInfoFieldNames);
            }
            // 修改WDMPort
            if (!wdmportFieldNames.isEmpty()) {
                port.addKeyRefMo(wdmPort);
                IMOChangeRecord<WdmPort> wdmPortRecorder = asnTranslatorContext
                        .getTransactionContext().addChangeRecord(WdmPort.class);
                wdmPortRecorder.addModify(wdmPort, wdmportFieldNames);
            }
            // 修改Interface
            if (!interfaceFieldNames.isEmpty()) {
                port.addKeyRefMo(interfaceMo);
                IMOChangeRecord<Interface> interfaceRecorder = asnTranslatorContext
                        .getTransactionContext().addChangeRecord(Interface.class);
                interfaceRecorder.addModify(interfaceMo, interfaceFieldNames);
            }
            // 修改激光器开关状态：先直接下发开关动作，再记录修改
            if (!laserStatusNames.isEmpty()) {
                // The action is sent to the device now, before the transaction records anything
                // for the laser status.
                ErrorInfo laserTurnResult = setLaserTurn(laser);

                port.addKeyRefMo(laser);
                // A failed action is reported through the port and its change is not recorded.
                if (!AsnTranslatorUtil.isSuccess(laserTurnResult)) {
                    asnTranslatorContext.getTransactionContext().getOperResult()
                            .addMoOperResult(laser, laserTurnResult);
                    // This only skips the laser status record, because this block is the last step
                    // for the port.
                    continue;
                }
                IMOChangeRecord<Laser> laserRecorder = asnTranslatorContext.getTransactionContext()
                        .addChangeRecord(Laser.class);
                laserRecorder.addModify(laser, laserStatusNames);
            }

        }
    }

    /**
     * Sends one laser on/off action for the laser's device and returns its result. A VMFException
     * from execution becomes an ErrorInfo with its code and message; otherwise the service's error
     * info for this action is returned.
     */
    private ErrorInfo setLaserTurn(Laser laserInfo) {
        IMOService pollService = new DefaultMOService();

        // Reuses the device's existing action context when the service returns one, and creates a
        // new one for the device otherwise.
        ActionSchemaTranslatorContext actionContext = pollService
                .getActionContext(laserInfo.getDevID());
        if (null == actionContext) {
            actionContext = new ActionSchemaTranslatorContext(laserInfo.getDevID());
        }
        SetLaserTurn setLaserTurnAction = new SetLaserTurn();
        setLaserTurnAction.setDevID(laserInfo.getDevID());
        setLaserTurnAction.setVrID(laserInfo.getVrID());
        setLaserTurnAction.setPortPosition(laserInfo.getPosition());
        // Only the ON status maps to "on"; any other status, including null, sends "off".
        if (Laser.LASER_STATUS_ENUM.ON.equals(laserInfo.getLaserStatus())) {
            setLaserTurnAction.setLaserShutdown("on");
        } else {
            setLaserTurnAction.setLaserShutdown("off");
        }

        actionContext.addAction(setLaserTurnAction.getFeatureName(), setLaserTurnAction);
        pollService.addActionJob(actionContext);
        try {
            pollService.execute();
        } catch (VMFException e) {
            this.getLogger().error("Execute pollService failed", e);
            return new ErrorInfo(e.getErrorCode(), e.getErrorMessage());
        }
        return pollService.getErrorInfo(setLaserTurnAction);
    }

    /**
     * Checks every attribute of every entry before any query. An ID that is not supported at all
     * and one that cannot be modified raise different exceptions, and the first failure stops the
     * request.
     */
    private void checkReq(QAsnSetWDMPortAttrReq req) throws VMFException {
        for (Object obj : req.pathIndexAttrInfoList) {
            QAsnWDMPathIndexAttrInfo wdmPathIndexAttrInfo = (QAsnWDMPathIndexAttrInfo) obj;
            for (Object attrObj : wdmPathIndexAttrInfo.attrInfoList) {
                QAsnWDMServiceAttrInfo wdmServiceAttrInfo = (QAsnWDMServiceAttrInfo) attrObj;
                if (!WDMPortAttrUtil.support(wdmServiceAttrInfo.attrID)) {
                    throw new WDMPortAttrUtil.NotSupportedParaException(wdmServiceAttrInfo.attrID);
                }
                if (!WDMPortAttrUtil.supportModify(wdmServiceAttrInfo.attrID)) {
                    throw new WDMPortAttrUtil.SetNotSupportedException(wdmServiceAttrInfo.attrID);
                }
            }
        }
    }

    /**
     * Sets the overall result code from all recorded Port changes and the operation results. It
     * then adds one error entry, carrying the port description, for each port whose result from
     * getMoWithRefOperResult is not a success.
     */
    @Override
    protected void encode(QAsnSetWDMPortAttrRsp rsp,
                          IAsnTranslationContext asnTranslatorContext) throws VMFException {
        OperResult operResult = asnTranslatorContext.getTransactionContext().getOperResult();
        Set<Port> ports = asnTranslatorContext.getTransactionContext()
                .getChangeRecord(Port.class).getAllChanges();
        rsp.errorInfo.result = AsnTranslatorUtil.getMosResultCode(ports, operResult);
        for (Port port : ports) {
            ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(port, operResult);
            if (!AsnTranslatorUtil.isSuccess(errorInfo)) {
                this.addErrInfo(rsp.errorInfo, errorInfo.getErrorCode(), 0,
                        port.getDescription(), errorInfo.getErrorCode(),
                        errorInfo.getErrorMessage());
            }
        }
    }
}
