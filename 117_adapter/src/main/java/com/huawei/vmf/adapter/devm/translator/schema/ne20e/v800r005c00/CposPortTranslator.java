/*
 * CPOS port translator for this package; all of its behavior comes from
 * AbstractCposPortTranslator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractCposPortTranslator;

public class CposPortTranslator extends AbstractCposPortTranslator {

}
