package com.huawei.vmf.adapter.alarm.service;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.alarmsupp.model.TemplateInfo;

import java.util.Collection;
import java.util.Map;

/**
 * Deploys templates and then exposes per-template failures through getErrorInfos, so callers read
 * errors after deploy.
 */
public interface ITemplateInfoService
{
    /**
     * deploy:(部署模板) 部署模板。
     * 
     * @param templateInfos
     *            模板信息集合
     * @throws VMFException
     *             VMFException
     */
    void deploy(Collection<TemplateInfo> templateInfos)
        throws VMFException;
    
    /**
     * getErrorInfos:(获取异常信息) 获取异常信息
     * 
     * @return 返回Map key:模板信息 value: 异常信息
     */
    Map<TemplateInfo, ErrorInfo> getErrorInfos();
}
