/*
 * Carries up to seven QAsnColumn values, covering transmit and receive power and transmit status,
 * and encodes them as one sequence in which each field is optional. Each non-null field is written
 * after an implicit tag equal to its position, from 0 for txPow through 6 for actTxStatus.
 * deserialize tests the same tags in the same order and creates a column only for each one found,
 * so absent fields remain null. The same null checks decide which fields print. A default instance
 * therefore encodes as an empty sequence and prints as only the header and closing brace.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRTNIFPortPowAttrTemplate
   implements FStruct
{

   /**
    * A null value here is what marks the field as absent, both on the wire and in printed output.
    */
   public QAsnColumn txPow;   // optional

   public QAsnColumn txPowRange;   // optional

   public QAsnColumn actTxPow;   // optional

   public QAsnColumn powRecv;   // optional

   public QAsnColumn actRxPow;   // optional

   public QAsnColumn txStatus;   // optional

   public QAsnColumn actTxStatus;   // optional


// These constructors are defined for the protocol element

   public QAsnRTNIFPortPowAttrTemplate()
   {
      // Starting every field at null means a new instance encodes no fields until columns are
      // assigned.
      txPow = null;
      txPowRange = null;
      actTxPow = null;
      powRecv = null;
      actRxPow = null;
      txStatus = null;
      actTxStatus = null;
   }

   public QAsnRTNIFPortPowAttrTemplate(com.huawei.network.qasn.m_q_inventory_port.QAsnRTNIFPortPowAttrTemplate arg)
   {
      // Present columns are rebuilt through the QAsnColumn copy constructor instead of being
      // shared by reference, and null ones stay null.
      if ( arg.txPow != null )
         txPow = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.txPow);
      if ( arg.txPowRange != null )
         txPowRange = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.txPowRange);
      if ( arg.actTxPow != null )
         actTxPow = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.actTxPow);
      if ( arg.powRecv != null )
         powRecv = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.powRecv);
      if ( arg.actRxPow != null )
         actRxPow = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.actRxPow);
      if ( arg.txStatus != null )
         txStatus = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.txStatus);
      if ( arg.actTxStatus != null )
         actTxStatus = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.actTxStatus);
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      // Blocks run in tag order 0 to 6. Each tag number must match the one deserialize checks for
      // the same field, or values land in the wrong field.
      if ( txPow != null )
      {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
         txPow.serialize(enc);
      }
      if ( txPowRange != null )
      {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
         txPowRange.serialize(enc);
      }
      if ( actTxPow != null )
      {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));
         actTxPow.serialize(enc);
      }
      if ( powRecv != null )
      {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 3));
         powRecv.serialize(enc);
      }
      if ( actRxPow != null )
      {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 4));
         actRxPow.serialize(enc);
      }
      if ( txStatus != null )
      {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 5));
         txStatus.serialize(enc);
      }
      if ( actTxStatus != null )
      {
         // Tag 6 is the highest used. A new field would need the next number here and in
         // deserialize.
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 6));
         actTxStatus.serialize(enc);
      }
      // This closes the sequence opened at the top, after every optional field has had its chance
      // to be written.
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      if ( !dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0)) )
      {
         // The column is created only after its tag is seen, so a non-null field shows that the
         // part was received.
         txPow = new com.huawei.network.qasn.m_q_common.QAsnColumn();
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
         txPow.deserialize(dec);
      }
      if ( !dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1)) )
      {
         txPowRange = new com.huawei.network.qasn.m_q_common.QAsnColumn();
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
         txPowRange.deserialize(dec);
      }
      if ( !dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2)) )
      {
         actTxPow = new com.huawei.network.qasn.m_q_common.QAsnColumn();
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));
         actTxPow.deserialize(dec);
      }
      if ( !dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 3)) )
      {
         powRecv = new com.huawei.network.qasn.m_q_common.QAsnColumn();
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 3));
         powRecv.deserialize(dec);
      }
      if ( !dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 4)) )
      {
         actRxPow = new com.huawei.network.qasn.m_q_common.QAsnColumn();
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 4));
         actRxPow.deserialize(dec);
      }
      if ( !dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 5)) )
      {
         txStatus = new com.huawei.network.qasn.m_q_common.QAsnColumn();
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 5));
         txStatus.deserialize(dec);
      }
      // actTxStatus is checked last, mirroring its place as the final block in serialize.
      if ( !dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 6)) )
      {
         actTxStatus = new com.huawei.network.qasn.m_q_common.QAsnColumn();
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 6));
         actTxStatus.deserialize(dec);
      }
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent)
   {
      int ii;
      os.println("{ -- SEQUENCE --");
      // Each present field prints on its own line at indent + 2 followed by a comma.
      if ( txPow != null )
      {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("txPow = ");
         txPow.print(os, indent + 2);
         os.println(',');
      }
      if ( txPowRange != null )
      {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("txPowRange = ");
         txPowRange.print(os, indent + 2);
         os.println(',');
      }
      if ( actTxPow != null )
      {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("actTxPow = ");
         actTxPow.print(os, indent + 2);
         os.println(',');
      }
      if ( powRecv != null )
      {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("powRecv = ");
         powRecv.print(os, indent + 2);
         os.println(',');
      }
      if ( actRxPow != null )
      {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("actRxPow = ");
         actRxPow.print(os, indent + 2);
         os.println(',');
      }
      if ( txStatus != null )
      {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("txStatus = ");
         txStatus.print(os, indent + 2);
         os.println(',');
      }
      // actTxStatus, the last slot, ends with a plain newline instead of a comma.
      if ( actTxStatus != null )
      {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("actTxStatus = ");
         actTxStatus.print(os, indent + 2);
         os.println();
      }
      // The closing brace sits at the caller's indent, so nested prints line up under the field
      // name that introduced them.
      for (ii=0; ii<indent; ii++)
         os.print(' ');
      os.print('}');
   }

   public void print(PrintStream os)
   {
      print(os, 0);
   }

   /**
    * The text comes from running the indent-0 print into an in-memory byte buffer.
    */
   public String toString()
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }

}
