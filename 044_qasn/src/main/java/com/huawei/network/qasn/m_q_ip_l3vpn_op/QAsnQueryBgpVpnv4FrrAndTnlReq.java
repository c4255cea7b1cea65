/*
 * Encodes and decodes a request made of a user number, a condition list and an optional raw byte
 * field as one sequence, in that order. The byte field is written as an octet string under an
 * implicit tag built from (2, 0), but only when it is non-null. It is decoded only when
 * isNextOptional returns false for that tag, so null stands for absent. The copy constructor
 * duplicates the byte array. print renders the bytes through a formatting helper rather than
 * printing the array reference.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnBgpVpnv4ConditionList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryBgpVpnv4FrrAndTnlReq implements FStruct {

    public int userID = -1;
    public QAsnBgpVpnv4ConditionList conditionList = new QAsnBgpVpnv4ConditionList();
    /**
     * Null means absent. An empty array is not null, so it is still written.
     */
    public byte[] poBestEffort = null;

    public QAsnQueryBgpVpnv4FrrAndTnlReq()
    {
    }

    public QAsnQueryBgpVpnv4FrrAndTnlReq(final QAsnQueryBgpVpnv4FrrAndTnlReq arg) {
        this.userID = arg.userID;
        this.conditionList = new QAsnBgpVpnv4ConditionList(arg.conditionList);
        if (arg.poBestEffort != null) {
            // A fresh array is allocated so that later changes to the source's bytes do not show
            // through in the copy.
            this.poBestEffort = new byte[arg.poBestEffort.length];
            System.arraycopy(arg.poBestEffort, 0, this.poBestEffort, 0, arg.poBestEffort.length);
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(this.userID));
        this.conditionList.serialize(enc);
        if (this.poBestEffort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poBestEffort);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        final java.math.BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.userID = bi.intValue();
        } 
        this.conditionList.deserialize(dec);
        // No placeholder value is preset here, because the field simply takes whatever array
        // deserializeOctetString returns.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {

            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poBestEffort = dec.deserializeOctetString();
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
        os.print("conditionList = ");
        this.conditionList.print(os, indent + 2);
        os.println(',');
        if (this.poBestEffort != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poBestEffort = ");
            // Formats the bytes as text, since printing the array directly would show only its
            // type and hash code.
            os.print(FStruFormat.convertToString(this.poBestEffort));
            os.println();
        }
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
