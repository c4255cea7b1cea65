/*
 * Builds a request made of a userID and an optional duckIDList, encoded as a SEQUENCE with userID
 * first. A null duckIDList means absent, in which case serialize writes nothing for it and print
 * omits its line. On decode, the list is created only when the decoder finds that it is present.
 * The encoder marks the list with an implicit tag built from (2, 0), and the decoder checks for
 * that same tag, so both sides must keep the same values.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAllDuckInfoReq implements FStruct {
    public QAsnTinyIntList duckIDList;
    public int userID;

    public QAsnGetAllDuckInfoReq() {
        this.userID = -1;
        // duckIDList stays null unless it is set or decoded, and null is what marks it absent on
        // the wire.
        this.duckIDList = null;
    }

    public QAsnGetAllDuckInfoReq(QAsnGetAllDuckInfoReq arg) {
        this.userID = -1;
        this.duckIDList = null;
        this.userID = arg.userID;
        if (arg.duckIDList != null) {
            // The copy gets its own QAsnTinyIntList built from arg's, so adding or removing
            // entries in one request does not affect the other.
            this.duckIDList = new QAsnTinyIntList(arg.duckIDList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf((long) this.userID));
        if (this.duckIDList != null) {
            // setNextImplicit is called just before the list encodes itself, so the tag applies to
            // the list's own sequence and not to a later field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.duckIDList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.userID = bi.intValue();
        }
        // When isNextOptional reports the tagged field missing, duckIDList keeps whatever value it
        // had before this call.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.duckIDList = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.duckIDList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        // This comma is printed even when duckIDList is null and no line follows it.
        os.println(',');
        if (this.duckIDList != null) {
            for (int ii2 = 0; ii2 < indent + 2; ii2++) {
                os.print(' ');
            }
            os.print("duckIDList = ");
            this.duckIDList.print(os, indent + 2);
            os.println();
        }
        for (int ii3 = 0; ii3 < indent; ii3++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
