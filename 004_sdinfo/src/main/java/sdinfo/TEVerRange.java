package sdinfo;

/**
 * An inclusive NE version range read from the PNP data; 0 means the bound is not set.
 */
public class TEVerRange {
	public int lower = 0;
	public int upper = 0;

	/**
	 * A range is valid when its lower bound is set and does not pass the upper one.
	 */
	public boolean isValidVerRange() {
		// Example: 0 to 5 is invalid (lower unset), 3 to 3 valid, 5 to 3 invalid.
		return lower > 0 && lower <= upper;
	}
}
