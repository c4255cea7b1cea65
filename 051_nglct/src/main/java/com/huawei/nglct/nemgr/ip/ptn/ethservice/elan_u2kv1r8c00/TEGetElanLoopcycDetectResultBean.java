/*
 * Queries ELAN loop cycle-detection results, sorts each operation's outputs and rewrites their
 * times in the network element's time zone. performBussinessProcess drives the base-class
 * pipeline: decrypt, adjust input, build and send operations, handle the responses, then encrypt
 * and adjust output and optionally log. In handleMessage, results are sorted with Mycomparator,
 * and each "time" byte string is converted through TEDateUtils and the element's time-zone
 * instance before the base handling runs.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_u2kv1r8c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * 查询ELAN环路周期检测结果，结果排序后将时间转换为网元时区时间
 */
public class TEGetElanLoopcycDetectResultBean extends TECommonWriteLogBean {
    /**
     * performBussinessProcess业务处理，包括：组装Datainterface、构造Operation消息、发送消息
     * 、处理响应消息、生成业务返回消息等。
     * 
     * @param neid
     *            网元ID
     * @param subFunc
     *            子功能ID
     * @param inputData
     *            用户输入数据
     * @param memeryData
     *            内存数据
     * @param user
     *            操作用户名
     * @param ipAddress
     *            操作用户IP地址
     * @return 返回数据，异常时为null
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Any exception is logged, and the call returns null instead of partial output.
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            // 获取输入参数
            this.inputData = inputData;

            // 参数解密
            decryptParamForInputData(inputData);

            // 对输入输出参数进行调整
            modifyInputParams();

            // 构造初始返回数据
            outputData = new Datainterface();

            // 生成操作消息队列
            operationList = getOperation(neid, subFunc, inputData, memeryData);

            // 若无对象，则返回
            if (null == operationList || operationList.size() == 0) {
                // With no operations nothing is sent, and the success message for code 0 is
                // returned at once, without logging or setNeIdParams.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            // A nonzero code skips handleMessage and becomes the output's error message;
            // encryption, output adjustment and logging still run.
            int result = sendMessage(neid);

            if (result == 0) {
                // 处理响应消息
                handleMessage(neid, operationList, subFunc);
            } else {
                // 消息返回失败
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // 对输出参数进行加密
            encryptParamForOutputData();
            // 对输入输出参数进行转换
            modifyOutputParams();
            // 获取业务记录日志的标识
            Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            // Only an isLogFlag of "0" in row 0 disables logging; a missing param leaves the flag
            // as it was.
            if (isLogFlagParam != null && isLogFlagParam.getValue().equals("0")) {
                this.isLogFlag = false;
            }
            // 如果记录日志标识位为true则写日志
            if (this.isLogFlag && isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            // 记录日志并返回
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        // 生成返回消息头
        setNeIdParams();
        return outputData;
    }

    /**
     * 响应消息处理, 对结果排序并将时间转换为网元时区时间
     * 
     * @param neid
     *            网元ID
     * @param operationList
     *            消息列表
     * @param subfunc
     *            子功能
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // 往返回消息中插入消息体
        outputData.setBussinessParams(new BussinessParams());
        // 设置错误码，没有错误就用默认编码构造一个
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        // 根据需要，对消息结果中消息体的各个属性值，进行特殊处理
        int iLength = operationList.size();
        Operation oper;
        Output[] outputs;
        for (int i = 0; i < iLength; i++) {

            oper = (Operation) operationList.get(i);
            outputs = oper.getOutput();
            // Sorting happens before the time conversion, so Mycomparator sees the outputs with
            // their raw, unconverted time values.
            Arrays.sort(outputs, new Mycomparator());
            int jLength = outputs.length;
            for (int j = 0; j < jLength; j++) {
                String time = outputs[j].getPartValue("time");
                // Outputs without a time part are left as they are; for the others, the time
                // part's value is replaced in place with the converted string.
                if (time != null) {
                    Calendar startTime = TEDateUtils.byteStrToCalendar(time);
                    outputs[j].getPart("time").setValue(
                            TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).calendarToTime(startTime));
                }
            }
        }
        // The base handling runs after sorting and conversion, so it works on the rewritten
        // outputs.
        super.handleMessage(neid, operationList, subfunc);
    }

}
