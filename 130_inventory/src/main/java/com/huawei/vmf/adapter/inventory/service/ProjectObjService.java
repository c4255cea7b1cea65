/*
 * Applies a batch of ProjectObj creates, modifies or deletes through one transaction Context and
 * merges it into the database. After the merge it sends a topology status record per device, only
 * on EM-side nodes, then asks the fault-processing module to refresh, choosing the library name by
 * operating system. The first object's operation type governs the whole batch.
 */
package com.huawei.vmf.adapter.inventory.service;

import com.huawei.commextend.frameutil.CommonUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.projectobj.model.ProjectObj;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.beldatra.imap.common.asn1.common.resource.AsnSendMsgToTrapDllReq;
import com.beldatra.imap.common.asn1.common.resource.AsnSeviceState;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatus;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfo;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfoReq;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * project对象与ASN1对象映射处理类
 */
public class ProjectObjService {
    /**
     * MASTATUS_* values are compared with ProjectObj.getMaStatus(); the TOPO_STATUS_* values, mask
     * and position are written into outgoing topology status records.
     */
    public static final int MASTATUS_MAINTAIN = 0x10;
    public static final int MASTATUS_IN_SERVICE = 0;
    public static final int DSM_TRAP_REOCESS_CMDCODE = 0x08DE;
    public static final int DEFAULT_TIMEOUT = 10;
    public static final int TOPO_STATUS_MAINTENANCE = 0x20;
    public static final int TOPO_STATUS_NORMAL = 0x0;
    public static final int TOPO_MAINTENANCE_STATUS_MASK = 0xe0;
    public static final int TOPO_MAINTENANCE_STATUS_POS = 1;
    private static final char FAULT_PROCESS_ID = '8';
    public static final int TOPO_CMD_UPDATE_DEV_POLLSTATUS_BY_EMS = 0x108;
    private static final byte FAULT_PROCESS_TASKMGR = 0X01;
    /**
     * Which of these four names is sent depends on the OS and on whether the inventory utility
     * extension point is registered.
     */
    private static final String DMS_TRAP_PROCESS_CALLED_DLL = "rsalarmdll.dll";
    private static final String DMS_TRAP_PROCESS_CALLED_SO = "librsalarmdll.so";
    private static final String DMS_ITUTTRAP_PROCESS_CALLED_DLL = "vrpitutparser.dll";
    private static final String DMS_ITUTTRAP_PROCESS_CALLED_SO = "libvrpitutparser.so";

    private static final Logger LOGGER = LoggerFactory.getLogger(ProjectObjService.class);

    /**
     * function:project对象在数据库进行添加/删除/修改操作
     * 
     * @param objList project对象列表
     * @throws VMFException 统一异常类
     */
    public void operate(List<ProjectObj> objList) throws VMFException {
        if (objList == null || objList.isEmpty()) {
            return;
        }
        Context ctx = new Context();
        IMOChangeRecord<ProjectObj> record = ctx.addChangeRecord(ProjectObj.class);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        // Operation types on the other list elements are ignored.
        int operType = objList.get(0).getOperType();
        // A copy, so removing already existing objects does not change the caller's list.
        List<ProjectObj> objListTmp = new LinkedList<>(objList);

        // 新增
        if (1 == operType) {

            // 取出已经存在的
            Collection<ProjectObj> projectExistLst = dao.queryByKeyNoCheck(ProjectObj.class, objList, false);

            // 已经存在的不插入
            if (!projectExistLst.isEmpty()) {
                // removeAll relies on ProjectObj equality between queried and supplied objects.
                Set<ProjectObj> set = new HashSet<>(projectExistLst);

                objListTmp.removeAll(set);
            }
            record.addCreate(objListTmp);
            // 修改
        } else if (2 == operType) {
            // Every persistent property is marked changed for each object.
            Collection<String> properties = dao.getPersistentProperties(ProjectObj.class);
            for (ProjectObj projectObj : objListTmp) {
                record.addModify(projectObj, properties);
            }
        } else if (3 == operType) {
            // 删除
            record.addDelete(objListTmp);
        } else {
            // An unknown type returns before merging or sending any message.
            return;
        }

        // Changes recorded on the context are applied here; if this throws, no messages are sent.
        dao.merge(ProjectObj.class, false);

        // For creates this list no longer contains the objects that already existed.
        sendMessageToNMAgent(operType, objListTmp);

        // Can throw after the merge has already been applied.
        sendMessageToTrapReceiver();

    }

    /**
     * function:把设备状态变更通知给后台处理模块
     *
     * @param operType 操作码
     * @param objList project对象列表
     */
    public void sendMessageToNMAgent(int operType, List<ProjectObj> objList) {
        // On other nodes no topology message is built or sent.
        if (!CommonUtil.isNodeInEMSide()) {
            return;
        }
        AsnTopoStatusInfoReq asnReq = new AsnTopoStatusInfoReq();
        for (ProjectObj proObj : objList) {
            Integer devID = proObj.getDevID();
            AsnTopoStatusInfo objectStatus = new AsnTopoStatusInfo();
            // The object ID is "NE=" plus the device ID, e.g. 12 gives "NE=12"; a null ID gives
            // "NE=null".
            objectStatus.strObjID = ("NE=" + devID).getBytes(StandardCharsets.UTF_8);
            AsnTopoStatus objectStates = new AsnTopoStatus();
            AsnSeviceState objectState = new AsnSeviceState();
            // Create sends maintenance and delete sends normal; modify depends on the object's
            // maintenance status.
            if (1 == operType) {
                objectState.iStatus = BigInteger.valueOf(TOPO_STATUS_MAINTENANCE);
            } else if (2 == operType) {
                // 如果维护状态为维护
                if (null != proObj.getMaStatus() && MASTATUS_MAINTAIN == proObj.getMaStatus()) {
                    objectState.iStatus = BigInteger.valueOf(TOPO_STATUS_MAINTENANCE);
                } else if (null != proObj.getMaStatus() && MASTATUS_IN_SERVICE == proObj.getMaStatus()) {
                    objectState.iStatus = BigInteger.valueOf(TOPO_STATUS_NORMAL);
                } else {
                    // A null or unrecognised maintenance status skips the object, so it adds no
                    // entry to the request.
                    continue;
                }

            } else if (3 == operType) {
                objectState.iStatus = BigInteger.valueOf(TOPO_STATUS_NORMAL);
            } else {
                continue;
            }

            // 维护状态标志掩码（1维护）
            objectState.iStatusMask = BigInteger.valueOf(TOPO_MAINTENANCE_STATUS_MASK);

            // 维护状态标志位置（1维护）
            objectState.iPos = BigInteger.valueOf(TOPO_MAINTENANCE_STATUS_POS);

            objectStates.add(objectState);
            objectStatus.oStatus = objectStates;

            asnReq.add(objectStatus);
        }

        // The request is sent even when every object was skipped and it holds no entries.
        IMessageSession session = new MdpSessionImpl();
        int resultFromAgent = session.sendAyncMessage('\u0fcb', (byte) 0, 
                TOPO_CMD_UPDATE_DEV_POLLSTATUS_BY_EMS, asnReq);
        // A non-zero result is only logged here, while the trap receiver path throws.
        if (resultFromAgent == 0) {
            LOGGER.info("send device status change message to NeStateAgent succeed.");

        } else {
            LOGGER.error("send device status change message to NeStateAgent failed, returnCode = {}", resultFromAgent);
        }

    }

    /**
     * function:把配置信息通知faultprocess告警处理模块接口
     * 
     * @throws VMFException 发送失败时抛出
     */
    public void sendMessageToTrapReceiver() throws VMFException {

        AsnSendMsgToTrapDllReq asnReq = new AsnSendMsgToTrapDllReq();
        asnReq.lMsgCmd = BigInteger.valueOf(DSM_TRAP_REOCESS_CMDCODE);

        String cmdDesc = "VMF Notify faultProcess to resfreh projectAlarm";
        asnReq.strCmdDesc = cmdDesc.getBytes(StandardCharsets.UTF_8);

        // The OS check is a case-insensitive search for "windows" in os.name.
        String osName = System.getProperty("os.name");
        Object inventoryUtilExtPoint = ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IInventoryUtilExtPoint.class);
        // A registered extension point selects the DMS_ITUTTRAP_* library names; otherwise the
        // DMS_TRAP_* names are used.
        if (null != inventoryUtilExtPoint) {
            if (osName.toLowerCase(Locale.ENGLISH).contains("windows")) {
                asnReq.strDllName = DMS_ITUTTRAP_PROCESS_CALLED_DLL.getBytes(StandardCharsets.UTF_8);
            } else {
                asnReq.strDllName = DMS_ITUTTRAP_PROCESS_CALLED_SO.getBytes(StandardCharsets.UTF_8);
            }
        } else {
            if (osName.toLowerCase(Locale.ENGLISH).contains("windows")) {
                asnReq.strDllName = DMS_TRAP_PROCESS_CALLED_DLL.getBytes(StandardCharsets.UTF_8);
            } else {
                asnReq.strDllName = DMS_TRAP_PROCESS_CALLED_SO.getBytes(StandardCharsets.UTF_8);
            }
        }

        int result = MessageSessionFactory.getSession().sendAyncMessage(FAULT_PROCESS_ID, FAULT_PROCESS_TASKMGR,
                DSM_TRAP_REOCESS_CMDCODE, asnReq);
        if (result != 0) {
            // A non-zero return code becomes a VMFException carrying that code.
            throw new VMFException(result, "send request to fault process fail:" + result);
        }
        LOGGER.error("sendMessageToTrapReceiver Succes : {}", asnReq.toString());

    }
}
