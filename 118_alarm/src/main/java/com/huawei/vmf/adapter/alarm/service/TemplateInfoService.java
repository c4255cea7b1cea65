/*
 * Deploys alarm templates: each template gets its own nested context for its device, marked for
 * device configuration and recording a create of TemplateInfo under the FM feature. All contexts
 * are queued on one MO service and deployed together, then each template's error info is stored
 * for getErrorInfos.
 */
package com.huawei.vmf.adapter.alarm.service;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.alarmsupp.model.TemplateInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Deploys alarm templates to their devices (TemplateInfo.devID) through the MO service, one
 * nested context per template, without storing them; each template's result is kept for
 * getErrorInfos.
 */
public class TemplateInfoService implements ITemplateInfoService
{
    /**
     * Keyed by the template objects, so lookups rely on TemplateInfo's equals and hashCode;
     * entries from earlier calls stay and are overwritten for equal templates.
     */
    private final Map<TemplateInfo, ErrorInfo> errorInfos = new HashMap<TemplateInfo, ErrorInfo>();

    @Override
    public void deploy(Collection<TemplateInfo> templateInfos)
        throws VMFException
    {
        // A new MO service per call, so jobs queued by an earlier call are not deployed again.
        IMOService moService = new DefaultMOService();
        for (TemplateInfo template : templateInfos)
        {
            NestingContext nestingContext = new NestingContext(template.getDevID(), false);
            nestingContext.setConfigDev(true);
            nestingContext.addFeatureMoTypeFirst(FeatureName.FM, TemplateInfo.class);
            nestingContext.addChangeRecord(TemplateInfo.class).addCreate(template);
            moService.addDeployJob(nestingContext);
        }
        try
        {
            moService.deploy();
        }
        finally
        {
            // In finally, so results are collected even when deploy throws, before the exception
            // propagates.
            for (TemplateInfo template : templateInfos)
            {
                errorInfos.put(template, moService.getErrorInfo(template));
            }
        }
    }

    @Override
    public Map<TemplateInfo, ErrorInfo> getErrorInfos()
    {
        // Returns the live map, not a copy.
        return errorInfos;
    }
}
