/*
 * Builds attribute maps, keyed by the integer MO attribute IDs declared below, for OTN/WDM network
 * ports and for their trail termination points. getPortInfo collects a port's loopback level,
 * default and custom names, dynamic-configuration flags, display state and alarm-support flags,
 * using getW32PortLoopBack and getPortOperState for the derived values. getPathObjAttr and
 * getTTPInfo build TTP maps whose names come from getTTPPathName, with loopback, usage and payload
 * entries fixed at 0. One shared instance is created lazily through double-checked locking in
 * getInstance, and the class keeps no other mutable state.
 */
package com.huawei.nglct.nemgr.otn.flayer.channel;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEWDMPortInfo {

    /**
     * 网络端口 的MO属性
     */
    public static final int ATTR_PORT_NAME = 0x0203;

    public static final int ATTR_PORT_LOOPBACK = 0x0205;

    public static final int ATTR_PORT_OPER_STATE = 0x0208;

    public static final int ATTR_PORT_DEFAULT_NAME = 0x0209;


    public static final int ATTR_PORT_SUP_DYN_CFG = 0x0212; // 是否支持动态配置

    /**
     * 网络端口 的MO属性
     */
    public static final int ATTR_PORT_CHANGE_CFG = 0x0214; // 延时后下发配置数据

    /**
     * 网络TTP 的MO属性
     */
    public static final int ATTR_TTP_NAME = 0x0303;

    /**
     * 网络TTP 的MO属性
     */
    public static final int ATTR_TTP_LOOPBACK = 0x0305;

    /**
     * 网络TTP 的MO属性
     */
    public static final int ATTR_TTP_PAYINDCT = 0x0306;

    /**
     * 网络TTP 的MO属性
     */
    public static final int ATTR_TTP_USAGE_STATE = 0x0307;

    /**
     * Path对象的 MO属性
     */
    public static final int ATTR_PATHOBJ_PATHID = 0x0601;


    /**
     * 设备端口(OTU, WP, DCM等)是否支持告警反转
     */
    private static final int ATTR_IS_SUP_ALM_REVERSION = 0x0C0D;

    /**
     * 设备端口(OTU, WP, DCM等)是否支持告警抑制主管理端的配置
     */
    private static final int ATTR_IS_SUP_ALM_SUPPRESSION = 0x0C17;


    /**
     * 日志对象
     */
    private final Logger logger = LoggerFactory.getLogger(TEWDMPortInfo.class);

    /**
     * Volatile, so a thread that sees a non-null value in getInstance also sees a fully
     * constructed object.
     */
    private static volatile TEWDMPortInfo uniqueInstance = null;

    private TEWDMPortInfo() {
    }

    public static TEWDMPortInfo getInstance() {
        // The unlocked check skips synchronization once the instance exists, and the second check
        // inside the lock stops two racing threads from each creating one.
        if (null == uniqueInstance) {
            synchronized (TEWDMPortInfo.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TEWDMPortInfo();
                }
            }
        }
        return uniqueInstance;
    }

    public boolean isMyDomain(TETransPort port) {
        return TEOTNPathIF.isOtnPort(port);
    }

    /**
     * 获取port的属性列表
     */
    public Map<Integer, TEValue> getPortInfo(TETransBoard board, TETransPort port) {
        // A new map on each call, so callers may change it freely.
        Map<Integer, TEValue> info = new HashMap<Integer, TEValue>();

        // Only ports that pass isMyDomain get a loopback entry; for other ports the key is absent
        // rather than 0.
        if (isMyDomain(port)) {
            int val = getW32PortLoopBack(port);
            info.put(ATTR_PORT_LOOPBACK, new TEValue(val));
        }

        String defName;
        // In V8 status, for board types with this capability, the default name is looked up by the
        // port's signal type, with the generic lookup as a fallback.
        if (TESysManagerBean.getInstance().isV8Status()
                && TESpecialAttrMgr
                        .getInstance()
                        .isCPSupportByType(
                                board.getType(),
                                "TE_FUNC_CFG_WDM_OPPG",
                                "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH")) {
            Integer sigtype = null;
            Result<String> sigFromDB = port.getDynamicAttr("cSignalType");
            if (sigFromDB.isSucess() && (sigFromDB.getResultObj() != null)) {
                sigtype = Integer.parseInt(sigFromDB.getResultObj());
            } else {
                logger.debug("TEV8AddPortBean getDynamicAttr cSignalType failed! Port Detail:" + port.toString());
            }
            // A missing or failed cSignalType attribute leaves sigtype null, and the generic
            // lookup is used instead.
            if (sigtype != null) {
                defName =
                        TEPortModelConfigurationDataMgr.getInstance().getPortDefaultNameForV8MultTypeBD(
                                port.getPortid(), sigtype);
            } else {
                defName =
                        TEConfigurationDataMgr.getInstance().getPortDefaultName(port.getPortType(), port.getPortid(),
                                board.getType()); // db的V8有问题就用原来的
            }
            // The signal-type lookup may also return null, so the generic lookup is tried once
            // more.
            if (defName == null) {
                defName =
                        TEConfigurationDataMgr.getInstance().getPortDefaultName(port.getPortType(), port.getPortid(),
                                board.getType());
            }
        } else {
            defName =
                    TEConfigurationDataMgr.getInstance().getPortDefaultName(port.getPortType(), port.getPortid(),
                            board.getType());
        }

        // The default name is always stored, even when null, while the port name is stored only
        // under the condition below.
        info.put(ATTR_PORT_DEFAULT_NAME, new TEValue(defName));
        // Both names must be non-null and differ: with default "A" and name "A" no ATTR_PORT_NAME
        // entry is added.
        if (null != defName && !defName.equals(port.getName()) && null != port.getName()) // 与缺省值不同才填上
        {
            info.put(ATTR_PORT_NAME, new TEValue(port.getName()));
        }

        // The same flag fills both ATTR_PORT_SUP_DYN_CFG and ATTR_PORT_CHANGE_CFG, as 1 or 0.
        boolean bSupport = TEConfigurationDataMgr.getInstance().isDynPort(board.getDevID(), board.getType(), port.getPortid());// 是否支持动态配置
        info.put(ATTR_PORT_SUP_DYN_CFG, new TEValue(bSupport ? 1 : 0));
        info.put(ATTR_PORT_CHANGE_CFG, new TEValue(bSupport ? 1 : 0));

        int state = getPortOperState(port);
        info.put(ATTR_PORT_OPER_STATE, new TEValue(state));


        //是否支持告警抑制和告警补招

        info.put(ATTR_IS_SUP_ALM_REVERSION, new TEValue(1));

        // Like the reversion flag above, suppression support is reported as 1 for every port,
        // whatever the board.
        info.put(ATTR_IS_SUP_ALM_SUPPRESSION, new TEValue(1));
        return info;
    }


    /**
     * @return TEW32Port的LoopLevel
     */
    int getW32PortLoopBack(TETransPort port) {
        // Fetches every path object under the port's full address: device, subrack, slot, subslot
        // and port.
        Result<List<TEOTNPathObj>> ret =
                TEOTNPathIF.getPathObjByPort(port.getDevID(), port.getSubrackid(), port.getSlotid(),
                        port.getSubSlotid(), port.getPortid());
        // A failed query or a null list gives loopback 0 after an error log, so getPortInfo still
        // fills the entry.
        if (ret.isFailed() || (ret.getResultObj() == null)) {
            logger.error("getPathObjByPort return " + ret.getErrcode() + ",port=" + port.toString());
            return 0;
        }

        for (TEOTNPathObj path : ret.getResultObj()) {
            // Path ID 1 carries the port-level loopback attribute, and every other path carries
            // the path-level one.
            String attr =
                    (path.getPathID().intValue() == 1) ? "W32PORT_ATTR_LOOPBACK"
                            : "W32PORT_ATTR_PATHLOOPBACK";

            Result<String> pathRet = path.getDynamicAttr(attr);
            try {
                if (pathRet.isSucess() && (pathRet.getResultObj() != null)) {
                    int val = Integer.parseInt(pathRet.getResultObj());
                    // The first positive value wins. Zero, negative, missing or unparsable values
                    // move on to the next path, so paths reading "0" then "3" give 3.
                    if (val > 0) {
                        return val;
                    }
                }
            } catch (NumberFormatException e) {
                logger.error("Can not parse: " + pathRet.getResultObj() + ", path=" + path.toString());
            }
        }

        // 0 when the list is empty or no path has a positive loopback value.
        return 0;
    }

    /**
     * 根据port上报的ENT_OperState值获取port显示的状态。
     */
    int getPortOperState(TETransPort port) {
        // The state comes from getUsageState and is matched against the ENT_OPER_STATE values.
        int state = port.getUsageState();
        // NOT_SUPPORTED, NORMAL and FAULT all show as 0, OFFLINE shows as 1, and any other value
        // shows as 0xFF.
        if (state == PhyEntity.ENT_OPER_STATE_ENUM.NOT_SUPPORTED.intValue()
            || state == PhyEntity.ENT_OPER_STATE_ENUM.NORMAL.intValue()
            || state == PhyEntity.ENT_OPER_STATE_ENUM.FAULT.intValue())//Normal
        {
            return 0;
        } else if (state == PhyEntity.ENT_OPER_STATE_ENUM.OFFLINE.intValue()) //offline
        {
            return 1;
        }
        return 0xFF; //unknown
    }

    //////////////////////////////////以下是TTP属性///////////////////////////////////

    /**
     * 获取TTPPath对象的属性列表
     */
    public Map<Integer, TEValue> getPathObjAttr(TEOTNPathObj path) {
        Map<Integer, TEValue> attr = new HashMap<Integer, TEValue>();

        // A positive ODU subid means the full path ID goes into ATTR_PATHOBJ_PATHID and the subid
        // becomes the name suffix; otherwise the path ID itself is the suffix.
        int subid = TEOTNModelShowPathMgr.getInstance().getODUSubidFromPath(path.getPathID());
        if (subid > 0) {
            attr.put(ATTR_PATHOBJ_PATHID, new TEValue(path.getPathID().intValue()));
        } else {
            subid = path.getPathID();
        }


        String tpName = getTTPPathName(path.getPathObjType(), subid);
        attr.put(ATTR_TTP_NAME, new TEValue(tpName));

        // Loopback, usage state and payload indication are fixed at 0 and never read from the
        // path.
        attr.put(ATTR_TTP_LOOPBACK, new TEValue(0));
        attr.put(ATTR_TTP_USAGE_STATE, new TEValue(0));
        attr.put(ATTR_TTP_PAYINDCT, new TEValue(0));
        return attr;
    }

    /**
     * A ttpID of zero or less gives the bare fbName: ("OCH", 2) gives "OCH-2" and ("OCH", 0) gives
     * "OCH".
     */
    String getTTPPathName(String fbName, int ttpID) {
        StringBuilder str = new StringBuilder(fbName);
        if (ttpID > 0) {
            str.append('-');
            str.append(String.valueOf(ttpID));
        }

        return str.toString();
    }

    /**
     * 供给上层使用
     */
    public Map<Integer, TEValue> getTTPInfo(String fbName, int ttpID) {
        // Same layout as getPathObjAttr without the path ID entry, for callers that have only a
        // type name and an ID.
        Map<Integer, TEValue> attr = new HashMap<Integer, TEValue>();
        String name = getTTPPathName(fbName, ttpID);
        attr.put(ATTR_TTP_NAME, new TEValue(name));

        attr.put(ATTR_TTP_LOOPBACK, new TEValue(0));
        attr.put(ATTR_TTP_USAGE_STATE, new TEValue(0));
        attr.put(ATTR_TTP_PAYINDCT, new TEValue(0));
        return attr;
    }
}
