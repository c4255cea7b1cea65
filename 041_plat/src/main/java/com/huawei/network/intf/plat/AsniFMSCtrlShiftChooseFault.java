/*
 * Groups three list structures into one sequence inside an Encoder or Decoder stream. serialize
 * opens the sequence and lets each list write itself in the order shiftChooseFault, chooseFault,
 * noChooseFault before closing it. deserialize has each list read itself in that same order, so
 * the order must match on both sides. print passes each list the indent plus two so that nested
 * output lines up.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE written in field order.
 */
public class AsniFMSCtrlShiftChooseFault implements FStruct
{
    /**
     * The lists are created up front so deserialize can fill them in place without null checks; a
     * list set to null makes serialize, deserialize and print throw NullPointerException.
     */
    public AsniFMSCtrlShiftChooseFaultSeqOf shiftChooseFault = new AsniFMSCtrlShiftChooseFaultSeqOf();
    public AsniFMSCtrlShiftChooseFaultSeqOf1 chooseFault = new AsniFMSCtrlShiftChooseFaultSeqOf1();
    public AsniFMSCtrlShiftChooseFaultSeqOf2 noChooseFault = new AsniFMSCtrlShiftChooseFaultSeqOf2();

    public AsniFMSCtrlShiftChooseFault()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsniFMSCtrlShiftChooseFault(AsniFMSCtrlShiftChooseFault arg)
    {
        // Each list is rebuilt through its own copy constructor, so adding or removing entries in
        // the copy leaves arg's lists unchanged.
        shiftChooseFault = new AsniFMSCtrlShiftChooseFaultSeqOf(arg.shiftChooseFault);
        chooseFault = new AsniFMSCtrlShiftChooseFaultSeqOf1(arg.chooseFault);
        noChooseFault = new AsniFMSCtrlShiftChooseFaultSeqOf2(arg.noChooseFault);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        shiftChooseFault.serialize(enc);
        chooseFault.serialize(enc);
        noChooseFault.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // shiftChooseFault's deserialize appends to the entries it already holds, so calling this
        // again on the same object makes that list longer instead of replacing it.
        shiftChooseFault.deserialize(dec);
        chooseFault.deserialize(dec);
        noChooseFault.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("shiftChooseFault = ");
        // The child list prints its opening line here after the field name and its closing brace
        // without a newline, so the comma printed next lands right after that brace.
        shiftChooseFault.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("chooseFault = ");
        chooseFault.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("noChooseFault = ");
        noChooseFault.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
