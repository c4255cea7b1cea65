/*
 * Wraps one network-element identifier as a single-field sequence that can be encoded, decoded and
 * printed. serialize and deserialize handle neID at the same position inside the sequence.
 * toString returns the same text that print produces at indent zero.
 */
package com.huawei.nglct.nemgr.f_interface.otn.oppg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetOPPGIDListReq implements FStruct {

    public BigInteger neID;

    public AsnGetOPPGIDListReq() {}

    public AsnGetOPPGIDListReq(AsnGetOPPGIDListReq arg) {
        neID = arg.neID;
    }

    public void serialize(Encoder enc) throws FStruException {
        // Serialize sequence
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Deserialize sequence
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * With indent 0 and neID 5, the output is "{ -- SEQUENCE --", then a line "  neID = 5", then
     * "}" with no trailing newline, so an enclosing print can add its own separator. neID must be
     * non-null here.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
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
