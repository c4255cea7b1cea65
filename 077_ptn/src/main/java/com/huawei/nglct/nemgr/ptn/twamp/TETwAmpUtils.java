/*
 * Builds descriptions of service access points on one network element by batching queries into a
 * single command and matching each operation's output back to each key. getL2vpnUniInfoMap and
 * getL3vpnUniInfoMap build a list of cloned operations and send the whole list once through
 * TENECommMgr. The list holds one service query per distinct service index and one access query
 * per key, and the L3 path adds one port-name query. On a zero return code, every operation's
 * output is read for every key. Matches fill service name, slot, port and a port description from
 * constructL2UniDes or constructL3UniDes, which fetch board and port names through TEDataConverter
 * with a cache map. unionVlans compresses a comma list of VLAN numbers into sorted ranges.
 */
package com.huawei.nglct.nemgr.ptn.twamp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;

public class TETwAmpUtils
{
    /**
     * Command names used to create operations through TECreateObjectFactory; the construct methods
     * also compare them with Operation.getName() to tell the outputs of the batch apart.
     */
    private static final String NSCMD_SERVICE_GET_ELINEINFO = "NSCMD_SERVICE_GET_ELINEINFO";

    private static final String NSCMD_PTN_L3VPN_GET_STATIC_VRF_INSTANCE = "NSCMD_PTN_L3VPN_GET_STATIC_VRF_INSTANCE";

    private static final String NSCMD_SERVICE_GET_ETHVUNI = "NSCMD_SERVICE_GET_ETHVUNI";

    private static final String NSCMD_PTN_L3VPN_VRF_GET_VUNI = "NSCMD_PTN_L3VPN_VRF_GET_VUNI";

    private static final String NSCMD_PTN_PORT_GET_NAME_EX = "NSCMD_PTN_PORT_GET_NAME_EX";

    /**
     * Passed as the timeout argument of both sendCommand calls in this class.
     */
    private static final int TIME_OUT = 20;

    /**
     * Slot value that sends constructL3UniDes down its virtual-port branch; constructL3Opers also
     * writes it as the slotid of the port-name query.
     */
    public static final int INVALID_VALUE = 0xFFFF;

    /**
     * Text placed before the port name in virtual-port descriptions, as in 5(VEther-name).
     */
    private static final String ETH_VIRTUAL_PORT = "VEther";

    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    public static final byte TWAMP_SVCTYPE_ELINE = 2;

    public static final byte TWAMP_SVCTYPE_L3PN = 1;

    public static final byte TWAMP_SVCTYPE_ELAN = 3;

    /**
     * Written as servType into every access query that constructL2Opers builds.
     */
    public static final byte SVCTYPE_ELINE = 1;

    public static final byte SVCTYPE_ELAN = 2;

    /**
     * Port offsets for constructL3UniDes: a port strictly between the two bases is shown minus
     * ETHVPPORT_BASE and any other port minus ETHAGGVPPORT_BASE, so 10245 shows as 5 and 29445 as
     * 6.
     */
    public static final int ETHVPPORT_BASE = 10240;

    public static final int ETHAGGVPPORT_BASE = 29439;

    /**
     * Returns one TEUniInfo per key. The map is empty when the key list is empty, when no
     * operation was built, or when the send returns a non-zero code. A key whose outputs never
     * match keeps only the fields copied from the key. Keys that are equal collapse into one
     * HashMap entry.
     */
    public static Map<TEUniKey, TEUniInfo> getL2vpnUniInfoMap(int neID, List<TEUniKey> uniKeys)
    {
        Map<TEUniKey, TEUniInfo> uniMap = new HashMap<>();
        if (uniKeys.isEmpty())
        {
            LOGGER.info("[TETwAmpUtils]the uniKey is empty!");
            return uniMap;
        }
        List<Operation> opers = new ArrayList<>();
        constructL2Opers(neID, uniKeys, opers);
        if (opers.isEmpty())
        {
            LOGGER.info("[TETwAmpUtils]construct operation empty!");
            return uniMap;
        }
        // All queries go out in one call, and each operation's output is read afterwards from the
        // same Operation objects held in opers.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, opers, TIME_OUT);
        if (result.retCode == 0)
        {
            // One cache serves all keys, so board and port lookups for a slot already seen are
            // shared between keys.
            Map<String, Object> dataCacheMap = new ConcurrentHashMap<>();
            for (TEUniKey uniKey : uniKeys)
            {
                TEUniInfo uniInfo = new TEUniInfo(uniKey);
                constructL2UniInfo(neID, opers, uniKey, uniInfo, dataCacheMap);
                uniMap.put(uniKey, uniInfo);
                LOGGER.info("[TETwAmpUtils]add one record. " + uniKey.toString() + ", " + uniInfo.toString());
            }
        }
        else
        {
            LOGGER.info("[TETwAmpUtils]send commands failed! " + result.retCode);
        }
        return uniMap;
    }

    /**
     * Scans every operation for this one key, so cost grows with keys times operations, and a
     * later match overwrites an earlier one. Each output must carry fault code "0" before its
     * fields are read. Integer.valueOf throws NumberFormatException if slotid or port is not
     * decimal text.
     */
    private static void constructL2UniInfo(int neID, List<Operation> opers, TEUniKey uniKey, TEUniInfo uniInfo,
            Map<String, Object> dataCacheMap)
    {
        for (Operation oper : opers)
        {
            // Only the first output of each operation is examined.
            Output outPut = oper.getOutput()[0];
            // The index is checked under both indexID and serviceIndex because constructL2Opers
            // fills whichever of the two parts the operation has.
            if (NSCMD_SERVICE_GET_ELINEINFO.equals(oper.getName())
                    && outPut.getFault(0).getCode().equals(String.valueOf(0))
                    && ((outPut.getPartValue("indexID") != null&&
                    outPut.getPartValue("indexID").equals(String.valueOf(uniKey.getSvcIndex())))||
                    (outPut.getPartValue("serviceIndex") != null &&
                    outPut.getPartValue("serviceIndex").equals(String.valueOf(uniKey.getSvcIndex())))))
            {
                // The service name is serviceID and the trimmed serviceName joined by a hyphen,
                // for example 12-vpnA.
                String svcStr = outPut.getPartValue("serviceID") + "-" + outPut.getPartValue("serviceName").trim();
                uniInfo.setSvcName(svcStr);
            }
            if (NSCMD_SERVICE_GET_ETHVUNI.equals(oper.getName())
                    && outPut.getFault(0).getCode().equals(String.valueOf(0))
                    && outPut.getPartValue("servIndex").equals(String.valueOf(uniKey.getSvcIndex()))
                    && outPut.getPartValue("vuniId").equals(String.valueOf(uniKey.getUniID())))
            {
                uniInfo.setSlotID(Integer.valueOf(outPut.getPartValue("slotid")));
                uniInfo.setPort(Integer.valueOf(outPut.getPartValue("port")));
                // tagIds carries the VLAN tags as hex text, which constructL2UniDes turns into
                // decimal ranges.
                uniInfo.setUniPortDes(constructL2UniDes(neID, uniInfo.getSlotID(), uniInfo.getPort(),
                        outPut.getPartValue("tagIds"), dataCacheMap));
            }
        }
    }

    /**
     * Appends operations in key order: a cloned service query the first time each service index
     * appears, then a cloned access query for every key. For example, keys (svc 7, uni 1) and (svc
     * 7, uni 2) give [svc 7, uni 1, uni 2].
     */
    private static void constructL2Opers(int neID, List<TEUniKey> uniKeys, List<Operation> opers)
    {
        Operation svcOper = TECreateObjectFactory.getOperation(neID, NSCMD_SERVICE_GET_ELINEINFO);
        Operation uniOper = TECreateObjectFactory.getOperation(neID, NSCMD_SERVICE_GET_ETHVUNI);
        Operation tempOper = null;
        Set<Long> svcIndexs = new HashSet<>();
        for (TEUniKey uniKey : uniKeys)
        {
            if (!svcIndexs.contains(uniKey.getSvcIndex()))
            {
                svcIndexs.add(uniKey.getSvcIndex());
                tempOper = (Operation) svcOper.clone();
                // If neither part exists, the service query is added without an index set by this
                // code.
                if(null != tempOper.getInput().getPart("indexID")){
                    tempOper.getInput()
                            .getPart("indexID")
                            .setValue(String.valueOf(uniKey.getSvcIndex()));
                }else if(null != tempOper.getInput().getPart("serviceIndex")){
                    tempOper.getInput()
                            .getPart("serviceIndex")
                            .setValue(String.valueOf(uniKey.getSvcIndex()));
                }
                opers.add(tempOper);
            }
            tempOper = (Operation) uniOper.clone();
            Input input = tempOper.getInput();
            input.getPart("servType").setValue(String.valueOf(SVCTYPE_ELINE));
            input.getPart("servIndex").setValue(String.valueOf(uniKey.getSvcIndex()));
            input.getPart("vuniId").setValue(String.valueOf(uniKey.getUniID()));
            opers.add(tempOper);
        }
    }

    /**
     * Follows the same flow as the L2 variant but has no empty-operations check, since
     * constructL3Opers always appends the port-name query; a non-zero return code also yields an
     * empty map.
     */
    public static Map<TEUniKey, TEUniInfo> getL3vpnUniInfoMap(int neID, List<TEUniKey> uniKeys)
    {
        Map<TEUniKey, TEUniInfo> uniMap = new HashMap<>();
        if (uniKeys.isEmpty())
        {
            LOGGER.info("[TETwAmpUtils]the uniKey is empty!");
            return uniMap;
        }
        List<Operation> opers = new ArrayList<>();
        Operation portNameOper = constructL3Opers(neID, uniKeys, opers);
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, opers, TIME_OUT);
        if (result.retCode == 0)
        {
            for (TEUniKey uniKey : uniKeys)
            {
                TEUniInfo uniInfo = new TEUniInfo(uniKey);
                constructL3UniInfo(neID, opers, portNameOper, uniKey, uniInfo);
                uniMap.put(uniKey, uniInfo);
                LOGGER.info("[TETwAmpUtils]add one record. " + uniKey.toString() + ", " + uniInfo.toString());
            }
        }
        else
        {
            LOGGER.info("[TETwAmpUtils]send commands failed! " + result.retCode);
        }
        return uniMap;
    }

    /**
     * Unlike the L2 path, a new cache is made for each key, so board lookups are not shared
     * between keys. The service query is picked by comparing vrfIndex with the key's service
     * index.
     */
    private static void constructL3UniInfo(int neID, List<Operation> opers, Operation portNameOper, TEUniKey uniKey,
            TEUniInfo uniInfo)
    {
        Map<String, Object> dataCacheMap = new ConcurrentHashMap<>();
        for (Operation oper : opers)
        {
            Output outPut = oper.getOutput()[0];
            if (NSCMD_PTN_L3VPN_GET_STATIC_VRF_INSTANCE.equals(oper.getName())
                    && outPut.getFault(0).getCode().equals(String.valueOf(0))
                    && outPut.getPartValue("vrfIndex").equals(String.valueOf(uniKey.getSvcIndex())))
            {
                // The service name is vrfID and the trimmed name joined by a hyphen.
                String svcStr = outPut.getPartValue("vrfID") + "-" + outPut.getPartValue("name").trim();
                uniInfo.setSvcName(svcStr);
            }
            if (NSCMD_PTN_L3VPN_VRF_GET_VUNI.equals(oper.getName())
                    && outPut.getFault(0).getCode().equals(String.valueOf(0))
                    && outPut.getPartValue("servIndex").equals(String.valueOf(uniKey.getSvcIndex()))
                    && outPut.getPartValue("vuniId").equals(String.valueOf(uniKey.getUniID())))
            {
                uniInfo.setSlotID(Integer.valueOf(outPut.getPartValue("slotid")));
                uniInfo.setPort(Integer.valueOf(outPut.getPartValue("port")));
                uniInfo.setUniPortDes(constructL3UniDes(neID, uniInfo.getSlotID(), uniInfo.getPort(), portNameOper,
                        dataCacheMap));
            }
        }
    }

    /**
     * Builds the list the same way as constructL2Opers, but with VRF queries and no servType. It
     * then appends one port-name query with slot INVALID_VALUE, subslot 255 and port 0. It returns
     * that query so constructL3UniDes can read its outputs.
     */
    private static Operation constructL3Opers(int neID, List<TEUniKey> uniKeys, List<Operation> opers)
    {
        Operation svcOper = TECreateObjectFactory.getOperation(neID, NSCMD_PTN_L3VPN_GET_STATIC_VRF_INSTANCE);
        Operation uniOper = TECreateObjectFactory.getOperation(neID, NSCMD_PTN_L3VPN_VRF_GET_VUNI);
        Operation tempOper = null;
        Set<Long> svcIndexs = new HashSet<>();
        for (TEUniKey uniKey : uniKeys)
        {
            if (!svcIndexs.contains(uniKey.getSvcIndex()))
            {
                svcIndexs.add(uniKey.getSvcIndex());
                tempOper = (Operation) svcOper.clone();
                tempOper.getInput()
                        .getPart("vrfIndex")
                        .setValue(String.valueOf(uniKey.getSvcIndex()));
                opers.add(tempOper);
            }
            tempOper = (Operation) uniOper.clone();
            Input input = tempOper.getInput();
            input.getPart("servIndex").setValue(String.valueOf(uniKey.getSvcIndex()));
            input.getPart("vuniId").setValue(String.valueOf(uniKey.getUniID()));
            opers.add(tempOper);
        }

        // This single query is shared by all keys; constructL3UniDes picks its outputs by port
        // number.
        Operation portNameOper = TECreateObjectFactory.getOperation(neID, NSCMD_PTN_PORT_GET_NAME_EX);
        portNameOper.getInput().setPartValue("slotid", String.valueOf(INVALID_VALUE));
        portNameOper.getInput().setPartValue("subslotid", "255");
        portNameOper.getInput().setPartValue("port", "0");
        opers.add(portNameOper);
        return portNameOper;
    }

    /**
     * Sorts comma-separated decimal numbers and joins runs of consecutive values as start-end, so
     * "5,3,4,10" becomes "3-5,10". An empty string gives "". A null input throws
     * NullPointerException. An entry that is not a number, or is empty as in "1,,2", throws
     * NumberFormatException. Duplicates stay separate, so "3,3,4" gives "3,3-4".
     */
    public static String unionVlans(String str)
    {
        if (str.length() <= 0)
        {
            return "";
        }
        String[] stringArray = str.split(",");
        int[]    intArray    = new int[stringArray.length];
        int      len         = stringArray.length;
        for (int j = 0; j < len; j++)
        {
            intArray[j] = Integer.valueOf(stringArray[j]);
        }
        Arrays.sort(intArray);

        List<String> vlanUnit = new ArrayList<String>(stringArray.length);
        int          len1     = stringArray.length;
        for (int j = 0; j < len1; j++)
        {
            vlanUnit.add(intArray[j] + "");
        }
        String result = "";
        if (vlanUnit.size() >= 2)
        { // 大于等于2个
            Iterator<String> iter = vlanUnit.iterator();
            int              curNum = Integer.valueOf(iter.next()); // 当前值
            int              offset = 0; // 偏差值
            StringBuffer     temp   = new StringBuffer(String.valueOf(curNum));
            int              tmpNum = -1;
            // curNum is where the current run starts and offset is how far it reaches; a value
            // equal to curNum+offset+1 extends the run, and any other value closes it and starts a
            // new one.
            while (iter.hasNext())
            {
                int nextPs = Integer.parseInt(iter.next());
                if (nextPs != (curNum + offset + 1))
                { // 不连续,或者连续但中间隔多个
                    if (offset != 0)
                    { // 先追加-
                        tmpNum = curNum + offset;
                        temp.append("-").append(tmpNum);
                        temp.append(",").append(nextPs); // 在追加,10
                    }
                    else
                    {
                        temp.append(",").append(nextPs);
                    }
                    offset = 0;
                    curNum = nextPs;
                }
                else
                {
                    offset++;
                }
            }
            // Closes a run that is still open when the list ends.
            if (offset > 0)
            { // 和结尾相同
                tmpNum = curNum + offset;
                temp.append("-").append(tmpNum);
            }
            result = temp.toString();
        }
        else if (vlanUnit.size() == 1)
        { // 最少为一个
            result = vlanUnit.get(0).toString();
        }
        return result;
    }

    /**
     * Reads vlanHexStr as back-to-back 8-digit hex tags, so "0000000A0000000B" gives 10,11, then
     * merges them with unionVlans. It returns slot-board-port[ranges], such as 3-B-P[10-11]. A
     * null or empty tag string gives []. A length that is not a multiple of 8 throws
     * StringIndexOutOfBoundsException, and a tag above 7FFFFFFF throws NumberFormatException.
     */
    public static String constructL2UniDes(int neID, int slotID, int port, String vlanHexStr,
            Map<String, Object> dataCacheMap)
    {
        StringBuilder sb        = new StringBuilder();
        int           tagidLen  = 8;
        String        tagIDStr  = vlanHexStr == null ? "" : vlanHexStr;
        int           vlanLen   = tagIDStr.length();
        for (int      z         = 0; z < vlanLen; z = z + tagidLen)
        {
            int tagID = Integer.valueOf(tagIDStr.substring(z, z + 8), 16);
            sb.append(tagID).append(',');
        }
        if (sb.length() > 0)
        {
            tagIDStr = sb.substring(0, sb.length() - 1).toString();
        }
        tagIDStr = "[" + TETwAmpUtils.unionVlans(tagIDStr) + "]";

        // Board type must be fetched before the port name because it is an argument of that
        // lookup; a null board type would throw NullPointerException when unboxed to int.
        String bdName = String.valueOf(TEDataConverter.getCacheData("getBoardName", dataCacheMap,
                new Integer[] { neID, slotID }));
        int    boardType = (int) TEDataConverter.getCacheData("getBoardType", dataCacheMap,
                new Integer[] { neID, slotID });
        String portName = String.valueOf(TEDataConverter.getCacheData("getPortName", dataCacheMap,
                new Integer[] { neID, slotID, boardType, port }));

        sb = new StringBuilder();
        sb.append(slotID).append("-").append(bdName).append("-").append(portName).append(tagIDStr);
        // A name with ':' or ';' is only logged; the description is returned unchanged.
        if (portName.indexOf(":") != -1 || portName.indexOf(";") != -1)
        {
            LOGGER.info("[TETwAmpUtils]port name contains special charactor!");
        }
        return sb.toString();
    }

    /**
     * When slotID is INVALID_VALUE, the description comes from the shared port-name query: each
     * output with fault "0" and a matching port adds offset(VEther-name). A blank name is replaced
     * by the offset, so port 10245 gives 5(VEther-5). Several matches are concatenated, and no
     * match gives "". Any other slot gives slot-board-port as in constructL2UniDes, with no VLAN
     * part.
     */
    public static String constructL3UniDes(int neID, int slotID, int port, Operation portNameOper,
            Map<String, Object> dataCacheMap)
    {
        StringBuilder portSB = new StringBuilder();
        if (slotID == INVALID_VALUE)
        {
            Output[] outPuts = portNameOper.getOutput();
            for (Output outPut : outPuts)
            {
                if (outPut.getFault(0).getCode().equals(String.valueOf(0)))
                {
                    String tempName = outPut.getPartValue("portName").trim();
                    int    tempPort = (port > ETHVPPORT_BASE && port < ETHAGGVPPORT_BASE) ? (port - ETHVPPORT_BASE)
                            : (port - ETHAGGVPPORT_BASE);
                    tempName = "".equals(tempName) ? String.valueOf(tempPort) : tempName;
                    if (outPut.getPartValue("port").equals(String.valueOf(port)))
                    {
                        portSB.append(tempPort).append("(")
                                .append(ETH_VIRTUAL_PORT).append("-")
                                .append(tempName).append(")");
                    }
                }
            }
        }
        else
        {
            String bdName = String.valueOf(TEDataConverter.getCacheData("getBoardName", dataCacheMap,
                    new Integer[] { neID, slotID }));
            int    boardType = (int) TEDataConverter.getCacheData("getBoardType", dataCacheMap,
                    new Integer[] { neID, slotID });
            String portName = String.valueOf(TEDataConverter.getCacheData("getPortName", dataCacheMap,
                    new Integer[] { neID, slotID, boardType, port }));
            portSB.append(slotID).append("-").append(bdName).append("-").append(portName);
            if (portName.indexOf(":") != -1 || portName.indexOf(";") != -1)
            {
                LOGGER.info("[TETwAmpUtils]port name contains special charactor!");
            }
        }
        return portSB.toString();
    }
}
