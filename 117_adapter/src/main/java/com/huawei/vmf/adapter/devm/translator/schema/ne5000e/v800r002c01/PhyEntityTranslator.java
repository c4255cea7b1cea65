/*
 * Uses the inherited physical entity translation unchanged for this package and adds no members.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne5000e.v800r002c01;

import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractPhyEntityTranslator;

public class PhyEntityTranslator extends AbstractPhyEntityTranslator
{

}
