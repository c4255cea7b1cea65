package com.huawei.vmf.common.schemaprocessor.infomodel;

/**
 * 属性类型接口
 * 
 */
public interface PropertyType extends SimpleType {

    /**
     * 属性值是否为密码
     * 
     * @return 是否为密码
     */
    public boolean isPassword();

}
