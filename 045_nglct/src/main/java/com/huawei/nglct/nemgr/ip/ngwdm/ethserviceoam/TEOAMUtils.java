/*
 * Builds Ethernet OAM queries that fetch MD and MA names by id, sends them to a network element as
 * one batch, and turns the replies into a lookup map. Callers build operation lists with the two
 * getQury methods, pass them to queryMDMAId2NameMap, then read names with getMdNameFromMap and
 * getMaNameFromMap. Map keys carry an md or ma prefix so both kinds of id share one map, e.g. MD
 * id 3 is stored under md3 and MA id 3 under ma3.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEOAMUtils {
    private static final String NSCMD_ETHN_ETHOAM_GET_MD = "NSCMD_ETHN_ETHOAM_GET_MD";

    private static final String NSCMD_ETHN_ETHOAM_GET_MA = "NSCMD_ETHN_ETHOAM_GET_MA";

    /**
     * The key prefixes are shared by parseOperationList and the two map getters, and must match
     * for lookups to hit.
     */
    private static final String MD_PROFIX = "md";

    private static final String MA_PROFIX = "ma";

    // 下发查询命令的超时时间
    private static final int TIME_OUT = 20;

    private TEOAMUtils() {

    }

    /**
     * Creates one query operation per MD id in the set, each carrying the board slot. An empty set
     * gives an empty list, and the list follows the set's iteration order.
     */
    public static List<Operation> getQuryMDNameOperation(int neid, int slotid, Set<Integer> mdidList) {
        List<Operation> operList = new ArrayList<Operation>(mdidList.size());
        Iterator<Integer> iterator = mdidList.iterator();
        Operation mdoper = null;
        while (iterator.hasNext()) {
            mdoper = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_ETHOAM_GET_MD);
            mdoper.getInput().setPartValue("slotid", String.valueOf(slotid));
            mdoper.getInput().setPartValue("mdid", iterator.next().toString());
            operList.add(mdoper);
        }
        return operList;
    }

    /**
     * Same as the MD builder, but uses the MA query command and the maid part.
     */
    public static List<Operation> getQuryMANameOperation(int neid, int slotid, Set<Integer> maidList) {
        List<Operation> operList = new ArrayList<Operation>(maidList.size());
        Iterator<Integer> iterator = maidList.iterator();
        Operation maoper = null;
        while (iterator.hasNext()) {
            maoper = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_ETHOAM_GET_MA);
            maoper.getInput().setPartValue("slotid", String.valueOf(slotid));
            maoper.getInput().setPartValue("maid", iterator.next().toString());
            operList.add(maoper);
        }
        return operList;
    }

    /**
     * 请求给定的MDMA 对应的NAME
     * 
     * @param neid
     * @param queryMDMANameOperList
     * @return
     */
    public static Map<String, String> queryMDMAId2NameMap(int neid, List<Operation> queryMDMANameOperList) {
        // Returns null both for an empty list and when the batch send reports a non-zero code, so
        // callers must cope with null; the map getters already treat a null map as having no
        // names. On success the replies are read back from the same Operation objects that were
        // sent.
        if (!queryMDMANameOperList.isEmpty()) {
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
     * 解析列表,返回OperationList中每个oper的参数值
     * 
     * @param operationList
     * @return 带前缀的ID到名字的映射
     */
    public static Map<String, String> parseOperationList(List<Operation> operationList) {
        Operation oper = null;
        Output output = null;
        Map<String, String> map = new HashMap<String, String>();
        String id = "";
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            oper = operationList.get(i);
            // Queries whose first output fault code is not 0 are skipped. Their ids get no entry,
            // so the getters return an empty string for them. A repeated id overwrites the earlier
            // name.
            if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                // The command name tells MD replies from MA replies, so a list mixing both kinds
                // can be parsed in one pass. Names pass through removeSpecialStr before they are
                // stored.
                if (oper.getName().equals(NSCMD_ETHN_ETHOAM_GET_MD)) {
                    id = oper.getOutput(0).getPartValue("mdid");
                    map.put(MD_PROFIX + id, IOStreamConvertor.removeSpecialStr(oper.getOutput(0).getPartValue("mdName")));
                }

                if (oper.getName().equals(NSCMD_ETHN_ETHOAM_GET_MA)) {
                    id = oper.getOutput(0).getPartValue("maid");
                    map.put(MA_PROFIX + id, IOStreamConvertor.removeSpecialStr(oper.getOutput(0).getPartValue("maName")));
                }
            }
        }
        return map;

    }

    /**
     * Returns an empty string when the map is null or lacks the prefixed id. The MA getter below
     * follows the same rule with the ma prefix.
     */
    public static String getMdNameFromMap(Map<String, String> mdmaNameMap, String mdid) {
        String name = "";
        if (null != mdmaNameMap && mdmaNameMap.containsKey(MD_PROFIX + mdid)) {
            name = mdmaNameMap.get(MD_PROFIX + mdid);
        }
        return name;
    }

    public static String getMaNameFromMap(Map<String, String> mdmaNameMap, String maid) {
        String name = "";
        if (null != mdmaNameMap && mdmaNameMap.containsKey(MA_PROFIX + maid)) {
            name = mdmaNameMap.get(MA_PROFIX + maid);
        }
        return name;
    }
}
