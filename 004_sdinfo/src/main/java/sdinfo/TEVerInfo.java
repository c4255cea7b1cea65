package sdinfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Version window and board and shelf type lists for one NE configuration; all fields are set to
 * empty or zero values on construction.
 */
public class TEVerInfo 
{
    /// <summary>
    /// NE最小版本
    /// </summary>
	public long m_MinNEVer;
    /// <summary>
    /// NE最大版本
    /// </summary>
	public long  m_MaxNEVer;
    /// <summary>
    /// NE配置的状态
    /// </summary>
	public short m_NEConfigState;
    /// <summary>
    /// 特定的单板信息或者board的物理特征信息 动态配置标识
    /// 例如:TP:Pos4ODUk,SAPI,O4S4_S4Base~84~TP:Pos4ODUk,SAPI,O4S4_T4~100
    /// </summary>
	public  String m_SupportObjSelImplName;
    /// <summary>
    /// 单板的类型
    /// </summary>
	public  ArrayList<?>  m_BdTypeList;
    /// <summary>
    /// 支持子框的类型
    /// </summary>
	public  ArrayList<?> m_ShlefTypeList;

    public HashMap<String, ArrayList<?>> m_others = new HashMap<String, ArrayList<?>>();

    public TEVerInfo()
    {
        m_MinNEVer = 0;
        m_MaxNEVer = 0;
        m_NEConfigState = 0;
        m_SupportObjSelImplName = "";
        m_BdTypeList = new ArrayList<Object>();
        m_ShlefTypeList = new ArrayList<Object>();
       // The field initializer already created this map, so this line replaces it with a new empty
       // one.
       m_others = new HashMap<String, ArrayList<?>>();
    }
}
