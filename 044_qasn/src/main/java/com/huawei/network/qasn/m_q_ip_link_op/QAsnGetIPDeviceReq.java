/*
 * Carries a single device identifier as a request record. It writes the identifier as a
 * one-integer sequence through the fstru encoder, reads it back the same way, and prints it as
 * indented text; toString reuses print.
 */
package com.huawei.network.qasn.m_q_ip_link_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 参数说明:查询IP设备的请求结构体
 */
public class QAsnGetIPDeviceReq implements FStruct {
    public int neID ;


    /**
     * Constructor of an empty QAsnGetIPDeviceReq element.
     */
    public QAsnGetIPDeviceReq() 
    {
        // -1 means no identifier is set; deserialize keeps this value if the decoder returns null
        // for the integer.
        neID = -1 ;
    }

    /**
     * Copy constructor for a QAsnGetIPDeviceReq element.
     */
    public QAsnGetIPDeviceReq(QAsnGetIPDeviceReq arg) 
    {
        neID = arg.neID ;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        //BER serialization for type GetIPDeviceReq.
        int seq_nr = enc.serializeSequence();
        // The field is always written, including the default -1; serialize never skips it.
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.finishedBy(seq_nr);
    } // serialize()

    public void deserialize(Decoder dec) throws FStruException
    {
        //BER deserialization for type GetIPDeviceReq.

        BigInteger bi ;				  // temporary BigInteger reference
        int seq_nr = dec.deserializeSequence();
        bi = dec.deserializeInteger();
        if(null != bi) // deserialize NOT optional or default
        {
            // A value wider than 32 bits keeps only its low 32 bits; for example, 2147483648
            // becomes -2147483648.
            neID = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    } // deserialize()

    public void print(PrintStream os, int indent)
    {
        int ii;

        os.println("{ -- SEQUENCE --");

        for(ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("neID = ");
        os.print(neID);
        // With only one field there is no separator; the newline ends the field line before the
        // closing brace.
        os.println();

        for(ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    } // print()

    public void print(PrintStream os)
    {
        print(os, 0);
    } // public void print()

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }
}
