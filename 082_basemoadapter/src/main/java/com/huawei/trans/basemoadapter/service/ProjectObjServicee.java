/*
 * Supplies the protect-object map, keyed by string with integer values.
 */
package com.huawei.trans.basemoadapter.service;

import java.util.Map;

public interface ProjectObjServicee
{
	Map<String,Integer> getProtectObjMap();
}
