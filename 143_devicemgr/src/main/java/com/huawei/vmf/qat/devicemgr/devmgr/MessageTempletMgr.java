package com.huawei.vmf.qat.devicemgr.devmgr;

import com.huawei.vmf.common.mediation.MessageTempletInfo;

import java.util.List;

/**
 * 消息模板管理
 * 
 */

public interface MessageTempletMgr
{
    /**
     * 获取特征参数消息模板信息
     * 
     * @param loginType 登录类型
     * @return 特征参数消息模板信息
     */
    List<MessageTempletInfo> getSessionCheckTempletInfos(String loginType);
}
