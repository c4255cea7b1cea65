/*
 * Carries a key, a deploy status and an optional integer as one SEQUENCE. serialize and
 * deserialize handle these in one fixed order: key, then status, then the optional value under its
 * implicit tag. The two methods must therefore be changed together. print writes one indented line
 * per field, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLeafUniApsStatus
    implements FStruct
{
    
    /* Mandatory fields */

    public QAsnUniResID oLeafUniApsKey= new QAsnUniResID();

    /**
     * Starts at -1. deserialize leaves it at its current value when the decoder returns no
     * integer.
     */
    public int iDeployStatus=-1;
    /* Optional fields */
    
    public Integer poOperBit=null;
    
    public QAsnLeafUniApsStatus()
    {
    }

    public QAsnLeafUniApsStatus(final QAsnLeafUniApsStatus arg)
    {
        oLeafUniApsKey=new QAsnUniResID(arg.oLeafUniApsKey);
        iDeployStatus=arg.iDeployStatus;
        // Integer is immutable, so sharing the reference cannot let one object change the other's
        // value.
        if (arg.poOperBit!=null)
            poOperBit=arg.poOperBit;
    }


    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr=enc.serializeSequence();
        oLeafUniApsKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iDeployStatus));
        if (poOperBit!=null) {
            // The implicit tag is set just before the value it marks. deserialize checks for the
            // same (2,0) tag to decide whether the optional field is present.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(BigInteger.valueOf(poOperBit));
        }
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr=dec.deserializeSequence();
        oLeafUniApsKey.deserialize(dec);
        do {
        // intValue keeps only the low 32 bits, so a wire value of 4294967301 (2^32 + 5) becomes 5.
        BigInteger bi=dec.deserializeInteger();
            if (null!=bi) iDeployStatus=bi.intValue();
        } while(false);
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {    
            // Preset to 0, so a present field whose integer comes back null still reads as 0
            // rather than as absent.
            poOperBit=new Integer(0);
            do {
                dec.setNextImplicit(Decoder.buildTag(2,0));
                BigInteger operBi=dec.deserializeInteger();
                if (null!=operBi) poOperBit=operBi.intValue();
            } while (false);
        }
        dec.finishedBy(seq_nr);
    }


    public void  print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
    
    for (int ii=0; ii < indent+2; ii++) os.print(' ');
    {
      os.print("oLeafUniApsKey = ");
        oLeafUniApsKey.print(os,indent+2);
        os.println(',');
    }
    
    for (int ii=0; ii < indent+2; ii++) os.print(' ');
    do {
        os.print("iDeployStatus = ");
        os.print(iDeployStatus);
        os.println(',');
    } while (false);
    if (poOperBit!=null) {
        
    for (int ii=0; ii < indent+2; ii++) os.print(' ');
    {
      os.print("poOperBit = ");
            os.print(poOperBit.toString());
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

    public String toString()
    {
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps=new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
