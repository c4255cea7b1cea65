/*
 * Pairs neID with fileName as one element of the import request list. It encodes or decodes the
 * two as a sequence in the same order, and print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_asn_script;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnNeScriptImportReq implements FStruct {

    public BigInteger neID;

    public byte[] fileName;

    public AsnNeScriptImportReq() {
    }

    /**
     * neID is shared since BigInteger is immutable, while fileName is copied into a new array;
     * arg.fileName must be non-null.
     */
    public AsnNeScriptImportReq(AsnNeScriptImportReq arg) {
        this.neID = arg.neID;
        this.fileName = new byte[arg.fileName.length];
        System.arraycopy(arg.fileName, 0, this.fileName, 0, arg.fileName.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        enc.serializeOctetString(this.fileName);
        enc.finishedBy(seq_nr);
    }

    /**
     * neID must be read before fileName to mirror serialize.
     */
    public void deserialize(Decoder dec) throws FStruException {

        int seq_nr = dec.deserializeSequence();

        this.neID = dec.deserializeInteger();

        this.fileName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 2, as passed by the list, the fields print at four spaces and the closing brace
     * at two; neID and fileName must be non-null.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("fileName = ");
        os.print(FStruFormat.convertToString(this.fileName));
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Closing the stream flushes the text into the buffer before it is read back as a String.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();

        return baos.toString();
    }
}
