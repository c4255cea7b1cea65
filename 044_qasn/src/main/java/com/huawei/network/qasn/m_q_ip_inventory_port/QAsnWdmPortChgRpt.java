/*
 * Pairs an int operBit with a WdmPortLst and encodes, decodes and prints both, in that fixed
 * order, inside one sequence. operBit is sent in the encoding as a BigInteger.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnWdmPortChgRpt
    implements FStruct
{


     /**
      * Holds -1 until set or decoded.
      */
     public int operBit= -1;


     public WdmPortLst portInfoList= new WdmPortLst();




     public QAsnWdmPortChgRpt()
    {
    }

     /**
      * Copies operBit and builds a new WdmPortLst from arg's list; arg must not be null.
      */
     public QAsnWdmPortChgRpt(QAsnWdmPortChgRpt arg)
    {  
        operBit        = arg.operBit;
	 portInfoList   = new WdmPortLst(arg.portInfoList);
    }



    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
	 // Widens the int to a BigInteger for the encoder. deserialize narrows it back with intValue,
	 // which keeps only the low 32 bits of a larger decoded value.
	 enc.serializeInteger(BigInteger.valueOf(operBit));
	 portInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr= dec.deserializeSequence();
	 
	 BigInteger bi = dec.deserializeInteger();
	 // A null decoded value leaves operBit unchanged, which is -1 on a fresh object.
	 if(null != bi)
        {
            operBit =  bi.intValue();
        }
	 
	 portInfoList.deserialize(dec);
	 
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii < indent+2; ii++) os.print(' ');
	 os.print("operBit = ");
        os.print(operBit);
        os.println(',');
	 for (int ii=0; ii < indent+2; ii++) os.print(' ');
	 os.print("portInfoList = ");
        portInfoList.print(os, indent+2);
        os.println();
	 for (int ii=0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
