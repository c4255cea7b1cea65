/*
 * Handles an ASN request that changes laser auto-shut and laser status for one port. decode finds
 * the laser record by its port index and applies the changes selected by dataFlag to both a device
 * change record and a database change record. When the status changes, it also sends a
 * SetLaserTurn action straight to the device through its own MO service. A device error from that
 * action is written into asnRsp. service and encode both check that object's retCode, and a
 * positive value makes them skip framework processing and result encoding. So decode has to run
 * before either of them, and asnRsp.result must already exist when they run.
 */
package com.huawei.vmf.adapter.inventory.task.otn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnSetOTUDataReq;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnSetOTUDataRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.inventory.model.Laser;
import com.huawei.vmf.adapter.fservice.inventory.model.SetLaserTurn;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * 下发激光管理
 */
public class SetOTUDataTask extends AbstractConfigQTask<QAsnSetOTUDataReq, QAsnSetOTUDataRsp> {

    /** ASN 响应结构 */
    private final QAsnSetOTUDataRsp asnRsp;

    /**
     * 构造函数
     * @param req ASN 请求
     * @param rsp 应答 ASN对象
     */
    public SetOTUDataTask(QAsnSetOTUDataReq req, QAsnSetOTUDataRsp rsp) {

        super(EOperationType.MODIFY);
        // Holding the response lets setLaserTurn store a device error that service and encode
        // check later.
        this.asnRsp = rsp;
        this.addMoCompositeService(Laser.class, new DefaultCompositeService(Laser.class));
    }

    @Override
    protected void decode(QAsnSetOTUDataReq req, Task task,
            IAsnTranslationContext asnTranslatorContext) throws VMFException {
        Context ctx = asnTranslatorContext.getTransactionContext();
        QAsnPortIndex portIndex = req.bdPort;
        // The query returns an empty list when the port index is null and null when the DAO query
        // fails; isEmpty catches both.
        Collection<Laser> laserInfos = queryLaserByPortIndex(portIndex);
        if (CollectionUtils.isEmpty(laserInfos)) {
            ctx.getOperResult().addMoOperResults(laserInfos, 1107499886);
            return;
        }
        Laser laserInfo = null;
        // The loop keeps the last element, so with several matches only the last laser is changed.
        for (Laser laser : laserInfos) {
            laserInfo = laser;
        }
        if (laserInfo == null) {
            return;
        }
        boolean isModifyLaserStatus = false;
        IMOChangeRecord< Laser > devRecord = ctx.addChangeRecord(Laser.class);
        // Each change below goes into both the device record and the database record.
        IMOChangeRecord< Laser > dbRecord = ctx.addDBChangeRecord(Laser.class);
        // Flags 1 to 3 change only auto-shut, 4 only status, and 5 to 7 both. Any other value is
        // logged and changes nothing, so setLaserTurn is not called either.
        switch(req.dataFlag.intValue()) {
            case 1:
            case 2:
            case 3://关闭自动启动标志
                laserInfo.setLaserAutoShut(req.autoClose.intValue());
                devRecord.addModify(laserInfo, new PropertyChangeItem("laserAutoShut"));
                dbRecord.addModify(laserInfo, new PropertyChangeItem("laserAutoShut"));
                break;
            case 4://激光状态
                laserInfo.setLaserStatus(req.laserState.intValue());
                isModifyLaserStatus = true;
                devRecord.addModify(laserInfo, new PropertyChangeItem("laserStatus"));
                dbRecord.addModify(laserInfo, new PropertyChangeItem("laserStatus"));
                break;
            case 5:
            case 6:
            case 7://同时操作关闭自动启动标志和激光状态
                laserInfo.setLaserAutoShut(req.autoClose.intValue());
                laserInfo.setLaserStatus(req.laserState.intValue());
                devRecord.addModify(laserInfo, new PropertyChangeItem("laserAutoShut"));
                isModifyLaserStatus = true;
                devRecord.addModify(laserInfo, new PropertyChangeItem("laserStatus"));
                dbRecord.addModify(laserInfo, new PropertyChangeItem("laserAutoShut"));
                dbRecord.addModify(laserInfo, new PropertyChangeItem("laserStatus"));
                break;
            default:
                getLogger().error("Default condition!");
                break;
        }
        // Only a status change triggers the direct device action; auto-shut-only changes rely on
        // the change records alone.
        if (!isModifyLaserStatus) {
            return;
        }
        // 下发激光开关状态到设备
        setLaserTurn(laserInfo);
    }

    @Override
    protected void service(IAsnTranslationContext asnTranslatorContext) {
        // A positive retCode means setLaserTurn already failed on the device, so the framework
        // does not apply the change records.
        if (null != asnRsp.result.retCode && asnRsp.result.retCode > 0) {
            return;
        }
        super.service(asnTranslatorContext);
    }

    @Override
    protected void encode(QAsnSetOTUDataRsp rsp, IAsnTranslationContext context) throws VMFException {
        if (null != asnRsp.result.retCode && asnRsp.result.retCode > 0) {
            return;
        }
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<Laser> laserRecord = ctx.getChangeRecord(Laser.class);
        OperResult operResult = ctx.getOperResult();
        // Each laser overwrites rsp.result, so the result of the last change is the one returned.
        Collection<Laser> laserCollection = laserRecord.getAllChanges();
        for (Laser laser : laserCollection) {
            rsp.result = AsnTranslatorUtil.getMoQAsnSingleReturn(laser, operResult);
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnSetOTUDataReq req) {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnSetOTUDataReq req) {
        return new byte[0];
    }

    private Collection<Laser> queryLaserByPortIndex(QAsnPortIndex portIndex) {
        if (null == portIndex) {
            return new ArrayList<>();
        }
        // Matches all five identity fields, including the chassis taken from shelfID. A DAO error
        // is only logged, and the method then returns null.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Laser> laserCollectionInfo = null;
        String[] fieldNames = { "devID", "chassisID", "slotID", "subSlotID", "parentRelPosition" };
        List< Laser > conditions = new ArrayList<>();
        Laser laserInfo = new Laser();
        laserInfo.setDevID(portIndex.neID);
        laserInfo.setChassisID(portIndex.shelfID);
        laserInfo.setSlotID(portIndex.slotID);
        laserInfo.setSubSlotID(portIndex.subSlotID);
        laserInfo.setParentRelPosition(portIndex.portID);
        conditions.add(laserInfo);
        try {
            laserCollectionInfo = dao.queryByFields(Laser.class, fieldNames, conditions, true);
        } catch(VMFException e) {
            getLogger().error("SetOTUDataTask.queryLaserByPortIndex(portIndex), queryByFields error");
        }
        return laserCollectionInfo;
    }

    private void setLaserTurn(Laser laserInfo) {
        // A new service is made for each call, and it reuses an existing action context for the
        // device when there is one.
        IMOService pollService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = pollService.getActionContext(laserInfo
            .getDevID());
        if (actionContext == null) {
            actionContext = new ActionSchemaTranslatorContext(laserInfo.getDevID());
        }
        SetLaserTurn setLaserTurnAction = new SetLaserTurn();
        setLaserTurnAction.setDevID(laserInfo.getDevID());
        setLaserTurnAction.setVrID(laserInfo.getVrID());
        setLaserTurnAction.setPortPosition(laserInfo.getPosition());
        // Only a status equal to LASER_STATUS_ENUM.ON sends "on"; every other value, null
        // included, sends "off".
        if (Laser.LASER_STATUS_ENUM.ON.equals(laserInfo.getLaserStatus())) {
            setLaserTurnAction.setLaserShutdown("on");
        } else {
            setLaserTurnAction.setLaserShutdown("off");
        }
        actionContext.addAction(setLaserTurnAction.getFeatureName(), setLaserTurnAction);
        pollService.addActionJob(actionContext);
        // An execute failure is only logged; the outcome is read afterwards from the error info
        // kept for the action.
        try {
            pollService.execute();
        } catch(VMFException e) {
            getLogger().error("Execute pollService failed", e);
        }
        ErrorInfo errorInfo = pollService.getErrorInfo(setLaserTurnAction);
        // A non-zero code marks the response as failed and stores the code and the message as
        // UTF-8 bytes. Only a positive code makes service and encode skip their work.
        if (errorInfo != null && 0 != errorInfo.getErrorCode()) {
            asnRsp.result.isSuccess = false;
            asnRsp.result.retCode = errorInfo.getErrorCode();
            if (null != errorInfo.getErrorMessage()) {
                asnRsp.result.reason = errorInfo.getErrorMessage().getBytes(StandardCharsets.UTF_8);
            }
        }
    }
}
