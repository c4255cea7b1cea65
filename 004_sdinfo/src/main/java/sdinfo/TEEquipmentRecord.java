/*
 * Public-field record describing one equipment type, filled in by the caller and passed whole to
 * TEEquipmentDescription.AddNERecord; it has no constructor logic, so object and list fields stay
 * null and numbers stay zero until set.
 */
package sdinfo;

import java.util.List;

public class TEEquipmentRecord 
{	
    public String  m_TypeDefineName;
    public String  m_TypeName;
    public int     m_NEType;
    public int     m_versionid;
    public String     m_VersionName; 
    public int     m_DefaultShelf;
    public long    m_DefaultVer;             
    public short   m_DefaultSCC;            
    public int     m_DefalutSCCSlot;             
    public int     m_EquClass;             
    public List<Integer> m_DomainList;           
    public boolean m_NEIDModifiable;        
    public boolean m_BeUsedBYONE; 
    public boolean m_BeInIdleONE; 
    public List<Integer> m_NeGroupTypeList;         
    public boolean m_bSupportSlaveShelf; 
    public boolean m_bCanDispOnMainTop; 
	public boolean m_bIsSupportUnknowNe;
	public String m_topoTypeName;
	public TECompatibleInfo m_CompatibleInfo;
}
