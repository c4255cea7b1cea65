/*
 * Binds task-manager commands for OTN and WDM ports, OTU data and cross-connects to handler
 * methods, each chosen by its TaskDes command code. It also supplies small validity checks and
 * port-ID conversions. Each handler signals task begin to TrackerWrapper, builds a fresh task
 * object, runs it on the request and response, then passes the result code read from the filled
 * response to taskEndCallBack. getWdmPort makes that last call only when a result object exists.
 * Handlers share no state between calls. PathIndexKey wraps a Port so that ports on the same
 * device, slot, subslot and parent position compare equal and hash alike.
 */
package com.huawei.vmf.adapter.inventory.task.otn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.asnotndynportres.QAsnGetWDMPortAttrReq;
import com.huawei.network.qasn.asnotndynportres.QAsnGetWDMPortAttrRsp;
import com.huawei.network.qasn.asnotndynportres.QAsnGetWDMPortAttrWithLevelReq;
import com.huawei.network.qasn.asnotndynportres.QAsnSetWDMPortAttrReq;
import com.huawei.network.qasn.asnotndynportres.QAsnSetWDMPortAttrRsp;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnGetWDMPortByResReq;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnGetWDMPortByResRsp;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnQueryOTUDataReq;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnQueryOTUDataRsp;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnQueryRoutePortNameReq;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnQueryRoutePortNameRsp;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnSetOTUDataReq;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnSetOTUDataRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOXCsReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOXCsRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetBoardsOXCRuleReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetBoardsOXCRuleRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCByCPIndexListReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCByCPIndexListRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNPortInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNPortInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetPortTipInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetPortTipInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetOTNPortInfoReq;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.math.BigInteger;

import org.springframework.util.ObjectUtils;

public class OTNPortTask {

    /**
     * PathIndexKey.
     */
    public static final class PathIndexKey {
        public static final boolean SUB_SLOT_SUPPORT = true;

        public static final boolean CHASS_SUPPORT = false;

        /**
         * equals and hashCode read the wrapped port live. Changing its device, slot, subslot or
         * parent position after the key is stored in a hash collection leaves the key in the wrong
         * bucket.
         */
        private final Port port;

        /**
         * Keys are equal when device ID, slot ID, subslot ID and parent relative position all
         * match, with null equal only to null. Chassis always counts as matching through
         * equalsChassID.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            PathIndexKey other = (PathIndexKey) obj;
            return ObjectUtils.nullSafeEquals(port.getDevID(), other.port.getDevID())
                    && equalsChassID(other.port)
                    && ObjectUtils.nullSafeEquals(port.getSlotID(),
                            other.port.getSlotID())
                    && equalsSubslotID(other.port)
                    && ObjectUtils.nullSafeEquals(port.getParentRelPosition(),
                            other.port.getParentRelPosition());
        }

        /**
         * Combines the same four fields that equals compares, using the usual 31-multiplier scheme
         * with null counted as 0, so equal keys hash alike. Example: devID 1, slot 2, subslot null
         * and position 4 give 32, then 994, then 30814, then 30814*31+4 = 955238.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result
                    + (port.getDevID() == null ? 0 : port.getDevID().intValue());
            result = prime * result
                    + (port.getSlotID() == null ? 0 : port.getSlotID().intValue());
            result = prime * result
                    + (port.getSubSlotID() == null ? 0 : port.getSubSlotID().intValue());
            result = prime
                    * result
                    + (port.getParentRelPosition() == null ? 0 : port
                            .getParentRelPosition().intValue());
            return result;
        }

        /**
         * The both-null branch returns what nullSafeEquals would return anyway. Either way, a null
         * subslot matches only another null.
         */
        private boolean equalsSubslotID(Port otherPort) {
            if (port.getSubSlotID() == null && otherPort.getSubSlotID() == null) {
                return true;
            }
            return ObjectUtils.nullSafeEquals(port.getSubSlotID(),
                    otherPort.getSubSlotID());
        }

        // Chassis ID is not compared (CHASS_SUPPORT is false)
        private boolean equalsChassID(Port otherPort) {
            return true;
        }

        /**
         * 构造函数.
         * @param port port
         */
        public PathIndexKey(Port port) {
            // The port reference is stored as given. A null port makes equals and hashCode throw
            // once they read its fields.
            this.port = port;
        }

    }

    /**
     * 获取OTN端口信息
     * 
     * @param req
     * @param rsp
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621516, cmdForServer = 1)
    public void getOTNPortInfo(QAsnGetOTNPortInfoReq req, QAsnGetOTNPortInfoRsp rsp,
                    Task task) {
        // The begin and end callbacks bracket the task. If execute throws, the end callback below
        // is never reached for this call.
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetOTNPortInfoTask getOTNPortInfoTask = new GetOTNPortInfoTask();
        getOTNPortInfoTask.execute(req, rsp, task);
        // The code is read from rsp.result.result for this response type. Other handlers read
        // retCode, errorInfo.result or the response's own result field, depending on how each
        // response type reports its outcome.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * getWDMPortAttr
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2622160, cmdForServer = 1)
    public void getWDMPortAttr(QAsnGetWDMPortAttrReq req, QAsnGetWDMPortAttrRsp rsp,
                    Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetWDMPortAttrTask getWDMPortAttrTask = new GetWDMPortAttrTask();
        getWDMPortAttrTask.execute(req, rsp, task);
        // GetWDMPortAttrWithLevel below fills the same response type, so both handlers report
        // through rsp.result.retCode.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * getWDMPortAttrWithLevel
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536448, cmdForServer = 1)
    public void getWDMPortAttrWithLevel(QAsnGetWDMPortAttrWithLevelReq req,
                    QAsnGetWDMPortAttrRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetWDMPortAttrWithLevelTask getWDMPortAttrWithLevelTask = new GetWDMPortAttrWithLevelTask();
        getWDMPortAttrWithLevelTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * setWDMPortAttr
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2622161, cmdForServer = 1)
    public void setWDMPortAttr(QAsnSetWDMPortAttrReq req, QAsnSetWDMPortAttrRsp rsp,
                    Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        SetWDMPortAttrTask setWDMPortAttrTask = new SetWDMPortAttrTask();
        setWDMPortAttrTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.errorInfo.result);
    }

    /**
     * 查询OTU数据
     * 
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537813, cmdForServer = 1)
    public void queryOTUData(QAsnQueryOTUDataReq req, QAsnQueryOTUDataRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetOTUDataTask getOTUDataTask = new GetOTUDataTask();
        getOTUDataTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 设置OTN端口信息
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621517, cmdForServer = 1)
    public void setOTNPortInfo(QAsnSetOTNPortInfoReq req, QAsnErrInfoReturn rsp,
                    Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        SetOTNPortInfoTask setOTNPortInfoTask = new SetOTNPortInfoTask();
        setOTNPortInfoTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result);
    }

    /**
     * getPortEntName
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537849, cmdForServer = 1)
    public void getPortEntName(QAsnQueryRoutePortNameReq req,
                    QAsnQueryRoutePortNameRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetPortEntNameTask getPortEntNameTask = new GetPortEntNameTask();
        getPortEntNameTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11537814, cmdForServer = 1)
    public void setOTUData(QAsnSetOTUDataReq req, QAsnSetOTUDataRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // SetOTUDataTask receives req and rsp in its constructor as well as in execute.
        // CreateOXCsTask below is built the same way.
        SetOTUDataTask setOTUDataTask = new SetOTUDataTask(req, rsp);
        setOTUDataTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    /**
     * 获取端口的提示信息
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537408, cmdForServer = 1)
    public void getPortTipInfo(QAsnGetPortTipInfoReq req, QAsnGetPortTipInfoRsp rsp,
                    Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetPortTipInfoTask getPortTipTask = new GetPortTipInfoTask();
        getPortTipTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    /**
     * 根据CP索引列表获取OTN交叉
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536752, cmdForServer = 1)
    public void getOTNXCByCPIndex(QAsnGetOTNXCByCPIndexListReq req,
                    QAsnGetOTNXCByCPIndexListRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetOTNXCByCPIndexTask getOTNXCByCPIndexTask = new GetOTNXCByCPIndexTask();
        getOTNXCByCPIndexTask.execute(req, rsp, task);
        // Passes null as the result code, since this handler reads no result field from its
        // response.
        TrackerWrapper.getInstance().taskEndCallBack(null);
    }

    /**
     * 获取单板的OXC规则
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621551, cmdForServer = 1)
    public void getBoardsOXCRule(QAsnGetBoardsOXCRuleReq req,
                    QAsnGetBoardsOXCRuleRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetBoardsOXCRuleTask getBoardsOXCRuleTask = new GetBoardsOXCRuleTask();
        // Calls executeTask directly rather than execute, as getOTNXCByNeID and getWdmPort also
        // do.
        getBoardsOXCRuleTask.executeTask(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.errorInfo.result);
    }

    /**
     * 根据网元ID获取OTN交叉
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621508, cmdForServer = 1)
    public void getOTNXCByNeID(QAsnGetOTNXCReq req, QAsnGetOTNXCRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetOTNXCByNeIDTask getOTNXCByNeIDTask = new GetOTNXCByNeIDTask();
        getOTNXCByNeIDTask.executeTask(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.errorInfo.result);
    }

    /**
     * 下发OTN子网连接
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621552, cmdForServer = 1)
    public void createOXCs(QAsnCreateOXCsReq req, QAsnCreateOXCsRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        CreateOXCsTask createOXCsTask = new CreateOXCsTask(req, rsp);
        createOXCsTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.errorInfo.result);
    }

    /**
     * 获取WDM端口信息
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545933, cmdForServer = 1)
    public void getWdmPort(QAsnGetWDMPortByResReq req, QAsnGetWDMPortByResRsp rsp,
                    Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        GetWDMPortTask port = new GetWDMPortTask();
        // executeTask is protected in GetWDMPortTask and reachable here because both classes share
        // a package. It sets poOperResult before running any query.
        port.executeTask(req, rsp, task);
        // The end callback is made only when poOperResult is non-null, and it then reports that
        // result's retCode.
        if (rsp.poOperResult != null) {
            TrackerWrapper.getInstance().taskEndCallBack(rsp.poOperResult.retCode);
        }
    }

    /**
     * 判定BigInteger是否有效.
     * @param bigInteger bigInteger
     * @return boolean
     */
    public static boolean validBigInteger(BigInteger bigInteger) {
        // Null, or an int value of -1, counts as invalid. intValue keeps only the low 32 bits, so
        // a larger BigInteger whose low 32 bits are all ones also counts as -1.
        return bigInteger != null && bigInteger.intValue() != -1;
    }

    /**
     * 判定Integer是否有效.
     * @param integer integer
     * @return boolean
     */
    public static boolean validInteger(Integer integer) {
        // -1 is treated as the not-set marker, the same as in the BigInteger and Long checks.
        return integer != null && integer.intValue() != -1;
    }

    /**
     * 判定Long是否有效.
     * @param longVal longVal
     * @return boolean
     */
    public static boolean validLong(Long longVal) {
        return longVal != null && longVal.longValue() != -1;
    }

    /**
     * 判定String是否有效.
     * @param str string
     * @return boolean
     */
    public static boolean validString(String str) {
        // Null, empty and the two-dash placeholder "--" are invalid. Whitespace-only strings pass.
        return str != null && !str.isEmpty() && !"--".equals(str);
    }

    /**
     * 端口ID由ASN到MO的映射
     * 
     * @param portId portId
     * @return int
     */
    public static int portIDConvertorAsn2Mo(int portId) {
        // The int is autoboxed and never null, so only -1 is rejected. Example: 196609 becomes 1
        // and -1 stays -1, while other values below 196608 come out negative.
        if (validInteger(portId)) {
            return portId - 196608;
        }
        return -1;
    }

    /**
     * 端口ID由MO到Asn的映射
     * 
     * @param portId portId
     * @return int
     */
    public static int portIDConvertorMo2Asn(int portId) {
        if (validInteger(portId)) {
            // Sets the 0x30000 bits, which equal 196608, with OR rather than adding. Example: 5
            // gives 196613, and portIDConvertorAsn2Mo(196613) returns 5. -1 is returned unchanged.
            return 0x30000 | portId;
        }
        return -1;
    }

    /**
     * 判断端口ID是否带有偏移
     * 
     * @param portId portId
     * @return boolean
     */
    public static boolean isPortIDHavingOffset(int portId) {
        // True when portId is at least 196608, the value portIDConvertorMo2Asn ORs in. For
        // example, 196613 gives true and 5 gives false.
        return 0 <= portId - 196608;
    }
}
