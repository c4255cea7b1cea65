/*
 * Carries four fields, two byte strings around an integer lineNo plus a nested errorCode
 * structure, and encodes or decodes them as one sequence in a fixed order. print and toString give
 * an indented text form.
 */
package com.huawei.network.qasn.m_asn_script;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class FAsnLineResult implements FStruct {

    public byte[] fileName;

    public BigInteger lineNo;

    public AsnSingleReturn errorCode = new AsnSingleReturn();

    public byte[] detail;

    public FAsnLineResult() {
    }

    /**
     * Both byte arrays are copied into new arrays and errorCode is rebuilt through its copy
     * constructor, while lineNo is shared as an immutable BigInteger; arg.fileName and arg.detail
     * must be non-null.
     */
    public FAsnLineResult(FAsnLineResult arg) {
        this.fileName = new byte[arg.fileName.length];
        System.arraycopy(arg.fileName, 0, this.fileName, 0, arg.fileName.length);
        this.lineNo = arg.lineNo;
        this.errorCode = new AsnSingleReturn(arg.errorCode);
        this.detail = new byte[arg.detail.length];
        System.arraycopy(arg.detail, 0, this.detail, 0, arg.detail.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        // errorCode writes itself between lineNo and detail inside this sequence, so its encoding
        // is nested rather than separate.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.fileName);
        enc.serializeInteger(this.lineNo);
        this.errorCode.serialize(enc);
        enc.serializeOctetString(this.detail);
        enc.finishedBy(seq_nr);
    }

    /**
     * Decodes errorCode into the instance already held by the field; the read order must match
     * serialize.
     */
    public void deserialize(Decoder dec) throws FStruException {

        int seq_nr = dec.deserializeSequence();

        this.fileName = dec.deserializeOctetString();

        this.lineNo = dec.deserializeInteger();

        this.errorCode.deserialize(dec);

        this.detail = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * errorCode is printed by its own print with indent + 2 right after its label, and the closing
     * brace follows at indent spaces without a newline. All four fields must be non-null.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("fileName = ");
        os.print(FStruFormat.convertToString(this.fileName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lineNo = ");
        os.print(this.lineNo.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("errorCode = ");
        this.errorCode.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("detail = ");
        os.print(FStruFormat.convertToString(this.detail));
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();

        return baos.toString();
    }
}
