package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 * 查询协议类 .
 * 
 */
public class TEQueryProtocolBean extends TENEExplorerBean
{
    /**
     * 协议类型 .
     */
    private String protocolType = "";
    
    /**
     * 是否记录日志 .
     */
    private boolean logFlag = false;
    
    /**
     * 实现执行业务处理。<br/>
     * <br/>
     * 
     * @param neid - int 网元ID
     * @param subFunc - SubFunc 子功能对象
     * @param inputData - Datainterface 输入数据(页面数据)
     * @param memeryData - Datainterface 内部数据
     * @param user - String 用户名称
     * @param ipAddress - String 客户端IP地址
     * @return outputData - 输出数据对象
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // Reads only the first input row; protocolType stays "" when the param is absent.
        RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
        Param param = rowparams.getParam("protocolType");
        if (null != param)
        {
            protocolType = param.getValue();
            logFlag = true;
        }
        // logFlag is set when a protocolType was given; the base process then sends the commands.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    /**
     * 通过调用命令得到的数据处理.<br/>
     * <br/>
     * 
     * @param neid - int 网元ID
     * @param operationList - ArrayList 由命令输出体组成的命令对象列表
     * @param subfunc - SubFunc 子功能对象
     * @param filterErrorCodeList - ArrayList 需要过滤返回错误信息列表
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        // Initialize data output targets.
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        
        BussinessParams bussinessParams = this.outputData.getBussinessParams();
        int len = bussinessParams.getRowParamsCount();
        // Walks backwards so removing a row does not shift the rows still to be checked.
        for (int i = len - 1; i >= 0; i--)
        {
            Param param = bussinessParams.getRowParams(i).getParam("protocolType");
            
            // Rows with no protocolType param are kept; rows of another type are dropped.
            if (null != param && !protocolType.equals(param.getValue()))
            {
                bussinessParams.removeRowParams(i);
            }
        }
    }
    
    /**
     * 子类覆盖，操作日志不需要记录.
     * 
     * @return boolean 返回false
     */
    @Override
    public boolean isNeedOperationlog()
    {
        // 查看不记录日志
        return false;
    }
}
