/*
 * Holds a request made of a user ID, a list of NE IDs and two optional integer flags, and converts
 * it to and from the Encoder/Decoder sequence form. serialize writes userID, then neIDList, then
 * each optional that is present under its own implicit tag. deserialize reads the fields in that
 * same order, so reordering either method breaks round trips. print renders an indented text form,
 * and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_isis_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetIsisProcessByNeReq implements FStruct {
    public QAsnGetIsisProcessByNeReq() {
    }

    /**
     * Copy constructor: neIDList is rebuilt through its own copy constructor, while the Integer
     * flags are shared references, which is harmless because Integer is immutable.
     */
    public QAsnGetIsisProcessByNeReq(QAsnGetIsisProcessByNeReq arg) {
        this.userID = arg.userID;
        this.neIDList = new QAsnNEIDList(arg.neIDList);
        if (null != arg.poBestEffort) {
            this.poBestEffort = arg.poBestEffort;
        }
        if (null != arg.poQueryIsIsBase) {
            this.poQueryIsIsBase = arg.poQueryIsIsBase;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.neIDList.serialize(enc);
        if (null != this.poBestEffort) {
            // The implicit tag lets the decoder recognise this optional field; the two optionals
            // use different tags so that either one can be absent on its own.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poBestEffort.intValue()));
        }
        if (null != this.poQueryIsIsBase) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.poQueryIsIsBase.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        BigInteger bi1;
        int seq_nr = dec.deserializeSequence();
        // A null integer leaves userID at its current value, which is -1 on a new object; intValue
        // keeps only the low 32 bits, so an encoded 4294967301 becomes 5.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.userID = bi.intValue();
        }
        this.neIDList.deserialize(dec);
        // The field is read only when isNextOptional returns false for this tag; otherwise it
        // keeps its prior value, which is null on a fresh object but is not reset on reuse.
        // Presetting 0 means a null integer from the decoder yields 0 rather than null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poBestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bi1 = dec.deserializeInteger();
            if (null != bi1) {
                this.poBestEffort = bi1.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poQueryIsIsBase = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            bi1 = dec.deserializeInteger();
            if (null != bi1) {
                this.poQueryIsIsBase = bi1.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        // Field lines are indented indent+2 spaces, but the opening line gets none because the
        // caller has already printed a prefix such as 'neIDList = ' before calling.
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neIDList = ");
        this.neIDList.print(os, indent + 2);
        os.println(',');
        if (null != this.poBestEffort) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poBestEffort = ");
            os.print(this.poBestEffort.toString());
            os.println(',');
        }
        if (null != this.poQueryIsIsBase) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poQueryIsIsBase = ");
            os.print(this.poQueryIsIsBase.toString());
            // The last optional ends without a comma; if poQueryIsIsBase is absent, the
            // poBestEffort line keeps its trailing comma.
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        // No newline is printed after the brace, so an enclosing print can follow it with ',' or a
        // line break.
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        // Collects print output in memory; the bytes are turned back into text with the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * userID defaults to -1 until it is set or decoded, and the optionals stay null, which
     * serialize treats as absent.
     */
    public int userID = -1;
    public QAsnNEIDList neIDList = new QAsnNEIDList();
    public Integer poBestEffort = null;
    public Integer poQueryIsIsBase = null;
}
