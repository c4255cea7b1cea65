/*
 * Static helpers for FlexE time-slot strings, composite keys, used client indexes and a
 * process-name check. getTimeSlots parses text such as "1-3,5" into a sorted integer set, and the
 * convertTsInfo overloads format integers back into the same range notation. getSubTsMap splits a
 * bracketed main/sub-slot string into a map. queryUsedClientIndex reads stored VR-0 clients
 * through FlexethDao.
 */
package com.huawei.vmf.adapter.ifm.service.netslice;

import com.huawei.vmf.adapter.fservice.flexe.model.FlexeClient;
import com.huawei.vmf.adapter.ifm.dao.FlexethDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * FlexEth工具类
 *
 */
public final class FlexethUtil {

    /**
     * nemgr_v8ptn
     */
    public static final String NEMGR_V8PTN = "nemgr_v8ptn";

    private static final int SIZE_ZERO = 0;

    private static final int SIZE_TWO = 2;

    /**
     * Not instantiable; every member is static.
     */
    private FlexethUtil() {
    }

    /**
     * FlexEGroup联合主键，各参数之间用 "-" 连接
     * 
     * @param params 参数，使用可变长度参数
     * @return FlexEGroup联合主键
     */
    public static String combainKey(String... params) {
        // A null array gives "". An empty array also gives "", since a StringJoiner with nothing
        // added returns "". For example, ("3", "0", "7") gives "3-0-7", and a null element is
        // appended as "null".
        if (null == params || SIZE_ZERO > params.length) {
            return "";
        }
        StringJoiner sj = new StringJoiner("-");
        for (String param : params) {
            sj.add(param);
        }
        return sj.toString();
    }

    /**
     * 获得时隙信息
     * 
     * @param bindTsStr 绑定时隙字串符
     * @return 时隙集合
     */
    public static Set<Integer> getTimeSlots(String bindTsStr) {
        // Returns a new, empty, mutable TreeSet for null or empty input, so callers can add to the
        // result.
        if (StringUtils.isEmpty(bindTsStr)) {
            return new TreeSet<>();
        }
        Set<Integer> timeSlots = new TreeSet<>();
        // Any string containing ":" yields only the number before the first colon; for example,
        // "4:1-2" gives {4}.
        if (bindTsStr.contains(":")) {
            String[] strArr = bindTsStr.split(":");
            timeSlots.add(Integer.parseInt(strArr[0]));
        }
        else {
            // Otherwise entries are comma-separated single slots or inclusive ranges: "1-3,5"
            // gives {1, 2, 3, 5}. An entry with more than one "-" is skipped, a reversed range
            // such as "5-3" adds nothing, and non-numeric text throws NumberFormatException.
            String[] nextSlotsArray = bindTsStr.split(",");
            for (String nextSlots : nextSlotsArray) {
                String[] timeSlotStrs = nextSlots.split("-");
                if (timeSlotStrs.length == 1) {
                    timeSlots.add(Integer.parseInt(timeSlotStrs[0]));
                }
                else if (timeSlotStrs.length == SIZE_TWO) {
                    int startTimeSlot = Integer.parseInt(timeSlotStrs[0]);
                    int endTimeSlot = Integer.parseInt(timeSlotStrs[1]);
                    for (int timeSlot = startTimeSlot; timeSlot <= endTimeSlot; timeSlot++) {
                        timeSlots.add(timeSlot);
                    }
                }
            }
        }
        return timeSlots;
    }

    /**
     * 计算timeSlot数据量<br/>
     * 
     * @param bindTsStr 绑定时隙字串符
     * @return numberOfTimeSlots
     */
    public static int getTsNum(String bindTsStr) {
        // Counts distinct slots, so overlaps count once: "1-3,2-4" gives 4.
        return getTimeSlots(bindTsStr).size();
    }

    /**
     * convert TsInfo<br/>
     * 
     * @param tsList 时隙集合
     * @return 时隙范围字符串
     */
    public static String convertTsInfo(List<Integer> tsList) {
        // Compresses runs of consecutive values into "start-end" joined by commas; for example,
        // [1, 2, 3, 5, 7, 8] gives "1-3,5,7-8", and an empty list gives "". Runs are detected only
        // between neighbours, so [3, 1, 2] gives "3,1-2".
        StringJoiner sj = new StringJoiner(",");
        int startIndex = 0;
        int endIndex = 0;
        for (int i = 0; i < tsList.size(); i++) {
            endIndex = i;
            // The last element closes the current run and ends the loop.
            if (i == tsList.size() - 1) {
                if (startIndex == endIndex) {
                    sj.add(String.valueOf(tsList.get(startIndex)));
                }
                else {
                    sj.add(tsList.get(startIndex) + "-" + tsList.get(endIndex));
                }
                break;
            }
            // A gap ends the run from startIndex to i, and the next run starts at i + 1.
            if (tsList.get(i) + 1 != tsList.get(i + 1)) {
                if (startIndex == endIndex) {
                    sj.add(String.valueOf(tsList.get(startIndex)));
                }
                else {
                    sj.add(tsList.get(startIndex) + "-" + tsList.get(endIndex));
                }
                startIndex = i + 1;
            }
        }
        return sj.toString();
    }

    /**
     * convert TsInfo<br/>
     * 根据传入的tsset构造tsinfo<br/>
     * 
     * @param priorTsSet 优先使用时隙集合
     * @param tsList 其他可用时隙集合
     * @param needTsNum 需要时隙数量
     * @return 时隙范围字符串
     */
    public static String convertTsInfo(Set<Integer> priorTsSet, Set<Integer> tsList, int needTsNum) {
        // 数量不够需要空字串
        if (needTsNum > priorTsSet.size() + tsList.size()) {
            return "";
        }
        // Adds up to needTsNum slots from tsList, in its iteration order, to the caller's
        // priorTsSet in place, so needTsNum counts slots taken from tsList, not the total. A slot
        // already in priorTsSet still counts toward needTsNum. Runs are merged only if the set
        // iterates in ascending order. Example: prior {1, 2}, tsList {3, 6, 7}, need 2 gives
        // "1-3,6".
        Iterator<Integer> it = tsList.iterator();
        for (int cnt = 0; cnt < needTsNum && it.hasNext(); cnt++) {
            priorTsSet.add(it.next());
        }
        List<Integer> priorTsList = new ArrayList<>(priorTsSet);
        StringJoiner sj = new StringJoiner(",");
        int startIndex = 0;
        int endIndex = 0;
        for (int i = 0; i < priorTsList.size(); i++) {
            endIndex = i;
            if (i == priorTsList.size() - 1) {
                if (startIndex == endIndex) {
                    sj.add(String.valueOf(priorTsList.get(startIndex)));
                }
                else {
                    sj.add(priorTsList.get(startIndex) + "-" + priorTsList.get(endIndex));
                }
                break;
            }
            if (priorTsList.get(i) + 1 != priorTsList.get(i + 1)) {
                if (startIndex == endIndex) {
                    sj.add(String.valueOf(priorTsList.get(startIndex)));
                }
                else {
                    sj.add(priorTsList.get(startIndex) + "-" + priorTsList.get(endIndex));
                }
                startIndex = i + 1;
            }
        }
        return sj.toString();
    }

    /**
     * 解析时隙信息，获取主时隙与其子时隙字符串的映射关系
     * 
     * @param tsInfo 时隙信息
     * @return 主时隙到子时隙字符串的映射
     */
    public static Map<Integer, String> getSubTsMap(String tsInfo) {
        if (StringUtils.isBlank(tsInfo)) {
            // Blank input returns an immutable empty map; otherwise the result is a new HashMap.
            return Collections.emptyMap();
        }
        String mainSplitSymbol = "], ";
        String subSplitSymbol = "\\[";
        String replaceStr = "]";
        Map<Integer, String> rtnMap = new HashMap<>(8);
        // Entries are split on "], ", then each at "[" into main slot and sub-slot text, with "]"
        // removed: "1[1-5], 2[3]" gives {1="1-5", 2="3"}. Pieces that do not split into exactly
        // two parts are skipped, a non-numeric main part throws NumberFormatException, and a later
        // duplicate main slot overwrites the earlier one.
        String[] tsStrArr = tsInfo.split(mainSplitSymbol);
        for (String tsStr : tsStrArr) {
            String[] mainSubTs = tsStr.split(subSplitSymbol);
            if (mainSubTs.length == 2) {
                rtnMap.put(Integer.valueOf(mainSubTs[0]), StringUtils.replace(mainSubTs[1], replaceStr, ""));
            }
        }
        return rtnMap;
    }

    /**
     * 查询已使用的客户端索引
     * 
     * @param devIDs 设备id s
     * @return map
     */
    public static Map<Integer, List<Long>> queryUsedClientIndex(Set<Integer> devIDs) {
        if (CollectionUtils.isEmpty(devIDs)) {
            // Null or empty input returns an empty mutable map without using the DAO.
            return new HashMap<>(0);
        }
        FlexethDao dao = FlexethDao.newInstace(null);
        // One condition per device with VR fixed at 0, matched on devID and vrID, so only VR-0
        // clients are read.
        Set<FlexeClient> conditions = new HashSet<>(devIDs.size());
        devIDs.forEach(devID -> {
            FlexeClient client = new FlexeClient();
            client.setDevID(devID);
            client.setVrID(0);
            conditions.add(client);
        });
        Map<Integer, List<Long>> devUsedClientIDMap = new HashMap<>(devIDs.size());
        Collection<FlexeClient> clients = dao.queryFromDB(conditions, new String[]{"devID", "vrID"});
        // Groups client indexes by device, then sorts each list ascending; for example, indexes 7,
        // 2, 5 on device 3 give 3 -> [2, 5, 7]. Devices with no stored clients get no key.
        clients.forEach(client -> {
            devUsedClientIDMap.computeIfAbsent(client.getDevID(), key -> new ArrayList<>());
            devUsedClientIDMap.get(client.getDevID()).add(client.getClientIndex());
        });
        for (Map.Entry<Integer, List<Long>> entry : devUsedClientIDMap.entrySet()) {
            Collections.sort(entry.getValue());
        }
        return devUsedClientIDMap;
    }

    /**
     * 是否非v8ptn进程
     *
     * @return boolean
     */
    public static boolean isNotV8PtnProcess() {
        // True when the appName system property is unset or differs from NEMGR_V8PTN. Calling
        // equals on the constant means a null property gives true rather than an exception.
        return !FlexethUtil.NEMGR_V8PTN.equals(System.getProperty("appName"));
    }
}
