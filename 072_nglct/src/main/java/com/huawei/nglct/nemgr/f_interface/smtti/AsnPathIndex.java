/*
 * Identifies a path by four integers, neID, slotID, portID and pathID, and encodes them as one
 * sequence in that order. deserialize reads them in the same order, so reordering one method
 * without the other would mix up the values. print renders each value in decimal on its own
 * indented line. The copy constructor shares the four BigInteger values, which are immutable.
 */
package com.huawei.nglct.nemgr.f_interface.smtti;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@ Deprecated
public class AsnPathIndex
        implements FStruct
{
    public AsnPathIndex() {
    }

    public AsnPathIndex(AsnPathIndex arg) {
        neID = arg.neID;
        
        slotID  = arg.slotID;
        
        portID  = arg.portID;
        
        pathID  = arg.pathID;
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        final int seq_nr = enc.serializeSequence();

        enc.serializeInteger(neID);

        enc.serializeInteger(slotID);

        enc.serializeInteger(portID);

        enc.serializeInteger(pathID);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();

        neID = dec.deserializeInteger();

        slotID = dec.deserializeInteger();

        portID = dec.deserializeInteger();

        pathID = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    // Each field is printed with toString, so all four must be non-null. With indent 0 the header
    // is followed by four lines, each indented two spaces and ending in a comma, such as "  neID =
    // 7,", then an empty line and "}" at column zero.
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
        os.print("slotID = ");
        os.print(slotID.toString());
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
        os.print("portID = ");
        os.print(portID.toString());
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
        os.print("pathID = ");
        os.print(pathID.toString());
        os.println(',');

        os.println();
        for (int ii = 0; ii < indent; ++ii)
                os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    // This field and the three below start null until assigned or decoded.
    public BigInteger            neID;    // INTEGER

    public BigInteger            slotID;    // INTEGER

    public BigInteger            portID;    // INTEGER

    public BigInteger            pathID;    // INTEGER
};
