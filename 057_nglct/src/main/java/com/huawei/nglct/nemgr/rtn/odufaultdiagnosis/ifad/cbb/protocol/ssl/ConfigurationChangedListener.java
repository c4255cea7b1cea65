package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl;

/**
 * 配置改变监听器接口类.
 * 
 * 
 */
public interface ConfigurationChangedListener {
    /**
     * 配置属性改变.
     *
     * @param event  事件类型
     * @param object 事件数据
     */
    void configurationChanged(ConfigurationChangedEvent event, Object object);
}
