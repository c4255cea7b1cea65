/*
 * Uses the shared RU module info translator unchanged and adds only a public no-argument
 * constructor.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractRuModuleInfoTranslator;

public class RuModuleInfoTranslator extends AbstractRuModuleInfoTranslator
{
    
    public RuModuleInfoTranslator()
    {
        super();
    }
    
}
