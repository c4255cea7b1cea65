/*
 * Holds six integer identifiers as one encoded sequence and moves them to and from an fstru
 * Encoder or Decoder in a fixed order, neID first and vlanID last. The decoder reads values by
 * position, with no field names, so serialize and deserialize must list the fields in the same
 * order. print renders the same fields as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * All six fields are plain public references with no validation. serialize and print expect each
 * one to be set, and print calls toString on each, so a null field there throws
 * NullPointerException.
 */
@Deprecated
public class QAsnMstpTPIndex implements FStruct {
    public BigInteger neID;

    public BigInteger slotID;

    public BigInteger subSlotID;

    public BigInteger portID;

    public BigInteger portType;

    public BigInteger vlanID;

    public QAsnMstpTPIndex() {
    }

    /**
     * Copies the six references; BigInteger is immutable, so sharing them with arg lets no change
     * made through one object reach the other.
     */
    public QAsnMstpTPIndex(QAsnMstpTPIndex arg) {
        this.neID = arg.neID;
        this.slotID = arg.slotID;
        this.subSlotID = arg.subSlotID;
        this.portID = arg.portID;
        this.portType = arg.portType;
        this.vlanID = arg.vlanID;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number identifies the open sequence and is passed back to finishedBy once
        // the last field is written.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(neID);

        enc.serializeInteger(slotID);

        enc.serializeInteger(subSlotID);

        enc.serializeInteger(portID);

        enc.serializeInteger(portType);

        enc.serializeInteger(vlanID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Reads the fields back in the order serialize wrote them; reordering either method alone
        // would put values into the wrong fields.
        int seq_nr = dec.deserializeSequence();

        neID = dec.deserializeInteger();

        slotID = dec.deserializeInteger();

        subSlotID = dec.deserializeInteger();

        portID = dec.deserializeInteger();

        portType = dec.deserializeInteger();

        vlanID = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, neID 1 and vlanID 7, output starts with '{ -- SEQUENCE --', then puts each
     * field on its own line two spaces in, such as '  neID = 1,'. The last line '  vlanID = 7' has
     * no comma, and the closing brace sits at indent spaces with no newline after it, so the
     * caller decides what follows.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("neID = ");
            os.print(neID.toString());
            os.println(',');
        }

        {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("slotID = ");
            os.print(slotID.toString());
            os.println(',');
        }

        {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("subSlotID = ");
            os.print(subSlotID.toString());
            os.println(',');
        }

        {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("portID = ");
            os.print(portID.toString());
            os.println(',');
        }

        {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("portType = ");
            os.print(portType.toString());
            os.println(',');
        }

        {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("vlanID = ");
            os.print(vlanID.toString());
        }
        // Ends the vlanID line before the closing brace is indented back to the caller's level.
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints at the outermost level, with no leading spaces before the closing brace.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
