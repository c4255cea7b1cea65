/*
 * Carries one record of two BigInteger values and two byte arrays, encoded as a sequence of
 * integer, octet string, integer and octet string. deserialize reads the four fields in the same
 * order serialize writes them, so any change must be made to both. print and toString render the
 * fields as an indented text block. AsnXmlExportResultList uses these methods for each of its
 * elements.
 */
package com.huawei.network.qasn.m_asn_trans_util;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnXmlExportResult implements FStruct {
    public java.math.BigInteger neID;
    public byte [] cfgItem;
    public java.math.BigInteger errorCode;
    public byte [] detail;

    /**
     * Leaves every field null. print and the copy constructor dereference the fields, so the
     * fields must be assigned or decoded before either is used.
     */
    public AsnXmlExportResult() {
    }

    /**
     * The BigIntegers are shared, which is harmless because BigInteger is immutable. Both byte
     * arrays are copied, so this instance owns its own bytes, and arg's arrays must be non-null.
     */
    public AsnXmlExportResult(AsnXmlExportResult arg) {
        neID = arg.neID;
        cfgItem = new byte[arg.cfgItem.length];
        System.arraycopy(arg.cfgItem, 0, cfgItem, 0, arg.cfgItem.length);
        errorCode = arg.errorCode;
        detail = new byte[arg.detail.length];
        System.arraycopy(arg.detail, 0, detail, 0, arg.detail.length);
    }

    public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeOctetString(cfgItem);
        enc.serializeInteger(errorCode);
        enc.serializeOctetString(detail);
        enc.finishedBy(seq_nr);
    }

    /**
     * Each field is overwritten with exactly what the decoder returns, null included; no earlier
     * value or default is kept.
     */
    public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeInteger();
        cfgItem = dec.deserializeOctetString();
        errorCode = dec.deserializeInteger();
        detail = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Uses the same layout as the other records: the header on the current line, one field per
     * line at indent+2 with commas between, and the closing brace at indent spaces without a
     * newline.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("cfgItem = ");
        os.print(FStruFormat.convertToString(cfgItem));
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
