/*
 * Holds five integers, brdType, moType and three ids, and encodes them as one sequence in a fixed
 * field order. deserialize must read the fields in exactly the order serialize writes them. print
 * shows one field per line at indent+2, then a closing brace at the caller's indent.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnFstStaticID implements FStruct
{

    public int brdType;
    public int moType;
    public int currentID;
    public int inPowerID;
    public int outPowerID;

    public AsnFstStaticID()
    {
    }

    /**
     * All fields are ints, so copying them one by one fully separates the copy from arg.
     */
    public AsnFstStaticID(AsnFstStaticID arg)
    {
        brdType = arg.brdType;
        moType = arg.moType;
        currentID = arg.currentID;
        inPowerID = arg.inPowerID;
        outPowerID = arg.outPowerID;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number from serializeSequence must reach finishedBy after the last integer to close
        // the sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(brdType);
        enc.serializeInteger(moType);
        enc.serializeInteger(currentID);
        enc.serializeInteger(inPowerID);
        enc.serializeInteger(outPowerID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // The order mirrors serialize: brdType, moType, currentID, inPowerID, outPowerID. All five
        // are plain integers, so swapping two reads would swap their values.
        int seq_nr = dec.deserializeSequence();
        brdType = dec.deserializeIntegerAsInt();
        moType = dec.deserializeIntegerAsInt();
        currentID = dec.deserializeIntegerAsInt();
        inPowerID = dec.deserializeIntegerAsInt();
        outPowerID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * Example with indent 0 and brdType 5: the header lines, then '  brdType = 5,' and one line
     * for each following field, the last one without a comma, then '}' at column zero.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnFstStaticID --");
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }

        os.print("brdType = ");
        os.print(brdType);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }

        os.print("moType = ");
        os.print(moType);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }

        os.print("currentID = ");
        os.print(currentID);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }

        os.print("inPowerID = ");
        os.print(inPowerID);
        os.println(',');
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }

        os.print("outPowerID = ");
        os.print(outPowerID);
        os.println();
        for (int i = 0; i < indent; i++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
