/*
 * Builds display names for the UNI and NNI ports of one ELAN service on a network element, keyed
 * as "UNI_" or "NNI_" plus the virtual port id. queryServicePortName assembles a batch of query
 * operations, sends it once, and passes the same Operation objects to parseOperationList, which
 * reads the replies from them. Element 0 of the batch decides whether a virtual UNI is shown under
 * the NNI prefix. The remaining replies become names through getPortName, getPWID and
 * getVlanFilter, and the last two send their own single queries while parsing runs.
 * parseEncapsValueList compresses VLAN lists into ranges, and getUNIPortName and getNNIPortName
 * read entries back from the returned map.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * IGMP 工具类，提供SAware口，PW,常用端口的转名字功能
 */
public final class TEIGMPUtils {

    /**
     * Service type value for ELAN; the port queries below set servType to the same "2".
     */
    public final static String ELAN = "2";
    /**
     * Reply values compared in parseOperationList: a sawareporttype of C_AWARED ("1") puts a
     * virtual UNI under the NNI_ prefix.
     */
    private final static String C_AWARED = "1";
    private final static String S_AWARED = "2";
    public final static String NNI_TYPE = S_AWARED;

    /**
     * Key prefixes of the map built by parseOperationList and read by getUNIPortName and
     * getNNIPortName.
     */
    private final static String UNI_PROFIX = "UNI_";
    private final static String NNI_PROFIX = "NNI_";

    /**
     * carrierType codes of an EVNNI reply: PW names come from getPWID, QinQ shows the raw index,
     * and a port carrier uses getPortName.
     */
    private final static int PW_CARRY = 1;
    private final static int QINQ_CARRY = 4;
    private final static int PORT_CARRY = 3;


    /**
     * Initial role value; it matches neither C_AWARED nor anything in the NNI test, so a failed
     * role query leaves virtual UNIs as UNI.
     */
    private final static String DEFAULT = "0";

    private final static String PB_NNI = "1";


    private static String sAwarePorttype = DEFAULT;
    private static boolean isSupportPBUNi = false;

    /**
     * Value that both tagFlag and macMode must equal, with isSupport1adForS_I true, for the
     * ELAN-info path to name a virtual UNI as NNI.
     */
    private final static String IVL = "2";

    private TEIGMPUtils() {
    }

    /**
     * 获取组装查询服务属性相关的命令串，根据不同方式支持服务属性查询命令
     *
     * @param neid
     * @param serviceIndex
     * @return
     */
    private static List<Operation> getQueryServiceOperationList(int neid, String serviceIndex) {
        // parseOperationList reads element 0 as the service-kind query and parses only elements 1
        // onward as port queries, so the role or ELAN-info query has to be added first.
        List<Operation> uniPortList = new ArrayList<Operation>();
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_SERVICE_GET_SAWAREPORT_ROLE");
        // The role query is used only when the factory returns it and the NE has the
        // get-sawareport flag; otherwise the ELAN-info query takes element 0.
        if ((oper != null) && isSupportGetSawareport(neid)) {
            // parseOperationList recognises this query by its name at index 0.
            isSupportPBUNi = true;
            Input input = oper.getInput();
            input.setPartValue("serviceIndex", serviceIndex);
            uniPortList.add(oper);
        } else {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_ELANINFO");
            if (null != oper) {
                Input input = oper.getInput();
                input.setPartValue("indexID", serviceIndex);
                uniPortList.add(oper);
            }
        }
        // 查询servindex={serviceIndex}服务配置参数
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_ETHVUNI");
        // Each port query is added only if the factory returns it and its input defines the id
        // part, so an NE lacking a command contributes no entries for it.
        if ((oper != null) && (oper.getInput().getPart("vuniId") != null)) {
            Input input = oper.getInput();
            input.setPartValue("servType", "2");
            input.setPartValue("servIndex", serviceIndex);
            input.setPartValue("vuniId", "0");
            uniPortList.add(oper);
        }
        // Same inputs as the ETHVUNI query, but parseOperationList names all of its replies under
        // UNI_ without the role checks.
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_ETHPBVUNI_EX");
        if ((oper != null) && (oper.getInput().getPart("vuniId") != null)) {
            oper.getInput().setPartValue("servType", "2");
            oper.getInput().setPartValue("servIndex", serviceIndex);
            oper.getInput().setPartValue("vuniId", "0");
            uniPortList.add(oper);
        }
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_EVNNI");
        if ((oper != null) && (oper.getInput().getPart("vnniId") != null)) {
            Input input = oper.getInput();
            input.setPartValue("servType", "2");
            input.setPartValue("servIndex", serviceIndex + "");
            input.setPartValue("vnniId", "0");
            uniPortList.add(oper);
        }
        // EVNNI_1 differs from EVNNI only in where the reply carries the PW or QinQ index: param3
        // instead of port.
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_EVNNI_1");
        if ((oper != null) && (oper.getInput().getPart("vnniId") != null)) {
            Input input = oper.getInput();
            input.setPartValue("servType", "2");
            input.setPartValue("servIndex", serviceIndex + "");
            input.setPartValue("vnniId", "0");
            uniPortList.add(oper);
        }
        return uniPortList;
    }


    /**
     * 将查询的返回结果放解析
     *
     * @param neid
     * @param operList
     * @param serviceIndex
     * @return
     */
    private static Map<String, String> parseOperationList(int neid, List<Operation> operList, String serviceIndex) {
        // Returns an empty map for an empty batch; a later reply with the same key replaces an
        // earlier one in the HashMap.
        Map<String, String> result = new HashMap<String, String>();
        if (operList.isEmpty()) {
            return result;
        }
        Operation elanOper = operList.get(0);
        Output out = null;
        // Defaults kept when element 0 fails: with ethBridage at C_AWARED and the local role at
        // DEFAULT, no virtual UNI reaches the NNI branch.
        String ethBridage = C_AWARED;
        String macMode = IVL;
        String sAwarePorttype = DEFAULT;
        // A non-zero fault code on element 0 leaves the defaults above instead of reading its
        // parts.
        if (((Output) elanOper.getOutput(0)).getFault(0).getCode().equals(String.valueOf(0))) {
            // The role query reports "sawareporttype"; the ELAN-info query reports
            // "tagFlag"/"macMode".
            if ("NSCMD_SERVICE_GET_SAWAREPORT_ROLE".equals(elanOper.getName())) {
                // sAwarePorttype is local to this parse and starts as DEFAULT.
                sAwarePorttype = elanOper.getOutput(0).getPartValue("sawareporttype");
            }else
            {
                ethBridage = elanOper.getOutput(0).getPartValue("tagFlag");
                macMode = elanOper.getOutput(0).getPartValue("macMode");
            }
        }
        int jlen = operList.size();
        // Starts at 1 because element 0 was read above; each operation may carry several outputs,
        // and those with a non-zero fault code are skipped.
        for (int j = 1; j < jlen; j++) {
            Operation tmpOper = (Operation) operList.get(j);
            Output[] outputArr = tmpOper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++) {
                out = outputArr[i];
                if (out.getFault(0).getCode().equals(String.valueOf(0))) {
                    StringBuffer portAllName = new StringBuffer();
                    if (tmpOper.getName().equals("NSCMD_SERVICE_GET_ETHVUNI")) {
                        portAllName.append(getPortName(neid, out, serviceIndex));
                        String vId = out.getPartValue("vuniId");
                        // If any of the three values is missing from the replies, the port is
                        // named as a plain UNI.
                        if ((sAwarePorttype == null) || (ethBridage == null) || (macMode == null)) {
                            result.put(UNI_PROFIX + vId, portAllName.toString());
                        } else if (sAwarePorttype.equals(C_AWARED)
                                || (ethBridage.equals(IVL) && macMode.equals(IVL) && isSupport1adForS_I(neid))) {
                            // Reached on the role path when sawareporttype is "1", or on the
                            // ELAN-info path when tagFlag and macMode are both "2" and
                            // isSupport1adForS_I is true; the role path never passes the second
                            // test because ethBridage stays "1".
                            result.put(NNI_PROFIX + vId, portAllName.toString());
                        } else {
                            result.put(UNI_PROFIX + vId, portAllName.toString());
                        }
                    } else if (tmpOper.getName().equals("NSCMD_SERVICE_GET_ETHPBVUNI_EX")) {
                        portAllName.append(getPortName(neid, out, serviceIndex));
                        String vId = out.getPartValue("vuniId");
                        result.put(UNI_PROFIX + vId, portAllName.toString());
                    } else if (tmpOper.getName().equals("NSCMD_SERVICE_GET_EVNNI")
                            || tmpOper.getName().equals("NSCMD_SERVICE_GET_EVNNI_1")) {
                        // A missing or non-numeric carrierType makes Integer.parseInt throw
                        // NumberFormatException, which is not caught here; a carrier type other
                        // than 1, 3 or 4 still stores an entry with an empty name.
                        String vnniId = out.getPartValue("vnniId");
                        //如果是PW
                        int carrierType = Integer.parseInt(out.getPartValue("carrierType"));
                        if (PW_CARRY == carrierType) {
                            // Example: an EVNNI_1 reply with carrierType 1 and param3 of 7 sends
                            // one PW query for index 7 and yields "PW-" plus that PW's id.
                            long pwIndex = Long.parseLong(out.getPartValue(
                                    tmpOper.getName().equals("NSCMD_SERVICE_GET_EVNNI_1") ? "param3" : "port"));

                            String pwID = getPWID(neid, pwIndex);
                            portAllName.append("PW-").append(pwID);
                        }
                        //如果是QinQ
                        if (QINQ_CARRY == carrierType) {
                            long QINQIndex = Long.parseLong(out.getPartValue(
                                    tmpOper.getName().equals("NSCMD_SERVICE_GET_EVNNI_1") ? "param3" : "port"));
                            portAllName.append("QinQ-").append(QINQIndex);
                        }
                        //如果是端口
                        if (PORT_CARRY == carrierType) {
                            portAllName.append(getPortName(neid, out, serviceIndex));
                        }
                        result.put(NNI_PROFIX + vnniId, portAllName.toString());
                    }
                }
            }
        }

        return result;
    }


    /**
     * 根据slotid转成二级槽位，单板或单板（端口号）名称
     *
     * @param neid
     * @param out
     * @param serviceIndex
     * @return
     */
    private static String getPortName(int neid, Output out, String serviceIndex) {
        // The name is the shelf/board or subrack name, a dash, the port name, then an optional
        // bracketed VLAN list; slotid and port must be numeric or parseInt throws.
        TEConfigurationDataMgr configurationData = TEConfigurationDataMgr.getInstance();
        StringBuffer portAllName = new StringBuffer();

        int slotid = Integer.parseInt(out.getPartValue("slotid"));
        int boardType = configurationData.getBoardType(neid, slotid);
        // slotid为65535时使用子架名称
        if (slotid != 65535) {
            portAllName.append(TEBoardUtil.getShelfBoardName(neid, slotid)).append('-');
        } else {
            // If no subrack name is found, the dash is left out and the name starts with the port.
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
            if ((subrackName != null) && !subrackName.isEmpty()) {
                portAllName.append(subrackName).append('-');
            }
        }
        int port = Integer.parseInt(out.getPartValue("port"));
        String portName = configurationData.getPortNameForPTN(neid, slotid, boardType, port);
        portAllName.append(portName);
        //存在svlan时直接显示，否则解析tagIds或查询VLAN过滤
        String tagIds = out.getPartValue("svlan");
        if (tagIds != null) {
            // svlan is shown as received, without the hex decoding below.
            portAllName.append("[" + tagIds + "]");
        } else {
            String vId = out.getPartValue("vuniId");
            tagIds = out.getPartValue("tagIds");
            if ((tagIds == null) || tagIds.isEmpty()) {
                // Falls back to a separate VLAN-filter query only when the reply has no tagIds;
                // that query can itself return null, and then no VLAN list is appended.
                tagIds = getVlanFilter(neid, serviceIndex, vId);
            }
            if ((tagIds != null) && !tagIds.isEmpty()) {
                // 每8个十六进制字符表示一个VLAN ID
                final int tagidLen = 8;
                StringBuffer buf = new StringBuffer();
                int vlanLen = tagIds.length();
                // The tagIds length must be a multiple of 8, or the last substring throws
                // StringIndexOutOfBoundsException; for example "0000000A0000000B0000000C00000014"
                // gives 10, 11, 12 and 20.
                for (int z = 0; z < vlanLen; z += tagidLen) {

                    int tagID = Integer.parseInt(
                            tagIds.substring(z, z + tagidLen),
                            16);
                    buf.append(tagID)
                            .append(',');

                }

                // Drops the trailing comma before range merging, so "10,11,12,20," becomes
                // "10,11,12,20" and then "[10-12,20]".
                String tagidStr = buf.delete(buf.length() - 1, buf.length())
                        .toString();
                tagidStr = "[" + parseEncapsValueList(tagidStr) + "]";
                portAllName.append(tagidStr);
            }
        }

        return portAllName.toString();
    }

    /**
     * Looks up a name built by queryServicePortName; returns null when the port id has no NNI_
     * entry.
     */
    public static String getNNIPortName(String portID, Map<String, String> portNameMap) {
        return portNameMap.get(NNI_PROFIX + portID);
    }

    /**
     * Returns null when the port id has no UNI_ entry, including when the map came back empty.
     */
    public static String getUNIPortName(String portID, Map<String, String> portNameMap) {
        return portNameMap.get(UNI_PROFIX + portID);
    }


    /**
     * 根据service号得到对应的UNI或者NNI的端口的相关信息
     *
     * @param neid         网元id
     * @param serviceIndex 业务号
     * @return 返回UNI,NNI为头的端口名称的字符串
     */
    public static Map<String, String> queryServicePortName(int neid, String serviceIndex) {
        // The batch is empty if the factory returns none of the commands.
        List<Operation> operList = getQueryServiceOperationList(neid, serviceIndex);
        // parseOperationList reads the replies from the same Operation objects held in operList.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, 20);
        Map<String, String> resultMap = new HashMap<String, String>();
        // Any non-zero return code yields an empty map, so the lookup methods then return null for
        // every port.
        if (result.retCode == 0) {
            resultMap = parseOperationList(neid, operList, serviceIndex);
        }
        return resultMap;
    }

    /**
     * 通过pwIndex得到pwID
     */
    private static String getPWID(int neid, long pwIndex) {
        // Returns "" when no output succeeds; otherwise the id from the last successful output.
        String pwID = "";
        ArrayList pwIDList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW");

        Input input = oper.getInput();
        input.setPartValue("pwIndex", pwIndex + "");
        // The list holds the clone, so the reply is read back from list element 0 rather than from
        // oper.
        pwIDList.add(oper.clone());

        TENECommMgr.getInstance().sendCommand(neid, pwIDList, 20);
        Operation tmpOper = (Operation) pwIDList.get(0);
        pwIDList.clear();
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        Output out = null;

        for (int i = 0; i < len; i++) {
            out = outputArr[i];
            if (out.getFault(0).getCode().equals(String.valueOf(0))) {
                pwID = out.getPartValue("pwId");
                // Falls back to the pwID spelling when pwId is absent.
                if (pwID == null) {
                    pwID = out.getPartValue("pwID");
                }
            }

        }
        return pwID;

    }

    /**
     * 查询UNI对应的VLAN过滤
     *
     * @param serviceIndex 服务的索引号
     * @param uniId        对应UNI的号
     * @return 过滤VLAN
     */
    public static String getVlanFilter(int neid, String serviceIndex, String uniId) {
        // A null or empty service index or UNI id returns null without sending a query.
        if ((serviceIndex == null) || serviceIndex.isEmpty() || (uniId == null) || uniId.isEmpty()) {
            return null;
        }
        String filterID = null;
        ArrayList operList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_VLANFILTER");
        // Null when the factory does not offer the VLAN-filter command for this NE.
        if (null == oper) {
            return filterID;
        }

        Input input = oper.getInput();
        input.setPartValue("serviceIndex", serviceIndex);
        input.setPartValue("vuniID", uniId);
        operList.add(oper.clone());

        TENECommMgr.getInstance().sendCommand(neid, operList, 20);
        Operation tmpOper = (Operation) operList.get(0);
        operList.clear();
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        Output out = null;

        // vlanID is read from every output in turn regardless of its fault code, so the last
        // output's value is returned, or null when there are no outputs.
        for (int i = 0; i < len; i++) {
            out = outputArr[i];
            filterID = out.getPartValue("vlanID");

        }

        return filterID;

    }

    /**
     * Turns a comma-separated list of integers into sorted text with consecutive runs merged, e.g.
     * "20,10,11,12" gives "10-12,20"; a non-numeric item, including an empty string, makes
     * parseInt throw NumberFormatException.
     */
    public static String parseEncapsValueList(String str) {
        String[] stringArray = str.split(",");
        int[] intArray = new int[stringArray.length];
        int len = stringArray.length;
        for (int j = 0; j < len; j++) {
            intArray[j] = Integer.parseInt(stringArray[j]);
        }
        Arrays.sort(intArray);

        ArrayList encapsValue = new ArrayList();
        int len1 = stringArray.length;
        for (int j = 0; j < len1; j++) {
            encapsValue.add(intArray[j] + "");
        }

        String result = "";
        // Two or more values go through run merging; exactly one is returned as is.
        if (encapsValue.size() >= 2) {
            int offset = 0;
            int nextNum = 0;
            Iterator it = encapsValue.iterator();
            int curNum = Integer.parseInt((String) it.next());
            int tmpNum = -1;
            StringBuffer temp = new StringBuffer(curNum
                    + "");
            // 连续的数值合并为"起始-结束"区间
            while (it.hasNext()) {
                nextNum = Integer.parseInt((String) it.next());
                // offset counts how far the current run reaches past curNum, and a value other
                // than curNum+offset+1 closes it; for 10,11,12,20 the values 11 and 12 raise
                // offset to 2 and 20 appends "-12,20". Duplicates also break a run, so "5,5" stays
                // "5,5".
                if (nextNum != curNum + offset + 1) {
                    if (offset != 0) {
                        tmpNum = curNum + offset;
                        temp.append("-")
                                .append(tmpNum);
                        temp.append(",")
                                .append(nextNum);
                    } else {
                        temp.append(",")
                                .append(nextNum);
                    }

                    offset = 0;
                    curNum = nextNum;
                } else {
                    offset++;
                }
            }
            // Closes a run that reaches the last value, e.g. 3,4,5 gives "3-5".
            if (offset > 0) {
                tmpNum = curNum + offset;
                temp.append("-")
                        .append(tmpNum);
            }
            result = temp.toString();
        } else if (encapsValue.size() == 1) {
            result = encapsValue.get(0).toString();
        }
        return result;
    }


    /**
     * 根据网元类型判断是否支持S_I的802.1ad
     *
     * @param neid
     * @return
     */
    public static boolean isSupport1adForS_I(int neid) {
        // True when the NE type passes the manager's first type-family check, equals 67, 136, 68,
        // 74 or 84, or passes the second family check while being neither 114 nor 77;
        // parseOperationList uses it only on the ELAN-info path.
        TENEConfigurationDataMgr mgr = TENEConfigurationDataMgr.getInstance();
        int neType = mgr.getNE(neid)
                .getNEType();
        return mgr.isOSN5X0NEByType(neType)
                || (neType == 67)
                || (neType == 136)
                || (neType == 68)
                || (neType == 74)
                || (neType == 84)
                || (mgr.isRTN900DomainNEByType(neType) && (neType != 114)
                && (neType != 77));

    }


    /**
     * When this flag is set and the factory returns the role command, element 0 of the query batch
     * is the role query instead of the ELAN-info query.
     */
    public static boolean isSupportGetSawareport(int neid) {
        return TESpecialAttrMgr.getInstance()
                .isNESupport(neid, "TE_FUNC_IGMP", "RTN_ATTR_SUPPORT_GET_SAWAREPORT");
    }

}
