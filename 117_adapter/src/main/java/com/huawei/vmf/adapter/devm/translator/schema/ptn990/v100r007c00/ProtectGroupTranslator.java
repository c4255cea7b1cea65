/*
 * Binds the inherited protection group translation unchanged into this device's translator
 * package.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractProtectGroupTranslator;

public class ProtectGroupTranslator extends AbstractProtectGroupTranslator {

}
