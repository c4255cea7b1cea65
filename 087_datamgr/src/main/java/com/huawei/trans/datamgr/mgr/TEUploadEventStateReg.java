/*
 * Decides whether a reliable event for one network element should be active, by checking a
 * create-port-info report against that element. The event is activated only in an I2 environment
 * and only when the report's first port belongs to this element. The element must also exist in
 * the service centre's list and report a configuration state other than "2". Each failed check
 * returns the dormant state 0 at once, so later checks never run.
 */
package com.huawei.trans.datamgr.mgr;

import com.huawei.commextend.reliableevent.EventStateReg;
import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_op.QAsnCreatePortInfoRpt;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.datamgr.TEServiceCenter;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

/**
 * <p> Description: <p> 本类通过注册 eventStateReg 的方式解决两个子流程(数据同步-数据获取<br>
 *         向网元注册创建 QAsnCreatePortInfoRpt(接口) 上报<br>
 *         的监听,若网元托管（各个端口上报上来的neid都和注册时的neid相同）,空闲,则此时向网元开启inventory上报<br>
 *         13. 网元已经托管，向网元发uploadInventory接口<br>
 *         即 当创建接口上报时,此时上报neid正常,netconf托管状态正常,则发送 uploadInventory() 接口 <br>
 */
public class TEUploadEventStateReg implements EventStateReg {
    /**
     * 设备 i2属性(KEY 项为'isI2Version')开启时的取值
     */
    private static final String I2_SWITCH_OPEN_STATES = "1";

    /**
     * Element id that incoming port reports must match.
     */
    private final int neID;

    /**
     * Only this event id is evaluated; requests for any other id always get 0.
     */
    private final int eventID;

    public TEUploadEventStateReg(final int neID, final int eventID) {
        this.neID = neID;
        this.eventID = eventID;
    }

    /**
     * 
     * @param eventId -- 事件ID
     * @param fStruct -- 传递的数据
     * @return 事件状态(0-休眠, 1-激活)
     */
    @Override
    public int getEventState(final int eventId, final FStruct fStruct) {
        int neStatus = 0;
        if (eventID == eventId) {
            // 只有i2环境激活此事件
            final String i2Version = UserCfgParamMgr.getInstance().GetTransValueByName("isI2Version");
            // Any value other than exactly "1", including a missing parameter, keeps the event
            // dormant.
            if (i2Version == null || !i2Version.equals(I2_SWITCH_OPEN_STATES)) {
                return neStatus;
            }
            // The cast assumes the payload is a QAsnCreatePortInfoRpt; another type throws
            // ClassCastException, while null passes through to the check below.
            final QAsnCreatePortInfoRpt rptNBI = (QAsnCreatePortInfoRpt) fStruct;
            if (null == rptNBI || CollectionUtils.isEmpty(rptNBI.portInfoList)) {
                return neStatus;
            }
            // Only the first port in the list is compared, so later entries with other element ids
            // do not affect the result.
            QAsnUniResID portInfo = (QAsnUniResID) rptNBI.portInfoList.get(0);
            if (neID != portInfo.neID) {
                return neStatus;
            }
            TETransNE neObj = TEServiceCenter.getTENEListIF().getNE(neID);
            if (null == neObj) {
                return neStatus;
            }
            // Activation needs a successful read with a non-null value; a failed read or null
            // value leaves the state at 0.
            Result<String> result = (Result<String>) neObj.getDynamicAttr("cConfigState");
            if (result.isSucess() && result.getResultObj() != null
                    && !"2".equals(result.getResultObj())) {
                neStatus = 1;
            }
        }
        return neStatus;
    }
}
