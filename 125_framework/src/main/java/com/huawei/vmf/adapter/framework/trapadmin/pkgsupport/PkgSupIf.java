package com.huawei.vmf.adapter.framework.trapadmin.pkgsupport;

/**
 * Entry point for upgrading alarm definitions from a package file.
 */
public interface PkgSupIf {

    /**
    *升级告警接口
    *@param   filePath 文件路径
    *@return int
    */
    int upgradeAlarm(String filePath);
}
