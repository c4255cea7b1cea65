/*
 * Carries six mandatory octet strings as one SEQUENCE, grouped as broadcast, multicast and unicast
 * pairs. It also carries five optional fields: two integers and three octet strings. serialize
 * writes the mandatory strings in declaration order, then each present optional field under its
 * own implicit tag numbered 0 to 4. deserialize reads them back in exactly that order and checks
 * each tag before reading. print lists every mandatory field and each present optional one, and
 * toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMessageSuppression
    implements FStruct
{
    
    /* Mandatory fields */

    public byte []broadcastSupCir;

    public byte []broadcastSupCbs;

    public byte []multicastSupCir;

    public byte []multicastSupCbs;

    public byte []unicastSupCir;

    public byte []unicastSupCbs;

    /* Optional fields */
    
    public Integer poOperMask=null;

    /**
     * Optional octet strings stay null until set or decoded. Null means absent, and such a field
     * is neither written nor printed.
     */
    public byte []poBroadcastValue=null;

    public byte []poMulticastValue=null;

    public byte []poUnicastValue=null;

    public Integer poEnableSuppressionType=null;

    public QAsnMessageSuppression()
    {
    }

    /**
     * Every mandatory array in arg must be non-null, since reading its length on null throws
     * NullPointerException; optional arrays are checked first. Each array is copied into a new one
     * with System.arraycopy, so the copy shares no byte arrays with arg, and writing into one
     * leaves the other unchanged.
     */
    public QAsnMessageSuppression(final QAsnMessageSuppression arg)
    {
        broadcastSupCir=new byte[arg.broadcastSupCir.length];
        System.arraycopy(arg.broadcastSupCir,0,broadcastSupCir,0,arg.broadcastSupCir.length);
        broadcastSupCbs=new byte[arg.broadcastSupCbs.length];
        System.arraycopy(arg.broadcastSupCbs,0,broadcastSupCbs,0,arg.broadcastSupCbs.length);
        multicastSupCir=new byte[arg.multicastSupCir.length];
        System.arraycopy(arg.multicastSupCir,0,multicastSupCir,0,arg.multicastSupCir.length);
        multicastSupCbs=new byte[arg.multicastSupCbs.length];
        System.arraycopy(arg.multicastSupCbs,0,multicastSupCbs,0,arg.multicastSupCbs.length);
        unicastSupCir=new byte[arg.unicastSupCir.length];
        System.arraycopy(arg.unicastSupCir,0,unicastSupCir,0,arg.unicastSupCir.length);
        unicastSupCbs=new byte[arg.unicastSupCbs.length];
        System.arraycopy(arg.unicastSupCbs,0,unicastSupCbs,0,arg.unicastSupCbs.length);
        // Integer values are immutable, so these two fields can share the reference.
        if (arg.poOperMask!=null)
            poOperMask=arg.poOperMask;
        if (arg.poBroadcastValue!=null) {
            poBroadcastValue=new byte[arg.poBroadcastValue.length];
            System.arraycopy(arg.poBroadcastValue,0,poBroadcastValue,0,arg.poBroadcastValue.length);
        }
        if (arg.poMulticastValue!=null) {
            poMulticastValue=new byte[arg.poMulticastValue.length];
            System.arraycopy(arg.poMulticastValue,0,poMulticastValue,0,arg.poMulticastValue.length);
        }
        if (arg.poUnicastValue!=null) {
            poUnicastValue=new byte[arg.poUnicastValue.length];
            System.arraycopy(arg.poUnicastValue,0,poUnicastValue,0,arg.poUnicastValue.length);
        }
        if (arg.poEnableSuppressionType!=null)
            poEnableSuppressionType=arg.poEnableSuppressionType;
    }


    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr=enc.serializeSequence();
        // All six mandatory values are untagged octet strings, so only their position tells them
        // apart. This order must match deserialize line for line.
        enc.serializeOctetString(broadcastSupCir);
        enc.serializeOctetString(broadcastSupCbs);
        enc.serializeOctetString(multicastSupCir);
        enc.serializeOctetString(multicastSupCbs);
        enc.serializeOctetString(unicastSupCir);
        enc.serializeOctetString(unicastSupCbs);
        // Each optional field gets its own tag number, 0 to 4 in declaration order, set right
        // before its value so the decoder can spot which fields are present.
        if (poOperMask!=null) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask));
        }
        if (poBroadcastValue!=null) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeOctetString(poBroadcastValue);
        }
        if (poMulticastValue!=null) {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            enc.serializeOctetString(poMulticastValue);
        }
        if (poUnicastValue!=null) {
            enc.setNextImplicit(Encoder.buildTag(2,3));
            enc.serializeOctetString(poUnicastValue);
        }
        if (poEnableSuppressionType!=null) {
            enc.setNextImplicit(Encoder.buildTag(2,4));
            enc.serializeInteger(BigInteger.valueOf(poEnableSuppressionType));
        }
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr=dec.deserializeSequence();
        // Swapping any of these reads would not fail, but would put each value in the wrong field,
        // since all six share one type.
        broadcastSupCir=dec.deserializeOctetString();
        broadcastSupCbs=dec.deserializeOctetString();
        multicastSupCir=dec.deserializeOctetString();
        multicastSupCbs=dec.deserializeOctetString();
        unicastSupCir=dec.deserializeOctetString();
        unicastSupCbs=dec.deserializeOctetString();
    // Tags are checked in the order serialize writes them. For example, if only poMulticastValue
    // was written, the checks for (2,0) and (2,1) find nothing and (2,2) is read. The checks for
    // (2,3) and (2,4) then find nothing, leaving the other optional fields as they were.
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {    
            // Preset to 0, so a present mask whose integer comes back null reads as 0. intValue
            // keeps only the low 32 bits of a larger value.
            poOperMask=new Integer(0);
            do {
                dec.setNextImplicit(Decoder.buildTag(2,0));
                BigInteger bi=dec.deserializeInteger();
                if (null!=bi) poOperMask=bi.intValue();
            } while (false);
        }
        // When the field is absent, it is left as it was, null on a fresh object, and not reset,
        // so decoding into a reused object can keep an old value.
        if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
            dec.setNextImplicit(Decoder.buildTag(2,1));
            poBroadcastValue=dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
            dec.setNextImplicit(Decoder.buildTag(2,2));
            poMulticastValue=dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
            dec.setNextImplicit(Decoder.buildTag(2,3));
            poUnicastValue=dec.deserializeOctetString();
        }
    if (!dec.isNextOptional(Decoder.buildTag(2,4))) {    
            // Same handling as poOperMask under tag (2,4): a present field with a null integer
            // gives 0.
            poEnableSuppressionType=new Integer(0);
            do {
                dec.setNextImplicit(Decoder.buildTag(2,4));
                BigInteger bi=dec.deserializeInteger();
                if (null!=bi) poEnableSuppressionType=bi.intValue();
            } while (false);
        }
        dec.finishedBy(seq_nr);
    }


    public void  print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
    
    for (int ii=0; ii < indent+2; ii++) os.print(' ');
    {
      os.print("broadcastSupCir = ");
        os.print(FStruFormat.convertToString(broadcastSupCir));
        os.println(',');
    }
    
    for (int ii=0; ii < indent+2; ii++) os.print(' ');
    {
      os.print("broadcastSupCbs = ");
        os.print(FStruFormat.convertToString(broadcastSupCbs));
        os.println(',');
    }
    
    for (int ii=0; ii < indent+2; ii++) os.print(' ');
    {
      os.print("multicastSupCir = ");
        os.print(FStruFormat.convertToString(multicastSupCir));
        os.println(',');
    }
    
    for (int ii=0; ii < indent+2; ii++) os.print(' ');
    {
      os.print("multicastSupCbs = ");
        os.print(FStruFormat.convertToString(multicastSupCbs));
        os.println(',');
    }
    
    for (int ii=0; ii < indent+2; ii++) os.print(' ');
    {
      os.print("unicastSupCir = ");
        os.print(FStruFormat.convertToString(unicastSupCir));
        os.println(',');
    }
    
    for (int ii=0; ii < indent+2; ii++) os.print(' ');
    {
      os.print("unicastSupCbs = ");
        os.print(FStruFormat.convertToString(unicastSupCbs));
        os.println(',');
    }
    // Optional fields print only when non-null. Every field line except the last,
    // poEnableSuppressionType, ends with a comma.
    if (poOperMask!=null) {
        
    for (int ii=0; ii < indent+2; ii++) os.print(' ');
    {
      os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
    }
    if (poBroadcastValue!=null) {
        
    for (int ii=0; ii < indent+2; ii++) os.print(' ');
    {
      os.print("poBroadcastValue = ");
            os.print(FStruFormat.convertToString(poBroadcastValue));
            os.println(',');
        }
    }
    if (poMulticastValue!=null) {
        
    for (int ii=0; ii < indent+2; ii++) os.print(' ');
    {
      os.print("poMulticastValue = ");
            os.print(FStruFormat.convertToString(poMulticastValue));
            os.println(',');
        }
    }
    if (poUnicastValue!=null) {
        
    for (int ii=0; ii < indent+2; ii++) os.print(' ');
    {
      os.print("poUnicastValue = ");
            os.print(FStruFormat.convertToString(poUnicastValue));
            os.println(',');
        }
    }
    if (poEnableSuppressionType!=null) {
        
    for (int ii=0; ii < indent+2; ii++) os.print(' ');
    {
      os.print("poEnableSuppressionType = ");
            os.print(poEnableSuppressionType.toString());
            os.println();
        }
    }
        for (int ii=0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * print output goes to an in-memory stream. Closing the PrintStream flushes it before the
     * bytes are turned into a string using the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps=new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
