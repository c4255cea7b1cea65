/*
 * Builds a compare-config request in a vendor namespace that compares two configuration stores,
 * each given by a TargetType and optional content. capable checks one device mask bit and then
 * asks NetconfAbility about both types. toCommand lets each TargetType render its own element. The
 * constructors differ only in which content fields they fill, and any field left out stays null.
 */
package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.session.NetconfAbility;

public class CompareConfigArg extends OperationArg {

    private TargetType sourceCfgType;
    private String sourceCfgContent;
    private TargetType targetCfgType;
    private String targetCfgContent;

    public CompareConfigArg(TargetType sourceCfgType, String sourceCfgContent,
                            TargetType targetCfgType, String targetCfgContent) throws NetconfException {
        this.sourceCfgType = sourceCfgType;
        this.sourceCfgContent = sourceCfgContent;
        this.targetCfgType = targetCfgType;
        this.targetCfgContent = targetCfgContent;
    }

    public CompareConfigArg(TargetType sourceCfgType, String sourceCfgContent,
                            TargetType targetCfgType) {
        this.sourceCfgType = sourceCfgType;
        this.sourceCfgContent = sourceCfgContent;
        this.targetCfgType = targetCfgType;
    }

    public CompareConfigArg(TargetType sourceCfgType,
                            TargetType targetCfgType, String targetCfgContent) {
        this.sourceCfgType = sourceCfgType;
        this.targetCfgType = targetCfgType;
        this.targetCfgContent = targetCfgContent;
    }

    public CompareConfigArg(TargetType sourceCfgType,
                            TargetType targetCfgType) {
        this.sourceCfgType = sourceCfgType;
        this.targetCfgType = targetCfgType;
    }

    /**
     * With no arguments, RDB is the source and CDB is the target.
     */
    public CompareConfigArg() {
        this.sourceCfgType = TargetType.RDB;
        this.targetCfgType = TargetType.CDB;
    }

    /**
     * Bit 0x200 must be set in the mask, and then both the target type and the source type must
     * pass NetconfAbility.capable; any failed check returns false.
     */
    @Override
    public boolean capable(int deviceCapability) {
        if (!super.capable(deviceCapability)) {
            return false;
        }
        if (0x200 != (0x200 & deviceCapability)) {
            return false;
        }

        return (NetconfAbility.capable(targetCfgType, deviceCapability) && NetconfAbility
                .capable(sourceCfgType, deviceCapability));
    }

    /**
     * The target element is written before the source element. Each TargetType builds its element
     * from its content and the element name passed in, so content left unset by a shorter
     * constructor is passed to targetCommand as null.
     */
    @Override
    public String toCommand() throws NetconfException {
        StringBuilder front = new StringBuilder();
        front.append("<compare-config xmlns=\"");
        front.append("http://www.huawei.com/netconf/capability/base/1.0");
        front.append("\">");
        front.append(targetCfgType.targetCommand(targetCfgContent,"target"));
        front.append(sourceCfgType.targetCommand(sourceCfgContent,"source"));
        front.append("</compare-config>");
        return front.toString();
    }

    public TargetType getSourceCfgType() {
        return sourceCfgType;
    }

    public String getSourceCfgContent() {
        return sourceCfgContent;
    }

    public TargetType getTargetCfgType() {
        return targetCfgType;
    }

    public String getTargetCfgContent() {
        return targetCfgContent;
    }

    public void setSourceCfgType(TargetType sourceCfgType) {
        this.sourceCfgType = sourceCfgType;
    }

    public void setSourceCfgContent(String sourceCfgContent) {
        this.sourceCfgContent = sourceCfgContent;
    }

    public void setTargetCfgType(TargetType targetCfgType) {
        this.targetCfgType = targetCfgType;
    }

    public void setTargetCfgContent(String targetCfgContent) {
        this.targetCfgContent = targetCfgContent;
    }
}
