/*
 * Holds source and sink port id lists, both null until assigned.
 */
package sdinfo;

import java.util.ArrayList;

public class TEDynXCInfo {
	public ArrayList<?> m_SrcPortID;
	public ArrayList<?> m_SnkPortID;
}
