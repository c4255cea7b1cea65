/*
 * Answers a network-element type query with a single output row whose neType value is the
 * element's type as text. The row comes with the error message for code 0, looked up with the
 * element id.
 */
package com.huawei.nglct.nemgr.marine.fanattribute;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * 
 * 资源MANAGER - 查询NE类型
 */

public class TEQueryNeType extends TENEExplorerBean {
    /**
     * <业务处理函数>
     * @param neid 网元ID
     * @param sf 功能号
     * @param in 输入参数
     * @param domainData 内存数据
     * @param userID 用户
     * @param loginIP 登录IP
     * @return Datainterface 通用接口封装类，包含错误信息和结果集
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc sf, Datainterface in,
            Datainterface domainData, String userID, String loginIP) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // The result is built in a local variable, leaving the inherited neid and outputData
        // fields untouched.
        Datainterface outdata = new Datainterface();
        BussinessParams params = new BussinessParams();
        RowParams rowparam = new RowParams();
        rowparam.addParam("neType", String.valueOf(ne.getNEType()));
        params.addRowParams(rowparam);
        outdata.setBussinessParams(params);
        
        outdata.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return outdata;
    }
    
}
