package com.huawei.trans.util.adapter;

/**
 *
 * FunctionAdapterInterface 接口
*
 * */
public interface FunctionAdapterInterface {
    /**
     * This method returns the name of the interface and it is used as the key
     * to identify the
     * interface.<br>
     * This method must be implemented by every interface.
     *
     * @return The name of the interface
     */
    String getInterfaceName();
}
