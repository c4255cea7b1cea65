/*
 * Dynamic attributes of a simple port.
 */
package sdinfo;

import java.util.ArrayList;
import java.util.List;

/**
 *简化端口动态属性
 */
public class TESDSimplePortDynAttr {
    public int m_dynType; //动态类型
    public List<Character> m_supportSignalType;//W32PORT_ATTR_PORTTYPERANGE
    public boolean m_bIsSupportAdd;
    public TESDXCLimitInPortMode m_xclimitInPortMode ;//简化端口局部搭接信息
    public boolean m_bPortModelCanChange;
    /**
     * Creates the signal type list and the local cross-connect limit object so both are non-null;
     * flags start false and the dynamic type starts at zero.
     */
    public TESDSimplePortDynAttr()
    {
    	m_supportSignalType = new ArrayList<Character>(1);
    	m_xclimitInPortMode = new TESDXCLimitInPortMode();
    }
    
}
