/*
 * Two-field structure, a VRF key then a multicast tunnel list, that is encoded, decoded and
 * printed in that fixed order. Both fields start as empty objects, so a fresh instance can be
 * serialized or printed at once.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The multicast tunnels of one VRF: its key, then its tunnels.
 */
public class QAsnMvpnVmTunnelCfg implements FStruct
{
    public QAsnUniResID vrfKey = new QAsnUniResID();

    public QAsnMultiCastVmTunnelList mVpnVmTunnelList = new QAsnMultiCastVmTunnelList();

    public QAsnMvpnVmTunnelCfg()
    {
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // Wire order is the key, then the list; deserialize reads in the same order, so swapping
        // the field calls in only one of the two methods breaks decoding.
        int seq_nr = enc.serializeSequence();
        this.vrfKey.serialize(enc);
        this.mVpnVmTunnelList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.vrfKey.deserialize(dec);
        this.mVpnVmTunnelList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field ends with a newline, and no comma separates the fields. At indent 0 the lines are
     * the header, "  vrfKey = ...", "  mVpnVmTunnelList = ..." and "}".
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("vrfKey = ");
        this.vrfKey.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("mVpnVmTunnelList = ");
        this.mVpnVmTunnelList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
}
