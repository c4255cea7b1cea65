/*
 * Path mapping range: path id, path object type, supported service domains and a support type
 * taken from the three constants.
 */
package sdinfo;

import java.util.ArrayList;
import java.util.List;

public class TESDODUkMappingRange 
{
    public int m_pathID;
	
    public int m_pathObjType;
    
    public List<Integer> m_supportSrvDomain;

    public int m_supportType;
    
	public final static int ODUKMAPPINGTYPE_STATIC = 1;
    
	public final static int ODUKMAPPINGTYPE_DYNAMIC = 2;

	public final static int ODUKMAPPINGTYPE_ALL = 3;

	public TESDODUkMappingRange() 
    {
    	m_pathID = 0;
    	m_pathObjType = 0;
    	m_supportType = ODUKMAPPINGTYPE_STATIC;

		m_supportSrvDomain = new ArrayList<Integer>();
    }
    
    public TESDODUkMappingRange(int pathid, int supporttype, int pathobjectType)
    {
    	// Runs the no-argument constructor first so the service-domain list exists before the
    	// three fields are overwritten.
    	this(); 
    	m_pathID = pathid;
    	m_supportType = supporttype;
    	m_pathObjType = pathobjectType;
    }
}
