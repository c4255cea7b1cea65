package com.huawei.vmf.qat.common.xpath;

import com.huawei.vmf.qat.common.rsp.OperResult;

/**
 * 
 * 查询本地保存的xpath文件的内容<br/>
 * 说明：有一些xpath表达式对于大部门ne版本都是一致的，这部分xpath表达式使用一个共有的文件，
 * {@link #queryXpath(String, String, String, String)}方法中，如果xpathType值为<b>invariable</b>，
 * 表示要查询的是非变（<b>不得不承认命名的生动性，</b>）的值
 * 
 */
public interface IQueryXpath{
	
    /**
     * 查询本地保存的xpath文件的内容<br/>
     * 说明：有一些xpath表达式对于大部门ne版本都是一致的，这部分xpath表达式使用一个共有的文件，
     * {@link #queryXpath(String, String, String, String)}方法中，如果xpathType值为<b>invariable</b>，
     * 表示要查询的是非变（<b>不得不承认命名的生动性，</b>）的值
     * 
     *
     * @param keys  key值，多个key值使用“,”隔开
     * @param xpathType  xpath的类型，值为invariable，表示非变的（静态的），值为pnp表示动态的
     * @param devType   设备类型
     * @param devVersion    设备版本
     * @return OperResult<String,String>类型，returnObj中保存着查询结果，多个xpath使用”,“隔开
     */
    OperResult<String,String> queryXpath(String keys, String xpathType, String devType, String devVersion);
}
