/*
 * Runs the inherited status query and cache update unchanged.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

public class TESNCSwitchStatusQueryBean extends TESNCSwitchStatusQuerySuperBean
{

}
