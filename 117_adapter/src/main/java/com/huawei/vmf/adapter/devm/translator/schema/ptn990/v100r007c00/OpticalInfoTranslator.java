/*
 * Binds the inherited PTN optical information translation unchanged into this device package.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractPTNOpticalInfoTranslator;

public class OpticalInfoTranslator extends AbstractPTNOpticalInfoTranslator {

}
