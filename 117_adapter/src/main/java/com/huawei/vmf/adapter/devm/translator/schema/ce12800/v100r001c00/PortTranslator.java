package com.huawei.vmf.adapter.devm.translator.schema.ce12800.v100r001c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractPortTranslator;

/**
 * PortTranslator
 * 
 */
public class PortTranslator extends AbstractPortTranslator {

}
