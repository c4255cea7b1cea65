/*
 * Serializable holder linking an NE ID and a slot ID to a TTP key; the constructor creates a
 * fresh, non-null key.
 */
package com.huawei.nglct.bscfg.installcp;

import com.huawei.nglct.mo.ttp.TETTPKey;

import java.io.Serializable;

public class TETTPIndex implements Serializable
{
    private static final long serialVersionUID = -3653089314398529705L;

    public int m_neID;
    public int m_slotID;
    public TETTPKey m_TTP;

    public TETTPIndex()
    {
        m_TTP = new TETTPKey();
    }
}
