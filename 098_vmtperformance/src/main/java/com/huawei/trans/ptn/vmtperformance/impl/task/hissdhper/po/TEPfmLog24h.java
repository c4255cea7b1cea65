package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.po;

/**
 * 24hours Table
 */
public class TEPfmLog24h extends TEPfmHisDBMo
{
	//CHECKSTYLE:OFF
    private static final long serialVersionUID = -4173138146885066793L;
	//CHECKSTYLE:ON
}
