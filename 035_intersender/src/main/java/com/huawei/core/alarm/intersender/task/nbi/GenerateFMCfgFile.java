/*
 * Describes a configuration-file request bound to the FM feature. Both constructors pass their
 * settings to GenerateCfgFile unchanged, and getFeatureName always returns FeatureName.FM.
 * InstanceAttribute holds the attribute strings for instanceAttribute.
 */
package com.huawei.core.alarm.intersender.task.nbi;

import com.huawei.trans.common.task.GenerateCfgFile;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class GenerateFMCfgFile extends GenerateCfgFile
{
    private static final long serialVersionUID = 4560522210939160841L;

    public GenerateFMCfgFile()
    {
        super();
    }

    public GenerateFMCfgFile(Integer transNum, String fileOperationType, String instanceLevel, String boardInstanceName, String instanceAttribute)
    {
        super(transNum, fileOperationType, instanceLevel, boardInstanceName, instanceAttribute);
    }

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.FM;
    }

    public enum InstanceAttribute
    {
        /**
         * val() gives the string form "monitorstate", not the constant name FM_MON.
         */
        FM_MON("monitorstate");

        private String val;

        public String val()
        {
            return val;
        }

        InstanceAttribute(String val)
        {
            this.val = val;
        }
    }

}
