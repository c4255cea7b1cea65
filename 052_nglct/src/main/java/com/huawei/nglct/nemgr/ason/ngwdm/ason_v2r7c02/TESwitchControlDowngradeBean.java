/*
 * Builds device requests for an ION cross-connection, one request per selected row, and turns the
 * replies back into a result code and display text. getOperation is the entry point. It calls
 * getOperationList and logs any exception, which it turns into a null return. getOperationList
 * walks every row of the business parameters and skips rows that have no sourceType param. For
 * each other row, whatever its sourceType value, it creates the OPERATION_NAME_OCH request through
 * the inherited neid field and copies that row's xcIndex into it. getOperResult then scans the
 * error rows in order: the first row whose xcIndex equals the request's decides the result, with
 * its error-code string parsed as an int; if no row matches, the result is 0. getDetailStr renders
 * the same row for display.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEASONWriteLog;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 停止ION的XC-交换控制降级/倒换 操作
 * 
 */
public class TESwitchControlDowngradeBean extends TEASONWriteLog
{
    /*
     * @comment 所选操作的源类型为OCH
     */
    private static final String SOURCE_TYPE_OCH = "0";
    
    // 所选源类型为OCH时的操作名称
    private static final String OPERATION_NAME_OCH = "NSCMD_ION_SC_DEGR_LSP_ANY_NODE";
    
    /*
     * @comment 所选源类型为OTN时的操作名称
     */
    private static final String OPERATION_NAME_OTN = "NSEVT_ION_SC_OTN_ITGXC_DEGRADED";

    /**
     * 获取用于显示的详细信息
     * 
     * @param rowparams 请求信令rowparams
     * @return str 显示的详细信息
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // 获取本地化资源
        TEResourceUtil res = TEASONCommon.getResource(neid);
        
        // The result is four label(value) pairs joined by commas: srcNode and sinkNode go through
        // hexConvertIPStr, while lspIndex and xcIndex appear as given. The method assumes all four
        // params are present in the row.
        StringBuffer detailStr = new StringBuffer();
        detailStr.append(res.getString("source_nodeID_res")).append("(")
            .append(TEASONCommon.hexConvertIPStr(rowparams.getParam("srcNode").getValue())).append("),");
        detailStr.append(res.getString("sink_nodeID_res")).append("(")
            .append(TEASONCommon.hexConvertIPStr(rowparams.getParam("sinkNode").getValue())).append("),");
        detailStr.append(res.getString("ASON_index_res")).append("(")
            .append(rowparams.getParam("lspIndex").getValue()).append("),");
        detailStr.append(res.getString("XC_index_res")).append("(")
            .append(rowparams.getParam("xcIndex").getValue()).append(")");
        // There is no comma after the last pair, so the text ends with ")".
        return detailStr.toString();
    }
    
    /**
     * override 获取操作结果
     * @param rowparams 请求信令参数
     * @param errorRowParams 错误信令参数
     * @return int 该操作对应的操作结果
     */
    @Override
    public int getOperResult(RowParams rowparams, RowParams errorRowParams)
    {
        // 用于获取错误对象 
        RowErrors rowErrors = null; 
        
        // 获取请求信令参数
        String xcIndex = rowparams.getParam("xcIndex").getValue();
        
        // 错误的行参数数量
        int errorCount = errorRowParams.getRowErrorsCount(); 
        // 遍历错误的行参数
        for (int index = 0; index < errorCount; index++)
        {
            // 获取当前对象
            rowErrors = errorRowParams.getRowErrors(index);
            // 如果错误信令头属性值和请求信令头属性值一致，则去返回对应错误码
            if (rowErrors.getParam("xcIndex").getValue().equals(xcIndex))
            {
                // 返回错误码
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }
        // 返回成功
        return 0;
    }
    
    /**
     * 停止ION的XC-交换控制降级/倒换 操作
     * @param neid 网元编号
     * @param subFunc 对应的子功能
     * @param inputData 输入信令数据
     * @param memeryData 内存数据
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData)
    {
        // Any exception from building the list is logged and becomes null rather than a partial
        // list, so callers must handle null as well as an empty list.
        try
        {
            // 获得界面要显示的数据
            return getOperationList(subFunc, inputData);
        }
        catch (Exception e)
        {
            // 记录日志
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            
            return null;
        }
    }
    
    /**
     * 获得批量配置的请求信令
     * @param subfunc 对应的子功能
     * @param inputData 输入信令数据
     * @return operationList 请求信令
     * @throws Exception 异常对象
     */
    public ArrayList getOperationList(SubFunc subfunc, Datainterface inputData) throws Exception
    {
        // 请求信令参数
        BussinessParams businessparams = inputData.getBussinessParams();
        
        // 返回操作集合
        ArrayList operationList = new ArrayList();
        
        // 请求信令
        Operation operation = null;
        // 输入参数对象
        Input input = null;
        
        // 行参数
        RowParams rowparams = null; 
        // 行参数中的源类型属性
        Param rowparam = null; 
        
        // 获取行数
        int rowlen = businessparams.getRowParamsCount();
        // 遍历行参数
        for (int row = 0; row < rowlen; row++)
        {
            // 获取当前行参数
            rowparams = businessparams.getRowParams(row);
            
            // 获取行参数中的源类型属性
            rowparam = rowparams.getParam("sourceType");
            // 如果源类型属性不为空
            if (null != rowparam)
            {                    
                // 获取对应的请求信令
                operation = TECreateObjectFactory.getOperation(neid, OPERATION_NAME_OCH);
                
                // 获取输入参数
                input = operation.getInput();
                
                // 设置交叉连接索引
                input.getPart("xcIndex").setValue(rowparams.getParam("xcIndex").getValue());
                    
                // 添加请求信令
                operationList.add(operation);
            }
            
        }
        
        // 返回请求信令集合
        return operationList;
    }
}
