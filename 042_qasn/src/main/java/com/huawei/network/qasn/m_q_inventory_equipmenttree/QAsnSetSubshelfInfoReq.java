/*
 * Holds a request made of a user ID, a required subshelf info record and an optional attribute
 * template, encoded as one sequence in that order. The template is written and read only with an
 * implicit tag built from (2, 0). When the template field is null, it is left out of the encoding
 * and of the printed text.
 */
package com.huawei.network.qasn.m_q_inventory_equipmenttree;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetSubshelfInfoReq implements FStruct{
   
   public int userID;
   
   public QAsnSubshelfInfo subshelfInfo;   /* THE SUBSHELF INFO */
   
   public QAsnSubshelfInfoTemplate attrTemplate;   /* THE SUBSHELF INFO TEMPLATE */
   
   
   /**
    * subshelfInfo starts as an empty record so that it can be decoded in place. attrTemplate
    * starts null, which means absent.
    */
   public QAsnSetSubshelfInfoReq() {
   userID = (int)-1;
   subshelfInfo = new QAsnSubshelfInfo ();
   attrTemplate = null;
   
   }
   
   /**
    * subshelfInfo is always deep-copied, but the template is copied only when the source has one.
    */
   public QAsnSetSubshelfInfoReq (QAsnSetSubshelfInfoReq arg) {
      this.userID = arg.userID;
      this.subshelfInfo = new QAsnSubshelfInfo ( arg.subshelfInfo);
      if (arg.attrTemplate != null)
         this.attrTemplate = new QAsnSubshelfInfoTemplate ( arg.attrTemplate);
      
   }
   
   public void serialize (Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger( java.math.BigInteger.valueOf(userID));
      subshelfInfo.serialize(enc);
      if (attrTemplate != null) {
         // The tag is set just before the template is written. deserialize sets the same tag
         // before it reads the template.
         enc.setNextImplicit (Encoder.buildTag(2, 0));
         attrTemplate.serialize(enc);
      }
      enc.finishedBy (seq_nr);
   }
   
   public void deserialize (Decoder dec) throws FStruException {
      java.math.BigInteger bi;
      int seq_nr = dec.deserializeSequence();
      if (null != (bi = dec.deserializeInteger()))
         userID = bi.intValue();
      subshelfInfo.deserialize(dec);
      // The template is decoded into a new object only when isNextOptional returns false for tag
      // (2, 0). Otherwise attrTemplate keeps its current value.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         attrTemplate = new QAsnSubshelfInfoTemplate ();
         dec.setNextImplicit (Decoder.buildTag(2, 0));
         attrTemplate.deserialize(dec);
      }
      dec.finishedBy (seq_nr);
   }
   
   public void print(java.io.PrintStream os, int indent) {
      int ii;
      os.println ("{ -- SEQUENCE --");
      for (ii = 0; ii < indent+2; ii++) os.print (' ');
      os.print ("userID = ");
      os.print (userID);
      os.println (',');
      for (ii = 0; ii < indent+2; ii++) os.print (' ');
      os.print ("subshelfInfo = ");
      subshelfInfo.print ( os, indent + 2);
      os.println (',');
      if (attrTemplate != null) {
         for (ii = 0; ii < indent+2; ii++) os.print (' ');
         os.print ("attrTemplate = ");
         attrTemplate.print ( os, indent + 2);
         os.println ();
      }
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
