package com.huawei.core.basemo.model;

/**
 * 类描述：动态属性MO接口，N属性M对应MO必须实现该接口获取attr属性和attrValue属性<br>
 */
public interface DynamicMOIF {

    /**
     * set the attr
     * @param attr String
     */
    void setName(String attr);
    
    /**
     * get the attr
     * @return String
     */
    String getName();
    
    /**
     * set the attrValue
     * @param attrValue String
     */
    void setValue(String attrValue);
    
    /**
     * get the attrValue
     * @return String
     */
    String getValue();

}
