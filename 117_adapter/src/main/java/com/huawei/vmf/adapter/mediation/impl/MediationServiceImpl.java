/*
 * Mediation entry point for the configuration layer. On a device type update it asks each injected
 * adapter service manager to clear its cached adapter info for that device type. For YANG
 * namespace lookups it fills in NETCONFC adapter info through the injected feature schema
 * translator manager. It then queries the YANG file handler held by the shared DynaService. Both
 * collaborators arrive through setters, and getYangNamespace needs the delegate set before it is
 * called.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.mediation.service.IMediationService;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.relax.dyna.DynaFileHandler;
import com.huawei.vmf.adapter.mediation.relax.dyna.DynaService;
import com.huawei.vmf.adapter.mediation.relax.dyna.YangFeatureFileHandler;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.mediation.IAdaptable;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 配置管理层适配调解层接口实现
 */
public class MediationServiceImpl implements IMediationService {
    /**
     * When this list is null or empty, updateDevTypeInfo only logs a warning and returns.
     */
    private List<AbstractAdapterServiceMgr<AdapterInfo, IAdaptable>> adapterServiceMgrs;

    /**
     * Used only by getYangNamespace to fill in adapter info.
     */
    private FeatureSchemaTranslatorServiceMgr delegate;

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 设备类型信息更新处理，清空指定设备类型、设备版本对应的缓存
     * 
     * @param devTypeInfo
     * @throws VMFException
     */
    public void updateDevTypeInfo(DevTypeInfo devTypeInfo) throws VMFException {
        if (null == devTypeInfo) {
            // Null input fails with an unchecked IllegalArgumentException, not a VMFException.
            throw new IllegalArgumentException("updateDevTypeInfo failed, devTypeInfo is null");
        }
        if (CollectionUtils.isEmpty(adapterServiceMgrs)) {
            logger.warn("adapterServiceMgrs is empty.");
            return;
        }
        logger.info("start updateDevTypeInfo:" + toString(devTypeInfo));
        for (AbstractAdapterServiceMgr<AdapterInfo, IAdaptable> adapterServiceMgr : adapterServiceMgrs) {
            // Managers are cleared one after another in list order.
            adapterServiceMgr.clearCacheAdatperInfo(devTypeInfo);
        }
    }

    public String getYangNamespace(String featueName, Integer devId) throws VMFException {
        // Adapter info is always built for NETCONFC, whatever featueName is. featueName is only
        // passed to the handler.
        FeatureAdapterInfo adapterInfo = new FeatureAdapterInfo(devId, FeatureName.NETCONFC);
        try {
            delegate.initAdapterInfo(adapterInfo);
        } catch (VMFException ve) {
            logger.error("getYangNamespace.initAdapterInfo error");
            return null;
        }
        DynaFileHandler<?> handler = DynaService.getInstance().getYangDynaFile();
        // With no YANG handler available, the method also returns null.
        if (handler == null) {
            logger.error("getYangNamespace error, handler is null.");
            return null;
        } else {
            // The cast requires the handler to be a YangFeatureFileHandler; any other type throws
            // ClassCastException.
            return ((YangFeatureFileHandler) handler).getNameSpaceFile(adapterInfo, featueName);
        }

    }

    /**
     * 设备类型信息对象字符串
     * 
     * @param devTypeInfo
     * @return
     */
    private String toString(DevTypeInfo devTypeInfo) {
        // Produces text such as "DevTypeInfo [devTypeName=X, devTypeID=5]" for the log line.
        StringBuilder builder = new StringBuilder("DevTypeInfo [devTypeName=");
        builder.append(devTypeInfo.getDevTypeName());
        builder.append(", devTypeID=");
        builder.append(devTypeInfo.getDevTypeID());
        builder.append("]");
        return builder.toString();
    }

    /**
     * 修改调解服务管理类
     * 
     * @param adapterServiceMgrs
     *            修改的调解服务管理类
     */
    public void setAdapterServiceMgrs(
            List<AbstractAdapterServiceMgr<AdapterInfo, IAdaptable>> adapterServiceMgrs) {
        this.adapterServiceMgrs = adapterServiceMgrs;
    }

    /**
     * 修改Schema服务管理类
     * 
     * @param delegate
     *            修改的Schema服务管理类
     */
    public void setDelegate(FeatureSchemaTranslatorServiceMgr delegate) {
        this.delegate = delegate;
    }

}
