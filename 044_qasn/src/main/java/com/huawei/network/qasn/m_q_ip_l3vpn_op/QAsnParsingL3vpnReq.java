/*
 * Holds a request made of a user number and a routing-instance list, and converts it to and from
 * one encoded sequence, with a matching text dump. serialize opens a sequence, writes userID as an
 * integer, lets the list write itself, then closes the sequence with the number the opening call
 * returned. deserialize reads the same fields in the same order, so the two methods must always
 * change together. print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstanceList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnParsingL3vpnReq implements FStruct {

    /**
     * Stays -1 until it is set or decoded, and a value of -1 is encoded as it is rather than left
     * out.
     */
    public int userID = -1;
    public QAsnRoutingInstanceList vrfList = new QAsnRoutingInstanceList();

    public QAsnParsingL3vpnReq()
    {
    }

    public QAsnParsingL3vpnReq(final QAsnParsingL3vpnReq arg) {
        this.userID = arg.userID;
        this.vrfList = new QAsnRoutingInstanceList(arg.vrfList);
    }

    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(this.userID));
        this.vrfList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        final java.math.BigInteger bi = dec.deserializeInteger();
        // A null integer from the decoder leaves userID at its previous value instead of zeroing
        // it, and BigInteger.intValue keeps only the low 32 bits of values beyond int range.
        if (null != bi) {
            this.userID = bi.intValue();
        } 
        this.vrfList.deserialize(dec);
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
        os.print("vrfList = ");
        this.vrfList.print(os, indent + 2);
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
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
