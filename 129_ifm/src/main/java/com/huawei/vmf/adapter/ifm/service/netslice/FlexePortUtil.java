/*
 * Turns FlexE port requests into FlexE client records, picks a free client index and time slots
 * for each, and creates or deletes the matching interface and port records. constructAddMos sets
 * each new client's index and group id. handleSlot uses those to look up stored relations and the
 * group's physical port info, then computes the slot relations to create. addIfmAndPort reads the
 * interfaces and ports from the devices, fills interface FDNs and merges them as creations, while
 * deleteIfmAndPort merges deletions. Failures gather in a caller-supplied map from managed object
 * to ErrorInfo, which convertToErrList or convertToErrList1 turn into ErrResult entries.
 */
package com.huawei.vmf.adapter.ifm.service.netslice;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.flexe.model.FlexEClientRelation;
import com.huawei.vmf.adapter.fservice.flexe.model.FlexeClient;
import com.huawei.vmf.adapter.fservice.flexe.model.FlexeSysCfg;
import com.huawei.vmf.adapter.fservice.flexe.model.GroupFlexePhyInfo;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.NetSlice;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.ErrResult;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.FlexePortCtpModel;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.SuccessResult;
import com.huawei.vmf.adapter.fservice.inventory.model.LpuBoard;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.Activator;
import com.huawei.vmf.adapter.ifm.common.builder.NetSliceBuilder;
import com.huawei.vmf.adapter.ifm.service.dev.FlexEthQueryByDev;
import com.huawei.vmf.common.util.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Has no instance fields, so the instance methods keep no state between calls. Every shared value,
 * such as the batch's reserved client indexes or the error map, comes in through parameters.
 */
public class FlexePortUtil {
    /**
     * flexe物理端口名称的位置
     */
    public static final int VMF_PORTNAME_POSITION = 3;

    /**
     * Zero-based indexes of comma-separated FDN fields that getPortNameByFdn reads when
     * FlexethUtil.isNotV8PtnProcess() is false: field 2 gives the slot, field 4 the subslot and
     * field 6 the port number.
     */
    public static final int FDN_S_POSITION = 2;

    public static final int FDN_SS_POSITION = 4;

    public static final int FDN_PP_POSITION = 6;

    /**
     * Divisor that turns a request bandwidth into a count of main time slots in handleSlot, with
     * integer division, so 12,000,000 asks for 2 slots and any remainder is lost.
     */
    public static final int UNIT_5G = 5000000;

    private static final Logger LOGGER = LoggerFactory.getLogger(FlexePortUtil.class);

    /**
     * Threshold, in units of 1,000,000, between the sub-slot path (above 0 and below 5) and the
     * main-slot path (5 or more) in handleSlot; getUsedSubTs also divides it by a board's sub-slot
     * granularity.
     */
    private static final float BANDWIDTH_5G = 5;

    /**
     * Divisor that scales a request bandwidth down before constructAddMos stores it on the client,
     * which it does only for config mode 2.
     */
    private static final long        BANDWIDTH
                             = 1000000;

    /**
     * Board types sent as query conditions by getLpuBoardsByDeviceId; the device type ID picks
     * which of these four lists is used, and the last one serves any type not matched.
     */
    private static final String[] PIC_BOARD_TYPE_990 = {"TPJ1EV2","TPJ1FH1","TPJ1FV1","TPK1FV1"};

    private static final String[] PIC_BOARD_TYPE_960 = {"TPJ1EV2", "TPJ1FH1", "TPJ1FV1", "TPK1FV1", "TND1FV1"};

    private static final String[] PIC_BOARD_TYPE_980 = {"TPK1FV1", "TPJ1EV2", "TPJ1FH1", "TPJ1FV1", "TND1FV1",
        "TPK2FV1", "TND2FV1", "TPN1VPIC"};

    private static final String[] PIC_BOARD_TYPE_7900 = {"TPA1EV4"};

    /**
     * Board positions that, when either is present on the device, override the board found from
     * the port position in getUsedSubTs; the first is checked before the second.
     */
    private static final String    PTN970_FIRST_BOARD   = "78";

    private static final String    PTN970_SECOND_BOARD  = "79";

    /**
     * Device type IDs compared against DevSysInfo in getLpuBoardsByDeviceId to choose a board-type
     * list.
     */
    private static final int PTN990_DEVTYPEID_1888 = 1888;

    private static final int PTN990_DEVTYPEID_1884 = 1884;

    private static final int PTN990_DEVTYPEID_1804 = 1804;

    private static final int PTN960_DEVTYPEID_1813 = 1813;

    private static final int PTN980_DEVTYPEID_1815 = 1815;

    /**
     * Largest client index getFreeClientIndex may return; any candidate above it yields -1.
     */
    private static final int CLIENT_INDEX_MAX = 65534;

    /**
     * Prefixes joined with a device ID and group ID into ErrResult object IDs: device 5 and group
     * 3 give "NE=5,FLEXEGROUP=3", the same shape that queryConfigMode and getGroupId parse.
     */
    private static final String NE_STRING = "NE=";

    private static final String FLEXE_GROUP_STRING = ",FLEXEGROUP=";

    /**
     * Config mode value from queryConfigMode that makes constructAddMos store a bandwidth on the
     * client.
     */
    private static final int NUM_TWO = 2;

    private static final int NUM_FIVE = 5;

    private static final int FLEXE_GROUP_ELEVEN = 11;

    /**
     * Operation codes passed to merge; merge itself compares against the literal 1, so any other
     * value queues deletions.
     */
    private static final int OPERATION_ADD = 1;

    private static final int OPERATION_DELETE = 2;

    /**
     * Part count of a range such as "3-5" after splitting on "-"; the time-slot parsers skip
     * pieces with more parts.
     */
    private static final int TIME_SLOT_AREA_LEN = 2;

    /**
     * Reads the FlexE config mode for the request's group in two lookups. The first finds the
     * group's physical port rows by device and group index, and the second finds the system config
     * row for the card position of the first such port. Returns 0 when either query fails or finds
     * nothing. For group key "NE=5,FLEXEGROUP=3" and first port "1/0/2", the second query uses
     * device 5 and card position "1/0".
     */
    public static Integer queryConfigMode(FlexePortCtpModel flexePort) {
        // 根据请求参数构建查询条件
        String[] groupKey = flexePort.getGroupKey().split(",");
        // Skips the 11 characters of "FLEXEGROUP=" in the second comma field, so the group field
        // must come second: "NE=5,FLEXEGROUP=3" yields "3". A non-numeric remainder makes
        // Long.valueOf throw.
        String groupIndex = groupKey[1].substring(11);
        Set<GroupFlexePhyInfo> phyInfo = new HashSet<>();
        GroupFlexePhyInfo phyTemp = new GroupFlexePhyInfo();
        phyTemp.setDevID(flexePort.getDevId());
        phyTemp.setGroupIndex(Long.valueOf(groupIndex));
        phyInfo.add(phyTemp);

        //从数据库查询
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Collection<GroupFlexePhyInfo> rtnFlexEClientList = null;
        try {
            // A DAO failure is only logged and leaves the list null, which the isEmpty check below
            // treats like no rows.
            rtnFlexEClientList = dao.queryByFields(GroupFlexePhyInfo.class,
                    new String[] {"devID","groupIndex"}, phyInfo, false);
        } catch (VMFException e) {
            LOGGER.error("[queryClients] failed. errCode:{} ,errMsg:{}",
                    e.getErrorCode(), e.getMessage());
        }

        // 根据请求参数构建查询条件
        Collection<FlexeSysCfg> rtnList = null;
        if (!CollectionUtils.isEmpty(rtnFlexEClientList)) {
            // 根据flexePhyPortName，获取槽位号的属性值
            String[] flexePhyPortName = rtnFlexEClientList.iterator().next().getFlexePhyPortName().split("/");
            String phyPosition = "";
            if (flexePhyPortName.length >= 2) {
                phyPosition = flexePhyPortName[0] + "/" + flexePhyPortName[1];
            }
            Set<FlexeSysCfg> sysCfgs = new HashSet<>();
            FlexeSysCfg sysTemp = new FlexeSysCfg();
            sysTemp.setDevID(flexePort.getDevId());
            sysTemp.setCardPosition(phyPosition);
            sysCfgs.add(sysTemp);
            //从数据库查询
            try {
                // A failure here is logged and leaves rtnList null, so the method falls through to
                // the default 0.
                rtnList = dao.queryByFields(FlexeSysCfg.class,new String[] {"devID","cardPosition"}, sysCfgs, false);
            } catch (VMFException e) {
                LOGGER.error("[queryFlexeSysCfg] failed. errCode:{} ,errMsg:{}",
                        e.getErrorCode(), e.getMessage());
            }
        }

        // rtnList also stays null when the first query found nothing, so this check covers both
        // lookups.
        if (!CollectionUtils.isEmpty(rtnList)) {
            return rtnList.iterator().next().getFlexeConfigMode();
        }

        // 默认返回0
        return 0;
    }

    /**
     * Finds the lowest client index for the device that is neither in its used list nor reserved
     * earlier in this batch; batch reservations are keys "devID-index" in usedClientIndexKey. The
     * gap scan relies on the used list being ascending. Returns -1 for a null device ID or when
     * the result passes 65534.
     */
    public static long getFreeClientIndex(Integer devID, Map<Integer, List<Long>> devUsedClientIndexMap,
                                          Map<String, Object> usedClientIndexKey) {
        if (null == devID) {
            LOGGER.error("getFreeClientIndex failed ,devID is null");
            return -1;
        }
        // A device missing from the map gives null, which takes the else branch as if nothing were
        // used.
        List<Long> lstUsedClientIndex = devUsedClientIndexMap.get(devID);
        long clientIndex = 1;
        if (!CollectionUtils.isEmpty(lstUsedClientIndex)) {
            for (int i = 0; i < lstUsedClientIndex.size(); i++) {
                long tmpClientIndex = lstUsedClientIndex.get(i);
                boolean flag = false;
                // Tries each value from the current candidate up to just below this used value,
                // and the first one the batch has not reserved is the answer. For used [1,2,5] and
                // an empty batch, 1 and 2 give no gap, and at 5 the scan stops at 3.
                for (; clientIndex < tmpClientIndex && clientIndex <= CLIENT_INDEX_MAX; clientIndex++) {

                    // 判断新增列表是否包含此clientIndex
                    if (null == usedClientIndexKey || !usedClientIndexKey.containsKey(devID + "-" + clientIndex)) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    break;
                }

                // When there is no free gap below the last used value, the answer is the first value
                // past it that this batch has not reserved. For used [1,2] and an empty batch, the
                // result is 3.
                if (i == lstUsedClientIndex.size() - 1) {
                    clientIndex = tmpClientIndex + 1;
                    while (null != usedClientIndexKey && usedClientIndexKey.containsKey(devID + "-" + clientIndex)) {
                        clientIndex++;
                    }
                    break;
                }else{
                    // No gap was found below this used value, so in an ascending list the
                    // candidate now equals it; step past it before checking the next used value.
                    clientIndex++;
                }


            }

        } else {
            // With no used indexes the scan visits odd values only, starting at 1; if the batch
            // already holds "7-1" for device 7, the result is 3. This branch reads
            // usedClientIndexKey without a null check, so callers must pass a map.
            for(int i = 1; i<= CLIENT_INDEX_MAX; i += 2) {
                // 判断新增列表是否包含此clientIndex
                if (!usedClientIndexKey.containsKey(devID + "-" + i)) {
                    clientIndex = i;
                    break;
                }
            }
        }

        // Covers both the gap scan running past the limit and the last-value case landing above
        // it.
        if (clientIndex > CLIENT_INDEX_MAX) {
            LOGGER.error("getFreeClientIndex exceed MAX value,clentIndex is {}", clientIndex);
            return -1;
        }
        return clientIndex;
    }

    // 优先在空闲子时隙中分配，没有满足的子时隙时使用第一个空闲大时隙
    public static boolean bindMainTsAndSubTsFromPhyInfo(int timeSlotNum, FlexEClientRelation addRelation,
                                                        GroupFlexePhyInfo phyInfo) {
        boolean flag = false;
        // Parses the free sub-slot string into a map from main slot to its ascending free
        // sub-slots. Entries are tried in the HashMap's iteration order, and the first main slot
        // with at least timeSlotNum free sub-slots wins.
        Map<Integer, List<Integer>> availableSubTsMap = getGroupSubTimeSlots(phyInfo.getFreeSubTS());
        for (Map.Entry<Integer, List<Integer>> entry : availableSubTsMap.entrySet()) {
            int newMainTs = entry.getKey();
            List<Integer> availableSubTs = entry.getValue();
            if (availableSubTs.size() < timeSlotNum) {
                continue;
            }
            addRelation.setBigTSToSet(newMainTs);
            // Takes the lowest free sub-slots: for free [0,1,2,4] and 3 requested, [0,1,2] becomes
            // "0-2". Nothing is set on addRelation unless a main slot fits, so a caller can retry
            // the same object on another port.
            List<Integer> subTsInt = availableSubTs.subList(0, timeSlotNum);
            String timeSlotInfo = convertTsInfo(subTsInt);
            addRelation.setFlexePhyIfName(phyInfo.getFlexePhyPortName());
            addRelation.setSubTSToSet(timeSlotInfo);
            flag = true;
            break;
        }
        if (flag) {
            return true;
        }

        // Fallback when no main slot has enough free sub-slots: use the lowest free main slot from
        // the freeTS string, with sub-slots numbered from 0.
        List<Integer> timeSlots = getTimeSlots(phyInfo.getFreeTS());
        if (!CollectionUtils.isEmpty(timeSlots)) {
            addRelation.setBigTSToSet(timeSlots.get(0));
            // A request for n sub-slots gives 0 to n-1: 1 gives "0" and 3 gives "0-2".
            addRelation.setSubTSToSet(1 == timeSlotNum ? "0" : "0-" + (timeSlotNum - 1));
            addRelation.setFlexePhyIfName(phyInfo.getFlexePhyPortName());
            return true;
        }
        return false;
    }

    // 端口位置转换为单板位置，取第一个"/"之前的部分
    private static String transPortPos2BoardPos(String phyPortPosition) {
        String boardPosition = "";
        if (StringUtils.isNotEmpty(phyPortPosition)) {
            // Keeps the text before the first "/", so "1/0/2" gives "1". A non-empty value without
            // "/" makes substring throw, and null or empty gives an empty position.
            boardPosition = phyPortPosition.substring(0, phyPortPosition.indexOf('/'));
        }
        return boardPosition;
    }

    // 解析"大时隙[子时隙列表], ..."格式的字符串，返回大时隙到已排序子时隙列表的映射
    public static Map<Integer, List<Integer>> getGroupSubTimeSlots(String bindTsStr) {
        if (StringUtils.isEmpty(bindTsStr)) {
            return new HashMap<>();
        }
        Map<Integer, List<Integer>> subTsInfo = new HashMap<>();
        // Expects entries "main[subs]" joined by "], " and ending in "]", which this line drops.
        // For "3[0-2,4], 5[1]" the split yields "3[0-2,4" and "5[1", giving {3=[0,1,2,4], 5=[1]}.
        String newBindTsStr = bindTsStr.substring(0, bindTsStr.length() - 1);
        String[] strArr = newBindTsStr.split("], ");
        for (String freeTsDetails : strArr) {
            Set<Integer> subTimeSlots = new HashSet<>();
            String[] timeSlotStrs = freeTsDetails.split("\\[");
            // An entry with no "[" carries no sub-slots and is left out of the map.
            if (timeSlotStrs.length == 1) {
                continue;
            }
            String timeSlots = timeSlotStrs[1];
            String[] nextSlotsArray = timeSlots.split(",");
            for (String nextSlots : nextSlotsArray) {
                String[] subTimeSlotStrs = nextSlots.split("-");
                // Sub-slot lists accept single values and "a-b" ranges. Collecting into a set
                // drops repeats, pieces with three or more "-" parts are ignored, and non-numeric
                // text makes parseInt throw.
                if (subTimeSlotStrs.length == 1) {
                    subTimeSlots.add(Integer.parseInt(subTimeSlotStrs[0]));
                } else if (subTimeSlotStrs.length == TIME_SLOT_AREA_LEN) {
                    int startTimeSlot = Integer.parseInt(subTimeSlotStrs[0]);
                    int endTimeSlot = Integer.parseInt(subTimeSlotStrs[1]);
                    for (int timeSlot = startTimeSlot; timeSlot <= endTimeSlot; timeSlot++) {
                        subTimeSlots.add(timeSlot);
                    }
                }
            }
            List<Integer> subTs = new ArrayList<>(subTimeSlots);
            Collections.sort(subTs);
            // A repeated main slot keeps the last entry's sub-slots.
            subTsInfo.put(Integer.parseInt(timeSlotStrs[0]), subTs);
        }
        return subTsInfo;
    }

    // 解析"1,3-5"格式的时隙字符串，含":"时只取其前面的时隙
    public static List<Integer> getTimeSlots(String bindTsStr) {
        if (StringUtils.isEmpty(bindTsStr)) {
            return new LinkedList<>();
        }
        Set<Integer> timeSlots = new HashSet<>();
        // A ":" after the first character means only the number before the first ":" is taken, so
        // "7:x" gives [7]; a leading ":" falls to the list parse below.
        if (bindTsStr.indexOf(':') > 0) {
            String[] strArr = bindTsStr.split(":");
            timeSlots.add(Integer.parseInt(strArr[0]));
        } else {
            // Otherwise "1,3-5" gives [1,3,4,5]. Overlapping pieces such as "3-5,4" collapse to
            // [3,4,5] through the set, and the list comes back ascending.
            String[] nextSlotsArray = bindTsStr.split(",");
            for (String nextSlots : nextSlotsArray) {
                String[] timeSlotStrs = nextSlots.split("-");
                if (timeSlotStrs.length == 1) {
                    timeSlots.add(Integer.parseInt(timeSlotStrs[0]));
                } else if (timeSlotStrs.length == TIME_SLOT_AREA_LEN) {
                    int startTimeSlot = Integer.parseInt(timeSlotStrs[0]);
                    int endTimeSlot = Integer.parseInt(timeSlotStrs[1]);
                    for (int timeSlot = startTimeSlot; timeSlot <= endTimeSlot; timeSlot++) {
                        timeSlots.add(timeSlot);
                    }
                }
            }
        }
        List<Integer> timeTs = new ArrayList<>(timeSlots);
        Collections.sort(timeTs);
        return timeTs;
    }

    // 将已排序的时隙列表压缩为"1,3-5"格式
    public static String convertTsInfo(List<Integer> tsList) {
        // Folds runs of consecutive values into "a-b" and joins the pieces with ",": [1,3,4,5]
        // gives "1,3-5" and an empty list gives "". The input should be ascending and distinct,
        // since [5,4] comes out as "5,4".
        StringJoiner sj = new StringJoiner(",");
        int startIndex = 0;
        int endIndex;
        for (int i = 0; i < tsList.size(); i++) {
            endIndex = i;
            // A run ends at the last element or where the next value is not this one plus 1, and
            // it then spans startIndex to i.
            if (i == tsList.size() - 1 || tsList.get(i) + 1 != tsList.get(i + 1)) {
                if (startIndex == endIndex) {
                    sj.add(String.valueOf(tsList.get(startIndex)));
                } else {
                    sj.add(tsList.get(startIndex) + "-" + tsList.get(endIndex));
                }
                startIndex = i + 1;
            }
        }
        return sj.toString();
    }

    /**
     * Checks each requested port against the stored clients by device ID and by the port name
     * parsed from its FDN. With symbol 1 a missing port adds an ErrResult; with symbol 0 it adds a
     * SuccessResult to lstChgIfm carrying a fixed deleted-port text; other symbol values record
     * nothing. Requests whose port key appears in results, whether added here or already present,
     * are then removed from ctpModelList in place. Returns the same results list it was given.
     */
    public static List<ErrResult> checkIfmIsExistOrNot(List<FlexePortCtpModel> ctpModelList,
                                                       Collection<FlexeClient> lstClient, List<ErrResult> results,
                                                       List<SuccessResult> lstChgIfm, int symbol) {
        ctpModelList.forEach(ctp -> {
            boolean flag = false;
            for (FlexeClient client : lstClient) {
                if (getPortNameByFdn(ctp.getFlexePortKey()).equals(client.getFlexEPortName())
                        && ctp.getDevId().equals(client.getDevID())) {
                    flag = true;
                    break;
                }
            }
            if (!flag && symbol == 1) {
                results.add(new ErrResult().objID(ctp.getFlexePortKey()).errCode(1107499886)
                        .strOperDesc(VMFResourceManger.getResString("DATA_NOT_EXIST")));
            } else if (!flag && symbol == 0) {
                SuccessResult result = new SuccessResult();
                result.setDevId(ctp.getDevId());
                result.setParentKey(ctp.getGroupKey());
                result.setLogicPortKey(ctp.getFlexePortKey());
                result.setLogicPortName("The port name cannot be queried and the port has been deleted!");
                lstChgIfm.add(result);
            }
        });

        // 从请求列表中移除已记录错误的端口
        Map<String, ErrResult> errResultMap = new HashMap<>();
        if (results != null) {
            results.forEach(err -> errResultMap.put(err.getObjID(), err));
        }
        // Removal is by object ID, so a request is dropped whenever any error in results carries
        // its port key. Ports reported under symbol 0 stay in the list.
        ctpModelList.removeIf(ctp -> errResultMap.containsKey(ctp.getFlexePortKey()));
        return results;
    }

    /**
     * Derives a port name "slot/subslot/port" from a comma-separated FDN. When
     * FlexethUtil.isNotV8PtnProcess() is true, it takes the first field containing "PP" (or, if
     * the key has no "PP", the first containing "LP"), drops its first three characters and
     * returns the text after "FlexE": "NE=1,PP=FlexE1/0/2" gives "1/0/2". Otherwise it reads
     * fields 2, 4 and 6 by position.
     */
    public static String getPortNameByFdn(String flexePortKey) {
        // A Stream can be consumed only once, and only one of the two branches below consumes it.
        Stream<String> featureStr = Pattern.compile(",").splitAsStream(flexePortKey);
        if (FlexethUtil.isNotV8PtnProcess()) {
            String ppStrs;
            // The "PP" test is on the whole key, while the filter checks each field; when no field
            // matches, get(0) throws.
            if (flexePortKey.contains("PP")) {
                ppStrs = featureStr.filter(str -> str.contains("PP"))
                        .collect(Collectors.toList()).get(0).substring(3);
            }
            else {
                ppStrs = featureStr.filter(str -> str.contains("LP"))
                        .collect(Collectors.toList()).get(0).substring(3);
            }
            // Index 1 is the text after the first "FlexE", so a field without it makes this index
            // throw.
            String[] pp = ppStrs.split("FlexE");
            return pp[1];
        }
        List<?> strs = featureStr.collect(Collectors.toList());
        String[] sStrs = strs.get(FDN_S_POSITION).toString().split("=");
        String sStr = sStrs[1];
        String[] ssStrs = strs.get(FDN_SS_POSITION).toString().split("=");
        // A subslot of "-1" is written as "0": for fields "S=3", "SS=-1" and a sixth field ending
        // in "|2", the result is "3/0/2".
        String ssStr = ssStrs[1].equals("-1") ? "0" : ssStrs[1];
        // The port number is the text after the last "|" in field 6. Without any "|", the whole
        // field is returned, key included.
        String[] ppStrs = strs.get(FDN_PP_POSITION).toString().split("\\|");
        String ppStr = ppStrs[ppStrs.length - 1];
        return sStr + "/" + ssStr + "/" + ppStr;
    }

    // 构建新增的对象
    public void constructAddMos(List<FlexePortCtpModel> addList, Set<FlexeClient> addClientSet) throws VMFException {
        // 对新增列表的过程中判断此clientIndex是否被新增列表使用
        Map<String, Object> usedClientIndexKey = new HashMap<>(8);
        // 查询设备
        Set<Integer> devIDs = new HashSet<>();
        // Gathers the distinct device IDs so that used client indexes are read in one batch query
        // rather than once per request.
        for (FlexePortCtpModel model : addList) {
            if (devIDs.contains(model.getDevId())) {
                continue;
            }
            devIDs.add(model.getDevId());
        }

        // 批量查询各设备已使用的clientIndex
        Map<Integer, List<Long>> devUsedClientIndexMap = FlexethUtil.queryUsedClientIndex(devIDs);
        LOGGER.warn("[constructAddMos] MOS is {}", JsonUtil.toJson(devUsedClientIndexMap));

        // Requests are handled in list order, so on the same device an earlier request gets the
        // lower free index.
        addList.forEach(item -> {

            FlexeClient singleClient = new FlexeClient();
            singleClient.setClientId(item.getClientId());
            // The reservation key is stored right after the pick, so the next request on the same
            // device skips this index. A -1 result is stored under a key such as "7--1" and blocks
            // no real value.
            singleClient.setClientIndex(getFreeClientIndex(item.getDevId(), devUsedClientIndexMap, usedClientIndexKey));
            usedClientIndexKey.put(item.getDevId() + "-" + singleClient.getClientIndex(), singleClient);
            singleClient.setDevID(item.getDevId());
            // The group ID is parsed from the request's group key, for example 3 from "NE=5,
            // FLEXEGROUP=3".
            singleClient.setFlexEGroupId(getGroupId(item.getGroupKey()));
            singleClient.setClientBusinessType("fullFunction");
            singleClient.setSliceId(item.getSliceId());
            Collection<FlexEClientRelation> flexEClientRelations = new ArrayList<>();
            singleClient.setFlexEClientRelations(flexEClientRelations);
            if (FlexethUtil.isNotV8PtnProcess())
            {
                // Queries the group's config mode once per request, which means two DAO reads each
                // time. When FlexethUtil.isNotV8PtnProcess() is false, no bandwidth is set at all.
                Integer configMode = queryConfigMode(item);
                // 1:5g 时隙配置模式  2:1m 原子配置模式
                if (configMode == NUM_TWO) {
                    // Only mode 2 stores the bandwidth, scaled down by 1,000,000; in any other
                    // mode it stays unset.
                    singleClient.setBandwidth(String.valueOf(item.getBandwidth() / BANDWIDTH));
                }
            }
            addClientSet.add(singleClient);
        });

    }

    /**
     * Uses the clients to build interface and port query conditions, reads the real objects from
     * the devices, fills interface FDNs and merges both sets into the database as creations.
     * Device or merge failures land in errorMap, keyed by the object. Returns the interfaces read
     * from the devices rather than the conditions, so devices that return nothing contribute
     * nothing.
     */
    public Collection<Interface> addIfmAndPort(Collection<FlexeClient> dbClients, Map<VmfMO, ErrorInfo> errorMap) {
        // 构建接口
        Collection<Interface> ifmCondition = constructIfms(dbClients);
        // 构建端口
        Collection<Port> portCondition = constructPorts(dbClients,false);

        // 查询flexE ethport
        Set<Interface> ifms = new HashSet<>(ifmCondition.size());
        // The interface set drops entries equal to ones already held, while the port list keeps
        // every result.
        Collection<Port> ports = new ArrayList<>(portCondition.size());

        queryObject(ifmCondition, portCondition, ifms, ports, errorMap);

        // 填充FDN
        fillIfmFdn(ifms);

        // 保存到数据库
        merge(ifms, ports, OPERATION_ADD, errorMap);

        return ifms;
    }

    /**
     * Deletes the interfaces and ports for the clients without asking the devices. The interfaces
     * are the built conditions with FDNs filled, and in the FlexethUtil.isNotV8PtnProcess() case
     * the ports are the stored rows found by queryPortByClient. Merge errors go into a fresh map
     * that is then dropped, so this method reports nothing.
     */
    public void deleteIfmAndPort(Collection<FlexeClient> dbClients) {
        // 构建接口
        Collection<Interface> ifms = constructIfms(dbClients);
        // 构建端口
        Collection<Port> ports = constructPorts(dbClients,true);

        // 填充FDN
        fillIfmFdn(ifms);

        // 保存到数据库
        merge(ifms, ports, OPERATION_DELETE, new HashMap<>());

    }

    /**
     * Attaches a NetSlice for each client on the same device whose interface name is "FlexE" followed
     * by its port name.
     */
    public List<NetSlice> fillInterface(Interface interfaceSingle, Collection<FlexeClient> dbClients) {

        List<NetSlice> netSlices = new ArrayList<>(1);
        dbClients.forEach(item -> {
            if (item.getDevID().equals(interfaceSingle.getDevID()) &&
                    interfaceSingle.getIfName().equals("FlexE" + item.getFlexEPortName())) {
                netSlices.add(new NetSliceBuilder(new NetSlice()).devID(item.getDevID()).vrID(item.getVrID())
                        .sliceInstanceId(item.getSliceId()).ifName(interfaceSingle.getIfName()).getInstance());
            }
        });

        // Replaces the interface's slice list even when nothing matched, which leaves it with an
        // empty list.
        interfaceSingle.setNetSlices(netSlices);
        return netSlices;
    }

    private Collection<Interface> constructIfms(Collection<FlexeClient> dbClients) {
        Collection<Interface> ifms = new ArrayList<>(dbClients.size());
        dbClients.forEach(flexeClient -> {
            Interface ifm = new Interface();
            ifm.setDevID(flexeClient.getDevID());
            ifm.setVrID(flexeClient.getVrID());
            // The name is "FlexE" plus the client's port name, e.g. "FlexE1/0/2", which is the
            // same form fillInterface matches on.
            ifm.setIfName("FlexE" + flexeClient.getFlexEPortName());
            ifms.add(ifm);
        });
        return ifms;
    }

    /**
     * Builds one port per client that has a port name "slot/subslot/port", using chassis 1 and
     * subslot -1: "3/0/2" gives slot 3 and parent relative position 2. Clients with an empty name
     * are skipped. A name with fewer than three "/" parts makes pos[2] throw.
     */
    public Collection<Port> constructPorts(Collection<FlexeClient> dbClients, boolean isDelete) {
        Collection<Port> ports = new ArrayList<>(dbClients.size());
        dbClients.forEach(flexeClient -> {
            if (StringUtils.isNotEmpty(flexeClient.getFlexEPortName())) {
                String[] pos = flexeClient.getFlexEPortName().split("/");
                Port port = new Port();
                port.setChassisID(1);
                port.setSlotID(Integer.valueOf(pos[0]));
                port.setSubSlotID(-1);
                port.setDevID(flexeClient.getDevID());
                port.setVrID(flexeClient.getVrID());
                port.setEntPosition(flexeClient.getFlexEPortName());
                port.setParentRelPosition(Integer.valueOf(pos[2]));

                ports.add(port);
            }
        });
        // For deletes when FlexethUtil.isNotV8PtnProcess() is true, the built list is set aside
        // and the stored ports matched by device and position are returned instead.
        return isDelete && FlexethUtil.isNotV8PtnProcess() ? queryPortByClient(dbClients) : ports;
    }

    /**
     * Reads the number after "=" in the field containing "FLEXEGROUP". Whitespace anywhere is
     * stripped first, so "NE=5, FLEXEGROUP=3" gives 3. If several fields match, the last one wins;
     * with none the result is 0.
     */
    private Long getGroupId(String groupKey) {
        LOGGER.warn("[getGroupId] is {}", groupKey);
        long groupId = 0;
        String tempStr = groupKey.replaceAll("\\s*", "");
        String[] splitResult = tempStr.split(",");
        for (String temp : splitResult) {
            if (temp.contains("FLEXEGROUP")) {
                groupId = Integer.parseInt(Arrays.asList(temp.split("=")).get(1));
            }
        }
        return groupId;
    }

    /**
     * Loads the stored clients matching each given client's device ID and client index. Null or
     * empty input returns an empty list, but a DAO failure is only logged and null is returned.
     */
    public Collection<FlexeClient> queryClients(Set<FlexeClient> flexEClients) {
        if (CollectionUtils.isEmpty(flexEClients)) {
            return  new ArrayList<>();
        }
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Collection<FlexeClient> rtnFlexEClientList = null;
        try {
            rtnFlexEClientList = dao.queryByFields(FlexeClient.class,
                    new String[] {"devID","clientIndex"}, flexEClients, false);
        } catch (VMFException e) {
            LOGGER.error("[queryClients] failed. errCode:{} ,errMsg:{}",
                    e.getErrorCode(), e.getMessage());
        }
        return rtnFlexEClientList;
    }

    /**
     * Groups the interface and port conditions into one query context per device, so each device
     * is polled once with both kinds of attribute. After the poll, device errors are copied into
     * errorMap; if poll throws, every condition gets that error unless it already has one. Results
     * are then collected from each device context the service still returns.
     */
    private void queryObject(Collection<Interface> ifmCondition,
                             Collection<Port> portCondition,
                             Collection<Interface> ifms,
                             Collection<Port> ports,
                             Map<VmfMO, ErrorInfo> errorMap) {
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = null;

        // 填充查询任务
        Map<Integer, QuerySchemaTranslatorContext> map = new HashMap<>(5);
        if (null != ifmCondition) {
            for (Interface ifm : ifmCondition) {
                // The map keeps the first context made for a device. Later conditions for it,
                // including port conditions in the next loop, are added to that same context.
                if (null == map.get(ifm.getDevID())) {
                    queryContext = new QuerySchemaTranslatorContext(ifm.getDevID());
                    map.put(ifm.getDevID(), queryContext);
                    pollService.addQueryJob(queryContext);
                } else {
                    queryContext = map.get(ifm.getDevID());
                }
                queryContext.addQueryAttributes(FeatureName.IFM, ifm, null);
            }
        }
        if (null != portCondition) {
            for (Port port : portCondition) {
                if (null == map.get(port.getDevID())) {
                    queryContext = new QuerySchemaTranslatorContext(port.getDevID());
                    map.put(port.getDevID(), queryContext);
                    pollService.addQueryJob(queryContext);
                } else {
                    queryContext = map.get(port.getDevID());
                }
                queryContext.addQueryAttributes(FeatureName.DEVM, port, null);
            }
        }

        // 查询flexePort和relationPort
        try {
            // poll runs the queued jobs, and their per-object errors are read back afterwards.
            pollService.poll();
            if (pollService.getAllErrorInfos().size() > 0) {
                Map<VmfMO, ErrorInfo> err = pollService.getAllErrorInfos();
                errorMap.putAll(err);
            }
        } catch (VMFException e) {
            LOGGER.error("queryFlexEGroupFromDev from device failed! and Exception Occurs! errorCode is:{}",
                    e.getErrorCode());
            ErrorInfo errorInfo = new ErrorInfo(e.getErrorCode(), e.getMessage());
            if (null != ifmCondition) {
                ifmCondition.forEach(ifm -> errorMap.putIfAbsent(ifm, errorInfo));
            }
            if (null != portCondition) {
                portCondition.forEach(port -> errorMap.putIfAbsent(port, errorInfo));
            }
        }

        // A device whose context the service no longer holds is skipped. Interface and port
        // results are both read from the same context.
        for (Integer devID : map.keySet()) {
            queryContext = pollService.getQueryContext(devID);
            if (queryContext == null) {
                continue;
            }
            ifms.addAll(queryContext.getQueryResult(Interface.class));
            ports.addAll(queryContext.getQueryResult(Port.class));
        }
    }

    private void fillIfmFdn(Collection<Interface> ifms) {
        // 根据对象的关联特性来填充并获取与之相关的特性，同时填充fdn
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        if (!CollectionUtils.isEmpty(ifms)) {
            // Sets each interface's FDN in place from its own attributes; null or empty input
            // leaves nothing to do.
            ifms.forEach(ifm -> ifm.setFdn(fdnParser.getFdn(ifm)));
        }
    }

    /**
     * Queues the interfaces and ports as creations when operation is 1, or as deletions for any
     * other value, in one context, then merges interfaces before ports. On failure, each interface
     * and port without an earlier error is mapped to the merge error, so an error already recorded
     * is kept.
     */
    private void merge(Collection<Interface> ifms, Collection<Port> ports, int operation, Map<VmfMO, ErrorInfo> errorMap) {
        // 同步到数据库
        // 设置属性
        Context context = new Context();
        IMOChangeRecord<Interface> ifmDbChangeRecord = context.addDBChangeRecord(Interface.class);
        IMOChangeRecord<Port> portDbChangeRecord = context.addDBChangeRecord(Port.class);
        if (operation == 1) {
            ifmDbChangeRecord.addCreate(ifms);
            portDbChangeRecord.addCreate(ports);
        } else {
            ifmDbChangeRecord.addDelete(ifms);
            portDbChangeRecord.addDelete(ports);
        }
        IDao dao = DaoFactory.getInstance().getDefaultDao(context);
        // 保存到数据库
        try {
            // If the interface merge throws, the port merge is not attempted, but every port still
            // receives the error.
            dao.merge(Interface.class, true);
            dao.merge(Port.class, true);
        } catch (VMFException e) {
            LOGGER.error("merge exception,errMsg: ", e);
            ErrorInfo errorInfo = new ErrorInfo(e.getErrorCode(), e.getMessage());
            ifms.forEach(ifm -> {
                if (!errorMap.containsKey(ifm)) {
                    errorMap.put(ifm, errorInfo);

                }
            });
            ports.forEach(port -> {
                if (!errorMap.containsKey(port)) {
                    errorMap.put(port, errorInfo);
                }
            });
        }
    }

    /**
     * Turns the error map into ErrResult entries whose object ID is "NE=<dev>,FLEXEGROUP=<group>".
     * Messages for three specific error codes are replaced with localized resource strings, which
     * changes the ErrorInfo objects in the map itself. A FlexeClient error gives one entry with
     * its port name. An Interface error gives one entry per client in addClientSet on the same
     * device, with a default text when the message is empty. Errors on any other object type, such
     * as ports, produce no entry.
     */
    public List<ErrResult> convertToErrList(Map<VmfMO, ErrorInfo> rtnMap, Set<FlexeClient> addClientSet) {
        if (null == rtnMap || rtnMap.isEmpty()) {

            return Collections.emptyList();
        }

        List<ErrResult> lstErr = new ArrayList<>(rtnMap.size());

        rtnMap.entrySet().forEach(entry -> {
            VmfMO mo = entry.getKey();
            ErrorInfo err = entry.getValue();
            // 如果是数据未同步错误码，则换一种提示信息
            if (err.getErrorCode() == 805306336) {
                err.setErrorMessage(VMFResourceManger.getResString("DEV_SYNC_NOW"));
            }
            if (err.getErrorCode() == 1107495873) {
                err.setErrorMessage(VMFResourceManger.getResString("NETCONF_TIMEOUT"));
            }
            if (err.getErrorCode() == 1107499877) {
                err.setErrorMessage(VMFResourceManger.getResString("CAPABILITY_NOT_SUPPORT"));
            }
            if (mo instanceof FlexeClient) {
                lstErr.add(new ErrResult()
                        .objID(NE_STRING + mo.getDevID() + FLEXE_GROUP_STRING + ((FlexeClient) mo).getFlexEGroupId())
                        .objName(((FlexeClient) mo).getFlexEPortName())
                        .errCode(err.getErrorCode())
                        .strOperDesc(err.getErrorMessage()));

            } else if (mo instanceof Interface) {
                // 根据设备ID 寻找
                addClientSet.forEach(client -> {
                    // Matching is by device only, so a device with two clients in the set turns
                    // one interface error into two entries, one per group ID.
                    if (client.getDevID().equals(mo.getDevID())) {
                        lstErr.add(new ErrResult()
                            .objID(NE_STRING + mo.getDevID() + FLEXE_GROUP_STRING + client.getFlexEGroupId())
                            .errCode(err.getErrorCode())
                            .strOperDesc(StringUtils.isEmpty(err.getErrorMessage())?
                                "search device failed,please check the device flexe info" :  err.getErrorMessage()));
                    }
                });

            }
        });
        return lstErr;
    }

    /**
     * Does the same conversion as convertToErrList, except that an Interface error is tied to
     * exactly the client that mapList holds for that interface. An interface missing from mapList
     * yields no entry, and the default text differs.
     */
    public List<ErrResult> convertToErrList1(Map<VmfMO, ErrorInfo> rtnMap,
                                             Map<Interface, FlexeClient> mapList) {
        if (null == rtnMap || rtnMap.isEmpty()) {
            return Collections.emptyList();
        }

        List<ErrResult> lstErr = new ArrayList<>(rtnMap.size());

        rtnMap.entrySet().forEach(entry -> {
            VmfMO mo = entry.getKey();
            ErrorInfo err = entry.getValue();
            if (err.getErrorCode() == 805306336) {
                err.setErrorMessage(VMFResourceManger.getResString("DEV_SYNC_NOW"));
            }
            if (err.getErrorCode() == 1107499877) {
                err.setErrorMessage(VMFResourceManger.getResString("CAPABILITY_NOT_SUPPORT"));
            }
            if (err.getErrorCode() == 1107495873) {
                err.setErrorMessage(VMFResourceManger.getResString("NETCONF_TIMEOUT"));
            }
            if (mo instanceof FlexeClient) {
                lstErr.add(new ErrResult()
                    .objID(NE_STRING + mo.getDevID() + FLEXE_GROUP_STRING + ((FlexeClient) mo).getFlexEGroupId())
                    .objName(((FlexeClient) mo).getFlexEPortName())
                    .errCode(err.getErrorCode())
                    .strOperDesc(err.getErrorMessage()));

            } else if (mo instanceof Interface) {
                if (null != mapList.get(mo)) {
                    lstErr.add(new ErrResult().objID(NE_STRING + mo.getDevID() + FLEXE_GROUP_STRING
                        + mapList.get(mo).getFlexEGroupId())
                        .errCode(err.getErrorCode())
                        .strOperDesc(StringUtils.isEmpty( err.getErrorMessage())?
                            "config sliceId failed,rollback flexe Interface" :
                            err.getErrorMessage()));
                }
            }
        });
        return lstErr;
    }

    /**
     * Builds a relation that binds the client to main slots on one physical port with sub-slots
     * disabled; [5,1,2] is sorted to [1,2,5] and stored as "1-2,5".
     */
    private FlexEClientRelation buildFlexEClientRelation(Integer deviceID, FlexeClient client, String flexePhyName,
                                                         List<Integer> timeSlot2Bind) {
        FlexEClientRelation flexE = new FlexEClientRelation();
        flexE.setDevID(deviceID);
        flexE.setVrID(client.getVrID());
        flexE.setFlexePhyIfName(flexePhyName);
        flexE.setClientIndex(client.getClientIndex());
        flexE.setClientBusinessType(client.getClientBusinessType());
        flexE.setFlexEGroupId(client.getFlexEGroupId());

        // Sorting is needed because convertTsInfo folds runs only in ascending order; it also
        // reorders the caller's list in place.
        Collections.sort(timeSlot2Bind);
        String timeSlotInfo = convertTsInfo(timeSlot2Bind);

        flexE.setTsInfo(timeSlotInfo);
        flexE.setSubTsEnable("disabled");

        return flexE;
    }

    /**
     * 处理时隙分配
     *
     * @param addList
     *            请求参数
     * @param clientsNew
     *            逻辑端口数据
     * @param client2CreateRelationMap
     *            待创建时隙信息
     */
    public void handleSlot(List<FlexePortCtpModel> addList, Collection<FlexeClient> clientsNew,
        Map<FlexeClient, List<FlexEClientRelation>> client2CreateRelationMap) {
        if (CollectionUtils.isEmpty(addList)) {
            return;
        }
        LOGGER.warn("[handleSlot] addList and clientsNew is {} - {}", JsonUtil.toJson(addList),JsonUtil.toJson(clientsNew));
        // Each client is processed in turn. The method finds its request, reads its stored
        // relations and the group's physical ports, then splits the ports into ones the client
        // already uses and free ones.
        for (FlexeClient item : clientsNew) {
            int timeSlotNum = 0;
            float bandwidth = 0;

            for (FlexePortCtpModel ctp : addList) {
                // The request is matched by device ID and client ID. If several match, the last
                // one sets the counts; if none match, both stay 0 and neither branch below runs.
                if (ctp.getDevId().equals(item.getDevID()) && ctp.getClientId().equals(item.getClientId())) {
                    // Integer division by 5,000,000 gives the main-slot count, while bandwidth
                    // holds the same value in units of 1,000,000. So 12,000,000 gives 2 slots and
                    // 12.0, and 3,000,000 gives 0 slots and 3.0.
                    timeSlotNum = ctp.getBandwidth().intValue() / UNIT_5G;
                    bandwidth = (float)(ctp.getBandwidth() / 1000000.0F);
                }
            }
            // 根据设备ID 和 clientIndex 查询
            List<FlexEClientRelation> clientRelationList = queryClientRelation(item.getDevID(), item.getClientIndex());

            // The physical ports come from the client's group on its device, and a DAO failure
            // makes this list empty.
            Collection<GroupFlexePhyInfo> flexePhyInfos = getFlexePhyInfosByDeviceIdAndGroupId(item.getDevID(), item
                .getFlexEGroupId());

            // 根据客户端关系转换已使用物理端口
            Map<String, FlexEClientRelation> phyNum2RelationMap = transPhyNum2RelationMap(clientRelationList);

            // 区分已使用和空闲的物理端口
            List<GroupFlexePhyInfo> usedPhyInfos = getGroupTsInfos(clientRelationList, flexePhyInfos,
                true);
            // Used ports are those named in at least one of the client's stored relations, and the
            // rest are free.
            List<GroupFlexePhyInfo> freePhyInfos = getGroupTsInfos(clientRelationList, flexePhyInfos,
                false);

            // Below 5, the sub-slot path asks for sub-slots on free ports only. The map entry is
            // stored even when no port fits and the list is empty.
            if (bandwidth < BANDWIDTH_5G && bandwidth > 0) {
                List<FlexEClientRelation> createRelations = new LinkedList<>();
                buildPortRelationInSubTs(item, freePhyInfos, bandwidth, createRelations);
                LOGGER.warn("[handleSlot] createRelations is {}", JsonUtil.toJson(createRelations));
                client2CreateRelationMap.put(item, createRelations);
            }

            // 处理带宽大于等于 5G 的情况，不是 5G 整数倍时多余带宽直接丢弃
            if (bandwidth >= BANDWIDTH_5G) {
                LOGGER.warn("phyNum2RelationMap is {}", phyNum2RelationMap);
                List<FlexEClientRelation> modifyRelations = new LinkedList<>();
                // Used ports are consumed first. The count each one returns includes slots the
                // client already holds there, so keeping existing slots reduces what is still
                // needed.
                for (GroupFlexePhyInfo phyInfo : usedPhyInfos) {
                    List<Integer> usedTimeSlots = countUsedTimeSlots(item, phyInfo, phyNum2RelationMap);
                    int bindedTimeSlotNum = bindTimeSlotByPhyPortInfo(modifyRelations, item.getDevID(), item,
                        phyInfo, usedTimeSlots, timeSlotNum);
                    LOGGER.warn("bindedTimeSlotNum is {}", bindedTimeSlotNum);
                    // The remaining need carries over to the next used port and then to the free
                    // ports.
                    timeSlotNum -= bindedTimeSlotNum;
                }

                List<FlexEClientRelation> createRelations = new LinkedList<>();
                // Free ports take whatever is left, in list order, and the returned value is the
                // count still unmet.
                timeSlotNum = calcFreePhyTsNum(createRelations, timeSlotNum, freePhyInfos, item.getDevID(), item);
                LOGGER.warn("[timeSlotNum] is {}", JsonUtil.toJson(timeSlotNum));

                // A positive remainder means the group lacks slots. The method returns at once, so
                // this client and every later client in clientsNew get no map entry.
                if (timeSlotNum > 0) {
                    LOGGER.error("timeSlot is not enough, deviceId={}, logicInterfaceName={}, groupId={},"
                            + "bandwidth={}.",item.getDevID(), item.getFlexEPortName(), item.getFlexEGroupId(),
                        item.getBandwidth());
                    return;
                }

                client2CreateRelationMap.put(item, createRelations);
            }
        }
    }

    /**
     * Returns the main slots the client holds on this port: the parsed tsInfo when sub-slots are
     * disabled, or the result of getUsedSubTs when they are enabled. The map lookup finds a
     * relation because usedPhyInfos and the map come from the same relation list.
     */
    private List<Integer> countUsedTimeSlots(FlexeClient item,
                                             GroupFlexePhyInfo phyInfo,
                                             Map<String, FlexEClientRelation> phyNum2RelationMap) {
        List<Integer> usedTimeSlots;
        FlexEClientRelation relation = phyNum2RelationMap.get(phyInfo.getFlexePhyPortName());
        if (relation.getSubTsEnable().equals("enabled")) {
            usedTimeSlots = getUsedSubTs(item.getDevID(),relation,phyInfo);
        } else {
            usedTimeSlots = getTimeSlots(relation.getTsInfo());
        }
        return usedTimeSlots;
    }

    /**
     * Loads the stored relations for one client by device ID and client index. A DAO failure is
     * logged and gives an empty list; either way the result is a new mutable list.
     */
    private List<FlexEClientRelation> queryClientRelation(Integer deviceId, long clientIndex) {
        //根据逻辑端口查询绑定的物理通道列表
        Context context = new Context();

        IDao dao = DaoFactory.getInstance().getDefaultDao(context);
        FlexEClientRelation clientRelationCondition = new FlexEClientRelation();
        clientRelationCondition.setDevID(deviceId);
        clientRelationCondition.setClientIndex(clientIndex);
        List<FlexEClientRelation> queryConditionList = Collections.singletonList(clientRelationCondition);

        String[] filterNames = {"devID","clientIndex"};
        Collection<FlexEClientRelation> deployedPortInfos;
        try {
            deployedPortInfos = dao.queryByFields(FlexEClientRelation.class,
                    filterNames,
                    queryConditionList, false);
            LOGGER.warn("deployedPortInfos is {}", deployedPortInfos);
        } catch (VMFException e) {
            LOGGER.error("errInfo is ", e);
            deployedPortInfos = Collections.emptyList();
        }
        return new ArrayList<>(deployedPortInfos);
    }

    /**
     * Loads the physical ports of one FlexE group on a device by device ID and group index.
     * Returns a new mutable list, which is empty on DAO failure.
     */
    private List<GroupFlexePhyInfo> getFlexePhyInfosByDeviceIdAndGroupId(Integer deviceId, Long groupId) {
        Context context = new Context();

        IDao dao = DaoFactory.getInstance().getDefaultDao(context);
        GroupFlexePhyInfo phyInfo4Query = new GroupFlexePhyInfo();
        phyInfo4Query.setDevID(deviceId);
        phyInfo4Query.setGroupIndex(groupId);
        List<GroupFlexePhyInfo> queryConditionList = Collections.singletonList(phyInfo4Query);

        String[] filterNames = {"devID","groupIndex"};
        Collection<GroupFlexePhyInfo> flexePhyInfos;
        try {
            flexePhyInfos = dao.queryByFields(GroupFlexePhyInfo.class,
                    filterNames,
                    queryConditionList,
                    false);
            LOGGER.warn("flexePhyInfos is {}", flexePhyInfos);
        } catch (VMFException e) {
            LOGGER.error("errInfo is ", e);
            flexePhyInfos = Collections.emptyList();
        }
        List<GroupFlexePhyInfo> resultList = new ArrayList<>(flexePhyInfos.size());
        resultList.addAll(flexePhyInfos);
        return resultList;
    }

    /**
     * Asks for int(bandwidth) sub-slots, so 2.7 gives 2. The relation is added only when a port
     * fits.
     */
    private void buildPortRelationInSubTs(FlexeClient flexeClient,
                                               List<GroupFlexePhyInfo> flexePhyInfos,
                                               float bandwidth,
                                               List<FlexEClientRelation> createRelations) {
        // The cast truncates, so a bandwidth below 1 asks for 0 sub-slots.
        int timeSlotNum = (int)bandwidth;
        FlexEClientRelation addRelation = new FlexEClientRelation();
        boolean flag = false;
        // Ports are tried in list order and the first port that fits wins. A port that does not
        // fit leaves addRelation untouched, so one object serves every try.
        for (GroupFlexePhyInfo phyInfo : flexePhyInfos) {
            flag = bindMainTsAndSubTsFromPhyInfo(timeSlotNum, addRelation, phyInfo);
            if (flag) {
                LOGGER.warn("buildPortRelationInSubTs phyInfo is {}", phyInfo);
                break;
            }
        }
        // The relation gets the client's identity and has sub-slots enabled only after a port was
        // found; otherwise nothing is added.
        if (flag) {
            addRelation.setSubTsEnable("enabled");
            addRelation.setDevID(flexeClient.getDevID());
            addRelation.setVrID(flexeClient.getVrID());
            addRelation.setClientIndex(flexeClient.getClientIndex());
            addRelation.setClientBusinessType(flexeClient.getClientBusinessType());
            addRelation.setFlexEGroupId(flexeClient.getFlexEGroupId());
            createRelations.add(addRelation);
        }
    }

    /**
     * Asks the device for its boards' position, sub-slot granularity and board type, using
     * board-type conditions chosen by device type ID. A failure to read the device's system info
     * gives an empty list.
     */
    private List<LpuBoard> getLpuBoardsByDeviceId(Integer deviceId) {
        IDeviceService deviceService = Activator.getService(IDeviceService.class);
        DevSysInfo dev = null;
        try {
            dev = deviceService.getDevSysInfo(deviceId);
        } catch (VMFException e) {
            LOGGER.error("get dev error , ", e);
            return Collections.emptyList();
        }
        List<LpuBoard> lpuBoardList = new ArrayList<>();
        // Three type IDs share the first list, two more each get their own, and any other type
        // uses the single-entry list.
        if(PTN990_DEVTYPEID_1888 == dev.getDevTypeID() || PTN990_DEVTYPEID_1884 == dev.getDevTypeID()
                || PTN990_DEVTYPEID_1804 == dev.getDevTypeID()) {
            for (String boardType : PIC_BOARD_TYPE_990) {
                LpuBoard lpuBoard = new LpuBoard();
                lpuBoard.setPicboardType(boardType);
                lpuBoardList.add(lpuBoard);
            }
        } else if (PTN960_DEVTYPEID_1813 == dev.getDevTypeID()) {
            for (String boardType : PIC_BOARD_TYPE_960) {
                LpuBoard lpuBoard = new LpuBoard();
                lpuBoard.setPicboardType(boardType);
                lpuBoardList.add(lpuBoard);
            }
        } else if (PTN980_DEVTYPEID_1815 == dev.getDevTypeID())  {
            for (String boardType : PIC_BOARD_TYPE_980) {
                LpuBoard lpuBoard = new LpuBoard();
                lpuBoard.setPicboardType(boardType);
                lpuBoardList.add(lpuBoard);
            }
        } else {
            for (String boardType : PIC_BOARD_TYPE_7900) {
                LpuBoard lpuBoard = new LpuBoard();
                lpuBoard.setPicboardType(boardType);
                lpuBoardList.add(lpuBoard);
            }
        }

        Map<Integer, List<LpuBoard>> devMap = new HashMap<>(1);
        devMap.put(deviceId, lpuBoardList);
        FlexEthQueryByDev<LpuBoard> lpuBoardQueryUtil = new FlexEthQueryByDev<>();
        // The device query is keyed by this one device ID, and the returned boards carry the three
        // attributes named here.
        return lpuBoardQueryUtil.queryFlexEthObject(devMap, LpuBoard.class,
                Arrays.asList(new String[] {"position","flexeSubTsGranulaValue","picboardType"}));
    }

    /**
     * Splits the group's ports by whether the client has a stored relation on them, matched by
     * physical port name. Returns the used ones when flag is true and the free ones otherwise.
     * Each call rebuilds the name map, so the two calls in handleSlot each repeat that work.
     */
    private List<GroupFlexePhyInfo> getGroupTsInfos(List<FlexEClientRelation> clientRelationList,
                                                    Collection<GroupFlexePhyInfo> flexePhyInfos, boolean flag) {
        Map<String, FlexEClientRelation> phyNum2RelationMap = transPhyNum2RelationMap(clientRelationList);
        LOGGER.warn("phyNum2RelationMap is {}", phyNum2RelationMap);
        List<GroupFlexePhyInfo> usedPhyInfos = new ArrayList<>(phyNum2RelationMap.size());
        List<GroupFlexePhyInfo> freePhyInfos = new ArrayList<>(flexePhyInfos.size()-usedPhyInfos.size());
        for (GroupFlexePhyInfo phyInfo : flexePhyInfos) {
            if (phyNum2RelationMap.containsKey(phyInfo.getFlexePhyPortName())) {
                usedPhyInfos.add(phyInfo);
            } else {
                freePhyInfos.add(phyInfo);
            }
        }

        // 已经占用物理通道
        if (flag) {
            return usedPhyInfos;
        }

        return freePhyInfos;
    }

    /**
     * Indexes relations by physical port name; when two relations share a port, the later one
     * replaces the earlier.
     */
    private Map<String, FlexEClientRelation> transPhyNum2RelationMap(Collection<FlexEClientRelation> clientRelations) {
        Map<String, FlexEClientRelation> phyNum2RelationMap = new HashMap<>(clientRelations.size());
        for (FlexEClientRelation relation : clientRelations) {
            phyNum2RelationMap.put(relation.getFlexePhyIfName(), relation);
        }
        return phyNum2RelationMap;
    }

    // 获取当前大时分配剩余子时空闲时隙信息
    private List<Integer> getCurrMainTsAvailableSubTs(int mainTs, GroupFlexePhyInfo phyInfo) {
        // Returns the free sub-slots of one main slot from the port's free sub-slot string, or an
        // empty list when that main slot is not listed. For "3[0-2], 5[1]" and main slot 3, this
        // gives [0,1,2].
        List<Integer> avilableSubTs = new ArrayList<>();
        Map<Integer, List<Integer>> groupSubTimeSlots = getGroupSubTimeSlots(phyInfo.getFreeSubTS());
        for (Map.Entry<Integer, List<Integer>> entry : groupSubTimeSlots.entrySet())
        {
            if (entry.getKey() == mainTs)
            {
                avilableSubTs = entry.getValue();
            }
        }
        return avilableSubTs;
    }

    /**
     * Returns the relation's main slot as a one-element list. The list is empty instead when the
     * free plus used sub-slots on that main slot fall short of 5 divided by the board's
     * granularity. The board is looked up by the port's board position, but a board at position
     * "78", or else "79", takes precedence when the device has one. For granularity 1, one free
     * and two used sub-slots make 3, which is below 5, so the main slot is dropped.
     */
    private List<Integer> getUsedSubTs(int deviceId,
            FlexEClientRelation relation, GroupFlexePhyInfo phyInfo) {
        // 根据已使用大时转化为已经使用子时分配列表
        List<Integer> usedTimeSlots = getTimeSlots(String.valueOf(relation.getBigTSToSet()));
        // 获取开启子时隙的板卡信息
        List<LpuBoard> lpuBoards = getLpuBoardsByDeviceId(deviceId);
        Map<String, LpuBoard> position2LpuBoardMap = new HashMap<>(lpuBoards.size());
        for (LpuBoard lpuBoard : lpuBoards) {
            position2LpuBoardMap.put(lpuBoard.getPosition(), lpuBoard);
        }

        // If there is no board at that position and neither override is present, lpuBoard stays
        // null and the main slot is kept.
        LpuBoard lpuBoard = position2LpuBoardMap.get(transPortPos2BoardPos(relation.getFlexePhyIfName()));
        if (position2LpuBoardMap.containsKey(PTN970_FIRST_BOARD)) {
            lpuBoard = position2LpuBoardMap.get(PTN970_FIRST_BOARD);
        } else if (position2LpuBoardMap.containsKey(PTN970_SECOND_BOARD)) {
            lpuBoard = position2LpuBoardMap.get(PTN970_SECOND_BOARD);
        }

        // 获取剩余子时隙信息
        List<Integer> subTsScope = getCurrMainTsAvailableSubTs(relation.getBigTSToSet(), phyInfo);
        List<Integer> usedSubTs = getTimeSlots(relation.getSubTSToSet());
        // 判断当前大时剩余子时隙是否可以再分配斡旋大时范围
        if (null != lpuBoard
            && subTsScope.size() + usedSubTs.size() < BANDWIDTH_5G / lpuBoard.getFlexeSubTsGranulaValue()) {
            // usedTimeSlots holds only the one main slot, so removing index 0 empties it.
            usedTimeSlots.remove(0);
        }

        return usedTimeSlots;
    }

    /**
     * Picks slots for the client on one port: first up to timeSlotNum2Bind of the slots it already
     * holds, then the lowest free main slots for the rest. Adds one relation with the union of
     * both and returns how many distinct slots it holds. With a need of 3, held [1] and free
     * "4-6", it takes 1, then 4 and 5, stores "1,4-5" and returns 3. With neither free nor held
     * slots, it returns 0 and adds nothing.
     */
    private int bindTimeSlotByPhyPortInfo(List<FlexEClientRelation> flexEPortRelations,
                                          Integer deviceId, FlexeClient client,
                                          GroupFlexePhyInfo phyInfo,
                                          List<Integer> usedTimeSlots,
                                          int timeSlotNum2Bind) {
        List<Integer> freeTimeSlots = getTimeSlots(phyInfo.getFreeTS());
        LOGGER.warn("freeTimeSlots is {}", freeTimeSlots);

        if (CollectionUtils.isEmpty(freeTimeSlots) && CollectionUtils.isEmpty(usedTimeSlots)) {
            return 0;
        }
        Set<Integer> newNeed2BindTimeSlot = new HashSet<>();
        Collections.sort(freeTimeSlots);
        int tmpTimeSlotNum = timeSlotNum2Bind;
        int cnt = 0;
        // A held slot seen twice raises the bound by one, so duplicates do not shrink the number
        // taken.
        for (int i = 0; i < usedTimeSlots.size() && i < tmpTimeSlotNum; i++) {
            boolean flag = newNeed2BindTimeSlot.add(usedTimeSlots.get(i));
            if (!flag) {
                tmpTimeSlotNum++;
            } else {
                cnt++;
            }
        }
        // Whatever the held slots did not cover is the number of free slots still wanted.
        tmpTimeSlotNum = tmpTimeSlotNum - newNeed2BindTimeSlot.size();
        // A free slot already in the set also raises the bound, so the next free slot is tried in
        // its place.
        for (int i = 0; i < freeTimeSlots.size() && i < tmpTimeSlotNum; i++) {
            boolean flag = newNeed2BindTimeSlot.add(freeTimeSlots.get(i));
            if (!flag) {
                tmpTimeSlotNum++;
            } else {
                cnt++;
            }
        }
        LOGGER.warn("[bindTimeSlotByPhyPortInfo] newNeed2BindTimeSlot is {}", JsonUtil.toJson(newNeed2BindTimeSlot));
        // The relation is added even when the set is empty, for example when no slots are held and
        // the need is 0.
        FlexEClientRelation clientRelation = buildFlexEClientRelation(deviceId, client,
                phyInfo.getFlexePhyPortName(), new ArrayList<>(newNeed2BindTimeSlot));
        flexEPortRelations.add(clientRelation);

        return cnt;
    }

    /**
     * Binds the still-needed main slots across the free ports in order, passing no held slots, and
     * returns what is left unmet; 0 or less means the need was met. For a need of 4 with ports
     * freeing "1-2" and "1-8", the first port binds 2 and the second binds 2, adding two relations
     * and returning 0.
     */
    private int calcFreePhyTsNum(List<FlexEClientRelation> createRelations,
            int timeSlotNum, List<GroupFlexePhyInfo> freePhyInfos, int deviceId, FlexeClient flexeClient) {
        int bindedTimeSlotNum;
        int tmpTimeSlotNum = timeSlotNum;
        for (GroupFlexePhyInfo phyInfo : freePhyInfos) {
            // Stops once the need is met, so later free ports get no relation.
            if (tmpTimeSlotNum <= 0) {
                break;
            }
            bindedTimeSlotNum = bindTimeSlotByPhyPortInfo(createRelations, deviceId,
                    flexeClient, phyInfo, Collections.emptyList(), tmpTimeSlotNum);
            tmpTimeSlotNum -= bindedTimeSlotNum;
        }
        return tmpTimeSlotNum;
    }

    /**
     * 通过逻辑端口反查物理端口
     */
    public Collection<Port> queryPortByClient(Collection<FlexeClient> dbClients) {
        // Finds stored ports for the clients by device ID and by port name as entity position,
        // through getDefaultVmfDao. The slot ID is set on the conditions but is not among the
        // fields queried. Null or empty input, or a query failure, gives an empty list.
        if (CollectionUtils.isEmpty(dbClients)) {
            return Collections.emptyList();
        }
        Collection<Port> condition = new ArrayList<>(dbClients.size());
        dbClients.forEach(flexeClient -> {
            if (StringUtils.isNotEmpty(flexeClient.getFlexEPortName())) {
                // Only clients with a port name become conditions, and the text before the first
                // "/" must be numeric.
                String[] pos = flexeClient.getFlexEPortName().split("/");
                Port port = new Port();
                port.setSlotID(Integer.valueOf(pos[0]));
                port.setDevID(flexeClient.getDevID());
                port.setEntPosition(flexeClient.getFlexEPortName());
                condition.add(port);
            }
        });
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] props = {"devID","entPosition"};
        Collection<Port> result = Collections.emptyList();
        try {
            result = dao.queryByFields(Port.class,props, condition, false);
        } catch (VMFException e) {
            LOGGER.error("query port error, ", e);
        }
        return result;
    }
}
