/*
 * Holds a request made of a user ID and an NEID list, and writes it to or reads it from an
 * Encoder/Decoder stream as one sequence with userID first and the list second. print and toString
 * produce the same indented text form used by the sibling message classes.
 */
package com.huawei.network.qasn.m_q_inventory_equipmenttree;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSubshelfInfoReq implements FStruct{
   
   public int userID;
   
   public QAsnNEIDList neIDList;   /* THE NEID LIST */
   
   
   public QAsnGetSubshelfInfoReq() {
   // userID is -1 until it is set or decoded, and neIDList starts as an empty list, so serialize
   // can run right after construction.
   userID = (int)-1;
   neIDList = new QAsnNEIDList ();
   
   }
   
   public QAsnGetSubshelfInfoReq (QAsnGetSubshelfInfoReq arg) {
      this.userID = arg.userID;
      this.neIDList = new QAsnNEIDList ( arg.neIDList);
      
   }
   
   public void serialize (Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger( java.math.BigInteger.valueOf(userID));
      neIDList.serialize(enc);
      enc.finishedBy (seq_nr);
   }
   
   public void deserialize (Decoder dec) throws FStruException {
      java.math.BigInteger bi;
      int seq_nr = dec.deserializeSequence();
      // When no integer is decoded, userID keeps its earlier value. The list is then read in place
      // into the existing neIDList object.
      if (null != (bi = dec.deserializeInteger()))
         userID = bi.intValue();
      neIDList.deserialize(dec);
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
      os.print ("neIDList = ");
      neIDList.print ( os, indent + 2);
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
