/*
 * Narrows a board query to the port and path a client asked for: once on the command list before
 * sending, and once on the returned rows. Both entry points read portid and pathid from the first
 * input row through getIntParam, and treat a missing parameter like the invalid value 0. With
 * neither set, nothing is filtered. With a port set, operations naming a different nonzero port
 * are dropped, and output rows are then cut to the requested port, or to the requested port and
 * path. A path without a port matches no branch and filters nothing, and removal happens in place
 * through each list's iterator.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.Iterator;
import java.util.List;

public final class TEBD05WDMInfUtil
{
    private static final String URL_PARAM_PORTID = "portid";
    
    private static final String URL_PARAM_PATHID = "pathid";
    
    private static final String OPERATION_PARAM_PORT = "port";
    
    private static final String OPERATION_PARAM_PATH = "path";
    
    public static final int IS_FROM_BD05 = 1;
    
    public static final int INVALID_PORT_ID = 0;
    
    public static final int INVALID_PATH_ID = 0;
    
    /**
     * Marks a parameter that is absent, as distinct from one that is present but empty or
     * non-numeric, which yields the caller's invalid value instead.
     */
    public static final int NULL_PARAM_FLAG = -255;
    
    private TEBD05WDMInfUtil()
    {
        
    }
    
    /**
     * 根据入参名称获得整型入参值. 参数不存在时返回-255,参数值为空时返回invalidValue
     * 
     * @param rowparams Param集
     * @param paramName Param名称
     * @param invalidValue 无效参数值
     * @return 参数值(整型) 参数不存在时返回-255,参数值为空时返回invalidValue
     */
    public static int getIntParam(RowParams rowparams, String paramName, int invalidValue)
    {
        // Example: a missing parameter gives -255; an empty value, or one TEStringUtils.isNumber
        // rejects, gives invalidValue; "3" gives 3.
        int value = invalidValue;
        Param param = rowparams.getParam(paramName);
        
        if (null == param)
        {
            return NULL_PARAM_FLAG;
        }
        String obj = param.getValue();
        if (null == obj || obj.isEmpty())
        {
            return value;
        }
        
        if (TEStringUtils.isNumber(obj))
        {
            value = Integer.parseInt(obj);
        }
        return value;
    }
    
    /**
     * 根据operation的name获得该operation整型输入参数值. name不存在时返回-255,参数值为空时返回invalidValue
     * 
     * @param oper operation对象
     * @param partName Param名称
     * @param invalidValue 无效参数值
     * @return 参数值(整型) 参数不存在时返回-255,参数值为空时返回invalidValue
     */
    public static int getInputPartValue(Operation oper, String partName, int invalidValue)
    {
        // An operation with no input at all returns invalidValue rather than -255; only a missing
        // part yields -255.
        if (null == oper.getInput())
        {
            return invalidValue;
        }
        Part part = oper.getInput().getPart(partName);
        if (null == part)
        {
            return NULL_PARAM_FLAG;
        }
        String obj = part.getValue();
        
        if (TEStringUtils.isNumber(obj))
        {
            return Integer.parseInt(obj);
        }
        return invalidValue;
    }
    
    /**
     * <过滤OPERATION的元素>
     * 
     * @param inputData 输入数据对象
     * @param operationList 下发命令列表
     */
    public static void filterOperationBeforeSend(Datainterface inputData, List<Operation> operationList)
    {
        RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
        // Example: portid "5" with no pathid gives port 5 and path 0, a port request that drops
        // operations for other ports.
        int portid = getIntParam(rowparams, URL_PARAM_PORTID, INVALID_PORT_ID);
        int pathid = getIntParam(rowparams, URL_PARAM_PATHID, INVALID_PATH_ID);
        // Folding -255 into the invalid value makes an absent parameter and a 0 parameter choose
        // the same case.
        portid = (NULL_PARAM_FLAG == portid) ? INVALID_PORT_ID : portid;
        pathid = (NULL_PARAM_FLAG == pathid) ? INVALID_PATH_ID : pathid;
        // A port-and-path request filters operations by port only at this stage.
        if (INVALID_PORT_ID == portid && INVALID_PATH_ID == pathid)
        {
            // 整板请求
            filterNullOperation(operationList);
        }
        else if (INVALID_PORT_ID != portid && INVALID_PATH_ID == pathid)
        {
            // 端口请求
            filterPortOperation(portid, operationList);
        }
        else if (INVALID_PORT_ID != portid && INVALID_PATH_ID != pathid)
        {
            // 端口和通道请求
            filterPortOperation(portid, operationList);
        }
    }
    
    /**
     * 空继续处理
     * 
     * @param operationList 下发命令列表
     */
    private static void filterNullOperation(List<Operation> operationList)
    {
        // 空
    }
    
    /**
     * 过滤operation列表.如果OPERATION对象请求的端口portid与客户端端口不相同且OPERATION中端口不为0,则删除这个下发命令
     * 
     * @param portid 客户端请求的端口
     * @param operationList 下发命令列表
     */
    private static void filterPortOperation(int portid, List<Operation> operationList)
    {
        // A null or empty list is returned unchanged.
        if (null == operationList || operationList.isEmpty())
        {
            return;
        }
        int operPort = 0;
        Operation oper = null;
        
        Iterator<Operation> iter = operationList.iterator();
        while (iter.hasNext())
        {
            oper = iter.next();
            // Operations with no port part, port 0 or a non-numeric port are kept, since those
            // read as -255 or 0; only operations naming a different nonzero port are removed.
            // Example: request port 2 removes an operation for port 3 but keeps one for port 0.
            operPort = getInputPartValue(oper, OPERATION_PARAM_PORT, INVALID_PORT_ID);
            // 如果获取端口信息失败或者获得端口为入参端口或者端口为0那么跳过，否则移除该下发命令
            if (NULL_PARAM_FLAG != operPort && INVALID_PORT_ID != operPort && portid != operPort)
            {
                
                // Removing through the iterator lets the list shrink during the walk without a
                // ConcurrentModificationException.
                iter.remove();
            }
            
        }
    }
    
    /**
     * 根据客户端请求进而过滤outputData的row
     * 
     * @param intputData 输入数据对象
     * @param outputData 返回数据对象
     */
    public static void filterOperationAfterSend(Datainterface intputData, Datainterface outputData)
    {
        RowParams rowparams = intputData.getBussinessParams().getRowParams(0);
        int portid = getIntParam(rowparams, URL_PARAM_PORTID, INVALID_PORT_ID);
        int pathid = getIntParam(rowparams, URL_PARAM_PATHID, INVALID_PATH_ID);
        portid = (NULL_PARAM_FLAG == portid) ? INVALID_PORT_ID : portid;
        pathid = (NULL_PARAM_FLAG == pathid) ? INVALID_PATH_ID : pathid;
        // The same request classification is used as in filterOperationBeforeSend; output rows of a
        // port-and-path request are additionally filtered by path.
        if (INVALID_PORT_ID == portid && INVALID_PATH_ID == pathid)
        {
            // 整板请求
            filterNullOutputData(outputData);
        }
        else if (INVALID_PORT_ID != portid && INVALID_PATH_ID == pathid)
        {
            // 端口请求
            filterPortOutputData(portid, outputData);
        }
        else if (INVALID_PORT_ID != portid && INVALID_PATH_ID != pathid)
        {
            // 端口和通道请求
            filterPortPathOperation(portid, pathid, outputData);
        }
    }
    
    /**
     * 空处理
     */
    private static void filterNullOutputData(Datainterface outputData)
    {
        // 空
    }
    
    /**
     * 按客户端portid请求结果返回. 清除所有rowList中portid非客户端端口的的行.
     * 
     * @param portid PORT ID
     * @param outputData 返回数据
     */
    private static void filterPortOutputData(int portid, Datainterface outputData)
    {
        // There is nothing to filter when the output, its business params or its rows are missing.
        if (null == outputData || null == outputData.getBussinessParams()
            || 0 == outputData.getBussinessParams().getRowParamsCount())
        {
            return;
        }
        int rowPort = INVALID_PORT_ID;
        RowParams rowParams = null;
        List<RowParams> rowparamsList = outputData.getBussinessParams().getRowParamList();
        Iterator<RowParams> rowIter = rowparamsList.iterator();
        while (rowIter.hasNext())
        {
            rowParams = rowIter.next();
            // Rows with no port parameter are kept. An empty or non-numeric port reads as 0, which
            // never equals the nonzero requested port, so such rows are removed.
            rowPort = getIntParam(rowParams, OPERATION_PARAM_PORT, INVALID_PORT_ID);
            // 返回数据port与请求端口不符则删除
            if (NULL_PARAM_FLAG != rowPort && portid != rowPort)
            {
                rowIter.remove();
            }
        }
    }
    
    /**
     * <按端口和通道过滤返回数据>
     * 
     * @param portid portid
     * @param pathid pathid
     * @param outputData 查询返回数据
     */
    private static void filterPortPathOperation(int portid, int pathid, Datainterface outputData)
    {
        if (null == outputData || null == outputData.getBussinessParams()
            || 0 == outputData.getBussinessParams().getRowParamsCount())
        {
            return;
        }
        int rowPort = INVALID_PORT_ID;
        int rowPath = INVALID_PATH_ID;
        RowParams rowParams = null;
        List<RowParams> rowparamsList = outputData.getBussinessParams().getRowParamList();
        Iterator<RowParams> rowIter = rowparamsList.iterator();
        while (rowIter.hasNext())
        {
            rowParams = rowIter.next();
            rowPort = getIntParam(rowParams, OPERATION_PARAM_PORT, INVALID_PORT_ID);
            // Example: a request for port 2, path 1 keeps a row with port 2 and no path, but
            // removes a row with port 2 and path 3, and a row with no port but path 1.
            rowPath = getIntParam(rowParams, OPERATION_PARAM_PATH, INVALID_PATH_ID);
            
            // port和path参数都不存在则保留
            if (NULL_PARAM_FLAG == rowPort && NULL_PARAM_FLAG == rowPath)
            {
                continue;
            }
            // 端口匹配且无path参数则保留
            if (portid == rowPort && NULL_PARAM_FLAG == rowPath)
            {
                continue;
            }
            // 端口和通道都匹配则保留
            if (portid == rowPort && pathid == rowPath)
            {
                continue;
            }
            // Any other combination is removed, including a row with the right port but an empty
            // path, which reads as 0.
            rowIter.remove();
            
        }
    }
    
}
