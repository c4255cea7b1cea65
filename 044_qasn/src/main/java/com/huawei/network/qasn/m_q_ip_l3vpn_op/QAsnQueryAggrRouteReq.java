/*
 * Encodes and decodes a request made of a user number, a list of resource keys and a trailing
 * optional best-effort integer as one sequence. The required fields come first. The optional
 * integer is written only when it is non-null, under an implicit tag built from (2, 0), and it is
 * decoded only when isNextOptional returns false for that tag. The order in serialize and
 * deserialize must stay identical. print and toString give a readable dump in which the optional
 * line appears only when the field is set.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryAggrRouteReq implements FStruct {

    public int userID = -1;
    public QAsnUniResIDList l3vpnKeyList = new QAsnUniResIDList();
    /**
     * Null means the optional trailing field is absent, and nothing is written for it.
     */
    public Integer poBestEffort = null;

    public QAsnQueryAggrRouteReq()
    {
    }

    public QAsnQueryAggrRouteReq(final QAsnQueryAggrRouteReq arg) {
        this.userID = arg.userID;
        this.l3vpnKeyList = new QAsnUniResIDList(arg.l3vpnKeyList);
        if (arg.poBestEffort != null) {
            this.poBestEffort = arg.poBestEffort;
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(this.userID));
        this.l3vpnKeyList.serialize(enc);
        if (this.poBestEffort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(java.math.BigInteger.valueOf(this.poBestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        final java.math.BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.userID = bi.intValue();
        } 
        this.l3vpnKeyList.deserialize(dec);
        // Checked after the key list because the optional field comes last. When it is not read,
        // poBestEffort keeps whatever value it had, which is null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0 so that a null integer from the decoder still leaves the field marked as
            // present.
            this.poBestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            final java.math.BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                this.poBestEffort = bi1.intValue();
            } 
        }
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
        os.print("l3vpnKeyList = ");
        this.l3vpnKeyList.print(os, indent + 2);
        os.println(',');
        if (this.poBestEffort != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poBestEffort = ");
            os.print(this.poBestEffort.toString());
            os.println();
        }
        // The closing brace goes at the caller's indent without a newline, so an enclosing print
        // can add its own separator.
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
