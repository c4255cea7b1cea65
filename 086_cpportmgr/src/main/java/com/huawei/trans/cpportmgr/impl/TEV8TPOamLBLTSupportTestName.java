/*
 * Implements ITPOamLBLTSupportTestName without declaring any members of its own.
 */
package com.huawei.trans.cpportmgr.impl;

import com.huawei.vmf.adapter.extendpoint.tpoam.task.ITPOamLBLTSupportTestName;

public class TEV8TPOamLBLTSupportTestName implements ITPOamLBLTSupportTestName
{
    
}
