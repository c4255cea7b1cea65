/*
 * Pairs a circuit-pack type with a mode. The no-argument constructor sets both to zero.
 */
package sdinfo;

public class TECIRCUITPACKTYPE_EX {
	public int m_cpType;
	public int m_cpMode;

	public TECIRCUITPACKTYPE_EX() {
		m_cpType = 0;
		m_cpMode = 0;
	}

	public TECIRCUITPACKTYPE_EX(int cpType, int cpMode) {
		m_cpType = cpType;
		m_cpMode = cpMode;
	}
}
