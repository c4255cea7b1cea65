/*
 * Fills the response objects for two topology queries about network elements (NEs): a batch query
 * that adds one attribute entry per NE, and a single query that fills one response directly. Both
 * paths read device system info and Ethernet gateway records through the default DAO. They then
 * set type, name, shelf type, memo, version, gateway settings and a list of extended name/value
 * attributes. When an NE has no Ethernet gateway record, its communication record supplies the
 * gateway type. The batch path resolves the owning GNE from the commu-para service, while the
 * single path asks the NESVC module synchronously for the currently active GNE. Any failure sets
 * isSuccess to false, and the response is logged at the end.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnutil.AsnDateTimeType;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.trans.asn.base.data.configuration.AsnGateWaySetting;
import com.huawei.trans.asn.dcn.AsnCommuGetNeDataReq;
import com.huawei.trans.asn.dcn.AsnCommuGetNeDataRsp;
import com.huawei.trans.asn.dcn.AsnCommuNeData;
import com.huawei.trans.asn.ne.AsnGetNEAttribReq;
import com.huawei.trans.asn.ne.AsnGetNEAttribRsp;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.devicemgr.TEServiceCenter;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject.AsnGetAllNEAttribReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject.AsnGetAllNEAttribRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject.AsnGetOneNEAttribEx;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevGlobalPara;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;

import java.math.BigInteger;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 
 *<功能详细描述> 获取NE属性
 */
public class TopoGetNEAttribTask {
    
    /**
     * 命令码-查询GNE相关数据
     */
    private static final int TECMDCODE_COMMU_GET_NE_DATA = 2121737;
    
    private final Logger logger = LoggerFactory.getLogger(TopoGetNEAttribTask.class);
    
    /**
     * Name of the extended attribute that carries the NE physical id. Both query paths add it
     * first to every NE's extended list.
     */
    private static final String NEATTRPHYID = "NE-ATTR-PHYID";
    
    /**
     * Name of the extended attribute for the real product version. It is added only when
     * DevSysInfo.getRealProductVersion() is non-null.
     */
    private static final String NE_ATTR_VRC_VER = "NE-ATTR-VRC-VER";
    
    /**
     * Sent with the value of the NE's asonEnabledFlag dynamic attribute, or with "0" when that
     * flag cannot be read.
     */
    private static final String EXTND_ATTR_ISASONNE = "NE-ATTR-ITGENABLE";
    
    /**
     * 批获取拓扑对象属性
     * 
     * @param req
     *            批获取拓扑对象属性命令
     * @param rsp
     *            批获取拓扑对象属性响应
     * @param task
     *            异步调用参数
     */
    public void getNEAttribBatch(AsnGetAllNEAttribReq req, AsnGetAllNEAttribRsp rsp, Task task) {
        // Success is assumed up front. Each failure path below flips it to false, and entries
        // already appended stay in the response.
        rsp.result.isSuccess = true;
        DevSysInfo devSysInfo = null;
        TEEthGne ethGne = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            int size = req.neidList.size();
            List<Integer> neidList = new ArrayList<Integer>(size);
            for (int i = 0; i < size; i++) {
                // Each id goes through its String form into Integer.valueOf. A value outside int
                // range throws NumberFormatException, which the generic handler below reports as a
                // failed batch.
                neidList.add(Integer.valueOf(String.valueOf(req.neidList.get(i))));
            }
            // Both queries run once for the whole id list. Gateway records are then matched to
            // each NE in memory, not queried per NE.
            Collection<DevSysInfo> devSysInfos = dao.queryByNeID(DevSysInfo.class, neidList, true);
            Collection<TEEthGne> teEthGnes = dao.queryByNeID(TEEthGne.class, neidList, true);
            // The batch fails only when no requested NE has system info. Ids with no system info
            // are skipped, because the loop walks the query results, not the requested ids.
            if (CollectionUtils.isEmpty(devSysInfos)) {
                rsp.result.isSuccess = false;
                logger.error("get DevSysInfo failed!");
                return;
            }
            Iterator<DevSysInfo> devSysIt = devSysInfos.iterator();
            List<Integer> unFoundEthGneList = new ArrayList<Integer>();
            while (devSysIt.hasNext()) {
                AsnGetOneNEAttribEx oneNEAttri = new AsnGetOneNEAttribEx();
                devSysInfo = devSysIt.next();
                // Reset on every pass so a gateway matched for the previous NE is never reused for
                // this one.
                ethGne = null;
                oneNEAttri.id = BigInteger.valueOf(devSysInfo.getDevID());
                oneNEAttri.type = BigInteger.valueOf(devSysInfo.getDevTypeID());
                oneNEAttri.name = devSysInfo.getDevName().getBytes();
                int shelfType = 0;
                // Main shelf type, already reduced to 16 bits by getNeMainShelfType.
                shelfType = getNeMainShelfType(devSysInfo.getDevID());
                oneNEAttri.neShelfType = BigInteger.valueOf(shelfType);
                DevGlobalPara globalPara = TEDaoUtility.doGetDevGlobalParaByNeid(devSysInfo.getDevID());
                // Falls back to empty bytes when the NE has no global parameters or no memo.
                oneNEAttri.memo = (globalPara != null && globalPara.getDevMemo() != null ? globalPara.getDevMemo()
                        .getBytes() : "".getBytes());
                oneNEAttri.slotMode = BigInteger.ZERO;
                String pVer = devSysInfo.getDevProductVersion();
                // A version string that getProductVersion cannot parse is sent as 0.
                oneNEAttri.neVersion = BigInteger.valueOf(getProductVersion(pVer));
                
                if (!CollectionUtils.isEmpty(teEthGnes)) {
                    Iterator<TEEthGne> gneIt = teEthGnes.iterator();
                    TEEthGne tmpEthGne = null;
                    while (gneIt.hasNext()) {
                        tmpEthGne = gneIt.next();
                        // Both the device id and the physical id must match. Values are compared
                        // with intValue(), not Integer identity, so ids outside the small Integer
                        // cache still match.
                        if (tmpEthGne.getDevID().intValue() == devSysInfo.getDevID().intValue()
                                && tmpEthGne.getDevPhyID().intValue() == devSysInfo.getDevPhyID().intValue()) {
                            ethGne = tmpEthGne;
                            break;
                        }
                    }
                }
                
                if (null != ethGne) {
                    // Gateway type 1 is used only when the NE has its own Ethernet gateway record.
                    // The IP string is converted to a number for the ASN field.
                    oneNEAttri.gateWaySetting.gateWayType = BigInteger.valueOf(1);
                    oneNEAttri.gateWaySetting.gneIpAddress = BigInteger.valueOf(TECommonUtils
                            .convertIPStrToLong(ethGne.getDevIP()));
                    oneNEAttri.gateWaySetting.gneIpPort = BigInteger.valueOf(ethGne.getDevPort());
                } else {
                    // Collected only for the single summary log line after the loop, so misses are
                    // not logged per NE.
                    unFoundEthGneList.add(devSysInfo.getDevID());
                    Collection<TECommuNE> commuNEs = null;
                    TECommuNE commNe = null;
                    try {
                        // A failed lookup here is logged and tolerated; the NE's gateway fields
                        // then keep their defaults.
                        commuNEs = dao.queryByNeID(TECommuNE.class,
                                Arrays.asList(new Integer[] { devSysInfo.getDevID() }), true);
                    } catch (VMFException e) {
                        logger.error("get TECommuNE failed! neid is :" + devSysInfo.getDevID());
                    }
                    
                    if (null != commuNEs && !CollectionUtils.isEmpty(commuNEs)) {
                        commNe = commuNEs.iterator().next();
                        // The main GNE physical id from the communication record is resolved to
                        // that GNE's device id. If no such GNE exists, belongedGNE is left unset,
                        // but the gateway type is still copied.
                        TEEthGne gne = TEServiceFactory.getTECommuParaService().getEthGneByPhyID(
                                commNe.getDevMainGneId());
                        if (gne != null) {
                            oneNEAttri.gateWaySetting.belongedGNE = BigInteger.valueOf(gne.getDevID());
                        }
                        oneNEAttri.gateWaySetting.gateWayType = BigInteger.valueOf(commNe.getDevGneType());
                        oneNEAttri.gateWaySetting.nECom = BigInteger.ZERO;
                    }
                }
                
                // Built as a separate list and appended at once, so the physical id always comes
                // before the optional real version.
                AsnNVSList asnNVSList = new AsnNVSList();
                AsnNameAndValueString nameAndValueStr = new AsnNameAndValueString();
                nameAndValueStr.name = NEATTRPHYID.getBytes();
                nameAndValueStr.value = devSysInfo.getDevPhyID().toString().getBytes();
                asnNVSList.add(nameAndValueStr);
                
                if (devSysInfo.getRealProductVersion() != null) {
                    nameAndValueStr = new AsnNameAndValueString();
                    nameAndValueStr.name = NE_ATTR_VRC_VER.getBytes();
                    nameAndValueStr.value = devSysInfo.getRealProductVersion().toString().getBytes();
                    asnNVSList.add(nameAndValueStr);
                }
                oneNEAttri.nExAttribList.addAll(asnNVSList);
                
                // As in getNEAttrib, an NE missing from the NE list only drops the real flag. The
                // attribute is still sent as "0".
                TETransNE NeTemp = TEServiceFactory.getTENEListIF().getNE(devSysInfo.getDevID());
                // Missing NE and missing flag are handled alike: both lead to the "0" value below.
                Result<String> asonEnableFlag = (null != NeTemp) ? NeTemp.getDynamicAttr("asonEnabledFlag") : null;
                AsnNameAndValueString asonFeature = new AsnNameAndValueString();
                asonFeature.name = EXTND_ATTR_ISASONNE.getBytes();
                if (asonEnableFlag != null && asonEnableFlag.getResultObj() != null) {
                    asonFeature.value = asonEnableFlag.getResultObj().getBytes();
                    oneNEAttri.nExAttribList.add(asonFeature);
                } else {
                    asonFeature.value = "0".getBytes();
                    oneNEAttri.nExAttribList.add(asonFeature);
                }
                // Entries follow the iteration order of the DevSysInfo query results, which need
                // not match the order of the requested ids.
                rsp.allNEAttribList.add(oneNEAttri);
            }
            if(!unFoundEthGneList.isEmpty()) {
                logger.info("have not find ethGne List = {}", unFoundEthGneList);
            }
        } catch (VMFException e) {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(e.getErrorCode());
            logger.error("get ne property failed! Exception Occurs! errorCode is:" + e.getErrorCode());
        } catch (Exception e) {
            rsp.result.isSuccess = false;
            logger.error("get ne property failed! Exception Occurs! errorCode is:", e);
        }
        // Logged on every path except the early return when no system info was found.
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }
    
    /**
     * 获取拓扑对象属性
     * 
     * @param req
     *            获取拓扑对象属性命令
     * @param rsp
     *            获取拓扑对象属性响应
     * @param task
     *            异步调用参数
     */
    public void getNEAttrib(AsnGetNEAttribReq req, AsnGetNEAttribRsp rsp, Task task) {
        // Defaults of -1 or empty bytes give the fields defined values if the method stops before
        // filling them.
        initialRsp(rsp);
        // Writes the current UTC time into rsp.neBuildTime, which must already exist.
        initNeBuildTime(rsp);
        // The result is kept as a local so every failure path below can flip isSuccess through the
        // same reference.
        AsnSingleReturn result = new AsnSingleReturn();
        result.isSuccess = true;
        rsp.result = result;
        DevSysInfo devSysInfo = null;
        TEEthGne ethGne = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            // Queried with a one-element list; only the first record of each result is used.
            Collection<DevSysInfo> devSysInfos = dao.queryByNeID(DevSysInfo.class,
                    Arrays.asList(new Integer[] { req.getNEID() }), true);
            Collection<TEEthGne> teEthGnes = dao.queryByNeID(TEEthGne.class,
                    Arrays.asList(new Integer[] { req.getNEID() }), true);
            if (CollectionUtils.isEmpty(devSysInfos)) {
                result.isSuccess = false;
                logger.error("get DevSysInfo failed! neid is :" + req.id);
                return;
            }
            devSysInfo = devSysInfos.iterator().next();
            if (!CollectionUtils.isEmpty(teEthGnes)) {
                ethGne = teEthGnes.iterator().next();
            }
            
            rsp.type = BigInteger.valueOf(devSysInfo.getDevTypeID());
            rsp.name = devSysInfo.getDevName().getBytes();
            int shelfType = 0;
            // Shelf type is looked up by the requested id rather than the id stored in DevSysInfo.
            shelfType = getNeMainShelfType(req.getNEID());
            rsp.neShelfType = BigInteger.valueOf(shelfType);
            rsp.neCreater = AsnUtil.getBytes(devSysInfo.getOwner());
            DevGlobalPara globalPara = TEDaoUtility.doGetDevGlobalParaByNeid(devSysInfo.getDevID());
            rsp.memo = (globalPara != null && globalPara.getDevMemo() != null ? globalPara.getDevMemo().getBytes()
                    : "".getBytes());
            // physicalLocation is not set by initialRsp, so with no location it keeps whatever
            // value the response already held.
            if (null != devSysInfo.getDevLocation()) {
                rsp.physicalLocation = devSysInfo.getDevLocation().getBytes();
            }
            // Replaces the object that initNeBuildTime filled. The current-time default therefore
            // survives only on paths that stop before this line.
            fillNeBuildTime(rsp, devSysInfo);
            rsp.slotMode = BigInteger.ZERO;
            String pVer = devSysInfo.getDevProductVersion();
            rsp.neVersion = BigInteger.valueOf(getProductVersion(pVer));
            // Reset to empty bytes, then replaced only when reading the devPatchVersion dynamic
            // attribute succeeds with a non-null value.
            rsp.patchVerList = "".getBytes();
            TETransNE neobj = TEServiceCenter.getTENEListIF().getNE(devSysInfo.getDevID());
            Result<String> res = neobj.getDynamicAttr("devPatchVersion");
            if (res.isSucess() && null != res.getResultObj()) {
                rsp.patchVerList = res.getResultObj().getBytes();
            }
            
            // This response type uses plain int gateway fields, unlike the BigInteger fields in
            // the batch path.
            AsnGateWaySetting gateWaySetting = new AsnGateWaySetting();
            rsp.gateWaySetting = gateWaySetting;
            if (null != ethGne) {
                gateWaySetting.gateWayType = 1;
                gateWaySetting.gneIpAddress = (int)TECommonUtils.convertIPStrToLong(ethGne.getDevIP());
                gateWaySetting.gneIpPort = ethGne.getDevPort();
            } else {
                Collection<TECommuNE> commuNEs = null;
                TECommuNE commNe = null;
                try {
                    commuNEs = dao.queryByNeID(TECommuNE.class,
                            Arrays.asList(new Integer[] { req.getNEID() }), true);
                } catch (VMFException e) {
                    logger.error("get TECommuNE failed! neid is :" + req.getNEID());
                }
                
                if (null != commuNEs && !CollectionUtils.isEmpty(commuNEs)) {
                    // Synchronous round trip to NESVC. Its -1 result, meaning no answer or an
                    // unknown state, is sent as 0.
                    int currActiveGNE = getCurrActiveGNE(req.getNEID());
                    if (-1 != currActiveGNE) {
                        gateWaySetting.belongedGNE = currActiveGNE;
                    }else {
                        gateWaySetting.belongedGNE = 0;
                    }
                    commNe = commuNEs.iterator().next();
                    // The gateway type comes from the first communication record, the same record
                    // set that made the NESVC query worthwhile.
                    gateWaySetting.gateWayType = commNe.getDevGneType();
                    gateWaySetting.nECom = 0;
                }
            }
            
            // Fully qualified because the batch path imports list and pair classes with the same
            // simple names from another package.
            com.huawei.trans.asn.common.AsnNVSList asnNVSList = new com.huawei.trans.asn.common.AsnNVSList();
            com.huawei.trans.asn.common.AsnNameAndValueString nameAndValueStr = new com.huawei.trans.asn.common.AsnNameAndValueString();
            nameAndValueStr.name = NEATTRPHYID.getBytes();
            nameAndValueStr.value = devSysInfo.getDevPhyID().toString().getBytes();
            asnNVSList.add(nameAndValueStr);
            if (devSysInfo.getRealProductVersion() != null) {
                nameAndValueStr = new com.huawei.trans.asn.common.AsnNameAndValueString();
                nameAndValueStr.name = NE_ATTR_VRC_VER.getBytes();
                nameAndValueStr.value = devSysInfo.getRealProductVersion().toString().getBytes();
                asnNVSList.add(nameAndValueStr);
            }
            
            rsp.nExAttribList.addAll(asnNVSList);
            
            TETransNE NeTemp = TEServiceFactory.getTENEListIF().getNE(devSysInfo.getDevID());
            Result<String> asonEnableFlag = null;
            // Only this lookup is null-checked. The patch-version lookup above uses its NE object
            // directly.
            if(null!=NeTemp) {
                asonEnableFlag = NeTemp.getDynamicAttr("asonEnabledFlag");
            }
            com.huawei.trans.asn.common.AsnNameAndValueString asonFeature = new com.huawei.trans.asn.common.AsnNameAndValueString();
            asonFeature.name = EXTND_ATTR_ISASONNE.getBytes();
            // Same fallback as the batch path: a missing NE or flag is sent as "0".
            if (asonEnableFlag != null && asonEnableFlag.getResultObj() != null) {
                asonFeature.value = asonEnableFlag.getResultObj().getBytes();
                rsp.nExAttribList.add(asonFeature);
            } else {
                asonFeature.value = "0".getBytes();
                rsp.nExAttribList.add(asonFeature);
            }            
            
        } catch (VMFException e) {
            result.isSuccess = false;
            result.retCode = BigInteger.valueOf(e.getErrorCode());
            logger.error("get ne property failed! Exception Occurs! neid is :" + req.id + ";errorCode is:"
                    + e.getErrorCode());
        } catch (Exception e) {
            result.isSuccess = false;
            logger.error("get ne property failed! Exception Occurs! neid is :" + req.id + ";errorCode is:", e);
        }
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }
    
    /**
     * Copies the stored creation time field by field. MONTH gets +1 because Calendar months start
     * at 0, so January (0) is sent as 1. With no creation time, the new object's fields stay
     * unset.
     */
    private void fillNeBuildTime(AsnGetNEAttribRsp rsp, DevSysInfo devSysInfo) {
        rsp.neBuildTime = new AsnDateTimeType();
        if (devSysInfo.getCreateTime() != null) {
            Calendar cal = devSysInfo.getCreateTime();
            rsp.neBuildTime.year = BigInteger.valueOf(cal.get(Calendar.YEAR));
            rsp.neBuildTime.month = BigInteger.valueOf(cal.get(Calendar.MONTH) + 1);
            rsp.neBuildTime.day = BigInteger.valueOf(cal.get(Calendar.DAY_OF_MONTH));
            rsp.neBuildTime.hour = BigInteger.valueOf(cal.get(Calendar.HOUR_OF_DAY));
            rsp.neBuildTime.minute = BigInteger.valueOf(cal.get(Calendar.MINUTE));
            rsp.neBuildTime.second = BigInteger.valueOf(cal.get(Calendar.SECOND));
        }
        
    }
    
    /**
     * Shifts local time back by the zone and DST offsets to get UTC wall-clock fields. For
     * example, in a UTC+8 zone without DST, 10:00 local has a zone offset of 28800000 ms and is
     * written as 02:00.
     */
    private void initNeBuildTime(AsnGetNEAttribRsp rsp) {
        Calendar cal = Calendar.getInstance();
        int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
        int dstOffset = cal.get(Calendar.DST_OFFSET);
        cal.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        rsp.neBuildTime.year = BigInteger.valueOf(cal.get(Calendar.YEAR));
        rsp.neBuildTime.month = BigInteger.valueOf(cal.get(Calendar.MONTH) + 1);
        rsp.neBuildTime.day = BigInteger.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        rsp.neBuildTime.hour = BigInteger.valueOf(cal.get(Calendar.HOUR_OF_DAY));
        rsp.neBuildTime.minute = BigInteger.valueOf(cal.get(Calendar.MINUTE));
        rsp.neBuildTime.second = BigInteger.valueOf(cal.get(Calendar.SECOND));
        
    }
    
    /**
     * The main shelf is the subrack with id 0, and the result is 0 when the NE has none. The type
     * is reduced modulo 65536 (1 << 16), so 70000 becomes 4464. Java's % keeps the sign, so a
     * negative type stays negative.
     */
    int getNeMainShelfType(final int neid) {
        List<TETransSubrack> subrackList = null;
        TETransSubrack subrack = null;
        int subrackType = 0;
        subrackList = TEServiceFactory.getTEMOService().getSubrackByNe(neid);
        if (!subrackList.isEmpty()) {
            Iterator<TETransSubrack> it = subrackList.iterator();
            while (it.hasNext()) {
                subrack = it.next();
                if (subrack.getSubrackid() == 0) {
                    subrackType = subrack.getType();
                    break;
                }
            }
        }
        return subrackType % (1 << (Byte.SIZE * 2));
    }

    /**
     * Sentinel defaults for the single-NE response. Fields the query fills later overwrite them.
     */
    private void initialRsp(AsnGetNEAttribRsp rsp) {
        rsp.type = BigInteger.valueOf(-1);
        rsp.name = "".getBytes();
        rsp.memo = "".getBytes();
        rsp.slotMode = BigInteger.valueOf(-1);
        rsp.neVersion = BigInteger.valueOf(-1);
        rsp.neCreater = "".getBytes();
        rsp.patchVerList = "".getBytes();
        rsp.neShelfType = BigInteger.valueOf(-1);
        rsp.rackType = BigInteger.valueOf(-1);
    }
    
    /**
     * Parsing is delegated to IpAddressUtil.ipAsLong. When it throws UnknownHostException, the
     * version is logged and 0 is returned instead of failing the whole query.
     */
    private long getProductVersion(String pVer) {
        long ver = 0;
        try {
            ver = IpAddressUtil.ipAsLong(pVer);
        } catch (UnknownHostException e) {
            logger.info("ne version is not dot format, version is" + pVer);
        } 
        return ver;
    }
    
    
    /**
     * Returns the id of the GNE the NE is currently using, or -1 when NESVC does not answer
     * usefully.
     */
    private int getCurrActiveGNE(int neid){
        //发送消息到NESVC
        AsnCommuGetNeDataReq req = new AsnCommuGetNeDataReq();
        // The request is built for one NE with userId -1, and the reply is read into rsp by the
        // synchronous send below.
        req.userId = BigInteger.valueOf(-1);
        req.neIdList.add(BigInteger.valueOf(neid));
        
        AsnCommuGetNeDataRsp rsp = new AsnCommuGetNeDataRsp();
        IMessageSession session = new MdpSessionImpl();
        // '\u0fc9' 为NESVC模块号
        int ret = session.sendSyncMessage('\u0fc9', (byte) 0, TECMDCODE_COMMU_GET_NE_DATA, req, rsp, 30);
        // A zero return with a non-empty list is the only success case. Only the first entry is
        // read, since the request carries a single NE id.
        if(ret == 0 && !(rsp.neDataList.isEmpty())) {
            AsnCommuNeData asnCommuNeData = rsp.neDataList.get(0);
            int neGneState = asnCommuNeData.neGneState.value;
            //0:表示主用；1：表示备用1；2：表示备用2；3：表示第三备用；
            int neGneValue = -1;
            // The state selects which of the four GNE ids is active. Any state outside 0 to 3
            // leaves -1, so the caller sends 0.
            switch(neGneState){
                case 0: 
                    neGneValue = asnCommuNeData.mainGneId;
                    break;
                case 1:
                    neGneValue = asnCommuNeData.backupGne1Id;
                    break;
                case 2:
                    neGneValue = asnCommuNeData.backupGne2Id;
                    break;
                case 3:
                    neGneValue = asnCommuNeData.backupGne3Id;
                    break;
                default:
                    break;
            }
            return neGneValue;
        }else {
            // Reached on a nonzero return or an empty data list. The caller treats the -1 as "no
            // active GNE".
            logger.error("Send create v8 ne to nesvc failed:" + ret);
            return -1;
        }
    }

}
