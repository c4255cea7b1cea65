/*
 * Reads the clock source list configured for a control board from the NE and returns it as
 * numbered rows. performBussinessProcess builds the operations through the inherited getOperation
 * and sends them with a ten-second timeout. When the overall return code is zero, it hands them to
 * handleReturnData. That method checks each output of the first operation, splits its clockdata
 * into eight-character ids counted by clocknum, and names each id through TEClockUtility. Any
 * exception on the way replaces the result with a fixed generic error message.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c02;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQuerySccClock extends TENEExplorerBean {
    /*
     * 超时时间为10秒
     */
    private static final int TIME_OUT = 10;

    /*
     * 时钟获取失败 其错误码为0x9706
     */
    private static final int FIND_NULL_ERROR_CODE = 0x9706;

    /*
     * 时钟全部设置成功
     */
    private boolean allSuccess = true;

    /*
     * 时钟全部设置失败
     */
    private boolean allFail = true;

    /**
     * 输出数据对象
     */
    Datainterface datainterface = null;

    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc,
            Datainterface inputData, Datainterface MemoryData, String user,
            String ipAddress)
    {
        // 初始化
        this.neid = neID;
        // Serves as the error carrier on failure paths, while the success path replaces it with
        // the object built by handleReturnData.
        Datainterface speDataInterface = new Datainterface();
        try {
            this.subfunc = subFunc;
            operationList = this.getOperation(neID, subFunc, inputData, MemoryData);
            OperationResult operationResult = TENECommMgr.getInstance().sendCommand(
                    neID, operationList, TIME_OUT);
            // 检查小网管的错误码
            if (operationResult.retCode != 0) {
                speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                        neID, operationResult.retCode));
            } else {
                // 调用处理返回数据方法
                speDataInterface = handleReturnData(operationList, neID);
            }
            // Calls the no-argument isNeedOperationlog inherited from the base class, not the
            // one-argument overload below.
            if (isNeedOperationlog()) {
                writeLog(neID, subFunc, inputData, user, ipAddress, speDataInterface);
            }
        } catch (Exception e) {
            // Also reached when clockdata is shorter than clocknum times eight characters, because
            // the substring in handleReturnData then throws.
            speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neID, 1090646019));
        }
        return speDataInterface;
    }

    private Datainterface handleReturnData(ArrayList operationList, int neID)
    {
        Datainterface speDataInterface = new Datainterface();
        BussinessParams businessParam = new BussinessParams();
        Output output;
        // 取第一个操作的输出结果
        Operation operation = (Operation) operationList.get(0);
        Output[] outputArr = operation.getOutput();
        String[] clockid = null;
        // 时钟个数
        int clocknum = 0;
        int len = outputArr.length;
        for (int j = 0; j < len; j++) {
            output = outputArr[j];
            // 取得返回码
            int retCode = new Integer(output.getFault()[0].getCode()).intValue();
            // Code 0x9426 and any other nonzero code both stop processing at once with only an
            // error message, and ids read from earlier outputs are dropped.
            if (retCode == 0x9426) {
                speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                        neID, 0x9426));
                return speDataInterface;
            }
            if (retCode != 0) {
                speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                        neID, retCode));
                return speDataInterface;
            }
            // Cleared as soon as any output passes its fault check, and it selects the final
            // message below.
            this.allFail = false;

            Part[] partArr = output.getPart();
            int len2 = partArr.length;
            for (int k = 0; k < len2; k++) {
                Part part = partArr[k];
                String name = part.getName();
                String value = part.getValue();
                // clocknum must come before clockdata among the parts, because the id array is
                // sized from clocknum when clockdata is seen; otherwise the array is empty. A
                // later output's clockdata replaces the ids from an earlier one.
                if (name.equalsIgnoreCase("clocknum") && value != null) {
                    // 时钟个数赋值
                    clocknum = new Integer(value).intValue();
                } else if (name.equalsIgnoreCase("clockdata") && value != null) {
                    // 每个时钟id占8个字符
                    clockid = new String[clocknum];
                    int index = 0;
                    for (int i = 0; i < clocknum; i++) {
                        // For clocknum 2 and a 16-character clockdata, the ids are characters 0 to
                        // 7 and 8 to 15. Characters beyond clocknum times eight are ignored.
                        clockid[i] = value.substring(index, index + 8);
                        index += 8;
                    }
                }
            }
        }
        // 封装显示数据
        Param tempParam = null;
        if (null != clockid) {
            int size = clockid.length;
            for (int i = 0; i < size; i++) {
                RowParams rtnRowParams = new RowParams();
                tempParam = new Param();
                tempParam.setName("clockname");
                tempParam.setValue(TEClockUtility.getClockSourceName(neID, clockid[i]));
                rtnRowParams.addParam(tempParam);

                tempParam = new Param();
                tempParam.setName("clockid");
                tempParam.setValue("" + clockid[i]);
                rtnRowParams.addParam(tempParam);

                tempParam = new Param();
                tempParam.setName("number");
                // Row numbers start at 1 and follow the order in which the NE returned the ids.
                tempParam.setValue("" + (i + 1));
                rtnRowParams.addParam(tempParam);
                businessParam.addRowParams(rtnRowParams);
            }
        }
        speDataInterface.setBussinessParams(businessParam);
        // The final message code follows the flags: 0 while allSuccess holds, otherwise 2 if no
        // output passed, otherwise 1.
        if (allSuccess) {
            speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neID, 0));
        } else if (allFail) {
            speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neID, 2));
        } else {
            speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neID, 1));
        }
        return speDataInterface;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getFilterErrorCodeList()
     */

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // The one code listed is FIND_NULL_ERROR_CODE, handed to the base class through this
        // override.
        ArrayList errorCodeList = new ArrayList();
        // 时钟获取失败
        errorCodeList.add(new Integer(FIND_NULL_ERROR_CODE));
        return errorCodeList;
    }

    public boolean isNeedOperationlog(String ipAddress)
    {
        // Always returns true and ignores the address it is given.
        return true;
    }
}
