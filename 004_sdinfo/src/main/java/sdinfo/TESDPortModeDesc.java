/*
 * Port id with its allowed port modes and default mode; the mode list starts empty and the default
 * starts at zero.
 */
package sdinfo;

import java.util.ArrayList;
import java.util.List;

/*******************************************************************************
 * 端口支持的端口模式
 *******************************************************************************/
public class TESDPortModeDesc
{
    public int m_portID;
    public List<Integer> m_supportMode = new ArrayList<Integer>();
    public int m_DefaultPortmode;
}
