/*
 * Simple-port parameters keyed by a port index; the constructor creates the index and the
 * cross-connect level limit list, while both names stay null.
 */
package sdinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录简化端口相关信息
 */
public class TESDSimplePortParaRecord {
	public TESDPortIndex_EX m_portIndexEx;
	public int m_SimplePortType;
	public int m_portLayer;
	public String m_InName;
	public String m_OutName;
	public int m_pathTypeDefine;
	public int m_portDerection;
	public int m_fiberUse;
	public List<Integer> m_supportXCLevelLimit;

	public TESDSimplePortParaRecord() {
		m_portIndexEx = new TESDPortIndex_EX();
		m_supportXCLevelLimit = new ArrayList<Integer>();
	}
}
