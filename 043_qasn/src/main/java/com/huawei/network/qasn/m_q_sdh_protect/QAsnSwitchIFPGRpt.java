/*
 * Holds a type integer and up to two optional report parts, QAsnIF1J1PGSwichStateRptInfo and
 * QAsnIFNJ1PGSwichStateRptInfo, and carries them through an Encoder or Decoder as a SEQUENCE. Each
 * optional part is written only when non-null, marked by its own implicit tag built from (2,0) or
 * (2,1). deserialize checks for those tags to decide which parts are present. print lists only the
 * parts that are set.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSwitchIFPGRpt implements FStruct
{
    public int type= -1;
    /**
     * Null marks the part as absent, and serialize then writes nothing for it.
     */
    public QAsnIF1J1PGSwichStateRptInfo if1J1swichStateInfoList= null;
    public QAsnIFNJ1PGSwichStateRptInfo ifNJ1swichStateInfoList= null;

    public QAsnSwitchIFPGRpt(
    ) { }

    /**
     * Absent parts stay null in the copy. Present ones are rebuilt through their copy constructors
     * rather than shared.
     */
    public QAsnSwitchIFPGRpt(
          QAsnSwitchIFPGRpt arg
    ) {
        type= arg.type;
        if (null != arg.if1J1swichStateInfoList)  {
        if1J1swichStateInfoList= new QAsnIF1J1PGSwichStateRptInfo(arg.if1J1swichStateInfoList);
        }
        if (null != arg.ifNJ1swichStateInfoList)  {
        ifNJ1swichStateInfoList= new QAsnIFNJ1PGSwichStateRptInfo(arg.ifNJ1swichStateInfoList);
        }
    }

    public void serialize(
     Encoder enc
    ) throws FStruException
    {
     {
      int h;
      h= enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(type));
      if (null != if1J1swichStateInfoList) {
          // The tag is set just before the nested serialize so that it applies to that value.
          // serialize and deserialize must use the same pair for each part, since deserialize
          // looks for exactly these tags.
          enc.setNextImplicit(enc.buildTag(2,0));
          if1J1swichStateInfoList.serialize(enc);
      }
      if (null != ifNJ1swichStateInfoList) {
          enc.setNextImplicit(enc.buildTag(2,1));
          ifNJ1swichStateInfoList.serialize(enc);
      }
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
        type= x.intValue();
      }
      // A part is decoded only when isNextOptional reports false for its tag. Otherwise the field
      // keeps its prior value, which is null on a fresh object. The second check runs after the
      // first, matching the write order.
      if (!dec.isNextOptional(dec.buildTag(2,0))) {
          if1J1swichStateInfoList= new QAsnIF1J1PGSwichStateRptInfo();
          dec.setNextImplicit(dec.buildTag(2,0));
          if1J1swichStateInfoList.deserialize(dec);
      }
      if (!dec.isNextOptional(dec.buildTag(2,1))) {
          ifNJ1swichStateInfoList= new QAsnIFNJ1PGSwichStateRptInfo();
          dec.setNextImplicit(dec.buildTag(2,1));
          ifNJ1swichStateInfoList.deserialize(dec);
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
        os.print("type = ");
        os.print(type);
        os.println(',');
        if (null != if1J1swichStateInfoList)  {
        for (int i= 0; i < indent+2; ++i) os.print(' ');
        os.print("if1J1swichStateInfoList = ");
        if1J1swichStateInfoList.print(os, indent+2);
        os.println(',');
        }
        if (null != ifNJ1swichStateInfoList)  {
        for (int i= 0; i < indent+2; ++i) os.print(' ');
        os.print("ifNJ1swichStateInfoList = ");
        ifNJ1swichStateInfoList.print(os, indent+2);
        os.println();
        }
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
