/*
 * Encodes, decodes and prints a pair of integers, a local and a remote site ID, as two untagged
 * integers inside one sequence. Both are always written and read in the same order, local first.
 * print lays them out as an indented block, and toString returns that block as a string.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@SuppressWarnings("serial")
public class QAsnVCCVVsiSiteInfo implements FStruct
{
    /**
     * -1 marks a value that was never set or decoded, and it is encoded as -1 if left that way.
     */
    public int localSiteID = -1; //Required
    public int remoteSitID = -1; //Required

    public QAsnVCCVVsiSiteInfo()
    { }

    public QAsnVCCVVsiSiteInfo(QAsnVCCVVsiSiteInfo arg)
    {
        this.localSiteID = arg.localSiteID;
        this.remoteSitID = arg.remoteSitID;

    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(localSiteID));
        enc.serializeInteger(BigInteger.valueOf(remoteSitID));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        BigInteger intValue;
        int seq_nr = dec.deserializeSequence();

        // A null integer from the decoder leaves the field's current value in place, which is -1
        // on a new object. Values beyond int range keep only their low-order 32 bits.
        intValue = dec.deserializeInteger(); //Required
        if (null != intValue)
        {
            this.localSiteID = intValue.intValue();
        }

        intValue = dec.deserializeInteger(); //Required
        if (null != intValue)
        {
            this.remoteSitID = intValue.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * With localSiteID 3 and remoteSitID 7 at indent 0, the output is "{ -- SEQUENCE --", "
     * localSiteID = 3,", "  remoteSitID = 7" and "}", with no newline after the brace.
     */
    public void print(PrintStream os,int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii=0; ii<indent + 2; ii++)
            os.print(' ');
        os.print("localSiteID = ");
        os.print(localSiteID);
        os.println(',');

        for (int ii=0; ii<indent + 2; ii++)
            os.print(' ');
        os.print("remoteSitID = ");
        os.print(remoteSitID);
        os.println();

        for (int ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os,0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
