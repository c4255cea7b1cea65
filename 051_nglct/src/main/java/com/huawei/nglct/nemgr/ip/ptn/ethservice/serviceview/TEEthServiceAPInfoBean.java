/*
 * Adds combined logical-port fields to the access-point query result. The base explorer handling
 * runs first with this bean's filter code list, then every error-free row gains a source value and
 * a sink value, each built from three carrier IDs.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.serviceview;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 * 功能描述：查询业务接入点信息
 */
public class TEEthServiceAPInfoBean extends TENEExplorerBean
{
    /**
     * 处理回执，组合源、宿逻辑端口信息
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Must run before the loop, because it fills the outputData rows read below; the filter
        // list comes from getFilterErrorCodeList.
        super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
        
        //获取行数
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(
                i);
            //如果没有错误
            if (rowParams.getRowErrorsCount() == 0)
            {
                // Carrier IDs are joined with slashes, so IDs "1", "2" and "3" give "1/2/3"; rows
                // with errors get neither combined field.
                String srccarrierID1 = rowParams.getParam("srccarrierID1").getValue();
                String srccarrierID2 = rowParams.getParam("srccarrierID2").getValue();
                String srccarrierID3 = rowParams.getParam("srccarrierID3").getValue();
                //组合逻辑端口
                rowParams.addParam("srclogicInfo", srccarrierID1 + "/" + srccarrierID2 + "/" + srccarrierID3);
                String descarrierID1 = rowParams.getParam("descarrierID1").getValue();
                String descarrierID2 = rowParams.getParam("descarrierID2").getValue();
                String descarrierID3 = rowParams.getParam("descarrierID3").getValue();
                //组合逻辑端口
                rowParams.addParam("deslogicInfo", descarrierID1 + "/" + descarrierID2 + "/" + descarrierID3);
            }
        }
    }
    /**
     * 获取一个需要过滤的错误码
     * 
     * return 错误码ArrayList
     */
    public ArrayList getFilterErrorCodeList()
    {
		//用于保存要过滤的错误码
        ArrayList list = new ArrayList();
        // A fresh one-entry list is built on each call.
        list.add(Integer.valueOf(0xBA55));
        return list;
    }
}
