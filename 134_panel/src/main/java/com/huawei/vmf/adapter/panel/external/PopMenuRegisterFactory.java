/*
 * Hands out one shared PopMenuRegister, created on the first getDefaultPopMenuRegister call.
 */
package com.huawei.vmf.adapter.panel.external;

import com.huawei.vmf.adapter.panel.popmenu.PopMenuRegister;

/**提供【外部注册机制(自定义鼠标右键菜单的回调执行)】的 初始化类，负责初始化注册器实例
 * @see PopMenuRegisterIF
 *
 */
public class PopMenuRegisterFactory {
    
    /*【外部注册机制(自定义鼠标右键菜单的回调执行)】的注册器*/
    private static PopMenuRegisterIF<String, String> registerIF = null;
    
    /**
     * 获取外部注册机制(自定义鼠标右键菜单的回调执行)】的注册器实现
     * 
     * @return popMenu自定义处理接口
     */
    public static PopMenuRegisterIF<String, String> getDefaultPopMenuRegister() {
        // The static field keeps that first instance, so later callers register menus on the same
        // registrar.
        if (null == registerIF) {
            registerIF = new PopMenuRegister();
        }
        return registerIF;
    }

}
