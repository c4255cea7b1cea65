/*
 * Holds an event id and an equipment type as a plain mutable pair.
 */
package sdinfo;

public class TEAEID {
	public int m_sEventID;
	public short m_eEqType;

	public TEAEID() {
	}
}
