/*
 * Reuses the shared LPU board translation unchanged for this device.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.board.AbstractLpuBoardTranslator;

public class LpuBoardTranslator extends AbstractLpuBoardTranslator
{
    
}
