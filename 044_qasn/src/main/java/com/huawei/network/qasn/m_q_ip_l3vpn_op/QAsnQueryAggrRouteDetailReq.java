/*
 * Carries a user number, an optional best-effort integer and an item list, and encodes them as one
 * sequence in that order. The optional integer is written only when it is non-null, under an
 * implicit tag built from (2, 0). On decode it is read only when the decoder's isNextOptional
 * check for that tag returns false. Null therefore means absent both in memory and on the wire.
 * deserialize must mirror serialize field by field, because the decoder consumes elements in
 * order.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnQueryAggrRouteDetailItemList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryAggrRouteDetailReq implements FStruct {

    public int userID = -1;
    /**
     * Null marks the optional field as absent, and both print and serialize skip it then.
     */
    public Integer poBestEffort = null;
    public QAsnQueryAggrRouteDetailItemList queryAggrItemList = new QAsnQueryAggrRouteDetailItemList();

    public QAsnQueryAggrRouteDetailReq()
    {
    }

    public QAsnQueryAggrRouteDetailReq(final QAsnQueryAggrRouteDetailReq arg) {
        this.userID = arg.userID;
        // Integer is immutable, so sharing the reference is enough, and a null source leaves this
        // copy null.
        if (arg.poBestEffort != null) {
            this.poBestEffort = arg.poBestEffort;
        }

        this.queryAggrItemList = new QAsnQueryAggrRouteDetailItemList(arg.queryAggrItemList);
    }

    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(this.userID));
        if (this.poBestEffort != null) {
            // Marks the next element with the tag that deserialize checks for, so the optional
            // field can be told apart from the list that follows it.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(java.math.BigInteger.valueOf(this.poBestEffort.intValue()));
        }
        this.queryAggrItemList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        final java.math.BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.userID = bi.intValue();
        } 
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Set to 0 first so that the field reads as present even if the decoder yields a null
            // integer. For example, an encoded 5 ends up as 5, while a null value ends up as 0.
            this.poBestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            final java.math.BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                this.poBestEffort = bi1.intValue();
            } 
        }
        this.queryAggrItemList.deserialize(dec);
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
        if (this.poBestEffort != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poBestEffort = ");
            os.print(this.poBestEffort.toString());
            os.println(',');
        }
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("queryAggrItemList = ");
        this.queryAggrItemList.print(os, indent + 2);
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
