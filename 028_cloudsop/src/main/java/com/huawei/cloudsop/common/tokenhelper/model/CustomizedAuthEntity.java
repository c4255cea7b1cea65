/*
 * Collects custom request headers as name-value pairs in a HashMap; adding a name again replaces
 * its value, and the getter returns the live map.
 */
package com.huawei.cloudsop.common.tokenhelper.model;

import java.util.HashMap;
import java.util.Map;

public class CustomizedAuthEntity {

    private Map<String, String> customerHeaderMap = new HashMap<String, String>();

    public Map<String, String> getCustomerHeaderMap() {
        return customerHeaderMap;
    }

    /**
     * 添加一个自定义请求头
     *
     * @param key   请求头名称
     * @param value 请求头值
     */
    public void setCustomerHeaderMap(String key, String value) {
        customerHeaderMap.put(key, value);
    }

}
