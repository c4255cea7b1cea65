/*
 * Turns a raw alarm object byte block into a TEPfmMonObjID, using the parameter layout held in
 * TEAlmObjTypeData, and resolves a monitored-object string from an Input against a candidate list.
 * Each lookup method first normalises the Output. It replaces "-1" placeholders or adds missing
 * objtype, paralen, objpara and peid parts from the Input. It then adds a monObj part and returns
 * the first candidate whose string form matches it. Three static maps are shared by every caller:
 * pfmDataMap and pfmFilterMap are only read here, so other code must fill them first, while
 * portDataMap is filled lazily by the board-aware getMonObj and emptied by cleanPortData.
 */
package com.huawei.nglct.nelist.lpara;

import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.performance.PfmFilter;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 上报告警解析类
 */
public class TEAlmReturnParamParse {
    /**
     * Created on first use by the synchronized getInstance, but all the caches below are static,
     * so every caller shares them regardless of instance.
     */
    private static TEAlmReturnParamParse instance = null;

    /**
     * Object type whose two-word port IDs below VCGPORT_NUM are moved up into the VCG port range
     * while parsing.
     */
    private static final int OBJ_NEW_ETH_VCGPORT = 149;

    /**
     * Object type whose path ID, when above VCGPORT_NUM, is swapped with the port ID while
     * parsing.
     */
    private static final int OBJ_NEW_ETH_PATH = 98;

    /**
     * Boundary and offset for VCG port numbers: lower port IDs are raised by this amount, and
     * larger path IDs trigger the swap.
     */
    private static final int VCGPORT_NUM = 32768;

    /**
     * Object type whose parameter at Qx word 5 is shown as a COS name instead of a number.
     */
    private static int OBJ_NEW_PORT_PRI = 107;

    /**
     * Multiplier that places the previous path number above the 16 bits of the next-level path
     * number.
     */
    private static final int VC12_PATH_OFFSET = 65536;

    /**
     * 端口ID与端口名称的缓存
     */
    private static Map<Integer, String> portDataMap = new ConcurrentHashMap<Integer, String>();

    /**
     * 
     * 得到单实例
     * @return TEAlmReturnParamParse
     */
    public synchronized static TEAlmReturnParamParse getInstance() {
        // The synchronized method ensures concurrent first calls build only one instance.
        if (instance == null) {
            instance = new TEAlmReturnParamParse();
        }
        return instance;
    }

    /**
     * Display string per monitored object, used by getPfmMonObj as a second way to match; a plain
     * HashMap that callers reach through the getter and setter.
     */
    private static Map<TEPfmMonObjID, String> pfmDataMap = new HashMap<TEPfmMonObjID, String>();

    /**
     * 
     * 得到pfmDataMap
     * @return Map<TEPfmMonObjID,String>
     */
    public static Map<TEPfmMonObjID, String> getPfmDataMap() {
        // Returns the live map, so changes made by the caller are seen by every user of this
        // class.
        return pfmDataMap;
    }

    /**
     * 
     * 设置pfmDataMap
     * @param pfmDataMap pfmDataMap
     */
    public static void setPfmDataMap(Map<TEPfmMonObjID, String> pfmDataMap) {
        // Replaces the whole shared reference; the null check in clearPfmDataMap tolerates a null
        // passed here.
        TEAlmReturnParamParse.pfmDataMap = pfmDataMap;
    }

    /**
     * Monitored-object string per filter; getMonObjAndFilter compares the requested monObj against
     * these values.
     */
    private static Map<PfmFilter, String> pfmFilterMap = new HashMap<PfmFilter, String>();

    /**
     * 
     * 得到pfmFilterMap
     * @return Map<PfmFilter,String>
     */
    public static Map<PfmFilter, String> getPfmFilterMap() {
        return pfmFilterMap;
    }

    /**
     * 
     * 清除pfmDataMap
     */
    public static void clearPfmDataMap() {
        if (null != pfmDataMap) {
            pfmDataMap.clear();
        }
    }

    /**
     * 
     * 清除pfmFilterMap
     */
    public static void clearPfmFilterMap() {
        if (null != pfmFilterMap) {
            pfmFilterMap.clear();
        }
    }

    /**
     * 
     * 解析对象参数
     * @param objByte 对象字节数组
     * @param almObjTypeObj 告警对象类型对象
     * @return 参数对象
     */
    public TEPfmMonObjID parseObjParam(byte[] objByte, TEAlmObjTypeData almObjTypeObj) {
        // A fresh object is built per call, and it is returned unfilled when the object type is
        // unknown.
        TEPfmMonObjID monObj = new TEPfmMonObjID();

        if (almObjTypeObj == null) {
            // 收到没有的对象类型时，直接返回一个空对象
            return monObj;
        }
        // Each parameter gives its start (getQxBegin) and length (getParaLen) in 16-bit words, and
        // either a text pattern or an AID position.
        List<TEAlmObjParaData> paramList = almObjTypeObj.getParaList();

        // asonValue holds the last decoded number; textpattern is reassigned for each text
        // parameter before being appended.
        int asonValue = 0;
        String textpattern = "";
        int init = 0;
        int len = paramList.size();
        while (init < len) {
            TEAlmObjParaData itParaMap = paramList.get(init);

            TEAlmObjParaData paraObj = (TEAlmObjParaData)itParaMap;
            int length = paraObj.getParaLen();
            // The word index is doubled to give a byte offset, e.g. QxBegin 3 with length 2 reads
            // bytes 6 to 9.
            int offset = paraObj.getQxBegin() * 2;// 从字节层面读，需要乘以2
            byte temp[] = new byte[length * 2];
            // If the block is too short, temp stays all zero, so the parameter decodes as 0 or
            // empty text instead of throwing.
            if (objByte.length >= offset + length * 2) {
                System.arraycopy(objByte, offset, temp, 0, length * 2);
            }

            // Parameters with a pattern add text to asonString; the others fill slot, subcard,
            // port or path fields by AID position.
            if (paraObj.getTextPattern() != null && !paraObj.getTextPattern().equals("")) {
                textpattern = paraObj.getTextPattern();
                if (length == 1) {
                    asonValue = IOStreamConvertor.readPositiveShort(temp, 0);
                    // For the port-priority object, the word at Qx position 5 is shown as a COS
                    // name, e.g. 3 becomes "EF"; %x is not substituted in this branch.
                    if (OBJ_NEW_PORT_PRI == almObjTypeObj.getObjType() && paraObj.getQxBegin() == 5) {
                        textpattern = textpattern.replaceAll("%d", covertCOS(asonValue));
                    }
                    else {
                        // e.g. the pattern "Port %d (0x%x)" with the value 26 becomes "Port 26
                        // (0x1A)".
                        textpattern = textpattern.replaceAll("%d", String.valueOf(asonValue));
                        textpattern = textpattern.replaceAll("%x", Long.toHexString(asonValue).toUpperCase());
                    }
                }
                else if (length == 2) {
                    // A two-word parameter is read as an int from the 4 bytes.
                    asonValue = IOStreamConvertor.readPositiveInt(temp, 0);
                    textpattern = textpattern.replaceAll("%d", String.valueOf(asonValue));
                    textpattern = textpattern.replaceAll("%x", Long.toHexString(asonValue).toUpperCase());
                }
                else if (length == 4) {
                    // A four-word parameter is read as a long from the 8 bytes; the order of the
                    // %x and %d replacements does not matter, because neither result contains '%'.
                    long asonValue1 = IOStreamConvertor.readUnSignedPositiveLong(temp, 0);
                    textpattern = textpattern.replaceAll("%x", Long.toHexString(asonValue1).toUpperCase());
                    textpattern = textpattern.replaceAll("%d", String.valueOf(asonValue1));
                }
                else {
                    // Any other length is treated as text: the bytes become a String in the
                    // platform charset, then are trimmed, passed through ascStrToStr and trimmed
                    // again before replacing %s.
                    textpattern = textpattern.replaceAll("%s", TEStringUtils.ascStrToStr(new String(temp).trim())
                        .trim());
                }
                // Text between the first '[' and the first ']' is a key resolved by
                // TENEListUtils.getString, and the result replaces everything up to the ']'. For
                // example, "[K]-5" becomes getString("K") + "-5", and any text before '[' is
                // dropped.
                int start = textpattern.indexOf('[');
                int end = textpattern.indexOf(']');
                String str1;
                String str2;
                String strtmp;
                if (start >= 0 && end >= 0) {

                    str1 = TENEListUtils.getString(textpattern.substring(start + 1, end));
                    str2 = textpattern.substring(end + 1);
                    strtmp = str1 + str2;
                    textpattern = strtmp;
                }
                // Appended with no separator, so the patterns must carry their own separators.
                monObj.asonString += textpattern;
            }
            else {
                // Position 0 is taken as the slot only when it is at most two words long; a longer
                // position-0 parameter is ignored.
                if (0 == paraObj.getAidPos() && paraObj.getParaLen() <= 2) {
                    monObj.m_usSlotID = TEAlmObjTypeMgr.convertSlotidFromBytes(temp);
                }
                else if (1 == paraObj.getAidPos()) {
                    // The subcard is read from the first word whatever the declared length.
                    monObj.setSubcardID(IOStreamConvertor.readPositiveShort(temp, 0));
                }

                else if (2 == paraObj.getAidPos() && 1 == paraObj.getParaLen()) {
                    monObj.m_usPortID = IOStreamConvertor.readPositiveShort(temp, 0);
                }
                else if (2 == paraObj.getAidPos() && 2 == paraObj.getParaLen()) {
                    monObj.m_usPortID = IOStreamConvertor.readPositiveInt(temp, 0);
                    // A VCG port ID such as 5 becomes 32773; IDs already at or above 32768 are
                    // kept.
                    if (almObjTypeObj.getObjType() == OBJ_NEW_ETH_VCGPORT && monObj.m_usPortID < VCGPORT_NUM) {
                        monObj.m_usPortID += VCGPORT_NUM;
                    }
                }
                else if (3 == paraObj.getAidPos() && 2 == paraObj.getParaLen()) {
                    monObj.m_usPathID = IOStreamConvertor.readPositiveInt(temp, 0);

                    // Swaps using whatever port ID earlier parameters set, so the port parameter
                    // must come first in the list. For example, port 3 with path 32770 gives port
                    // 32770 and path 3; exactly 32768 is not swapped.
                    if (almObjTypeObj.getObjType() == OBJ_NEW_ETH_PATH && monObj.m_usPathID > VCGPORT_NUM) {
                        int portid = monObj.m_usPortID;
                        monObj.m_usPortID = monObj.m_usPathID;
                        monObj.m_usPathID = portid;
                    }
                }
                else if (3 == paraObj.getAidPos() && 1 == paraObj.getParaLen()) {
                    monObj.m_usPathID = IOStreamConvertor.readPositiveShort(temp, 0);
                }
                // 将上一级通道号与本级通道号合并
                else if (4 == paraObj.getAidPos() && 1 == paraObj.getParaLen()) {

                    // Relies on an earlier position-3 parameter: path 2 followed by word 5 gives 2
                    // * 65536 + 5 = 131077.
                    monObj.m_usPathID = (monObj.m_usPathID * VC12_PATH_OFFSET)
                        + IOStreamConvertor.readPositiveShort(temp, 0);
                }
            }
            // Parameters are processed in list order, which decides the result for the swap and
            // the combined path above.
            init++;
        }
        return monObj;
    }

    // 对象参数为COS时，进行数值和文本转换
    private String covertCOS(int cos) {
        // Values 1 to 8 map to class names from CS7 down to BE; any other value is returned as its
        // decimal string, e.g. 0 gives "0".
        String nubConvert = "";
        switch(cos) {
            case 1:
                nubConvert = "CS7";
                break;
            case 2:
                nubConvert = "CS6";
                break;
            case 3:
                nubConvert = "EF";
                break;
            case 4:
                nubConvert = "AF4";
                break;
            case 5:
                nubConvert = "AF3";
                break;
            case 6:
                nubConvert = "AF2";
                break;
            case 7:
                nubConvert = "AF1";
                break;
            case 8:
                nubConvert = "BE";
                break;
            default:
                nubConvert = String.valueOf(cos);
                break;
        }
        return nubConvert;
    }

    /**
     * 
     * 获取监视对象和过滤器
     * @param output Output对象
     * @param input Input对象
     * @param filterArr 过滤器数组
     * @return Map collections of TEPfmMonObjID and PfmFilter
     */
    @SuppressWarnings("unchecked")
    public Map getMonObjAndFilter(Output output, Input input, List filterArr) {
        // Raw map with the keys "monObj" and "filter".
        Map map = new HashMap();
        TEPfmMonObjID pfmmonobjItem = null;
        PfmFilter filter = null;
        // Whenever objtype exists, the paralen and objpara parts are expected in both Output and
        // Input; "-1" marks a value to take from the Input.
        if (output.getPart("objtype") != null) {
            if ("-1".equals(output.getPart("objtype").getValue())) {
                output.getPart("objtype").setValue(input.getPart("objtype").getValue());
            }
            if ("-1".equals(output.getPart("paralen").getValue())) {
                output.getPart("paralen").setValue(input.getPart("paralen").getValue());
            }
            if ("-1".equals(output.getPart("objpara").getValue())) {
                output.getPart("objpara").setValue(input.getPart("objpara").getValue());
            }

            // The monObj part is added to the Output before matching, so later getPart("monObj")
            // calls read the Input's value.
            if (input.getPart("monObj") != null) {
                Part part = new Part();
                part.setName("monObj");
                part.setValue(input.getPart("monObj").getValue());
                output.addPart(part);

                int init = 0;
                int len = filterArr.size();
                while (init < len) {
                    // filter keeps the last filter examined, so with no match the map holds a null
                    // monObj but the last filter in the list; it holds null only for an empty
                    // list.
                    filter = (PfmFilter)filterArr.get(init);
                    TEPfmMonObjID tempPfmmonobj = filter.getPfmmonobj();
                    // Matches through pfmFilterMap, so a filter absent from that map never
                    // matches.
                    if (output.getPart("monObj").getValue().equals(pfmFilterMap.get(filter))) {
                        pfmmonobjItem = tempPfmmonobj;
                        break;
                    }
                    init++;
                }
                map.put("monObj", pfmmonobjItem);
                map.put("filter", filter);
                return map;
            }
            // An objtype part with no monObj in the Input gives null, not an empty map.
            return null;
        }
        // With no objtype in the Output, the Input is ignored and both entries are null.
        map.put("monObj", pfmmonobjItem);
        map.put("filter", filter);
        return map;
    }

    /**
     * 
     * 获取监视对象
     * @param output Output对象
     * @param input Input对象
     * @param pfmMonObjArr 监视对象数组
     * @return TEPfmMonObjID
     */
    @SuppressWarnings("unchecked")
    public TEPfmMonObjID getMonObj(Output output, Input input, List pfmMonObjArr) {
        // Stays null when the Input has no monObj or when no candidate matches.
        TEPfmMonObjID pfmmonobjItem = null;
        // Fills "-1" placeholders from the Input; this assumes the paralen and objpara parts exist
        // on both sides.
        if (output.getPart("objtype") != null) {
            if ("-1".equals(output.getPart("objtype").getValue())) {
                output.getPart("objtype").setValue(input.getPart("objtype").getValue());
            }
            if ("-1".equals(output.getPart("paralen").getValue())) {
                output.getPart("paralen").setValue(input.getPart("paralen").getValue());
            }
            if ("-1".equals(output.getPart("objpara").getValue())) {
                output.getPart("objpara").setValue(input.getPart("objpara").getValue());
            }
        }
        else if (output.getPart("objtype") == null && input.getPart("objtype") != null) {
            Part part = new Part();
            part.setName("objtype");
            part.setValue(input.getPart("objtype").getValue());
            output.addPart(part);

            part = new Part();
            part.setName("paralen");
            part.setValue(input.getPart("paralen").getValue());
            output.addPart(part);

            part = new Part();
            part.setName("objpara");
            part.setValue(input.getPart("objpara").getValue());
            output.addPart(part);

        }

        // peid is copied only when the Output lacks it, so an existing value is kept.
        if (output.getPart("peid") == null && input.getPart("peid") != null) {
            Part part = new Part();
            part.setName("peid");
            part.setValue(input.getPart("peid").getValue());
            output.addPart(part);
        }

        if (input.getPart("monObj") != null) {
            Part part = new Part();
            part.setName("monObj");
            part.setValue(input.getPart("monObj").getValue());
            output.addPart(part);
            int init = 0;
            while (init < pfmMonObjArr.size()) {
                TEPfmMonObjID tempPfmmonobj = (TEPfmMonObjID)pfmMonObjArr.get(init);
                // Accepts either the short or the full string form of the candidate.
                if (output.getPart("monObj").getValue().equals(tempPfmmonobj.toSimpleString())
                    || output.getPart("monObj").getValue().equals(tempPfmmonobj.toString())) {
                    pfmmonobjItem = tempPfmmonobj;
                    break;
                }
                init++;
            }
            return pfmmonobjItem;
        }
        return null;
    }

    /**
     * 查询时的监视对象转换
     * @param output output
     * @param input input
     * @param pfmMonObjArr pfmMonObjArr
     * @return TEPfmMonObjID
     */
    @SuppressWarnings("unchecked")
    public TEPfmMonObjID getPfmMonObj(Output output, Input input, List pfmMonObjArr) {
        // Normalises the Output parts the same way as getMonObj before matching.
        if (output.getPart("objtype") != null) {
            if ("-1".equals(output.getPart("objtype").getValue())) {
                output.getPart("objtype").setValue(input.getPart("objtype").getValue());
            }
            if ("-1".equals(output.getPart("paralen").getValue())) {
                output.getPart("paralen").setValue(input.getPart("paralen").getValue());
            }
            if ("-1".equals(output.getPart("objpara").getValue())) {
                output.getPart("objpara").setValue(input.getPart("objpara").getValue());
            }
        }
        else if (output.getPart("objtype") == null && input.getPart("objtype") != null) {
            Part part = new Part();
            part.setName("objtype");
            part.setValue(input.getPart("objtype").getValue());
            output.addPart(part);

            part = new Part();
            part.setName("paralen");
            part.setValue(input.getPart("paralen").getValue());
            output.addPart(part);

            part = new Part();
            part.setName("objpara");
            part.setValue(input.getPart("objpara").getValue());
            output.addPart(part);
        }

        if (output.getPart("peid") == null && input.getPart("peid") != null) {
            Part part = new Part();
            part.setName("peid");
            part.setValue(input.getPart("peid").getValue());
            output.addPart(part);
        }
        if (input.getPart("monObj") != null) {
            Part part = new Part();
            part.setName("monObj");
            part.setValue(input.getPart("monObj").getValue());
            output.addPart(part);
            TEPfmMonObjID pfmmonobjItem = null;
            // The requested value is read once for the whole scan.
            String monObj = output.getPart("monObj").getValue();
            int len = pfmMonObjArr.size();
            int init = 0;
            while (init < len) {
                TEPfmMonObjID tempPfmmonobj = (TEPfmMonObjID)pfmMonObjArr.get(init);
                // A candidate not present in pfmDataMap can still match through its short form;
                // its missing entry yields null, which never equals the string.
                if (monObj.equals(tempPfmmonobj.toSimpleString()) || monObj.equals(pfmDataMap.get(tempPfmmonobj))) {
                    pfmmonobjItem = tempPfmmonobj;
                    break;
                }

                init++;
            }
            return pfmmonobjItem;
        }
        return null;
    }

    /**
     * 
     * 获取监视对象
     * @param output Output对象
     * @param input Input对象
     * @param pfmMonObjArr 监视对象数组
     * @param boardType 单板类型
     * @param boardName 单板名称
     * @param subrackName 机框名称
     * @return TEPfmMonObjID
     */
    @SuppressWarnings("unchecked")
    public TEPfmMonObjID getMonObj(Output output, Input input, List pfmMonObjArr, int boardType, String boardName,
        String subrackName) {
        // Same normalisation as the other getMonObj, but it matches against a board-aware display
        // string built from the port name.
        TEPfmMonObjID pfmmonobjItem = null;
        if (output.getPart("objtype") != null) {
            if ("-1".equals(output.getPart("objtype").getValue())) {
                output.getPart("objtype").setValue(input.getPart("objtype").getValue());
            }
            if ("-1".equals(output.getPart("paralen").getValue())) {
                output.getPart("paralen").setValue(input.getPart("paralen").getValue());
            }
            if ("-1".equals(output.getPart("objpara").getValue())) {
                output.getPart("objpara").setValue(input.getPart("objpara").getValue());
            }
        }
        else if (output.getPart("objtype") == null && input.getPart("objtype") != null) {
            Part part = new Part();
            part.setName("objtype");
            part.setValue(input.getPart("objtype").getValue());
            output.addPart(part);

            part = new Part();
            part.setName("paralen");
            part.setValue(input.getPart("paralen").getValue());
            output.addPart(part);

            part = new Part();
            part.setName("objpara");
            part.setValue(input.getPart("objpara").getValue());
            output.addPart(part);

        }

        if (output.getPart("peid") == null && input.getPart("peid") != null) {
            Part part = new Part();
            part.setName("peid");
            part.setValue(input.getPart("peid").getValue());
            output.addPart(part);
        }

        if (input.getPart("monObj") != null) {
            Part part = new Part();
            part.setName("monObj");
            part.setValue(input.getPart("monObj").getValue());
            output.addPart(part);
            int init = 0;
            while (init < pfmMonObjArr.size()) {
                TEPfmMonObjID tempPfmmonobj = (TEPfmMonObjID)pfmMonObjArr.get(init);

                // The cache key is only the port ID, so a name resolved for one NE or slot is
                // reused for any candidate with the same port number until cleanPortData runs.
                if (!portDataMap.containsKey(tempPfmmonobj.m_usPortID)) {
                    String portName = TEConfigurationDataMgr.getInstance().getPortName(tempPfmmonobj.m_ulNEID,
                        tempPfmmonobj.m_usSlotID, boardType, tempPfmmonobj.m_usPortID);
                    portDataMap.put(tempPfmmonobj.m_usPortID, portName);
                }

                // Matches the short form, or the display string built from the board type, board
                // name, subrack name and cached port name.
                if (output.getPart("monObj").getValue().equals(tempPfmmonobj.toSimpleString())
                    || output.getPart("monObj").getValue()
                        .equals(tempPfmmonobj.toMonObjString(boardType, boardName, subrackName,
                            portDataMap.get(tempPfmmonobj.m_usPortID)))) {
                    pfmmonobjItem = tempPfmmonobj;
                    break;
                }
                init++;
            }
            return pfmmonobjItem;
        }
        return null;
    }

    /**
     * 
     * 清理port数据
     */
    public void cleanPortData() {
        // Clears the static cache for all callers, forcing port names to be looked up again.
        portDataMap.clear();
    }
}
