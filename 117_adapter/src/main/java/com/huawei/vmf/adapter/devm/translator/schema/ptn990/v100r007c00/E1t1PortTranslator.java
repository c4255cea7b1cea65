/*
 * Inherits the shared PTN E1/T1 port translation without any change.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractPTNE1t1PortTranslator;

public class E1t1PortTranslator extends AbstractPTNE1t1PortTranslator
{
}
