/*
 * Binds the inherited VC4 translation unchanged into this device package.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractVc4Translator;

public class Vc4Translator extends AbstractVc4Translator {

}
