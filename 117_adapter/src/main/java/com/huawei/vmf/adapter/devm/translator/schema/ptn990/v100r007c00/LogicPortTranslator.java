/*
 * Binds the inherited PTN logical entity translation unchanged for logical ports here.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractPTNLogicEntityTranslator;

public class LogicPortTranslator extends AbstractPTNLogicEntityTranslator {

}
