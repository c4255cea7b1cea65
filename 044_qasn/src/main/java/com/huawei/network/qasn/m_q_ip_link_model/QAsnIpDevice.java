/*
 * Represents a device entry made of an identifier and an IPv6 enable flag, moves it through the
 * fstru encoder and decoder as a two-integer sequence, and prints it as indented text. serialize
 * and deserialize must keep neID before iEnableIpv6, because decoding is positional. toString
 * captures print's output, so the two share one layout.
 */
package com.huawei.network.qasn.m_q_ip_link_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 参数说明:IP信息设备级信息
 */
public class QAsnIpDevice implements FStruct {
    public int neID ;

    public int iEnableIpv6 ;


    /**
     * Constructor of an empty QAsnIpDevice element.
     */
    public QAsnIpDevice() 
    {
        neID = -1 ;
        // -1 stands for unset; a field that the decoder returns as null stays at this value.
        iEnableIpv6 = -1 ;
    }

    /**
     * Copy constructor for a QAsnIpDevice element.
     */
    public QAsnIpDevice(QAsnIpDevice arg) 
    {
        neID = arg.neID ;
        iEnableIpv6 = arg.iEnableIpv6 ;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        //BER serialization for type IpDevice.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(iEnableIpv6));
        enc.finishedBy(seq_nr);
    } // serialize()

    public void deserialize(Decoder dec) throws FStruException
    {
        //BER deserialization for type IpDevice.

        BigInteger bi ;				  // temporary BigInteger reference
        int seq_nr = dec.deserializeSequence();
        bi = dec.deserializeInteger();
        if(null != bi) // deserialize NOT optional or default
        {
            // BigInteger.intValue truncates to the low 32 bits, so a value too large for an int
            // wraps instead of failing.
            neID = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if(null != bi) // deserialize NOT optional or default
        {
            iEnableIpv6 = bi.intValue();
        }
        // Uses the handle from deserializeSequence, mirroring the way serialize closes with its
        // own handle; any field read after this point would break the positional match with
        // serialize.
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
        os.println(',');
        for(ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("iEnableIpv6 = ");
        os.print(iEnableIpv6);
        // The last field ends with a bare newline instead of a comma, so no separator trails the
        // final field.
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
