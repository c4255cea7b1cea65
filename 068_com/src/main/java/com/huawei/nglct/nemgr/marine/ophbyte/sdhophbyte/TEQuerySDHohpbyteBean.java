/*
 * Queries the SDH J0 overhead bytes of one board's ports, post-processes the reply rows and writes
 * operation log entries for the query. performBussinessProcess records the slot and loads the
 * board's generic configuration model into genCfgModel before it hands the query to the parent
 * bean. handleMessage turns the protocol reply into rows, cuts each J0 value to the length its
 * byte mode implies, adds a support flag for every byte mode and strips leading and trailing "00"
 * pairs. isSupportByte reads genCfgModel and the portServiceMap that handleMessage fills, so it
 * relies on both having been set first. writeLog builds one log entry per reply output, using
 * labels from a language-specific XML resource file.
 */
package com.huawei.nglct.nemgr.marine.ophbyte.sdhophbyte;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The fields genCfgModel, slotid and portServiceMap carry state from one call to the next, and
 * each call to performBussinessProcess overwrites the first two.
 */
public class TEQuerySDHohpbyteBean extends TEGenCfgQueryBean {
    // 当前语言
    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();
    /**
     * The path is fixed once when the class loads, from the language reported at that moment, so a
     * later language change does not pick a different label file.
     */
    private static final String FILEPATH = TEResourceManager.getPath() + File.separator + "nemgr"
            + File.separator + "marine" + File.separator + "res" + File.separator + "ophbyte"
            + File.separator + "sdhoverhead_" + LANGUAGE + ".xml";
    // 配置数据不存在
    private static final String CFGGETISNULL = "38662";
    // 表格对应的单板是否支持此类业务
    private static final String NOTSUPPORTBOARD = "38664";

    private static final String SERVICEOVER = "39555";

    // 单板或端口不支持此类命令
    private static final String NOTSUPPORTCMD = "38751";
    // 设备硬件版本不支持该命令
    private static final String HARDNOTSUPPORT = "38759";

    //光接口号错误，请检查
    private static final String PORT_INVALIDE = "38671";

    /**
     * Unlike the other codes this one is already an int and is boxed directly when added to the
     * filter list.
     */
    private static final int CROSSING_OF_OPTICAL_INTERFACE_NUMBER = 39170;

    //路径无效
    private static final String PATH_INVALIDE = "38777";

    //路径号错误错误
    private static final String INVALID_PATH = "39171";

    //端口不存在
    private static final String PORT_IS_NOT_EXIST = "41761";

    //不支持此类命令
    private static final String NOT_SUPPORT_CMD = "38737";

    //业务已经达到上限
    private static final String SERVICE_LIMIT = "41102";

    private static final String WORKMODE_INVALIDE = "39729";

    /**
     * This is only assigned when both the NE and the board are found; otherwise it keeps the value
     * from an earlier call, or null on the first call.
     */
    private TEGenCfgModel genCfgModel = null;

    /**
     * Parsed from the first input row and read again in writeLog to look up the board type, the
     * subrack name and the slot label.
     */
    private int slotid;

    /**
     * These attribute IDs are looked up in genCfgModel by isSupportByte and are also added to each
     * reply row as flags valued SUPPORT or NOTSUPPORT.
     */
    private static final String ATTR_STJ0_1BYTEMODE = "ATTR_STJ0_1BYTEMODE";
    private static final String ATTR_STJ0_16BYTEMODE = "ATTR_STJ0_16BYTEMODE";
    private static final String ATTR_STJ0_62BYTEMODE = "ATTR_STJ0_62BYTEMODE";
    private static final String ATTR_STJ0_64BYTEMODE = "ATTR_STJ0_64BYTEMODE";

    private static final String ATTR_SRJ0_1BYTEMODE = "ATTR_SRJ0_1BYTEMODE";
    private static final String ATTR_SRJ0_16BYTEMODE = "ATTR_SRJ0_16BYTEMODE";
    private static final String ATTR_SRJ0_62BYTEMODE = "ATTR_SRJ0_62BYTEMODE";
    private static final String ATTR_SRJ0_64BYTEMODE = "ATTR_SRJ0_64BYTEMODE";

    /**
     * These names serve as row parameter keys in handleMessage, as output part names in writeLog
     * and as tag names in the label XML.
     */
    private static final String W32PORT_ATTR_STJ0BYTEMODE =
            "W32PORT_ATTR_STJ0BYTEMODE";

    private static final String W32PORT_ATTR_STJ0 = "W32PORT_ATTR_STJ0";

    private static final String W32PORT_ATTR_SRJ0BYTEMODE =
            "W32PORT_ATTR_SRJ0BYTEMODE";

    private static final String W32PORT_ATTR_SRJ0 = "W32PORT_ATTR_SRJ0";

    private static final String W32PORT_ATTR_RJ0BYTEMODE =
            "W32PORT_ATTR_RJ0BYTEMODE";

    private static final String W32PORT_ATTR_RJ0 = "W32PORT_ATTR_RJ0";

    /**
     * SUPPORT and J0MODE16 share the value "1" but belong to different fields: one is a flag, the
     * other a byte-mode value compared in processByte.
     */
    private static final String SUPPORT = "1";
    private static final String NOTSUPPORT = "0";
    private static final String J0MODE16 = "1";
    private static final String J0MODE64 = "2";
    /**
     * A port whose service type equals any of these five codes is recorded as SONET in
     * handleMessage.
     */
    private static final int oc3 = 1025;
    private static final int oc12 = 1026;
    private static final int oc48 = 1027;
    private static final int oc192 = 1028;
    private static final int oc768 = 1029;
    /**
     * processByte leaves the J0 value untouched when the byte mode reads this value.
     */
    private static final String INVAILABLEVALUE = "-1";

    /**
     * Maps a port ID string to "true" or "false" for its SONET status. Entries are added or
     * overwritten but never removed, so they build up across calls on the same instance.
     */
    private Map portServiceMap = new HashMap();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // Only the first input row supplies the slot. Integer.parseInt throws
        // NumberFormatException if the value is not a decimal integer.
        String slotid = inputData.getBussinessParams().getRowParams(0)
                .getParam("slotid").getValue();
        // The local variable of the same name shadows this field, so the field is set explicitly
        // for later use in writeLog and isSupportByte callers.
        this.slotid = Integer.parseInt(slotid);

        if (null != neObj) {

            TEBoard boardObj = neObj.getBoard(Integer.parseInt(slotid));
            if (null != boardObj) {
                // 根据单板类型获得相关的结构体
                genCfgModel = TEGenCfgDataMgr.getInstance()
                        .getGenCfgMode(boardObj.getBoardType());
            }
        }

        // The parent bean runs the actual query; this override only prepares slotid and
        // genCfgModel.
        return super.performBussinessProcess(neid, subFunc, inputData,
                memeryData, user, ipAddress);
    }

    /**
     * 将QXMessage协议转换为DataInterface
     * @param neid：网元ID
     * @param subfunc：子功能类
     * @param operationList： operation列表
     * @param filterErrorCodeList： 过滤错误码列表
     */
    @SuppressWarnings("rawtypes")
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList,
            ArrayList filterErrorCodeList) {
        // outputData is the inherited result field, which is replaced here by the converted reply.
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);
        if (null == outputData || null == outputData.getBussinessParams()) {
            return;
        }
        if (outputData.getBussinessParams().getRowParamsCount() == 0) {
            return;
        }

        RowParams rowparams = null;
        String portid = null;
        boolean isSonetType = false;
        Param param = null;
        Param stj0 = null;
        Param srj0 = null;
        Param rj0 = null;
        // Walks the rows backwards so that removeRowParams(i) cannot shift the rows still to be
        // visited.
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            stj0 = rowparams.getParam(W32PORT_ATTR_STJ0);
            srj0 = rowparams.getParam(W32PORT_ATTR_SRJ0);
            rj0 = rowparams.getParam(W32PORT_ATTR_RJ0);
            // A row with no parameters is skipped but kept in the output.
            if (rowparams.getParamCount() == 0) {
                continue;
            }
            // 将stj0、srj0、rj0都不存在的行删除
            if (null == stj0 && null == srj0 && null == rj0) {
                outputData.getBussinessParams().removeRowParams(i);
            } else {
                param = rowparams
                        .getParam("W32PORT_ATTR_ST_SERVICETYPE");
                // Any value other than "/" must be a decimal integer, or parseInt throws.
                if (null != param && (!param.getValue().equals("/"))) {
                    int serviceType = Integer.parseInt(param.getValue());
                    if (serviceType == oc3 || serviceType == oc12
                            || serviceType == oc48 || serviceType == oc192
                            || serviceType == oc768) {
                        // isSonetType is declared outside the loop, so it is reset to false
                        // further down once each row has been handled.
                        isSonetType = true;
                    }
                } else {
                    // 业务类型不存在或取值为斜杠时按SONET端口处理
                    isSonetType = true;
                }
                // The "port" parameter is assumed to exist. A null value leaves the row in place
                // without any trimming or flags.
                portid = rowparams.getParam ("port").getValue();
                if (null != portid) {
                    // Stored as the string "true" or "false", which is how isSupportByte later
                    // compares it.
                    portServiceMap.put(portid, String.valueOf(isSonetType));
                    // 根据字节模式截取J0值
                    if (null != rowparams.getParam(
                            W32PORT_ATTR_STJ0BYTEMODE) && !rowparams
                            .getParam(W32PORT_ATTR_STJ0BYTEMODE).getValue()
                            .equals("/")) {
                        // processByte runs only when the byte-mode parameter exists and is not
                        // "/". It then also needs the matching J0 parameter to be present.
                        processByte(rowparams, W32PORT_ATTR_STJ0BYTEMODE,
                                W32PORT_ATTR_STJ0);

                    }
                    // 根据字节模式截取J0值
                    if (null != rowparams.getParam(
                            W32PORT_ATTR_SRJ0BYTEMODE) && !rowparams
                            .getParam(W32PORT_ATTR_SRJ0BYTEMODE).getValue()
                            .equals("/")) {
                        processByte(rowparams, W32PORT_ATTR_SRJ0BYTEMODE,
                                W32PORT_ATTR_SRJ0);
                    }
                    // 根据字节模式截取J0值
                    if (null != rowparams.getParam(
                            W32PORT_ATTR_RJ0BYTEMODE) && !rowparams
                            .getParam(W32PORT_ATTR_RJ0BYTEMODE).getValue()
                            .equals("/")) {
                        processByte(rowparams, W32PORT_ATTR_RJ0BYTEMODE,
                                W32PORT_ATTR_RJ0);
                    }

                    // 设置各字节模式是否支持
                    if (isSupportByte(Integer.parseInt(portid), ATTR_STJ0_1BYTEMODE)) {
                        rowparams.addParam(ATTR_STJ0_1BYTEMODE, SUPPORT);
                    }
                    else {
                        rowparams.addParam(ATTR_STJ0_1BYTEMODE, NOTSUPPORT);
                    }

                    if (isSupportByte(Integer.parseInt(portid), ATTR_STJ0_16BYTEMODE)) {
                        rowparams.addParam(ATTR_STJ0_16BYTEMODE, SUPPORT);
                    }
                    else {
                        rowparams.addParam(ATTR_STJ0_16BYTEMODE, NOTSUPPORT);
                    }
                    if (isSupportByte(Integer.parseInt(portid), ATTR_STJ0_62BYTEMODE)) {
                        rowparams.addParam(ATTR_STJ0_62BYTEMODE, SUPPORT);
                    }
                    else {
                        rowparams.addParam(ATTR_STJ0_62BYTEMODE, NOTSUPPORT);
                    }
                    if (isSupportByte(Integer.parseInt(portid), ATTR_STJ0_64BYTEMODE)) {
                        rowparams.addParam(ATTR_STJ0_64BYTEMODE, SUPPORT);
                    }
                    else {
                        rowparams.addParam(ATTR_STJ0_64BYTEMODE, NOTSUPPORT);
                    }
                    
                    if (isSupportByte(Integer.parseInt(portid), ATTR_SRJ0_1BYTEMODE)) {
                        rowparams.addParam(ATTR_SRJ0_1BYTEMODE, SUPPORT);
                    }
                    else {
                        rowparams.addParam(ATTR_SRJ0_1BYTEMODE, NOTSUPPORT);
                    }
                    if (isSupportByte(Integer.parseInt(portid), ATTR_SRJ0_16BYTEMODE)) {
                        rowparams.addParam(ATTR_SRJ0_16BYTEMODE, SUPPORT);
                    }
                    else {
                        rowparams.addParam(ATTR_SRJ0_16BYTEMODE, NOTSUPPORT);
                    }
                    // The SRJ0 62- and 64-byte flags also need isSonetType. For the 64-byte mode
                    // this is the only service-type check, because isSupportByte checks
                    // portServiceMap only for the 62-byte modes.
                    if (isSupportByte(Integer.parseInt(portid), ATTR_SRJ0_62BYTEMODE) && isSonetType) {
                        rowparams.addParam(ATTR_SRJ0_62BYTEMODE, SUPPORT);
                    }
                    else {
                        rowparams.addParam(ATTR_SRJ0_62BYTEMODE, NOTSUPPORT);
                    }
                    if (isSupportByte(Integer.parseInt(portid), ATTR_SRJ0_64BYTEMODE) && isSonetType) {
                        rowparams.addParam(ATTR_SRJ0_64BYTEMODE, SUPPORT);
                    }
                    else {
                        rowparams.addParam(ATTR_SRJ0_64BYTEMODE, NOTSUPPORT);
                    }
                    isSonetType = false;
                    // Removes the service-type parameter from the row after it has been used, so
                    // it does not appear in the returned row.
                    if (null != param) {
                        rowparams.removeParam(param);
                    }
                }
            }
        }
        /* 去掉J0配置值首尾值为“00”的字符
         */ 
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        // A second pass over the rows that survived the first loop, trimming all three J0 values.
        String[] keys = "W32PORT_ATTR_STJ0,W32PORT_ATTR_SRJ0,W32PORT_ATTR_RJ0".
                split(",");
        for (int i = rows.length - 1; i >= 0; i--) {
            RowParams row = rows[i];
            //跳过存在错误的行
            if (row.getRowErrorsCount() > 0) {
                continue;
            }
            for (int j = 0; j < keys.length; j++) {
                if (null != row.getParam(keys[j])) {
                    String value = row.getParam(keys[j]).getValue();
                    // For example "41420000" becomes "4142", and "0000" becomes "".
                    value = delInvalidSeq(value);
                    row.getParam(keys[j]).setValue(value);
                }
            }
        }
    }

    /* 去掉首尾值为“00”的字符
     */
    private String delInvalidSeq(String str) {
        // A string of odd length is returned unchanged. Otherwise "00" is removed from the front,
        // two characters at a time, and then from the back.
        String param = "00";
        if (str.length() % 2 > 0) {
            return str;
        }
        for (; str.indexOf(param) == 0; str = str.substring(param.length())) {
        }
        // After the front is stripped an empty string is returned at once, so the back loop never
        // sees it.
        if (str.length() <= 0 ) {
            return str;
        }
        // The loop continues while the string ends with "00". For example "3000" drops its last
        // pair and gives "30".
        for (; str.lastIndexOf(param) == str.length() - param.length();
        str = str.substring(0, str.length() - param.length())) {
        }
        return str;
    }

    /**
     * Cuts the J0 value under key2 according to the mode under key1. Mode "1" keeps characters 2
     * to 31 (30 characters, dropping the first two), mode "2" keeps the first 124, and any other
     * mode except "-1" keeps the first two. The value must be at least that long, or substring
     * throws StringIndexOutOfBoundsException.
     */
    private void processByte(RowParams rowparams, String key1, String key2) {
        String temp = "";
        String J0byteMode = rowparams.getParam(key1).getValue();

        if (INVAILABLEVALUE.equals(J0byteMode)) {
            return;
        }

        // For example a mode of "2" with a J0 value of 128 characters leaves the first 124.
        if (J0byteMode.equals(J0MODE16)) {
            temp = rowparams.getParam(key2).getValue().substring(2, 32);
        }
        else if (J0byteMode.equals(J0MODE64)) {
            temp = rowparams.getParam(key2).getValue().substring(0, 124);
        }
        else {
            temp = rowparams.getParam(key2).getValue().substring(0, 2);
        }

        rowparams.getParam(key2).setValue(temp);

    }

    /**
     * 判断端口是否支持该字节模式
     * @param portid：端口号
     * @param byteMode：字节模式属性ID
     * @return true 支持功能模式
     * @return false不支持功能模式
     */
    @SuppressWarnings("rawtypes")
    private boolean isSupportByte(int portid, String byteMode) {
        // genCfgModel must already be set by performBussinessProcess. An attribute ID absent from
        // the model counts as unsupported.
        TEGenCfgAttribute genCfgAttri = genCfgModel.getAttrFromId(byteMode);
        if (null == genCfgAttri) {
            return false;
        }

        ArrayList portList = genCfgAttri.getPortList();
        if (null == portList || portList.size() == 0) {
            return false;
        }

        TEGenCfgPortAttribute port = null;
        String isSonetServ = "";
        int len = portList.size();
        // The first list entry whose port equals portid decides the result. A port that is not in
        // the list gets false.
        for (int i = 0; i < len; i++) {
            port = (TEGenCfgPortAttribute) portList.get(i);
            // The SONET status is looked up for every entry, but it is only used when the entry's
            // port matches.
            isSonetServ = (String) portServiceMap.get(String
                    .valueOf(port.getPort()));
            if (portid == port.getPort()) {
                // The 62-byte modes need the port to be recorded as "true" in portServiceMap. For
                // example, port 3 recorded as "false" gets false for STJ0_62 even though it is
                // listed. All other modes only need the port to be listed.
                if ((byteMode.equals(ATTR_STJ0_62BYTEMODE))
                        || (byteMode.equals(ATTR_SRJ0_62BYTEMODE))) {
                    if (null != isSonetServ && isSonetServ.equals("true")) {
                        return true;
                    }
                    else {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 判断相应属性是否需要展开对象的操作
     * @param attrId：属性ID；
     * @return 是否需要展开对象的操作
     */
    public boolean isNeedExpandOperObj(String attrId) {

        // Returns true for every attribute ID.
        return true;
    }

    /**
     * 定义允许过滤的错误码列表
     * @return 错误码List
     */
    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList getFilterErrorCodeList() {
        // 过滤错误码
        ArrayList codeList = new ArrayList();
        // new Integer(String) parses the decimal code. writeLog tests membership with
        // Integer.valueOf, and Integer.equals compares by value.
        codeList.add(new Integer (CFGGETISNULL));
        codeList.add(new Integer(NOTSUPPORTBOARD));
        codeList.add(new Integer(SERVICEOVER));
        codeList.add(new Integer(NOTSUPPORTCMD));
        codeList.add(new Integer(HARDNOTSUPPORT));
        codeList.add(new Integer(PORT_INVALIDE));
        codeList.add(new Integer(PATH_INVALIDE));
        codeList.add(new Integer(INVALID_PATH));
        codeList.add(new Integer(PORT_IS_NOT_EXIST));
        codeList.add(new Integer(NOT_SUPPORT_CMD));
        codeList.add(new Integer(SERVICE_LIMIT));
        codeList.add(new Integer(CROSSING_OF_OPTICAL_INTERFACE_NUMBER));
        codeList.add(new Integer(WORKMODE_INVALIDE));

        return codeList;
    }

    /**
     * 记录用户操作日志
     * @param neid:网元ID
     * @param subfunc：子功能
     * @param inputData：输入数据结构
     * @param user：用户
     * @param ipAddress：登录IP
     * @param outputData：输出数据结构
     */
    @SuppressWarnings({"rawtypes", "unchecked" })
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData) {
        // The label file is parsed again on each call to writeLog.
        Document doc = TEParseXMLFile.parseFile(FILEPATH);
        Element element = null;
        // operationList is an inherited field. When it is null or empty, no entry is written.
        if (null != operationList && 0 != operationList.size()) {
            Operation operation = null;
            Output output = null;
            TELogInfo loginfo = new TELogInfo();
            String operationName = subfunc.getDes();
            // The subfunction's description is used as a tag name. The "value" attribute of the
            // first such element becomes the logged operation name.
            element = (Element) doc.getElementsByTagName(operationName).item(0);
            // 操作名称
            loginfo.setOperateName(element.getAttribute("value"));

            loginfo.setCmdID(subfunc.getCode());

            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String neName;
            if (null != neObj) {
                loginfo.setOperateObject(neObj.getNEName());
                neName = neObj.getNEName();
            } else {
                loginfo.setOperateObject(String.valueOf(neid));
                neName = String.valueOf(neid);

            }

            int errorCode = 0;

            StringBuffer des = new StringBuffer();

            int boardType = TEConfigurationDataMgr.getInstance()
                    .getBoardType(neid, slotid);
            String boardName = TEConfigurationDataMgr.getInstance()
                    .getBoardTypeName(neid, boardType);
            ArrayList filterErrorCodeList = getFilterErrorCodeList();

            String port = "";
            String path = "";
            Part stj0 = null;
            Part srj0 = null;
            Part rj0 = null;
            int userID = 0;
            // A user ID is parsed only when the system is not in single status. A value that does
            // not parse gives 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS 
                    != TESysManagerBean.getInstance().getSysStauts()) {
                try{
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = 0;
                }
            }
            // One TELogInfo object is reused for every output, so each field must be set again
            // before every writeLog call.
            int len = operationList.size();
            for (int i = 0; i < len; i++) {
                operation = (Operation) operationList.get(i);
                int size = operation.getOutputCount();
                for (int j = 0; j < size; j++) {
                    loginfo.setUserID(userID);

                    // 用户名
                    loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());

                    // 登录IP
                    loginfo.setLocation(ipAddress);

                    // The overall error code comes from outputData and is the same for every
                    // output. It must be a decimal integer.
                    int allErrorCode = Integer.parseInt(outputData.
                            getErrorMessage().getErrorcode());

                    output = (Output) operation.getOutput(j);
                    // Only the first fault of each output is read. errorCode is not reset between
                    // outputs, so an output with an empty code is logged with the code from an
                    // earlier output, or 0 if there was none.
                    String code = output.getFault(0).getCode();
                    if (!code.equals("")) {
                        errorCode = Integer.parseInt(output.getFault(0).getCode());
                        // Outputs whose fault code is in the filter list produce no log entry.
                        if (filterErrorCodeList.contains(Integer.valueOf
                                (output.getFault(0).getCode()))) {
                            continue;
                        }
                    }

                    stj0 = output.getPart(W32PORT_ATTR_STJ0);
                    srj0 = output.getPart(W32PORT_ATTR_SRJ0);
                    rj0 = output.getPart(W32PORT_ATTR_RJ0);
                    // Outputs that carry none of the three J0 parts are not logged.
                    if (stj0 == null && srj0 == null && rj0 == null) {
                        continue;
                    }

                    loginfo.setResult(allErrorCode);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot
                            (errorCode));

                    // The "port" and "path" parts are assumed present. An output whose port value
                    // is null is skipped.
                    port = output.getPart("port").getValue();
                    path = output.getPart("path").getValue();
                    if (null == port) {
                        continue;
                    }

                    // The description reads NE name, an optional subrack, the slot, the board
                    // name, the port and the path joined by "-" and ending in ":", followed by
                    // labels, for example "NE1-3-BRD-1-1:".
                    des.append(neName).append("-");
                    String subrackName = TEBoardUtil
                            .getSubrackNameFromSlot(neid, slotid);
                    if (!("").equals(subrackName)) {
                        des.append(subrackName).append("-");
                    }
                    des.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-")
                            .append(boardName).append("-").append(port)
                            .append("-").append(path).append(":");

                    int portid = Integer.parseInt(output.getPart("port")
                            .getValue());
                    // Each byte mode the port supports adds its XML label. The single-byte labels
                    // are appended without a leading comma, while the others are preceded by one.
                    if (isSupportByte(portid, ATTR_STJ0_1BYTEMODE)) {
                        element = (Element) doc.getElementsByTagName(
                                "STJ0_MODESINGLE").item(0);
                        des.append("").append(element.getAttribute("value"));

                    }
                    if (isSupportByte(portid, ATTR_STJ0_16BYTEMODE)) {
                        element = (Element) doc.getElementsByTagName(
                                "STJ0_MODE16").item(0);
                        des.append(",").append(element.getAttribute("value"));

                    }
                    if (isSupportByte(portid, ATTR_STJ0_62BYTEMODE)) {
                        element = (Element) doc.getElementsByTagName(
                                "STJ0_MODE62").item(0);
                        des.append(",").append(element.getAttribute("value"));

                    }
                    if (isSupportByte(portid, ATTR_STJ0_64BYTEMODE)) {
                        element = (Element) doc.getElementsByTagName(
                                "STJ0_MODE64").item(0);
                        des.append(",").append(element.getAttribute("value"));
                    }

                    if (isSupportByte(portid, ATTR_SRJ0_1BYTEMODE)) {
                        element = (Element) doc.getElementsByTagName(
                                "SRJ0_MODESINGLE").item(0);
                        des.append("").append(element.getAttribute("value"));
                    }

                    if (isSupportByte(portid, ATTR_SRJ0_16BYTEMODE)) {
                        element = (Element) doc.getElementsByTagName(
                                "SRJ0_MODE16").item(0);
                        des.append(",").append(element.getAttribute("value"));
                    }

                    if (isSupportByte(portid, ATTR_SRJ0_62BYTEMODE)) {
                        element = (Element) doc.getElementsByTagName(
                                "SRJ0_MODE62").item(0);
                        des.append(",").append(element.getAttribute("value"));
                    }

                    if (isSupportByte(portid, ATTR_SRJ0_64BYTEMODE)) {
                        element = (Element) doc.getElementsByTagName(
                                "SRJ0_MODE64").item(0);
                        des.append(",").append(element.getAttribute("value"));

                    }

                    // Next come the labels of the J0 value and byte-mode parts present in this
                    // output, each preceded by a comma.
                    if (null != output.getPartValue(W32PORT_ATTR_STJ0)) {
                        element = (Element) doc.getElementsByTagName(
                                W32PORT_ATTR_STJ0).item(0);
                        des.append(",").append(element.getAttribute("value"));
                    }

                    if (null != output.getPartValue(W32PORT_ATTR_SRJ0)) {
                        element = (Element) doc.getElementsByTagName(
                                W32PORT_ATTR_SRJ0).item(0);
                        des.append(",").append(element.getAttribute("value"));
                    }

                    if (null != output.getPartValue(W32PORT_ATTR_RJ0)) {
                        element = (Element) doc.getElementsByTagName(W32PORT_ATTR_RJ0
                                ).item(0);
                        des.append(",").append(element.getAttribute("value"));
                    }

                    if (null != output.getPartValue(W32PORT_ATTR_STJ0BYTEMODE)) {
                        element = (Element) doc.getElementsByTagName(
                                W32PORT_ATTR_STJ0BYTEMODE).item(0);
                        des.append(",").append(element.getAttribute("value"));
                    }

                    if (null != output.getPartValue(W32PORT_ATTR_SRJ0BYTEMODE)) {
                        element = (Element) doc.getElementsByTagName(
                                W32PORT_ATTR_SRJ0BYTEMODE).item(0);
                        des.append(",").append(element.getAttribute("value"));
                    }

                    if (null != output.getPartValue(W32PORT_ATTR_RJ0BYTEMODE)) {
                        element = (Element) doc.getElementsByTagName(
                                W32PORT_ATTR_RJ0BYTEMODE).item(0);
                        des.append(",").append(element.getAttribute("value"));
                    }

                    loginfo.setOperateDesc(des.toString());
                    // The buffer is cleared after use so the next output starts a fresh
                    // description.
                    des.delete(0, des.length());
                    TELogMgr.writeLog(loginfo);
                }

            }

        }

    }

}
