/*
 * Exports every stored cable record as one script command and imports such commands back as new
 * cables. On export, doExport checks the NE, reads all TEMarineCablePO rows and flattens each into
 * named parameters, plus indexed repeater and bond line strings joined by '&'. On import,
 * parsePOFromCmd rebuilds a PO from each command, and doCreateOperation rejects duplicates and
 * unknown endpoints. It then drops repeaters whose names already exist, assigns a fresh cable ID,
 * creates the row and notifies clients. The one piece of shared state is usedCblIDList, filled
 * from the database on the first ID request and extended after each successful create.
 */
package com.huawei.nglct.nemgr.marine.e2e.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineCable;
import com.huawei.nglct.nemgr.marine.e2e.cablemgr.TEMarineCableMgrTask;
import com.huawei.nglct.nemgr.marine.e2e.cablemgr.TEMarineCableNoticeMgr;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineStationGetter;
import com.huawei.nglct.po.embeddednemgrmo.marine.TECableBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCablePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRepeaterPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

/**
 * 海缆脚本导入导出处理类
 * 
 */
public class TEMarineCableScriptHandler implements TEScriptHandler {
    // cableID(int)
    private static final String CABLE_ID = "cableID";

    // srcType(int)
    private static final String SRC_TYPE = "srcType";

    // srcStationID(int)
    private static final String SRC_STATION_ID = "srcStationID";

    // srcStationName(string)
    private static final String SRC_STATION_NAME = "srcStationName";

    // srcNodeName(string)
    private static final String SRC_NODE_NAME = "srcNodeName";

    // srcBuPortName(string)
    private static final String SRCBUPORTNAME = "srcBuPortName";

    // sinkType(int)
    private static final String SINK_TYPE = "sinkType";

    // sinkStationID(int)
    private static final String SINK_STATION_ID = "sinkStationID";

    // sinkStationName(string)
    private static final String SINK_STATION_NAME = "sinkStationName";

    // sinkNodeName(string)
    private static final String SINK_NODE_NAME = "sinkNodeName";

    // sinkBuPortName(string)
    private static final String SINKBUPORTNAME = "sinkBuPortName";

    // cableName(string)
    private static final String CABLE_NAME = "cableName";

    // rptNum(int)
    private static final String RPT_NUM = "rptNum";

    // faultType(int)
    private static final String FAULT_TYPE = "faultType";

    // cableLen(int)
    private static final String CABLELEN = "cableLen";

    // cableMemo(string)
    private static final String CABLE_MEMO = "cableMemo";

    // cableResistance(int)
    private static final String CABLERESISTANCE = "cableResistance";

    // cable20Resistance(int)
    private static final String CABLE20RESISTANCE = "cable20Resistance";

    // cableCurTemperature(int)
    private static final String CABLECURTEMP = "cableCurTemperature";

    // the number of repeaters List
    private static final String RPTLIST_SIZE = "rptListSize";

    // the number of bindLines List
    private static final String BINDLINE_SIZE = "bindLineSize";

    // the rptID ScriptID prefix.
    private static final String RPT_SCRIPT_ID_PREFIX = "rptID";

    // the bindLineID ScriptID prefix.
    private static final String BIND_LINE_SCRIPT_ID_PREFIX = "bindLineID";

    /**
     * The NormalLogger.
     */
    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * The list of used cableID
     */
    private List<Integer> usedCblIDList = null;

    /**
     * Returns 0 without writing anything when the NE has not been added, and 1090613252 when the
     * NE type is not a marine device. Otherwise it returns either the database read code or the
     * first non-zero script write code.
     */
    @Override
    public int doExport(int neID, int item) {
        // 网元未添加时直接返回
        if (!TENEListMgr.getInstance().isAddedNE(neID)) {
            return 0;
        }

        // Only reached after isAddedNE succeeded, so the NE is looked up in the configuration data
        // for an NE known to the list manager.
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neID);
        int nePhyType = ne.getNEType();
        if (!TEMarineScriptUtil.isMarineDevice(nePhyType)) {
            return 1090613252;
        }
        normalLogger.info("Marine export cable to script begin.");
        int result = 0;
        List<TEMarineCablePO> cablePOList = new ArrayList<>();

        // 获取DB中的数据，保证脚本导出的数据与DB中的数据一致
        result = getExportDataFromDataBase(cablePOList);
        // Writing runs only when the database read succeeded, so a read failure is returned
        // without touching the script.
        if (0 == result) {

            // 导出所有脚本
            result = writeExportDataToScript(cablePOList, neID, item);

        }
        normalLogger.info("Marine export cable to script. result->" + result);

        return result;
    }

    /**
     * Commands are handled independently: a failing command does not stop later ones, and null or
     * empty contents return 0 at once. Parsing is not guarded, so a malformed parameter throws
     * straight out of this method.
     */
    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents) {
        normalLogger.info("Marine import cable script start!");
        int result = 0;
        if (null == contents || contents.isEmpty()) {
            return result;
        }

        // Reused for every command; each iteration replaces it with a freshly parsed PO.
        TEMarineCablePO cablePO = null;
        for (TEScriptCmd cmd : contents) {
            // 把cmd转换成PO
            cablePO = parsePOFromCmd(cmd);

            int cmdResult = 0;
            // Only the check-then-create step is under the class lock, so the existence checks and
            // the insert of one cable are not interleaved with another import going through this
            // class. Parsing stays outside the lock.
            synchronized (TEMarineCableScriptHandler.class) {

                // 执行创建海缆操作
                cmdResult = doCreateOperation(cablePO);
            }
            // A cable that already exists counts as success, so a re-import of the same script
            // does not fail; the first other error code is kept as the result.
            if (1090615093 != cmdResult && 0 == result) {
                result = cmdResult;
            }
        }
        normalLogger.info("Marine import cable script end! result is " + result);
        return result;
    }

    /**
     * 从数据库获取所有数据
     * 
     * @param cablePOList POList
     * 
     * @return returnCode
     */
    private int getExportDataFromDataBase(List<TEMarineCablePO> cablePOList) {
        // Appends into the caller's list instead of returning one. A DAO exception or a null
        // result gives 1092743443; otherwise the DAO's own result code is returned, and rows are
        // added only when that code is 0.
        int returnCode = 0;
        TEDaoOperationResult dbResult = null;
        try {
            dbResult = TECommonDaoService.findAll(TEMarineCablePO.class);
        } catch (Exception e) {
            normalLogger.error("Marine find all data error!", e);
            returnCode = 1092743443;
            return returnCode;
        }
        // returnCode is still 0 at this point because the catch branch returns, so only the null
        // test decides this branch.
        if (0 == returnCode && null == dbResult) {
            normalLogger.error("The dbResult is null!");
            returnCode = 1092743443;
            return returnCode;
        }

        returnCode = dbResult.getResult();
        if (0 == returnCode) {
            TEMarineCablePO cablePO = null;
            List<Object> data = dbResult.getData();
            for (Object obj : data) {
                // The cast relies on findAll for TEMarineCablePO.class yielding only cable POs;
                // any other element type would throw ClassCastException here.
                cablePO = (TEMarineCablePO) obj;
                cablePOList.add(cablePO);
            }
        }
        return returnCode;
    }

    /**
     * 将海缆导出数据写入脚本
     * 
     * @param cablePOList POList
     * @param neID neID
     * @param item item
     * 
     * @return returnCode
     */
    private int writeExportDataToScript(List<TEMarineCablePO> cablePOList, int neID, int item) {
        // Stops at the first non-zero write code, keeping the commands already written. An empty
        // list writes nothing and returns 0.
        int result = 0;
        TEScriptCmd cmd = null;
        for (TEMarineCablePO cablePO : cablePOList) {
            // A new command per cable, tagged with the item as its command code, so no parameters
            // leak from one cable into the next.
            cmd = new TEScriptCmd();
            cmd.setCmdCode(item);
            constractScriptCmd(cmd, cablePO);
            result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
            if (0 != result) {
                break;
            }
        }
        return result;
    }

    /**
     * 从PO对象构建脚本对象
     * 
     * @param cmd ScriptCmd
     * @param cablePO POList
     */
    private void constractScriptCmd(TEScriptCmd cmd, TEMarineCablePO cablePO) {

        // 基本属性
        int cableID = cablePO.getCableID();
        // Reads every field first and then adds them as parameters; the parameter names are the
        // same constants parsePOFromCmd looks up, so a field renamed here must be renamed there
        // too.
        int srcType = cablePO.getSrcType();
        int srcStationID = cablePO.getSrcStationID();
        String srcStationName = cablePO.getSrcStationName();
        String srcNodeName = cablePO.getSrcNodeName();
        int sinkType = cablePO.getSinkType();
        int sinkStationID = cablePO.getSinkStationID();
        String sinkStationName = cablePO.getSinkStationName();
        String sinkNodeName = cablePO.getSinkNodeName();
        String cableName = cablePO.getCableName();
        int rptNum = cablePO.getRptNum();
        int faultType = cablePO.getFaultType();
        String cableMemo = cablePO.getCableMemo();
        Set<TEMarineRepeaterPO> rptList = cablePO.getRPTList();
        Set<TECableBondLinePO> bONDLineList = cablePO.getBONDLineList();
        String srcBUPortName = cablePO.getSrcBuPortName();
        String sinkBUPortName = cablePO.getSinkBuPortName();
        int cableLen = cablePO.getCableLen();
        int cableResistance = cablePO.getCableResistance();
        int cable20Resistance = cablePO.getCable20Resistance();
        int curTemperature = cablePO.getCurTemperature();

        // String-valued parameters are added with the third flag true and numeric ones with false;
        // keep that pairing when adding a field.
        cmd.addPara(CABLE_ID, cableID, false, true);
        cmd.addPara(SRC_TYPE, srcType, false, true);
        cmd.addPara(SRC_STATION_ID, srcStationID, false, true);
        cmd.addPara(SRC_STATION_NAME, srcStationName, true, true);
        cmd.addPara(SRC_NODE_NAME, srcNodeName, true, true);
        cmd.addPara(SRCBUPORTNAME, srcBUPortName, true, true);
        cmd.addPara(SINK_TYPE, sinkType, false, true);
        cmd.addPara(SINK_STATION_ID, sinkStationID, false, true);
        cmd.addPara(SINK_STATION_NAME, sinkStationName, true, true);
        cmd.addPara(SINK_NODE_NAME, sinkNodeName, true, true);
        cmd.addPara(SINKBUPORTNAME, sinkBUPortName, true, true);
        cmd.addPara(CABLE_NAME, cableName, true, true);
        cmd.addPara(RPT_NUM, rptNum, false, true);
        cmd.addPara(FAULT_TYPE, faultType, false, true);
        cmd.addPara(CABLELEN, cableLen, false, true);
        cmd.addPara(CABLERESISTANCE, cableResistance, false, true);
        cmd.addPara(CABLE20RESISTANCE, cable20Resistance, false, true);
        cmd.addPara(CABLECURTEMP, curTemperature, false, true);
        cmd.addPara(CABLE_MEMO, cableMemo, true, true);
        // 添加中继器
        cmd.addPara(RPTLIST_SIZE, rptList.size(), false, true);
        // 添加绑定关系
        cmd.addPara(BINDLINE_SIZE, bONDLineList.size(), false, true);

        int rptID = -1;
        int vDrop = -1;
        String rptName = null;
        String rptRemark = null;
        // 为了解决中继器的for循环重复利用
        StringBuffer sb = null;
        String rptScriptIDStr = null;

        int index = 0;
        // Keys run rptID0, rptID1, … in the set's iteration order. Each value is
        // id&name&remark&creatTime&vDrop inside literal quotes; for example id 5, name R1 and
        // remark null give "5&R1&null&<time>&<vDrop>", because StringBuffer appends null as the
        // text null. The importer splits on '&', so the fields are positional.
        for (TEMarineRepeaterPO rptPO : rptList) {
            rptScriptIDStr = RPT_SCRIPT_ID_PREFIX + index;
            rptID = rptPO.getRptID();
            vDrop = rptPO.getVDrop();
            rptName = rptPO.getName();
            rptRemark = rptPO.getRemark();
            sb = new StringBuffer();
            sb.append('"');
            sb.append(rptID);
            sb.append('&');
            sb.append(rptName);
            sb.append('&');
            sb.append(rptRemark);
            sb.append('&');
            sb.append(rptPO.getCreatTime());
            sb.append('&');
            sb.append(vDrop);
            sb.append('"');
            cmd.addPara(rptScriptIDStr, sb.toString(), false, true);
            index++;
        }

        StringBuffer bLineSB = null;
        String bLineScriptIDStr = null;
        int blindex = 0;
        // Keys run bindLineID0, bindLineID1, … and each value is lineId&srcNeID&snkNeID inside
        // literal quotes, matching the three-field split in createBindLinePOFromeInfoStr.
        for (TECableBondLinePO bline : bONDLineList) {
            bLineScriptIDStr = BIND_LINE_SCRIPT_ID_PREFIX + blindex;
            int lineId = bline.getLineId();
            long srcNeID = bline.getSrcNeID();
            long snkNeID = bline.getSnkNeID();
            bLineSB = new StringBuffer();
            bLineSB.append('"');
            bLineSB.append(lineId);
            bLineSB.append('&');
            bLineSB.append(srcNeID);
            bLineSB.append('&');
            bLineSB.append(snkNeID);

            bLineSB.append('"');
            cmd.addPara(bLineScriptIDStr, bLineSB.toString(), false, true);
            blindex++;
        }

    }

    /**
     * 从ScripCmd中获得cablePO
     * 
     * @param cmd cmd
     * @return cablePO cablePO
     */
    private TEMarineCablePO parsePOFromCmd(TEScriptCmd cmd) {
        // Each required parameter is read by name and its first value is parsed. A required name
        // that yields no value makes get(0) throw IndexOutOfBoundsException, and a non-numeric
        // integer field throws NumberFormatException; neither is caught here or in doImport.
        TEMarineCablePO cablePO = null;
        List<String> paraValueList = new ArrayList<String>();
        // 初始化变量===========START
        int cableID = -1;
        int srcType = -1;
        int srcStationID = -1;
        String srcStationName = null;
        String srcNodeName = null;
        String srcBUPortName = null;
        int sinkType = -1;
        int sinkStationID = -1;
        String sinkStationName = null;
        String sinkNodeName = null;
        String snkBUPortName = null;
        String cableName = null;
        int rptNum = -1;
        // Every required field set here, faultType's 1 included, is overwritten by the reads
        // below; only the three defaults that follow can survive into the PO.
        int faultType = 1;

        // 为了兼容之前的脚本增加了初始值
        int cableResistance = TEMarineCablePO.RESISTANCE_DEFVALUE;
        int cable20Resistance = TEMarineCablePO.RESISTANCE_DEFVALUE;
        int curTemperature = TEMarineCablePO.TEMP_DEFVALUE;

        String cableMemo = null;

        int rptListSize = -1;
        int bindLineListSize = -1;
        String rptIDStr = null;
        String rptInfoStr = null;
        String blineInfoStr = null;
        TEMarineRepeaterPO rptPO = null;
        Set<TEMarineRepeaterPO> rptList = null;
        String blineIDStr = null;
        Set<TECableBondLinePO> bindLineList = null;
        boolean canGetPara = true;
        // 初始化变量===========END

        // 赋值========START
        paraValueList.clear();
        cmd.getPara(CABLE_ID, paraValueList, false);
        cableID = Integer.parseInt(paraValueList.get(0));

        paraValueList.clear();
        cmd.getPara(SRC_TYPE, paraValueList, false);
        srcType = Integer.parseInt(paraValueList.get(0));

        paraValueList.clear();
        cmd.getPara(SRC_STATION_ID, paraValueList, false);
        srcStationID = Integer.parseInt(paraValueList.get(0));

        paraValueList.clear();
        cmd.getPara(SRC_STATION_NAME, paraValueList, false);
        srcStationName = paraValueList.get(0);

        paraValueList.clear();
        cmd.getPara(SRC_NODE_NAME, paraValueList, false);
        srcNodeName = paraValueList.get(0);

        paraValueList.clear();
        cmd.getPara(SRCBUPORTNAME, paraValueList, false);
        srcBUPortName = paraValueList.get(0);

        paraValueList.clear();
        cmd.getPara(SINK_TYPE, paraValueList, false);
        sinkType = Integer.parseInt(paraValueList.get(0));

        paraValueList.clear();
        cmd.getPara(SINK_STATION_ID, paraValueList, false);
        sinkStationID = Integer.parseInt(paraValueList.get(0));

        paraValueList.clear();
        cmd.getPara(SINK_STATION_NAME, paraValueList, false);
        sinkStationName = paraValueList.get(0);

        paraValueList.clear();
        cmd.getPara(SINK_NODE_NAME, paraValueList, false);
        sinkNodeName = paraValueList.get(0);

        paraValueList.clear();
        cmd.getPara(SINKBUPORTNAME, paraValueList, false);
        snkBUPortName = paraValueList.get(0);

        paraValueList.clear();
        cmd.getPara(CABLE_NAME, paraValueList, false);
        cableName = paraValueList.get(0);

        paraValueList.clear();
        cmd.getPara(RPT_NUM, paraValueList, false);
        rptNum = Integer.parseInt(paraValueList.get(0));

        paraValueList.clear();
        cmd.getPara(FAULT_TYPE, paraValueList, false);
        faultType = Integer.parseInt(paraValueList.get(0));

        paraValueList.clear();
        cmd.getPara(CABLELEN, paraValueList, false);
        int cableLen = Integer.parseInt(paraValueList.get(0));

        paraValueList.clear();
        // Cable resistance, the 20-degree resistance and current temperature fall back to their
        // defaults when absent.
        canGetPara = cmd.getPara(CABLERESISTANCE, paraValueList, false);
        // Example: a script without cableResistance makes getPara return false, so
        // RESISTANCE_DEFVALUE is kept and no get(0) is attempted on the empty list.
        cableResistance = canGetPara ? Integer.parseInt(paraValueList.get(0)) : cableResistance;

        paraValueList.clear();
        canGetPara = cmd.getPara(CABLE20RESISTANCE, paraValueList, false);
        cable20Resistance = canGetPara ? Integer.parseInt(paraValueList.get(0)) : cable20Resistance;

        paraValueList.clear();
        canGetPara = cmd.getPara(CABLECURTEMP, paraValueList, false);
        curTemperature = canGetPara ? Integer.parseInt(paraValueList.get(0)) : curTemperature;

        paraValueList.clear();
        cmd.getPara(CABLE_MEMO, paraValueList, false);
        cableMemo = paraValueList.get(0);

        // 获取中继器数量
        paraValueList.clear();
        cmd.getPara(RPTLIST_SIZE, paraValueList, false);
        // The loop reads exactly rptListSize entries, rptID0 to rptID(n-1); a size of 0 gives an
        // empty repeater set, and a size larger than the entries present throws at get(0).
        rptListSize = Integer.parseInt(paraValueList.get(0));
        // 获取中继器列表
        rptList = new HashSet<>();
        for (int i = 0; i < rptListSize; i++) {
            rptIDStr = RPT_SCRIPT_ID_PREFIX + i;
            paraValueList.clear();
            cmd.getPara(rptIDStr, paraValueList, false);
            rptInfoStr = paraValueList.get(0);
            rptPO = createRptPOFromInfoStr(rptInfoStr);

            rptList.add(rptPO);
        }

        // 获取绑定关系数量
        paraValueList.clear();
        cmd.getPara(BINDLINE_SIZE, paraValueList, false);
        bindLineListSize = Integer.parseInt(paraValueList.get(0));

        // 获取绑定关系列表
        bindLineList = new HashSet<>();
        for (int i = 0; i < bindLineListSize; i++) {
            blineIDStr = BIND_LINE_SCRIPT_ID_PREFIX + i;
            paraValueList.clear();
            cmd.getPara(blineIDStr, paraValueList, false);
            blineInfoStr = paraValueList.get(0);
            bindLineList.add(createBindLinePOFromeInfoStr(blineInfoStr));
        }
        // 赋值========END

        // 组装的CABLE对象
        cablePO = new TEMarineCablePO();
        cablePO.setCableID(cableID);
        cablePO.setSrcType(srcType);
        cablePO.setSrcStationID(srcStationID);
        cablePO.setSrcStationName(srcStationName);
        cablePO.setSrcNodeName(srcNodeName);
        cablePO.setSrcBuPortName(srcBUPortName);
        cablePO.setSinkType(sinkType);
        cablePO.setSinkStationID(sinkStationID);
        cablePO.setSinkStationName(sinkStationName);
        cablePO.setSinkNodeName(sinkNodeName);
        cablePO.setSinkBuPortName(snkBUPortName);
        cablePO.setCableName(cableName);
        cablePO.setRptNum(rptNum);
        cablePO.setFaultType(faultType);
        cablePO.setCableLen(cableLen);
        cablePO.setCableResistance(cableResistance);
        cablePO.setCable20Resistance(cable20Resistance);
        cablePO.setCurTemperature(curTemperature);
        cablePO.setCableMemo(cableMemo);
        cablePO.setRPTList(rptList);
        cablePO.setBONDLineList(bindLineList);

        return cablePO;
    }

    /**
     * 创建绑定关系数据
     * 
     * @param blineInfoStr blineInfoStr
     * 
     * @return TECableBondLinePO
     */
    private TECableBondLinePO createBindLinePOFromeInfoStr(String blineInfoStr) {
        // Example: "7&100&200" gives lineId 7, srcNeID 100 and snkNeID 200. Fewer than three
        // fields throws ArrayIndexOutOfBoundsException, and extra fields are ignored.
        TECableBondLinePO bpo = new TECableBondLinePO();
        String[] blineInfoAttr = blineInfoStr.split("&");
        bpo.setLineId(Integer.parseInt(blineInfoAttr[0]));
        bpo.setSrcNeID(Long.parseLong(blineInfoAttr[1]));
        bpo.setSnkNeID(Long.parseLong(blineInfoAttr[2]));
        return bpo;
    }

    /**
     * 创建rptPO对象
     * 
     * @param rptInfoStr rptInfoStr
     * 
     * @return TEMarineRepeaterPO
     */
    private TEMarineRepeaterPO createRptPOFromInfoStr(String rptInfoStr) {
        // Requires at least four '&'-separated fields (id, name, remark, creatTime); a fifth
        // field, when present, is vDrop.
        TEMarineRepeaterPO rptPO = new TEMarineRepeaterPO();
        String[] rptInfoArr = rptInfoStr.split("&");
        rptPO.setRptID(Integer.parseInt(rptInfoArr[0]));
        rptPO.setName(rptInfoArr[1]);
        rptPO.setRemark(rptInfoArr[2]);
        long creatTime = Long.parseLong(rptInfoArr[3]);
        // Any value greater than -1 is divided by 1000 with integer division, and a negative value
        // only when it is an exact multiple of 1000. For example, 1500000 becomes 1500 and 1999
        // becomes 1, -2000 becomes -2, and -1500 stays -1500.
        if (0 == creatTime % 1000 || creatTime > -1) {
            creatTime = creatTime / 1000;
        }
        rptPO.setCreatTime(creatTime);
        // 长度不定
        if (4 < rptInfoArr.length) {
            // 兼容包含vDrop和不包含vDrop的脚本
            rptPO.setVDrop(Integer.parseInt(rptInfoArr[4]));
        }

        return rptPO;
    }

    /**
     * 执行创建海缆操作
     * 
     * @param cablePO POList
     * 
     * @return result
     */
    private int doCreateOperation(TEMarineCablePO cablePO) {
        // The checks run in a fixed order, and the first to fail decides the code: an existing
        // cable gives 1090615093, a missing source endpoint 1090615098, and a missing sink
        // endpoint 1090615099. The endpoint checks also copy the database station IDs into the PO,
        // so they must run before the create.
        int result = 0;
        // 判断是否已经存在此条数据
        if (isCableExist(cablePO)) {
            result = 1090615093;
        }
        // 判断海缆起始节点数据是否已经存在
        else if (!isCableSrcExist(cablePO)) {
            result = 1090615098;
        }
        // 判断海缆终止节点数据是否存在
        else if (!isCableSinkExist(cablePO)) {
            result = 1090615099;
        }
        // 将海缆数据创建到数据库
        else {
            // 过滤已存在的中继器数据
            filterExistRepeaters(cablePO);
            // 将海缆数据创建到数据库
            result = doCreateCable(cablePO);
        }
        return result;
    }

    /**
     * 过滤已存在的中继器数据,因为不能创建重名的中继器
     * 
     * @param cablePO POList
     * 
     * @return returnCode
     */
    private int filterExistRepeaters(TEMarineCablePO cablePO) {
        // Gathers the repeaters of every stored cable and removes from this cable's repeater set
        // any whose name matches. If getRptFromDB fails its code is ignored, the list stays empty
        // and nothing is removed.
        int returnCode = 0;
        List<TEMarineRepeaterPO> rptPOList = new ArrayList<>();
        List<TEMarineRepeaterPO> removedRptPOList = new ArrayList<>();
        // 从数据库获取所有的中继器数据
        getRptFromDB(rptPOList);
        // 从cablePO中删除已存在的中继器
        returnCode = filterExistRepeaters(rptPOList, cablePO, removedRptPOList);
        return returnCode;
    }

    /**
     * 过滤已存在的中继器数据,因为不能创建重名的中继器
     * 
     * @param rptPOList rptPOList
     * @param cablePO POList
     * @param removedrptPOList rptPO
     * 
     * @return returnCode
     */
    private int filterExistRepeaters(List<TEMarineRepeaterPO> rptPOList, TEMarineCablePO cablePO,
            List<TEMarineRepeaterPO> removedrptPOList) {
        // For each database repeater the script set is scanned and the first script repeater with
        // the same name is removed and recorded. Breaking right after the remove means the
        // iterator is never advanced again, which avoids ConcurrentModificationException. Each
        // database repeater removes at most one script repeater. Returns 1090615096 if anything
        // was removed, else 0.
        int returnCode = 0;
        Set<TEMarineRepeaterPO> cableRptPOList = cablePO.getRPTList();
        Iterator<TEMarineRepeaterPO> iterator = null;
        TEMarineRepeaterPO cableRPTPO = null;
        for (TEMarineRepeaterPO rptPO : rptPOList) {
            iterator = cableRptPOList.iterator();
            while (iterator.hasNext()) {
                cableRPTPO = iterator.next();

                if (isSameRptName(cableRPTPO, rptPO)) {
                    if (1090615096 != returnCode) {
                        returnCode = 1090615096;
                    }
                    // 从脚本中获取的中继器列表删除此中继器
                    removedrptPOList.add(cableRPTPO);
                    cableRptPOList.remove(cableRPTPO);
                    break;
                }
            }
        }
        return returnCode;
    }

    /**
     * 判断数据库中的中继器和脚本中中继器是否同名
     * 
     * @param cableRPTPO cableRPTPO
     * @param rptPO rptPO
     * 
     * @return isSame
     */
    private boolean isSameRptName(TEMarineRepeaterPO cableRPTPO, TEMarineRepeaterPO rptPO) {
        boolean isSame = false;
        // An exact, case-sensitive comparison; script names come from String.split, so the
        // left-hand name is never null on the import path.
        isSame = cableRPTPO.getName().equals(rptPO.getName());
        return isSame;
    }

    /**
     * 判断海缆起始通信点是否存在
     * 
     * @param cablePO POList
     * 
     * @return isExist
     */
    private boolean isCableSrcExist(TEMarineCablePO cablePO) {
        // For a station endpoint (type 0) that exists, the station ID is replaced with the
        // database station's ID looked up by name, so the new cable refers to this database's
        // station and not to the exporting side's ID. Other types keep the script's ID.
        boolean isExist = false;
        int srcType = cablePO.getSrcType();
        String srcStationName = cablePO.getSrcStationName();
        String srcNodeName = cablePO.getSrcNodeName();
        isExist = isCableEndPointExist(srcType, srcStationName, srcNodeName);

        // 设置脚本中的站点ID，如果已存在
        if (isExist && 0 == srcType) {
            TEMarineStationGetter stnGetter = new TEMarineStationGetter();
            TEMarineStationPO stn = stnGetter.getStationByName(srcStationName);
            if (null != stn) {
                cablePO.setSrcStationID(stn.getStationID());
            }
        }
        return isExist;
    }

    /**
     * 判断海缆终止通信点是否存在
     * 
     * @param cablePO POList
     * 
     * @return isExist
     */
    private boolean isCableSinkExist(TEMarineCablePO cablePO) {
        boolean isExist = false;
        int sinkType = cablePO.getSinkType();
        String sinkStationName = cablePO.getSinkStationName();
        String sinkNodeName = cablePO.getSinkNodeName();
        isExist = isCableEndPointExist(sinkType, sinkStationName, sinkNodeName);

        // 设置脚本中的站点ID，如果已存在
        if (isExist && 0 == sinkType) {
            TEMarineStationGetter stnGetter = new TEMarineStationGetter();
            TEMarineStationPO stn = stnGetter.getStationByName(sinkStationName);
            if (null != stn) {
                cablePO.setSinkStationID(stn.getStationID());
            }
        }
        return isExist;
    }

    /**
     * 判断海缆端点是否存在
     * 
     * @param nodeType nodeType
     * @param stationName stationName
     * @param nodeName nodeName
     * 
     * @return isAvailable
     */
    private boolean isCableEndPointExist(int nodeType, String stationName, String nodeName) {
        // Type 0 checks the station and node pair. Any other type checks only the node name
        // against the BU and then the RU records, and stationName is ignored.
        boolean isAvailable = false;
        if (0 == nodeType) {
            // 节点类型为站type=0， 需要判断该站对应的站及节点是否已经存在
            isAvailable = TEMarineScriptUtil.isStationExistInDB(stationName, nodeName);
        } else {
            // 其他节点类型，判断BU或RU是否已经存在
            isAvailable = TEMarineScriptUtil.isBUExistInDB(nodeName)
                    || TEMarineScriptUtil.isRUExistInDB(nodeName);

        }
        return isAvailable;
    }

    /**
     * 将海缆数据创建到数据库
     * 
     * @param cablePO POList
     * 
     * @return returnCode
     */
    private int doCreateCable(TEMarineCablePO cablePO) {
        // The ID is allocated before the insert. A DAO exception or a null result returns
        // 1092743443 and leaves the ID unrecorded, so it can be handed out again. On success the
        // cable is converted to the ASN form, clients are notified, and the ID is recorded.
        int returnCode = 0;
        TEDaoOperationResult dbResult = null;

        // 得到新的海缆ID
        int newCblID = getNewCableID();

        // 设置新的海缆ID
        cablePO.setCableID(newCblID);
        try {
            dbResult = TECommonDaoService.create(cablePO);
        } catch (Exception e) {
            normalLogger.error("", e);
            returnCode = 1092743443;
            return returnCode;
        }
        if (null == dbResult) {
            normalLogger.error("The dbResult is null!");
            returnCode = 1092743443;
            return returnCode;
        }
        returnCode = dbResult.getResult();
        if (0 == returnCode) {

            // 将PO结构的海缆对象转换为ASN结构的海缆对象
            AsnMarineCable asnCable = TEMarineCableMgrTask.poCable2AsnCable(cablePO);

            // 发送创建海缆数据给客户端
            TEMarineCableNoticeMgr.sendCreateCableNtfToC(asnCable);

            // usedCblIDList is non-null here because getNewCableID, called above, initialises it.
            // Re-sorting keeps the ascending order that the gap search in getNewCableID depends
            // on.
            usedCblIDList.add(newCblID);
            Collections.sort(usedCblIDList);
        }
        return returnCode;
    }

    /**
     * 判断是否已经存在此条数据
     * 
     * @param cablePO POList
     * 
     * @return isExist
     */
    private boolean isCableExist(TEMarineCablePO cablePO) {
        // A cableID of 0 makes getCableListFromDB load every cable. Its return code is ignored, so
        // a failed read leaves the list empty and the cable is treated as new.
        boolean isExist = false;
        int cableID = 0;
        List<TEMarineCablePO> cablePOList = new ArrayList<>();

        // 获取所有的海缆数据
        getCableListFromDB(cablePOList, cableID);

        isExist = isCableExist(cablePOList, cablePO);
        return isExist;
    }

    /**
     * 判断是否存在此条数据
     * 
     * @param cablePOList POList
     * @param cablePO POList
     * 
     * @return isExist
     */
    private boolean isCableExist(List<TEMarineCablePO> cablePOList, TEMarineCablePO cablePO) {
        boolean isExist = false;

        if (null == cablePOList || null == cablePO) {
            return isExist;
        }

        // Either an equal cable name or an equal BU port key marks the cable as existing, and the
        // first match ends the scan.
        for (TEMarineCablePO tempCablePO : cablePOList) {

            // 海缆名相同，或者BU端口相同认为数据已存在
            if (tempCablePO.getCableName().equals(cablePO.getCableName())
                    || isSameBUPort(tempCablePO, cablePO)) {
                isExist = true;
                return isExist;
            }
        }

        return isExist;
    }

    /**
     * 判断是否是相同节点
     * 
     * @param cablePO1 POList
     * @param cablePO2 POList
     * @return isSameBUPort
     */
    private boolean isSameBUPort(TEMarineCablePO cablePO1, TEMarineCablePO cablePO2) {
        // Each cable's key is its source node and port when the source port is non-empty,
        // otherwise its sink node and port. Example: source node BU1 with port P2 gives BU1-P2, so
        // a second cable whose sink is BU1 port P2 with an empty source port gets the same key and
        // matches.
        String buPortName1 = "";
        String buPortName2 = "";

        // 源端BU端口名非空时取源端节点及端口，否则取宿端
        if (isNotEmpty(cablePO1.getSrcBuPortName())) {
            buPortName1 = cablePO1.getSrcNodeName() + "-" + cablePO1.getSrcBuPortName();
        } else {
            buPortName1 = cablePO1.getSinkNodeName() + "-" + cablePO1.getSinkBuPortName();
        }

        if (isNotEmpty(cablePO2.getSrcBuPortName())) {
            buPortName2 = cablePO2.getSrcNodeName() + "-" + cablePO2.getSrcBuPortName();
        } else {
            buPortName2 = cablePO2.getSinkNodeName() + "-" + cablePO2.getSinkBuPortName();
        }
        return buPortName1.equals(buPortName2);
    }

    /*****************************************************
     * 从数据库获取海缆数据，cableID为0时获取所有海缆
     * 
     * @param cablePOList POList
     * @param cableID cableID
     * 
     * @return returnCode returnCode
     *****************************************************/
    private int getCableListFromDB(List<TEMarineCablePO> cablePOList, int cableID) {
        // A cableID of 0 loads all cables; any other value queries by the CableID column. Rows are
        // appended to the caller's list only when the DAO result is 0, and exception or null
        // results return 1092743443.
        normalLogger.info("Marine Script: Get cable list from db.");
        int returnCode = 0;
        if (null == cablePOList) {
            cablePOList = new ArrayList<>();
        }
        TEDaoOperationResult dbResult = null;
        try {
            if (0 == cableID) {
                dbResult = TECommonDaoService.findAll(TEMarineCablePO.class);
            } else {
                List<TEDaoNameValuePair> criteria = new ArrayList<>();
                TEDaoNameValuePair aPair = new TEDaoNameValuePair("CableID", String.valueOf(cableID));
                criteria.add(aPair);
                dbResult = TECommonDaoService.findByID(TEMarineCablePO.class, criteria);
            }
        } catch (Exception e) {
            normalLogger.error("", e);
            returnCode = 1092743443;
            return returnCode;
        }
        if (null == dbResult) {
            normalLogger.error("The dbResult is null!");
            returnCode = 1092743443;
            return returnCode;
        }

        returnCode = dbResult.getResult();
        if (0 == returnCode) {
            TEMarineCablePO cablePO = null;
            List<Object> data = dbResult.getData();
            for (Object obj : data) {
                cablePO = (TEMarineCablePO) obj;
                cablePOList.add(cablePO);
            }
        }
        return returnCode;
    }

    /*****************************************************
     * 从数据库获取的所有的中继器数据
     * 
     * @param rptPOList rptPOList
     * 
     * @return returnCode returnCode
     *****************************************************/
    private int getRptFromDB(List<TEMarineRepeaterPO> rptPOList) {
        // Repeaters are not read from a table of their own: all cables are loaded and each cable's
        // repeater set is appended, so only repeaters attached to some cable are found.
        int returnCode = 0;
        normalLogger.info("Marine Script: get repeaters from db.");
        TEDaoOperationResult dbResult = null;
        try {
            dbResult = TECommonDaoService.findAll(TEMarineCablePO.class);
        } catch (Exception e) {
            // Only the exception's text is logged here, without the stack trace.
            normalLogger.error(e.toString());
            returnCode = 1092743443;
            return returnCode;
        }
        if (null == dbResult) {
            normalLogger.error("The dbResult is null!");
            returnCode = 1092743443;
            return returnCode;
        }

        returnCode = dbResult.getResult();
        if (0 == returnCode) {
            List<Object> data = dbResult.getData();
            // 处理海缆中的中继器数据
            Set<TEMarineRepeaterPO> rptPOSet = null;
            for (Object obj : data) {
                TEMarineCablePO tmpPO = (TEMarineCablePO) obj;
                rptPOSet = tmpPO.getRPTList();
                rptPOList.addAll(rptPOSet);
            }
        }
        return returnCode;
    }

    /**
     * 获取新的海缆ID, 取已用ID之间的第一个空缺，没有空缺时取最大ID加1
     * 
     * @return newid newid
     */
    private int getNewCableID() {
        // The list is built from the database only on the first call for this handler instance;
        // after that it changes only in doCreateCable. A failed database read leaves it empty, so
        // IDs start at 1.
        if (null == usedCblIDList) {

            // 获取海缆表中的所有的海缆ID
            List<TEMarineCablePO> cablePOList = new ArrayList<>();
            getCableListFromDB(cablePOList, 0);

            usedCblIDList = new ArrayList<>(cablePOList.size());

            for (TEMarineCablePO cable : cablePOList) {
                usedCblIDList.add(cable.getCableID());
            }
            Collections.sort(usedCblIDList);
        }
        int preid = -1;
        int curid = -1;
        int newid = 1;

        // Returns one more than the last ID before the first gap, or the maximum plus one.
        // Example: [1, 2, 5]: 1 gives newid 2, then 2 follows 1 so newid becomes 3, then 5 - 2 > 1
        // so 3 is returned. An empty list gives 1, and [3, 4] gives 5, because gaps below the
        // smallest ID are never used. A duplicate pair such as [2, 2] has a difference of 0 and is
        // stepped over.
        for (int cableid : usedCblIDList) {

            // 初始设定为第一个元素
            if (-1 == preid) {
                preid = cableid;
                newid = preid + 1;
                continue;
            }

            curid = cableid;
            // 当前的元素减去前一个元素大于1，说明之间有可用的ID
            if (curid - preid > 1) {

                // 新的ID设定为前一个元素值 + 1
                newid = preid + 1;
                break;
            } else {
                // 更新当前元素的值为前一个元素
                preid = curid;
                newid = curid + 1;
            }

        }
        return newid;
    }

    /**
     * 判断字符串是否为空
     * 
     * @param cs cs
     * 
     * @return isNotEmpty isNotEmpty
     */
    private boolean isNotEmpty(String cs) {
        // Null and "" both count as empty; a string of spaces does not.
        return cs != null && cs.length() != 0;
    }
}
