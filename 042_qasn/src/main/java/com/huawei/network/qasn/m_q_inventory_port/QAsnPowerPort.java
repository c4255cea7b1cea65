/*
 * Describes a power port as a sequence of a path index, a direction integer and three optional
 * parts: raw octets, a date-time and a QAsnNVSList. The two required fields are always written.
 * Each optional part is written only when non-null, preceded by an implicit tag numbered 0, 1 or 2
 * in field order. deserialize mirrors this by testing each tag with isNextOptional before reading,
 * so an absent part stays null. print and toString render the fields that are present as indented
 * text.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPathIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPowerPort
   implements FStruct
{

   public QAsnPathIndex pathIndex;

   /**
    * This field is written and printed without a null check, yet the no-arg constructor leaves it
    * null, so it must be assigned before serialize or print.
    */
   public BigInteger portDirection;

   /**
    * Null means absent. Any non-null array, even an empty one, is encoded under tag 0.
    */
   public byte stdPortPow[];

   public QAsnDateTimeType stdPortPowTime;

   public QAsnNVSList poExAttrList;


// These constructors are defined for the protocol element

   public QAsnPowerPort()
   {
      pathIndex = new com.huawei.network.qasn.m_q_common.QAsnPathIndex();
      // The optional parts start null, so serialize omits them until a caller sets them.
      stdPortPow = null;
      stdPortPowTime = null;
      poExAttrList = null;
   }

   public QAsnPowerPort(com.huawei.network.qasn.m_q_inventory_port.QAsnPowerPort arg)
   {
      pathIndex = new com.huawei.network.qasn.m_q_common.QAsnPathIndex(arg.pathIndex);
      portDirection = arg.portDirection;
      // The octet array is copied into a new array so byte changes in one instance don't reach the
      // other. portDirection can be shared because BigInteger is immutable.
      if ( arg.stdPortPow != null )
      {
         stdPortPow = new byte[arg.stdPortPow.length];
         System.arraycopy(arg.stdPortPow, 0, stdPortPow, 0, arg.stdPortPow.length);
      }
      if ( arg.stdPortPowTime != null )
         stdPortPowTime = new com.huawei.network.qasn.m_q_common.QAsnDateTimeType(arg.stdPortPowTime);
      if ( arg.poExAttrList != null )
         poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList(arg.poExAttrList);
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      pathIndex.serialize(enc);
      enc.serializeInteger(portDirection);
      if ( stdPortPow != null )
      {
         // The tag is set immediately before the value it applies to. Tag numbers 0, 1 and 2 here
         // must match the ones deserialize checks, or decoding will misplace or skip parts.
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
         enc.serializeOctetString(stdPortPow);
      }
      if ( stdPortPowTime != null )
      {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
         stdPortPowTime.serialize(enc);
      }
      if ( poExAttrList != null )
      {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));
         poExAttrList.serialize(enc);
      }
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      pathIndex.deserialize(dec);
      portDirection = dec.deserializeInteger();
      // A false result means the part tagged 0 is present. Otherwise the field is left unchanged,
      // which is null for a fresh instance.
      if ( !dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0)) )
      {
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
         stdPortPow = dec.deserializeOctetString();
      }
      if ( !dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1)) )
      {
         // The object is created only when its tag shows the part is present, so afterwards a null
         // field records that the part was not received.
         stdPortPowTime = new com.huawei.network.qasn.m_q_common.QAsnDateTimeType();
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
         stdPortPowTime.deserialize(dec);
      }
      if ( !dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2)) )
      {
         poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList();
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));
         poExAttrList.deserialize(dec);
      }
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent)
   {
      int ii;
      os.println("{ -- SEQUENCE --");
      for (ii = 0; ii < indent + 2; ii++)
         os.print(' ');
      os.print("pathIndex = ");
      pathIndex.print(os, indent + 2);
      os.println(',');
      for (ii = 0; ii < indent + 2; ii++)
         os.print(' ');
      os.print("portDirection = ");
      os.print(portDirection.toString());
      os.println(',');
      // Each optional part prints only when present, on its own line at indent + 2 followed by a
      // comma. The list, printed last, ends with a plain newline instead.
      if ( stdPortPow != null )
      {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("stdPortPow = ");
         os.print(FStruFormat.convertToString(stdPortPow));
         os.println(',');
      }
      if ( stdPortPowTime != null )
      {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("stdPortPowTime = ");
         stdPortPowTime.print(os, indent + 2);
         os.println(',');
      }
      if ( poExAttrList != null )
      {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("poExAttrList = ");
         poExAttrList.print(os, indent + 2);
         os.println();
      }
      // The closing brace is placed at the caller's indent, so nested structures line up under the
      // field name that introduced them.
      for (ii=0; ii<indent; ii++)
         os.print(' ');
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

}
