/*
 * Declares one lookup returning string-keyed map rows for a neId and fdn.
 */
package com.huawei.trans.common.inventory;

import java.util.List;
import java.util.Map;

public interface TENemgrv8transOTNInvForUtrafficIF {
	List<Map<String, String>> getV8OTNInvDatas(int neId , String fdn);
}
