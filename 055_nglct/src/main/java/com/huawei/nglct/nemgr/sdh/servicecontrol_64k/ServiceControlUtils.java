/*
 * Static helpers shared by the 64K service beans. They convert a decimal timeslot list into the
 * protocol hex string, find an operation by name, map a board's port numbers to readable 2M and
 * DDN labels, format one log entry, and load the language-specific resource file. The lists, the
 * map and the buffer are static, so all callers share them and each call overwrites what the
 * previous call left.
 */
package com.huawei.nglct.nemgr.sdh.servicecontrol_64k;

import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ServiceControlUtils {
    private static List<String> list2U = new ArrayList<String>();

    private static List<String> listDDN = new ArrayList<String>();

    /**
     * initCollections returns this same instance, so a map a caller holds changes on the next
     * call.
     */
    private static Map<String, String> map = new HashMap<String, String>();

    private static final int DIGIT = 2;

    private static StringBuffer SBuffer = new StringBuffer();

    /**
     * Read once when the class loads, which fixes RESOURCE_FILE_PATH for the whole run.
     */
    private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    // 资源文件路径
    private static final String RESOURCE_FILE_PATH = "sdh" + File.separator + "res" + File.separator
            + "servicecontrol_64k" + File.separator + "createservice_" + CURRENT_LANGUAGE + ".ini";

    /**
     * 根据原始String构造成协议格式
     * 
     * @param value
     *            15,16,17
     */
    public static String constructOperation(String value) {
        // Each number is converted with Integer.toHexString, so "15,16" gives "f" and "10". Each
        // piece is passed with width DIGIT (2) to convertStringToProtolType, and the results are
        // joined with no separator.
        List<Integer> ans = new ArrayList<Integer>();
        TEStringUtils.strToNumList(value, ans);
        Integer[] slotsArray = new Integer[ans.size()];
        ans.toArray(slotsArray);
        StringBuffer slotsbuffer = new StringBuffer();
        String tempSlots = "";
        for (int i = 0; i < slotsArray.length; i++) {
            tempSlots = Integer.toHexString(slotsArray[i]);
            slotsbuffer.append(TEStringUtils.convertStringToProtolType(tempSlots, DIGIT));
        }
        return slotsbuffer.toString();
    }

    public static Operation getOperation(String name, ArrayList<Operation> operationList) {
        Operation operation = null;
        // The loop stops at the first name match. If no name matches, operation keeps the last
        // element; it is null only when the list is empty.
        for (int i = 0; i < operationList.size(); i++) {
            operation = operationList.get(i);
            if (operation.getName().equals(name)) {
                break;
            }
        }
        return operation;
    }

    public static Map<String, String> initCollections(int neid, int slotid) {
        list2U.clear();
        listDDN.clear();
        list2U = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotid, "TE_FUNC_CFG_64K_PAYLOAD",
                "TE_CFG_MODEL_SDHATTR_CP_64K_2M_LIST");
        listDDN = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotid, "TE_FUNC_CFG_64K_PAYLOAD",
                "TE_CFG_MODEL_SDHATTR_CP_64K_DDN_LIST");
        // Labels count from the first value of each list: for a 2M list "33","34", the map holds
        // "33"→"2M-1(SDH_TU-33)" and "34"→"2M-2(SDH_TU-34)". Gaps in the values give gaps in the
        // labels. Each list needs at least one element, or get(0) throws.
        int start = Integer.parseInt(list2U.get(0));

        map.clear();
        for (int i = 0; i < list2U.size(); i++) {
            map.put(list2U.get(i), "2M-" + (Integer.parseInt(list2U.get(i)) - start + 1)
                    + "(SDH_TU-" + list2U.get(i) + ")");
        }

        // DDN entries are put after the 2M entries, so a value found in both lists keeps its DDN
        // label.
        start = Integer.parseInt(listDDN.get(0));
        for (int i = 0; i < listDDN.size(); i++) {
            map.put(listDDN.get(i), "DDN-" + (Integer.parseInt(listDDN.get(i)) - start + 1));
        }

        return map;
    }

    public static String constructLogStr(TEResourceUtil resourceUtil, String name, String value) {
        // Resetting the shared buffer keeps earlier entries out. The result is "<resource text for
        // name>:<value>," and callers strip the trailing comma.
        SBuffer.setLength(0);
        SBuffer.append(resourceUtil.getString(name)).append(":").append(value).append(",");
        return SBuffer.toString();
    }

    /**
     * 获取资源 返回值 : 返回资源工具类
     * 
     * @param neid
     *            网元ID
     */
    public static TEResourceUtil getResourceUtil(int neid) {
        return TEGetFilePath.getResource(neid, RESOURCE_FILE_PATH);
    }
}
