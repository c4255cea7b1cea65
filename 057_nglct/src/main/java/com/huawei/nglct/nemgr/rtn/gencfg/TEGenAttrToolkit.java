/*
 * Reads configuration attributes of a board, port or path, either from a local database table or
 * from the network element through scripted sub-functions, and sends IF attribute values to the
 * element. Each public entry point takes a TEGenAttrObjectValue, resolves attribute names from
 * their IDs and builds a TEGenOperationResult that holds TEGenValueResult entries for the
 * attributes. Element queries split the requested attributes into an IF list and an ODU list, add
 * the attributes those depend on, run one sub-function per list, and pass each reply through
 * parseOutputData. parseOutputData picks each attribute's value from the reply rows and converts
 * it. Database queries match stored rows by attribute name, slot, port and path, then convert them
 * through convertAttrValue. The static maps and the static set decide how names and values are
 * translated between the two sides.
 */
package com.huawei.nglct.nemgr.rtn.gencfg;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.consts.TEInteMacroCodeConstant;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.dbmgr.TEGenCfgScriptUtil;
import com.huawei.nglct.nemgr.dbmgr.TEWebLCTDBGenCfgUtil;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenOperationResult;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValueResult;
import com.huawei.nglct.po.embeddednemgrmo.gencfg.TEWebLCTBoardGenCfgMOPO;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * Keeps no per-call state apart from the fixed array of divide-by-1000 attribute names. The static
 * maps and the multiply-by-10 set are filled once when the class loads, and the code shown here
 * only reads them afterwards.
 */
public class TEGenAttrToolkit {
    /**
     * log
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * 乘10属性集合
     */
    private static Set<String> attrNeedMutiplyBy10 = new HashSet<String>();

    /**
     * 网管属性名和网元返回参数名的对应集合，无对应关系的直接使用网管属性名
     */
    private static final Map<String, String> cfgAttr2QxparamMap = new HashMap<String, String>();

    /**
     * 只能在错误关系处才使用到的属性对应关系
     */
    private static final Map<String, String> errorQxparamMap = new HashMap<String, String>();

    /**
     * 需要除1000的属性集合
     */
    String[] attrNeedDevidedBy1000 = { "W32BRD_ATTR_TRANSMITFRE", "W32BRD_ATTR_TRINTERVAL",
            "W32BRD_ATTR_ACTTRANSMITFRE", "W32BRD_ATTR_ACTTRECEIVEFRE", "W32BRD_ATTR_ACTTRINTERVAL",
            "W32BRD_ATTR_TRINTERVALP" };

    static {
        // 输出数据需要乘10的属性
        attrNeedMutiplyBy10.add("W32BRD_ATTR_MAXTRANSMITPOWER");
        // convertNEAttrValue checks this set only after all of its named branches, so a name
        // listed here is multiplied only when no earlier branch handles it.
        attrNeedMutiplyBy10.add("W32BRD_ATTR_TRANSMITPOWER");
        attrNeedMutiplyBy10.add("W32BRD_ATTR_RECEIVEPOWER");
        attrNeedMutiplyBy10.add("W32BRD_ATTR_TXTHRESHOLDHIGH");
        attrNeedMutiplyBy10.add("W32BRD_ATTR_TXTHRESHOLDLOW");
        attrNeedMutiplyBy10.add("W32BRD_ATTR_RXTHRESHOLDHIGH");
        attrNeedMutiplyBy10.add("W32BRD_ATTR_RXTHRESHOLDLOW");
        attrNeedMutiplyBy10.add("W32BRD_ATTR_ACTTRANSMITPOWER");
        attrNeedMutiplyBy10.add("W32BRD_ATTR_ACTRECEIVEPOWER");
        // ACTRANGEOFPOWER is listed, but convertNEAttrValue handles it in its own range branch
        // first, so on that path the multiplication never applies to it.
        attrNeedMutiplyBy10.add("W32BRD_ATTR_ACTRANGEOFPOWER");

        // 网管协议属性和网元返回参数的对应关系
        cfgAttr2QxparamMap.put("W32BRD_ATTR_CONFIGTRANSMITPOWER", "sendpower");
        // Reply rows are searched under the mapped name. A production-time request therefore finds
        // the YEAR parameter, and convertNEAttrValue then joins it with MONTH from the same row.
        cfgAttr2QxparamMap.put("W32BRD_ATTR_PRODUCETIME", "YEAR");
        cfgAttr2QxparamMap.put("W32PORT_ATTR_ADJOINEID", "adjoinNeid");

        // 错误码对应关系，当前只有工作容量使用
        errorQxparamMap.put("W32PORT_ATTR_AMWORKMODE_RANGE_MIN", "capacity");
        // Both range bounds map to the single error key capacity. Only getErrorAttrName reads this
        // map, and it does so after checking cfgAttr2QxparamMap; the value lookup never uses it.
        errorQxparamMap.put("W32PORT_ATTR_AMWORKMODE_RANGE_MAX", "capacity");
    }

    /**
     * 从数据库查询属性值
     * 
     * @param attr 待查询的属性值及其查询条件
     * @return TEGenOperationResult 操作结果及查询属性返回值
     */
    public TEGenOperationResult queryAttrbutesFromDB(TEGenAttrObjectValue attr) {
        // One result entry is added per requested attribute, in request order, whether or not a
        // row was found.
        TEGenOperationResult operResult = new TEGenOperationResult();
        int neID = attr.getNEID();
        // 待查询的属性集合
        List<TEGenValue> genValueList = attr.getAttrIDList();

        TEWebLCTDBGenCfgUtil dbUtil = new TEWebLCTDBGenCfgUtil(neID);
        TEGenObjectID objectID = attr.getObjectID();
        // A missing slot becomes 0 and is passed straight to the database query; getCriteriaList
        // adds only the port and path filters.
        int slotID = (objectID.containSlotID()) ? objectID.getSlotIDInInt() : 0;
        List<TEDaoNameValuePair> criteriaList = getCriteriaList(objectID);
        // All rows for the slot and criteria are loaded once. Each attribute below is then matched
        // in memory, and convertAttrValue looks up its companion rows in this same list.
        List<TEWebLCTBoardGenCfgMOPO> mopos = dbUtil.queryAttListFromBoardDB(criteriaList, slotID);

        boolean containsError = false;
        Iterator<TEGenValue> iterator = genValueList.iterator();
        while (iterator.hasNext()) {
            TEGenValue teGenValue = iterator.next();
            int attrID = teGenValue.getAttrID();
            String attrName = TEGenCfgToolkit.getAttributeName(attrID);
            // 根据属性名称取出对应的属性值
            TEWebLCTBoardGenCfgMOPO mopo = findMoByAttrName(attrName, mopos, objectID);
            String attrValue = (mopo == null) ? null : mopo.getAttrValue();

            // When no row matches, convertAttrValue receives null. Most of its branches keep the
            // null, and it ends up as an error below.
            String finalValue = convertAttrValue(neID, objectID, attrName, attrValue, mopos);

            TEGenValueResult genValResult = new TEGenValueResult();
            genValResult.attrID = attrID;
            genValResult.attrValue = finalValue;
            // A null converted value gives the attribute code 1090595329 and no value. Any
            // non-null string, even an empty one, counts as success.
            genValResult.errorCode = (finalValue == null) ? 1090595329 : 0;
            genValResult.errorInfo = "";

            containsError = (finalValue == null) ? true : containsError;

            operResult.getGenResultList().add(genValResult);
        }
        // The whole error code is always 0 on this path, so failures show only in the
        // per-attribute codes.
        operResult.setWholeErrorCode(0);
        operResult.setErrorInfo("");

        return operResult;
    }

    private TEWebLCTBoardGenCfgMOPO findMoByAttrName(String attrName, List<TEWebLCTBoardGenCfgMOPO> mopos,
            TEGenObjectID objectID) {
        // Linear scan that returns the first row whose name and key both match. It returns null
        // when nothing matches, which includes an empty list.
        for (TEWebLCTBoardGenCfgMOPO tempMo : mopos) {
            if (tempMo.getAttrName().equals(attrName) && isGenCfgMOPOKeyEquals(tempMo, objectID)) {
                return tempMo;
            }
        }
        return null;
    }

    private boolean isGenCfgMOPOKeyEquals(TEWebLCTBoardGenCfgMOPO tempMo, TEGenObjectID objectID) {
        if (tempMo == null || objectID == null) {
            return false;
        }

        // An absent port or path counts as 0, and 0 acts as a wildcard in the checks below; the
        // slot is always compared.
        int portID = (objectID.containPortID()) ? objectID.getPortIDInInt() : 0;
        int pathID = (objectID.containPathID()) ? objectID.getPathIDInInt() : 0;

        // 端口号、路号为0时不参与比较
        if (tempMo.getSlotId() != objectID.getSlotIDInInt()) {
            return false;
        } else if (portID > 0 && tempMo.getPort() != portID) {
            return false;
        } else if (pathID > 0 && tempMo.getPath() != pathID) {
            return false;
        }

        // Example: an object ID with slot 3, port 2 and no path accepts a slot-3 row on port 2
        // with any path. It rejects a slot-3 row on port 1 and every slot-4 row.
        return true;
    }

    private List<TEDaoNameValuePair> getCriteriaList(TEGenObjectID objectID) {
        // The port filter is added whenever the ID carries a port, even port 0, while the path
        // filter is added only for a positive path. Example: port 2 with no path gives the single
        // pair Port=2.
        List<TEDaoNameValuePair> criteriaList = new ArrayList<TEDaoNameValuePair>();

        int portID = (objectID.containPortID()) ? objectID.getPortIDInInt() : 0;
        int pathID = (objectID.containPathID()) ? objectID.getPathIDInInt() : 0;

        if (objectID.containPortID()) {
            TEDaoNameValuePair valPair = new TEDaoNameValuePair();
            valPair.setName("Port");
            valPair.setValue(String.valueOf(portID));
            criteriaList.add(valPair);
        }
        if (pathID > 0) {
            TEDaoNameValuePair valPair = new TEDaoNameValuePair();
            valPair.setName("Path");
            valPair.setValue(String.valueOf(pathID));
            criteriaList.add(valPair);
        }

        // Returns null rather than an empty list when no filter applies, so a slot-only query
        // passes null to the database utility.
        return criteriaList.isEmpty() ? null : criteriaList;
    }

    /*
     * 对数据库中的属性值做特殊转换
     */
    protected String convertAttrValue(int neid, TEGenObjectID objectID, String attrName, String attrValue,
            List<TEWebLCTBoardGenCfgMOPO> mopos) {
        // Each branch rewrites attrValue for one attribute name, often combining it with companion
        // rows from mopos. Every branch except the divide-by-1000 one then falls through to
        // special-character replacement and trimming.
        if ("W32PORT_ATTR_CHANNELSPACE".equals(attrName)) {
            // 检测是否为特殊设备
            if (TESpecialAttrMgr.getInstance().isNESupport(neid, "ATTR_NE_NOT_SUPPORT_56M", "ATTR_NOT_SUPPORT_56M")
                    && ("6".equals(attrValue)
                            || "23".equals(attrValue))) {
                // On elements that have the given special attribute pair, the stored codes 6 and
                // 23 are both shown as 2. Other values, and all other elements, pass through
                // unchanged.
                attrValue = "2";
            }
        } else if ("W32BRD_ATTR_PRODUCESN".equals(attrName)) {
            // The serial number is shown as serial-factorycode. When both are stored as 0 the
            // joined text is 0-0, which is shown as a single dash.
            TEWebLCTBoardGenCfgMOPO mopo = findMoByAttrName("W32BRD_ATTR_FACTORYCODE", mopos, objectID);
            String tmpFactoryCodeValue = (mopo == null) ? null : mopo.getAttrValue();
            attrValue = attrValue + "-" + tmpFactoryCodeValue;
            if ("0-0".equals(attrValue)) {
                attrValue = "-";
            }
        } else if ("W32BRD_ATTR_PRODUCETIME".equals(attrName)) {
            // The production time is built from the separate year and month rows. If either row is
            // missing, this attribute's own stored value is kept, and a 0-0 pair becomes a single
            // dash.
            TEWebLCTBoardGenCfgMOPO mopo_year = findMoByAttrName("W32BRD_ATTR_ODUINFO_YEAR", mopos,
                    objectID);
            TEWebLCTBoardGenCfgMOPO mopo_month = findMoByAttrName("W32BRD_ATTR_ODUINFO_MONTH", mopos,
                    objectID);
            if (mopo_year != null && mopo_month != null) {
                attrValue = mopo_year.getAttrValue() + "-" + mopo_month.getAttrValue();
            }
            if ("0-0".equals(attrValue)) {
                attrValue = "-";
            }
        } else if ("W32BRD_ATTR_WORKRANGE".equals(attrName)) {
            // The work range uses this row as the upper bound and the LOWFRE row as the lower
            // bound. Without a LOWFRE row the raw value passes through unchanged.
            TEWebLCTBoardGenCfgMOPO mopo_low = findMoByAttrName("W32BRD_ATTR_LOWFRE", mopos,
                    objectID);
            if (mopo_low != null) {
                // Both bounds are divided by 1000, parsed as double and printed with pattern
                // 0.000, so a quotient of 17 prints as 17.000.
                DecimalFormat format = new DecimalFormat("0.000");

                String finalLowVal = format
                        .format(Double.parseDouble(TEGenCfgToolkit.dividedByThousand(mopo_low.getAttrValue())));
                String finalHighVal = format
                        .format(Double.parseDouble(TEGenCfgToolkit.dividedByThousand(attrValue)));
                attrValue = "[" + finalLowVal + "," + finalHighVal + "]";// 结果如[17.000,17.000]
            }
        } else if ("W32BRD_ATTR_ACTRANGEOFPOWER".equals(attrName)) {
            // The power range pairs the LOWPOWER row, as the lower bound, with this row as the
            // upper bound, each divided by ten, and gives the text [low,high]. Without a LOWPOWER
            // row the raw value stays.
            TEWebLCTBoardGenCfgMOPO mopo_low = findMoByAttrName("W32BRD_ATTR_LOWPOWER", mopos,
                    objectID);
            if (mopo_low != null) {
                attrValue = "[" + TEGenCfgToolkit.dividedByTen(mopo_low.getAttrValue()) + ","
                        + TEGenCfgToolkit.dividedByTen(attrValue) + "]";
            }
        } else if (Arrays.asList(attrNeedDevidedBy1000).contains(attrName)) {
            // Exact name match against the instance array. This branch returns directly, so these
            // values skip the replacement and trim below.
            return TEGenCfgToolkit.dividedByThousand(attrValue);
        }

        // A null value stays null so the caller can flag the attribute as failed.
        String finalValue = (attrValue == null) ? null : IOStreamConvertor.replaceSpecialStr(attrValue).trim();
        return finalValue;
    }

    /**
     * 下发配置属性值到网元
     * 
     * @param attr
     * @return TEGenOperationResult
     */
    public TEGenOperationResult setAttrbutesToNE(TEGenAttrObjectValue attr) {
        TEGenOperationResult operResult = new TEGenOperationResult();

        // 待下发的属性集合
        List<TEGenValue> genValueList = attr.getAttrIDList();
        TEGenObjectID objectID = attr.getObjectID();
        // Names must be filled in before splitting, because splitGenValueList and specialAttrhanle
        // compare attributes by name.
        fillGenValueName(objectID, genValueList);// 根据属性id获取名称
        int neID = attr.getNEID();
        int slotID = (objectID.containSlotID()) ? objectID.getSlotIDInInt() : 0;
        int portID = (objectID.containPortID()) ? objectID.getPortIDInInt() : 0;
        int pathID = (objectID.containPathID()) ? objectID.getPathIDInInt() : 0;

        // The board comes from TEBoardConfigurationDataMgr. A missing board returns an empty
        // result whose whole error code is left untouched.
        TEBoard board = TEBoardConfigurationDataMgr.getInstance().getBoard(neID, slotID);
        if (board == null) {
            e2eLogger.info("set Attrbutes From NE failed! the board is null:" + objectID.toString());
            return operResult;
        }
        e2eLogger.info("set Attrbutes From NE, board：" + board.getBoardTypeName());
        // 根据slot获取单板类型
        int boardType = board.getBoardType();
        // 分割属性，对不同的属性使用不同的Script
        List<TEGenValue> ifattrlist = new ArrayList<TEGenValue>();
        List<TEGenValue> oduattrlist = new ArrayList<TEGenValue>();
        // Only ifattrlist is sent below.
        splitGenValueList(neID, boardType, genValueList, ifattrlist, oduattrlist);
        // 获取属性ENSUREE1NUM的值
        String e1Num = "";
        // e1Num keeps the caller's ENSUREE1NUM value, because parsing the first reply writes the
        // element's returned value into the same entry.
        boolean isE1NumFlag = false;
        for (TEGenValue genValue : ifattrlist) {
            if (genValue.getAttrName().equals("IFPORT_ATTR_ENSUREE1NUM")) {
                isE1NumFlag = true;
                // An ENSUREE1NUM entry with a null or empty value ends the whole call before
                // anything is sent.
                if (null != genValue.getValue() && !genValue.getValue().isEmpty()) {
                    e1Num = genValue.getValue();
                    TELogFactory.getNormalLogger().info("set Attrbutes To NE, board：" + board.getBoardTypeName()+",e1Num: "+e1Num);
                    continue;
                } else {
                    return operResult;
                }
            }
        }
        // Nothing is sent unless ENSUREE1NUM is among the IF attributes; otherwise the result
        // stays empty.
        if (isE1NumFlag) {
            Datainterface outputData = null;
            // The first pass sends slot and port only. parseOutputData records the results and
            // writes the returned values back into the entries of ifattrlist.
            Datainterface inputData = TEGenCfgScriptUtil.createSetInputData(neID, slotID, portID, ifattrlist);
            outputData = TEGenCfgScriptUtil.performSubFunc(neID, 2105972,
                    inputData);
            parseOutputData(neID, outputData, ifattrlist, operResult);
            // Between the passes, a FULLE1NUM entry left without a value stops the call.
            // ENSUREE1NUM gets the caller's value back, so the second pass sends what was
            // requested rather than what the element returned.
            for (TEGenValue genValue : ifattrlist) {
                if (genValue.getAttrName().equals("IFPORT_ATTR_FULLE1NUM")) {
                    if (null == genValue.getValue() || genValue.getValue().isEmpty()) {
                        // 失败时不再执行后续下发
                        return operResult;
                    }
                } else if (genValue.getAttrName().equals("IFPORT_ATTR_ENSUREE1NUM")) {
                    genValue.setValue(e1Num);
                }
            }
            // The second pass also carries the path. Its results are appended to the same result
            // list, so one attribute can appear there twice.
            inputData = TEGenCfgScriptUtil.createSetInputData(neID, slotID, portID, pathID, ifattrlist);
            outputData = TEGenCfgScriptUtil.performSubFunc(neID, 2105972,
                    inputData);
            parseOutputData(neID, outputData, ifattrlist, operResult);
        }
        return operResult;
    }

    /**
     * 从网元查询属性值
     * 
     * @param attr
     * @return TEGenOperationResult
     */
    public TEGenOperationResult queryAttrbutesFromNE(TEGenAttrObjectValue attr) {
        TEGenOperationResult operResult = new TEGenOperationResult();

        // 待查询的属性集合
        List<TEGenValue> genValueList = attr.getAttrIDList();

        TEGenObjectID objectID = attr.getObjectID();
        fillGenValueName(objectID, genValueList);// 根据属性id获取名称
        int neID = attr.getNEID();
        int slotID = (objectID.containSlotID()) ? objectID.getSlotIDInInt() : 0;
        int portID = (objectID.containPortID()) ? objectID.getPortIDInInt() : 0;
        int pathID = (objectID.containPathID()) ? objectID.getPathIDInInt() : 0;

        // Here the board is resolved through the NE object from TENEListMgr.
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        TEBoard board = neObj.getBoard(slotID);
        if (board == null) {
            e2eLogger.info("query Attrbutes From NE failed! the board is null:" + objectID.toString());
            return operResult;
        }
        e2eLogger.info("query Attrbutes From NE, board：" + board.getBoardTypeName());
        // 根据slot获取单板类型
        int boardType = board.getBoardType();

        // 分割属性，对不同的属性使用不同的Script
        List<TEGenValue> ifattrlist = new ArrayList<TEGenValue>();
        List<TEGenValue> oduattrlist = new ArrayList<TEGenValue>();
        splitGenValueList(neID, boardType, genValueList, ifattrlist, oduattrlist);
        Datainterface outputData = null;
        Datainterface inputData = null;
        // IF attributes go to sub-function 2105971, addressed by slot and port. ODU attributes go
        // to 2105970 and also carry the path.
        if (!ifattrlist.isEmpty()) {
            // The reordering must happen before the input is built, because createInputData
            // receives the list in this order.
            ajustRTN300ETHBAND(neID, ifattrlist);
            inputData = TEGenCfgScriptUtil.createInputData(neID, slotID, portID, ifattrlist);
            outputData = TEGenCfgScriptUtil.performSubFunc(neID, 2105971,
                    inputData);
            parseOutputData(neID, outputData, ifattrlist, operResult);
        }
        if (!oduattrlist.isEmpty()) {
            inputData = TEGenCfgScriptUtil.createInputData(neID, slotID, portID, pathID, oduattrlist);
            outputData = TEGenCfgScriptUtil.performSubFunc(neID, 2105970,
                    inputData);
            parseOutputData(neID, outputData, oduattrlist, operResult);
        }
        // 置空
        ifattrlist.clear();
        oduattrlist.clear();
        // 更新结果
        operResult.setWholeErrorCode(0);
        operResult.setErrorInfo("");
        return operResult;
    }

    /**
     * 网元支持IF与ODU一体化时，将ethband属性移到列表首位
     */
    private void ajustRTN300ETHBAND(int neID, List<TEGenValue> ifattrlist) {
        // When the element supports the IF and ODU integration attribute, the first entry named
        // ethband, ignoring case, is moved to index 0. Example: [capacity, ethband, x] becomes
        // [ethband, capacity, x]. The removal goes through the iterator, so no
        // concurrent-modification error occurs.
        if (false == TESpecialAttrMgr.getInstance().isNESupport(neID, "TE_FUNC_RTN_CFG_HOPMGR",
                "TE_ATTR_RTN_HOPMGR_IFBOARD_AND_ODUBOARD_INTEGRATION")) {
            return;
        }
        TEGenValue ethbandGenValue = null;
        Iterator<TEGenValue> iter = ifattrlist.iterator();
        while (iter.hasNext()) {
            TEGenValue teGenValue = iter.next();
            if (teGenValue.getAttrName().equalsIgnoreCase("ethband")) {
                ethbandGenValue = teGenValue;
                iter.remove();
                break;
            }
        }
        if (ethbandGenValue != null) {
            ifattrlist.add(0, ethbandGenValue);
        }
    }

    /**
     * 针对属性id填充属性名称
     * 
     * @param objectID
     * @param genValueList
     */
    private void fillGenValueName(TEGenObjectID objectID, List<TEGenValue> genValueList) {
        // Overwrites any name already set with the one looked up from the attribute ID.
        Iterator<TEGenValue> iterator = genValueList.iterator();
        while (iterator.hasNext()) {
            TEGenValue teGenValue = iterator.next();
            int attrID = teGenValue.getAttrID();
            String attrName = TEGenCfgToolkit.getAttributeName(attrID);
            teGenValue.setAttrName(attrName);
        }
    }

    /**
     * 区分走if,odu的属性
     * 
     * @param neid
     * @param boardType
     * @param genValueList
     * @param ifattrlist
     * @param oduattrlist
     */
    private void splitGenValueList(int neid, int boardType, List<TEGenValue> genValueList,
            List<TEGenValue> ifattrlist, List<TEGenValue> oduattrlist) {
        // Board support is probed through two marker attributes: RADIOLINKID for IF and WORKSTATUS
        // for ODU. If the board lacks either one, the matching list stays empty.
        boolean isSupportIF = false;
        boolean isSupportODU = false;
        if (TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neid, boardType, "W32PORT_ATTR_RADIOLINKID")) {
            isSupportIF = true;
        }
        if (TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neid, boardType, "W32BRD_ATTR_WORKSTATUS")) {
            isSupportODU = true;
        }

        Iterator<TEGenValue> iterator = genValueList.iterator();
        while (iterator.hasNext()) {
            TEGenValue teGenValue = iterator.next();
            int attrID = teGenValue.getAttrID();

            // The two checks are independent, so an ID classed as both IF and ODU lands in both
            // lists.
            if (isSupportIF && TEInteMacroCodeConstant.isIFAttr(attrID)) {
                ifattrlist.add(teGenValue);
            }
            if (isSupportODU && TEInteMacroCodeConstant.isODUAttr(attrID)) {
                oduattrlist.add(teGenValue);
            }
        }
        // Dependent attributes are added to the IF list only.
        specialAttrhanle(ifattrlist);
    }

    /**
     * 为特殊属性补充其依赖的属性
     */
    private void specialAttrhanle(List<TEGenValue> genValueList) {
        boolean isNeedCapacity = false;// 容量
        boolean isNeedBandWideth = false;// 带宽
        boolean isNeedServiceType = false;// 业务类型
        boolean isNeedIFRuningMode = false;
        boolean isNeedE1NUM = false;
        boolean isNeedAmStatus = false;
        boolean isNeedE1FULLNUM = false;
        // Keeps the capacity checks to one run even when both MIN and MAX are requested. Example:
        // [RANGE_MIN] becomes [RANGE_MIN, capacity, CHANNELSPACE, ACMENABLESTATUS, SERVICETYPE,
        // IFRUNNINGMODE].
        boolean isOneTimeIn = true;
        Iterator<TEGenValue> iterator = genValueList.iterator();
        while (iterator.hasNext()) {
            TEGenValue teGenValue = iterator.next();
            if (("W32PORT_ATTR_AMWORKMODE_RANGE_MIN".equals(teGenValue.getAttrName())
                    || "W32PORT_ATTR_AMWORKMODE_RANGE_MAX".equals(teGenValue.getAttrName()))
                    && isOneTimeIn) {
                // 修改容量
                isNeedCapacity = true;
                // 当前属性是否包含带宽属性
                if (!isContainAtrr(genValueList, "W32PORT_ATTR_CHANNELSPACE")) {
                    isNeedBandWideth = true;
                }
                // 当前属性是否包含业务类型属性
                if (!isContainAtrr(genValueList, "IFPORT_ATTR_SERVICETYPE")) {
                    isNeedServiceType = true;
                }
                // 当前属性是否包含IF端工作模式
                if (!isContainAtrr(genValueList, "W32PORT_ATTR_IFRUNNINGMODE")) {
                    isNeedIFRuningMode = true;
                }
                // 当前属性是否包含AM使能状态
                if (!isContainAtrr(genValueList, "W32PORT_ATTR_ACMENABLESTATUS")) {
                    isNeedAmStatus = true;
                }
                // 只需处理一次
                isOneTimeIn = false;
            }
            // ethband and FULLE1NUM need service type, ENSUREE1NUM and AM status alongside them.
            // Example: [ethband] becomes [ethband, ACMENABLESTATUS, SERVICETYPE, ENSUREE1NUM],
            // following the append order below.
            if ("ethband".equals(teGenValue.getAttrName())
                    || "IFPORT_ATTR_FULLE1NUM".equals(teGenValue.getAttrName())) {
                // 当前属性是否包含IF端业务类型
                if (!isContainAtrr(genValueList, "IFPORT_ATTR_SERVICETYPE")) {
                    isNeedServiceType = true;
                }
                // 当前属性是否包含保持倒换需要激活的E1数目
                if (!isContainAtrr(genValueList, "IFPORT_ATTR_ENSUREE1NUM")) {
                    isNeedE1NUM = true;
                }
                // 当前属性是否包含AM使能状态
                if (!isContainAtrr(genValueList, "W32PORT_ATTR_ACMENABLESTATUS")) {
                    isNeedAmStatus = true;
                }
            }
            // 属性IFPORT_ATTR_ENSUREE1NUM依赖于IFPORT_ATTR_FULLE1NUM，要同时下发
            if ("IFPORT_ATTR_ENSUREE1NUM".equals(teGenValue.getAttrName())) {
                // 当前属性是否包含 IF端全激活E1数目
                if (!isContainAtrr(genValueList, "IFPORT_ATTR_FULLE1NUM")) {
                    isNeedE1FULLNUM = true;
                }
            }
        }
        // 遍历结束后再把依赖的属性追加到列表最后，避免遍历时修改列表
        if (isNeedCapacity) {
            // The appended entries carry only a name; no ID or value is set on them.
            TEGenValue caption = new TEGenValue();
            caption.setAttrName("capacity");// 设置属性名称
            genValueList.add(caption);
        }
        if (isNeedBandWideth) {
            TEGenValue bandWideth = new TEGenValue();
            bandWideth.setAttrName("W32PORT_ATTR_CHANNELSPACE");// 设置属性名称
            genValueList.add(bandWideth);
        }
        // AM使能状态
        if (isNeedAmStatus) {
            TEGenValue amStatus = new TEGenValue();
            amStatus.setAttrName("W32PORT_ATTR_ACMENABLESTATUS");// 设置属性名称
            genValueList.add(amStatus);
        }
        // 业务类型
        if (isNeedServiceType) {
            TEGenValue serviceType = new TEGenValue();
            serviceType.setAttrName("IFPORT_ATTR_SERVICETYPE");// 设置属性名称
            genValueList.add(serviceType);
        }
        // IF端工作模式
        if (isNeedIFRuningMode) {
            TEGenValue ifRunningMode = new TEGenValue();
            ifRunningMode.setAttrName("W32PORT_ATTR_IFRUNNINGMODE");// 设置属性名称
            genValueList.add(ifRunningMode);
        }
        // The list is replaced by six fixed entries with explicit IDs, followed by the former
        // index-0 entry; everything else, including entries appended above, is dropped. Example:
        // [ENSUREE1NUM] becomes [ACMENABLESTATUS, ENSURECALMODE, ALLCALMODE, MANUALMODE, E1STATUS,
        // FULLE1NUM, ENSUREE1NUM].
        if (isNeedE1FULLNUM) {
            // 第一个属性是 ENSUREE1NUM，放到列表最后
            TEGenValue ensureE1Num = genValueList.get(0);
            // 重建列表：IFPORT_ATTR_FULLE1NUM、IFPORT_ATTR_E1STATUS及其依赖的属性
            genValueList.clear();
            TEGenValue amStatus = new TEGenValue();
            amStatus.setAttrName("W32PORT_ATTR_ACMENABLESTATUS");// 设置属性名称
            amStatus.setAttrID(10005043);
            genValueList.add(amStatus);
            TEGenValue ensureCalMode = new TEGenValue();
            ensureCalMode.setAttrName("W32PORT_ATTR_ENSURECALMODE");// 设置属性名称
            ensureCalMode.setAttrID(10005044);
            genValueList.add(ensureCalMode);
            TEGenValue allCalMode = new TEGenValue();
            allCalMode.setAttrName("W32PORT_ATTR_ALLCALMODE");// 设置属性名称
            allCalMode.setAttrID(10005045);
            genValueList.add(allCalMode);
            TEGenValue manualMode = new TEGenValue();
            manualMode.setAttrName("W32PORT_ATTR_MANUALMODE");// 设置属性名称
            manualMode.setAttrID(10005046);
            genValueList.add(manualMode);
            TEGenValue e1Status = new TEGenValue();
            e1Status.setAttrName("IFPORT_ATTR_E1STATUS");// 设置属性名称
            e1Status.setAttrID(10005048);
            genValueList.add(e1Status);
            TEGenValue fullE1Num = new TEGenValue();
            fullE1Num.setAttrName("IFPORT_ATTR_FULLE1NUM");// 设置属性名称
            fullE1Num.setAttrID(10005052);
            genValueList.add(fullE1Num);
            // 在列表中，放到最后设置值
            genValueList.add(ensureE1Num);
        }

        // Never true together with isNeedE1FULLNUM, because that flag requires ENSUREE1NUM to be
        // present and this one requires it to be absent.
        if (isNeedE1NUM) {
            TEGenValue bandWideth = new TEGenValue();
            bandWideth.setAttrName("IFPORT_ATTR_ENSUREE1NUM");// 设置属性名称
            genValueList.add(bandWideth);
        }
    }

    /**
     * Exact, case-sensitive name match. Entries with a null name never match, and an empty list
     * gives false.
     */
    private boolean isContainAtrr(List<TEGenValue> genValueList, String attrName) {
        boolean isExist = false;
        Iterator<TEGenValue> iterator = genValueList.iterator();
        while (iterator.hasNext()) {
            TEGenValue teGenValue = iterator.next();
            if (attrName.equals(teGenValue.getAttrName())) {
                return true;
            }
        }
        return isExist;
    }

    /*********************************分割线：下列均为解析网元返回结果部分********************************************/
    /**
     * 对网元返回数据的解析
     * 
     * @param neID
     * @param outputData
     * @param genValueList
     * @param operResult
     */
    protected void parseOutputData(int neID, Datainterface outputData, List<TEGenValue> genValueList,
            TEGenOperationResult operResult) {
        // 1、检测是否成功
        if (null == outputData || null == outputData.getErrorMessage()) {
            // A missing reply, or a reply without an error message, sets code 1090650122 and adds
            // no per-attribute results.
            operResult.setWholeErrorCode(1090650122);
            return;
        }

        // 2、获取错误码
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

        // 2.1 全局返回错误上报
        if (0 == errorCode || 1 == errorCode
                || 2 == errorCode) {
            // 执行成功
            Iterator<TEGenValue> iterator = genValueList.iterator();
            // Reply codes 0, 1 and 2 are all handled as success; each attribute's result is built
            // from the business rows.
            while (iterator.hasNext()) {
                TEGenValue teGenValue = iterator.next();
                // Entries whose attribute ID is 0 get no result row on success.
                if (teGenValue.getAttrID() == 0) {
                    continue; // 跳过虚对象
                }
                TEGenValueResult genValResult = new TEGenValueResult();
                fillTEGenValueResult(outputData.getBussinessParams(), teGenValue, genValResult);
                operResult.getGenResultList().add(genValResult);
            }
            return;
        } else {
            // 网元返回错误
            fillTEGenValueResultErr(errorCode, genValueList, operResult);
            return;
        }
    }

    private void fillTEGenValueResultErr(int errCode, List<TEGenValue> genValueList, TEGenOperationResult operResult) {
        // On an element error, every entry, including those with ID 0, gets a result carrying that
        // code, except that 1090597951 is reported as 37898. The whole error code keeps the raw
        // value.
        operResult.setWholeErrorCode(errCode);
        Iterator<TEGenValue> iterator = genValueList.iterator();
        while (iterator.hasNext()) {
            TEGenValue teGenValue = iterator.next();
            int attrID = teGenValue.getAttrID();

            TEGenValueResult genValResult = new TEGenValueResult();
            genValResult.attrID = attrID;
            genValResult.errorCode = (errCode == 1090597951) ? 37898
                    : errCode;
            operResult.getGenResultList().add(genValResult);
        }
        return;
    }

    private void fillTEGenValueResult(BussinessParams bussiness, TEGenValue teGenValue,
            TEGenValueResult genValResult) {
        int attrID = teGenValue.getAttrID();
        String attrName = teGenValue.getAttrName();

        genValResult.attrID = attrID;
        String attrValue = null;
        int errCodeFromNE = 0;
        // Rows are scanned from last to first, and the first row holding a non-null parameter
        // under the converted name wins, so later rows take priority.
        for (int i = bussiness.getRowParamsCount() - 1; i >= 0; i--) {
            RowParams row = bussiness.getRowParams(i);
            // 是否有对应属性值
            Param param = row.getParam(convertAttrName(attrName));
            if (param != null && param.getValue() != null) {
                attrValue = convertNEAttrValue(row, param, attrName);
                // Writes the value back into the request entry; setAttrbutesToNE depends on this
                // to check FULLE1NUM between its passes.
                teGenValue.setValue(attrValue);
                break;
            } else {
                // 无此属性值时，取网元返回的该属性错误码
                if (row.getRowErrorsCount() != 0) {
                    // Rows without the value are searched for a row error whose attrId equals
                    // getErrorAttrName. A later match overwrites an earlier one, and rows scanned
                    // after the winning value row are never checked.
                    int errLen = row.getRowErrorsCount();
                    for (int j = 0; j < errLen; j++) {
                        int retCode = Integer.parseInt(row.getRowErrors(j).getErrorMessage().getErrorcode());
                        if (row.getRowErrors(j).getParam("attrId") != null) {
                            String tempAttrID = row.getRowErrors(j).getParam("attrId").getValue();
                            if (tempAttrID.equals(getErrorAttrName(attrName))) {
                                errCodeFromNE = retCode;
                            }
                        }
                    }
                }
            }
        }

        genValResult.attrValue = attrValue;
        // 属性值有效，
        genValResult.errorCode = (attrValue == null || "".equals(attrValue) || "/".equals(attrValue)
                || "-".equals(attrValue)) ? getTEGenValueResulErrorCode(errCodeFromNE) : 0;
        if (genValResult.errorCode == 1090597951) {
            // 网元上报“无效值”错误码时，界面反馈N.A.
            genValResult.errorCode = 37898;
        }
        return;
    }

    /**
     * 错误码为0，则认为数据不存在
     * 
     * @param errCodeFromNE
     * @return
     */
    private int getTEGenValueResulErrorCode(int errCodeFromNE) {
        // A 0 from the element means no row error matched, so the fixed code 1090595329 is used in
        // its place.
        return (errCodeFromNE == 0) ? 1090595329 : errCodeFromNE;
    }

    /**
     * 将属性名转换为网元返回的参数名
     * 
     * @param name
     * @return
     */
    private String convertAttrName(String name) {
        // Names without a mapping are used unchanged.
        if (cfgAttr2QxparamMap.get(name) != null) {
            return cfgAttr2QxparamMap.get(name);
        }
        return name;
    }

    /**
     * Checks the value map first, then errorQxparamMap. Examples: RANGE_MIN gives capacity, and
     * PRODUCETIME gives YEAR.
     */
    private String getErrorAttrName(String name) {
        if (cfgAttr2QxparamMap.get(name) != null) {
            return cfgAttr2QxparamMap.get(name);
        }
        if (errorQxparamMap.get(name) != null) {
            return errorQxparamMap.get(name);
        }
        return name;
    }

    /**
     * 转换网元返回的属性值
     * 
     * @param row
     * @param param
     * @param attrName
     * @return
     */
    private String convertNEAttrValue(RowParams row, Param param, String attrName) {

        // Companion values are always read from the same row as the matched parameter. A branch
        // that leaves attrValue null makes the caller report an error code.
        String attrValue = null;
        if ("W32BRD_ATTR_PRODUCESN".equals(attrName)) {
            Param tempparam = row.getParam("W32BRD_ATTR_FACTORYCODE");
            // An absent or empty factory code leaves the value null instead of joining a partial
            // serial.
            if (tempparam != null && !tempparam.getValue().isEmpty()) {
                String tmpFactoryCodeValue = tempparam.getValue();
                attrValue = param.getValue() + "-" + tmpFactoryCodeValue;
            }
        } else if ("W32BRD_ATTR_PRODUCETIME".equals(attrName)) {
            Param yearparam = row.getParam("YEAR");
            Param monthparam = row.getParam("MONTH");
            // Both YEAR and MONTH must be present; otherwise the value stays null.
            if (yearparam != null && monthparam != null) {
                attrValue = yearparam.getValue() + "-" + monthparam.getValue();
            }
        } else if ("W32BRD_ATTR_WORKRANGE".equals(attrName)) {
            Param lowparam = row.getParam("LOWFRE");
            // The two bounds are combined only when the low bound exists and passes isValidate.
            // Otherwise the high value alone is returned.
            if (lowparam != null && TEGenCfgToolkit.isValidate((lowparam.getValue()))) {
                String finalLowVal = lowparam.getValue();
                String finalHighVal = param.getValue();
                attrValue = TEGenCfgToolkit.getRangeValue(finalLowVal, finalHighVal);

            } else {
                attrValue = param.getValue();
            }
        } else if ("W32BRD_ATTR_ACTRANGEOFPOWER".equals(attrName)) {
            Param lowparam = row.getParam("LOWPOWER");
            if (lowparam != null && TEGenCfgToolkit.isValidate((lowparam.getValue()))) {
                attrValue = TEGenCfgToolkit.getRangeValue(lowparam.getValue(), param.getValue());
            } else {
                attrValue = param.getValue();
            }
        } else if ("W32BRD_ATTR_CONFIGTRANSMITPOWER".equals(attrName)) {
            // The matched parameter is already sendpower through the name map. It is read again
            // and returned only if isValidate accepts it; otherwise the value is null.
            Param sendPowerparam = row.getParam("sendpower");
            if (sendPowerparam != null && TEGenCfgToolkit.isValidate((sendPowerparam.getValue()))) {
                attrValue = sendPowerparam.getValue();
            }
        } else if ("W32BRD_ATTR_TRINTERVALP".equals(attrName)) {
            // Only this one of the divide-by-1000 names is divided on the element path.
            attrValue = TEGenCfgToolkit.dividedByThousand(param.getValue());
        } else if ("ethband".equals(attrName)) {
            // 范围值的处理
            attrValue = TEGenCfgToolkit.splitRangeValue(param.getValue());
        } else if (attrNeedMutiplyBy10.contains(attrName)) {
            // 属性值乘以10
            attrValue = TEGenCfgToolkit.mutiplyByTen(param.getValue());
        } else {
            // 默认直接使用网元返回值
            attrValue = param.getValue();
        }

        // Applies the same cleaning as the database path.
        String finalValue = (attrValue == null) ? null : IOStreamConvertor.replaceSpecialStr(attrValue).trim();
        return finalValue;
    }
}
