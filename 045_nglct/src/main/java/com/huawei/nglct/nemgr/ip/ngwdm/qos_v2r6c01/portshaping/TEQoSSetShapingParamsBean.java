/*
 * Keeps the TEQoSPortShapingData cache in step with writes that change shaping settings. Each
 * handleMessage overload first copies the input values of every successful operation into the
 * matching cached queue, then hands the same operations to the superclass. A later memory query
 * therefore shows the new settings without querying the NE again.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos_v2r6c01.portshaping;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * <pre>
 *  描述: Qos流量整形(V200R006C01)修改限速</br>
 * 功能:修改限速 </br>
 * </pre>
 */
public class TEQoSSetShapingParamsBean extends TECommonWriteLogBean {

    /**
     * 重写 {@inheritDoc}
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // The cache is updated before the superclass processes the same operation list.
        updateShapingData(neid, operationList);
        super.handleMessage(neid, operationList, subfunc);
    }

    /**
     * 重写{@inheritDoc}
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        updateShapingData(neid, operationList);
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }

    /**
     * 更新整型数据
     * @param neid 网元ID
     * @param operationList 操作列表 
     */
    private void updateShapingData(int neid, ArrayList operationList) {
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            Operation aOperation = (Operation) operationList.get(i);

            // Each operation must carry output 0 with fault 0. A fault code of "0" counts as
            // success; any other code leaves the cache unchanged.
            Output aOutput = aOperation.getOutput(0);
            String faultCode = aOutput.getFault(0).getCode();
            if ("0".equals(faultCode)) {

                Input input = aOperation.getInput();
                String slotID = input.getPartValue("slotid");
                String port = input.getPartValue("port");
                String queueID = input.getPartValue("portqueid");
                String enable = input.getPartValue("enable");
                String cir = input.getPartValue("cir");
                String dcbs = input.getPartValue("dcbs");
                String pir = input.getPartValue("pir");
                String dmbs = input.getPartValue("dmbs");
                String reservebuff = input.getPartValue("reservebuff");
                String sharebuff = input.getPartValue("sharebuff");
                // If the queue is not cached, for example after the cache was cleared and not
                // refilled, the write updates nothing here.
                TEQoSPortShapingInstance queueInstance = TEQoSPortShapingData.getInstance().getQueue(neid, slotID,
                        port, queueID);
                if (null != queueInstance) {
                    // Only parts present in the input are applied, so a write carrying just enable
                    // changes only enable.
                    if (enable != null) {
                        queueInstance.setEnable(enable);
                    }
                    // The presence of cir decides for the whole rate group: dcbs, pir and dmbs are
                    // copied as read, even if one of them is null.
                    if (cir != null) {
                        queueInstance.setCir(cir);
                        queueInstance.setDcbs(dcbs);
                        queueInstance.setPir(pir);
                        queueInstance.setDmbs(dmbs);
                    }
                    // The presence of reservebuff likewise decides whether sharebuff is copied as
                    // well.
                    if (reservebuff != null) {
                        queueInstance.setReservebuff(reservebuff);
                        queueInstance.setSharebuff(sharebuff);

                    }

                }

            }
        }
    }

}
