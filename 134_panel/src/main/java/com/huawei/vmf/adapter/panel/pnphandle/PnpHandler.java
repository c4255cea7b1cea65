/*
 * Handles a device-package event by reading the device type and version from the event's map,
 * resolving the package root directory from them, then having the parser engine parse that
 * package's configuration file and afterwards copy its image files. A null event is only logged. A
 * PanelException from either step is logged and not rethrown, so the listener returns a new
 * EventResponse whether or not parsing succeeded.
 */
package com.huawei.vmf.adapter.panel.pnphandle;

import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.panel.activator.PluginHolder;
import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.util.ConfigPathUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 处理设备包加载事件，解析配置文件并拷贝图片
 */
public class PnpHandler implements IEventListener {
    private Logger logger = LoggerFactory.getLogger(PnpHandler.class);

    @Override
    public EventResponse processEvent(IEvent event) {
        if (null == event) {
            logger.warn("event is null");
            return new EventResponse();
        }
        MapEvent mapEvent = (MapEvent) event;
        String deviceType = (String) mapEvent.getObject("deviceType");
        String deviceVersion = (String) mapEvent.getObject("deviceVersion");
        String pkgRoot = ConfigPathUtil.getPkgRootDirectory(deviceType, deviceVersion);
        try {
            PluginHolder.getParserEngine().parseConfigFile(pkgRoot, deviceType, deviceVersion);
            // Runs only after parsing returned normally; if parseConfigFile throws, image copying
            // is skipped.
            PluginHolder.getParserEngine().copyImageFile(deviceType, deviceVersion);
        } catch (PanelException e) {
            logger.error("get config failed!", e);
        }
        return new EventResponse();
    }
}
