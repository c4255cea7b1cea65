/*
 * Physical description of one board type: slot count, MO name, supported physical features,
 * feature attribute values, supported board modes, packages and replacement types. All collections
 * start empty and the name starts as an empty string rather than null, so callers can append
 * without null checks.
 */
package sdinfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TESDCircuitPackPhysicalRecord 
{
	public int m_CPType = 0;				       //单板类型
    public short m_occupy_slot = 0;						   //占用槽位数
    public String m_strMoName = "";	       //单板的网元级MO名称
    // 物理特征 支持/不支持
    // 物理特征属性
     
    public Map<CPPhysicalRecordItem, Boolean> m_CpPhysicalItemSupportMap = new HashMap<CPPhysicalRecordItem, Boolean>();  
    /**
     * Both maps are HashMaps, so lookups depend on the equals and hashCode of the item key
     * classes.
     */
    public Map<CPPhysicalAttrItem, Integer> m_CpPhysicalAttrMap = new HashMap<CPPhysicalAttrItem, Integer>(); 
    public List<Integer> m_Support_bdmode = new ArrayList<Integer>();              // 该单板支持的单板模式 参考L_OSSEnum.h
    // 支持的单板套餐
    public List<Integer> m_Support_taocan = new ArrayList<Integer>();
    // 默认单板模式
    public int m_default_cpmode = 0;
    // 支撑的替代类型（L_OSSEnum.h将其定义称为“替代单板”）例如：ul_to_tas、ul_to_sas
    public List<Integer> m_replace_type = new ArrayList<Integer>(); 
    public int m_dynType;//动态类型
    public List<Integer> m_encSimplePortlist = new ArrayList<Integer>();
}
