/*
 * Function id paired with supported and unsupported attribute id lists, both null at first.
 */
package sdinfo;

import java.util.List;

public class TEFunction {
	public Integer function_id;
	public List<Integer> support_attrlist = null;
	public List<Integer> notSupport_attrList = null;
}
