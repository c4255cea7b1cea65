/*
 * Adds only its own serial version to TEServicePfmHisDBMo's fields.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.po;

/**
 * 24hours Table
 */
public class TEServicePfmLog24h extends TEServicePfmHisDBMo
{

    private static final long serialVersionUID = 1859395719047774979L;

}
