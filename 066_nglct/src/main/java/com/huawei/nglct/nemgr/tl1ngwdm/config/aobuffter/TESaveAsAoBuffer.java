/*
 * Runs the three-type query (ALM, EVT, DBCHG) for one network element, with the same slot check
 * and the same operation-building steps as the query bean. Each type's response is parsed by the
 * inherited slipValueToOutputData. Nothing is cached or filtered, and there is no overload-fault
 * check, so every successful send is parsed.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.aobuffter;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.List;

/**
 * NGDWM 另存当前告警和当前事件和数据库更改历史bean
 */
public class TESaveAsAoBuffer extends TEAoBufferUtilBean {
    /**
     * This instance field hides the base class's static field of the same name. Code in this class
     * uses this field, while base class methods keep using the static one.
     */
    Datainterface outputDatastr = new Datainterface();// 输出数据结构体

    /**
     * 查询当前告警、 当前事件和历史事件
     * 
     * @param neid 网元ID
     * @param subFunc 脚本
     * @param inputData 客户端输入的数据
     * @param memeryData cache里的数据
     * @param user 用户
     * @param ipAddress IP地址
     * @return 最终输出的结果。
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;

            String[] allmsgtype = new String[]{"ALM", "EVT", "DBCHG"};

            // A new structure is made on every call and this field is pointed at it, so no state
            // carries over from an earlier call.
            outputData = new Datainterface();
            outputDatastr = outputData;

            if (bQueryAidAndType) {
                // 根据slotid在后台查询对应的type(槽位有效性)
                slotIDList = this.getSlotIDFromInputDdata(inputData);
                if (slotIDList.size() > 0) {
                    aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList);

                    // 获取槽位信息失败的时候
                    if (aidAndTypeList == null) {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                        return outputData;
                    }

                    // 获取到空的槽位列表
                    if (aidAndTypeList.size() == 0) {
                        Object[] slotIDArr = slotIDList.toArray();
                        int slotID = ((Integer)slotIDArr[0]).intValue();
                        Fault fault = aidAndTypeList.getFaultInfo(slotID);
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2, fault.getErrDesc()));
                        return outputData;
                    }
                }
            }

            for (int i = 0; i < allmsgtype.length; i++) {
                tl1OperList = null;// 每一次循环完毕，重新置空
                tl1OperList = getTL1Operation(neid, subFunc, inputData, memeryData, allmsgtype[i]);
                // A type with no operations stops the whole request with the error for code 0.
                if (null == tl1OperList || tl1OperList.size() == 0) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    return outputData;
                }

                int result = sendMessage(neid, tl1OperList);
                TL1Operation tl1Operation = (TL1Operation)tl1OperList.get(0);
                List commList = tl1Operation.getCommentList();
                if (result == 0) {
                    handleMessage(neid, tl1OperList, subFunc, this.getFilterErrorCodeList());

                    if (i == 0) {
                        outputDatastr = outputData;
                    }

                    slipValueToOutputData(outputData, commList, allmsgtype[i]);
                } else {
                    // Records the send error and goes on to the next type; a later failure
                    // overwrites this message.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                }

                // Writes one log entry per type, whatever that type's result was.
                if (isNeedOperationlog()) {
                    // 记录日志
                    writeLog(neid, subfunc, user, ipAddress, cloneTL1OperationList);
                }

            }
        } catch (Exception e) {
            // Any exception is logged and answered with null.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }

        // The field refers to this call's outputData, so its errors and rows are returned.
        return outputDatastr;
    }
}
