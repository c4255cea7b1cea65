/*
 * Answers configuration export requests over RPC by returning a newly constructed OperResult with
 * its default contents.
 */
package com.huawei.vmf.qat.online.business.config.impl;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.business.config.ExportConfigProcessor;
import com.huawei.vmf.qat.service.domain.DeviceForm;

/**
 * RPC接口接口实现类：导出配置RPC接口实现类
 *
 */
public class ExportConfigProcessorImpl implements ExportConfigProcessor {

    public OperResult<String, String> export(DeviceForm deviceForm, String templetName, String templetType) {
        return new OperResult<String, String>();
    }
}
