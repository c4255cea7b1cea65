/*
 * Pushes device creation, deletion, updates and communication-state changes to the topology
 * service. The static status helpers map each NE id to a topology state and send the states either
 * as batched REST posts or as one ASN.1 request; TESysManagerBean.isV8Status() picks which. The
 * other static helpers send synchronous delete and update requests through an MDP message session.
 * An instance holds one device's parameters and system info, and its add and delete methods build
 * their requests from them. Depending on the method, a failure is returned as a code, only logged,
 * or thrown as a VMFException.
 */
package com.huawei.trans.devicemgr.notify;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.commextend.frameutil.CommonUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.util.device.ne.TENEUtils;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.devicecache.model.TETransDevicePara;
import com.huawei.trans.common.util.restful.RestfulUtil;
import com.huawei.trans.devicemgr.common.TENeStateMgr;
import com.huawei.trans.devicemgr.devinf.NEMgrIF;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.util.adapter.FunctionAdapterInterface;
import com.huawei.trans.util.adapter.TEFunctionAdapterMgr;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.beldatra.imap.common.asn1.common.check.AsnSnmpPara;
import com.beldatra.imap.common.asn1.common.create.AsnEmsIfCreateDevReq;
import com.beldatra.imap.common.asn1.common.create.AsnEmsIfCreateNodeReq;
import com.beldatra.imap.common.asn1.common.ems.AsnEmsIfDelDevReq;
import com.beldatra.imap.common.asn1.common.oper.AsnNodeAttr;
import com.beldatra.imap.common.asn1.common.resource.AsnSeviceState;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoRespMsg;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatus;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfo;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfoReq;
import com.beldatra.imap.common.asn1.common.update.AsnEmsIfUpdateDevReq;
import com.beldatra.imap.common.asn1.common.update.AsnEmsObjResp;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class TENotifyTopoDevUtil {
    /**
     * Goes in every AsnSeviceState built by the ASN path of notifyTopoNEStatus as its status mask.
     * The REST path sends no mask.
     */
    public static final BigInteger MANAGE_TOPOCOMMSTATE_SUBMASK = BigInteger.valueOf(15);

    /**
     * Receiver id used only in notifyTopoASNApi for the second copy of a status request, sent when
     * the node is on the EM side.
     */
    private static final TEProcID NESTAT_TOPO_SERVER_AGENT_ID = new TEProcID((char) 0x0fcb, (char) 0x00);

    /**
     * Key looked up in TaskContext by isUVUpgrade. While its value is the Integer 1, the instance
     * add and delete methods return 0 without sending anything.
     */
    public static final String UV_UPGRADE_FLAG =
        "com.huawei.trans.devicemgr.handler.TECreateNEForUVUpgradeHandler.UV_UPGRADE_FLAG";

    /**
     * Maps a device type id to the display name that notifyTopoUpdateDevType puts at the end of
     * the node type string.
     */
    public static final Map<Integer, String> neTypeMap = new HashMap<>();

    /**
     * Most entries per REST post in notityTopoRestApi. Larger status maps are split across several
     * posts.
     */
    private static final int MAX_REQUEST = 200;

    static {
        // Filled once when the class loads. Looking up any type id not listed here returns null
        // from the map.
        neTypeMap.put(1915, "OptiX OSN 9800 U16");
        neTypeMap.put(1992, "OptiX OSN 9800 U32");
        neTypeMap.put(1993, "OptiX OSN 9800 U64");

        neTypeMap.put(1907, "OptiX OSN 9600 U16");
        neTypeMap.put(1921, "OptiX OSN 9600 U32");
        neTypeMap.put(1922, "OptiX OSN 9600 U64");
    }

    /**
     * Device parameters supplied by the constructor. makeCreateDevAsn reads the user id, name, IP,
     * mask, position, submap, alias and comment from here.
     */
    private TETransDevicePara devicePara;

    /**
     * System info of the device being added or deleted. It supplies the id, type, version, OID,
     * MAC and description.
     */
    private DevSysInfo devInfo;

    private static final Logger logger = LoggerFactory.getLogger(TENotifyTopoDevUtil.class);

    /**
     * Returns 0 with no request sent while the upgrade flag is set. Otherwise it returns the
     * transport result of the static delete for this device and user.
     */
    public int notifyTopoDelDev() {
        if (isUVUpgrade()) {
            return 0;
        }
        return notifyTopoDelDev(devInfo.getDevID(), devicePara.getUserID());
    }

    // maps NE status to topo status: 1 -> 1, 0 -> 3, anything else -> 2
    public static int getTopoStatus(int neStatus) {
        int topoStatus = 1;
        if (neStatus == 1) {
            topoStatus = 1;
        } else if (neStatus == 0) {
            topoStatus = 3;
        } else {
            topoStatus = 2;
        }
        return topoStatus;
    }

    public static void notifyTopoNEStatus(Map<Integer, Integer> allNeStatus) {
        // In V8 status the REST path handles the whole map. It builds no ASN request and makes no
        // TENeStateMgr.push calls.
        if (TESysManagerBean.getInstance().isV8Status()) {
            notityTopoRestApi(allNeStatus);
            return;
        }
        AsnTopoStatusInfoReq asnReq = new AsnTopoStatusInfoReq();
        AsnUtil.setDefaultAsnValue(asnReq);
        // Each entry adds one AsnTopoStatusInfo keyed by the serialized FDN of the NE id. The
        // whole map goes out as a single request, so an empty map still sends an empty request.
        Iterator<Map.Entry<Integer, Integer>> neidKeys = allNeStatus.entrySet().iterator();
        List<String> changeStatusMessageList = new ArrayList<>();
        List<String> buildFdnList = new ArrayList<>();
        while (neidKeys.hasNext()) {
            Map.Entry<Integer, Integer> neid = neidKeys.next();

            int topoStatus = getTopoStatus(neid.getValue());
            // Records the mapped topology state (1, 2 or 3) rather than the raw NE status.
            TENeStateMgr.push(neid.getKey(), topoStatus);
            changeStatusMessageList.add(neid + "," + topoStatus);

            NEUniResIDParser parser = new NEUniResIDParser(neid.getKey());
            String fdn = parser.serialize();

            buildFdnList.add(fdn);

            AsnTopoStatusInfo asnStatus = null;
            asnStatus = new AsnTopoStatusInfo();

            asnStatus.strObjID = AsnUtil.getBytes(fdn);
            AsnSeviceState asnSeviceState = new AsnSeviceState();
            AsnUtil.setDefaultAsnValue(asnSeviceState);
            asnSeviceState.iStatus = BigInteger.valueOf(topoStatus);
            asnSeviceState.iStatusMask = MANAGE_TOPOCOMMSTATE_SUBMASK;
            // Each status entry has exactly one service state, at position 0.
            asnSeviceState.iPos = BigInteger.valueOf(0);
            asnStatus.oStatus.add(asnSeviceState);

            asnReq.add(asnStatus);
        }

        if (!changeStatusMessageList.isEmpty()) {
            logger.info(
                "TENotifyTopoDevUtil send device status change message to topo ,neid-status: messageInfoList ={}",
                changeStatusMessageList);
        }
        if (!buildFdnList.isEmpty()) {
            logger.info("TENotifyTopoDevUtil.notifyTopoNEStatus(): build fdn : fdnList = {}", buildFdnList);
        }
        notifyTopoASNApi(asnReq);
    }

    /**
     * Sends one JSON object per NE with the serialized FDN as nativeId and the mapped state as
     * stateValue. An empty map posts nothing.
     */
    public static void notityTopoRestApi(Map<Integer, Integer> allNeStatus) {
        Iterator<Map.Entry<Integer, Integer>> neidKeys = allNeStatus.entrySet().iterator();
        List<String> buildFdnList = new ArrayList<>();
        com.alibaba.fastjson.JSONArray jsonArray = new com.alibaba.fastjson.JSONArray();
        com.alibaba.fastjson.JSONObject objectStates = new com.alibaba.fastjson.JSONObject();

        while (neidKeys.hasNext()) {
            Map.Entry<Integer, Integer> neid = neidKeys.next();

            NEUniResIDParser parser = new NEUniResIDParser(neid.getKey());
            String fdn = parser.serialize();
            buildFdnList.add(fdn);

            int topoStatus = getTopoStatus(neid.getValue());
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            jsonObject.put("nativeId", fdn);
            jsonObject.put("ownerId", "100");
            jsonObject.put("stateType", "CommStatus");
            jsonObject.put("stateValue", topoStatus);

            jsonArray.add(jsonObject);

            // A batch is posted once it reaches MAX_REQUEST entries or the last entry has been
            // added. With 450 entries, posts go out after entries 200, 400 and 450, carrying 200,
            // 200 and 50 objects.
            if (jsonArray.size() < MAX_REQUEST && neidKeys.hasNext()) {
                continue;
            }
            objectStates.put("objectStates", jsonArray);
            RestfulUtil.post("/rest/topology/v3/states", objectStates.toString());
            // Both containers are reused for the next batch, so they must be emptied after each
            // post.
            jsonArray.clear();
            objectStates.clear();
        }
    }

    /**
     * Sends the request asynchronously. On the EM side it also sends the same request as a command
     * to NESTAT_TOPO_SERVER_AGENT_ID. Each outcome is only logged, and the method returns nothing
     * to the caller.
     */
    public static void notifyTopoASNApi(AsnTopoStatusInfoReq asnReq) {
        IMessageSession session = new MdpSessionImpl();
        int ret = session.sendAyncMessage('3', (byte) 0, 264, asnReq);
        if (ret == 0) {
            logger.info("TENotifyTopoDevUtil send device status change message to topo succeed.");
            logger.debug("class:{},{}", asnReq.getClass().getName(),
                AsnUtil.toString(asnReq, AsnUtil.getRequestAsnPrintTruncateSize()));
        } else {
            logger.error("send device status change message to topo failed, returnCode:{} ", ret);
        }
        // The EM-side send happens whatever the result of the asynchronous send.
        if (CommonUtil.isNodeInEMSide()) {
            AsnEmsObjResp rsp = new AsnEmsObjResp();
            AsnUtil.setDefaultAsnValue(rsp);
            ret = TEASN1CommMgr.sendCommand(NESTAT_TOPO_SERVER_AGENT_ID, asnReq, rsp, 264);
            if (ret == 0) {
                logger.info("send device status change message to NM topo succeed.");
                logger.debug("class:{},{}", asnReq.getClass().getName(),
                    AsnUtil.toString(asnReq, AsnUtil.getRequestAsnPrintTruncateSize()));
            } else {
                logger.error("send device status change message to NM topo failed, returnCode:{} ", ret);
            }
        }
    }

    /**
     * Wraps a single NE in a one-entry map so the same V8 or ASN routing applies.
     */
    public static void notifyTopoNEStatus(int neid, int neStatus) {
        Map<Integer, Integer> allNEStatus = new HashMap<Integer, Integer>();
        allNEStatus.put(neid, neStatus);

        notifyTopoNEStatus(allNEStatus);
    }

    /**
     * Sends a synchronous delete and returns only the transport result. A nonzero iReturnCode in
     * the response changes only the log line, so the method still returns 0 in that case.
     */
    public static int notifyTopoDelDev(int neid, int userid) {
        AsnEmsIfDelDevReq asn = new AsnEmsIfDelDevReq();
        asn.iUserID = BigInteger.valueOf(userid);
        asn.iDevID = BigInteger.valueOf(neid);
        AsnTopoRespMsg rsp = new AsnTopoRespMsg();

        IMessageSession session = new MdpSessionImpl();
        int cmdCode = 13;
        char receiverProcID = '3';
        byte receiverModule = 0;

        int result = session.sendSyncMessage(receiverProcID, receiverModule, cmdCode, asn, rsp);
        if (0 == result && 0 == rsp.iReturnCode.intValue()) {
            logger.debug("TENotifyTopoDevUtil.notifyTopoDelDev():notifyTopoDelDev success.");
        } else {
            logger.debug("TENotifyTopoDevUtil.notifyTopoDelDev():notifyTopoDelDev fail. devID:{}", neid);
        }
        return result;
    }

    /**
     * Keeps both references as given. The instance methods dereference both, so neither may be
     * null.
     */
    public TENotifyTopoDevUtil(TETransDevicePara devicePara, DevSysInfo devInfo) {
        this.devicePara = devicePara;
        this.devInfo = devInfo;
    }

    /**
     * Returns 0 without sending when the upgrade flag is set, or when a device in the hidden
     * subnet is added on the EM side. After a send, a transport failure returns the transport
     * code. A nonzero iReturnCode in the response maps to the fixed error code, and success
     * returns 0.
     */
    public int notifyTopoAddDev(boolean isInHideSubnet) {
        if (isUVUpgrade()) {
            return 0;
        }
        if (CommonUtil.isNodeInEMSide() && isInHideSubnet) {
            return 0;
        }
        AsnEmsIfCreateDevReq ifcreatedevreq = makeCreateDevAsn(isInHideSubnet);
        logger.info("notify topo refresh,req is:" + ifcreatedevreq);
        int cmdCode = 10;
        char receiverProcID = '3';
        byte receiverModule = 0;
        AsnTopoRespMsg rsp = new AsnTopoRespMsg();
        IMessageSession session = new MdpSessionImpl();

        int result =
            session.sendSyncMessage(receiverProcID, receiverModule, cmdCode, ifcreatedevreq, rsp);

        if (0 == result) {
            int ret = rsp.iReturnCode.intValue();
            if (0 == ret) {
                return 0;
            } else {
                return 1091043371;
            }
        } else {
            return result;
        }
    }

    /**
     * The TaskContext value is read twice and cast to Integer, so anything stored under the key
     * must be an Integer. Only the value 1 counts as an upgrade.
     */
    private boolean isUVUpgrade() {
        if (null == TaskContext.getObject(UV_UPGRADE_FLAG)) {
            return false;
        }
        int uvUpgradeFlag = (Integer) TaskContext.getObject(UV_UPGRADE_FLAG);
        if (uvUpgradeFlag == 1) {
            return true;
        }
        return false;
    }

    /**
     * Builds a create-device request that carries exactly one node. The device IP field holds the
     * formatted physical id, while the node IP comes from devicePara.devIP.
     */
    private AsnEmsIfCreateDevReq makeCreateDevAsn(boolean isInHideSubnet) {
        AsnEmsIfCreateDevReq ifcreatedevreq = new AsnEmsIfCreateDevReq();
        ifcreatedevreq.iUserID = BigInteger.valueOf(devicePara.getUserID());
        ifcreatedevreq.iDevID = BigInteger.valueOf(devInfo.getDevID());
        ifcreatedevreq.iDevTypeID = BigInteger.valueOf(devInfo.getDevTypeID());
        String cutdevSysOID = devInfo.getDevSysOID();
        ifcreatedevreq.strDevSysOID = cutdevSysOID.getBytes();
        ifcreatedevreq.iDevVersionID = BigInteger.valueOf(devInfo.getDevVersionID());
        ifcreatedevreq.strDevIPAddr = TENEUtils.formatNEID(devInfo.getDevPhyID()).getBytes();
        ifcreatedevreq.strDevSubnetMask = devicePara.devIPMask.getBytes();
        ifcreatedevreq.strDevMACAddr = devInfo.getDevMac().getBytes();
        ifcreatedevreq.strDevName = devicePara.devName.getBytes();
        ifcreatedevreq.strDevDetailVersion = makeDevDetailVersion().getBytes();
        // SNMP parameters are defaults except the user id, which the next line overrides with the
        // caller's user id.
        ifcreatedevreq.oSnmp = compositeDefaultAsnSnmpPara();

        ifcreatedevreq.oSnmp.iUserID = BigInteger.valueOf(devicePara.getUserID());

        ifcreatedevreq.oDevInfoEx = null;

        AsnEmsIfCreateNodeReq createnodereq = new AsnEmsIfCreateNodeReq();
        createnodereq.iDevID = BigInteger.valueOf(devInfo.getDevID());
        createnodereq.iPosX = devicePara.posX;
        createnodereq.iPosY = devicePara.posY;
        // The parent submap is chosen in order: the fixed hidden-subnet id, then a non-empty
        // submap id from devicePara, then the fixed default.
        if (isInHideSubnet) {
            createnodereq.strParentSubmapID = AsnUtil.getBytes("S13");
        } else if (StringUtils.hasLength(devicePara.getSubMapId())) {
            createnodereq.strParentSubmapID = AsnUtil.getBytes(devicePara.getSubMapId());
        } else {
            createnodereq.strParentSubmapID = "S102".getBytes();
        }

        NEUniResIDParser parser = new NEUniResIDParser(devInfo.getDevID());
        String fdn = parser.serialize();
        createnodereq.oResIDList.resDN = fdn.getBytes();

        createnodereq.strDevIPAddr = devicePara.devIP.getBytes();
        createnodereq.strSymbolType = "QvRtNode".getBytes();

        // The version name comes from the cached device type for this OID. If no type is cached,
        // the last field of the node type stays empty.
        DevTypeInfo typeInfo = TEDeviceCache.getInstance().getDevTypeBySysOID(devInfo.getDevSysOID());
        String nodeTypeID = "";
        if (null != typeInfo) {
            nodeTypeID = typeInfo.getDevVersionName();
        }

        // Joins a leading 3 with the type id, the version id and the version name. For type 5,
        // version 2 and name "V1", this gives "3:5:2:V1", or "3:5:2:" when no type is cached.
        String strnodetype = "3:" + devInfo.getDevTypeID() + ":" + devInfo.getDevVersionID() + ":" +
            nodeTypeID;

        createnodereq.strNodeType = strnodetype.getBytes();
        createnodereq.strLabel = devicePara.devName.getBytes();
        createnodereq.iHwDevFlag = BigInteger.valueOf(0x7db);
        // don't notify topo nodealias to unknow

        if (devicePara.nodeAlias.equals("un_know")) {
            devicePara.nodeAlias = "";
        }
        createnodereq.strNodeAlias = devicePara.nodeAlias.getBytes();
        createnodereq.iViewID = BigInteger.valueOf(1);
        createnodereq.strComment = devicePara.comment.getBytes();

        FunctionAdapterInterface nemgrif =
            TEFunctionAdapterMgr.getInstance().findFunctionInterface("", NEMgrIF.class.getName());
        // Takes the daemon process id from a registered NEMgrIF adapter, or falls back to 3000
        // when the lookup returns something else.
        if (nemgrif instanceof NEMgrIF) {
            createnodereq.iDaemoniProcID = BigInteger.valueOf(((NEMgrIF) nemgrif).getDaemonProcID());
        } else {
            createnodereq.iDaemoniProcID = BigInteger.valueOf(3000);
        }

        // The new node starts with one service state: status 1 at position 0 with a zero mask.
        AsnTopoStatus status = new AsnTopoStatus();
        AsnSeviceState state = new AsnSeviceState();
        state.iPos = BigInteger.ZERO;
        state.iStatus = BigInteger.ONE;
        state.iStatusMask = BigInteger.ZERO;
        status.add(state);
        createnodereq.oStatus = status;
        ifcreatedevreq.aNodeList.add(createnodereq);
        ifcreatedevreq.strSecuClass = "4_1".getBytes();

        return ifcreatedevreq;
    }

    /**
     * Produces "VRP", then the first dotted number that follows "Version" in the description plus
     * a space, then the product version. For a description containing "Version 5.70" and product
     * version "X1" the result is "VRP5.70 X1". Without a match it is "VRPX1".
     */
    private String makeDevDetailVersion() {
        String detailVer = "VRP";
        String versionStr = null;

        // Spaces between "Version" and the number are optional, so "Version5.70" also matches. The
        // second pattern then strips the word and keeps the number.
        Pattern verStrPattern = Pattern.compile("Version(\\s)*([\\d]+[\\.][\\d]+)");
        Matcher verStrMatcher = verStrPattern.matcher(devInfo.getDevDescr());
        if (verStrMatcher.find()) {
            versionStr = verStrMatcher.group();
        }

        if (null != versionStr) {
            Pattern digitalPattern = Pattern.compile("([\\d]+[\\.][\\d]+)");
            Matcher digitalMatcher = digitalPattern.matcher(versionStr);
            if (digitalMatcher.find()) {
                detailVer = detailVer + digitalMatcher.group() + " ";
            }
        }
        detailVer = detailVer + devInfo.getDevProductVersion();
        return detailVer;

    }

    /**
     * Starts from AsnUtil defaults, then sets the version value to 4 and zeroes the port, poll
     * intervals, timeout, retries, bulk settings and protocol fields.
     */
    private AsnSnmpPara compositeDefaultAsnSnmpPara() {
        AsnSnmpPara asnSnmpPara = new AsnSnmpPara();
        AsnUtil.setDefaultAsnValue(asnSnmpPara);
        asnSnmpPara.iVersion.value = BigInteger.valueOf(4);
        asnSnmpPara.iPort = BigInteger.ZERO;
        asnSnmpPara.iStatusPollInterval = BigInteger.ZERO;
        asnSnmpPara.iConfPollInterval = BigInteger.ZERO;
        asnSnmpPara.iTimeout = BigInteger.ZERO;
        asnSnmpPara.iRetries = BigInteger.ZERO;
        asnSnmpPara.iUseGetBulk.value = BigInteger.ZERO;
        asnSnmpPara.iMinRepeat = BigInteger.ZERO;
        asnSnmpPara.iMaxRepeat = BigInteger.ZERO;
        asnSnmpPara.iAuthProto = BigInteger.ZERO;
        asnSnmpPara.iPrivProto = BigInteger.ZERO;

        return asnSnmpPara;
    }

    /**
     * Returns silently when devType is null. Otherwise it sends node type "1:type:0:name", with
     * the name from neTypeMap and the symbol type from the cached device's product name, so the
     * device must be in TEDeviceCache. It throws VMFException on a transport failure or a nonzero
     * iReturnCode.
     */
    public static void notifyTopoUpdateDevType(Integer devId, Integer devType) throws VMFException {
        AsnEmsIfUpdateDevReq req = new AsnEmsIfUpdateDevReq();
        req.iDevID = BigInteger.valueOf(devId);
        if (devType == null) {
            logger.debug("TENECommonUtil.notifyTopoUpdateNeName() devType is null,failed to notify");
            return;
        }
        req.iDevTypeID = BigInteger.valueOf(devType);

        DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(devId);
        AsnNodeAttr attr = new AsnNodeAttr();
        attr.strNodeType = ("1" + ":" + devType + ":" + "0" + ":" + neTypeMap.get(devType)).getBytes();
        attr.strSymbolType = devInfo.getDevProductName().getBytes();
        attr.strNodeID = "".getBytes();
        attr.strParentSubmapID = "".getBytes();
        req.aNodeAttr = attr;
        logger.info(
            req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        AsnTopoRespMsg rsp = new AsnTopoRespMsg();

        IMessageSession session = new MdpSessionImpl();

        int ret = session.sendSyncMessage('3', (byte) 0, 19, req,
            rsp);
        if (0 == ret) {// send message SUCCEED
            ret = rsp.iReturnCode.intValue();
            if (0 == ret) {
                return;
            }
        }
        // The request is logged a second time on failure, next to the exception.
        logger.info(
            req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        throw new VMFException(1107498880, "send sync message error.");

    }

    public static void notifyTopoUpdateDevIP(Integer devId, String devIP) throws VMFException {
    }

    /**
     * Puts the formatted physical id into the device IP field. It throws VMFException when the
     * transport fails or the response carries a nonzero return code.
     */
    public static void notifyTopoUpdatePhyId(Integer devId, Integer phyId) throws VMFException {
        AsnEmsIfUpdateDevReq req = new AsnEmsIfUpdateDevReq();

        req.iDevID = BigInteger.valueOf(devId);
        req.strDevIPAddr = TENEUtils.formatNEID(phyId).getBytes();
        AsnTopoRespMsg rsp = new AsnTopoRespMsg();
        IMessageSession session = new MdpSessionImpl();
        int ret = session.sendSyncMessage('3', (byte) 0, 19, req,
            rsp);
        if (0 == ret) {// send message
            ret = rsp.iReturnCode.intValue();
            if (0 == ret) {
                return;
            }
        }
        throw new VMFException(1107498880, "send sync message error.");
    }

    /**
     * Reads hostVersion from the NE's basic attributes and sends it prefixed with "VRP". An empty
     * version, a failed query or a failed send is only logged, and nothing is thrown.
     */
    public static void notifyTopoUpdateNeVersion(int neID) {

        TETransNE neobj = TEServiceFactory.getTENEListIF().getNE(neID);
        Result<Map<String, String>> result =
            TEServiceFactory.getNEQxCommonOperationService().queryNEBasicAttr(neobj);
        if (result.isSucess() && result.getResultObj() != null) {
            String neVersion = result.getResultObj().get("hostVersion");
            if (!StringUtils.hasLength(neVersion)) {
                logger.error("devVersion is empty. neid=" + neobj.getDevID());
                return;
            }
            AsnEmsIfUpdateDevReq req = new AsnEmsIfUpdateDevReq();
            req.iDevID = BigInteger.valueOf(neID);
            req.strDevDetailVersion = ("VRP" + neVersion).getBytes();
            AsnTopoRespMsg rsp = new AsnTopoRespMsg();
            IMessageSession session = new MdpSessionImpl();
            int ret = session.sendSyncMessage('3', (byte) 0, 19,
                req, rsp);
            // Only the transport result is checked here; the iReturnCode in the response is never
            // read.
            if (0 == ret) {// send message
                return;
            } else {
                logger.error("update to topo failed. neid=" + neobj.getDevID());
            }
        } else {
            logger.error("get ne version failed :" + neobj.getDevID());
        }

    }

}
