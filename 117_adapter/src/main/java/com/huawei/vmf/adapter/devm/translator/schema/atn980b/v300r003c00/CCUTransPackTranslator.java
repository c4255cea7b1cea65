/*
 * Uses the common CCU trans pack translator unchanged for this version.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractCCUTransPackTranslator;

public class CCUTransPackTranslator extends AbstractCCUTransPackTranslator {

}
