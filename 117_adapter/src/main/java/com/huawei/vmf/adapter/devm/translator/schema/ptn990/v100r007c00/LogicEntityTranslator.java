/*
 * Binds the shared logical entity translation unchanged into this device's package.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.CommonLogicEntityTranslator;

public class LogicEntityTranslator extends CommonLogicEntityTranslator {

}
