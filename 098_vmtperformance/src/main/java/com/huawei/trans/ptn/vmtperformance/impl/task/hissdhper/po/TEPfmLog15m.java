package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.po;

/**
 * 15Minutees Table
 *
 */
public class TEPfmLog15m extends TEPfmHisDBMo
{
	//CHECKSTYLE:OFF
    private static final long serialVersionUID = 7254778256871334128L;
	//CHECKSTYLE:ON
}
