/*
 * NE type with a version range and an untyped list of menu ids.
 */
package sdinfo;

import java.util.ArrayList;

public class TEMenuItem 
{
	public int m_neType;
	public TEVerRange m_verRange = new TEVerRange();
	public ArrayList<?> m_menuIDVec = new ArrayList<Object>();
	
}
