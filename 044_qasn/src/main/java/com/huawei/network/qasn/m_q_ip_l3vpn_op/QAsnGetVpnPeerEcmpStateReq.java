/*
 * Carries a user ID and a list of VPN peer keys. It writes them as an encoded sequence, reads them
 * back in the same order, and prints them indented.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request for the ECMP states of VPN peers read from the devices.
 */
public class QAsnGetVpnPeerEcmpStateReq implements FStruct
{
    /**
     * If never assigned, the ID is encoded as -1.
     */
    public int userID = -1;

    public QAsnUniResIDList vpnPeerKeyList = new QAsnUniResIDList();

    public QAsnGetVpnPeerEcmpStateReq()
    {
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The open sequence number is saved here and passed to finishedBy once the key list has
        // been written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.vpnPeerKeyList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The ID is read first to match serialize, and the peer key list is read after it.
        this.userID = dec.deserializeIntegerAsInt();
        this.vpnPeerKeyList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        // Field lines get indent+2 spaces, for example 4 when indent is 2, and the closing brace
        // gets indent spaces.
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println();
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("vpnPeerKeyList = ");
        this.vpnPeerKeyList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
}
