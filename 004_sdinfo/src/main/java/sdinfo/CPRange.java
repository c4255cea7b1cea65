/*
 * Holds a circuit-pack type, a version range, a mode and a flag. The full constructor keeps the
 * range from being inverted.
 */
package sdinfo;

public class CPRange {
	public int m_eVerLow;
	public int m_eVerHigh;
	public int m_cpMode;
	public int m_eType;

	public boolean m_bQxNE;

	public  CPRange()
	{
		m_eType = 0;
		m_eVerLow =  0;
		m_bQxNE = false;
		m_eVerHigh = 0;
		m_cpMode = 0;
	}

	public CPRange( int CPType,int eVerLow, boolean bQxNE,int eVerHigh,int cp_mode)
	{
		m_eType = CPType;
		m_eVerLow = eVerLow;
		m_bQxNE   = bQxNE;
		// An inverted range is clamped: low 5 with high 3 stores high 5, so after this constructor
		// m_eVerHigh is not below m_eVerLow.
		m_eVerHigh = (eVerHigh >= eVerLow) ? eVerHigh : eVerLow;
		m_cpMode = cp_mode;
	}

}
