/*
 * Answers value-range queries for configurable attributes. It reads the AttrValueRangeConditions
 * list that TEGnlAttrMgr keeps per attribute ID and tests each entry against a MatchData built
 * from NE, shelf, board and version data. Lookups either return the first matching entry or range,
 * or merge every matching range into a set of integers. The two getAttrRangeJSON overloads build
 * one MatchData per board, collect per-slot JSON from getAttrBoardRangeJSON and wrap the fragments
 * in a JSON array. The order of entries in each stored list decides which one wins the first-match
 * lookups, and all callers share one lazily created instance.
 */
package com.huawei.trans.gnlcfg.frame.attrdes.valuerange;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TEGnlAttrRangeMgr {

    /**
     * Created on the first call to the synchronized getInstance and reused afterwards.
     */
    private static TEGnlAttrRangeMgr instance;

    private static final String MODE400G_16QAM = "4";

    private static final String MODE400G_S_16QAM = "18";

    /**
     * Attribute IDs for which both getAttrRangeJSON overloads return "" without consulting any
     * conditions; filled once in the private constructor.
     */
    private final List<String> NOSUPPORTJSON = new ArrayList<>();

    private TEGnlAttrRangeMgr() {
        NOSUPPORTJSON.add("W32PORT_ATTR_ST_SERVICETYPE");
        NOSUPPORTJSON.add("SERIVCE_TYPE");
        NOSUPPORTJSON.add("DWDMTL1_ATTRPORT_CLNTPLDTYPE");
        NOSUPPORTJSON.add("DWDMTL1_ATTRPORT_PLDTYPE");
        NOSUPPORTJSON.add("DWDMTL1_ATTRPORT_CLIENTPRO");
    }

    public static synchronized TEGnlAttrRangeMgr getInstance() {
        if (instance == null) {
            instance = new TEGnlAttrRangeMgr();
        }
        return instance;
    }

    /**
     * 判断属性是否需要定制<br>
     *
     * @param attrID
     *            属性ID
     * @return true或false。true，表示需要定制，false，表示不需要定制<br>
     */
    public boolean isContainAttrID(String attrID) {
        // An attribute counts as customised only when at least one condition entry is configured
        // for it.
        List<AttrValueRangeConditions> list = TEGnlAttrMgr.getInstance().getAttrValueRangeConditions(attrID);
        return (list != null && !list.isEmpty());
    }

    /**
     * <br>
     * 提供单个属性和查询数据，匹配返回同一列表
     *
     * @param attrID
     *            属性标识
     *
     * @param data
     *            查询数据
     *
     * @return 条件列表
     */

    // 根据传入的参数判断属性是否满足某种条件，进而取出列表类型的属性范围（方法返回的是属性范围列表，若不是列表，返回空）
    // 如：传入传入属性ID和指定参数，若满足条件，则取出此条件的属性范围列表
    public List<String> getAttrValueRage(String attrID, MatchData data) {
        List<AttrValueRangeConditions> attrValueRangeConditions = TEGnlAttrMgr.getInstance()
                .getAttrValueRangeConditions(attrID);
        if (attrValueRangeConditions != null) {
            int length = attrValueRangeConditions.size();
            for (int i = 0; i < length; i++) {
                // An entry must both match and be of LIST type; a matching RANGE entry is passed
                // over and the search goes on. The list returned is the one held by that entry,
                // not a copy.
                if (attrValueRangeConditions.get(i).isMatchCondition(data)
                        && attrValueRangeConditions.get(i).getValueType() == AttrValueRangeConditions.LIST) {
                    return attrValueRangeConditions.get(i).getAttrValueRange();
                }
            }
        }
        return null;
    }

    /**
     * 获取第一个匹配的AttrValueRangeConditions对象，若没找到，返回null。 （没有取每项attrValueRange进行组合）
     *
     * @param attrID
     *            属性ID
     * @param data
     *            参数条件取值
     * @return 匹配项
     */
    public AttrValueRangeConditions getAttrValueRageCondition(String attrID, MatchData data) {
        List<AttrValueRangeConditions> attrValueRangeConditions = TEGnlAttrMgr.getInstance()
                .getAttrValueRangeConditions(attrID);
        if (attrValueRangeConditions != null) {
            int length = attrValueRangeConditions.size();
            for (int i = 0; i < length; i++) {
                // Unlike getAttrValueRage, this returns the first matching entry whatever its
                // value type.
                if (attrValueRangeConditions.get(i).isMatchCondition(data)) {
                    return attrValueRangeConditions.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 获取所有匹配条件项的属性范围列表（去重）
     *
     * @param attrID
     *            属性ID
     * @param data
     *            参数条件取值
     * @return attrValueRange元素值列表
     */
    public List<Integer> getAttrValueRageConditionforList(String attrID, MatchData data) {
        List<AttrValueRangeConditions> attrValueRangeConditions = TEGnlAttrMgr.getInstance()
                .getAttrValueRangeConditions(attrID);
        // The set merges the ranges of all matching entries, so a value listed by two entries
        // appears once, and the returned order is not tied to the configuration order.
        Set<Integer> set = new HashSet<>();
        if (attrValueRangeConditions != null) {
            int length = attrValueRangeConditions.size();
            List<String> intList = null;
            AttrValueRangeConditions range = null;
            for (int i = 0; i < length; i++) {
                range = attrValueRangeConditions.get(i);
                if (range.isMatchCondition(data)) {
                    intList = range.getAttrValueRange();
                    // A single matching entry with no range makes the whole result null, and
                    // values already collected are discarded.
                    if (intList == null) {
                        return null;
                    }
                    for (int y = 0; y < intList.size(); y++) {
                        try {
                            set.add(Integer.valueOf(intList.get(y)));
                        } catch (NumberFormatException ex) {
                            TELogFactory.getNormalLogger()
                                    .info("#####getAttrValueRageConditionforList(): start check->" + ex);
                        }
                    }
                }
            }
            // Non-null even when nothing matched: an attribute with entries but no match gives an
            // empty list.
            return new ArrayList<>(set);
        }
        return null;
    }

    /**
     * <br>
     * 获取属性定制过的List, 如果不存在，返回null<br>
     *
     * @param attrID
     *            属性标识
     *
     * @param data
     *            参数条件取值
     *
     * @return 属性适配后的新值
     */
    public List<Integer> getAttrValueRageByList(String attrID, MatchData data) {
        List<String> intList = getAttrValueRage(attrID, data);
        // data must be non-null, since its NE ID is read before any other check.
        boolean isNeSupportSpeedMode = TESpecialAttrMgr.getInstance().isNESupport(data.getNeID(),
                "TE_FUNC_CFG_WDM_UNIT", "ATTR_WDM_SPEEDMODE_VALUE_SPECIAL");
        //是否支持切换16QAM调制模式
        if ("W32PORT_ATTR_OTN_SPEEDMODE".equals(attrID) && isNeSupportSpeedMode
            && data.getBoardType() == 3848 && intList != null) {
            intList = new ArrayList<>(intList);
            // Walking from the end means removing index j never shifts an entry not yet visited,
            // and the appended replacement lands after j, so the loop does not reach it.
            for (int j = intList.size() - 1; j >= 0; j--) {
                if (MODE400G_16QAM.equals(intList.get(j))) {
                    // The list edited here is a copy of the one stored in configuration, so the swap
                    // affects only this call; after it, no "4" entry remains to match again.
                    intList.remove(j);
                    intList.add(MODE400G_S_16QAM);
                }
            }
        }
        if (intList == null) {
            return null;
        }
        int length = intList.size();
        List<Integer> list = new ArrayList<>(length);
        // Non-numeric strings are logged and left out, so the result can be shorter than the range
        // list.
        for (int i = 0; i < length; i++) {
            try {
                list.add(Integer.valueOf(intList.get(i)));
            } catch (NumberFormatException ex) {
                TELogFactory.getNormalLogger().info("#####getAttrValueRageByList(): start check->" + ex);
            }
        }
        return list;
    }

    /**
     * 获取某属性的值定制范围(全部单板)
     *
     * @param neversion
     *            网元版本
     * @param shelfType
     *            当前网元子框类型
     * @param attrId
     *            属性ID
     * @param boardlist
     *            单板列表
     * @return 属性的值定制范围
     */
    public String getAttrRangeJSON(String neversion, int neType, int shelfType, String attrId,
            List<TEBoard> boardlist) {
        // 不支持JSON的属性直接返回空
        if (NOSUPPORTJSON.contains(attrId)) {
            return "";
        }
        String js = "";

        boolean isContain = getInstance().isContainAttrID(attrId);
        if (isContain) {
            // The version is parsed after its dots are removed, so "1.2.3" becomes 123; any other
            // non-digit character makes Long.parseLong throw NumberFormatException.
            long version = Long.parseLong(neversion.replace(".", ""));
            TEBoard board = null;
            MatchData data = null;
            StringBuffer sb = new StringBuffer();
            String temp = "";

            int len = boardlist.size();
            for (int i = 0; i < len; i++) {
                board = boardlist.get(i);
                // Each board gets a fresh MatchData, so board type and board mode from one board
                // never carry into the match for the next.
                data = new MatchData();
                data.setBoardType(board.getBoardType());
                // Here neType is converted once through getDevType, as in the other overload.
                data.setNeType(TEGetNEDomainVersion.getInstance().getDevType(neType));
                data.setShelfType(shelfType);
                data.setNeVersion(version);
                data.addMacthParam("boardmode", board.getBoardMode());
                // 获取列表条件数组json
                temp = getAttrBoardRangeJSON(attrId, data, board.getSlotID());
                if (!temp.equals("")) {
                    sb.append(temp).append(',');
                }
            }
            if (sb.length() > 0) {
                // Example: two boards yielding fragments A and B give "[A,B]"; boards with no
                // matching entry add nothing, and "" is returned when no board matched.
                js = "[" + sb.substring(0, sb.length() - 1) + "]";
            }
        }
        return js;
    }

    /**
     * 获取单板属性值定制范围
     *
     * @param neID
     *            网元ID
     * @param attrId
     *            属性ID
     * @param boardlist
     *            单板列表
     * @return 属性值定制范围
     */
    public String getAttrRangeJSON(int neID, String attrId, List<TEBoard> boardlist) {
        // 不支持JSON的属性直接返回空
        if (NOSUPPORTJSON.contains(attrId)) {
            return "";
        }
        String js = "";

        boolean isContain = getInstance().isContainAttrID(attrId);
        if (isContain) {
            // NE type, shelf type and host version are read once from the NE record and shared by
            // every board's MatchData.
            TENE neObj = TENEListMgr.getInstance().getNE(neID);
            long version = Long.parseLong(neObj.getHostVersion().replace(".", ""));
            int neType = TEGetNEDomainVersion.getInstance().getDevType(neObj.getNEType());
            TEBoard board = null;
            MatchData data = null;
            StringBuffer sb = new StringBuffer();
            String temp = "";

            int len = boardlist.size();
            for (int i = 0; i < len; i++) {
                board = boardlist.get(i);
                data = new MatchData();
                data.setBoardType(board.getBoardType());
                data.setNeType(neType);
                data.setShelfType(neObj.getShelfType());
                data.setNeVersion(version);
                // The board mode is matched as a string parameter under the key "boardmode".
                data.addMacthParam("boardmode", String.valueOf(board.getBoardMode()));
                temp = getAttrBoardRangeJSON(attrId, data, board.getSlotID());
                if (!temp.equals("")) {
                    sb.append(temp).append(',');
                }
            }
            if (sb.length() > 0) {
                js = "[" + sb.substring(0, sb.length() - 1) + "]";
            }
        }
        return js;
    }

    /**
     * 获取列表条件数组json
     *
     * @param attrID
     *            属性ID
     * @param data
     *            匹配数据
     * @param slotid
     *            槽位编号
     * @return 列表条件数组json
     */
    public String getAttrBoardRangeJSON(String attrID, MatchData data, int slotid) {
        // Each matching entry adds one object {"slotid":N, condition JSON, range JSON}, with empty
        // parts left out. For slot 3 and a LIST range ["1","2"] with no conditions this gives
        // {"slotid":3,"type":0,"list":["1","2"]}. Several matching entries yield several objects
        // for the same slot.
        String js = "";
        List<AttrValueRangeConditions> attrValueRangeConditions = TEGnlAttrMgr.getInstance()
                .getAttrValueRangeConditions(attrID);

        if (attrValueRangeConditions != null) {
            StringBuilder jsSb = new StringBuilder("");
            AttrValueRangeConditions attrValue = null;
            String temp = "";
            int length = attrValueRangeConditions.size();
            for (int i = 0; i < length; i++) {
                attrValue = attrValueRangeConditions.get(i);

                if (attrValue.isMatchCondition(data)) {
                    jsSb.append("{\"slotid\":").append(slotid);
                    temp = attrValue.getConditionJSON();
                    if (!temp.equals("")) {
                        jsSb.append(',').append(temp);
                    }
                    temp = attrValue.getRangeJSON();
                    if (!temp.equals("")) {
                        jsSb.append(',').append(temp);
                    }
                    jsSb.append("},");
                }
            }
            js = jsSb.toString();
            // Drops the trailing comma; "" is returned when the attribute has no entries or none
            // matches, which the callers use to skip the board.
            if (js.length() > 0) {
                js = js.substring(0, js.length() - 1);
            }
        }
        return js;
    }

}
