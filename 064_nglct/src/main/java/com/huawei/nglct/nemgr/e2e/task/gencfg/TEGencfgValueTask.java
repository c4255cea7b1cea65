package com.huawei.nglct.nemgr.e2e.task.gencfg;

/**
 * 通用配置接口，只是一个接口示例，未完成代码
 */
public class TEGencfgValueTask {
}
