package com.huawei.nglct.modulemgr;

/**
 * <p>
 * 模块接口定义
 * <p>
 * 
 */
public abstract class ModuleInterface {
    /**
     * 
     * 模块接口版本号,检查模块接口的兼容性
     * 
     * @param strInterfaceName 接口名称
     * @param version 接口版本
     * @return 兼容返回true,否则false
     */
    public boolean isCompitable(String strInterfaceName, int version) {
        // By default no name or version is compatible, so ModuleObject.getInterface never returns
        // a plain ModuleInterface unless a subclass overrides this.
        return false;
    }

    /**
     * 
     * 获取接口名字.
     * 
     * @return 接口名字
     */
    public String getName() {
        // Default name is empty; subclasses are expected to override this.
        return "";
    }

    /**
     * 
     * 获取接口版本号
     * 
     * @return 接口版本号
     */
    public int getVersion() {
        return 0;
    }

}
