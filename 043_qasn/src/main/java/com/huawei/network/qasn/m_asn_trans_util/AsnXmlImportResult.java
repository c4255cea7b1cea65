/*
 * Carries one record made of a byte-array name, two BigInteger values and a byte-array detail,
 * encoded as a sequence of octet string, integer, integer and octet string. serialize and
 * deserialize must list the fields in the same order for the encoded form to read back correctly.
 * print renders the indented text form that toString returns. AsnXmlImportResultList calls these
 * methods for each of its elements.
 */
package com.huawei.network.qasn.m_asn_trans_util;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnXmlImportResult implements FStruct {
    public byte [] fileName;
    public java.math.BigInteger lineNo;
    public java.math.BigInteger errorCode;
    public byte [] detail;

    /**
     * Leaves all four fields null. The copy constructor and print dereference every field, so each
     * must be assigned or decoded before they run.
     */
    public AsnXmlImportResult() {
    }

    /**
     * The byte arrays are duplicated while the immutable BigIntegers are shared. arg.fileName and
     * arg.detail must be non-null.
     */
    public AsnXmlImportResult(AsnXmlImportResult arg) {
        fileName = new byte[arg.fileName.length];
        System.arraycopy(arg.fileName, 0, fileName, 0, arg.fileName.length);
        lineNo = arg.lineNo;
        errorCode = arg.errorCode;
        detail = new byte[arg.detail.length];
        System.arraycopy(arg.detail, 0, detail, 0, arg.detail.length);
    }

    public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(fileName);
        enc.serializeInteger(lineNo);
        enc.serializeInteger(errorCode);
        enc.serializeOctetString(detail);
        enc.finishedBy(seq_nr);
    }

    /**
     * Assigns each decoded value directly, including a null from the decoder.
     */
    public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence();
        fileName = dec.deserializeOctetString();
        lineNo = dec.deserializeInteger();
        errorCode = dec.deserializeInteger();
        detail = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * lineNo and errorCode are printed with toString, which throws NullPointerException if either
     * is still null. The byte arrays are printed through FStruFormat.convertToString.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("fileName = ");
        os.print(FStruFormat.convertToString(fileName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lineNo = ");
        os.print(lineNo.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("errorCode = ");
        os.print(errorCode.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("detail = ");
        os.print(FStruFormat.convertToString(detail));
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
