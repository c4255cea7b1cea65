/*
 * Builds the operation-log text for setting the auxiliary channel: the localized SETAUXILIARYPARAM
 * text followed directly by the subnet number length.
 */
package com.huawei.nglct.nemgr.ngwdm.orderwire;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * 设置辅助通道日志描述
 */
public class TEOrderWireAuxiliaryBean extends TEOrderWireCommonBean {
    
    /**
     * 获取辅助通道的日志描述
     * 
     * @param inputData
     *            输入的数据,设置辅助通道的输入数据为子网号长度
     * @param res
     *            国际化信息的读取
     * @return 返回辅助通道的日志描述
     * @see com.huawei.nglct.nemgr.ngwdm.orderwire.TEOrderWireCommonBean#getOperationDesc(com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.util.string.TEResourceUtil)
     */
    @Override
    public String getOperationDesc(Datainterface inputData, TEResourceUtil res) {
        StringBuffer strBuf = new StringBuffer();
        // Only row 0 is read, so the subnetnolength value of any later row is ignored.
        BussinessParams bParams = inputData.getBussinessParams();
        // 获取要设置的子网号长度
        String subnetNoLength = bParams.
            getRowParams(0).getParam("subnetnolength").getValue();
        
        // Nothing is placed between the two parts, e.g. a prefix text P and length 8 give "P8".
        strBuf.append(res.getString("SETAUXILIARYPARAM")).
            append(subnetNoLength);
        return strBuf.toString();
    }
}
