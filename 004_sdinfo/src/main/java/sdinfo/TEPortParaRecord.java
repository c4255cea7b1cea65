/*
 * Port parameter record with public fields and no initialisation: strings and lists stay null and
 * numbers stay zero until the caller sets them.
 */
package sdinfo;

import java.util.List;

public class TEPortParaRecord 
{
	public int m_PortType;
	public int m_layerType;
	public String m_InName;
	public String m_OutName;
    public List<Integer> m_SrcPathIDList;
    public List<Integer> m_SnkPathIDList;
    public List<Integer> m_SupXCList;
    public int m_SupXCCfgType;
    public int m_SupTSCfgType; 
    public List<Integer> m_TsPathIDList;
    public int m_TSTotalNum;
    public String m_RuleName;
    public int m_RuleNameDependPortID;
}
