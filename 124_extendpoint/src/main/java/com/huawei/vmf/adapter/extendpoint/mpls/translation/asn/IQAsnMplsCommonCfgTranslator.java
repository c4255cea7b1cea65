package com.huawei.vmf.adapter.extendpoint.mpls.translation.asn;

/**
 * The MPLS and MPLS-TE switches of the devices that report them fixed rather than configured.
 */
public interface IQAsnMplsCommonCfgTranslator
{
    /**
     * The fixed MPLS switch the device reports.
     */
    Boolean getMplsEnable();

    /**
     * The fixed MPLS-TE switch the device reports.
     */
    Boolean getTeEnable();
}
