/*
 * Narrows a BD05 board query to one port, or to one port and path, using portid and pathid from
 * the first row of the request. filterOperationBeforeSend removes queued operations whose input
 * port differs from the requested one. filterOperationAfterSend removes result rows whose port, or
 * port and path, differ. A board-wide request, with both IDs 0 or absent, leaves both lists
 * unchanged. getIntParam and getInputPartValue return NULL_PARAM_FLAG to tell an absent parameter
 * apart from an empty or non-numeric one.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.Iterator;
import java.util.List;

/**
 * BD05 WDM接口WDM业务相关的工具类
 *
 */
public final class TEBD05WDMInfUtil {

    //私有化构造函数
    private TEBD05WDMInfUtil() {

    }

    //是否来自BD05的标志
    public static final int IS_FROM_BD05 = 1;

    //非法的ID
    public static final int INVALID_PORT_ID = 0;
    public static final int INVALID_PATH_ID = 0;

    //参数为null时的Flag
    public static final int NULL_PARAM_FLAG = -255;

    //请求及输出数据中的参数名
    private static final String URL_PARAM_PORTID = "portid";
    private static final String URL_PARAM_PATHID = "pathid";
    private static final String OPERATION_PARAM_PORT = "port";
    private static final String OPERATION_PARAM_PATH = "path";


    /**
     * Returns NULL_PARAM_FLAG when the row has no such parameter, invalidValue when the value is
     * null, empty or not numeric by TEStringUtils.isNumber, and the parsed int otherwise. Example:
     * portid absent gives -255, "" gives 0, and "3" gives 3.
     */
    public static int getIntParam(RowParams rowparams, String paramName, int invalidValue) {
        int value = invalidValue;
        Param param = rowparams.getParam(paramName);
        if (null == param) {
            return NULL_PARAM_FLAG;
        } else {
            String obj = param.getValue();
            if (null == obj || obj.isEmpty()) {
                return value;
            }
            if (TEStringUtils.isNumber(obj)) {
                value = Integer.parseInt(obj);
            }

            return value;
        }
    }

    /**
     * Same contract for an operation's input part, except that an operation with no input block
     * returns invalidValue, not NULL_PARAM_FLAG.
     */
    public static int getInputPartValue(Operation oper, String partName, int invalidValue) {
        if (null == oper.getInput()) {
            return invalidValue;
        }

        Part part = oper.getInput().getPart(partName);
        if (null == part) {
            return NULL_PARAM_FLAG;
        }

        String obj = part.getValue();
        if (TEStringUtils.isNumber(obj)) {
            return Integer.parseInt(obj);
        }

        return invalidValue;
    }

    /**
     * 对BD05单板查询请求传入的operation进行过滤
     * <p>
     * 如果按板请求过来的，全部发送
     * 如果按端口（或端口加路径）请求过来的，过滤不是此端口的operation
     *
     * @param inputData
     * @param operationList
     */
    public static void filterOperationBeforeSend(Datainterface inputData, List<Operation> operationList) {
        // Only the first row of the request carries the portid and pathid parameters.
        RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
        int portid = getIntParam(rowparams, URL_PARAM_PORTID, INVALID_PORT_ID);
        int pathid = getIntParam(rowparams, URL_PARAM_PATHID, INVALID_PATH_ID);
        // An absent ID is treated as 0, so a request without portid behaves as a board-wide query.
        portid = (NULL_PARAM_FLAG == portid) ? INVALID_PORT_ID : portid;
        pathid = (NULL_PARAM_FLAG == pathid) ? INVALID_PATH_ID : pathid;

        //按板查询为portid和pathid全部为0
        if (INVALID_PORT_ID == portid && INVALID_PATH_ID == pathid) {
            filterNullOperation(operationList);
        } else if (INVALID_PORT_ID != portid && INVALID_PATH_ID == pathid) {
            //按照端口查询
            filterPortOperation(portid, operationList);
        } else if (INVALID_PORT_ID != portid && INVALID_PATH_ID != pathid) {
            // Before sending, a port-and-path request is filtered by port only; the path check is
            // applied to the result rows in filterPortPathOperation.
            filterPortOperation(portid, operationList);
        }
    }

    private static void filterNullOperation(List<Operation> operationList) {
    }

    /**
     * Keeps operations with no port part, with port 0 or a non-numeric port, or with the requested
     * port. All others are removed through the iterator, so operationList must support remove.
     */
    private static void filterPortOperation(int portid, List<Operation> operationList) {
        if (null == operationList || operationList.isEmpty()) {
            return;
        }

        int operPort = 0;
        Operation oper = null;
        for (Iterator<Operation> iter = operationList.iterator(); iter.hasNext(); ) {
            oper = iter.next();
            operPort = getInputPartValue(oper, OPERATION_PARAM_PORT, INVALID_PORT_ID);
            if (NULL_PARAM_FLAG == operPort) {
                //没有端口参数的operation不过滤
                continue;
            } else if (INVALID_PORT_ID == operPort) {
                //按板需要发送全部operation
                continue;
            } else if (portid == operPort) {
                continue;
            } else {
                iter.remove();
            }
        }
    }

    /**
     * 对BD05单板查询请求传入的outputData中的rowParam进行过滤
     *
     * @param intputData
     * @param outputData
     */
    public static void filterOperationAfterSend(Datainterface intputData, Datainterface outputData) {
        // Reads and defaults the IDs exactly as filterOperationBeforeSend does, so both filters
        // classify the same request the same way.
        RowParams rowparams = intputData.getBussinessParams().getRowParams(0);
        int portid = getIntParam(rowparams, URL_PARAM_PORTID, INVALID_PORT_ID);
        int pathid = getIntParam(rowparams, URL_PARAM_PATHID, INVALID_PATH_ID);
        portid = (NULL_PARAM_FLAG == portid) ? INVALID_PORT_ID : portid;
        pathid = (NULL_PARAM_FLAG == pathid) ? INVALID_PATH_ID : pathid;

        //按板查询为portid和pathid全部为0
        if (INVALID_PORT_ID == portid && INVALID_PATH_ID == pathid) {
            filterNullOutputData(outputData);
        } else if (INVALID_PORT_ID != portid && INVALID_PATH_ID == pathid) {
            //按照端口查询
            filterPortOutputData(portid, outputData);
        } else if (INVALID_PORT_ID != portid && INVALID_PATH_ID != pathid) {
            // Output rows are filtered by port and path.
            filterPortPathOperation(portid, pathid, outputData);
        }
    }

    private static void filterNullOutputData(Datainterface outputData) {
        return;
    }

    /**
     * Rows without a port parameter are kept. Rows whose port is empty or non-numeric read as 0
     * and are removed, because portid is nonzero on this path.
     */
    private static void filterPortOutputData(int portid, Datainterface outputData) {

        if (null == outputData
                || null == outputData.getBussinessParams()
                || 0 == outputData.getBussinessParams().getRowParamsCount()) {
            return;
        }

        int rowPort = 0;
        RowParams rowParams = null;
        List<RowParams> rowparamsList = outputData.getBussinessParams().getRowParamList();
        for (Iterator<RowParams> rowIter = rowparamsList.iterator(); rowIter.hasNext(); ) {
            rowParams = rowIter.next();
            rowPort = getIntParam(rowParams, OPERATION_PARAM_PORT, INVALID_PORT_ID);

            if (NULL_PARAM_FLAG == rowPort) {
                //没有端口参数的行不过滤
                continue;
            } else if (portid == rowPort) {
                continue;
            } else {
                rowIter.remove();
            }
        }
    }

    /**
     * 过滤结果outputData内的的冗余数据
     *
     * @param portid
     * @param pathid
     * @param outputData
     */
    private static void filterPortPathOperation(int portid, int pathid, Datainterface outputData) {
        if (null == outputData
                || null == outputData.getBussinessParams()
                || 0 == outputData.getBussinessParams().getRowParamsCount()) {
            return;
        }

        int rowPort = 0;
        int rowPath = 0;
        RowParams rowParams = null;
        List<RowParams> rowparamsList = outputData.getBussinessParams().getRowParamList();
        for (Iterator<RowParams> rowIter = rowparamsList.iterator(); rowIter.hasNext(); ) {
            rowParams = rowIter.next();
            rowPort = getIntParam(rowParams, OPERATION_PARAM_PORT, INVALID_PORT_ID);
            rowPath = getIntParam(rowParams, OPERATION_PARAM_PATH, INVALID_PATH_ID);

            // Rows are kept when they have neither port nor path, the matching port and no path,
            // or the matching port and path. Example: for port 2 and path 1, rows (2, none) and
            // (2, 1) stay, while (2, 3), (3, 1) and a row with a path but no port are removed.
            if (NULL_PARAM_FLAG == rowPort && NULL_PARAM_FLAG == rowPath) {
                //没有端口和路径参数的行不过滤
                continue;
            } else if (portid == rowPort && NULL_PARAM_FLAG == rowPath) {
                continue;
            } else if (portid == rowPort && pathid == rowPath) {
                continue;
            } else {
                rowIter.remove();
            }
        }
    }

}
