/*
 * Decides which templet product version folder serves a request. On first use it loads a map from
 * regularised device type to the versions found under the templet directory. It then picks the
 * latest version compatible with the request's regularised product version.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.mediation.common.MediationConstants;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.mediation.MessageTempletAdapterInfo;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 报文模板版本信息
 */
public class MessageTempletVersionMgr extends AbstractAdapterVersionInfoMgr<MessageTempletAdapterInfo> {
    private static final String MESSAGE_TEMPLET_DIR = MediationConstants.MEDIATION_BUNDLE_PATH + File.separator + "conf"
            + File.separator + "netconfMessageTemplet" + File.separator + "vmf";

    /**
     * 设备类型映射版本信息
     */
    private Map<String, Set<String>> messageTempletVersionInfos = new HashMap<String, Set<String>>();

    /**
     * Message templets define no function device mappings, so an empty list is returned.
     */
    @Override
    protected List<Pair<AdapterInfo, AdapterInfo>> parseFunctionDevInfoMappings() {
        return Collections.emptyList();
    }

    @Override
    public String getCompatibleProductVersion(MessageTempletAdapterInfo adapterInfo)
            throws VMFException {
        if (CollectionUtils.isEmpty(messageTempletVersionInfos)) {
            // The second emptiness check inside the lock stops callers that race on first use from
            // loading twice. If the scan finds nothing, the map stays empty and later calls scan
            // again.
            synchronized (messageTempletVersionInfos) {
                if (CollectionUtils.isEmpty(messageTempletVersionInfos)) {
                    messageTempletVersionInfos.putAll(getSupportDevVersionInfos(MESSAGE_TEMPLET_DIR));
                }
            }
        }
        // The device type is regularised the same way as the scanned keys. An unknown type yields
        // a null set, which is passed on unchanged.
        Set<String> versionInfos = messageTempletVersionInfos.get(AdapterInfoUtils
                .regularDevType(adapterInfo.getDevTypeName()));
        return getLatestCompatibleVersion(
                AdapterInfoUtils.regularProductVersion(adapterInfo.getProductVersion()), versionInfos);
    }
}
