/*
 * Pairs the integer list lstTimeslot with channelSetID, converts them to and from one encoded
 * sequence, and prints them as indented text. The list is written and read before the integer, and
 * both directions must keep that order because the decoder reads by position.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// Sequence
public class QAsnSdnCESChannelized implements FStruct {

    public QAsnIntList lstTimeslot;
    public int    channelSetID;

    public QAsnSdnCESChannelized() {
        lstTimeslot = new QAsnIntList();
        // A fresh object starts with an empty list and -1, and that -1 is what gets encoded if
        // channelSetID is never set.
        channelSetID = -1;
    }

    public QAsnSdnCESChannelized(QAsnSdnCESChannelized arg)
    {
        lstTimeslot = new QAsnIntList(arg.lstTimeslot);
        channelSetID = arg.channelSetID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        lstTimeslot.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(channelSetID));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        lstTimeslot.deserialize(dec);

        BigInteger bi = dec.deserializeInteger();

        // If the decoder returns null, channelSetID is left unchanged. Values beyond int range
        // keep only their low 32 bits.
        if (null != bi) { channelSetID = bi.intValue(); }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        // Fields sit two spaces deeper than indent. For example, at indent 4 each field starts
        // after 6 spaces and the closing brace after 4. The brace has no trailing newline, so the
        // caller can add a comma.
        for (int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("lstTimeslot = ");
        lstTimeslot.print(os, indent+2);
        os.println(',');

        for (int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("channelSetID = ");
        os.print(channelSetID);
        os.println();

        for (int ii = 0; ii < indent; ++ii) { os.print(' '); }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os,0);
    }

    public String toString() {
        ByteArrayOutputStream  baos  = new ByteArrayOutputStream();
        java.io.PrintStream    ps    = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
