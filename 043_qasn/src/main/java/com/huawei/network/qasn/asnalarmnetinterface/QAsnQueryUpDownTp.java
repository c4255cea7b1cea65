/*
 * Encodes and decodes a four-field ASN.1 SEQUENCE holding a QAsnTTPIndex to query, an optional
 * QAsnTTPIndex returned for it, a direction and an error code, plus an indented text dump.
 * serialize and deserialize walk the fields in the same fixed order. returnTp is the only optional
 * field: it is written only when non-null and read only when the decoder finds it, both times
 * under the same implicit tag.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN1SEQUENCE implementation
 */

public class QAsnQueryUpDownTp implements FStruct {

    public QAsnTTPIndex queryTP;

    public QAsnTTPIndex returnTp;

    public int queryDir;

    public int errCode;

    public QAsnQueryUpDownTp() {
        queryTP = new QAsnTTPIndex();
        // null means returnTp is absent, so serialize omits it and print skips its line.
        returnTp = null;
        queryDir = -1;
        errCode = -1;
    }

    public QAsnQueryUpDownTp(QAsnQueryUpDownTp arg) {
        queryTP = new QAsnTTPIndex(arg.queryTP);
        // When arg has no returnTp, the field keeps its null default.
        if (arg.returnTp != null) {
            returnTp = new QAsnTTPIndex(arg.returnTp);
        }
        queryDir = arg.queryDir;
        errCode = arg.errCode;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        queryTP.serialize(enc); // mandatory
        if (returnTp != null) {
            // The implicit tag lets the decoder tell the optional index apart from the queryDir
            // integer that follows; the tag built in deserialize must stay equal to this one.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            returnTp.serialize(enc);
        }
        enc.serializeInteger(BigInteger.valueOf(queryDir)); // mandatory
        enc.serializeInteger(BigInteger.valueOf(errCode)); // mandatory

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        queryTP.deserialize(dec); // mandatory
        // A false answer means the tagged index is present; otherwise returnTp stays as it was,
        // which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            returnTp = new QAsnTTPIndex();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            returnTp.deserialize(dec);
        }
        BigInteger queryDirValue = dec.deserializeInteger();
        // A null integer keeps the -1 default; a non-null one keeps only its low 32 bits.
        if (null != queryDirValue) {
            queryDir = queryDirValue.intValue();
        }

        BigInteger errCodeValue = dec.deserializeInteger();
        if (null != errCodeValue) {
            errCode = errCodeValue.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("queryTP = ");
        queryTP.print(os, indent + 2);
        os.println(',');

        if (returnTp != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("returnTp = ");
            returnTp.print(os, indent + 2);
            os.println(',');
        }

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("queryDir = ");
        os.print(queryDir);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("errCode = ");
        os.print(errCode);
        os.println();

        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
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
