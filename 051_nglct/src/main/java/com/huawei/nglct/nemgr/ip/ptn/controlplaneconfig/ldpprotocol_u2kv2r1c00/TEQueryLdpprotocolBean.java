/*
 * Runs the LDP protocol query in two rounds and joins the results. sendMessage sends the first
 * operation on its own. It fills templates from the operation list with each successful result
 * value, sends those as a second batch, and replaces the inherited operationList with both rounds.
 * handleMessage then masks MD5 passwords and converts the operations into the output data. Codes
 * returned by getFilterErrorCodeList are passed to that conversion.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.ldpprotocol_u2kv2r1c00;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryLdpprotocolBean extends TENEExplorerBean
{
    private TEResourceUtil res = null;

    /**
     * Timeout for the first query only; the second batch uses 120.
     */
    private final static int TIME_OUT = 10;

    private final static int NSCMD_APR_GET_STEP = 29715;

    private final static int NSERR_APR_INADDING = 39389;

    /**
     * 重写二次打包下发 int
     * 
     * @param neId
     *            int
     * @return int 网元返回码
     */
    @Override
    public int sendMessage(final int neId)
    {
        int retCode = 0;
        ArrayList secendOperationList = new ArrayList();
        ArrayList firstOperationList = new ArrayList();
        // Index 0 of operationList is the first query. Indices 1 and 3 are templates filled per
        // result, 4 is copied per result, and 2 is appended once, so the list needs at least five
        // operations.
        firstOperationList.add(operationList.get(0));
        Operation operation = null;
        Operation tmpoperation1 = null;
        Operation tmpoperation2 = null;
        Operation tmpoperation3 = null;
        OperationResult result = TENECommMgr.getInstance().sendCommand(
                neId, firstOperationList, TIME_OUT);
        if (null != result)
        {
            retCode = result.retCode;
        }

        int i = 0;
        // If the first send fails or returns nothing, operationList is left as it was and the
        // failing code is returned.
        if ((null != result) && (0 == result.retCode))
        {
            operation = ((Operation)firstOperationList.get(0));
            // 首条命令返回38662时只返回首次查询结果
            if (Integer.parseInt(operation.getOutput(i).getFault(0).getCode()) == 38662)
            {
                operationList.clear();
                operationList.addAll(firstOperationList);
                return retCode;
            }
            else
            {
                tmpoperation1 = ((Operation)operationList.get(1));
                tmpoperation2 = ((Operation)operationList.get(3));
                tmpoperation3 = ((Operation)operationList.get(4));
            }

            int count = operation.getOutputCount();
            int j = 0;
            while (j < count)
            {
                // 用首次查询的结果填充二次查询命令
                if (operation.getOutput(j).getFault(0).getCode().equals("0")
                        && null != operation.getOutput(j).getPart(0))
                {
                    // The same template objects are refilled on each pass, so each entry added is
                    // a clone taken right after filling.
                    tmpoperation1.getInput()
                            .getPart(0)
                            .setValue(operation.getOutput(j).getPart(0).getValue());
                    secendOperationList.add(tmpoperation1.clone());
                    tmpoperation2.getInput()
                            .getPart(0)
                            .setValue(operation.getOutput(j).getPart(0).getValue());
                    secendOperationList.add(tmpoperation2.clone());
                    secendOperationList.add(tmpoperation3.clone());
                }
                j++;
            }
            secendOperationList.add(operationList.get(2));
            // 如果二次下发命令列表为空,只返回首次查询结果
            if (secendOperationList.isEmpty())
              {
                  operationList.clear();
                  operationList.addAll(firstOperationList);
                  return retCode;
              }
            else
            {
                // The second batch is sent without logging and with a 120 timeout. Its code is not
                // returned; the method's return value stays the first send's code.
                result = TENECommMgr.getInstance().sendCommandNoLog(neId,
                        secendOperationList, 120);
                // 二次下发失败时将错误码写入每条命令
                if (null != result && 0 != result.retCode)
                {
                    // On failure, the batch code is written into fault 0 of output 0 of every
                    // second-round operation, so each row reports the error.
                    int size = secendOperationList.size();
                    for (i = 0; i < size; i++)
                    {
                        operation = ((Operation)secendOperationList.get(i));
                        operation.getOutput(0)
                                .getFault(0)
                                .setCode((result.retCode) + "");
                    }
                }

                // 将两次查询的结果合并返回
                operationList.clear();
                operationList.addAll(firstOperationList);
                operationList.addAll(secendOperationList);
            }
        }
        return retCode;
    }

    /**
     * 重写二次下发结果解析
     * 
     * @param neId
     *            int
     * @param operationList
     *            ArrayList 二次下发命令列表
     * @param subfunc
     *            SubFunc 子功能
     * @param filterErrorCodeList
     *            ArrayList 过滤错误码列表
     */
    // lint -e778
    @Override
    public void handleMessage(final int neId, final ArrayList operationList,
            final SubFunc subfunc, final ArrayList filterErrorCodeList)
    {
        int size = operationList.size();
        Operation opertion = null;
        for (int i = 0; i < size; i++)
        {
            // For every NSCMD_MPLS_LDP_GET_MD5PWD operation, the md5pwd value in each output is
            // replaced by "*" before conversion, so the password never reaches the output data.
            opertion = (Operation)operationList.get(i);
            if ("NSCMD_MPLS_LDP_GET_MD5PWD".equals(opertion.getName()))
            {
                Output[] outputArr = opertion.getOutput();
                int len = outputArr.length;
                for (int j = 0; j < len; j++)
                {
                    Output output = outputArr[j];
                    Definitions.getParam(output.getPart(), "md5pwd")
                            .setValue("*");
                }
            }
        }
        // An empty list gives empty output with the code 0 message instead of calling the
        // converter.
        if (operationList.isEmpty())
        {
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neId, 0));
        }
        else
        {
            // 将网元返回的内容转变为系统所要求的格式
            outputData = TEDataConverter.convertToDatainterface(neId, subfunc,
                    operationList, filterErrorCodeList);
        }
    }

    /**
     * 过滤错误码
     * 
     * @return 需要过滤的错误码列表
     */
    // lint -e806
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // These codes are passed as filterErrorCodeList to the conversion in handleMessage; 38662
        // is also the code that ends sendMessage after the first query.
        final ArrayList errorList = new ArrayList();
        errorList.add(new Integer(38662));
        errorList.add(new Integer(42154));
        errorList.add(new Integer(44317));
        return errorList;
    }
}
