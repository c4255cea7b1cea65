/*
 * Holds one neID and one load value of any size, and encodes them as a sequence of two integers
 * with neID first. deserialize reads them back in the same order, and print writes each as a
 * labelled line.
 */
package com.huawei.network.qasn.m_q_inventory_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * OAM服务提供者的处理负荷查询结果。
 */
public class QAsnGetOAMMCPItem implements FStruct
{

    public int neID = -1;


    /**
     * Kept as a BigInteger so a load beyond int range passes through encoding and decoding
     * unchanged.
     */
    public BigInteger load = null;



    public QAsnGetOAMMCPItem()
    {
    }


    public QAsnGetOAMMCPItem(QAsnGetOAMMCPItem arg)
    {
        this.neID = arg.neID;


        // Shares the same BigInteger object; it is immutable, so the copy cannot be altered
        // through the source.
        this.load = arg.load;

    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(this.neID));


        enc.serializeInteger(load);


        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // A null decoder result keeps neID at its prior value; larger numbers are cut to their low
        // 32 bits by intValue.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            this.neID = bi.intValue();
        }



        // Stored exactly as returned, so load becomes null if the decoder yields null.
        this.load = dec.deserializeInteger();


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
        os.print("neID = ");

        os.print(this.neID);
        os.println(',');


        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("load = ");

        // load must be non-null here, because toString is called on it directly.
        os.print(this.load.toString());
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


    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        PrintStream ps = new PrintStream(baos);

        print(ps);

        ps.close();

        return baos.toString();
    }

}
