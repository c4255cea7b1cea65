/*
 * Couples a port identifier, a nested QAsnUniResID, with an iDirection integer and encodes both
 * inside one sequence, identifier first. Encoding, decoding and printing each hand the identifier
 * to its own serialize, deserialize and print, and handle only the integer themselves.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQosAssociatedEth implements FStruct {

    /**
     * portName is created eagerly, so it is never null unless reassigned, and deserialize fills
     * this existing object instead of creating a new one.
     */
    public com.huawei.network.qasn.m_q_common.QAsnUniResID portName = new com.huawei.network.qasn.m_q_common.QAsnUniResID();
    public int iDirection = (int)-1;

    public QAsnQosAssociatedEth()
    {
        
    }

    public QAsnQosAssociatedEth(QAsnQosAssociatedEth arg)
    {
        // A fresh QAsnUniResID is built from the source's, so the copy does not share the
        // identifier object. iDirection is a plain int copy.
        portName = new com.huawei.network.qasn.m_q_common.QAsnUniResID(arg.portName);
        iDirection = arg.iDirection;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int    seq_nr     = enc.serializeSequence();
        portName.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iDirection));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int    seq_nr     = dec.deserializeSequence();
        portName.deserialize(dec);
        java.math.BigInteger bi = dec.deserializeInteger();
        // If no integer is decoded, iDirection keeps its current value, which is -1 for a new
        // object.
        if (null != bi)
            iDirection = (int)bi.intValue();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ++ii)
            os.print(' ');
        os.print("portName = ");
        portName.print(os, indent+2);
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
        java.io.ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
