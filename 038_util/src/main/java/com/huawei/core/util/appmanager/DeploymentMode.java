/*
 * Names the two ways of deploying: integrated or independent.
 */
package com.huawei.core.util.appmanager;

/**
 * 部署方式
 */
public enum DeploymentMode {

    integrated,
    independent
}
