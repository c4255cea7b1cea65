/*
 * Resolves an alarm or performance monitored object on one NE to a list of managed object type
 * codes. For each code it also gives the parameter length and a hex parameter string built from
 * slot, port, path and VC12 path. getObjTypeList either maps the board's function block type to
 * one code or filters per-board candidate tables. getObjectParams then pairs each code with its
 * TEAlmObjTypeData layout, and the static getObjPara encodes the position fields by that layout.
 * Instances are tied to one NE through getInstance, whose shared instance is replaced when another
 * NE ID is requested.
 */
package com.huawei.nglct.nelist.lpara;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.TEPerformanceDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEAlarmMonObjID;
import com.huawei.nglct.nelist.model.alarm.TEAlmObjInfo;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nelist.model.performance.TEPfmObjInfo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Description: 获取告警事件关联的对象类型及Para参数值
 * 
 */
public class TELParamMgr {

    /**
     * Board lookups for every method go through this NE, resolved once in the constructor from the
     * NE list by neID.
     */
    private TENE ne = null;
    private int neID;
    /**
     * Shared instance returned by getInstance; it only holds the NE requested last.
     */
    private static TELParamMgr instance = null;

    /**
     * Parameter widths in bytes, matched against each layout entry's getParaLen in getObjPara;
     * every byte becomes two hex digits.
     */
    private static final int LEN_BYTE = 1;

    private static final int LEN_WORD = 2;

    private static final int LEN_DWORD = 4;

    /**
     * Port IDs above this value make the alarm getObjectParams swap port and path for object type
     * 98.
     */
    private static final int VCGPORT_NUM = 32768;

    /**
     * <构造函数.
     * 
     * 
     */
    public TELParamMgr(int neID) {
        this.neID = neID;
        ne = TENEListMgr.getInstance().getNE(neID);
    }

    /**
     * <返回参数管理实例>
     * 
     * 
     */
    public static synchronized TELParamMgr getInstance(int neid) {
        // The instance is rebuilt whenever a different neID is requested, so it is always bound
        // to the NE asked for.
        if (instance == null || instance.neID != neid) {
            instance = new TELParamMgr(neid);
        }
        return instance;
    }

    /**
     * <获取ATNM监控对象的管理对象类型>
     * 
     
     */
    public TEAlmObjTypeData getAlmObjTypeData(TEPfmMonObjID monObj) {

        // getObjectType never yields an empty result, because getObjTypeList falls back to "76";
        // Integer.valueOf then parses that decimal code.
        String objType = getObjectType(monObj);

        TEAlmObjTypeData almObjTypeObj = TEGetAlmObjResource.getInstance()
            .getPtnObjTypeData(Integer.valueOf(objType));

        return almObjTypeObj;
    }

    /**
     * <获取ATNM监控对象的对象的objType>
     * 
     
     */
    public String getObjectType(TEPfmMonObjID monObj) {
        List objList = getObjTypeList(monObj, 0);
        // getObjTypeList never returns an empty list, so index 0 is always present; when several
        // codes match, only the first is reported here.
        return (String) objList.get(0);
    }

    /**
     * <获取参数的长度>
     * 
     
     */
    public String getParaLen(TEPfmMonObjID monObj) {
        TEAlmObjTypeData data = getAlmObjTypeData(monObj);
        if (data == null) {
            // Without type data the length defaults to 2, the byte count of the four hex digits in
            // the "0000" default parameter.
            return "2";
        }
        else {
            return String.valueOf(data.getParaLen());
        }
    }

    // for Perform

    /**
     * <获取ATNM Para 参数>
     * 
     
     */
    public String getObjPara(TEAlmObjTypeData data, TEPfmMonObjID monObj) {
        // A slot without a board is treated as board type 0.
        TEBoard boardObj = ne.getBoard(monObj.m_usSlotID);
        int boardType = 0;
        if (boardObj != null) {
            boardType = boardObj.getBoardType();
        }
        // For every board type other than 1557, including an empty slot, decPathID runs before
        // fbID1 and fbID2 are read.
        if (boardType != 1557) {
            monObj.decPathID();
        }
        TEAlmPosition almpos = new TEAlmPosition();
        almpos.setSlot(monObj.getSlotID());
        almpos.setPort(monObj.getPortID());

        // 该板卡优先使用fbID1作为通道号
        if (boardType == 1557) {
            // With fbID1 = 0 and path ID 6 the path encoded is 6; with fbID1 = 3 it is 3.
            almpos.setPath((monObj.fbID1 > 0) ? monObj.fbID1 : monObj.getPathID());
        }
        else {
            almpos.setPath(monObj.fbID1);
        }

        // The VC12 path always comes from fbID2, whatever the board type.
        almpos.setVc12path(monObj.fbID2);

        String ret = TELParamMgr.getObjPara(almpos, data);

        return ret;

    }

    /**
     * <获取ATNM Para 参数>
     * 
     
     */
    public static String getObjPara(TEAlmPosition almpos, TEAlmObjTypeData data) {
        // Without a layout the parameter is four zero hex digits.
        if (data == null) {
            return "0000";
        }

        TEAlmObjParaData itParaMap = null;
        StringBuffer retValue = new StringBuffer();
        List paraList = data.getParaList();
        int len = paraList.size();
        // Each layout entry appends one field in list order: its width sets the digit count and
        // getAidPos picks the source (0 slot, 1 the constant 255, 2 port, 3 path, 4 VC12 path).
        // Entries with other widths or positions add nothing.
        for (int i = 0; i < len; i++) {
            itParaMap = (TEAlmObjParaData) paraList.get(i);
            int paraLen = itParaMap.getParaLen();
            switch (paraLen) {
                case LEN_BYTE:
                    if (0 == itParaMap.getAidPos()) {
                        String hexStr = getHexVal(almpos.getSlot(), paraLen);
                        retValue.append(hexStr);
                    }
                    else if (1 == itParaMap.getAidPos()) {
                        // Position 1 is only filled at one-byte width, always as "ff".
                        String hexStr = getHexVal(255, paraLen);
                        retValue.append(hexStr);
                    }
                    else if (2 == itParaMap.getAidPos()) {
                        String hexStr = getHexVal(almpos.getPort(), paraLen);
                        retValue.append(hexStr);
                    }
                    else if (3 == itParaMap.getAidPos()) {
                        String hexStr = getHexVal(almpos.getPath(), paraLen);
                        retValue.append(hexStr);
                    }
                    else if (4 == itParaMap.getAidPos()) {
                        String hexStr = getHexVal(almpos.getVc12path(), paraLen);
                        retValue.append(hexStr);
                    }
                    break;
                case LEN_WORD:
                    if (0 == itParaMap.getAidPos()) {
                        // At two-byte width position 0 encodes the slot converted by
                        // TEBoardUtil.subrackIDNMToNE rather than the raw slot, and position 1
                        // adds nothing.
                        String hexStr = getHexVal(
                            TEBoardUtil.subrackIDNMToNE(almpos.getSlot()), paraLen);
                        retValue.append(hexStr);
                    }
                    else if (2 == itParaMap.getAidPos()) {
                        String hexStr = getHexVal(almpos.getPort(), paraLen);
                        retValue.append(hexStr);
                    }
                    else if (3 == itParaMap.getAidPos()) {
                        String hexStr = getHexVal(almpos.getPath(), paraLen);
                        retValue.append(hexStr);
                    }
                    else if (4 == itParaMap.getAidPos()) {
                        String hexStr = getHexVal(almpos.getVc12path(), paraLen);
                        retValue.append(hexStr);
                    }
                    break;
                case LEN_DWORD:
                    // Four-byte entries always contribute "00000000", whatever the position.
                    String hexStr = getHexVal(0, paraLen);
                    retValue.append(hexStr);
                    break;
                default:
                    break;
            }
        }
        // For a layout of a one-byte slot then a two-byte port, slot 5 and port 3 give "050003".
        return retValue.toString();
    }

    // for Alarm

    /**
     * <获取ATNM监控对象的管理对象类型>
     * 
     
     */
    public TEAlmObjTypeData getAlmObjTypeData(TEAlarmMonObjID monObj) {

        String objType = getObjectType(monObj);

        TEAlmObjTypeData almObjTypeObj = TEGetAlmObjResource.getInstance()
            .getPtnObjTypeData(Integer.valueOf(objType));

        return almObjTypeObj;
    }

    /**
     * <获取ATNM监控对象的对象的objType>
     * 
     
     */
    public String getObjectType(TEAlarmMonObjID monObj) {
        List objList = getObjTypeList(monObj, 0);
        return (String) objList.get(0);
    }

    /**
     * <获取ATNM监控对象的对象的objType>
     * 
     
     */
    public String getObjectType(TEAlarmMonObjID monObj, int alarmId) {
        // A non-zero alarmId keeps only candidates whose aeidList holds it; 0 applies no such
        // filter, giving the same result as getObjectType(monObj).
        List objList = getObjTypeList(monObj, alarmId);
        return (String) objList.get(0);
    }

    /**
     * <获取参数的长度>
     * 
     
     */
    public String getParaLen(TEAlarmMonObjID monObj) {
        TEAlmObjTypeData data = getAlmObjTypeData(monObj);
        if (data == null) {
            return "2";
        }
        else {
            return String.valueOf(data.getParaLen());
        }
    }

    /**
     * <获取ATNM Para 参数>
     * 
     
     */
    public String getObjPara(TEAlmObjTypeData data, TEAlarmMonObjID monObj) {
        // As in the performance overload, a slot with no board is treated as board type 0.
        TEBoard boardObj = ne.getBoard(monObj.m_usSlotID);
        int boardType = 0;
        if (boardObj != null) {
            boardType = boardObj.getBoardType();
        }
        if (boardType != 1557) {
            // This fills fbID1 and fbID2 of the caller's alarm object in place. decPathID works
            // them out from the unchanged path ID, so each further type gets the same values.
            monObj.decPathID();
        }
        TEAlmPosition almpos = new TEAlmPosition();
        almpos.setSlot(monObj.m_usSlotID);
        almpos.setPort(monObj.m_usPortID);
        // The alarm overload always takes the path from fbID1 and reads the raw slot and port
        // fields, with no special case for board type 1557.
        almpos.setPath(monObj.fbID1);
        almpos.setVc12path(monObj.fbID2);

        return TELParamMgr.getObjPara(almpos, data);

    }

    /**
     * <获取ATNM Para 参数>
     * 
     
     */
    public String getObjPara(TEAlarmMonObjID monObj) {
        TEAlmObjTypeData data = getAlmObjTypeData(monObj);
        if (data == null) {
            return "0000";
        }
        else {
            return getObjPara(data, monObj);
        }
    }

    /**
     * Same "0000" default and delegation as the alarm overload above, for performance objects.
     */
    public String getObjPara(TEPfmMonObjID monObj) {
        TEAlmObjTypeData data = getAlmObjTypeData(monObj);
        if (data == null) {
            return "0000";
        }
        else {
            return getObjPara(data, monObj);
        }

    }

    /**
     * 将整数转化为指定字节长度的16进制字符串
     * 
     * @param value
     *            整数
     * @param len
     *            字节长度
     * @return 16进制数的字符串
     */
    private static String getHexVal(int value, int len) {
        int newValue = value;
        if (newValue < 0) {
            // 入参value需要为无符号数，负数会导致问题
            newValue = 0;
        }
        // A negative input has already become 0. Digits are padded on the left to len*2 but never
        // cut: 300 with len 1 gives "12c", three digits.
        String retStr = Integer.toString(newValue, 16);
        for (int size = len * 2; retStr.length() < size; retStr = "0" + retStr) {
            // 若不足指定字节长度，补0
            ;
        }

        return retStr;
    }

    /**
     * <紧凑性2字节>
     * 
     
     */
    public static final byte[] getBytes(int len, int num) {
        return IOStreamConvertor.unsignedShort2Bytes(num);
    }

    /**
     * <紧凑性1字节>
     * 
     
     */
    public static final byte[] get1Bytes(int value) {

        byte[] bytes = new byte[LEN_BYTE];
        // Only the low eight bits are kept: 0x1FF becomes 0xFF.
        bytes[0] = (byte) (value & 0xff);
        return bytes;
    }

    public TEAlmObjTypeData getAlmObjTypeData(int objType) {
        TEAlmObjTypeData almObjTypeObj = TEGetAlmObjResource.getInstance().getPtnObjTypeData(
            objType);
        return almObjTypeObj;
    }

    /**
     * Returns object type codes as decimal strings and never an empty list: with no board in the
     * slot, or no candidate passing the filters, the single code "76" is returned.
     */
    public List getObjTypeList(TEAlarmMonObjID monObj, int almId) {
        TEBoard board = ne.getBoard(monObj.m_usSlotID);

        List objList = new ArrayList();

        if (null != board) {
            int boardType = board.getBoardType();
            String objType = "";
            int portId = monObj.m_usPortID;
            int pathId = monObj.m_usPathID;
            // Negative port or path IDs are clamped to 0 before the table lookups.
            portId = (portId < 0) ? 0 : portId;
            pathId = (pathId < 0) ? 0 : pathId;

            // 判断板卡类型是否可以转换fb
            boolean isConvertFB = TEGetAlmObjResource.getInstance().isConvertFB(boardType);
            boolean isExistFB = true;
            // 普通业务
            if (isConvertFB) {
                // Boards marked convertible map the object's function block type to a single
                // object type through the resource tables.
                int fbType = TEGetAlmObjResource.getInstance()
                    .getFBType(boardType, monObj.m_usFBType);

                TEAlmObjTypeData obj = TEGetAlmObjResource.getInstance().getFBObjTypeData(fbType);

                // A -1 FB type or an FB type with no data clears isExistFB, so the candidate
                // tables below are consulted instead.
                if (-1 == fbType || null == obj) {
                    isExistFB = false;
                }
                else {
                    objList.add(String.valueOf(obj.getObjType()));
                }
            }
            // 非普通业务
            if (!isConvertFB || !isExistFB) {
                Set<TEAlmObjInfo> objTypeTemp = new HashSet<TEAlmObjInfo>();
                // Candidates for the exact path and for path 0 of the same port are merged into
                // one set.
                Set<TEAlmObjInfo> alarmObjTypPath = TEAlarmDataMgr.getInstance().getAlarmObjType(
                    boardType, portId, pathId);
                if (alarmObjTypPath != null) {
                    objTypeTemp.addAll(alarmObjTypPath);
                }
                Set<TEAlmObjInfo> objTypeTemp0 = TEAlarmDataMgr.getInstance().getAlarmObjType(
                    boardType, portId, 0);
                if (null != objTypeTemp) {

                    if (null != objTypeTemp0) {
                        objTypeTemp.addAll(objTypeTemp0);
                    }
                    TEAlmObjInfo objinfo = null;
                    // 只有一个候选对象时直接返回该对象
                    if (objTypeTemp.size() == 1) {
                        objinfo = objTypeTemp.iterator().next();
                        objType = String.valueOf(objinfo.objType);
                        objList.add(objType);
                    }
                    else {
                        Iterator<TEAlmObjInfo> iterator = objTypeTemp.iterator();
                        while (iterator.hasNext()) {
                            objinfo = iterator.next();
                            // With several candidates, one passes if its FB type is 30 or 0 or its
                            // bidirectional FB type equals the object's; codes already listed are
                            // skipped, and a non-zero almId must also be in its aeidList.
                            if (((objinfo.fbType == 30)
                                || (TEFuncBlockDescription.getInstance().getBidirFBType(objinfo.fbType) == TEFuncBlockDescription
                                    .getInstance()
                                    .getBidirFBType(monObj.m_usFBType)) || (objinfo.fbType == 0))
                                && !objList.contains(String.valueOf(objinfo.objType))) {

                                if (almId == 0
                                    || (almId != 0 && objinfo.aeidList.contains(almId))) {
                                    objType = String.valueOf(objinfo.objType);
                                    objList.add(objType);
                                }
                            }
                        }
                    }

                }
            }
        }

        // Fallback code used when no board or no matching type is found.
        if (objList.isEmpty()) {
            objList.add("76");
        }

        return objList;

    }

    public List getObjTypeList(TEPfmMonObjID monObj, int eventId) {
        TEBoard board = ne.getBoard(monObj.m_usSlotID);

        List objList = new ArrayList();

        if (null != board) {
            int boardType = board.getBoardType();
            int portId = monObj.m_usPortID;
            // Only the low 16 bits of the path ID are used, so this value lies in 0 to 65535 and
            // needs no clamping.
            int pathId = monObj.m_usPathID & 0x0000ffff;
            portId = (portId < 0) ? 0 : portId;
            // 判断板卡类型是否可以转换fb
            boolean isConvertFB = TEGetAlmObjResource.getInstance().isConvertFB(boardType);
            boolean isExistFB = true;
            // 普通业务
            if (isConvertFB) {
                int fbType = TEGetAlmObjResource.getInstance()
                    .getFBType(boardType, monObj.getFBType());

                TEAlmObjTypeData obj = TEGetAlmObjResource.getInstance().getFBObjTypeData(fbType);

                if (-1 == fbType || null == obj) {
                    isExistFB = false;
                }
                else {
                    objList.add(String.valueOf(obj.getObjType()));
                }
            }

            // 非普通业务
            if (!isConvertFB || !isExistFB) {
                String objType = "";
                List<TEPfmObjInfo> objTypeTemp = new ArrayList<TEPfmObjInfo>();
                List<TEPfmObjInfo> performObjTypePath = TEPerformanceDataMgr.getInstance()
                    .getPerformObjType(boardType, portId, pathId);
                if (performObjTypePath != null) {
                    objTypeTemp.addAll(performObjTypePath);
                }
                List<TEPfmObjInfo> objTypeTemp0 = null;
                // Path 0 is queried separately only for a non-zero path; for path 0 the first
                // query already covers it.
                if (pathId != 0) {
                    objTypeTemp0 = TEPerformanceDataMgr.getInstance().getPerformObjType(boardType,
                        portId, 0);
                }
                if (null != objTypeTemp) {
                    if (null != objTypeTemp0) {
                        objTypeTemp.addAll(objTypeTemp0);
                    }
                    TEPfmObjInfo objinfo = null;
                    // Unlike the alarm variant, even a single candidate goes through the FB type
                    // and event ID checks, in list order.
                    for (int i = 0; i < objTypeTemp.size(); i++) {
                        objinfo = objTypeTemp.get(i);
                        if (((objinfo.fbType == 30)
                            || (TEFuncBlockDescription.getInstance().getBidirFBType(objinfo.fbType) == (TEFuncBlockDescription
                                .getInstance().getBidirFBType(monObj.m_usFBType))) || (objinfo.fbType == 0))
                            && !objList.contains(String.valueOf(objinfo.objType))) {

                            if (eventId == 0
                                || (eventId != 0 && objinfo.eventidList.contains(eventId))) {
                                objType = String.valueOf(objinfo.objType);
                                objList.add(objType);
                            }
                        }
                    }
                    // 事件包
                    if (objList.isEmpty() && eventId != 0 && !objTypeTemp.isEmpty()) {
                        objinfo = objTypeTemp.get(0);
                        objType = String.valueOf(objinfo.objType);
                        objList.add(objType);
                    }
                }
            }
        }

        if (objList.isEmpty()) {
            objList.add("76");
        }

        return objList;

    }

    
    /**
     * 获取监控对象的objType和objParamstring
     * 
     */
    public TEObjectParam getObjectParam(String objType, TEPfmMonObjID monObj) {
        TEObjectParam obj = new TEObjectParam();
        obj.setObjType(objType);
        TEAlmObjTypeData almObjTypeObj = TEGetAlmObjResource.getInstance()
            .getPtnObjTypeData(Integer.valueOf(objType));
        // For a code with no type data, the result keeps TEObjectParam's defaults: length "0" and
        // an empty parameter.
        if (null == almObjTypeObj) {
            return obj;
        }

        // 设置参数长度
        obj.setParamLength(String.valueOf(almObjTypeObj.getParaLen()));
        // 设置参数值
        obj.setObjParam(getObjPara(almObjTypeObj, monObj));

        return obj;
    }

    /**
     * 获取监控对象的objType和objParamstring
     * 
     */
    public TEObjectParam getObjectParam(String objType, TEAlarmMonObjID monObj) {
        TEObjectParam obj = new TEObjectParam();
        obj.setObjType(objType);
        TEAlmObjTypeData almObjTypeObj = TEGetAlmObjResource.getInstance()
            .getPtnObjTypeData(Integer.valueOf(objType));
        if (null == almObjTypeObj) {
            return obj;
        }

        // 设置参数长度
        obj.setParamLength(String.valueOf(almObjTypeObj.getParaLen()));
        // 设置参数值
        obj.setObjParam(getObjPara(almObjTypeObj, monObj));

        return obj;
    }

    /**
     * 获取监控对象的objType和objParamstring; with isPortPathZero the parameters are taken for the
     * object's board (port and path 0), the caller's object is left unchanged.
     */
    public List getObjectParams(TEPfmMonObjID monObj, int eventId, boolean isPortPathZero) {
        if (!isPortPathZero) {
            return getObjectParams(monObj, eventId);
        }
        TEPfmMonObjID boardObj = (TEPfmMonObjID) monObj.clone();
        boardObj.m_usPortID = 0;
        boardObj.m_usPathID = 0;
        return getObjectParams(boardObj, eventId);
    }

    /**
     * 获取监控对象的objType和objParamstring; with isPortPathZero the parameters are taken for the
     * object's board (port and path 0), the caller's object is left unchanged.
     */
    public List getObjectParams(TEAlarmMonObjID monObj, int eventId, boolean isPortPathZero) {
        if (!isPortPathZero) {
            return getObjectParams(monObj, eventId);
        }
        TEAlarmMonObjID boardObj = (TEAlarmMonObjID) monObj.clone();
        boardObj.m_usPortID = 0;
        boardObj.m_usPathID = 0;
        return getObjectParams(boardObj, eventId);
    }

    /**
     * 获取监控对象的objType和objParamstring
     * 
     */
    public List getObjectParams(TEPfmMonObjID monObj, int eventId) {

        List objList = null;
        // Type codes are resolved from monObj, but the parameters for each code are built from
        // monObj1, the clone taken before that lookup.
        TEPfmMonObjID monObj1 = (TEPfmMonObjID) monObj.clone();
        objList = getObjTypeList(monObj, eventId);

        String objType = "";
        TEObjectParam operTemp = null;
        List operations = new ArrayList();
        for (int i = 0; i < objList.size(); i++) {
            objType = (String) objList.get(i);
            operTemp = getObjectParam(objType, monObj1);
            // One TEObjectParam per type code, in the order getObjTypeList produced them.
            operations.add(operTemp);
        }

        return operations;
    }

    /**
     * 获取监控对象的objType和objParamstring
     * 
     */
    public List getObjectParams(TEAlarmMonObjID monObj, int eventId) {

        List objList = null;
        TEAlarmMonObjID tempObj = null;
        int portid = 0;
        objList = getObjTypeList(monObj, eventId);

        String objType = "";
        TEObjectParam operTemp = null;
        List operations = new ArrayList();
        for (int i = 0; i < objList.size(); i++) {
            objType = (String) objList.get(i);
            // For type 98 with a port ID above VCGPORT_NUM, port and path are swapped on a clone
            // before encoding: port 40000 with path 7 is encoded as port 7, path 40000. Other
            // types use monObj itself.
            if (String.valueOf(objType).equals("98")
                && monObj.m_usPortID > VCGPORT_NUM) {
                tempObj = (TEAlarmMonObjID) monObj.clone();
                portid = tempObj.m_usPortID;
                tempObj.m_usPortID = tempObj.m_usPathID;
                tempObj.m_usPathID = portid;
                operTemp = getObjectParam(objType, tempObj);
            }
            else {
                operTemp = getObjectParam(objType, monObj);
            }
            operations.add(operTemp);
        }
        return operations;
    }
}
