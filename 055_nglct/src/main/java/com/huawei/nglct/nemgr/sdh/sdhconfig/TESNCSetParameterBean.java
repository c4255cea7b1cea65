/*
 * Adds no members; every behavior comes from TESNCSetParameterSuperBean.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

public class TESNCSetParameterBean extends TESNCSetParameterSuperBean
{
}
