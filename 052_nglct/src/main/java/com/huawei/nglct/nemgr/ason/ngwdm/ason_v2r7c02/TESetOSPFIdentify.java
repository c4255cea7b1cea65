package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.EscapeUnescape;

/**
 * 配置网元OSPF参数功能子场景<br>
 */
public class TESetOSPFIdentify extends TECommonWriteLogBean {
    
    /**
     * 输入参数
     * 
     * @param neid int 网元ID
     * @param subFunc SubFunc 功能子场景
     * @param inputData Datainterface 输入参数
     * @param memeryData Datainterface 界面缓存数据
     * @param user String 登录用户名
     * @param ipAddress String 客户端主机IP地址
     * @return Datainterface 界面显示参数
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // 输入参数中的密码域为64个字节
        RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
        // The NE expects a fixed 64-byte authCode field, so the unescaped value is padded with
        // zero bytes to 64. A value longer than 64 bytes makes arraycopy throw. getBytes and new
        // String use the platform charset.
        int m = rowParamses.length;
        for (int i = 0; i < m; i++) {
            String authCode = EscapeUnescape.unescape(rowParamses[i].getParam("authCode").getValue());
            byte[] oldByteArray = authCode.getBytes();
            byte[] newByteArray = new byte[64];
            System.arraycopy(oldByteArray, 0, newByteArray, 0, oldByteArray.length);
            authCode = new String(newByteArray);
            rowParamses[i].getParam("authCode").setValue(authCode);
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData,
            user, ipAddress);
    }
}
