/*
 * Pairs an attribute id with its value and compares by value. FunctionAttrDescrip's equals and
 * hashCode rely on this through their lists.
 */
package sdinfo;

public class TEAttrDescrip {
	public int attr_id;
	public TEAttribValue attr_value;

	public TEAttrDescrip() {
		attr_id = 0;
		attr_value = new TEAttribValue();
	}

	/**
	 * Multiplies by the prime 31 over the id and the value hash, which matches equals. A null
	 * value adds 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + attr_id;
		result = prime * result
				+ ((attr_value == null) ? 0 : attr_value.hashCode());
		return result;
	}

	/**
	 * Checks for exactly the same class, then compares ids, then values through
	 * TEAttribValue.equals.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TEAttrDescrip other = (TEAttrDescrip) obj;
		if (attr_id != other.attr_id)
			return false;
		if (attr_value == null) {
			if (other.attr_value != null)
				return false;
		} else if (!attr_value.equals(other.attr_value))
			return false;
		return true;
	}
}
