/*
 * Inherits the shared E1/T1 translation without any change.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractE1t1Translator;

public class E1t1Translator extends AbstractE1t1Translator
{
    
}
