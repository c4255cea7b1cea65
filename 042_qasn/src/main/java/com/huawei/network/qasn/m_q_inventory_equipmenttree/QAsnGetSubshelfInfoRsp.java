/*
 * Holds a reply with an optional subshelf info list followed by a required result object, encoded
 * as one sequence. The list is written only when it is non-null, and it carries an implicit tag
 * built from (2, 0). deserialize checks the same tag to decide whether the list is present. print
 * leaves out the list line when the list is absent.
 */
package com.huawei.network.qasn.m_q_inventory_equipmenttree;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSubshelfInfoRsp implements FStruct{
   
   public QAsnSubshelfInfoList subshelfInfoList;   /* THE SUBSHELF INFO */
   
   public QAsnSingleReturn result;   /* THE ERROR OBJECT */
   
   
   public QAsnGetSubshelfInfoRsp() {
   // A null list means the list is omitted from the encoding and from the printed form.
   subshelfInfoList = null;
   result = new QAsnSingleReturn ();
   
   }
   
   public QAsnGetSubshelfInfoRsp (QAsnGetSubshelfInfoRsp arg) {
      // The list is copied only when the source has one. Otherwise this field stays null, as it
      // does in the default constructor.
      if (arg.subshelfInfoList != null)
         this.subshelfInfoList = new QAsnSubshelfInfoList ( arg.subshelfInfoList);
      this.result = new QAsnSingleReturn ( arg.result);
      
   }
   
   public void serialize (Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      if (subshelfInfoList != null) {
         // The tag is set immediately before the list is written. This matches deserialize, which
         // sets the same tag before it reads the list.
         enc.setNextImplicit (Encoder.buildTag(2, 0));
         subshelfInfoList.serialize(enc);
      }
      result.serialize(enc);
      enc.finishedBy (seq_nr);
   }
   
   public void deserialize (Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      // The list is decoded into a new object only when isNextOptional returns false for tag (2,
      // 0). If it returns true, subshelfInfoList keeps its current value, and result is read next
      // either way.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         subshelfInfoList = new QAsnSubshelfInfoList ();
         dec.setNextImplicit (Decoder.buildTag(2, 0));
         subshelfInfoList.deserialize(dec);
      }
      result.deserialize(dec);
      dec.finishedBy (seq_nr);
   }
   
   public void print(java.io.PrintStream os, int indent) {
      int ii;
      os.println ("{ -- SEQUENCE --");
      if (subshelfInfoList != null) {
         for (ii = 0; ii < indent+2; ii++) os.print (' ');
         os.print ("subshelfInfoList = ");
         subshelfInfoList.print ( os, indent + 2);
         os.println (',');
      }
      for (ii = 0; ii < indent+2; ii++) os.print (' ');
      os.print ("result = ");
      result.print ( os, indent + 2);
      os.println ();
      for (ii = 0; ii < indent; ii++) os.print (' ');
      os.print ('}');
   }

   public void print (java.io.PrintStream os) {
      this.print( os, 0 );
   }

   
   
   public String toString() {
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream (baos);
      this.print (ps);
      ps.close();
      return baos.toString ();
   }

}
