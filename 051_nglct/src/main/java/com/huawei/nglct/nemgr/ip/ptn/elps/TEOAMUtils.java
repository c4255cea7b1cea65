/*
 * Builds and parses the NE commands that fetch OAM MD and MA names. Callers pass deduplicated id
 * sets to the two builders and send the combined list, either themselves or through
 * queryMDMAId2NameMap. parseOperationList then turns successful replies into one map keyed
 * "md"+mdid or "ma"+maid. getMdNameFromMap and getMaNameFromMap read that map, returning an empty
 * string for a null map or a missing key.
 */
package com.huawei.nglct.nemgr.ip.ptn.elps;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEOAMUtils {
    private static final String NSCMD_ETHN_GET_ETHSRVOAM_MD = "NSCMD_ETHN_GET_ETHSRVOAM_MD";

    private static final String NSCMD_ETHN_GET_ETHSRVOAM_MA = "NSCMD_ETHN_GET_ETHSRVOAM_MA";

    private static final String MD_PROFIX = "md";

    private static final String MA_PROFIX = "ma";

    private static final int TIME_OUT = 20;

    private TEOAMUtils() {

    }

    /**
     * 功能描述 获取查询md名称的命令实例 参数列表 @param neid @param mdidList @return  列表<运算> 返回值列表 @throws
     */
    public static List<Operation> getQuryMDNameOperation(int neid, Set<Integer> mdidList) {
        List<Operation> operList = new ArrayList<Operation>(mdidList.size());
        Iterator<Integer> iterator = mdidList.iterator();
        Operation mdoper = null;
        while (iterator.hasNext()) {
            // A new Operation is created for each id, so queued commands share no input object; an
            // empty set yields an empty list.
            mdoper =
                (Operation)TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_GET_ETHSRVOAM_MD);
            mdoper.getInput().setPartValue("mdid", iterator.next().toString());
            operList.add(mdoper);
        }
        return operList;
    }

    /**
     * 功能描述 获取查询ma名称的命令实例 参数列表 @param neid @param mdmaidList @return  列表<运算> 返回值列表 @throws
     */
    public static List<Operation> getQuryMANameOperation(int neid, Set<String> mdmaidList) {
        List<Operation> operList = new ArrayList<Operation>();
        Iterator<String> iterator = mdmaidList.iterator();
        Operation maoper = null;
        while (iterator.hasNext()) {
            maoper =
                (Operation)TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_GET_ETHSRVOAM_MA);
            // Entries are "mdid,maid". An entry with no comma, or one like "3," (split drops the
            // trailing empty part), splits into fewer than two parts and is skipped.
            String[] mdmaid = iterator.next().split(",");
            if (mdmaid.length < 2) {
                continue;
            }
            maoper.getInput().setPartValue("mdid", mdmaid[0]);
            maoper.getInput().setPartValue("maid", mdmaid[1]);
            operList.add(maoper);
        }
        return operList;
    }

    /**
     * 功能描述  解析查询接口返回对象列表  参数列表  @param operationList  @return  Map<String,String> 返回值列表  @throws
     */
    public static Map<String, String> parseOperationList(List<Operation> operationList) {
        Operation oper = null;
        Map<String, String> map = new HashMap<String, String>();
        String id = "";
        for (int i = 0, len = operationList.size(); i < len; i++) {
            oper = operationList.get(i);
            // Only replies whose first fault code is "0" are used, and names are trimmed before
            // matching. Replies to other commands in the same list are ignored.
            if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                if (oper.getName().trim().equals(NSCMD_ETHN_GET_ETHSRVOAM_MD)) {
                    id = oper.getOutput(0).getPartValue("mdid");
                    // The MD reply's mdid builds the key, for example "md3", and the name is
                    // passed through removeSpecialStr.
                    map.put(MD_PROFIX + id, IOStreamConvertor.removeSpecialStr(oper.getOutput(0).getPartValue("mdname")));
                }
                if (oper.getName().trim().equals(NSCMD_ETHN_GET_ETHSRVOAM_MA)) {
                    // MA keys use maid alone, for example "ma7", so a later reply with the same
                    // maid replaces an earlier one.
                    id = oper.getOutput(0).getPartValue("maid");
                    map.put(MA_PROFIX + id, IOStreamConvertor.removeSpecialStr(oper.getOutput(0).getPartValue("maname")));
                }
            }
        }
        return map;
    }
    /**
     * 功能描述 执行查询md、ma名称的命令并解析该命令返回列表 参数列表 @param neid @param queryMDMANameOperList @return map<md/ma标识, 名称> 返回值列表
     */

    public static Map<String, String> queryMDMAId2NameMap(int neid, List<Operation> queryMDMANameOperList) {
        // Returns null both for an empty list and for a failed send; the two getters below treat a
        // null map as having no names.
        if (!queryMDMANameOperList.isEmpty()) {
            // 发送查询md、ma名称的命令集合
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, queryMDMANameOperList, TIME_OUT);
            if (result.retCode != 0) {
                TELogFactory.getNormalLogger().info("queryMDMAName fail!result=" + result.retCode);
                return null;
            }
            return parseOperationList(queryMDMANameOperList);
        }
        return null;
    }

    /**
     * 功能描述  获取md名称  参数列表  @param mdmaNameMap  @param mdid  @return   返回值列表  @throws
     */
    public static String getMdNameFromMap(Map<String, String> mdmaNameMap, String mdid) {
        String name = "";
        // Null map or absent key leaves the default empty string.
        if (null != mdmaNameMap) {
            if (mdmaNameMap.containsKey(MD_PROFIX + mdid)) {
                name = mdmaNameMap.get(MD_PROFIX + mdid);
            }

        }

        return name;
    }

    /**
     *  功能描述  获取ma名称  参数列表  @param mdmaNameMap  @param maid  @return  String 返回值列表  @throws
     */
    public static String getMaNameFromMap(Map<String, String> mdmaNameMap, String maid) {
        String name = "";
        // Same lookup as getMdNameFromMap but with the "ma" prefix; for example, maid "7" reads
        // key "ma7".
        if (null != mdmaNameMap) {
            if (mdmaNameMap.containsKey(MA_PROFIX + maid)) {
                name = mdmaNameMap.get(MA_PROFIX + maid);
            }

        }
        return name;
    }

}
