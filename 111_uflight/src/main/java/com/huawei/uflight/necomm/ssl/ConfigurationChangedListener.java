package com.huawei.uflight.necomm.ssl;

/**
 * 配置改变监听器接口类. Configurator keeps the registered listeners.
 */
public interface ConfigurationChangedListener {
}
