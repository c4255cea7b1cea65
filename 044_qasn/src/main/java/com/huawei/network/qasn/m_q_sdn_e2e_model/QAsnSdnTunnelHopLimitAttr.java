/*
 * Holds four integer settings, iType, iEnable, iValue and iOperMask, and encodes them as a
 * SEQUENCE in that order through the fstru Encoder. deserialize reads them back in the same order.
 * print and toString produce an indented text block, and the list class for this type embeds that
 * block once per element.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnTunnelHopLimitAttr implements FStruct {
    
    public QAsnSdnTunnelHopLimitAttr()
    { 
    }

    /**
     * Copies the four int fields from arg, which must not be null.
     */
    public QAsnSdnTunnelHopLimitAttr(QAsnSdnTunnelHopLimitAttr arg)
    { 
        iType = arg.iType; 
        iEnable = arg.iEnable; 
        iValue = arg.iValue; 
        iOperMask = arg.iOperMask; 
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // This order is the wire order, and any change to it needs the same change in deserialize.
        enc.serializeInteger(BigInteger.valueOf(iType));
        enc.serializeInteger(BigInteger.valueOf(iEnable));
        enc.serializeInteger(BigInteger.valueOf(iValue));
        enc.serializeInteger(BigInteger.valueOf(iOperMask));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
         int seq_nr = dec.deserializeSequence();
          // When the decoder yields null the field stays as it was, which is -1 on a fresh object.
          // A value beyond int range keeps only its low 32 bits, so 2147483648 becomes
          // -2147483648.
          BigInteger type = (dec.deserializeInteger());
         if (null != type) { iType = type.intValue(); }
          BigInteger enable = (dec.deserializeInteger());
         if (null != enable) { iEnable = enable.intValue(); }
          BigInteger value = (dec.deserializeInteger());
         if (null != value) { iValue = value.intValue(); }
          BigInteger operMask = (dec.deserializeInteger());
         if (null != operMask) { iOperMask = operMask.intValue(); }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // With indent 0 on a new object, this prints four lines from '  iType = -1,' to '
        // iOperMask = -1' between the header and a closing '}', with no newline after the brace.
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("iType = ");
        os.print(iType);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("iEnable = ");
        os.print(iEnable);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("iValue = ");
        os.print(iValue);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("iOperMask = ");
        os.print(iOperMask);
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

        /**
         * -1 marks a field that has been neither assigned nor decoded.
         */
        public int iType = -1; 
        public int iEnable = -1; 
        public int iValue = -1; 
        public int iOperMask = -1; 


}
