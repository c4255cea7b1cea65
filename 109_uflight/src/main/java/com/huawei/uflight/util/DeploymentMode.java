/*
 * Lists the deployment modes; DeployModeUtil compares only against INTEGRATED's name.
 */
package com.huawei.uflight.util;

enum DeploymentMode
{
    INTEGRATED, INDEPENDENT;
}
