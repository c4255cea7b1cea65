/*
 * Binds the inherited STM port translation unchanged into this device's translator package.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractStmPortTranslator;

public class StmPortTranslator extends AbstractStmPortTranslator {

}
