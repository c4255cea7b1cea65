/*
 * Holds a test case ID, a nested result object and an optional byte string poNepwkey, encoded as a
 * single sequence. The optional field is written only when it is non-null, and it carries an
 * implicit tag made by buildTag(2, 0). On decode, the field is read only when isNextOptional
 * returns false for that same tag. The copy constructor and print also skip the field when it is
 * null, so null stands for "absent" throughout.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnStartPwe3PwTracertRsp implements FStruct {
    /**
     * Stays at -1 when deserialize gets a null integer.
     */
    public int testCaseID = -1;
    public QAsnSingleReturn result = new QAsnSingleReturn();
    /**
     * Null means the optional element is absent. Every method here checks for null before using
     * it.
     */
    public byte[] poNepwkey = null;

    public QAsnStartPwe3PwTracertRsp() {
    }

    /**
     * The byte array is copied only when it is present, so a copy of a response without poNepwkey
     * also keeps null.
     */
    public QAsnStartPwe3PwTracertRsp(QAsnStartPwe3PwTracertRsp arg) {
        this.testCaseID = arg.testCaseID;
        this.result = new QAsnSingleReturn(arg.result);
        if (arg.poNepwkey != null) {
            this.poNepwkey = new byte[arg.poNepwkey.length];
            System.arraycopy(arg.poNepwkey, 0, this.poNepwkey, 0, arg.poNepwkey.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.testCaseID));
        this.result.serialize(enc);
        // When poNepwkey is null, nothing is written for it. The implicit tag set just before the
        // value is what the decoder tests for, so the tag built in serialize and in deserialize
        // must stay equal.
        if (this.poNepwkey != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poNepwkey);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.testCaseID = bi.intValue();
        }
        this.result.deserialize(dec);
        // When isNextOptional returns false, the tagged octet string follows and is read under the
        // same implicit tag. When it returns true, poNepwkey keeps its previous value, which is
        // null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poNepwkey = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * indent is the column of the closing brace, and each field line is indented by indent + 2.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("testCaseID = ");
        os.print(this.testCaseID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');
        // The poNepwkey line appears only when the field is set, matching what serialize writes.
        if (this.poNepwkey != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poNepwkey = ");
            os.print(FStruFormat.convertToString(this.poNepwkey));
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
