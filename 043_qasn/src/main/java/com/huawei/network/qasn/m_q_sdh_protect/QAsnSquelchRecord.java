/*
 * Holds one record made of a vc4No integer, a west and an east QAsnSquelchBaseRecord, two level
 * integers and an isActive flag. It carries the record through an Encoder or Decoder as a
 * SEQUENCE, with the two nested records as inner sequences between the integers. serialize and
 * deserialize walk the fields in the same order, so reordering one side breaks the other. print
 * nests both base records at two more spaces of indent.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSquelchRecord implements FStruct
{
    public int vc4No= -1;
    /**
     * Both nested records are created up front, so deserialize can fill them in place without
     * meeting a null.
     */
    public QAsnSquelchBaseRecord westRecord= new QAsnSquelchBaseRecord ();
    public QAsnSquelchBaseRecord eastRecord= new QAsnSquelchBaseRecord ();
    public int westLevel= -1;
    public int eastLevel= -1;
    public int isActive= -1;

    public QAsnSquelchRecord(
    ) { }

    /**
     * Builds new nested records from arg's, so the copy shares no mutable state with arg.
     */
    public QAsnSquelchRecord(
          QAsnSquelchRecord arg
    ) {
        vc4No= arg.vc4No;
        westRecord= new QAsnSquelchBaseRecord(arg.westRecord);
        eastRecord= new QAsnSquelchBaseRecord(arg.eastRecord);
        westLevel= arg.westLevel;
        eastLevel= arg.eastLevel;
        isActive= arg.isActive;
    }

    public void serialize(
     Encoder enc
    ) throws FStruException
    {
     {
      int h;
      h= enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(vc4No));
      // Each nested record writes its own inner sequence, so vc4No is followed by two sequences of
      // four integers each before the levels.
      westRecord.serialize(enc);
      eastRecord.serialize(enc);
      enc.serializeInteger(BigInteger.valueOf(westLevel));
      enc.serializeInteger(BigInteger.valueOf(eastLevel));
      enc.serializeInteger(BigInteger.valueOf(isActive));
      enc.finishedBy(h);
     }
    }

    public void deserialize(
     Decoder dec
    ) throws FStruException
    {
     {
      int h;
      h= dec.deserializeSequence();
      {
       BigInteger x= dec.deserializeInteger();
       if (null != x) 
        vc4No= x.intValue();
      }
      // Decodes into the existing nested objects, so any integer the input gives as null keeps
      // whatever value that object already held.
      westRecord.deserialize(dec);
      eastRecord.deserialize(dec);
      {
       BigInteger x= dec.deserializeInteger();
       if (null != x) 
        westLevel= x.intValue();
      }
      {
       BigInteger x= dec.deserializeInteger();
       if (null != x) 
        eastLevel= x.intValue();
      }
      {
       BigInteger x= dec.deserializeInteger();
       if (null != x) 
        isActive= x.intValue();
      }
      dec.finishedBy(h);
     }
    }

    public void print(
     PrintStream os,
     int indent
    ) {
        os.println("{ -- SEQUENCE --");
        for (int i= 0; i < indent+2; ++i) os.print(' ');
        os.print("vc4No = ");
        os.print(vc4No);
        os.println(',');
        for (int i= 0; i < indent+2; ++i) os.print(' ');
        os.print("westRecord = ");
        // The nested print leaves the cursor just after its '}', which is why the comma lands on
        // the same line.
        westRecord.print(os, indent+2);
        os.println(',');
        for (int i= 0; i < indent+2; ++i) os.print(' ');
        os.print("eastRecord = ");
        eastRecord.print(os, indent+2);
        os.println(',');
        for (int i= 0; i < indent+2; ++i) os.print(' ');
        os.print("westLevel = ");
        os.print(westLevel);
        os.println(',');
        for (int i= 0; i < indent+2; ++i) os.print(' ');
        os.print("eastLevel = ");
        os.print(eastLevel);
        os.println(',');
        for (int i= 0; i < indent+2; ++i) os.print(' ');
        os.print("isActive = ");
        os.print(isActive);
        os.println();
        for (int i= 0; i < indent; ++i) os.print(' ');
        os.print('}');
    }

    public void print(
     PrintStream os
    ) {
        print(os, 0);
    }
    public String toString() {
        ByteArrayOutputStream baos= new ByteArrayOutputStream();
        PrintStream ps= new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
