/*
 * Static helpers for NE management code: they pack and split physical IDs, map between physical
 * IDs, device IDs, IP addresses and names, build ASN resource identifiers and FDN strings, check
 * and convert IPv4 text, decode hex strings, and resolve interface names from port indexes.
 * Lookups go through the NE list service, the device service bean, the default DAO from DaoFactory
 * or the interface extension point. Most lookups log a failure and return a neutral value (0, "",
 * null or an empty collection) instead of throwing, so callers must check for those values. The
 * port-index path runs getIndexByPortIndex, then getIfName, which calls the chassis, slot,
 * sub-slot and port decoders in that order before one key query. The two checker wrappers are
 * static synchronized, so they share the class lock.
 */
package com.huawei.trans.common.util;

import com.huawei.communicate.core.ConnectManager;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.proxy.ProxyUtil;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEInfoReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEInfoRsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.basemoadapter.service.TEInteV8NEListServiceImpl;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.inf.TECheckIfmIPAddrInf;
import com.huawei.trans.common.inf.TEIPConflictCheckInf;
import com.huawei.trans.communication.para.TEServiceCenter;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringSplitUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IInterfaceUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.beldatra.external.cbb.baseutil.CipherException;
import com.beldatra.external.dsf.cbb.serverutil.ExternalUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TECommonUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(TECommonUtils.class);

    /**
     * Multiplier that puts an extension ID above a 16-bit NE ID inside a physical ID: 0xFFFF + 1 =
     * 65536.
     */
    private static final int MAX_VALUE = 0xFFFF + 1;

    public static final int INVALID_VALUE = -1;

    public static final int IP_MAX_NUM = 255;

    public static final int IP_MIN_NUM = 0;

    public static final int CHASSIS_SVC_TYPE_LINE = 1;

    public static final int CHASSIS_SVC_TYPE_CENTRAL = 0;

    public static final int ROUTE_MGRID = 126;

    public static final int QUERY_ALL = Integer.MAX_VALUE;

    /**
     * Byte positions read by ipAsLong; FIRST_TUPLE is the most significant octet of the address.
     */
    private static final int FIRST_TUPLE = 0;

    private static final int LAST_TUPLE = 3;

    private static final int SECOND_TUPLE = 1;

    private static final int THIRD_TUPLE = 2;

    /**
     * Shared by getUniResID; getIfFdn builds its own parser on each call instead.
     */
    private static final InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();

    private static final Logger logger = RunLogger.getLogger(TECommonUtils.class);

    private static TEInteV8NEListServiceImpl trans = null;

    // add phyID to neid
    public static int getPhyId(int neId, int extendId) {
        // Computed in int, so the result wraps once extendId * 65536 + neId passes
        // Integer.MAX_VALUE, which happens from extendId 32768 up with a non-negative neId.
        // Example: neId 5 and extendId 2 give 65536 * 2 + 5 = 131077.
        return MAX_VALUE * extendId + neId;
    }

    public static int[] parsePhyId(int phyId) {

        // Inverse of getPhyId, exact only when neId was in 0..65535. Example: 131077 % 65536 = 5
        // and (131077 - 5) / 65536 = 2, giving {5, 2}. A negative phyId gives a negative
        // remainder, because Java's % keeps the sign of the dividend.
        int objID = phyId % MAX_VALUE;
        int extendID = (phyId - objID) / MAX_VALUE;
        return new int[] {objID, extendID};
    }

    /**
     * Deep copy made by serializing src to memory and reading it back, so src and everything it
     * reaches must be Serializable. Any IOException (NotSerializableException included) or
     * ClassNotFoundException is logged and null is returned, so null means either a null source or
     * a failed copy.
     */
    public static <T> T deepClone(final T src) {

        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        T ret = null;
        ObjectOutputStream out;
        try {
            out = new ObjectOutputStream(outStream);
            out.writeObject(src);
            // Closing flushes the object stream, so toByteArray below holds the complete
            // serialized form.
            out.close();

            ByteArrayInputStream inStream = new ByteArrayInputStream(outStream.toByteArray());
            ObjectInputStream in = new ObjectInputStream(inStream);
            @SuppressWarnings("unchecked")
            final T t = (T) in.readObject();
            ret = t;
        }
        catch (IOException e) {
            logger.error("Failed to deepclone", e);
        }
        catch (ClassNotFoundException e) {
            logger.error("Failed to deepclone", e);
        }

        return ret;
    }

    public static QAsnUniResID getUniResID(int devId, int vrId, String ifName) {
        Interface ifm = new Interface();
        ifm.setDevID(devId);
        ifm.setVrID(vrId);
        ifm.setIfName(ifName);
        // Uses the shared static parser on an interface that carries only device, VR and name.
        return interfaceFdnParser.getUniResID(ifm);
    }

    /**
     * Returns 0 when the lookup fails or returns no result, so 0 also marks "not found"; without the NE list
     * service (082 gives one only in an integrated deployment) no NE is found.
     */
    public static int getDevIDByPhyId(int phyId) {
        INEListService neList = TEServiceCenter.getTENEListIF();
        Result<Integer> ret = null == neList ? null : neList.getNELogicIDByPhyIDForNM(phyId);

        if (null != ret && ret.isSucess()) {
            return ret.getResultObj();
        }

        LOGGER.error("can not find phyID ne,phyID={}", phyId);
        return 0;

    }

    // check if request ne is route ne
    public static boolean isRouterNe(int neId) {
        // query route ne use QueryNeOwnerProcess
        ProcessInfo procInfo = new ProcessInfo();
        // A return of 0 means the owner-process query succeeded and filled procInfo; only then is
        // its process ID compared with ROUTE_MGRID.
        int result = ProxyUtil.queryNeOwnerProcess(neId, procInfo);
        // Any non-zero result returns false, so false does not prove the NE is not a router NE.
        if (0 == result) {
            // router ne process id is 126
            boolean bisRouterNe = ROUTE_MGRID == procInfo.getProcID();
            if (bisRouterNe) {
                logger.info("neid :{} is RouteNE", neId);
            }
            return bisRouterNe;
        }
        // owner process query failed
        return false;
    }

    // check if request ne is PTNV8
    public static boolean isPTNV8NE(int devID) {
        // Presence in the device cache is the only test and nothing is asked of the NE, so a
        // device not yet cached reads as false.
        boolean isPTNV8NE = null != TEDeviceCache.getInstance().getDevice(devID);
        logger.info("devID:{} isPTNV8NE:{}", devID, isPTNV8NE);
        return isPTNV8NE;
    }

    /**
     * <p>
     * convert the hex string to ten
     * </p>
     *
     * @param hexStr
     * @return
     */
    public static long convertHexStringToTen(String hexStr) {
        // Only input containing "0x" in any case is parsed; anything else returns -1. The text
        // after the first "0x" is read as base 16, e.g. "0x1A" gives 26, and non-hex characters
        // there make Long.parseLong throw NumberFormatException.
        if (!hexStr.toLowerCase(Locale.ENGLISH).contains("0x")) {
            return -1;
        }
        return Long.parseLong(hexStr.toLowerCase(Locale.ENGLISH).split("0x")[1], 16);
    }

    /**
     * <p>
     * get the ne id by the phyId
     * </p>
     *
     * @param phyIds
     * @return
     * @throws VMFException
     */
    public static Map<Long, Long> getNeIdByPhyId(Long[] phyIds) throws VMFException {

        Map<Long, Long> result = new HashMap<Long, Long>();
        // A null array throws NullPointerException here. Each phyId is narrowed with intValue, so
        // values outside the int range wrap before the lookup.
        for (Long phyId : phyIds) {
            int queryVal = TECommonUtils.getDevIDByPhyId(phyId.intValue());

            logger.info("[getNeIdByPhyId]valueFromNE:{},valueFromDB:{}", phyId, queryVal);

            // An unresolved ID maps to 0, since getDevIDByPhyId uses 0 for not found; a repeated
            // phyId overwrites the same key.
            result.put(phyId, Long.valueOf(queryVal));
        }

        return result;
    }

    public static int getNEIDByIP(String ip){
        // The device service is looked up by bean name on every call.
        IDeviceService iDevSercie =
            (IDeviceService) TEServiceManager.getInstance().getService("deviceServiceBean",
                IDeviceService.class);
        int neId = 0;
        try {
            // neId stays 0 when the service throws, so 0 also means "no NE for this IP".
            neId = iDevSercie.getDevIDByIP(ip);
        } catch (VMFException e) {
            logger.error("Error message->Fail to get ne id, ip address is " + ip);
        }
        return neId;
    }

    public static String getDevIPByID(int devID){
        String ip = "";
        // The device service is tried first; the NE query message is sent only when it yields no
        // DevSysInfo.
        DevSysInfo devInfo = getDevSysInfo(devID);
        if(null != devInfo){
            ip = devInfo.getDevIP();
        }else{
            QAsnGetNEInfoReq req = new QAsnGetNEInfoReq();
            req.neList.addElement(devID);
            QAsnGetNEInfoRsp rsp = new QAsnGetNEInfoRsp();
            // Builds a header addressed to devID with a fixed message code and sends the request
            // through the default process's proxy, which fills rsp in place.
            MSGHead msg = MSGHeadBuilder.buildMSGHead(
                      2621458, devID);
           int result = MsgProxy.getProxyService(ConnectManager.getDefaultProcessInfo()).sendMessage(msg, req, rsp);
            // Only a zero result with at least one NE entry is used, and only the first entry's
            // address; in every other case ip stays "".
            if(0 == result && !CollectionUtils.isEmpty(rsp.neInfoList)){
                QAsnNEInfo neInfo = (QAsnNEInfo) rsp.neInfoList.iterator().next();
                // The address bytes are decoded with the platform default charset.
                ip = new String(neInfo.address);
            }
        }
        return ip;
    }

    /**
     * Returns null when the device service throws; getDevIPByID and getDevName pick their
     * fallbacks from that null.
     */
    public static DevSysInfo getDevSysInfo(int devID){
        IDeviceService iDevSercie =
            (IDeviceService) TEServiceManager.getInstance().getService("deviceServiceBean",
                IDeviceService.class);
        DevSysInfo devInfo = null;
        try {
            devInfo = iDevSercie.getDevSysInfo(devID);
        } catch (VMFException e) {
            logger.error("Error message->Fail to get DevSysInfo for ne " + devID);
        }
        return devInfo;
    }

    public static String getDevName(int devID) {
        DevSysInfo devInfo = getDevSysInfo(devID);
        if (null == devInfo) {
            // A missing device gives "" rather than null.
            return "";
        }
        return devInfo.getDevName();
    }

    public static Collection<VmfMO> queryMoInfos(List<VmfMO> moIndexes) {

        // Null or empty input returns an empty immutable list without touching the DAO.
        if (CollectionUtils.isEmpty(moIndexes)) {
            return Collections.<VmfMO> emptyList();
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        @SuppressWarnings("unchecked")
        Class<VmfMO> clazz = (Class<VmfMO>) moIndexes.iterator().next().getClass();

        Collection<VmfMO> moInfos;

        try {
            moInfos = dao.queryByKey(clazz, moIndexes, false);
            return moInfos;
        } catch (VMFException e) {
            logger.error("Error message->Fail to get mos");
        }
        // A VMFException ends here and yields the same empty list as empty input.
        return Collections.<VmfMO> emptyList();
    }

    public static VmfMO queryMoInfo(VmfMO moIndex) {
        Collection<VmfMO> mos = null;
        VmfMO mo = null;
        // A null index skips the query and returns null.
        if (null != moIndex) {

            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

            @SuppressWarnings("unchecked")
            Class<VmfMO> clazz = (Class<VmfMO>) moIndex.getClass();
            try {
                mos = dao.queryByKey(clazz, java.util.Arrays.asList(moIndex), false);
            } catch (VMFException e) {
                logger.error("Error message->Fail to get mo");
            }

            // Only the first match is returned; a DAO failure leaves mos null and so the result
            // null.
            if (null != mos && !CollectionUtils.isEmpty(mos)) {
                mo = mos.iterator().next();
            }
        }

        return mo;
    }

    /**
     * Only for neid fdn
     * @param neID
     * @param serialNum
     * @return
     */
    public static QAsnUniResID getNEFDN(int neID,int serialNum){
       // The FDN is just "NE=" followed by the ID, e.g. "NE=12", and its MOC comes from FDNUtil
       // classifying that same string.
       String fdn = "NE=" + neID;
       QAsnUniResID asn = new QAsnUniResID();
       asn.strFDN = StringUtil.globalByte(fdn);
       asn.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(fdn));
       asn.neID = neID;
       // The serial number is stored as bytes produced by AsnUtil.
       asn.poSerialNum = AsnUtil.getBytes(serialNum);
       return asn;
   }

    public static AsnSingleReturn buildAsnSingleReturn(boolean isSuccess,int retCode,byte[] reason){
        AsnSingleReturn asnSingleReturn = new AsnSingleReturn();
        asnSingleReturn.isSuccess = isSuccess;
        asnSingleReturn.reason = reason;
        // The int code is wrapped with BigInteger.valueOf to fit the retCode field.
        asnSingleReturn.retCode = BigInteger.valueOf(retCode);
        return asnSingleReturn;
    }

    /**
     * check if IP Address is valid
     *
     * @param ip
     * @return int
     */
    public static int checkIPAddr(String ip) {

        // Returns 0 when valid and the fixed code 1107498872 otherwise, the same code that
        // checkIPandMask returns. After splitting on a literal dot, only 4 or 6 parts pass.
        String[] ipsplit = StringSplitUtil.stringSplit(ip, "\\.");
        int length =  ipsplit.length;
        if(4 != length && 6 !=length){
            return 1107498872;
        }
        int[] iptoint = new int[length];
        for (int i = 0; i < iptoint.length; i++) {
            // Each part must be a decimal 0..255 without leading zeros: "7", "42", "199" and "255"
            // match, while "01", "256" and "" do not.
            if(!ipsplit[i].matches("(1[0-9]{2}|[1-9]?[0-9]|2[0-4][0-9]|25[0-5])")){
                return 1107498872;
            }
            iptoint[i] = Integer.parseInt(ipsplit[i]);

        }

        boolean flag0 = true;
        boolean flag255 = true;
        for (int i : iptoint) {
            flag0 = flag0 && (TECommonUtils.IP_MIN_NUM == i);
            flag255 = flag255 && (TECommonUtils.IP_MAX_NUM == i);
        }
        if (flag255 || flag0) {
            return 1107498872;
        }

        return 0;
    }

    /**
     * check if IPAddress is valid
     *
     * @param devIP
     * @param devIPMask
     * @return
     */
    public static int checkIPandMask(String devIP, String devIPMask) {

        // Both strings must first pass checkIPAddr, so a mask whose parts are all 0 or all 255 is
        // refused here.
        if (0 != checkIPAddr(devIP) || 0 != checkIPAddr(devIPMask)) {
            LOGGER.error("checkIPAddr fail!");
            return 1107498872;
        }
        String[] ipsplit = StringSplitUtil.stringSplit(devIP, "\\.");
        String[] masksolit = StringSplitUtil.stringSplit(devIPMask, "\\.");

        int[] masktointreverse = new int[masksolit.length];
        int[] nettoint = new int[ipsplit.length];
        int[] broadcasttoint = new int[ipsplit.length];

        // For each octet, network = ip & mask and broadcast = network | (~mask & 0xFF); the & 0xFF
        // keeps the complement inside one octet.
        for (int i = 0; i < ipsplit.length; i++) {
            int tempip = Integer.parseInt(ipsplit[i]);
            int tempmask = Integer.parseInt(masksolit[i]);
            nettoint[i] = tempip & tempmask;
            masktointreverse[i] = ~tempmask & 0xFF;
            broadcasttoint[i] = masktointreverse[i] | nettoint[i];
        }
        String netString = nettoint[0] + "." + nettoint[1] + "." + nettoint[2] + "." + nettoint[3];
        String broadcastString =
            broadcasttoint[0] + "." + broadcasttoint[1] + "." + broadcasttoint[2] + "." + broadcasttoint[3];
        if (devIP.equals(netString)) {
            LOGGER.error("Input IP Address is NetAddr.");
            return 1107498872;
        }
        if (devIP.equals(broadcastString)) {
            LOGGER.error(" Input IP Address is BroadcastAddr.");
            return 1107498872;
        }
        return 0;
    }

    /**
     * aes Cipher Decrypt
     *
     * @param encrypted
     * @return
     */
    public static String aesCipherDecrypt(String encrypted) {
        // Null input gives "" rather than null.
        if (null == encrypted) {
            return "";
        }
        char[] decryptedChar = null;
        try {
            // Decrypts with the working key, using the named AES/CBC/NoPadding transformation.
            decryptedChar = ExternalUtil.decryptByWorkingKey(encrypted.toCharArray(), "AES/CBC/NoPadding");
            if (null == decryptedChar) {
                return encrypted;
            }
        } catch (CipherException e) {
            LOGGER.error("aesCipherDecrypt error.");
        }
        // When decryption returns null or throws CipherException, the input comes back unchanged,
        // so a caller cannot tell a decrypted value from one passed through.
        return null != decryptedChar ? new String(decryptedChar) : encrypted;
    }

    /**
     * build the interface uniresID
     *
     * @param devID
     * @param vrID
     * @param ifName
     * @return
     */
    public static QAsnUniResID getQInterfaceResID(int devID, int vrID, String ifName) {
        QAsnUniResID interfaceResID = new QAsnUniResID();

        interfaceResID.neID = devID;
        // MOC is the fixed text "PP" and the FDN comes from getIfFdn, so a null name or an
        // unparsable interface yields an empty FDN array; both use the platform default charset.
        interfaceResID.strMOC = "PP".getBytes();
        interfaceResID.strFDN = getIfFdn(devID, vrID, ifName).getBytes();
        return interfaceResID;
    }

    /**
     * translate interface to string
     *
     * @param iDevID
     * @param iVrID
     * @param strIfName
     * @return
     */
    public static String getIfFdn(int iDevID, int iVrID, String strIfName) {
        // A null name returns "" without building the interface.
        if (null == strIfName) {
            logger.error("strIfName is null, method=getIfFdn, iDevID={}", iDevID);
            return "";
        }
        Interface ifMo = new Interface();
        ifMo.setDevID(iDevID);
        ifMo.setVrID(iVrID);
        ifMo.setIfName(strIfName);
        // A new parser is made on each call, unlike the shared one used by getUniResID.
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        String strFdn = fdnParser.getFdn(ifMo);
        // A null FDN from the parser becomes "", so callers never receive null.
        if (null == strFdn) {
            logger.error("strFdn is null, method=getIfFdn, iDevID={}, strIfName={}", iDevID, strIfName);
            return "";
        }
        return strFdn;
    }

    /**
     * get the port description by interface name
     *
     * @param iDevID
     * @param ifName
     * @return
     */
    public static String getPortNamebyIfName(int iDevID, String ifName) {
        // The parser splits ifName into frame, slot, sub-slot and port numbers for iDevID, and
        // these fill the match key below.
        PortUniResIDParser physicalParser = new PortUniResIDParser(iDevID, ifName);

        Port port = new Port();
        port.setDevID(iDevID);
        port.setChassisID(physicalParser.getFrameID());
        port.setSlotID(physicalParser.getSlotID());
        port.setSubSlotID(physicalParser.getSubSlotID());
        port.setParentRelPosition(physicalParser.getPortID());

        String[] fieldNames = new String[] {"devID", "chassisID", "slotID", "subSlotID", "parentRelPosition"};

        Collection<Port> ports = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            // The query matches on exactly the five named fields, with the port number held as
            // parentRelPosition.
            ports = dao.queryByFields(Port.class, fieldNames, Arrays.asList(port), false);
        }
        catch (VMFException e) {
            logger.error("Query phySyncStateList is fail: " + e);
        }
        // The first match's description is returned; no match or a DAO failure returns null,
        // unlike the "" that getIfFdn returns.
        if (!CollectionUtils.isEmpty(ports) && ports != null) {
            Iterator<Port> it = ports.iterator();
            return it.next().getDescription();
        }

        return null;
    }

    public static String getPTNFormatPortNamebyIfName(int devID, int vrID, String ifName) {
        // A null name returns "" before any lookup.
        if (null == ifName) {
            logger.error("strIfName is null, method=getIfFdn, iDevID={}", devID);
            return "";
        }
        Interface ifMo = new Interface();
        ifMo.setDevID(devID);
        ifMo.setVrID(vrID);
        ifMo.setIfName(ifName);
        IInterfaceUtilExtPoint portNameIf =
            (IInterfaceUtilExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IInterfaceUtilExtPoint.class);
        // The extension point, when present, is handed ifMo; the result is whatever name ifMo
        // holds afterwards, which is the input name when no extension point is registered.
        if (null != portNameIf) {
            portNameIf.packInterfaceNameForPTN(ifMo);
        }
        return ifMo.getIfName();
    }

    /**
     * get the board mo by specific devid and slot id
     *
     * @param neid
     * @param slotid
     * @return
     */
    public static Board getBoardByDevIDAndSlotID(int neid, int slotid) {
        Board boardCond = new Board();
        boardCond.setDevID(neid);
        boardCond.setSlotID(slotid);

        Collection<Board> boardMos = null;

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            // Matches on device and slot only; the first board found is returned.
            boardMos =
                dao.queryByFields(Board.class, new String[] {"devID", "slotID"},
                    java.util.Arrays.asList(boardCond), false);
        }
        catch (VMFException e) {
            logger.error("get Board mo failed! Exception Occurs! devID is :" + neid + ";slot id is:" + slotid
                + "errorCode is:" + e.getErrorCode());
        }
        // No board, or a DAO failure, gives null.
        if (null != boardMos && !boardMos.isEmpty()) {
            return boardMos.iterator().next();
        }
        return null;
    }

    /**
     *
     * Convert IP address to a long Value
     *
     * The ipStr MUST be IPv4 type,"leadingZero"
     *
     * @param ipStr ipv4 string;
     * @return long value of ip
     */

    public static long convertIPStrToLong(String ipStr) {
        if (null == ipStr) {
            return 0;
        }
        char[] ch = ipStr.toCharArray();
        long result = 0;
        long sum = 0;
        int tCount = 0;
        boolean frontIsPoint = true;
        // Weights for the first three octets; the fourth is added unweighted at the end.
        int[] tupleWeights = {0x1000000, 0x10000, 0x100};
        // Upper bound for each octet: the first may be at most 0xDF (223) and the rest 0xFF (255).
        int[] maxOctets = {0xDF, 0xFF, 0xFF, 0xFF};

        int charCount = ipStr.length();
        for (int i = 0; i < charCount; i++) {
            // Digits accumulate into sum, and leading zeros are accepted, e.g. "010" reads as 10.
            if (ch[i] >= '0' && ch[i] <= '9') {
                sum = sum * 10 + (ch[i] - '0');
                frontIsPoint = false;
            }
            else if (ch[i] == '.') {
                // A leading dot or two dots in a row give 0.
                if (frontIsPoint) {
                    return 0;
                }
                frontIsPoint = true;
                // A fourth dot gives 0 before the index runs past the three weights.
                if (tCount >= 3) {
                    return 0;
                }
                if (sum > maxOctets[tCount]) {
                    return 0;
                }
                result += sum * tupleWeights[tCount++];
                sum = 0;
            }
            else if (ch[i] == ' ') {
                continue;
            }
            else {
                return 0;
            }
        }

        if (frontIsPoint) {
            return 0; // as IP-FORMAT-BNF: ip = tuples "." tuples "." tuples "."
        // tuples
        }

        if (tCount != 3) {
            return 0; // IP must have four tuples
        }

        if (sum > maxOctets[tCount]) {
            return 0; // the fourth tuple overflow
        }

        result += sum;
        return result;
    }

    /**
     *
     * Convert a long value to IP string format.
     *
     * @param ip  long value ip to convert
     * @return ip in string type
     */

    public static String ipToString(long ip) {
        long ip1 = (ip >> 24) & 0xFF;
        long ip2 = (ip >> 16) & 0xFF;
        long ip3 = (ip >> 8) & 0xFF;
        long ip4 = (ip) & 0xFF;

        return (ip1 + "." + ip2 + "." + ip3 + "." + ip4).toLowerCase(Locale.ENGLISH);
    }

    /**
     * Convert a dotted decimal IP address to a long.
     *
     * @param ip dotted decimal IP address
     * @return integer value of the address
     */
    public static long ipAsLong(final String ip) throws UnknownHostException {

        // InetAddress.getByName accepts a literal address or a host name, and a host name triggers
        // a name lookup; failure throws UnknownHostException.
        final InetAddress inetAddress = InetAddress.getByName(ip);
        final byte[] tuples = inetAddress.getAddress();

        long address = 0;
        // Java bytes are signed, so each is masked to 0..255 before combining; only indexes 0..3
        // are read.
        address = tuples[LAST_TUPLE] & 0x000000FF;
        address |= ((tuples[THIRD_TUPLE] << 8) & 0x0000FF00);
        address |= ((tuples[SECOND_TUPLE] << 16) & 0x00FF0000);
        address |= ((long) (tuples[FIRST_TUPLE] & 0xFF)) << 24;

        return address;
    }

    public static Interface getIndexByPortIndex(QAsnPortIndex portIndex) {
        Interface index = new Interface();
        index.setDevID(portIndex.neID);
        // The VR ID is always 0 for an index built from a port index.
        index.setVrID(0);
        IInterfaceUtilExtPoint interfaceUtilExtPoint =
            (IInterfaceUtilExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IInterfaceUtilExtPoint.class);
        // With the extension point, a non-empty cliname is used as the name, and otherwise the
        // name is looked up from the port store through getIfName; without the extension point
        // cliname is used as it is.
        if (null != interfaceUtilExtPoint) {
            if (null != portIndex.cliname && !new String(portIndex.cliname).isEmpty()) {
                index.setIfName(StringUtil.globalString(portIndex.cliname));
            }
            else {
                index.setIfName(getIfName(portIndex));
            }
        }
        else {
            index.setIfName(StringUtil.globalString(portIndex.cliname));
        }
        return index;
    }

    private static String getIfName(QAsnPortIndex portIndex) {
        String ifName = "";
        // The Port built here is the lookup key. Each decoder fills one part of it or stops the
        // lookup by returning false, and in that case "" is returned.
        Port index = new Port();
        index.setDevID(portIndex.neID);
        boolean continueDecode = true;
        continueDecode = decodeChassisID(index, portIndex);
        if (!continueDecode) {
            return ifName;
        }
        continueDecode = decodeSlotID(index, portIndex);
        if (!continueDecode) {
            return ifName;
        }
        continueDecode = decodeSubSlotID(index, portIndex);
        if (!continueDecode) {
            return ifName;
        }
        decodePortID(index, portIndex);
        Collection<Port> portMos = new ArrayList<Port>();
        portMos.add(index);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // The key's own class is used as the DAO query type.
        Class<Port> portClazz = (Class<Port>) portMos.iterator().next().getClass();
        Collection<Port> resPorts = null;
        try {
            resPorts = dao.queryByKey(portClazz, portMos, false);
            if (!CollectionUtils.isEmpty(resPorts)) {
                // The first matching port's name becomes the interface name; no match or a DAO
                // failure leaves "".
                ifName = resPorts.iterator().next().getName();
            }
        }
        catch (VMFException e) {
            logger.error("QAsnGetPortIpAndDescReq getIfName fail: " + e);
        }
        return ifName;
    }

    private static boolean decodeChassisID(Port port, QAsnPortIndex asnPortIndex) {
        int chassisID;

        // A null shelf leaves the chassis unset, and decoding continues.
        if (null == asnPortIndex.shelfID) {
            return true;
        }

        chassisID = intValue(asnPortIndex.shelfID, -1);// chassis
        // Integer.MAX_VALUE in the shelf field is a special case: with the extension point the
        // chassis is set to CHASSIS_SVC_TYPE_LINE (1), and without it decoding stops.
        if (Integer.MAX_VALUE == chassisID) {
            IInterfaceUtilExtPoint invUtilExtPoint =
                (IInterfaceUtilExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(
                    IInterfaceUtilExtPoint.class);

            if (null != invUtilExtPoint) {
                chassisID = TECommonUtils.CHASSIS_SVC_TYPE_LINE;
                port.setChassisID(chassisID);
                return true;
            }
            else {
                return false;
            }
        }
        // A negative shelf value leaves the chassis unset.
        if (chassisID >= 0) {
            port.setChassisID(chassisID);
        }
        return true;
    }

    protected static int intValue(Integer i, int defaultValue) {
        return null == i ? defaultValue : i.intValue();
    }

    private static boolean decodeSlotID(Port port, QAsnPortIndex asnPortIndex) {
        int slotID = asnPortIndex.slotID;// slot

        // A slot of Integer.MAX_VALUE stops decoding.
        if (Integer.MAX_VALUE == slotID) {
            return false;
        }

        if (slotID >= 0) {
            IInterfaceUtilExtPoint invUtilExtPoint =
                (IInterfaceUtilExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(
                    IInterfaceUtilExtPoint.class);

            if (null != invUtilExtPoint) {
                // With the extension point, slot 0 with shelf and port both at Integer.MAX_VALUE
                // returns without setting the slot, so the key keeps no slot ID.
                if (null != asnPortIndex.shelfID) {
                    if (Integer.MAX_VALUE == asnPortIndex.shelfID
                        && (Integer.MAX_VALUE == asnPortIndex.portID) && (slotID == 0)) {
                        return true;
                    }
                }
            }
            // In every other case a non-negative slot goes into the key; a negative slot is left
            // unset.
            port.setSlotID(slotID);
        }
        return true;
    }

    private static boolean decodeSubSlotID(Port port, QAsnPortIndex asnPortIndex) {
        int subSlotID;

        // A null sub-slot is left unset and decoding continues; a value of Integer.MAX_VALUE stops
        // decoding.
        if (null == asnPortIndex.subSlotID) {
            return true;
        }

        subSlotID = intValue(asnPortIndex.subSlotID, -1);// subSlot
        if (Integer.MAX_VALUE == subSlotID) {
            return false;
        }
        if (subSlotID >= 0) {
            IInterfaceUtilExtPoint interfaceUtilExtPoint =
                (IInterfaceUtilExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(
                    IInterfaceUtilExtPoint.class);

            // With the extension point, sub-slot 0 is not stored when the port is
            // Integer.MAX_VALUE, and is stored as -1 for any other port.
            if (null != interfaceUtilExtPoint) {
                if ((Integer.MAX_VALUE == asnPortIndex.portID) && (subSlotID == 0)) {
                    return true;
                }
                else if ((Integer.MAX_VALUE != asnPortIndex.portID) && (subSlotID == 0)) {
                    // sub slot 0 with a real port is left out of the port key
                    subSlotID = -1;
                }
            }

            port.setSubSlotID(subSlotID);
        }
        return true;
    }

    private static boolean decodePortID(Port port, QAsnPortIndex asnPortIndex) {
        int portID = asnPortIndex.portID;// port Id
        if (Integer.MAX_VALUE == portID) {
            return false;
        }
        // A port of Integer.MAX_VALUE or a negative port leaves parentRelPosition unset; otherwise
        // its low 16 bits are stored.
        if (portID >= 0) {
            port.setParentRelPosition(getPortNum(portID));
        }
        return true;
    }

    public static int getPortNum(int portID) {
        // Keeps the low 16 bits, e.g. 0x00030005 (196613) gives 5.
        int portNum = portID & 0xFFFF;
        return portNum;
    }

    /**
     * <p>
     * Get service implement instance by interface Class.
     * </p>
     *
     * @param classz
     *            service interface Class.
     * @return service instance
     */
    @SuppressWarnings("unchecked")
    public static <T> T getServiceImplement(final Class<T> classz) {
        // The cast is unchecked; the wrappers below treat a null result as no implementation.
        return (T) TEServiceManager.getInstance().getService(classz);
    }

    /**
     * method for calling the IP address conflict check extension point
     *
     * @param entities
     * @return
     */
    public static synchronized List<Pair<Integer, ErrorInfo>> getIPConflictCheckResults(Set<TEEthGne> entities) {
        // Without a registered checker the result is an empty list, which reads the same as "no
        // conflicts"; the class lock makes calls to this wrapper and checkInterfaceIPExist run one
        // at a time.
        TEIPConflictCheckInf ipConflictChecker = getServiceImplement(TEIPConflictCheckInf.class);
        List<Pair<Integer, ErrorInfo>> results = new ArrayList<Pair<Integer, ErrorInfo>>();
        if (null != ipConflictChecker) {
            results = ipConflictChecker.checkIPConflict(entities);
        }
        return results;
    }

    /**
     * method for calling the interface IP address existence check
     *
     * @param ifmList
     * @return
     */
    public static synchronized List<Pair<Interface, ErrorInfo>> checkInterfaceIPExist(Set<Interface> ifmList) {
        // When no checker implementation is available, an empty list is returned, so no problems
        // are reported.
        TECheckIfmIPAddrInf ifmIPAddrChecker = getServiceImplement(TECheckIfmIPAddrInf.class);
        List<Pair<Interface, ErrorInfo>> results = new ArrayList<Pair<Interface, ErrorInfo>>();
        if (null != ifmIPAddrChecker) {
            results = ifmIPAddrChecker.checkInterfaceIPExists(ifmList);
        }
        return results;
    }


    /**
     * decode HexString format, for example,"0101050000",return {0x01,0x01,0x05,0x00,0x00}
     *
     * @param hexStr
     * @return
     */
    public static byte[] decodeHexStr(String hexStr) {
        // Null or empty input gives an empty array.
        if (hexStr == null || hexStr.length() == 0) {
            logger.debug("HexStr is empty");
            return new byte[0];
        }
        char[] hexChar = hexStr.toCharArray();
        // An odd length is only logged, and the halved length then drops the trailing character,
        // e.g. "0a1" gives {0x0A}.
        if (hexChar.length % 2 != 0) {
            logger.error("decodeHexStr hexChar Length: " + hexChar.length + " hexStr is: " + hexStr);
        }
        int asnBytesLen = hexChar.length / 2;
        byte[] asnBytes = new byte[asnBytesLen];
        int ForeChar2Byte;
        int backChar2Byte;
        for (int i = 0; i < asnBytesLen; i++) {
            // High nibble times 16 plus low nibble, e.g. "f1" gives 15 * 16 + 1 = 241, stored as
            // the byte -15.
            ForeChar2Byte = decodeHexChar2Byte(hexChar[i * 2]) * 16;
            backChar2Byte = decodeHexChar2Byte(hexChar[i * 2 + 1]);
            asnBytes[i] = (byte) (ForeChar2Byte + backChar2Byte);
        }
        return asnBytes;
    }

    /**
     * decode Hex char to Byte, for example '1' return 0x01
     *
     * @param hexChar
     * @return
     */
    private static byte decodeHexChar2Byte(char hexChar) {
        // Any character outside 0-9, a-f and A-F decodes as 0 rather than failing.
        byte bt = 0;
        if (hexChar >= '0' && hexChar <= '9') {
            bt = (byte) (hexChar - '0');
        }
        if (hexChar >= 'a' && hexChar <= 'f') {
            bt = (byte) (hexChar - 'a' + 10);
        }
        if (hexChar >= 'A' && hexChar <= 'F') {
            bt = (byte) (hexChar - 'A' + 10);
        }
        return bt;
    }

}
