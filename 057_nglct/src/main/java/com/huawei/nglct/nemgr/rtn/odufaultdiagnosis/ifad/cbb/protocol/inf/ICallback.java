package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants.Message;

/**
 * Callback through which a protocol passes monitored output back to its caller.
 */
public interface ICallback {
    /**
     * 回调执行指定方法
     *
     * @param monitorType 监控类型
     * @param msg 回调执行的参数
     * @return Message 消息
     */
    Message invoke(String monitorType, String msg);
}
