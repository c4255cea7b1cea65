/*
 * Declares no members of its own, so every behaviour comes from TESNCSetParameterSuperBean.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig_v2r8c01;

import com.huawei.nglct.nemgr.sdh.sdhconfig.TESNCSetParameterSuperBean;

public class TESNCSetParameterBean extends TESNCSetParameterSuperBean
{

}
