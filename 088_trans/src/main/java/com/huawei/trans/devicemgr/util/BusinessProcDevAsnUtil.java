/*
 * Builds ASN requests that ask the NE service process to create, delete or log in a transport NE,
 * sends them synchronously over an MdpSessionImpl session, and turns the reply into a Result. On
 * the create path, buildCreateReq fills the request from devicePara and devInfo.
 * setUVUpgradeFlagForCreate may then overwrite the request's extra attribute list and version from
 * a flag kept in TaskContext. The delete path builds a request that carries only neid and applies
 * the matching TaskContext flag. Login is static and uses no instance state. Each send logs the
 * request, and on success the reply, truncated to the configured ASN print size.
 */
package com.huawei.trans.devicemgr.util;

import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.nemgr.f_interface.asnbasetopoobject.AsnGateWaySetting;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNameAndValueString;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnV8TransCreateNeReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnV8TransCreateNeRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnV8TransDeleteNeReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnV8TransDeleteNeRsp;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.nesecurity.AsnBulkRequest;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.devicecache.model.TETransDevicePara;
import com.huawei.trans.devicemgr.common.TEDeviceConstants;
import com.huawei.trans.devicemgr.common.TENECommonUtil;
import com.huawei.trans.util.neutil.TENEVersionUtil;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class BusinessProcDevAsnUtil {
    private static final Logger logger = LoggerFactory.getLogger(BusinessProcDevAsnUtil.class);
    /**
     * Command code for creating a v8 transport NE.
     */
    public static final int TE_CMDCODE_CREATE_NE_FROM_V8TRANS = 2180909;
    /**
     * Command code for deleting a v8 transport NE.
     */
    public static final int TE_CMDCODE_DELETE_NE_FROM_V8TRANS = 2180910;
    /**
     * Creation parameters: name, comment, gateway data, position and the stored create ASN, whose
     * credentials, view, client address and extra attributes are copied into the request. It is
     * null when the object is built with the neid-only constructor.
     */
    private TETransDevicePara devicePara;

    /**
     * 设备信息.
     */
    private DevSysInfo devInfo;

    /**
     * NE ID sent in the delete request; the two-argument constructor takes it from
     * devInfo.getDevID().
     */
    private int neid;

    /**
     * Use this constructor to create an NE, because buildCreateReq dereferences both devicePara
     * and devInfo, so neither may be null.
     */
    public BusinessProcDevAsnUtil(TETransDevicePara devicePara, DevSysInfo devInfo) {
        this.devicePara = devicePara;
        this.devInfo = devInfo;
        this.neid = devInfo.getDevID();
    }

    /**
     * Leaves devicePara and devInfo null, so an object built this way can only be used for
     * sendDelGWNEMessage.
     */
    public BusinessProcDevAsnUtil(int neid) {
        this.neid = neid;
    }

    /**
     * Sends the create request and maps the reply. A non-zero transport code is returned as is. A
     * reply result that is present but not successful yields its retCode, or a fixed fallback code
     * when retCode is null. Everything else counts as success, including a reply with no result at
     * all.
     */
    public Result<Object> sendAddGWNEMessage() {
        // The timeout passed to sendSyncMessage comes from the NeLoginTimeout user setting and is
        // raised to at least 60: a setting of "30" gives 60, "120" gives 120, and no setting gives
        // 60. A value that is not an integer makes Integer.parseInt throw before anything is sent.
        int NeLoginTimeout = 60;
        String strLoginTimeout = UserCfgParamMgr.getInstance().GetTransValueByName("NeLoginTimeout");
        if (null != strLoginTimeout) {
            NeLoginTimeout = Integer.parseInt(strLoginTimeout);
        }
        if (60 > NeLoginTimeout) {
            NeLoginTimeout = 60;
        }
        
        AsnV8TransCreateNeReq req = buildCreateReq();
        
        // Must come after buildCreateReq, because when the upgrade flag is set it replaces the
        // extra attribute list and the neVersion that buildCreateReq filled in.
        setUVUpgradeFlagForCreate(req);
        AsnV8TransCreateNeRsp rsp = new AsnV8TransCreateNeRsp();
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        IMessageSession session = new MdpSessionImpl();
        // Blocks until the reply arrives or NeLoginTimeout runs out. rsp is filled in place, and
        // ret carries only the transport status.
        int ret = session.sendSyncMessage((char)0x0FC9, (byte)0, TE_CMDCODE_CREATE_NE_FROM_V8TRANS, req, rsp, NeLoginTimeout);
        if (ret != 0) {
            logger.error("Send create v8 ne to nesvc failed:" + ret);
            return new Result<Object>(ret);
        } else {
            logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));
            if (rsp.result != null && !rsp.result.isSuccess) {
                if(rsp.result.retCode != null) {
                    return new Result<Object>(rsp.result.retCode.intValue());
                } else {
                   return new Result<Object>(1107499878);
                }
            } else {
                return Result.SUCESS();
            }
        }
    }

    /**
     * USP升级到VRP是上报UVUpgradeFlag
     * @param req 创建网元请求
     */
    private void setUVUpgradeFlagForCreate(AsnV8TransCreateNeReq req) {
        // The object stored under this key is compared with equals against USP_TO_VRP. Only on a
        // match is the request's extra attribute list replaced by a new list holding just
        // uvUpgradeFlag=1, and neVersion taken from the stored create ASN instead of the product
        // version string.
        if (null != TaskContext.getObject("com.huawei.trans.devicemgr.handler.TECreateNEForUVUpgradeHandler.UV_UPGRADE_FLAG")
                && TaskContext.getObject("com.huawei.trans.devicemgr.handler.TECreateNEForUVUpgradeHandler.UV_UPGRADE_FLAG")
                    .equals(TEDeviceConstants.UVUPGRADE_FLAG_ENUM.USP_TO_VRP)) {
            AsnNameAndValueString uvUpgradeFlag = new AsnNameAndValueString();
            uvUpgradeFlag.name = "uvUpgradeFlag".getBytes();
            uvUpgradeFlag.value = String.valueOf(1).getBytes();
            req.createNEPara.nExAttribList = new AsnNVSList();
            req.createNEPara.nExAttribList.add(uvUpgradeFlag);
            req.createNEPara.neVersion = devicePara.getCreateAsn().neVersion;
        }
        // Logs yes whenever any flag object is present, even when it is not USP_TO_VRP and no
        // attribute was added.
        logger.debug("AsnV8TransCreateNeReq isUVUVpgrade: " + 
                (TaskContext.getObject("com.huawei.trans.devicemgr.handler.TECreateNEForUVUpgradeHandler.UV_UPGRADE_FLAG") != null ? "yes" : "no"));
    }
    
    /**
     * USP升级到VRP是上报UVUpgradeFlag
     * @param req 删除网元请求
     */
    private void setUVUpgradeFlagForDel(AsnV8TransDeleteNeReq req) {
        // Same rule as the create case, but the flag is read from the deleteNEForUVUpgrade key and
        // written to the request's top-level nExAttribList.
        if (null != TaskContext.getObject("deleteNEForUVUpgrade")
                && TaskContext.getObject("deleteNEForUVUpgrade")
                    .equals(TEDeviceConstants.UVUPGRADE_FLAG_ENUM.USP_TO_VRP)) {
            AsnNameAndValueString uvUpgradeFlag = new AsnNameAndValueString();
            uvUpgradeFlag.name = "uvUpgradeFlag".getBytes();
            uvUpgradeFlag.value = String.valueOf(1).getBytes();
            req.nExAttribList = new AsnNVSList();
            req.nExAttribList.add(uvUpgradeFlag);
        }
        logger.debug("AsnV8TransDeleteNeReq isUVUVpgrade: " + 
                (TaskContext.getObject("deleteNEForUVUpgrade") != null ? "yes" : "no"));
    }

    /**
     * Works with either constructor, since only neid is used. No timeout argument is given, and
     * the reply is only logged, so a zero transport status returns success whatever the reply
     * holds.
     */
    public Result<Object> sendDelGWNEMessage() {
        AsnV8TransDeleteNeReq req = buildDelteReq();
        setUVUpgradeFlagForDel(req);
        AsnV8TransDeleteNeRsp rsp = new AsnV8TransDeleteNeRsp();
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        IMessageSession session = new MdpSessionImpl();
        int ret = session.sendSyncMessage((char)0x0FC9, (byte)0, TE_CMDCODE_DELETE_NE_FROM_V8TRANS, req, rsp);
        if (ret != 0) {
            logger.error("Send delete v8 ne to nesvc failed:" + ret);
            return new Result<Object>(ret);
        } else {
            logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));
            return Result.SUCESS();
        }
    }

    /**
     * Static, so it needs no NE object. It forwards a prebuilt bulk login request and, on success,
     * returns the filled reply inside the Result so callers can read it.
     */
    public static Result<AsnBulkReturn> sendLoginCmdToSvrProcess(AsnBulkRequest req) {
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        IMessageSession session = new MdpSessionImpl();
        AsnBulkReturn rsp = new AsnBulkReturn();
        int ret = session.sendSyncMessage((char)0x0FC9, (byte)0, 2117634, req, rsp);
        if (ret != 0) {
            logger.error("Send login v8 ne to nesvc failed:" + ret);
            return new Result<AsnBulkReturn>(ret);
        } else {
            logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));
            return Result.SUCESS(rsp);
        }
    }

    /**
     * 构造删除请求
     */
    private AsnV8TransDeleteNeReq buildDelteReq() {
        AsnV8TransDeleteNeReq req = new AsnV8TransDeleteNeReq();
        req.neID = BigInteger.valueOf(neid);
        return req;
    }

    /**
     * 构造创建请求
     */
    private AsnV8TransCreateNeReq buildCreateReq() {
        AsnV8TransCreateNeReq req = new AsnV8TransCreateNeReq();
        // neID is written both at the top level and inside createNEPara.
        req.neID = BigInteger.valueOf(devInfo.getDevID());
        req.createNEPara.userID = BigInteger.valueOf(devicePara.getUserID());
        req.createNEPara.type = BigInteger.valueOf(devInfo.getDevTypeID());
        req.createNEPara.neID = BigInteger.valueOf(devInfo.getDevID());
        req.createNEPara.phyID = BigInteger.valueOf(devInfo.getDevPhyID());
        // devName and comment are read directly, so a null value throws NullPointerException here;
        // getBytes uses the platform default charset.
        req.createNEPara.name = devicePara.devName.getBytes();
        req.createNEPara.memo = devicePara.comment.getBytes();
        // Fills the gateway structure that the request already holds, in place, rather than
        // assigning a new one.
        setGateWaySetting(req.createNEPara.gateWaySetting);
        req.createNEPara.neUser = devicePara.getCreateAsn().neUser;
        req.createNEPara.password = devicePara.getCreateAsn().password;
        req.createNEPara.parentViewID = devicePara.getCreateAsn().parentViewID;
        req.createNEPara.odwdmNEID = devicePara.getCreateAsn().odwdmNEID;
        req.createNEPara.clientIPAddr = devicePara.getCreateAsn().clientIPAddr;


        // Extra attributes from the stored create ASN are copied only when the request already has
        // a list to append to. Each entry is converted to this request's own name/value type, and
        // the name and value byte arrays are shared, not copied.
        if (null != devicePara.getCreateAsn().nExAttribList && req.createNEPara.nExAttribList != null) {

            com.huawei.trans.asn.common.AsnNVSList temp = devicePara.getCreateAsn().nExAttribList;
            AsnNVSList result = new AsnNVSList();
            if (temp != null) {
                for (com.huawei.trans.asn.common.AsnNameAndValueString avs : temp) {
                    AsnNameAndValueString avsTemp = new AsnNameAndValueString();
                    avsTemp.name = avs.name;
                    avsTemp.value = avs.value;
                    result.add(avsTemp);
                }
            }
            req.createNEPara.nExAttribList.addAll(result);
        }
        req.createNEPara.status = BigInteger.valueOf(devicePara.getStatus());
        req.createNEPara.isPreConfig = devicePara.isPreConfig();
        // The version is derived from devInfo's product version string here;
        // setUVUpgradeFlagForCreate may replace it later.
        req.createNEPara.neVersion = BigInteger.valueOf(TENEVersionUtil.convertVerStrToInt(devInfo.getDevProductVersion()));
        req.createNEPara.tNodeType = getNodeType().getBytes();
        req.createNEPara.parentSubmapID = getParentSubmapID();
        req.createNEPara.posX = devicePara.posX;
        req.createNEPara.posY = devicePara.posY;
        return req;
    }

    /**
     * StringUtils.hasLength is false for both null and the empty string, so either case falls back
     * to the fixed default submap ID.
     */
    private byte[] getParentSubmapID() {
        if (StringUtils.hasLength(devicePara.getSubMapId())) {
            return AsnUtil.getBytes(devicePara.getSubMapId());
        }
        return "S102".getBytes();
    }
    /**
     * 返回与asn对应的网元类型，格式同看TNodeType
     * @return network element type NE domain of 3, devtypeId, devversionId, devtypename
     */
    private String getNodeType() {
        // The version name comes from the device-type cache keyed by system OID. With no cache
        // entry the last field is empty, so type 10 and version 2 give "3:10:2:".
        DevTypeInfo typeInfo = TEDeviceCache.getInstance().getDevTypeBySysOID(devInfo.getDevSysOID());
        String nodeTypeID = "";
        if(null != typeInfo) {
            nodeTypeID = typeInfo.getDevVersionName();
        }
        return "3:" + devInfo.getDevTypeID() + ":" + devInfo.getDevVersionID() + ":" + nodeTypeID;
    }

    private void setGateWaySetting(AsnGateWaySetting gateWaySetting) {
        gateWaySetting.belongedGNE = devicePara.getBelongedGNE();
        gateWaySetting.gateWayType = devicePara.getGateWayType();
        gateWaySetting.nECom = devicePara.getConnMode();
        // The cast to int keeps only the low 32 bits of the converted long value.
        gateWaySetting.gneIpAddress = (int)TENECommonUtil.convertIPStrToLong(devicePara.devIP);
        gateWaySetting.gneIpPort = devicePara.getPort();
    }

}
