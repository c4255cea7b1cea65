/*
 * Holds four integers as one record and carries them through an Encoder or Decoder as a SEQUENCE,
 * or prints them as indented name = value lines. serialize and deserialize take the fields in one
 * fixed order, srcNode, dstNode, lowVcFlag, isActive, which both sides must keep. toString
 * captures what print writes at indent 0.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSquelchBaseRecord implements FStruct
{
    /**
     * Each field starts at -1, and a fresh record keeps that value for any integer the decoder
     * returns as null.
     */
    public int srcNode= -1;
    public int dstNode= -1;
    public int lowVcFlag= -1;
    public int isActive= -1;

    public QAsnSquelchBaseRecord(
    ) { }

    /**
     * Copies all four values, so the new record does not depend on arg afterwards.
     */
    public QAsnSquelchBaseRecord(
          QAsnSquelchBaseRecord arg
    ) {
        srcNode= arg.srcNode;
        dstNode= arg.dstNode;
        lowVcFlag= arg.lowVcFlag;
        isActive= arg.isActive;
    }

    public void serialize(
     Encoder enc
    ) throws FStruException
    {
     {
      int h;
      h= enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(srcNode));
      enc.serializeInteger(BigInteger.valueOf(dstNode));
      enc.serializeInteger(BigInteger.valueOf(lowVcFlag));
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
       // A null result leaves the field unchanged. A value outside the int range keeps only its
       // low 32 bits through intValue, so 2^32 + 5 becomes 5.
       BigInteger x= dec.deserializeInteger();
       if (null != x) 
        srcNode= x.intValue();
      }
      {
       BigInteger x= dec.deserializeInteger();
       if (null != x) 
        dstNode= x.intValue();
      }
      {
       BigInteger x= dec.deserializeInteger();
       if (null != x) 
        lowVcFlag= x.intValue();
      }
      {
       BigInteger x= dec.deserializeInteger();
       if (null != x) 
        isActive= x.intValue();
      }
      // Closes with the handle from deserializeSequence, mirroring the pair used in serialize.
      dec.finishedBy(h);
     }
    }

    public void print(
     PrintStream os,
     int indent
    ) {
        // At indent 2 each field goes out as '    srcNode = 3,' with four spaces, the last one
        // without a comma. The closing brace gets just two spaces and no newline, so a parent can
        // print its own separator after it.
        os.println("{ -- SEQUENCE --");
        for (int i= 0; i < indent+2; ++i) os.print(' ');
        os.print("srcNode = ");
        os.print(srcNode);
        os.println(',');
        for (int i= 0; i < indent+2; ++i) os.print(' ');
        os.print("dstNode = ");
        os.print(dstNode);
        os.println(',');
        for (int i= 0; i < indent+2; ++i) os.print(' ');
        os.print("lowVcFlag = ");
        os.print(lowVcFlag);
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
        // The PrintStream and ByteArrayOutputStream convert between text and bytes with the
        // platform default charset.
        PrintStream ps= new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
