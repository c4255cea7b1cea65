package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Class AsnEthPtnPortRes.
 * 
 * @deprecated FStruct file
 */
@Deprecated
public class AsnEthPtnPortRes implements FStruct {

    /** The slot id. */
    public BigInteger slotID;

    /** The port id. */
    public BigInteger portID;

    /** The port state. */
    public BigInteger portState;

    /** The encap type. */
    public BigInteger encapType;

    /**
     * Instantiates a new asn eth ptn port res.
     */
    public AsnEthPtnPortRes() {
    }

    /**
     * Instantiates a new asn eth ptn port res.
     * 
     * @param arg Specifies the Ptn eth port res object.
     */
    public AsnEthPtnPortRes(AsnEthPtnPortRes arg) {
        // The copy shares the BigInteger references with the source; BigInteger is immutable, so
        // sharing them cannot leak later changes between the two objects.
        slotID = arg.slotID;
        portID = arg.portID;
        portState = arg.portState;
        encapType = arg.encapType;
    }

    /**
     * Serialize.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        // The field order here must match deserialize exactly, because the integers are written
        // without names and read back purely by position.
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(slotID);
        enc.serializeInteger(portID);
        enc.serializeInteger(portState);
        enc.serializeInteger(encapType);
        // Closes the sequence opened above; seq_nr pairs this call with that opening.
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        // A decoder reading fields out of this order would assign, for example, portID's value to
        // slotID without any error.
        seq_nr = dec.deserializeSequence();

        // member "slotID"
        slotID = dec.deserializeInteger();

        // member "portID"
        portID = dec.deserializeInteger();

        // member "portState"
        portState = dec.deserializeInteger();

        // member "encapType"
        encapType = dec.deserializeInteger();

        // Ends the sequence begun above; the return value is ignored here, so extra trailing
        // content is not checked in this method.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the out.
     * 
     * @param os the os
     * @param indent the indent
     */
    public void print(PrintStream os, int indent) {
        int ii;

        // Every field must be non-null before printing, since toString is called directly and a
        // null field throws NullPointerException.
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID.toString());

        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(portID.toString());

        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portState = ");
        os.print(portState.toString());

        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("encapType = ");
        os.print(encapType.toString());

        os.println();

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // The closing brace gets no newline, so the caller decides what follows it, such as a
        // comma in an enclosing list.
        os.print('}');
    }

    /**
     * Prints the out.
     * 
     * @param os the os
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
