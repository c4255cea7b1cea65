/*
 * Describes the allowed values of an attribute and the conditions under which they apply. The
 * conditions map starts empty, most string fields start null, and valueType starts at -1.
 */
package sdinfo;

import java.util.HashMap;
import java.util.Map;

public class PnPAttrValueRangeConditions {
	
	public static final int LIST = 0;
	public static final int RANGE = 1;
	
	public Map<String, String> conditions = new HashMap<String, String>();
	public String attrValueRange;
	public int untypeFlag =0;	// 0 长度不定, 列表(且有,分割), 1 长度固定, 列表(且有,分割)
	public int valueType = -1;
	public String defaultValue = null;
	public String exclude = null;	// 单独范围中排除, 多个以逗号分隔
	public String step = null;
	public String decimal = null; // decimal小数位数
	public String unit = null;
}
