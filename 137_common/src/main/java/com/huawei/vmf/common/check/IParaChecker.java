package com.huawei.vmf.common.check;

import com.huawei.vmf.common.exception.VMFException;

/**
 * 
 * 参数校验模块接口
 * 
 * 
 * @param <ParaType> ParaType
 */
public interface IParaChecker<ParaType>
{
    /**
     * check
     *
     * @param para ParaType
     * @return boolean
     * @throws VMFException VMFException
     */
    boolean check(ParaType para) throws VMFException;
}
