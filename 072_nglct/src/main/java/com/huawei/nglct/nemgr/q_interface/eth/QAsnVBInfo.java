/*
 * Pairs an index record with an attribute record in one sequence. Encoding, decoding, copying and
 * printing are delegated to the two parts in index-then-attribute order.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnVBInfo implements FStruct
{

   /**
    * Both parts are created eagerly so deserialize can fill them in place.
    */
   public QAsnVBIndex vbIndex = new QAsnVBIndex();
   public QAsnVBAttr vbAttr = new QAsnVBAttr();

   public QAsnVBInfo()
   {
   }

   public QAsnVBInfo(QAsnVBInfo arg)
   {
      // Copies both parts through their own copy constructors, so the attribute's byte arrays are
      // duplicated rather than shared.
      vbIndex = new QAsnVBIndex(arg.vbIndex);
      vbAttr = new QAsnVBAttr(arg.vbAttr);
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      vbIndex.serialize(enc);
      vbAttr.serialize(enc);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      // The index is read before the attribute record, matching the order serialize writes them.
      vbIndex.deserialize(dec);
      vbAttr.deserialize(dec);
      dec.finishedBy(seq_nr);
   }

   public void print(java.io.PrintStream os, int indent)
   {
      os.println("{ -- SEQUENCE --");
      for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
      os.print("vbIndex = ");
      vbIndex.print(os, indent+2);
      os.println(',');
      for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
      os.print("vbAttr = ");
      // Nested records are printed at indent+2 so their fields sit two spaces deeper than these
      // labels.
      vbAttr.print(os, indent+2);
      os.println();
      for(int ii=0; ii<indent; ii++) { os.print(' '); }
      os.print('}');
   }

   public void print(java.io.PrintStream os)
   {
      print(os, 0);
   }

}
