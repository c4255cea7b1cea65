/*
 * Pairs two int values, iConnectionID and iDirection, and encodes them in that order as integers
 * inside one sequence. deserialize reads them back in the same order, so the two methods must
 * change together. print writes both fields as an indented block, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQosAssociatedAtm implements FStruct {

    /**
     * A field holds -1 until something sets it, and it keeps -1 when decoding returns no integer.
     */
    public int iConnectionID = (int)-1;
    public int iDirection = (int)-1;

    public QAsnQosAssociatedAtm()
    {
        
    }

    public QAsnQosAssociatedAtm(QAsnQosAssociatedAtm arg)
    {
        iConnectionID = arg.iConnectionID;
        iDirection = arg.iDirection;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int    seq_nr     = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iConnectionID));
        enc.serializeInteger(BigInteger.valueOf(iDirection));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int    seq_nr     = dec.deserializeSequence();
        java.math.BigInteger bi = dec.deserializeInteger();
        // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps: for
        // example, 4294967301 (2^32 + 5) becomes 5.
        if (null != bi)
            iConnectionID = (int)bi.intValue();
        java.math.BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1)
            iDirection = (int)bi1.intValue();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ++ii)
            os.print(' ');
        os.print("iConnectionID = ");
        os.print(iConnectionID);
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii)
            os.print(' ');
        os.print("iDirection = ");
        os.print(iDirection);
        os.println();
        for (int ii=0; ii<indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
    *create a string representation of the object
    */
    public String toString()
    {
        // Output goes through a PrintStream onto a byte buffer and is turned back into text with
        // the platform default charset.
        java.io.ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
