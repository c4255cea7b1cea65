/*
 * Narrows the rows of a layer-3 loopback result query to a single test run. After the base class
 * fills outputData, error-free rows whose mode differs from the requested type are removed. Of the
 * rows that do match the type, only those sharing the TestNo of the last such row are kept.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.l3autotest;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 *       第三层回环检测结果查询Bean 
 */
public class TEQueryL3AutotestResultBean extends TENEExplorerBean
{
    @Override
    public void handleMessage(int neid, ArrayList operationList,SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // The base handling runs first so that outputData holds the returned rows that the loop
        // below prunes.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        
        //将输入数据整理
        RowParams inputParams = inputData.getBussinessParams().getRowParams(0);
        String type = inputParams.getParam("type").getValue();
        
        //过滤数据，当测试次数大于一次时，只显示当前保存模式下的最新数据
        BussinessParams busriness = outputData.getBussinessParams();
        boolean find = false;
        String maxno = "";
        // Walks backwards so removeRowParams(i) never shifts an index still to be visited, and so
        // the highest-index matching row sets maxno. For example, rows with TestNo 1, 2, 2 in mode
        // A and type A keep only the two rows with TestNo 2.
        for(int i = busriness.getRowParamsCount()-1;i >= 0;i--)
        {
            RowParams row = busriness.getRowParams(i);
            // Rows that carry errors are skipped, so they stay in the output.
            if(row.getRowErrorsCount() > 0)
            {
                continue;
            }
            String mode = row.getParam("mode").getValue();
            String testNo = row.getParam("TestNo").getValue();
            if (find&&!testNo.equals(maxno))
            {
                busriness.removeRowParams(i);
            }
            else if (!mode.equals(type))
            {
                busriness.removeRowParams(i);
            }
            else if(mode.equals(type)&&!find)
            {
                find = true;
                maxno = row.getParam("TestNo").getValue();
            }
        }
    }
}
