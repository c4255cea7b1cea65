/*
 * Outcome for one item: its ID, a success flag and an error code.
 */
package com.huawei.nglct.bscfg.equipment;

public class SOneReturn
{
    public int     m_ulId;
    public boolean m_bIsSuccess;
    public int     m_errorCode;
};
