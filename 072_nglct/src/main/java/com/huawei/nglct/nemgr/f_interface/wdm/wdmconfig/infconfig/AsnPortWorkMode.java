/*
 * Carries one port's portID and portMode as a two-integer encoded sequence, and prints them as
 * indented text. Both integers are written and read in the order portID, portMode, and serialize
 * and deserialize must keep that order in step.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.infconfig;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPortWorkMode implements FStruct {
    /**
     * Null until set or decoded; print calls toString on both portID and portMode, so printing an
     * unset object throws NullPointerException.
     */
    public BigInteger portID;
    public BigInteger portMode;

    public AsnPortWorkMode() {
    }

    /**
     * Sharing the references is enough for a copy because BigInteger values cannot change.
     */
    public AsnPortWorkMode(AsnPortWorkMode arg) {
        portID = arg.portID;
        portMode = arg.portMode;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(portID);
        enc.serializeInteger(portMode);

        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        portID = dec.deserializeInteger();
        portMode = dec.deserializeInteger();



        dec.finishedBy(seq_nr);
    }

    /**
     * With portID 7 and portMode 2 at indent 0, the output is the header, "  portID = 7,", "
     * portMode = 2", and then '}' with no newline.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(portID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portMode = ");
        os.print(portMode.toString());
        os.println();


        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }
}
