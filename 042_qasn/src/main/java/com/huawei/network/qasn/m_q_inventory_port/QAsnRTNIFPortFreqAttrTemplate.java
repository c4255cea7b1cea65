/*
 * Carries up to five QAsnColumn values and encodes them as one sequence in which every field is
 * optional. Each non-null field is written after an implicit tag numbered by its position, from 0
 * for txFreq through 4 for trSpacing. deserialize checks those same tags in the same order and
 * builds a column only for each one present. Because every field can be absent, a default instance
 * encodes as an empty sequence and prints as only the header and closing brace. print and toString
 * give an indented text view of the present fields.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRTNIFPortFreqAttrTemplate
   implements FStruct
{

   /**
    * Null keeps this field out of both the encoding and the printed text.
    */
   public QAsnColumn txFreq;   // optional

   public QAsnColumn actTxFreq;   // optional

   public QAsnColumn txFreqRange;   // optional

   public QAsnColumn actRxFreq;   // optional

   public QAsnColumn trSpacing;   // optional


// These constructors are defined for the protocol element

   public QAsnRTNIFPortFreqAttrTemplate()
   {
      // All fields start null, so nothing is encoded until a caller assigns columns.
      txFreq = null;
      actTxFreq = null;
      txFreqRange = null;
      actRxFreq = null;
      trSpacing = null;
   }

   public QAsnRTNIFPortFreqAttrTemplate(com.huawei.network.qasn.m_q_inventory_port.QAsnRTNIFPortFreqAttrTemplate arg)
   {
      // Each present column is rebuilt through the QAsnColumn copy constructor instead of being
      // shared, and absent ones stay null.
      if ( arg.txFreq != null )
         txFreq = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.txFreq);
      if ( arg.actTxFreq != null )
         actTxFreq = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.actTxFreq);
      if ( arg.txFreqRange != null )
         txFreqRange = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.txFreqRange);
      if ( arg.actRxFreq != null )
         actRxFreq = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.actRxFreq);
      if ( arg.trSpacing != null )
         trSpacing = new com.huawei.network.qasn.m_q_common.QAsnColumn(arg.trSpacing);
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      // Fields are written in tag order 0 to 4. deserialize reads them in that same order, so the
      // two methods must change together.
      if ( txFreq != null )
      {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
         txFreq.serialize(enc);
      }
      if ( actTxFreq != null )
      {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
         actTxFreq.serialize(enc);
      }
      if ( txFreqRange != null )
      {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));
         txFreqRange.serialize(enc);
      }
      if ( actRxFreq != null )
      {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 3));
         actRxFreq.serialize(enc);
      }
      if ( trSpacing != null )
      {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 4));
         trSpacing.serialize(enc);
      }
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      // Fields missing from the input keep their null. For example, input carrying only tags 1 and
      // 4 fills actTxFreq and trSpacing and leaves the other three null.
      if ( !dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0)) )
      {
         // The column is created only after its tag is seen, so whether the field is null or not
         // records whether it was received.
         txFreq = new com.huawei.network.qasn.m_q_common.QAsnColumn();
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
         txFreq.deserialize(dec);
      }
      if ( !dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1)) )
      {
         actTxFreq = new com.huawei.network.qasn.m_q_common.QAsnColumn();
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
         actTxFreq.deserialize(dec);
      }
      if ( !dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2)) )
      {
         txFreqRange = new com.huawei.network.qasn.m_q_common.QAsnColumn();
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));
         txFreqRange.deserialize(dec);
      }
      if ( !dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 3)) )
      {
         actRxFreq = new com.huawei.network.qasn.m_q_common.QAsnColumn();
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 3));
         actRxFreq.deserialize(dec);
      }
      if ( !dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 4)) )
      {
         trSpacing = new com.huawei.network.qasn.m_q_common.QAsnColumn();
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 4));
         trSpacing.deserialize(dec);
      }
      // This closes the sequence opened above and must follow the last optional check.
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent)
   {
      int ii;
      os.println("{ -- SEQUENCE --");
      // Each present field prints on its own line at indent + 2 followed by a comma. trSpacing,
      // the last slot, ends with a plain newline.
      if ( txFreq != null )
      {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("txFreq = ");
         txFreq.print(os, indent + 2);
         os.println(',');
      }
      if ( actTxFreq != null )
      {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("actTxFreq = ");
         actTxFreq.print(os, indent + 2);
         os.println(',');
      }
      if ( txFreqRange != null )
      {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("txFreqRange = ");
         txFreqRange.print(os, indent + 2);
         os.println(',');
      }
      if ( actRxFreq != null )
      {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("actRxFreq = ");
         actRxFreq.print(os, indent + 2);
         os.println(',');
      }
      if ( trSpacing != null )
      {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("trSpacing = ");
         trSpacing.print(os, indent + 2);
         os.println();
      }
      // The closing brace is placed at the caller's indent, so nested prints line up under the
      // parent field name.
      for (ii=0; ii<indent; ii++)
         os.print(' ');
      os.print('}');
   }

   public void print(PrintStream os)
   {
      print(os, 0);
   }

   /**
    * The text is built in memory by running the indent-0 print into a byte buffer.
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
