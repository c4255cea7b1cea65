/*
 * Package-visible holder with no methods: it groups a performance event type, four string fields
 * that start empty, and a two-level map from string keys to monitoring-state objects, ready for
 * other code to fill.
 */
package com.huawei.nglct.nemgr.necommon.performance_v2r7c02.pfmconfig;

import com.huawei.nglct.nemgr.necommon.performance.pfmconfig.TEPfmEventType;
import com.huawei.nglct.nemgr.necommon.performance.pfmconfig.TEPfmObjMonStateObject;

import java.util.HashMap;
import java.util.Map;

public class TEMixPfmObjMonState {
	TEPfmEventType eventType = null;
	String _15MM = "";
	String _24HM = "";
	String _15MR = "";
	String _24HR = "";
	Map<String, Map<String, TEPfmObjMonStateObject>> tempMonObjMap = new HashMap<String, Map<String, TEPfmObjMonStateObject>>();
}
