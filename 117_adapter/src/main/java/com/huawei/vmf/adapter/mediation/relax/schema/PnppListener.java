/*
 * Handles a finished package download for one device. It first has the package handler apply the
 * patch for the device's IP, type and version. It then looks the device up by IP and refreshes the
 * cached adaptable services of both the sync strategy and the translator strategy. The cache
 * refresh therefore runs only after the patch call returns.
 */
package com.huawei.vmf.adapter.mediation.relax.schema;

import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.mediation.Activator;
import com.huawei.vmf.adapter.mediation.relax.Relax;
import com.huawei.vmf.adapter.mediation.relax.strategy.SyncStrategy;
import com.huawei.vmf.adapter.mediation.relax.strategy.TranslatorStrategy;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.pnp.domain.PnpEvent;
import com.huawei.vmf.common.pnp.domain.PnpPatchForm;
import com.huawei.vmf.common.pnp.service.PnpHandler;
import com.huawei.vmf.common.pnp.service.PnppEventListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 监听器实现
 * Pnpp listener implement.
 *
 */
public class PnppListener implements PnppEventListener {
    private static final Logger logger = LoggerFactory.getLogger(PnppListener.class);

    @Override
    public void onDownloadSuccess(PnpEvent event) throws Exception {
        logger.info("download pnpp,dev={},ver={}", event.getDeviceType(), event.getDeviceVersion());
        
        PnpPatchForm pnpPatchForm = new PnpPatchForm(event.getDeviceIp(), event.getDeviceType(),
                event.getDeviceVersion(), "");
        PnpHandler pnpHandler = Activator.getService(PnpHandler.class);
        // Any exception from the patch call propagates out of onDownloadSuccess, and the cache
        // refresh below never runs.
        pnpHandler.pnppPatch(pnpPatchForm);

        // build config file cache data
        IDeviceService deviceService = Relax.getInstance().getDeviceService();
        int devID = deviceService.getDevIDByIP(event.getDeviceIp());
        // The AdapterInfo is built from the device ID alone, and both strategies receive that same
        // object.
        AdapterInfo devInfo = new AdapterInfo(devID);
        SyncStrategy syncDelegate = Relax.getInstance().getSyncStrategy();
        syncDelegate.updateAdaptableServiceToCache(devInfo);

        TranslatorStrategy transDelegate = Relax.getInstance().getTranslatorStrategy();
        transDelegate.updateAdaptableServiceToCache(devInfo);

    }

}
