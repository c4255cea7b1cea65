/*
 * Binds the inherited VC12 translation unchanged into this device package.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractVc12Translator;

public class Vc12Translator extends AbstractVc12Translator {

}
