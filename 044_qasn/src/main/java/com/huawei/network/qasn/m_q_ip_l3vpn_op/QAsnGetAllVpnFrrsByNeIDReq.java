/*
 * Carries a query for the FRR entries of one NE as one encodable sequence of two integers, the
 * user ID and the NE ID, both defaulting to -1. print renders them as indented text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request for the FRRs of one NE.
 */
public class QAsnGetAllVpnFrrsByNeIDReq implements FStruct
{
    public int userID = -1;

    public int neID = -1;

    public QAsnGetAllVpnFrrsByNeIDReq()
    {
    }

    /**
     * Writes userID before neID, each widened to BigInteger. The decoder reads them by position,
     * so the order must match deserialize.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the two integers back as ints in the order serialize wrote them.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        this.neID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * At indent 0, both fields start two spaces in and the closing brace sits at column 0 with no
     * newline after it.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println();
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
}
