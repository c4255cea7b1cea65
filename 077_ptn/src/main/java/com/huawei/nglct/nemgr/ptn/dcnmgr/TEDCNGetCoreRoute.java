/*
 * Builds outputData from the operation results, and only when its error code is "0" rewrites each
 * row's "destaddress" from eight hex digits to the form "extended ID-NE ID" in decimal. Any other
 * address length is left as it is.
 */
package com.huawei.nglct.nemgr.ptn.dcnmgr;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 * 该类提供了查询DCN路由的视图实现逻辑
 *
 * @see TENEExplorerBean
 */
public class TEDCNGetCoreRoute extends TENEExplorerBean {
    /**
     * 配置DCN路由视图的获取列表方法
     *
     * @param neid   设备的标识
     * @param operationlist 原子操作集合
     * @param subfunc 集成子功能
     */
    @Override
    public void handleMessage(int neid, ArrayList operationlist, SubFunc subfunc) {
        // 使用TEDataConverter中的convertToDatainterface功能处理输出数据
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationlist);
        // 当输出数据处理错误时直接返回
        if (!outputData.getErrorMessage().getErrorcode().equals("0"))
            return;
        // 生成数据交换的结果集合
        ArrayList rowlists = outputData.getBussinessParams().getRowParamList();
        // 将8位十六进制的destaddress转换为"扩展ID-网元ID"形式并重新设置进rowParams
        for (int i = 0; i < rowlists.size(); i++) {
            RowParams rowParams = (RowParams) rowlists.get(i);
            String destid = rowParams.getParam("destaddress").getValue();
            // Example: "0009000A" is split into "0009" and "000A", which gives "9-10". Four hex
            // digits always fit in an int.
            if (destid.length() == 8) {
                String extendid_str = destid.substring(0, 4);
                String neid_str = destid.substring(4);
                // Both halves are parsed with radix 16; a non-hex character throws
                // NumberFormatException and the rows after it are not converted.
                extendid_str = Integer.toString(Integer.parseInt(extendid_str, 16));
                neid_str = Integer.toString(Integer.parseInt(neid_str, 16));
                rowParams.getParam("destaddress").setValue(extendid_str + "-" + neid_str);
            }
        }
    }
}
