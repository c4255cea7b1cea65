package com.huawei.nglct.nemgr.device.ngwdm.subrack;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;

import java.util.ArrayList;

/**
 * 功能描述：架配置的修改Bean类，用于实现子架配置的修改。
 */
public class TESubrackIDModifyBean extends TECommonWriteLogBean {


    /**
     * Description: 修改操作下发，执行操作命令之后的响应消息处理
     * 
     * @param neid int 当前的网元对象的NEID
     * @param operationList ArrayList the send operation list
     * @param subfunc SubFunc sub function object
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc) {
        // Adds nothing beyond the inherited response handling.
        super.handleMessage(neid, operationList, subfunc);
    }

}
