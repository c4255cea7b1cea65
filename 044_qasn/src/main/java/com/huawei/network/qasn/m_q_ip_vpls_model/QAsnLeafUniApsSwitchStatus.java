/*
 * Carries a key, an optional result and a status as one SEQUENCE, and each part handles its own
 * encoding, decoding and printing through its type. The optional result sits between the two
 * mandatory parts. It is marked with an implicit tag so deserialize can tell whether it is there
 * before reading the status. toString captures the print output as a string.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLeafUniApsSwitchStatus
    implements FStruct
{
    
    /* Mandatory fields */

    public QAsnUniResID oLeafUniApsKey= new QAsnUniResID();

    /* Optional fields */
    
    public QAsnSingleReturn poResult=null;

    public QAsnLeafUniApsPGStatus oLeafUniApsStatus= new QAsnLeafUniApsPGStatus();

    public QAsnLeafUniApsSwitchStatus()
    {
    }

    public QAsnLeafUniApsSwitchStatus(final QAsnLeafUniApsSwitchStatus arg)
    {
        oLeafUniApsKey=new QAsnUniResID(arg.oLeafUniApsKey);
        if (arg.poResult!=null)
            poResult=new QAsnSingleReturn(arg.poResult);
        // Each present part is rebuilt through its type's copy constructor instead of taking arg's
        // reference.
        oLeafUniApsStatus=new QAsnLeafUniApsPGStatus(arg.oLeafUniApsStatus);
    }


    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr=enc.serializeSequence();
        oLeafUniApsKey.serialize(enc);
        if (poResult!=null) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            poResult.serialize(enc);
        }
        // Written after the optional result to keep the order in which deserialize reads.
        oLeafUniApsStatus.serialize(enc);
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr=dec.deserializeSequence();
        oLeafUniApsKey.deserialize(dec);
    // When the tag is not found, poResult keeps its current value, null on a fresh object, and
    // decoding goes straight on to the status.
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {    
            poResult=new QAsnSingleReturn();    
        dec.setNextImplicit(Decoder.buildTag(2,0));
        poResult.deserialize(dec);
        }
        oLeafUniApsStatus.deserialize(dec);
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
    // The status line always prints last and alone ends without a comma, so the optional result's
    // line keeps its comma.
    if (poResult!=null) {
        
    for (int ii=0; ii < indent+2; ii++) os.print(' ');
    {
      os.print("poResult = ");
            poResult.print(os,indent+2);
        os.println(',');
}
    }
    
    for (int ii=0; ii < indent+2; ii++) os.print(' ');
    {
      os.print("oLeafUniApsStatus = ");
        oLeafUniApsStatus.print(os,indent+2);
        os.println();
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
