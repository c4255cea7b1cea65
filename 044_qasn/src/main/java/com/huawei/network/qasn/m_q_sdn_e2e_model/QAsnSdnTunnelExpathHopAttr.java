/*
 * Holds five int fields and one byte array, and encodes and decodes them as a SEQUENCE through the
 * fstru Encoder and Decoder in a single fixed field order. On both sides the byte array is handled
 * as an OCTET STRING in third place, between iRoutingStyle and iOperMask. print and toString give
 * an indented text form, using FStruFormat to render the bytes.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnTunnelExpathHopAttr implements FStruct {
    
    public QAsnSdnTunnelExpathHopAttr()
    { 
    }

    /**
     * The bytes are copied into a new array, so the copy and arg do not share one. arg.strNextHop
     * must be non-null here because its length is read.
     */
    public QAsnSdnTunnelExpathHopAttr(QAsnSdnTunnelExpathHopAttr arg)
    { 
        iHopNo = arg.iHopNo; 
        iRoutingStyle = arg.iRoutingStyle; 
        strNextHop = new byte[arg.strNextHop.length]; 
        System.arraycopy(arg.strNextHop, 0, strNextHop, 0, arg.strNextHop.length); 
        iOperMask = arg.iOperMask; 
        iExpathType = arg.iExpathType; 
        iInterfaceStyle = arg.iInterfaceStyle; 
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iHopNo));
        enc.serializeInteger(BigInteger.valueOf(iRoutingStyle));
        // strNextHop is written as an OCTET STRING in the third position, and deserialize expects
        // it at exactly that position.
        enc.serializeOctetString(strNextHop);
        enc.serializeInteger(BigInteger.valueOf(iOperMask));
        enc.serializeInteger(BigInteger.valueOf(iExpathType));
        enc.serializeInteger(BigInteger.valueOf(iInterfaceStyle));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
         int seq_nr = dec.deserializeSequence();
          BigInteger hopNo = (dec.deserializeInteger());
         // A null integer leaves the field at its current value. A value beyond int range keeps
         // only its low 32 bits.
         if (null != hopNo) { iHopNo = hopNo.intValue(); }
          BigInteger routingStyle = (dec.deserializeInteger());
         if (null != routingStyle) { iRoutingStyle = routingStyle.intValue(); }
         // Unlike the integer fields, this result is assigned without a null check, so strNextHop
         // takes whatever the decoder returns, including null.
         strNextHop = (dec.deserializeOctetString());
          BigInteger operMask = (dec.deserializeInteger());
         if (null != operMask) { iOperMask = operMask.intValue(); }
          BigInteger expathType = (dec.deserializeInteger());
         if (null != expathType) { iExpathType = expathType.intValue(); }
          BigInteger interfaceStyle = (dec.deserializeInteger());
         if (null != interfaceStyle) { iInterfaceStyle = interfaceStyle.intValue(); }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("iHopNo = ");
        os.print(iHopNo);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("iRoutingStyle = ");
        os.print(iRoutingStyle);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("strNextHop = ");
        // FStruFormat.convertToString renders the byte array as text, while the other fields print
        // as decimal ints.
        os.print(FStruFormat.convertToString(strNextHop));
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("iOperMask = ");
        os.print(iOperMask);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("iExpathType = ");
        os.print(iExpathType);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("iInterfaceStyle = ");
        os.print(iInterfaceStyle);
        os.println();
        for (int ii=0; ii<indent; ii++) os.print(' ');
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

        public int iHopNo = -1; 
        public int iRoutingStyle = -1; 
        /**
         * Unlike the int fields, this one has no default and stays null until it is assigned or
         * decoded.
         */
        public byte[] strNextHop; 
        public int iOperMask = -1; 
        public int iExpathType = -1; 
        public int iInterfaceStyle = -1; 


}
