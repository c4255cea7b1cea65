package com.huawei.vmf.common.pnp.service;

import com.huawei.vmf.common.pnp.domain.PnpEvent;

/**
 * PNPP事件处理的监听器<br>
 * <p>
 * 用于监听PNPP事件，在PNPP变化后进行相关处理
 * </p>
 * 
 */
public interface PnppEventListener
{

    /**
     * 下载成功后回调的方法，由实现者进行相关处理
     * @param pnpEvent PNP事件
     */
    void onDownloadSuccess(PnpEvent pnpEvent) throws Exception;

}
