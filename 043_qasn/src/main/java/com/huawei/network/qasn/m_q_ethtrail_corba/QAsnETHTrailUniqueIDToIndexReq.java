/*
 * Carries a userID, an emsID and a list of strings as one encoded SEQUENCE, written and read in
 * that fixed order. print shows the same three fields as indented text.
 */
package com.huawei.network.qasn.m_q_ethtrail_corba;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public  class QAsnETHTrailUniqueIDToIndexReq implements
      FStruct {
   /**
    * userID starts at -1 and keeps its value if the decoder yields null.
    */
   public int userID								= -1;	
	public BigInteger emsID;
	public QAsnStrList uniqueIDList = new QAsnStrList();
    
   public QAsnETHTrailUniqueIDToIndexReq(){}
   
   public QAsnETHTrailUniqueIDToIndexReq(final  QAsnETHTrailUniqueIDToIndexReq arg) {
      userID =arg.userID;
      emsID = arg.emsID;
      // The string list is rebuilt through its own copy constructor rather than reused; emsID, an
      // immutable BigInteger, is shared.
      uniqueIDList = new QAsnStrList(arg.uniqueIDList);
   }

   public void serialize(final Encoder enc) throws FStruException {

      final int seq_nr = enc.serializeSequence();
      
      enc.serializeInteger(BigInteger.valueOf(userID));
      enc.serializeInteger(emsID);
      uniqueIDList.serialize(enc);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(final Decoder dec) throws FStruException {

      final int seq_nr = dec.deserializeSequence();
      // intValue keeps the low 32 bits of the decoded number. The list fills itself through its
      // own deserialize before finishedBy closes the outer SEQUENCE.
      BigInteger tmp = dec.deserializeInteger();
      if (null != tmp) {
         userID = tmp.intValue();
      }
      
      emsID = dec.deserializeInteger();
      uniqueIDList.deserialize(dec);
      dec.finishedBy(seq_nr);
   }

   /**
    * emsID must be non-null here because its toString is called unguarded. The nested list prints
    * at indent + 2 so its closing brace lines up under the field names.
    */
   public void print(final PrintStream os, final int indent) {
      os.println("{ -- SEQUENCE --");

      int ii;

      
      for (ii = 0; ii < indent + 2; ++ii) {
       os.print(' ');
      }
      os.print("userID = ");
      os.print(userID);
      os.println(',');

      for (ii = 0; ii < indent + 2; ++ii) {
       os.print(' ');
      }
      os.print("emsID = ");
      os.print(emsID.toString());
      os.println(',');
      
      for (ii = 0; ii < indent + 2; ++ii) {
       os.print(' ');
      }
      os.print("uniqueIDList = ");
      uniqueIDList.print(os, indent + 2);
      os.println();
      
      for (ii = 0; ii < indent; ++ii) {
       os.print(' ');
      }
      os.print('}');
   }

   public void print(final PrintStream os) {
      this.print(os, 0);
   }
   
   public String toString() {
      final ByteArrayOutputStream baos = new ByteArrayOutputStream();
      final PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }

}
