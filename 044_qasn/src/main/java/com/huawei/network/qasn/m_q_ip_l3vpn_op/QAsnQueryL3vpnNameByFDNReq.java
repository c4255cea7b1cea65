/*
 * Encodes and decodes a request of a user number and a list of resource identifiers as one
 * sequence, with the user number first. deserialize must read in the same order that serialize
 * writes. The sequence number returned by the opening call is passed back to finishedBy to close
 * that same sequence. print and toString render both fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryL3vpnNameByFDNReq implements FStruct {

    public int userID = -1;
    public QAsnUniResIDList resIDList = new QAsnUniResIDList();

    public QAsnQueryL3vpnNameByFDNReq()
    {
    }

    /**
     * Builds the list through its copy constructor instead of sharing the source's list object.
     */
    public QAsnQueryL3vpnNameByFDNReq(final QAsnQueryL3vpnNameByFDNReq arg) {
        this.userID = arg.userID;
        this.resIDList = new QAsnUniResIDList(arg.resIDList);
    }

    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(this.userID));
        this.resIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        final java.math.BigInteger bi = dec.deserializeInteger();
        // A null integer leaves userID unchanged, which is -1 on a fresh instance.
        if (null != bi) {
            this.userID = bi.intValue();
        } 
        this.resIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("resIDList = ");
        this.resIDList.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        // Prints into an in-memory buffer and closes the stream before reading the buffer, so all
        // output is flushed into the returned string.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
