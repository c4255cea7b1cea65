/*
 * Pairs a function id with its attribute description list, and compares by value so that instances
 * can be compared or used as hash keys.
 */
package sdinfo;

import java.util.List;

public class FunctionAttrDescrip {
	public int function_id;
	public List<TEAttrDescrip> attrib_descrip_list;

	/**
	 * Combines the list hash and the id with the multiplier 31, which matches equals. Equal lists
	 * and ids give equal hashes, and a null list counts as 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((attrib_descrip_list == null) ? 0 : attrib_descrip_list
						.hashCode());
		result = prime * result + function_id;
		return result;
	}

	/**
	 * Requires exactly the same class, then compares the lists with List.equals, where element
	 * order matters, and then the ids. Two null lists count as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FunctionAttrDescrip other = (FunctionAttrDescrip) obj;
		if (attrib_descrip_list == null) {
			if (other.attrib_descrip_list != null)
				return false;
		} else if (!attrib_descrip_list.equals(other.attrib_descrip_list))
			return false;
		if (function_id != other.function_id)
			return false;
		return true;
	}
}
