package com.huawei.nglct.nemgr.neadapter.functionadapter.subrack;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.neadapter.NEFunctionAdapterInterface;

/**
 *
 * 获取子架信息的接口类， 具体的特性的模块可以按照实际的功能，从这里继承子架特性的接口类， 然后在继承类中
 * 定义具体的获取接口方法的名字。
 * 
 */
public interface TESubrackSectionIF extends NEFunctionAdapterInterface {

    /**
     * 查询子架配置。
     * 
     * @return 子架配置对象
     */
    SubrackLicenseObj QuerySubrackAttr(int slotID);

    /**
     * 设置子架配置。
     * 
     * @param subrackLicenseObj 子架配置对象
     * @return 设置操作的结果
     */
    Result<?> setSubrackLicense(int nesubrackID ,SubrackLicenseObj subrackLicenseObj);

}
