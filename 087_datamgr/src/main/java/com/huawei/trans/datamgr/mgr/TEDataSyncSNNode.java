/*
 * Sync node for one device that carries the network element object and the intended configuration
 * method alongside the serial-number state inherited from DataSyncSNNode. Callers set the element
 * with setNemo and the method with setCfgType before using the query and update methods, which
 * read both. updateCurrentNECfgAttr writes the serial number, a possibly corrected configuration
 * type and the last sync time back to the element in one call.
 */
package com.huawei.trans.datamgr.mgr;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.util.errorcode.Result;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class TEDataSyncSNNode extends DataSyncSNNode {
    private static final long serialVersionUID = 3504627575611567642L;

    /**
     *日志记录类
     */
    private Logger logger = RunLogger.getLogger(TEDataSyncSNNode.class);

    /** qx配置*/
    public static final String QX_CFG = "qx";

    /** netconf配置*/
    public static final String NETCONF_CFG = "netconf";

    /** 全部配置 */
    public static final String ALL_CFG = "all";

    /** 无配置*/
    public static final String NONE_CFG = "none";

    /** network element对象实例 */
    private BaseMO nemo;

    public BaseMO getNeObj() {
        return nemo;
    }

    //配置方式
    private String cfgType;

    //上次配置同步时间
    private String cLastSyncTime;

    public TEDataSyncSNNode(int devID) {
        super(devID);
    }

    /** 判断是否是netconf配置方式
     * @return
     */
    public boolean isNetconfCfg() {
        // Calls equals on cfgType, so setCfgType must have been given a non-null value first or
        // this throws NullPointerException.
        return cfgType.equals(NETCONF_CFG);
    }

    /** 判断是否是qx配置方式
     * @return
     */
    public boolean isQxCfg() {
        return cfgType.equals(QX_CFG);
    }

    /**
     * 获取当前网元的配置状态
     * 
     * @return
     */
    public String getCurrentNECfgType() {
        // Reads the element's "cCfgSynType" dynamic attribute; returns null when the read fails,
        // and the unchecked cast assumes the attribute holds a String.
        Result<String> result = (Result<String>) (nemo.getDynamicAttr("cCfgSynType"));
        if (result.isSucess()) {
            return result.getResultObj();
        }
        return null;
    }

    /**
     * 获取上次配置同步时间
     * @return cLastSyncTime
     */
    public String getcLastSyncTime() {
        return cLastSyncTime;
    }

    /**
     * 设置上次配置同步时间
     * @param cLastSyncTime cLastSyncTime
     */
    public void setcLastSyncTime(final String cLastSyncTime) {
        this.cLastSyncTime = cLastSyncTime;
    }

    public void updateCurrentNECfgAttr() {
        Map<String, String> dynAttrMap = new HashMap<String, String>();
        // Stores the inherited current device serial number as text under "cLastDBCHGSEQ".
        dynAttrMap.put("cLastDBCHGSEQ", String.valueOf(getCurDevSerialNum()));
        Result<String> cCfgSynTypeRet = (Result<String>) nemo.getDynamicAttr("cCfgSynType");
        // A failed read or a null value is treated as "none", so the comparison below never sees
        // null.
        String cCfgSynType = NONE_CFG;
        if (cCfgSynTypeRet.isSucess() && cCfgSynTypeRet.getResultObj() != null) {
            cCfgSynType = cCfgSynTypeRet.getResultObj();
        }

        //如果实际配置方式异常，则将其纠正
        if (cfgType != null && !cCfgSynType.equalsIgnoreCase(cfgType)) {
            if (cCfgSynType.equalsIgnoreCase(NONE_CFG)) {
                dynAttrMap.put("cCfgSynType", cfgType);
            } else if (cCfgSynType.equalsIgnoreCase(ALL_CFG)) {
                //全部配置时保持原值
            } else {
                dynAttrMap.put("cCfgSynType", cfgType);
            }
        }
        // Written on every call, even when no sync time has been set and the value is null.
        dynAttrMap.put("cLastSyncTime", getcLastSyncTime());

        // All collected attributes go out in a single setDynamicAttr call; a failure is only
        // logged and not reported to the caller.
        Result<?> result = nemo.setDynamicAttr(dynAttrMap);

        if (result.isFailed()) {
            logger.error("updateCurrentNECfgAttr failed for errorcode=" + result.getErrcode());
        }
    }

    /**
     * 设置配置方式
     * @param cfgType
     */
    public void setCfgType(final String cfgType) {
        this.cfgType = cfgType;
    }

    /**
     * 设置nemo
     * @param setNemo
     */
    public void setNemo(final BaseMO setNemo) {
        this.nemo = setNemo;
    }
}
