/*
 * Initial record for one board type and mode: names, port and sub-board counts, WDM types, test
 * and cross-connect support fields, and indicator and function block lists. Strings and lists
 * start empty rather than null, so callers may append without null checks.
 */
package sdinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 初始单板记录表
 */

public class TESDCircuitPackRecord
{
	public int m_CPType; //单板id
	public int m_cpMode; //单板模式
	public String m_strTypeDefineName = ""; //名称，可以为空
	public String m_strTypeName = ""; //标识名
	public String m_strMOClassName = "";//网元级MO名
	public int m_DynamicType; //动态类型
	public short m_ucPortNumber; //标称端口数
	public int m_ulWDMType; //波长复用制式 
	public int m_usWDMFuncType; //波长复用功能类型
	public short m_ucSubCPNumber; //标称子卡数
	/**
	 * This is a char field, so the slot count is an unsigned 16-bit value.
	 */
	public char m_cOccupySlotNumber; //占用槽位数
	public int     m_SupportManuInfo;
    public int     m_SupportIfBrd;
	public String m_CPDescrib = "";//备注
	public int m_IsActiveXCExist;            // 是否存在有源交叉
	public int m_IsSupportBittest;
	public List<Integer> m_SupportBTPorts = new ArrayList<Integer>(); 
    public int m_SupportLineBittest;
    public List<Integer> m_XcTypeList = new ArrayList<Integer>();
    public int m_SupportModifyPort;
	public int m_XcBoardSynMode; 
	public List<Integer> m_SupportILs = new ArrayList<Integer>();   // 支持的指示灯信息  参考L_OSSEnum.h
	public List<Integer> m_ContainFBs = new ArrayList<Integer>(); //包含的功能块信息, 实体单板，包含哪些功能块  参考L_OSSEnum.h
}
