/*
 * Builds the map-refresh node status request for an NE in two ASN forms, one with int fields and
 * one with BigInteger fields, and also builds a gateway setting. Both status builders read the NE
 * from the NE list service and fill its communication parameters. They then combine its dynamic
 * attributes, normalised by getStatus, with the caller's login status and an MSTP work mode looked
 * up in configuration data. When the NE is not found, only the device ID and type are set, plus a
 * subType of -1 in the newer form.
 */
package com.huawei.trans.devicemgr.util;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.mo.CfgData;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.trans.asn.base.data.configuration.AsnGateWaySetting;
import com.huawei.trans.asn.base.data.configuration.MapIfFreshNodeStatReq;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TENEStateAsnBuilder {
	/**
	 * Configuration data domain that getMSTPworkMode queries.
	 */
	static final int CFGDATA_BSCFG_MSTP_WORKMODE_DOMAIN = 811;
    private static final Logger logger = LoggerFactory.getLogger(TENEStateAsnBuilder.class);
    /**
     * 构建网元状态刷新请求.
     * 
     * @return MapIfFreshNodeStatReq
     */
    public static MapIfFreshNodeStatReq getNeStateReq(int neid, int loginStatus) {
        // Older int form. Unlike getNeStateReqForNew it catches nothing, so a non-numeric
        // asonEnabledFlag or a failing service call reaches the caller; subType is left unset when
        // the NE is missing.
        MapIfFreshNodeStatReq nodeStatReq = new MapIfFreshNodeStatReq();
        TETransNE transNe = TEServiceFactory.getTENEListIF().getNE(neid);

        nodeStatReq.devID = neid;
        nodeStatReq.devType = 4;
        if (transNe != null) {
            
            // 设置子类型
            nodeStatReq.subType = transNe.getNeType();
            // 设置网关类型，网关地址和网关端口
            TEServiceFactory.getCommuParaService().filledTranseNEForCommuPara(transNe);

            // The gateway type is read back from the same transNe object that was just passed to
            // filledTranseNEForCommuPara.
            nodeStatReq.nodeStatus.gwType = transNe.getNeGWType();

            Map<String, Integer> statusMap = getStatus(transNe);

            // These get calls never return null, because getStatus puts all three keys in every
            // case.
            nodeStatReq.nodeStatus.configState = statusMap.get("cConfigState").intValue();
            nodeStatReq.nodeStatus.preconfigState = statusMap.get("cPreConfig").intValue();

            // 通讯状态
            nodeStatReq.nodeStatus.commuState = 3 == transNe.getOperStatus() ? 1 : 0;
            // The communication state is 1 only when operStatus is 3 and loginStatus is non-zero;
            // for example, operStatus 3 with loginStatus 0 gives 0.
            if( loginStatus == 0 ){
                nodeStatReq.nodeStatus.commuState = 0;
            }

            nodeStatReq.nodeStatus.loginState = loginStatus;

            nodeStatReq.nodeStatus.reserved0 = statusMap.get("cSyncState").intValue();

            // asonEnabledFlag must hold a decimal string, since it is cast to String and parsed;
            // an absent attribute or value gives 0.
            if( transNe.getDynamicAttr("asonEnabledFlag") != null && transNe.getDynamicAttr("asonEnabledFlag").getResultObj() != null ){
                nodeStatReq.nodeStatus.reserved1 = Integer.parseInt((String)transNe.getDynamicAttr("asonEnabledFlag").getResultObj());
            }else{
                nodeStatReq.nodeStatus.reserved1 = 0; // 0:表示没使能
            }   

            nodeStatReq.nodeStatus.reserved2 = getMSTPworkMode( transNe.getNeType() ); // MSTP 工作模式
            nodeStatReq.nodeStatus.reserved3 = 0; 
        }
        logger.info("neid=" + neid + ",subType=" + nodeStatReq.subType);

        return nodeStatReq;
    }

    /**
     * Newer BigInteger form. Any exception inside is logged and the partly filled request is still
     * returned, so callers may get a request holding only the fields set before the failure.
     */
    public static com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatReq getNeStateReqForNew(int neid, int loginStatus) {
        com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatReq nodeStatReq = new com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatReq();
        try {
            TETransNE transNe = TEServiceFactory.getTENEListIF().getNE(neid);

            nodeStatReq.devID = BigInteger.valueOf(neid);
            nodeStatReq.devType = BigInteger.valueOf(4);
            // 设置子类型
            nodeStatReq.subType = BigInteger.valueOf(-1);

            if (transNe != null) {
                // 设置子类型
                nodeStatReq.subType = BigInteger.valueOf(transNe.getNeType());

                // 设置网关类型，网关地址和网关端口
                TEServiceFactory.getCommuParaService().filledTranseNEForCommuPara(transNe.clone() == null ? transNe : (TETransNE)transNe.clone());

                // maintanceStatus sets the engineering status; when the lookup fails or has no
                // value, the status is 0.
                Result<String> ret = transNe.getDynamicAttr("maintanceStatus");
                if (ret.isSucess() && ret.getResultObj() != null) {
                    nodeStatReq.nodeStatus.neengineeringstatus = BigInteger.valueOf(Integer.parseInt((String)ret.getResultObj()));
                } else {
                    nodeStatReq.nodeStatus.neengineeringstatus = BigInteger.ZERO;
                }

                // 网关类型：查询不到以太网关记录时为非网关
                int gwType = 1;
                // Here the gateway type comes from the Ethernet gateway table, not from the NE. It
                // is 1 when a TEEthGne row with this devID exists and 0 when the query returns
                // null or an empty result. It stays 1 if the query throws VMFException.
                TEEthGne ethGne = new TEEthGne();
                ethGne.setDevID(neid);
                IDao dao = DaoFactory.getInstance().getDefaultDao(null);
                try {
                    // Matches on the devID field only, using ethGne as the example record.
                    Collection<TEEthGne> devices = dao.queryByFields(TEEthGne.class, new String[] {"devID"}, Arrays.asList(ethGne), true);
                    if (devices == null || devices.isEmpty()) {
                        gwType = 0; 
                    }
                } catch (VMFException e) {
                    logger.error("cann't get ne :{}.", neid, e);
                }
                
                nodeStatReq.nodeStatus.gwType = BigInteger.valueOf(gwType);
                Map<String, Integer> statusMap = getStatus(transNe);

                nodeStatReq.nodeStatus.configState = BigInteger.valueOf(statusMap.get("cConfigState").intValue());
                nodeStatReq.nodeStatus.preconfigState = BigInteger.valueOf(statusMap.get("cPreConfig").intValue()); // 预配置状态

                // 通讯状态
                nodeStatReq.nodeStatus.commuState = 3 == transNe.getOperStatus() ? BigInteger
                        .valueOf(1) : BigInteger.valueOf(0);
                if (loginStatus == 0) {
                    nodeStatReq.nodeStatus.commuState = BigInteger.ZERO;
                }

                nodeStatReq.nodeStatus.loginState = BigInteger.valueOf(loginStatus);

                nodeStatReq.nodeStatus.reserved0 = BigInteger.valueOf(statusMap.get("cSyncState").intValue());

                if (transNe.getDynamicAttr("asonEnabledFlag") != null
                        && transNe.getDynamicAttr("asonEnabledFlag").getResultObj() != null) {
                    nodeStatReq.nodeStatus.reserved1 = BigInteger.valueOf(Integer.parseInt((String)transNe
                            .getDynamicAttr("asonEnabledFlag").getResultObj()));
                } else {
                    nodeStatReq.nodeStatus.reserved1 = BigInteger.valueOf(0); // 0:没使能
                }

                nodeStatReq.nodeStatus.reserved2 = BigInteger.valueOf(getMSTPworkMode(transNe.getNeType())); // MSTP 工作模式
                nodeStatReq.nodeStatus.reserved3 = BigInteger.ZERO;
                
            }
        } catch (Exception e) {
            // The exception is not passed to the logger, so only neid and loginStatus appear in
            // the log.
            logger.error("getNeStateReq error ! neid is " + neid + ", loginStatus = " + loginStatus);
        }

        return nodeStatReq;
    }
    /**
     * Looks up the configuration record for this NE type in the MSTP work mode domain with a fixed
     * primary key. getRecord fills tmpdata in place; the first value is returned, or 0 when no
     * record is found.
     */
    private static int getMSTPworkMode(int neType) {
        CfgData tmpdata =new CfgData();
        tmpdata.m_iDomain = CFGDATA_BSCFG_MSTP_WORKMODE_DOMAIN;
        tmpdata.m_iPrimaryKey = 0x7ff;
        tmpdata.m_iattribName = neType;

        if(CfgDataMgr.getInstance().getRecord(tmpdata, true))
        {
            return tmpdata.m_vValue.get(0);
        }
        return 0;
    }
    /**
     * 构建网关信息
     * @param transNe 网元
     * @return AsnGateWaySetting
     */
    public static AsnGateWaySetting getGWSetting(TETransNE transNe) {
        // Communication parameters are filled on the passed NE first, and the gateway type,
        // address and port are then read from it.
        TEServiceFactory.getCommuParaService().filledTranseNEForCommuPara(transNe);
        AsnGateWaySetting gwSetting = new AsnGateWaySetting();
        gwSetting.gateWayType = transNe.getNeGWType();
        gwSetting.gneIpAddress = TECommonUtils.convertIPStrToLong(transNe.getNeGWAddress());
        gwSetting.gneIpPort = transNe.getPort();
        return gwSetting;
    }

    /**
     * 获取单板插卡状态、预配置状态及同步状态
     * 
     * @param transNe 网元
     * @return Map<String, Integer>
     */
    private static Map<String, Integer> getStatus(TETransNE transNe) {
        // Each of the three keys is always put in the result. A key defaults to 0 when the
        // attribute lookup fails, the key is missing or the value is not an integer, and parse
        // failures are only logged at info level.
        Map<String, Integer> result = new HashMap<String, Integer>();
        
        int preConfig = 0;
        int configStatus = 0;
        int syncState = 0;

        List<String> nameList = new ArrayList<String>();
        nameList.add("cPreConfig");
        nameList.add("cConfigState");
        nameList.add("cSyncState");
        Result<Map<String, String>> iret = transNe.getDynamicAttr(nameList);
        // All three attributes are fetched in one call; when that call fails, every state stays 0.
        if (iret.isSucess()) {
            
            Map<String,String> attrMap = iret.getResultObj();
            
            if (attrMap.containsKey("cPreConfig")) {
                try {
                    preConfig = Integer.parseInt(attrMap.get("cPreConfig"));
                } catch (NumberFormatException e) {              
                    logger.info("",e);
                }
            }
            if (attrMap.containsKey("cConfigState")) {
                try {
                    configStatus = Integer.parseInt(attrMap.get("cConfigState"));                   
                } catch (NumberFormatException e) {              
                    logger.info("",e);
                }
            }
            if (attrMap.containsKey("cSyncState")) {
                try {
                    // The sync state is reduced to a flag: "5" gives 1, "0" gives 0, and "abc"
                    // keeps the default 0.
                    syncState = Integer.parseInt(attrMap.get("cSyncState")); 
                    
                    // 非0的同步状态统一转换为1
                    if(syncState != 0){
                        syncState = 1;
                    } else {
                        syncState = 0;
                    }

                } catch (NumberFormatException e) {              
                    logger.info("",e);
                }
            }
            
        } 
        
        result.put("cPreConfig", preConfig);
        result.put("cConfigState", configStatus);
        result.put("cSyncState", syncState);
        return result;
    }

}
