/*
 * Pairs an integer neResID with a byte-array ifResID and encodes them as a sequence of an integer
 * followed by an octet string. deserialize reads the two back in that order. print writes neResID
 * as a number and ifResID through FStruFormat.convertToString.
 */
package com.huawei.network.qasn.m_q_inventory_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOAMIPFPMTLP implements FStruct
{

    public int neResID = -1;


    /**
     * Null on a new object until deserialize or the copy constructor fills it.
     */
    public byte[] ifResID;



    public QAsnOAMIPFPMTLP()
    {
    }


    public QAsnOAMIPFPMTLP(QAsnOAMIPFPMTLP arg)
    {
        this.neResID = arg.neResID;


        // Makes a separate array with the same bytes, so the copy shares no storage with arg;
        // arg.ifResID must be non-null.
        this.ifResID = new byte[arg.ifResID.length];
        System.arraycopy(arg.ifResID, 0, this.ifResID, 0, arg.ifResID.length);

    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(this.neResID));


        enc.serializeOctetString(ifResID);




        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // A null result leaves neResID at -1 on a fresh object; intValue keeps only the low 32
        // bits of larger numbers.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            this.neResID = bi.intValue();
        }



        // Takes whatever array the decoder returns, replacing any previous one.
        this.ifResID = dec.deserializeOctetString();




        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("neResID = ");

        os.print(this.neResID);
        os.println(',');


        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("ifResID = ");

        // ifResID must be non-null here, as it goes straight to the formatter.
        os.print(FStruFormat.convertToString(this.ifResID));
        os.println();




        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }


    /**
     * Returns what print(os, 0) would write, for example a header line, "  neResID = 3," and the
     * formatted ifResID line, then "}".
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        PrintStream ps = new PrintStream(baos);

        print(ps);

        ps.close();

        return baos.toString();
    }

}
