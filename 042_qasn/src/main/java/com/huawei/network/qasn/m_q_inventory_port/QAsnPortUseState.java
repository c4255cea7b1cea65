/*
 * Holds a port index and an integer flag and moves them as one sequence through an encoder or
 * decoder, index first and then the integer. serialize and deserialize must keep that order
 * mirrored, because the fields carry no tags and are read back by position. print renders the same
 * two fields as indented text, and toString captures that text in memory.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortUseState
   implements FStruct
{


   public QAsnPortIndex portIndex;

   public int isFiberAvail;


// These constructors are defined for the protocol element

   public QAsnPortUseState()
   {
      portIndex = new com.huawei.network.qasn.m_q_common.QAsnPortIndex();
      // -1 stays in place after decoding whenever the decoder returns a null integer, because
      // deserialize overwrites this field only on a non-null result.
      isFiberAvail = -1;
   }

   public QAsnPortUseState(com.huawei.network.qasn.m_q_inventory_port.QAsnPortUseState arg)
   {
      // A new index object is built from arg's index instead of sharing the reference, while the
      // int is copied by value.
      portIndex = new com.huawei.network.qasn.m_q_common.QAsnPortIndex(arg.portIndex);
      isFiberAvail = arg.isFiberAvail;
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      portIndex.serialize(enc);
      // The int is widened to BigInteger because the encoder's integer call takes one, and any int
      // value fits.
      enc.serializeInteger ( java.math.BigInteger.valueOf(isFiberAvail) );
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      portIndex.deserialize(dec);
      BigInteger bi = null;
      bi = dec.deserializeInteger();
      // On a null result the field keeps its previous value, which is -1 for a freshly constructed
      // instance.
      if ( null != bi )
         isFiberAvail = bi.intValue();
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent)
   {
      int ii;
      os.println("{ -- SEQUENCE --");
      for (ii = 0; ii < indent + 2; ii++)
         os.print(' ');
      os.print("portIndex = ");
      portIndex.print(os, indent + 2);
      os.println(',');
      for (ii = 0; ii < indent + 2; ii++)
         os.print(' ');
      os.print("isFiberAvail = ");
      os.print(isFiberAvail);
      os.println();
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
