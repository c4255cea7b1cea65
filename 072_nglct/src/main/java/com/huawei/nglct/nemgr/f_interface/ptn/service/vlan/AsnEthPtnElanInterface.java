/*
 * Holds two integer values and converts them to and from an encoded SEQUENCE through the fstru
 * Encoder and Decoder, with a text dump from print. serialize and deserialize visit interfaceType
 * and then interfaceID, and neither value carries its own tag, so both methods must keep that
 * order. The list class in this package calls these methods once per element.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnElanInterface implements FStruct {
    public BigInteger interfaceType;
    public BigInteger interfaceID;

    public AsnEthPtnElanInterface() {
    }

    /**
     * Copies the two references. BigInteger is immutable, so a later reassignment of a field in
     * one object does not reach the other.
     */
    public AsnEthPtnElanInterface(final AsnEthPtnElanInterface arg) {
        this.interfaceType = arg.interfaceType;
        this.interfaceID = arg.interfaceID;
    } // copy constructor

    public void serialize(Encoder enc)
            throws FStruException {
        // The returned number marks the open sequence and must be passed to finishedBy once the
        // last field has been written.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.interfaceType);
        enc.serializeInteger(this.interfaceID);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();

        this.interfaceType = dec.deserializeInteger();
        this.interfaceID = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    /**
     * Both fields must be non-null, or toString throws NullPointerException. The closing brace is
     * printed without a newline so the caller can follow it with a comma or a line break.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("interfaceType = ");
        os.print(this.interfaceType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("interfaceID = ");
        os.print(this.interfaceID.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
