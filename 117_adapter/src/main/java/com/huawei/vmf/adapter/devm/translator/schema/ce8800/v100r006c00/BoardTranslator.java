/*
 * Concrete board translator that adds nothing and inherits all behaviour from
 * AbstractCEBoardTranslator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ce8800.v100r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.cecommon.AbstractCEBoardTranslator;

public class BoardTranslator extends AbstractCEBoardTranslator{

}
