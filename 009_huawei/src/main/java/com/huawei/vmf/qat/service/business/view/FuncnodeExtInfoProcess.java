package com.huawei.vmf.qat.service.business.view;

import com.huawei.vmf.qat.common.domain.tab.FuncnodeExtInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;

import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;

/**
 * 查询并组装功能开关相关信息接口
 *
 */
public interface FuncnodeExtInfoProcess
{
    /**
     * 查询功能开关扩展信息
     *
     * @param account 账号
     * @param featureId feature的ID
     * @param fanId 服务ID
     * @return 功能开关扩展信息
     */
    OperResult<Map<String, FuncnodeExtInfo>, ObjectUtils.Null> getFuncnodeExtInfo(String account,
        String featureId, String fanId);

    /**
     * 按设备查询功能开关扩展信息
     *
     * @param account 账号
     * @param featureId feature的ID
     * @param fanId 服务ID
     * @param ppId 设备的ppid
     * @return 功能开关扩展信息
     */
    OperResult<Map<String, FuncnodeExtInfo>, ObjectUtils.Null> getFuncnodeExtInfoByDevId(String account,
        String featureId, String fanId, String ppId);
}
