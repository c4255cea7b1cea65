/*
 * Holds one integer user ID inside a single-field sequence. deserialize reads back what serialize
 * writes, and print and toString turn the value into indented text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnToFaultDmQryAlmSyncStruct implements FStruct {
    public BigInteger uUserID;

    public AsnToFaultDmQryAlmSyncStruct() {
    }

    /**
     * The copy shares the BigInteger with arg. This is safe from later changes because BigInteger
     * is immutable.
     */
    public AsnToFaultDmQryAlmSyncStruct(AsnToFaultDmQryAlmSyncStruct arg) {
        uUserID = arg.uUserID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(uUserID);
        enc.finishedBy(seq_nr);
    }

    /**
     * The number from deserializeSequence is returned through finishedBy so that the decoder
     * closes the sequence it opened for uUserID.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        uUserID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * uUserID must be set before printing. With indent 2 the field line gets four leading spaces
     * and the closing brace gets two.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("uUserID = ");
        os.print(uUserID.toString());
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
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
