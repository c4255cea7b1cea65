/*
 * Holds a required integer neID and an optional QAsnNeFiberInfoList, encoded as a sequence through
 * the fstru Encoder and Decoder. serialize always writes neID and writes the list only when it is
 * non-null, under implicit tag (2, 0). deserialize probes for that same tag before creating and
 * reading a list. print leaves the list out when it is null, and toString returns the printed
 * text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnUploadNeFiberRpt implements FStruct {

    /**
     * -1 by default, and still -1 after deserialize when the decoder returns no integer.
     */
    public int neID = -1;

    /**
     * null means absent; the copy constructor keeps it null, and so does deserialize on a new
     * object when the tag is missing.
     */
    public QAsnNeFiberInfoList neFiberInfoLst = null;

    public QAsnUploadNeFiberRpt() {
    }

    public QAsnUploadNeFiberRpt(QAsnUploadNeFiberRpt arg) {
        this.neID = arg.neID;
        if (arg.neFiberInfoLst != null) {
            this.neFiberInfoLst = new QAsnNeFiberInfoList(arg.neFiberInfoLst);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        if (this.neFiberInfoLst != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.neFiberInfoLst.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * A decoded neID of 70000 is stored as 70000, while a value above Integer.MAX_VALUE wraps
     * because intValue keeps only the low 32 bits.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger neIDValue = dec.deserializeInteger();
        if (null != neIDValue) {
            this.neID = neIDValue.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.neFiberInfoLst = new QAsnNeFiberInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.neFiberInfoLst.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The neID line always ends with a comma, even when the list is absent and no further field
     * follows.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        if (this.neFiberInfoLst != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("neFiberInfoLst = ");
            this.neFiberInfoLst.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
