/*
 * Holds the six integers shelfID, slotID, subCPID, portID, highTs and lowTs that place one source
 * or sink end point of a QAsnXCInfo, and moves them to and from an FStruct encoder stream. shelfID
 * and subCPID are optional: they are carried under implicit tags [0] and [1] and held as -1 when
 * absent. The other four are always written. serialize and deserialize interleave optional and
 * mandatory members in the order of the ASN.1 definition above.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 这个ASN.1结构体定义：
 * <p>QAsnXCTTP ::= SEQUENCE {
 * shelfID			[0] IMPLICIT  INTEGER OPTIONAL,
 * slotID			INTEGER,
 * subCPID			[1] IMPLICIT  INTEGER OPTIONAL,
 * portID			INTEGER,
 * highTs			INTEGER,
 * lowTs			INTEGER
 * }
 */
@Deprecated
public class QAsnXCTTP implements FStruct
{
   /**
    * Marks an absent shelfID or subCPID. A value of -1 in either is not encoded, so -1 cannot be
    * sent as a real number there.
    */
   private static int OPTIONAL = -1;

   public int shelfID;
   public int slotID;
   public int subCPID;
   public int portID;
   public int highTs;
   public int lowTs;

   /**
    * 默认构造方法
    */
   public QAsnXCTTP()
   {
      // Optional members start absent and mandatory ones start at 0, so a fresh end point encodes
      // as four zero integers.
      shelfID = OPTIONAL;
      slotID = 0;
      subCPID = OPTIONAL;
      portID = 0;
      highTs = 0;
      lowTs = 0;
   }

   /**
    *  构造方法
    * @param arg 源 QAsnXCTTP
    */
   public QAsnXCTTP(QAsnXCTTP arg)
   {
      shelfID = arg.shelfID;
      slotID = arg.slotID;
      subCPID = arg.subCPID;
      portID = arg.portID;
      highTs = arg.highTs;
      lowTs = arg.lowTs;
   }

   /**
    *
    * @param enc 编码流
    * @throws FStruException 编码异常
    */
   public void serialize(Encoder enc)
      throws FStruException
   {
      // Mandatory and optional members alternate here, so the write order must stay as in the
      // definition and as deserialize reads it. Example: shelfID -1, slotID 4, subCPID 2, portID
      // 1, highTs 0, lowTs 0 writes 4, then 2 tagged [1], then 1, 0, 0.
      int seq_nr = enc.serializeSequence();
      if (shelfID != OPTIONAL) {
          enc.setNextImplicit(Encoder.buildTag(2, 0));
          enc.serializeInteger(shelfID);
    }
      enc.serializeInteger(slotID);
      if (subCPID != OPTIONAL) {
          enc.setNextImplicit(Encoder.buildTag(2, 1));
          enc.serializeInteger(subCPID);
      }

      enc.serializeInteger(portID);
      enc.serializeInteger(highTs);
      enc.serializeInteger(lowTs);
      enc.finishedBy(seq_nr);
   }

   /**
    *
    * @param dec 解码流
    * @throws FStruException 解码异常
    */
   public void deserialize(Decoder dec)
      throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      // Each optional member is probed by its tag just before the mandatory read that follows it.
      // An absent member keeps its current value, which is -1 for an object from the default
      // constructor.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
          dec.setNextImplicit(Decoder.buildTag(2, 0));
          shelfID = dec.deserializeIntegerAsInt();
      }
      slotID = dec.deserializeIntegerAsInt();
      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
          dec.setNextImplicit(Decoder.buildTag(2, 1));
          subCPID = dec.deserializeIntegerAsInt();
      }

      portID = dec.deserializeIntegerAsInt();
      highTs = dec.deserializeIntegerAsInt();
      lowTs = dec.deserializeIntegerAsInt();
      dec.finishedBy(seq_nr);
   }

   /**
    *
    * @param os 输出流
    * @param indent 缩进的空格数
    */
   public void print(PrintStream os, int indent)
   {
      os.println("-- asn file name: QAsnXCTTP --");
      os.println("{ -- SEQUENCE --");

      // An absent optional member prints no name or value, but its line still ends with a comma.
      if (shelfID != OPTIONAL) {
          for (int ii = 0; ii < indent + 2; ii++)
              os.print(' ');
          os.print("shelfID = ");
          os.print(shelfID);
    }
      os.println(',');

      for (int ii = 0; ii < indent + 2; ii++)
          os.print(' ');
      os.print("slotID = ");
      os.print(slotID);
      os.println(',');

      if (subCPID != OPTIONAL) {
          for (int ii = 0; ii < indent + 2; ii++)
              os.print(' ');
          os.print("subCPID = ");
          os.print(subCPID);
      }
      os.println(',');

      for(int ii=0; ii<indent+2; ii++)
         os.print(' ');
      os.print("portID = ");
      os.print(portID);
      os.println(',');

      for(int ii=0; ii<indent+2; ii++)
         os.print(' ');
      os.print("highTs = ");
      os.print(highTs);
      os.println(',');

      for(int ii=0; ii<indent+2; ii++)
         os.print(' ');
      os.print("lowTs = ");
      os.print(lowTs);
      os.println();

      for(int ii=0; ii<indent; ii++)
         os.print(' ');
      os.print('}');
   }

   /**
    *
    * @param os 输出流
    */
   public void print(PrintStream os)
   {
      print(os,0);
   }
}
