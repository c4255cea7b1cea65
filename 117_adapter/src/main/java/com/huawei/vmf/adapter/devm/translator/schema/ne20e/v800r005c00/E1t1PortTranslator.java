/*
 * E1/T1 port translator for this package; all of its behavior comes from
 * AbstractE1t1PortTranslator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractE1t1PortTranslator;

public class E1t1PortTranslator extends AbstractE1t1PortTranslator{

}
