/*
 * Carries two BigInteger values, a device ID and a change type, as one SEQUENCE through an Encoder
 * or Decoder, and prints them as labelled, indented text. serialize and deserialize handle the
 * fields in the same fixed order, iDevID then iDevChangeType. The sending and receiving sides must
 * keep that order identical.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmsIfDevChangeReq implements FStruct {
    public AsnEmsIfDevChangeReq() {
        super();
    }
    /**
     * Copies the references only; BigInteger is immutable, so the copy stays independent.
     */
    public AsnEmsIfDevChangeReq(AsnEmsIfDevChangeReq arg) {
        super();
        this.iDevID = arg.iDevID;
        this.iDevChangeType = arg.iDevChangeType;
    }
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iDevID);
        enc.serializeInteger(this.iDevChangeType);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.iDevID = dec.deserializeInteger();
        this.iDevChangeType = dec.deserializeInteger();
        // The return value of finishedBy is not checked here, unlike the list classes, which use
        // it as their loop stop test.
        dec.finishedBy(seq_nr);
    }
    /**
     * Both fields are dereferenced, so each must be non-null before printing.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent+2); ii++) {
            os.print(' ');
        }
        os.print("iDevID = ");
        os.print(iDevID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent+2); ii++) {
            os.print(' ');
        }
        os.print("iDevChangeType = ");
        os.print(iDevChangeType.toString());
        os.println();
        for (int ii = 0; ii < (indent); ii++) {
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
    public BigInteger iDevID;
    public BigInteger iDevChangeType;
}
