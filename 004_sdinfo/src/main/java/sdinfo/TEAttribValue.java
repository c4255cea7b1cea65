package sdinfo;

import java.util.Objects;

/**
 * A typed attribute value from the PNP data: valueType (INT, INTLIST, LIST ...) and its text.
 */
public class TEAttribValue {
	public String valueType;
	public String valueData;

	/**
	 * hashCode and equals use the same two fields, so equal values work as map keys or set
	 * members; null fields compare equal.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(valueType, valueData);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		TEAttribValue other = (TEAttribValue) obj;
		return Objects.equals(valueType, other.valueType) && Objects.equals(valueData, other.valueData);
	}
}
