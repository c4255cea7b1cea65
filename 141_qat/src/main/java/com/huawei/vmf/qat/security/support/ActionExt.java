package com.huawei.vmf.qat.security.support;

/**
 * Optional second-stage initialisation whose failure is reported by throwing.
 */
public interface ActionExt {
    /**
     * 
     * Description: init action extended
     * 
     * @throws Exception
     *             exception
     */
    void initExt() throws Exception;
}
