/*
 * Builds a copy-config request that copies one configuration store or URL onto another, and checks
 * whether a device mask allows the copy. Each constructor fixes the source and target types,
 * setting a type to URL wherever a URL string is passed in. toCommand writes the target element
 * before the source element. For url and checkpoint elements it uses the matching URL field as the
 * element text.
 */
package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.TargetType;

public class CopyConfigArg extends OperationArg {

    /**
     * These two fields hold the URL text for URL endpoints, and also the checkpoint name when a
     * type is CHECKPOINT.
     */
    private String sourceUrl;
    private String targetUrl;
    private TargetType sourceCfgType;
    private TargetType targetCfgType;

    /**
     * Both ends are URLs here, so both types are set to URL.
     */
    public CopyConfigArg(String sourceUrl, String targetUrl)
            throws NetconfException {
        this.targetCfgType = TargetType.URL;
        this.sourceCfgType = TargetType.URL;
        this.sourceUrl = sourceUrl;
        this.targetUrl = targetUrl;
    }

    public CopyConfigArg(TargetType sourceCfgType, String targetUrl)
            throws NetconfException {
        this.sourceCfgType = sourceCfgType;
        this.targetUrl = targetUrl;
        this.targetCfgType = TargetType.URL;
    }

    public CopyConfigArg(String sourceUrl, TargetType targetCfgType)
            throws NetconfException {
        this.sourceUrl = sourceUrl;
        this.sourceCfgType = TargetType.URL;
        this.targetCfgType = targetCfgType;
    }

    public CopyConfigArg(TargetType sourceCfgType, TargetType targetCfgType)
            throws NetconfException {
        this.sourceCfgType = sourceCfgType;
        this.targetCfgType = targetCfgType;
    }

    /**
     * After the base check and bit 0x200, the target type adds one more required bit: 4 for CDB, 2
     * for RDB and 0x40 for STARTUP. URL and CHECKPOINT targets need no extra bit, and the source
     * type is not checked here. For example, once the base check passes, a mask of 0x202 accepts
     * an RDB target but rejects a CDB target.
     */
    @Override
    public boolean capable(int deviceCapability) {
        if (!super.capable(deviceCapability)) {
            return false;
        }
        if (0x200 != (0x200 & deviceCapability)) {
            return false;
        }
        if (this.targetCfgType == TargetType.CDB) {
            if (4 != (4 & deviceCapability)) {
                return false;
            }
        }
        if (this.targetCfgType == TargetType.RDB) {
            if (2 != (2 & deviceCapability)) {
                return false;
            }
        }
        if (this.targetCfgType == TargetType.STARTUP) {
            if (0x40 != (0x40 & deviceCapability)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toCommand() throws NetconfException {
        StringBuilder buf = new StringBuilder();
        buf.append("<copy-config>");
        // Each of the five known types writes exactly one target element, and a type outside these
        // five writes no target element.
        if (targetCfgType == TargetType.RDB) {
            buf.append("<target><running/></target>");
        }
        else if (targetCfgType == TargetType.CDB) {
            buf.append("<target><candidate/></target>");
        }
        else if (targetCfgType == TargetType.STARTUP) {
            buf.append("<target><startup/></target>");
        }
        else if (targetCfgType == TargetType.URL) {
            buf.append("<target><url>");
            buf.append(targetUrl);
            buf.append("</url></target>");
        }
        else if (targetCfgType == TargetType.CHECKPOINT) {
            buf.append("<target><checkpoint>");
            buf.append(targetUrl);
            buf.append("</checkpoint></target>");
        }

        // The source side uses the same mapping, reading sourceUrl for URL and CHECKPOINT.
        if (sourceCfgType == TargetType.RDB) {
            buf.append("<source><running/></source>");
        }
        else if (sourceCfgType == TargetType.CDB) {
            buf.append("<source><candidate/></source>");
        }
        else if (sourceCfgType == TargetType.STARTUP) {
            buf.append("<source><startup/></source>");
        }
        else if (sourceCfgType == TargetType.URL) {
            buf.append("<source><url>");
            buf.append(sourceUrl);
            buf.append("</url></source>");
        }
        else if (sourceCfgType == TargetType.CHECKPOINT) {
            buf.append("<source><checkpoint>");
            buf.append(sourceUrl);
            buf.append("</checkpoint></source>");
        }

        buf.append("</copy-config>");
        return buf.toString();
    }

    public TargetType getSourceCfgType() {
        return sourceCfgType;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public TargetType getTargetCfgType() {
        return targetCfgType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setSourceCfgType(TargetType sourceCfgType) {
        this.sourceCfgType = sourceCfgType;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setTargetCfgType(TargetType targetCfgType) {
        this.targetCfgType = targetCfgType;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

}
