/*
 * Holds a request made of a user ID, a list of resource keys and one optional integer flag, and
 * converts it to and from the Encoder/Decoder sequence form. serialize and deserialize must handle
 * userID, isisKeyList and then the tagged optional in the same order. print gives an indented text
 * form, which toString captures as a string.
 */
package com.huawei.network.qasn.m_q_ip_isis_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetIsisProcessReq implements FStruct {
    public QAsnGetIsisProcessReq() {
    }

    /**
     * Copy constructor: isisKeyList is rebuilt through its own copy constructor, and the immutable
     * Integer flag is shared.
     */
    public QAsnGetIsisProcessReq(QAsnGetIsisProcessReq arg) {
        this.userID = arg.userID;
        this.isisKeyList = new QAsnUniResIDList(arg.isisKeyList);
        if (null != arg.poBestEffort) {
            this.poBestEffort = arg.poBestEffort;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.isisKeyList.serialize(enc);
        if (null != this.poBestEffort) {
            // The implicit tag is what deserialize checks with isNextOptional to detect whether
            // the flag was sent.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poBestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        BigInteger bi1;
        int seq_nr = dec.deserializeSequence();
        // A null integer keeps userID at -1 on a fresh object; values wider than 32 bits keep only
        // their low bits.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.userID = bi.intValue();
        }
        this.isisKeyList.deserialize(dec);
        // The field is read only when isNextOptional returns false; it is preset to 0, so a null
        // integer still leaves a non-null flag. When the field is skipped, any earlier value stays
        // in place.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poBestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            if (null != (bi1 = dec.deserializeInteger())) {
                this.poBestEffort = bi1.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("isisKeyList = ");
        this.isisKeyList.print(os, indent + 2);
        os.println(',');
        if (null != this.poBestEffort) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poBestEffort = ");
            os.print(this.poBestEffort.toString());
            // This is the last field, so it ends the line without a comma.
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * userID defaults to -1 and poBestEffort to null; a null flag is left out of the encoding.
     */
    public int userID = -1;
    public QAsnUniResIDList isisKeyList = new QAsnUniResIDList();
    public Integer poBestEffort = null;
}
