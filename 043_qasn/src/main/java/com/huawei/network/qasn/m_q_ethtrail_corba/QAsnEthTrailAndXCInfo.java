/*
 * Pairs an octet-string uniqueID with a QAsnEthXCInfoList and encodes both as one SEQUENCE: the
 * bytes first, then the list through its own serialize. deserialize and print follow the same
 * order.
 */
package com.huawei.network.qasn.m_q_ethtrail_corba;

import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public  class QAsnEthTrailAndXCInfo implements FStruct {

	/**
	 * uniqueID has no default and is null on a fresh object.
	 */
	public byte[] uniqueID;
	public QAsnEthXCInfoList xcInfoList = new QAsnEthXCInfoList();
   public QAsnEthTrailAndXCInfo(){}
   public QAsnEthTrailAndXCInfo(final QAsnEthTrailAndXCInfo arg) {
      // The byte array is duplicated, so later edits to arg.uniqueID don't reach this copy.
      // arg.uniqueID must be non-null because its length is read.
      this.uniqueID = new byte[arg.uniqueID.length];
      System.arraycopy(arg.uniqueID, 0, this.uniqueID, 0, arg.uniqueID.length);
      
      this.xcInfoList = new  QAsnEthXCInfoList(arg.xcInfoList);     
   }

   public void serialize(final Encoder enc) throws FStruException {

      final int seq_nr = enc.serializeSequence();
      enc.serializeOctetString(this.uniqueID);
      this.xcInfoList.serialize(enc);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(final Decoder dec) throws FStruException {

      final int seq_nr = dec.deserializeSequence();
      // uniqueID is replaced by the array the decoder returns, while xcInfoList is filled in place
      // by its own deserialize.
      this.uniqueID = dec.deserializeOctetString();
      this.xcInfoList.deserialize(dec);
      dec.finishedBy(seq_nr);
   }

   public void print(final PrintStream os, final int indent) {
      os.println("{ -- SEQUENCE --");

      int ii;

      
      
      for (ii = 0; ii < indent + 2; ++ii) {
       os.print(' ');
      }
      os.print("uniqueID = ");
      // The bytes are rendered through FStruFormat.convertToString rather than printed raw.
      os.print(FStruFormat.convertToString(this.uniqueID));
      os.println(',');

      
      for (ii = 0; ii < indent + 2; ++ii) {
       os.print(' ');
      }
      os.print("xcInfoList = ");
      this.xcInfoList.print(os, indent + 2);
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
