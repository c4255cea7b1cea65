package com.huawei.trans.inv_qlayer;

import com.huawei.core.util.common.JarPackage;

/**
 * 模块包信息。</br> 标识模块名、描述及jar包的名字
 */
public class InvqlayerJarPackage extends JarPackage
{
    
}
