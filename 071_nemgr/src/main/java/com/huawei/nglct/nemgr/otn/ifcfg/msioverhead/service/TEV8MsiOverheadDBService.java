/*
 * Reads and writes MSI overhead settings for OTN ports by turning each port description into a
 * path object and getting or setting that object's dynamic attributes. query and save dispatch on
 * an attribute id: one pair of ids handles the per-port automatic-switch flag, the other the
 * time-slot distribution graph. Graph reads go either through queryMsiTimesFromPath for one path,
 * or through queryAllMsi, which merges the port's cached paths from the third entry onward into
 * one summary. Time-slot lists are stored as comma-separated text written by convertToString and
 * parsed back by stringToList, while single numbers go through stringToInt. The class holds no
 * mutable fields, so the shared instance needs no call order.
 */
package com.huawei.nglct.nemgr.otn.ifcfg.msioverhead.service;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiOverHeadGraphPerSlot;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiSupportPort;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiSupportPortEnableStatus;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.cache.TEV8OtnPathObjStorage;
import com.huawei.nglct.nemgr.otn.core.impl.cache.TEV8PathResult;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MSI 开销 本地数据库服务类
 *
 */
public class TEV8MsiOverheadDBService {

    /**
     * 单例变量
     */
    private static final TEV8MsiOverheadDBService INSTANCE = new TEV8MsiOverheadDBService();

    private static final Logger LOGGER = LoggerFactory.getLogger(TEV8MsiOverheadDBService.class);

    /**
     * 路径列表起始下标
     */
    private static final int INDEXOF = 2;

    /**
     * 进行用户获取实例
     *
     * @return TEV8MsiOverheadDBService实例
     */
    public static TEV8MsiOverheadDBService getInstance() {
        return INSTANCE;
    }

    /**
     * 查询Msi开销数据
     *
     * @param queryData 网元，槽位，端口，路径
     * @param msiAttrId Msi开销自动切换状态：2180666|Msi开销分布图：2180664|
     * @return 返回objList集合
     */
    public <T> List<T> query(List<?> queryData, int msiAttrId) {
        // objList stays empty and is returned when msiAttrId matches neither id.
        List<T> objList = new ArrayList<T>();
        List<T> msiOverHeadGraphPerSlotList = new ArrayList<T>();
        List<T> msiSupportPortEnableStatusList = new ArrayList<>();
        // Msi开销自动切换状态
        if (msiAttrId == 2180666) {
            for (Object obj : queryData) {
                // Every element must be a MsiSupportPort, otherwise the cast throws
                // ClassCastException out of query.
                MsiSupportPort supportPort = (MsiSupportPort) obj;
                int neId = supportPort.getNeId();
                int slotId = supportPort.getSlotId();
                int portId = supportPort.getPort();
                // The switch flag is always read from path 1 of the port, whatever path the
                // request holds.
                int pathId = 1;
                // 构建TETransport对象
                TETransPort transPort = new TETransPort(neId, 0, slotId, 255, portId);
                TEOTNPathObj pathattr = new TEOTNPathObj(transPort, pathId, null);
                Result<String> res = pathattr.getDynamicAttr("automsienable");
                // When the read both failed and gave no value, the loop stops and returns only the
                // statuses built for earlier ports; a failed read that still carries a value is
                // used as normal.
                if (!res.isSucess() && res.getResultObj() == null) {
                    return msiSupportPortEnableStatusList;
                }
                // A stored "0" maps to state false, and any other value, including null from a
                // successful read, maps to true, matching save, which writes "1" for true and "0"
                // for false.
                boolean status = "0".equals(res.getResultObj());
                MsiSupportPortEnableStatus msiSupportPortEnableStatus = new MsiSupportPortEnableStatus();
                msiSupportPortEnableStatus.setMsiSupportPort(supportPort);
                msiSupportPortEnableStatus.setState(!status);
                msiSupportPortEnableStatusList.add((T) msiSupportPortEnableStatus);
            }
            return msiSupportPortEnableStatusList;
        } else if (msiAttrId == 2180664) {
            for (Object obj : queryData) {
                MsiSupportPort supportPort = (MsiSupportPort) obj;
                int neId = supportPort.getNeId();
                int slotId = supportPort.getSlotId();
                int portId = supportPort.getPort();
                int pathId = supportPort.getPath();
                // 构建TETransport对象
                TETransPort transPort = new TETransPort(neId, 0, slotId, 255, portId);
                // 查询单路径Msi开销分布图
                if (pathId != 1) {
                    TEOTNPathObj pathattr = new TEOTNPathObj(transPort, pathId, null);
                    // A path other than 1 returns at once with a one-element list for this port,
                    // so later entries in queryData are not read.
                    return queryMsiTimesFromPath(slotId, portId, pathId, pathattr);
                } else {
                    // 当pathId默认为1时
                    TEV8PathResult result = TEV8OtnPathObjStorage.getPathListByModrule(transPort.getDevID(),
                        transPort.getSubrackid(), transPort.getSlotid(), transPort.getPortid());
                    if (result != null) {
                        List<TEOTNPathObj> modelPathList = result.getPathList();
                        // 查询全部Msi开销分布图
                        msiOverHeadGraphPerSlotList = queryAllMsi(neId, slotId, portId, pathId, modelPathList);
                    }
                }

            }
            return msiOverHeadGraphPerSlotList;
        }
        return objList;
    }

    /**
     * 保存数据到数据库
     *
     * @param saveData 要保存的数据
     * @param msiAttrId 用来判断要保存那种数据,Msi开销自动切换状态：2180667 ;
     * @return 成功返回0，失败返回-1
     */
    public <T> int save(List<T> saveData, int msiAttrId) {
        // ret stays 0 whenever nothing throws, including for an unrecognised msiAttrId, where
        // nothing is written.
        int ret = 0;
        MsiSupportPort msiSupportPort = new MsiSupportPort();
        try {
            // 保存Msi Msi开销自动切换状态到数据库
            if (msiAttrId == 2180667) {
                for (Object obj : saveData) {
                    MsiSupportPortEnableStatus msiSupportPortEnableStatus = (MsiSupportPortEnableStatus) obj;
                    msiSupportPort = msiSupportPortEnableStatus.getMsiSupportPort();
                    boolean status = msiSupportPortEnableStatus.isState();
                    // true is stored as "1" and false as "0"; query reads any value other than "0"
                    // back as true.
                    String automsienable = status ? "1" : "0";
                    int neId = msiSupportPort.getNeId();
                    int slotId = msiSupportPort.getSlotId();
                    int portId = msiSupportPort.getPort();
                    int pathId = msiSupportPort.getPath();
                    // 构建TETransport对象
                    TETransPort transPort = new TETransPort(neId, 0, slotId, 255, portId);
                    TEOTNPathObj pathattr = new TEOTNPathObj(transPort, pathId, null);
                    pathattr.setDynamicAttr("automsienable", automsienable);

                }
            } else if (msiAttrId == 2180665) {
                // 更新Msi开销分布图
                for (Object obj : saveData) {
                    MsiOverHeadGraphPerSlot msiOverHeadGraphPerSlot = (MsiOverHeadGraphPerSlot) obj;
                    int neId = msiOverHeadGraphPerSlot.getNeId();
                    int slotId = msiOverHeadGraphPerSlot.getSlotId();
                    int portId = msiOverHeadGraphPerSlot.getPort();
                    int pathId = msiOverHeadGraphPerSlot.getPath();
                    // 构建TETransport对象
                    TETransPort transPort = new TETransPort(neId, 0, slotId, 255, portId);
                    TEOTNPathObj pathattr = new TEOTNPathObj(transPort, pathId, null);
                    // An exception from any of these calls, such as toString on a null max-slot
                    // value, stops the writes for this and all later entries and makes save return
                    // -1.
                    pathattr.setDynamicAttr("maxTimesSlot",
                        msiOverHeadGraphPerSlot.getMaxTimesSlot().toString());
                    pathattr.setDynamicAttr("maxMsiValue",
                        String.valueOf(msiOverHeadGraphPerSlot.getMaxMsiValue()));
                    pathattr.setDynamicAttr("stmsi_timeslotsnumber",
                        convertToString(msiOverHeadGraphPerSlot.getStTimeSlotsNumber()));
                    pathattr.setDynamicAttr("srmsi_timeslotsnumber",
                        convertToString(msiOverHeadGraphPerSlot.getSrTimeSlotsNumber()));
                    pathattr.setDynamicAttr("rmsi_timeslotsnumber",
                        convertToString(msiOverHeadGraphPerSlot.getRmTimeSlotsNumber()));
                }
            }
            return ret;
        } catch (Exception e) {
            LOGGER.info("Failed to invoke the REST interface to update database data.", e);
            ret = -1;
            return ret;
        }

    }

    /**
     * 将数据库查询结果转换为整数
     *
     * @param result Msi开销时隙相关数据集合
     * @return timesSlots时隙
     */
    private int stringToInt(Result<String> result) {
        int timesSlots = 0;
        String resultValue = result.getResultObj();
        // Any error code, null, the placeholder "/" or non-numeric text yields 0, so callers
        // cannot tell a stored 0 from a failed read; "12" gives 12.
        if (result.getErrcode() != 0 || resultValue == null || "/".equals(resultValue)
            || !TEStringUtils.isNumber(resultValue)) {
            LOGGER.info("Failed to query timeslots in the database.");
            return timesSlots;
        }
        timesSlots = Integer.parseInt(result.getResultObj());
        return timesSlots;
    }

    /**
     * 将数据库查出的逗号分隔时隙转换为整数列表
     *
     * @param result 查询的结果
     * @return integerList 时隙
     */
    private List<Integer> stringToList(Result<String> result) {
        List<Integer> integerList = new ArrayList<>();
        // A null result, an error code, or null or empty text gives an empty list rather than
        // null, so callers can call isEmpty and addAll directly.
        if ((result == null) || (result.getErrcode() != 0) || (result.getResultObj() == null) || ("".equals(result
            .getResultObj()))) {
            LOGGER.info("Failed to query timeslots in the database.");
            return integerList;
        }
        String[] stringArray = result.getResultObj().split(",");
        for (String strValue : stringArray) {
            // Each piece must be a bare integer: "0,4,9" gives [0, 4, 9], while a space or an
            // empty field as in "4,,5" makes parseInt throw NumberFormatException, which is not
            // caught here.
            integerList.add(Integer.parseInt(strValue));
        }
        return integerList;
    }

    /**
     * 查询单路径Msi开销分布图
     *
     * @param slotID 槽位
     * @param portId 端口
     * @param PathId 路径
     * @param pathattr 路径对象
     * @return Msi开销分布图集合
     */
    private <T> List<T> queryMsiTimesFromPath(int slotID, int portId, int PathId, TEOTNPathObj pathattr) {
        List<T> objList = new ArrayList<T>();
        try {
            MsiOverHeadGraphPerSlot msiOverHeadGraphPerSlot = new MsiOverHeadGraphPerSlot();
            // Missing or unparsable counts come back as 0 through stringToInt.
            int maxTimesSlot = stringToInt(pathattr.getDynamicAttr("maxTimesSlot"));
            List<Integer> stTimeSlotsNumber = stringToList(pathattr
                .getDynamicAttr("stmsi_timeslotsnumber"));
            List<Integer> srTimeSlotsNumber = stringToList(pathattr
                .getDynamicAttr("srmsi_timeslotsnumber"));
            List<Integer> rmTimeSlotsNumber = stringToList(pathattr
                .getDynamicAttr("rmsi_timeslotsnumber"));
            int maxMsiValue = stringToInt(pathattr.getDynamicAttr("maxMsiValue"));
            // 去除数据库查询的时隙0
            if (!stTimeSlotsNumber.isEmpty() && stTimeSlotsNumber.get(0) == 0) {
                stTimeSlotsNumber.remove(0);
            }
            if (!srTimeSlotsNumber.isEmpty() && srTimeSlotsNumber.get(0) == 0) {
                srTimeSlotsNumber.remove(0);
            }
            msiOverHeadGraphPerSlot.setNeId(pathattr.getDevID());
            msiOverHeadGraphPerSlot.setSlotId(slotID);
            msiOverHeadGraphPerSlot.setPort(portId);
            msiOverHeadGraphPerSlot.setPath(PathId);
            msiOverHeadGraphPerSlot.setMaxTimesSlot(maxTimesSlot);
            msiOverHeadGraphPerSlot.setStTimeSlotsNumber(stTimeSlotsNumber);
            msiOverHeadGraphPerSlot.setSrTimeSlotsNumber(srTimeSlotsNumber);
            msiOverHeadGraphPerSlot.setRmTimeSlotsNumber(rmTimeSlotsNumber);
            msiOverHeadGraphPerSlot.setMaxMsiValue(maxMsiValue);
            objList.add((T) msiOverHeadGraphPerSlot);
        } catch (Exception e) {
            LOGGER.info("Failed to query the database.");
        }
        return objList;

    }

    /**
     * 查询全部Msi开销分布图
     *
     * @param neId 网元
     * @param slotId 槽位
     * @param portId 端口
     * @param pathId 路径
     * @param modelPathList 数据库模型路径列表
     * @return Msi开销分布图集合
     */
    private <T> List<T> queryAllMsi(int neId, int slotId, int portId, int pathId,
        List<TEOTNPathObj> modelPathList) {
        List<Integer> maxMsiValue = new ArrayList<Integer>();
        List<Integer> stMsiTimes = new ArrayList<Integer>();
        List<Integer> rmMsitimes = new ArrayList<Integer>();
        List<Integer> srMsiTimes = new ArrayList<Integer>();
        List<Integer> msiSlotsList = new ArrayList<Integer>();
        // 从第三条路径开始汇总
        for (int i = INDEXOF; i < modelPathList.size(); i++) {
            TEOTNPathObj teotnPathObj = modelPathList.get(i);
            List<Integer> stmsi = stringToList(teotnPathObj.getDynamicAttr("stmsi_timeslotsnumber"));
            // Slot lists from all paths are concatenated, keeping duplicates.
            stMsiTimes.addAll(stmsi);
            List<Integer> srmsi = stringToList(teotnPathObj.getDynamicAttr("srmsi_timeslotsnumber"));
            srMsiTimes.addAll(srmsi);
            List<Integer> rmsi = stringToList(teotnPathObj.getDynamicAttr("rmsi_timeslotsnumber"));
            rmMsitimes.addAll(rmsi);
            int msiValue = stringToInt(teotnPathObj.getDynamicAttr("maxMsiValue"));
            maxMsiValue.add(msiValue);
            int msiSlots = stringToInt(teotnPathObj.getDynamicAttr("maxTimesSlot"));
            msiSlotsList.add(msiSlots);
        }
        // After sorting, every 0 is removed, not only the first: path lists "0,4" and "0,2" merge
        // to [0, 4, 0, 2], sort to [0, 0, 2, 4] and end as [2, 4].
        Collections.sort(stMsiTimes);
        // 去除数据库查询的时隙0
        Iterator<Integer> it = stMsiTimes.iterator();
        while (it.hasNext()) {
            int value = it.next();
            if (value == 0) {
                it.remove();
            }
        }
        Collections.sort(rmMsitimes);
        Collections.sort(srMsiTimes);
        // The sr list loses all zeros in one call, with the same effect as the iterator loop
        // above; the rm list is sorted but keeps its zeros.
        srMsiTimes.removeAll(Collections.singleton(0));
        MsiOverHeadGraphPerSlot msiOverHeadGraphPerSlot = new MsiOverHeadGraphPerSlot();
        msiOverHeadGraphPerSlot.setNeId(neId);
        msiOverHeadGraphPerSlot.setSlotId(slotId);
        msiOverHeadGraphPerSlot.setPort(portId);
        // The caller's pathId is stored, which is 1 on the call in query.
        msiOverHeadGraphPerSlot.setPath(pathId);
        // Collections.max needs a non-empty list, so with fewer than three cached paths nothing is
        // collected and NoSuchElementException reaches the caller of query; per-path counts [4, 0,
        // 8] give 8.
        int maxMsiSlots = Collections.max(msiSlotsList);
        msiOverHeadGraphPerSlot.setMaxTimesSlot(maxMsiSlots);
        msiOverHeadGraphPerSlot.setRmTimeSlotsNumber(rmMsitimes);
        msiOverHeadGraphPerSlot.setStTimeSlotsNumber(stMsiTimes);
        msiOverHeadGraphPerSlot.setSrTimeSlotsNumber(srMsiTimes);
        // The highest per-path maxMsiValue is kept, where an unreadable value counts as 0.
        int maxValue = Collections.max(maxMsiValue);
        msiOverHeadGraphPerSlot.setMaxMsiValue(maxValue);
        List<T> objList = new ArrayList<T>();
        objList.add((T) msiOverHeadGraphPerSlot);
        return objList;
    }

    /**
     * 将list类型转换为String类型
     *
     * @param msiValueList 时隙集合
     * @return list类型 去除[] 空格
     */
    private String convertToString(List<Integer> msiValueList) {
        // An empty list is stored as "", which stringToList reads back as an empty list.
        if (msiValueList.isEmpty()) {
            return "";
        }
        // toString gives "[1, 2, 3]"; stripping the brackets and spaces leaves "1,2,3".
        return msiValueList.toString().replaceAll("[\\[\\]]", "").replaceAll(" ", "");
    }

}
