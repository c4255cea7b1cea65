/*
 * Answers attribute value-range questions for a given device context. It looks up the stored
 * AttrValueRangeConditions objects for an attribute ID in TEGnlAttrMgr and tests each one against
 * a MatchData. The list lookups return the first matching object. The JSON builders turn a board
 * list into one MatchData per board, collect every matching object per slot, and join the results
 * into a JSON array. A fixed set of attribute IDs is excluded from JSON output, and a single
 * shared instance is reached through getInstance.
 */
package com.huawei.nglct.gencfg.frame.attrvaluernge;

import com.huawei.nglct.gencfg.frame.TEGnlAttrMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 通用属性取值范围
 * </p>
 */
public class TEGnlAttrRangeMgr
{
    
    /**
     * 单例对象
     */
    private static TEGnlAttrRangeMgr instance;
    
    /**
     * Attribute IDs for which both getAttrRangeJSON overloads return an empty string before any
     * lookup; filled once in the constructor.
     */
    private final List<String> NOSUPPORTJSON = new ArrayList<String>();
    
    /**
     * 构造方法
     */
    private TEGnlAttrRangeMgr()
    {
        // 不生成取值范围JSON的属性
        NOSUPPORTJSON.add("W32PORT_ATTR_ST_SERVICETYPE");
        NOSUPPORTJSON.add("SERIVCE_TYPE");
        NOSUPPORTJSON.add("DWDMTL1_ATTRPORT_CLNTPLDTYPE");
        
        NOSUPPORTJSON.add("DWDMTL1_ATTRPORT_PLDTYPE");
        NOSUPPORTJSON.add("DWDMTL1_ATTRPORT_CLIENTPRO");
    }
    
    /**
     * 获取实例方法 返回TEGnlAttrRangeMgr实例
     * 
     * @return TEGnlAttrRangeMgr实例
     */
    public static synchronized TEGnlAttrRangeMgr getInstance()
    {
        // Lazy creation is guarded by the synchronized method, so concurrent first calls build
        // only one instance.
        if (instance == null)
        {
            instance = new TEGnlAttrRangeMgr();
        }
        return instance;
    }
    
    /**
     * 判断存储属性取值范围的Map是否包含此AttrId
     * 
     * @param attrID 属性ID
     * @return true 包含 ； false 不包含
     */
    public boolean isContainAttrID(String attrID)
    {
        // An attribute counts as present only when it has at least one stored object; a null list
        // and an empty list both give false.
        List<AttrValueRangeConditions> conditions = TEGnlAttrMgr.getInstance().getAttrValueRangeConditions(attrID);
        return (conditions != null && !conditions.isEmpty());
    }
    
    /**
     * 返回某一具体属性的取值范围
     * <p>
     * 属性取值范围需要用匹配的数据和存储的属性对象进行对比后得到的
     * </p>
     * 
     * @param attrID 属性ID
     * @param data 匹配数据
     * @return List<String> 属性取值范围对应的List对象或者null(未找到多条或者一条也没有找到)
     */
    public List getAttrValueRage(String attrID, MatchData data)
    {
        List<AttrValueRangeConditions> attrValueRangeConditions =
            TEGnlAttrMgr.getInstance().getAttrValueRangeConditions(attrID);
        if (attrValueRangeConditions != null)
        {
            int length = attrValueRangeConditions.size();
            for (int i = 0; i < length; i++)
            {
                // Objects are tested in stored order, and the first that both matches and is of
                // LIST type wins. A matching RANGE object is passed over, so a later LIST object
                // can still be returned.
                if (attrValueRangeConditions.get(i).isMatchCondition(data)
                    && attrValueRangeConditions.get(i).getValueType() == AttrValueRangeConditions.LIST)
                {
                    return attrValueRangeConditions.get(i).getAttrValueRange();
                }
            }
        }
        return null;
    }
    
    /**
     * 返回某一具体属性的取值范围条件
     * <p>
     * 属性取值范围需要用匹配的数据和存储的属性对象进行对比后得到的
     * </p>
     * 
     * @param attrID 属性ID
     * @param data 匹配数据
     * @return 第一个匹配的属性取值范围条件对象，没有找到时为null
     */
    public AttrValueRangeConditions getAttrValueRageCondition(String attrID, MatchData data)
    {
        List<AttrValueRangeConditions> attrValueRangeConditions =
            TEGnlAttrMgr.getInstance().getAttrValueRangeConditions(attrID);
        if (attrValueRangeConditions != null)
        {
            int length = attrValueRangeConditions.size();
            for (int i = 0; i < length; i++)
            {
                // Unlike getAttrValueRage, the type is not checked here: the first matching object
                // of any type is returned.
                if (attrValueRangeConditions.get(i).isMatchCondition(data))
                {
                    return attrValueRangeConditions.get(i);
                }
            }
        }
        return null;
    }
    
    /**
     * 返回某一具体属性定义的取值范围<br>
     * 
     * 属性取值范围需要用匹配的数据和存储的属性对象进行对比后得到的
     * 
     * @param attrID 属性ID
     * @param data 匹配数据
     * @return List<Integer> 属性取值范围对应的List对象或者null(未找到多条或者一条也没有找到)
     */
    public List<Integer> getAttrValueRageByList(String attrID, MatchData data)
    {
        // Depends on getAttrValueRage, so only a LIST range is converted; null passes through
        // unchanged.
        List<String> intList = getAttrValueRage(attrID, data);
        if (intList == null)
        {
            return null;
        }
        int length = intList.size();
        ArrayList<Integer> list = new ArrayList<Integer>(length);
        for (int i = 0; i < length; i++)
        {
            try
            {
                // Non-integer strings are skipped, so ["10","auto","20"] yields [10, 20], and an
                // all-text range yields an empty list, not null.
                list.add(Integer.valueOf(intList.get(i)));
            }
            catch (NumberFormatException nfex)
            {
                continue;
            }
            
        }
        return list;
    }
    
    /**
     * 获取属性取值范围的json描述
     * @param neversion 网元版本
     * @param neType 网元类型
     * @param shelfType 机框类型
     * @param attrId 属性ID
     * @param boardlist 单板列表
     * @return 例如：[{"slotid":10,"type":0,"list":["1","2","3"]},{"slotid":11,"type":0,"list":["1","2"]}]
     */
    public String getAttrRangeJSON(String neversion,
        int neType, int shelfType, String attrId, List<TEBoard> boardlist)
    {
        if (NOSUPPORTJSON.contains(attrId))
        {
            return "";
        }
        String js = "";
        // The existence check avoids parsing the version and building MatchData when the attribute
        // has no stored objects.
        boolean isContain = TEGnlAttrRangeMgr.getInstance().isContainAttrID(attrId);
        if (isContain)
        {
            // The version string is turned into a number by removing dots, e.g. "5.1.2" becomes
            // 512; any other non-digit character makes parseLong throw NumberFormatException.
            long neVersion = Long.parseLong(neversion.replace(".", ""));
            TEBoard board = null;
            MatchData data = null;
            StringBuffer sb = new StringBuffer();
            String temp = "";
            int len = boardlist.size();
            for (int i = 0; i < len; i++)
            {
                board = boardlist.get(i);
                // A fresh MatchData is made per board, since the board type differs from slot to
                // slot while NE type, shelf type and version stay the same.
                data = new MatchData();
                data.setBoardType(board.getBoardType());
                data.setNeType(neType);
                data.setShelfType(shelfType);
                data.setNeVersion(neVersion);
                temp = getAttrBoardRangeJSON(attrId, data, board.getSlotID());
                // Boards with no matching object produce an empty string and are left out of the
                // array.
                if (temp != null && !temp.equals(""))
                {
                    sb.append(temp).append(',');
                }
            }
            
            // When no board produces output, the result stays an empty string, not "[]".
            if (sb.length() > 0)
            {
                js = "[" + sb.substring(0, sb.length() - 1) + "]";
            }
            
        }
        return js;
    }
    
    /**
     * 获取属性取值范围的json描述
     * @param neID 网元ID
     * @param attrId 属性ID
     * @param boardlist 单板列表
     * @return 例如：[{"slotid":10,"type":0,"list":["1","2","3"]},{"slotid":11,"type":0,"list":["1","2"]}]
     */
    public String getAttrRangeJSON(int neID, String attrId, List<TEBoard> boardlist)
    {
        if (NOSUPPORTJSON.contains(attrId))
        {
            return "";
        }
        String js = "";
        boolean isContain = TEGnlAttrRangeMgr.getInstance().isContainAttrID(attrId);
        if (isContain)
        {
            // Unlike the other overload, the NE context is taken from the NE list by ID, and its
            // type is mapped through getDevType before matching.
            TENE neObj = TENEListMgr.getInstance().getNE(neID);
            long neVersion = Long.parseLong(neObj.getHostVersion().replace(".", ""));
            int neType = TEGetNEDomainVersion.getInstance().getDevType(neObj.getNEType());
            TEBoard board = null;
            MatchData data = null;
            StringBuffer sb = new StringBuffer();
            String temp = "";
            int len = boardlist.size();
            for (int i = 0; i < len; i++)
            {
                board = boardlist.get(i);
                data = new MatchData();
                data.setBoardType(board.getBoardType());
                data.setNeType(neType);
                data.setShelfType(neObj.getShelfType());
                data.setNeVersion(neVersion);
                // Adds the board mode as an extra match parameter, which the other overload does
                // not supply.
                data.addMacthParam("boardmode", String.valueOf(board.getBoardMode()));
                temp = getAttrBoardRangeJSON(attrId, data, board.getSlotID());
                if (temp != null && !temp.equals(""))
                {
                    sb.append(temp).append(',');
                }
            }
            
            if (sb.length() > 0)
            {
                js = "[" + sb.substring(0, sb.length() - 1) + "]";
            }
            
        }
        return js;
    }
    
    /**
     * Builds the JSON for one slot by emitting an object for every matching entry, not just the
     * first, so one board may contribute several objects. Example: slot 10 with one matching entry
     * that has no condition JSON and range "type":0,"list":["1","2"] gives
     * {"slotid":10,"type":0,"list":["1","2"]}.
     */
    private String getAttrBoardRangeJSON(String attrID, MatchData data, int slotid)
    {
        String js = "";
        List<AttrValueRangeConditions> attrValueRangeConditions =
            TEGnlAttrMgr.getInstance().getAttrValueRangeConditions(attrID);
        if (attrValueRangeConditions != null)
        {
            StringBuilder jsSb = new StringBuilder("");
            AttrValueRangeConditions attrValue = null;
            String temp = "";
            int length = attrValueRangeConditions.size();
            for (int i = 0; i < length; i++)
            {
                attrValue = attrValueRangeConditions.get(i);
                if (attrValue.isMatchCondition(data))
                {
                    jsSb.append("{\"slotid\":").append(slotid);
                    temp = attrValue.getConditionJSON();
                    if (temp != null && !temp.equals(""))
                    {
                        // The condition and range fragments are each prefixed with a comma only
                        // when non-empty, so the object stays well formed when either is missing.
                        jsSb.append(',').append(temp);
                    }
                    temp = attrValue.getRangeJSON();
                    if (temp != null && !temp.equals(""))
                    {
                        jsSb.append(',').append(temp);
                    }
                    jsSb.append("},");
                }
                
            }
            js = jsSb.toString();
            // Removes the comma after the last object; objects are separated by commas so the
            // caller can join boards with a further comma.
            if (js.length() > 0)
            {
                js = js.substring(0, js.length() - 1);
            }
        }
        
        return js;
    }
    
}
