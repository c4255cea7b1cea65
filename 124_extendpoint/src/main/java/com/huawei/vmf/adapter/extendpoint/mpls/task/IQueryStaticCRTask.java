package com.huawei.vmf.adapter.extendpoint.mpls.task;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

import java.util.Collection;

/**
 * Device-specific capability flags and extra queries for static CR tunnels.
 */
public interface IQueryStaticCRTask {

    /**
     * 是否支持 rsvptetunnel 和 staticcrtunnel
     * @return boolean
     */
    boolean isSupportRsvpTeAndStaticCR();

    /**
     * 是否支持 rsvptetunnel
     * @return boolean
     */
    boolean isSupportRsvpTe();

    /**
     * Field names used to filter static tunnel query results; the spelling of the method name is
     * part of the contract.
     */
    String[] getFiterFieldNames();

    /**
     * 根据服务模块需求扩展 StaticCRTunnel 属性
     * @param tunnels Collection<StaticTunnel>
     * @throws VMFException VMFException
     */
    void queryExtendBandWidth(Collection<StaticTunnel> tunnels) throws VMFException;

    /**
     * 是否支持静态tunnel的运行状态监控能力；不支持时，
     * 隧道不存在或者存在隧道不可用即返回tunnel不可用
     * @return boolean
     */
    boolean isSupportStaticTnlRunningStatus();
}
