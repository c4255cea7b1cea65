/*
 * Pairs two required integers, ulSerialNo and ulRootSerial, encoded as a sequence of two untagged
 * integers in that fixed order. deserialize reads them back in the same order, so swapping either
 * pair of calls would swap the values. print and toString render both fields as indented text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnUpdateAlmRelationStruc implements FStruct
{

    public java.math.BigInteger ulSerialNo;
    public java.math.BigInteger ulRootSerial;

    public AsnUpdateAlmRelationStruc()
    {
    }

    /**
     * Copying the references gives an independent copy, because BigInteger values cannot change.
     */
    public AsnUpdateAlmRelationStruc(AsnUpdateAlmRelationStruc arg)
    {
        ulSerialNo = arg.ulSerialNo;
        ulRootSerial = arg.ulRootSerial;
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        // With no tags, only position tells the two integers apart: the first is always ulSerialNo
        // and the second ulRootSerial.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(ulSerialNo);
        enc.serializeInteger(ulRootSerial);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        ulSerialNo = dec.deserializeInteger();
        ulRootSerial = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Both fields must be non-null here, since toString is called on each. Example at indent
        // 0: the header line, two spaces and "ulSerialNo = " with its value and a comma, two
        // spaces and "ulRootSerial = " with its value, then the brace.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++)
            {os.print(' ');}
        os.print("ulSerialNo = ");
        os.print(ulSerialNo.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
            {os.print(' ');}
        os.print("ulRootSerial = ");
        os.print(ulRootSerial.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++)
            {os.print(' ');}
        os.print('}');
    }

    public void print(PrintStream os)
    {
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
