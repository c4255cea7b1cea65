/*
 * Groups a QAsnComponentServiceKey, an integer site key and a QAsnUniResID, and encodes them as
 * one sequence in which all three are always present. serialize and deserialize handle the members
 * in the same fixed order, and print emits a nested brace block. QAsnComponentServiceUNIInfo and
 * QAsnComponentServiceUNIStatusInfo embed this block at a deeper indent.
 */
package com.huawei.network.qasn.m_q_compositeservice_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnComponentServiceUNIKey implements FStruct {

    public QAsnComponentServiceKey oComponetServiceKey;
    public int iSiteKey;
    public QAsnUniResID oUNIKey;
    /**
     * Nested members are created up front so deserialize can fill them in place; iSiteKey starts
     * at -1 and keeps that value if the decoder yields no integer.
     */
    public QAsnComponentServiceUNIKey() {
        oComponetServiceKey = new QAsnComponentServiceKey();
        iSiteKey = -1;
        oUNIKey = new QAsnUniResID();
    }

    /**
     * Copies iSiteKey and passes both nested members to their own copy constructors rather than
     * sharing them with arg.
     */
    public QAsnComponentServiceUNIKey(QAsnComponentServiceUNIKey arg) {
        oComponetServiceKey = new QAsnComponentServiceKey(arg.oComponetServiceKey);
        iSiteKey = arg.iSiteKey;
        oUNIKey = new QAsnUniResID(arg.oUNIKey);
    }

    public void serialize(Encoder enc) throws FStruException {
// sequence
        int seq_nr = enc.serializeSequence();
// oComponetServiceKey
        oComponetServiceKey.serialize(enc);
// iSiteKey
        enc.serializeInteger(BigInteger.valueOf(iSiteKey));
// oUNIKey
        oUNIKey.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Order must match serialize: service key, site key, UNI id. A null integer leaves iSiteKey
     * unchanged, and intValue keeps only the low 32 bits.
     */
    public void deserialize(Decoder dec) throws FStruException {
// sequence
        int seq_nr = dec.deserializeSequence();
// oComponetServiceKey
        oComponetServiceKey.deserialize(dec);
// iSiteKey
        BigInteger siteKeyValue = dec.deserializeInteger();

        if (null != siteKeyValue) {
            iSiteKey = siteKeyValue.intValue();
        }
// oUNIKey
        oUNIKey.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os,
            int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oComponetServiceKey = ");
        oComponetServiceKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iSiteKey = ");
        os.print(iSiteKey);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oUNIKey = ");
        oUNIKey.print(os, indent + 2);
        // The last field ends without a comma; the closing brace is indented by indent and left
        // without a line end for the caller.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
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
