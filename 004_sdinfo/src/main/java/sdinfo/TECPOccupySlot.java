/*
 * Holds a list of occupied slot numbers and a slot id range. The constructor creates both.
 */
package sdinfo;

import java.util.ArrayList;

public class TECPOccupySlot {
	public ArrayList<Integer> m_OccupySlotList;
	public SLOTIDRange m_SlotIDRange;

	public TECPOccupySlot() {
		m_OccupySlotList = new ArrayList<Integer>();
		m_SlotIDRange = new SLOTIDRange();
	}
}
