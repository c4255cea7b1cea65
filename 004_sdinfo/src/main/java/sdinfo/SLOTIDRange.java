package sdinfo;

/**
 * The inclusive range of slot IDs a board occupies.
 */
public class SLOTIDRange {
	/**
	 * Both bounds are inclusive; the default 0 and 0 covers slot 0 only.
	 */
	public int lower = 0;
	public int upper = 0;
}
