/*
 * Carries a request holding a single user ID, encoded as a one-integer sequence and decoded from
 * that same form. print writes the header, the userID line and a closing brace at the given
 * indent, and toString captures that output as a string.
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
 * 查询所有OAM服务提供者负荷的请求。
 */
public class QAsnGetOAMMCPLstReq implements FStruct
{

    public int userID = -1;


    public QAsnGetOAMMCPLstReq()
    {
    }


    public QAsnGetOAMMCPLstReq(QAsnGetOAMMCPLstReq arg)
    {
        this.userID = arg.userID;

    }

    /**
     * Opens the sequence, writes userID as an integer and closes it with the same handle;
     * deserialize must mirror these steps exactly.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(this.userID));


        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // A null result keeps userID at its prior value, -1 on a new object; values outside int
        // range are cut to their low 32 bits.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            this.userID = bi.intValue();
        }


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
        os.print("userID = ");

        os.print(this.userID);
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
