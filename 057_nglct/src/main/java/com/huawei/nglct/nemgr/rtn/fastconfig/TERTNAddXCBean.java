/*
 * Declares no members, so it behaves exactly like TERTNAddXCSuperBean.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

public class TERTNAddXCBean extends TERTNAddXCSuperBean
{
}
