/*
 * Describes one NETCONF edit-config request: the target datastore plus optional default-operation,
 * test-option and error-option, while the config body and a separate log body are held by the
 * OperationArg base. capable compares the request against the device's ability bitmask. toCommand
 * and toLogCommand both call one private builder and differ only in which body they wrap, so the
 * sent XML and the logged XML keep the same element layout.
 */
package com.huawei.vmf.netconf.common.datadefination;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.ErrorOperationType;
import com.huawei.vmf.netconf.common.service.OperationType;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.service.TestOperationType;
import com.huawei.vmf.netconf.common.session.NetconfAbility;

/**
 * edit-config: the content is the config written to the target datastore.
 */
public class EditConfigArg extends OperationArg
{
    private TargetType targetCfgType;
    
    private OperationType defaultOperation;
    
    private ErrorOperationType errorOperation;
    
    private TestOperationType testOperation;
    
    public EditConfigArg(TargetType targetCfgType, OperationType defaultOperation,
        ErrorOperationType errorOperation, TestOperationType testOperation) throws NetconfException
    {
        this.targetCfgType = targetCfgType;
        this.defaultOperation = defaultOperation;
        this.errorOperation = errorOperation;
        this.testOperation = testOperation;
    }
    
    public EditConfigArg(TargetType targetCfgType, OperationType defaultOperation,
        ErrorOperationType errorOperation, TestOperationType testOperation, String content, String logContent)
        throws NetconfException
    {
        this(targetCfgType, defaultOperation, errorOperation, testOperation);
        setContent(content);
        setLogContent(logContent);
    }
    
    /**
     * An edit-config with no default, error or test option: the device's defaults apply.
     */
    public EditConfigArg(TargetType targetCfgType, String content, String logContent) throws NetconfException
    {
        // Null options are skipped by the builder, so the command holds only the target and the
        // config.
        this(targetCfgType, null, null, null, content, logContent);
    }
    
    public TargetType getTargetCfgType()
    {
        return targetCfgType;
    }
    
    public OperationType getDefaultOperation()
    {
        return defaultOperation;
    }
    
    public void setDefaultOperation(OperationType defaultOperation)
    {
        this.defaultOperation = defaultOperation;
    }
    
    public ErrorOperationType getErrorOperation()
    {
        return errorOperation;
    }
    
    public TestOperationType getTestOperation()
    {
        return testOperation;
    }
    
    /**
     * Writing running needs writable-running, writing candidate needs candidate; a test option
     * needs validate and rollback-on-error needs its own ability.
     */
    @Override
    public boolean capable(int deviceCapability)
    {
        // The base class checks run first, and any failure there refuses the whole request.
        if (!super.capable(deviceCapability))
        {
            return false;
        }
        // The masked value must equal the whole constant, so if WRITABLE_RUNNING has several bits
        // set, the device needs all of them.
        if (TargetType.RDB == targetCfgType
            && NetconfAbility.WRITABLE_RUNNING != (NetconfAbility.WRITABLE_RUNNING & deviceCapability))
        {
            return false;
        }
        // This check runs for every target, so an RDB target must pass it as well as the check
        // above.
        if (!NetconfAbility.capable(targetCfgType, deviceCapability))
        {
            return false;
        }
        // A test option whose value is null counts as absent, the same rule toCommand uses when it
        // writes no test-option.
        if (null != testOperation && null != testOperation.getValue()
            && NetconfAbility.VALIDATE != (NetconfAbility.VALIDATE & deviceCapability))
        {
            return false;
        }
        // Any error option other than ROLLBACK_ON_ERROR, null included, passes without a bit
        // check.
        return ErrorOperationType.ROLLBACK_ON_ERROR != errorOperation
            || NetconfAbility.ROLLBACK_ON_ERROR == (NetconfAbility.ROLLBACK_ON_ERROR & deviceCapability);
    }
    
    @Override
    public String toCommand() throws NetconfException
    {
        return toCommand(getContent());
    }
    
    @Override
    public String toLogCommand() throws NetconfException
    {
        return toCommand(getLogContent());
    }
    
    /**
     * Elements are written in a fixed order: target, default-operation, test-option, error-option,
     * config. The config string is inserted as raw XML.
     */
    private String toCommand(String config)
    {
        StringBuilder builder = new StringBuilder("<edit-config>");
        builder.append(targetCfgType.targetCommand(null, "target"));
        if (null != defaultOperation)
        {
            // Only the enum itself is null-checked here, not its value, and capable sets no
            // ability rule for the default operation.
            builder.append("<default-operation>").append(defaultOperation.getValue()).append("</default-operation>");
        }
        if (null != testOperation && null != testOperation.getValue())
        {
            builder.append("<test-option>").append(testOperation.getValue()).append("</test-option>");
        }
        if (null != errorOperation && null != errorOperation.getValue())
        {
            builder.append("<error-option>").append(errorOperation.getValue()).append("</error-option>");
        }
        builder.append("<config>").append(config).append("</config>");
        return builder.append("</edit-config>").toString();
    }
}
