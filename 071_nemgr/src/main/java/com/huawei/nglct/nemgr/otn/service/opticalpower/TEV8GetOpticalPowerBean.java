/*
 * Builds an optical-power table for one board from a request row that names the NE, the slot and
 * the wanted attribute ids. performBussinessProcess expands those ids into one query key per port
 * and path, fetches the values through TEV8OpticalPowerUtil, and groups them into one output row
 * per port and path. Each row is sorted by a combined port/path number and gets NE, board and port
 * columns plus edit-permission flags. The pieces share instance state: the inherited neid and
 * outputData, slotID, two port caches, and pathRadix. fillAttrCols sets pathRadix before
 * fillPortCols uses it to split each row key back into port and path.
 */
package com.huawei.nglct.nemgr.otn.service.opticalpower;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.simplemodel.TEV8ModelAttrGetter;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class TEV8GetOpticalPowerBean extends TENEExplorerBean {


    /**
     * Slot of the board being queried. performBussinessProcess sets it, and fillAttrCols,
     * fillPortCols and fillAttrSupport read it later.
     */
    private int slotID;

    /**
     * Ports found by initV8CachePort, keyed by port number. When isV8 is true, fillAttrCols drops
     * values for any port missing here. Only successful lookups are stored, and entries persist
     * for the life of this bean instance.
     */
    private Map<Integer, TETransPort> v8PortsCache = new HashMap<>();

    /**
     * Ports already resolved by isNotOtnPort, keyed by port number, so each found port is fetched
     * once. A lookup that fails is not stored and is retried on the next call.
     */
    private Map<Integer, TETransPort> otnPortsCache = new HashMap<>();

    /**
     * Radix used to join port and path into one row key, larger than every path number.
     */
    private int pathRadix = 10;

    /**
     * Evaluated once, when the bean is constructed, not on each request.
     */
    private boolean isV8 = TESysManagerBean.getInstance().isV8Status();

    /**
     * Entry point. It reads only the first row of the request, so any further rows are ignored.
     * Steps run in a fixed order: resolve ids, build the query keys, fetch values, fill the port
     * cache, then build the rows.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
                                                 Datainterface inputData, Datainterface memeryData, String user,
                                                 String ipAddress) {
        // Precondition: the first row must carry "neid" and "slotid" as decimal integers, or
        // parseInt throws before any query is made.
        RowParams rowParam = inputData.getBussinessParams().getRowParams()[0];
        this.neid = Integer.parseInt(rowParam.getParam("neid").getValue());
        slotID = Integer.parseInt(rowParam.getParam("slotid").getValue());
        // getQueryAttrList parses the same two params again and writes neid again, so both sources
        // agree on the ids.
        List<TEGenKey> attrKeyList = getQueryAttrList(rowParam);
        // 调用公共获取属性方法
        Map<TEGenKey, TEGenValue> attrValMap = TEV8OpticalPowerUtil
                .getAttrsValueFromDB(attrKeyList);
        // A null result skips the port cache. fillAttrCols then produces no rows and leaves
        // outputData unchanged, because it also checks for null.
        if (null != attrValMap) {
            initV8CachePort(slotID, attrValMap);
        }
        // Must come after initV8CachePort, because in V8 status fillAttrCols filters rows by the
        // ports that were cached.
        fillAttrCols(attrValMap);
        return outputData;
    }

    /**
     * 根据请求参数组织需要查询的属性列表
     *
     * @param rowparam 请求参数
     * @return 查询属性key列表
     */
    public List<TEGenKey> getQueryAttrList(RowParams rowparam) {
        // 返回中使用的请求参数
        List<TEGenKey> attrKeyList = new ArrayList<>();
        // Also overwrites the inherited neid field, so calling this method alone still leaves the
        // bean's NE id set.
        neid = Integer.valueOf(rowparam.getParam("neid").getValue());
        int slotId = Integer.valueOf(rowparam.getParam("slotid").getValue());
        // If the slot has no board, or its type has no config model, the method returns an empty
        // list and nothing is queried.
        TEBoard boardObj = TEBoardConfigurationDataMgr.getInstance().getBoard(
                neid, slotId);
        // 单板存在时才组织查询属性
        if (null != boardObj) {
            // When this capability is set for the board type, ports that isNotOtnPort reports as
            // non-OTN are left out of every key set built below.
            boolean isCPSupport = TESpecialAttrMgr.getInstance().isCPSupportByType(
                    boardObj.getBoardType(), "TE_FUNC_CFG_WDM_OPPG",
                    "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_ETH_OR_OTN_SWITCH");
            //根据板卡类型获取所有的属性
            TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance()
                    .getGenCfgMode(boardObj.getBoardType());
            if (null != genCfgModel) {
                String attrId = "";
                List<String> nmAttrArray = new ArrayList<String>();
                List<TEGenCfgPortAttribute> portList = null; //获取包含的路径
                List<TEGenCfgPortAttribute> inPowerPortList = null; //板卡特殊属性的端口属性
                TEGenCfgAttribute attrObj = null;
                TEGenKey key = null;
                TEOTNPathObj pathObj = new TEOTNPathObj();
                // Scans every param of the row from last to first and treats each one named
                // "attrId", in any letter case, as a requested attribute. Other params are
                // ignored.
                for (int i = rowparam.getParamCount() - 1; i >= 0; i--) {
                    if ("attrId".equalsIgnoreCase(rowparam.getParam(i).getName())) {
                        attrId = rowparam.getParam(i).getValue();
                        // An id known to the board's model is expanded at once into keys over its
                        // port list. An id the model does not know is kept only if it appears in
                        // NM_DB_ATTR_ARRAY, and is expanded later.
                        attrObj = genCfgModel.getAttrFromId(attrId);
                        // 如果attrobj为空，则可能是NM属性
                        if (null == attrObj) {
                            if (Arrays.asList(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY).contains(attrId)) {
                                nmAttrArray.add(attrId);
                            }
                        } else {
                            // The port list of either OTHER_ATTR_ARRAY attribute is kept for the
                            // deferred ids. Because the scan runs backwards, when both are
                            // requested the list of the one earlier in the request wins.
                            if (TEV8OpticalPowerUtil.OTHER_ATTR_ARRAY[0].equals(attrId)
                                    || TEV8OpticalPowerUtil.OTHER_ATTR_ARRAY[1].equals(attrId)) {
                                inPowerPortList = attrObj.getPortList();
                            }
                            portList = attrObj.getPortList();
                            if (portList != null && portList.size() > 0) {
                                for (TEGenCfgPortAttribute port : portList) {
                                    // Keys are skipped when isCFPPowerSupport rejects the port's
                                    // signal type for a CFP input-power attribute. The same check
                                    // is not applied to the deferred ids below.
                                    if(!isCFPPowerSupport(neid, slotId/65535, slotId, port.getPort(), boardObj.getBoardType(), attrId)) {
                                        continue;
                                    }
                                    // MS 封装路径对象
                                    if (isCPSupport && isNotOtnPort(neid, slotId/65535, slotId, port.getPort()))
                                    {
                                        continue;
                                    }
                                    // A fresh path object is made for every key, so each TEGenKey
                                    // keeps its own port and path and is not shared with the next
                                    // key.
                                    pathObj = new TEOTNPathObj();
                                    pathObj.setDevID(neid);
                                    pathObj.setSubrackID(TEBoardUtil
                                            .getSubrackIDFromSlot(neid, slotId));
                                    pathObj.setSlotID(slotId);
                                    pathObj.setSubSlotID(255);
                                    pathObj.setPortID(port.getPort());
                                    pathObj.setPathID(port.getPath());

                                    // MS 封装TEGenKey对象

                                    key = new TEGenKey(pathObj, attrId);
                                    // One key per (port, path, attribute). For example, an
                                    // attribute whose port list holds three port/path entries adds
                                    // three keys, unless some of them are filtered out above.
                                    attrKeyList.add(key);
                                }
                            }
                        }
                    }
                }
                // Deferred ids run only after the whole scan, so their position in the request
                // relative to the OTHER_ATTR_ARRAY ids does not matter.
                if (!nmAttrArray.isEmpty()) {
                    for (String attr : nmAttrArray) {
                        // If neither OTHER_ATTR_ARRAY attribute was requested, inPowerPortList is
                        // still null and the deferred ids add no keys at all.
                        if (inPowerPortList != null) {
                            for (TEGenCfgPortAttribute port : inPowerPortList) {
                                // 封装路径对象
                                if (isCPSupport &&
                                        isNotOtnPort(neid, slotId/65535, slotId, port.getPort()))
                                {
                                    continue;
                                }
                                pathObj = new TEOTNPathObj();
                                pathObj.setDevID(neid);
                                pathObj.setSubrackID(TEBoardUtil
                                        .getSubrackIDFromSlot(neid, slotId));
                                pathObj.setSlotID(slotId);
                                pathObj.setSubSlotID(255);
                                pathObj.setPortID(port.getPort());
                                pathObj.setPathID(port.getPath());
                                // 封装TEGenKey对象
                                key = new TEGenKey(pathObj, attr);
                                attrKeyList.add(key);
                            }
                        }

                    }
                }
            }
        }
        return attrKeyList;
    }

    /**
     * Groups fetched values by port and path into a map keyed by the decimal string of
     * port*pathRadix+path. It then writes one RowParams per key into outputData, in ascending
     * numeric order of the key.
     */
    private void fillAttrCols(Map<TEGenKey, TEGenValue> attrValMap) {
        TEOTNPathObj pathObj = null;
        // 对每个路径基本属性进行组织,HashMap<路径,Map<属性名:属性值>>
        HashMap<String, Map<String, String>> pathAttrsMap = null;
        // 对某一个路径下的属性值进行存储
        Map<String, String> attrsMap = null;
        if (null != attrValMap && !attrValMap.isEmpty()) {
            String pathString = "";
            pathAttrsMap = new HashMap<String, Map<String, String>>();
            // Reset on each call, so a larger radix from an earlier request does not carry over
            // into this one.
            pathRadix = 10;
            for (TEGenKey genKey : attrValMap.keySet()) {
                // The first pass finds the radix over every key, including keys later skipped,
                // before any key is encoded. This keeps the encoding consistent across all rows.
                // For example, if the largest path is 12, the radix becomes 13; otherwise it stays
                // 10.
                pathRadix = Math.max(pathRadix, ((TEOTNPathObj) genKey.getGenAttrObject()).getPathID() + 1);
            }
            for (Entry<TEGenKey, TEGenValue> entry : attrValMap.entrySet()) {

                pathObj = (TEOTNPathObj) entry.getKey().getGenAttrObject();
                // 封装路径节点
                pathString = String.valueOf(pathObj.getPortID() * pathRadix + pathObj.getPathID());
                // In V8 status, values for ports that initV8CachePort could not resolve are
                // dropped. If none resolve, no rows are produced.
                if (isV8 && !v8PortsCache.containsKey(pathObj.getPortID())) {
                    continue;
                }
                // All attributes of one port/path share one inner map, so each row collects every
                // attribute fetched for that port and path. A repeated attribute name overwrites
                // the earlier value.
                if (null == pathAttrsMap.get(pathString)) {
                    // 新建
                    attrsMap = new HashMap<String, String>();
                    pathAttrsMap.put(pathString, attrsMap);
                } else {
                    // 获取基本属性信息key:属性名称,value:属性值
                    attrsMap = pathAttrsMap.get(pathString);
                }
                attrsMap.put(entry.getKey().getAttrName(), entry.getValue()
                        .getsValue());
            }
        }
        // A new BussinessParams replaces the output only when at least one row exists. Otherwise
        // outputData is returned as the base class left it.
        if (null != pathAttrsMap && !pathAttrsMap.isEmpty()) {
            outputData.setBussinessParams(new BussinessParams());
            // rowParam用于保存表格中的一行所有列的值
            RowParams rowParam = null;
            List<String> pathList = new ArrayList<String>(pathAttrsMap.keySet());
            // 将String类型的路径号转换为int类型，用于order值比较
            List<Integer> pathtListNum = new ArrayList<Integer>();
            // The keys came from String.valueOf on an int, so parsing them back cannot fail.
            setStringToInt(pathList, pathtListNum);
            // Sorting numerically orders rows by port, then by path. For example, with radix 10,
            // key 32 (port 3, path 2) comes before 40 (port 4, path 0).
            Collections.sort(pathtListNum);
            for (Integer integer : pathtListNum) {
                // This is still the combined key, not a bare path id. fillPortCols splits it back
                // into port and path.
                int pathId = integer;
                attrsMap = pathAttrsMap.get(String.valueOf(pathId));
                rowParam = new RowParams();
                // 添加端口信息
                fillPortCols(neid, slotID, pathId, rowParam);
                // 添加属性表格列信息
                fillRowParam(attrsMap, rowParam);
                // 添加可修改属性标识
                fillAttrSupport(rowParam);
                // fillPortCols must run before fillAttrSupport, because fillAttrSupport reads the
                // "port" param it adds.
                outputData.getBussinessParams().addRowParams(rowParam);
            }
        }
    }

    /**
     * 将String类型转换为int类型
     */
    private void setStringToInt(List<String> portList, List<Integer> portListNum) {
        // Appends to portListNum in place and returns nothing. The result has the same size and
        // order as portList.
        int portListIndex = portList.size();
        for (int index = 0; index < portListIndex; index++) {
            portListNum.add(Integer.valueOf(portList.get(index)));
        }
    }

    /**
     * Adds one param per attribute. Because the map is a HashMap, the columns come out in no fixed
     * order.
     */
    private void fillRowParam(Map<String, String> attrsMap, RowParams rowParam) {
        // 传参param
        Param param = null;
        if (null != attrsMap && !attrsMap.isEmpty()) {
            String val = "/";
            for (Entry<String, String> entry : attrsMap.entrySet()) {
                val = entry.getValue();
                // A null value is shown as "/". An empty or absent map adds no attribute columns
                // to the row.
                if (null == val) {
                    val = "/";
                }
                param = new Param(entry.getKey(), val);
                rowParam.addParam(param);
            }
        }

    }

    /**
     * 添加端口信息
     */
    private void fillPortCols(int neID, int slotID, int pathID,
                              RowParams rowParam) {
        // 参数Param
        Param param = new Param("nename", TEConfigurationDataMgr.getInstance()
                .getNE(neID).getNEName());
        // Expects the NE and the board to be present in the configuration data, since their names
        // are read without a null check.
        rowParam.addParam(param);
        param = new Param("subrackname", TEBoardUtil.getSubrackNameFromSlot(
                neid, slotID));
        rowParam.addParam(param);
        param = new Param("slotid", String.valueOf(slotID));
        rowParam.addParam(param);
        param = new Param("boardname", TEConfigurationDataMgr.getInstance()
                .getBoard(neID, slotID).getBoardName());
        rowParam.addParam(param);
        // 板卡端口/路径
        int portId = pathID / pathRadix;
        // Reverses the encoding from fillAttrCols with the same pathRadix. For example, key 51
        // with radix 13 gives port 51/13 = 3, and the next line gives path 51%13 = 12.
        param = new Param("port", String.valueOf(portId));
        rowParam.addParam(param);
        int pathId = pathID % pathRadix;
        //扩展新单板波道和端口等号显示
        String boardName = TEConfigurationDataMgr.getInstance().
            getBoard(neID, slotID).getBoardName();
        // For the board names listed, the port name gets "-OCh:" plus the path appended. For
        // example, path 2 on a port named P becomes "P-OCh:2". Other boards show only the port
        // name.
        if (boardName.equals("U1NP800") || boardName.equals("U1NP800S")
         || boardName.equals("U1NP800E") || boardName.equals("U1NP800SE")
         || boardName.equals("X1NP800") || boardName.equals("X1NP800S")
         || boardName.equals("X1NP800E") || boardName.equals("X1NP800SE")
         || boardName.equals("S3NP800S") || boardName.equals("S3NP800SE")) {
            param = new Param("portname",
            TEConfigurationDataMgr.getInstance().getPortName
            (neID, slotID, portId) + "-OCh:" + pathId);
        } else {
            param = new Param("portname",
            TEConfigurationDataMgr.getInstance().getPortName
                (neID, slotID, portId));
        }
        rowParam.addParam(param);
    }

    /**
     * Adds fourteen edit flags, "1" or "0", to the row. The base flags come from the board type's
     * read-write attribute map.
     */
    private void fillAttrSupport(RowParams rowParams) {
        int bdtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        Map<String, Boolean> attrAccessMap = TEV8OpticalPowerUtil.getReadWriteAttrs(bdtype);
        // Only the presence of a non-null entry is checked, so a key whose value is Boolean.FALSE
        // still makes the flag "1".
        boolean canminbeEdit = attrAccessMap.get(TEV8OpticalPowerUtil.READ_WRITE_ATTRS[0]) != null ? true : false;
        boolean canmaxbeEdit = attrAccessMap.get(TEV8OpticalPowerUtil.READ_WRITE_ATTRS[1]) != null ? true : false;
        boolean canminOutbeEdit = attrAccessMap.get(TEV8OpticalPowerUtil.READ_WRITE_ATTRS[2]) != null ? true : false;
        boolean canmaxOutbeEdit = attrAccessMap.get(TEV8OpticalPowerUtil.READ_WRITE_ATTRS[3]) != null ? true : false;

        // 针对ms-otn  4750/4964支持跨域约束
        boolean isMSOTNSupportTBoard = TESpecialAttrMgr.getInstance().isCPSupportByType(bdtype,
            "TE_FUNC_CFG_WDM_UNIT", "ATTR_LINE_CLT_SET_OPTICALPOWER");

        // For the four listed board types, or boards with the cross-domain capability, the port's
        // signal type can turn flags on. It never turns a flag off.
        if (bdtype == 4750 || bdtype == 4939 ||
            bdtype == 4964 || bdtype == 4963 || isMSOTNSupportTBoard) {
            // Relies on the "port" param that fillPortCols added earlier. Without it, getParam
            // would not return the port number.
            int portID = Integer.parseInt(rowParams.getParam("port").getValue());
            int signal = TEV8ModelAttrGetter.getPortSignalType(neid, slotID , portID);
            // 该信号类型仅支持修改输入功率门限
            if (signal == 10) {
                canminbeEdit = true;
                canmaxbeEdit = true;
            }
            // 以下信号类型支持修改输入、输出功率门限
            if (signal == 7
                    || signal == 6
                    || signal == 42) {
                canminbeEdit = true;
                canmaxbeEdit = true;
                canminOutbeEdit = true;
                canmaxOutbeEdit = true;
            }
        }

        // The work-power limit flags are always "1". The reference-output flags below are always
        // "0", whatever the board.
        boolean canminWorkbeEdit = true;
        boolean canmaxWorkbeEdit = true;

        // The CFP flags use entries 6 to 9 of READ_WRITE_ATTRS. The signal-type override above
        // does not change them.
        boolean canCFPMinBeEdit = attrAccessMap.get(TEV8OpticalPowerUtil.READ_WRITE_ATTRS[6]) != null ? true : false;
        boolean canCFPMaxBeEdit = attrAccessMap.get(TEV8OpticalPowerUtil.READ_WRITE_ATTRS[7]) != null ? true : false;
        boolean canCFPOutMinBeEdit = attrAccessMap.get(TEV8OpticalPowerUtil.READ_WRITE_ATTRS[8]) != null ? true : false;
        boolean canCFPOutMaxBeEdit = attrAccessMap.get(TEV8OpticalPowerUtil.READ_WRITE_ATTRS[9]) != null ? true : false;

        Param param = new Param();
        param.setName("canminbeEdit");
        param.setValue(canminbeEdit ? "1" : "0");
        rowParams.addParam(param);

        param = new Param();
        param.setName("canmaxbeEdit");
        param.setValue(canmaxbeEdit ? "1" : "0");
        rowParams.addParam(param);

        param = new Param();
        param.setName("canminOutbeEdit");
        param.setValue(canminOutbeEdit ? "1" : "0");
        rowParams.addParam(param);

        param = new Param();
        param.setName("canmaxOutbeEdit");
        param.setValue(canmaxOutbeEdit ? "1" : "0");
        rowParams.addParam(param);

        param = new Param();
        param.setName("canminWorkbeEdit");
        param.setValue(canminWorkbeEdit ? "1" : "0");
        rowParams.addParam(param);

        param = new Param();
        param.setName("canmaxWorkbeEdit");
        param.setValue(canmaxWorkbeEdit ? "1" : "0");
        rowParams.addParam(param);

        param = new Param();
        param.setName("canminRefOutbeEdit");
        param.setValue("0");
        rowParams.addParam(param);

        param = new Param();
        param.setName("canmaxRefOutbeEdit");
        param.setValue("0");
        rowParams.addParam(param);

        param = new Param();
        param.setName("canCFPMinBeEdit");
        param.setValue(canCFPMinBeEdit ? "1" : "0");
        rowParams.addParam(param);

        param = new Param();
        param.setName("canCFPMaxBeEdit");
        param.setValue(canCFPMaxBeEdit ? "1" : "0");
        rowParams.addParam(param);
        param = new Param();
        param.setName("canCFPOutMinBeEdit");
        param.setValue(canCFPOutMinBeEdit ? "1" : "0");
        rowParams.addParam(param);

        param = new Param();
        param.setName("canCFPOutMaxBeEdit");
        param.setValue(canCFPOutMaxBeEdit ? "1" : "0");
        rowParams.addParam(param);
    }

    /**
     * 根据传参对应的输入 计算出 输入功率状态
     *
     * @param rowParams 行参数
     * @param attrValMap 属性值
     * @return 输入功率状态
     */
    private String getInPowStateVal(RowParams rowParams,
                                    Map<String, String> attrValMap) {
        int power = 2147483646;
        Param param = rowParams.getParam(TEV8OpticalPowerUtil.OTHER_ATTR_ARRAY[0]);
        if (null != param) {
            power = TEV8OpticalPowerUtil.getNormalValue(param.getValue());
        }
        String stdIn = attrValMap.get(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[0]);
        int stdInPower = TEV8OpticalPowerUtil.getNormalValue(stdIn);
        String minRefIn = attrValMap.get(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[4]);
        int minRefInPower = TEV8OpticalPowerUtil.getNormalValue(minRefIn);
        String maxRefIn = attrValMap.get(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[5]);
        int maxRefInPower = TEV8OpticalPowerUtil.getNormalValue(maxRefIn);

        return TEV8OpticalPowerUtil.getPowStat(power, stdInPower,
                minRefInPower, maxRefInPower);
    }

    /**
     * 根据传参对应的输入 计算出 输出功率状态
     *
     * @param rowParams 行参数
     * @param attrValMap 属性值
     * @return 输出功率状态
     */
    private String getOutPowStateVal(RowParams rowParams, Map<String, String> attrValMap) {
        String stdOut = attrValMap.get(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[1]);
        int stdOutPower = TEV8OpticalPowerUtil.getNormalValue(stdOut);
        int power = 2147483646;
        Param param = rowParams.getParam(TEV8OpticalPowerUtil.OTHER_ATTR_ARRAY[1]);
        if (null != param) {
            power = TEV8OpticalPowerUtil.getNormalValue(param.getValue());
        }
        return TEV8OpticalPowerUtil.getPowStat(power, stdOutPower,
                65535, 65535);
    }

    /**
     * 初始化v8端口缓存
     *
     * @param slotId 槽位号
     * @param attrValMap 查询到的属性值
     */
    private void initV8CachePort(int slotId, Map<TEGenKey, TEGenValue> attrValMap) {
        // 计算子架id
        int subrackid = TEBoardUtil.getRelativeShelfID(slotId);
        // Ports whose lookup failed during this call. Each distinct port is looked up at most once
        // per call, even when many paths or attributes share it.
        Set<Integer> checkedFailedPorts = new HashSet<Integer>();
        for (Entry<TEGenKey, TEGenValue> entry : attrValMap.entrySet()) {
            TEOTNPathObj pathObj = (TEOTNPathObj) entry.getKey().getGenAttrObject();
            int portID = pathObj.getPortID();
            // Ports cached by an earlier call are reused without a new lookup.
            TETransPort tp = v8PortsCache.get(portID);
            if (tp != null) {
                continue;
            }
            // 检查过但没有成功找到的端口不再搜索
            if (checkedFailedPorts.contains(portID)) {
                continue;
            }
            // The subrack comes from getRelativeShelfID, and the sub-slot is fixed at 255, the
            // same value used in the query keys.
            TETransPort port = new TETransPort(neid,subrackid, slotId, 255,
                    portID);
            Result<TETransPort> portres = TEOtnServiceCenter.getTEMOService().getPortByNO(port);
            // Only a successful result with a non-null port is cached. Anything else is treated as
            // not found for the rest of this call.
            if (portres.isSucess() && portres.getResultObj() != null) {
                v8PortsCache.put(portID, portres.getResultObj());
            } else {
                checkedFailedPorts.add(portID);
            }
        }
    }

    /**
     * CFP输入功率属性支持判断<br>
     * @param bdtype       : 单板类型
     * @param attrid       : 属性字
     * @return             : 非CFP输入功率属性或列表范围外的单板类型都返回true;
     *                       否则端口信号类型不在支持范围内时返回false.
     */
    private boolean isCFPPowerSupport(int neid, int subrackid, int slot, int portid, int bdtype, String attrid) {
        // Attributes not in CFP_INPUTPOWER_ARRAY are always accepted, so this check affects only
        // CFP input-power keys.
        if (!Arrays.asList(TEV8OpticalPowerUtil.CFP_INPUTPOWER_ARRAY).contains(attrid)) {
            return true;
        }
        // The signal check applies only to these four board types. Every other board type accepts
        // the attribute.
        if (3722 == bdtype || 3723 == bdtype || 3724 == bdtype || 3725 == bdtype) {
            TETransPort portIndex = new TETransPort(neid, subrackid, slot,
                    255, portid);
            Result<String> ret = portIndex.getDynamicAttr("cSignalType");
            // If reading "cSignalType" fails, the attribute is accepted. It is rejected only when
            // the read succeeds and the value is not 17, 18 or 22.
            if (ret.isSucess()) {
                int sig = Integer.parseInt(ret.getResultObj());
                if (17 != sig && 18 != sig
                        && 22 != sig) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns TEPortUtil's verdict for the port type, fetching the port once and then caching it.
     */
    private boolean isNotOtnPort(int neid, int subrackid, int slot, int portid) {
        if (otnPortsCache.get(portid) != null) {
            return TEPortUtil
                    .isNotOtnPort(otnPortsCache.get(portid).getPortType());
        }
        TETransPort portIndex = new TETransPort(neid, subrackid, slot, 255,
                portid);
        Result<TETransPort> ret = TEOtnServiceCenter.getTEMOService().getPortByNO(portIndex);
        if (ret.isSucess() && ret.getResultObj() != null) {
            otnPortsCache.put(portid, ret.getResultObj());
            return TEPortUtil.isNotOtnPort(ret.getResultObj().getPortType());
        }
        // A port that cannot be found is reported as an OTN port, so getQueryAttrList keeps its
        // keys.
        return false;

    }

    /**
     * 获取是否支持光功率设置
     *
     * @param neid 网元ID
     * @param slotid 槽位号
     * @param operName 操作名称
     * @return 是否支持
     */
    public static boolean isSupOpticalPowerSet(int neid, int slotid, String operName) {
        // Static, so it reads no instance state. The read-write map for the board type is looked
        // up on each call.
        int bdtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        Map<String, Boolean> attrAccessMap = TEV8OpticalPowerUtil.getReadWriteAttrs(bdtype);
        // "Inpow" checks READ_WRITE_ATTRS[0] and "CFPInpow" checks entry 6. Any other operation
        // name, including null, returns false. As in fillAttrSupport, only whether the entry is
        // non-null matters.
        if ("Inpow".equals(operName)) {
            return attrAccessMap.get(TEV8OpticalPowerUtil.READ_WRITE_ATTRS[0]) != null ? true : false;
        } else if ("CFPInpow".equals(operName)) {
            return attrAccessMap.get(TEV8OpticalPowerUtil.READ_WRITE_ATTRS[6]) != null ? true : false;
        } else {
            return false;
        }
    }
}
