/*
 * Board tag paired with its function id list.
 */
package sdinfo;

import java.util.ArrayList;

/**
 * 设备性能支持的单板功能
 */
public class TEPfmBsCPSupport {
    public TEPfmBsCPTag m_CPTag = new TEPfmBsCPTag();
    public ArrayList<Integer> m_SupportFunction = new ArrayList<Integer>();

    /**
     * Both arguments are stored as given, not copied; a null list is tolerated later by
     * TEPfmBsStaticMgr.AddCPSupportFun.
     */
    public TEPfmBsCPSupport(TEPfmBsCPTag objCPTag, ArrayList<Integer> pSupportFun) {
        m_CPTag = objCPTag;
        m_SupportFunction = pSupportFun;
    }

    public TEPfmBsCPSupport(TEPfmBsCPTag objCPTag) {
        m_CPTag = objCPTag;
    }

    public TEPfmBsCPSupport() {
    }
}
