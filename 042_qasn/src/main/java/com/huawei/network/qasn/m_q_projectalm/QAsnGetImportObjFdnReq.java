/*
 * Request carrying a numeric user identifier and a list of import object descriptions, encoded as
 * a two-field sequence with the integer first. userID is held as an int but travels as a
 * BigInteger. The list is serialized and decoded in place through its own methods.
 */
package com.huawei.network.qasn.m_q_projectalm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetImportObjFdnReq
implements FStruct {
    /**
     * Stays -1 until it is set, or until a decode yields a non-null integer.
     */
    public int userID = -1;
    public QAsnImportObjInfoList objDescList = new QAsnImportObjInfoList();

    public QAsnGetImportObjFdnReq() {
    }

    public QAsnGetImportObjFdnReq(QAsnGetImportObjFdnReq arg) {
        this.userID = arg.userID;
        this.objDescList = new QAsnImportObjInfoList(arg.objDescList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.objDescList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // intValue keeps only the low 32 bits, so a wire value of 4294967301 (2^32 + 5) becomes 5.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.userID = bi.intValue();
        }
        // Decodes into the list made by the field initializer, so new entries are appended to
        // anything it already holds.
        this.objDescList.deserialize(dec);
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
        os.print("objDescList = ");
        this.objDescList.print(os, indent + 2);
        os.println();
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
}
