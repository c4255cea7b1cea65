package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractE1t1PortTranslator;

/**
 * @ClassName: E1t1PortTranslator
 * @Description: E1t1PortTranslator
 */
public class E1t1PortTranslator extends AbstractE1t1PortTranslator {

}
