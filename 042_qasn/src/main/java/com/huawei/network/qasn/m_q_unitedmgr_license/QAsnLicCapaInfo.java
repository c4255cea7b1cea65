/*
 * Encodes, decodes and prints a record of one integer and three byte strings as one sequence.
 * serialize and deserialize handle the fields in the same fixed order: type, feature, item,
 * capability. A change to one method must be made in the other for encoded data to read back.
 * print lays the fields out in that order, and toString returns print's output as a string.
 */
package com.huawei.network.qasn.m_q_unitedmgr_license;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnLicCapaInfo implements FStruct { 
   /**
    * None of the four fields is null-checked anywhere in this class, so all must be set before
    * serialize, print or the copy constructor uses them.
    */
   public BigInteger type;
   public byte[] feature;
   public byte[] item;
   public byte[] capability;
   
   //default constructor
   public QAsnLicCapaInfo() {}
   
   //copy constructor
   public QAsnLicCapaInfo(QAsnLicCapaInfo arg) {
      // BigInteger is immutable, so sharing the reference is enough. The byte arrays below are
      // copied so the new record does not share arg's buffers. A null field in arg causes a
      // NullPointerException.
      type = arg.type;      
      feature = new byte[arg.feature.length];
      System.arraycopy(arg.feature, 0, feature, 0, arg.feature.length); 
      item = new byte[arg.item.length];
      System.arraycopy(arg.item, 0, item, 0, arg.item.length); 
      capability = new byte[arg.capability.length];
      System.arraycopy(arg.capability, 0, capability, 0, arg.capability.length); 
   }
   
   //serialization
   public void serialize(Encoder enc) 
      throws FStruException {
      // The handle returned here is what finishedBy needs to close this sequence, so every field
      // must be written between the two calls.
      int tmpseq_nr=enc.serializeSequence();
      enc.serializeInteger(type);
      
      enc.serializeOctetString(feature);
      
      enc.serializeOctetString(item);
      
      enc.serializeOctetString(capability);
      
      enc.finishedBy(tmpseq_nr);
   }
   
   //deserialization
   public void deserialize(Decoder dec) 
      throws FStruException {
      int tmpseq_nr=dec.deserializeSequence();
      type=dec.deserializeInteger();
      
      
      feature=dec.deserializeOctetString();
      
      item=dec.deserializeOctetString();
      
      capability=dec.deserializeOctetString();
      
   	  dec.finishedBy(tmpseq_nr);
   }
   
   //printing
   public void print(PrintStream os, int indent) {
      // With indent 0, a record prints as "{ -- SEQUENCE --", then one line per field indented by
      // two spaces, such as "  type = 5,", and then a closing "}" with no newline after it.
      os.println("{ -- SEQUENCE --");
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      	os.print("type = ");
      	os.print(type.toString());
      os.println(',');
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
       {
      	os.print("feature = ");
      	os.print(FStruFormat.convertToString(feature));
	  }
	  os.println(',');
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
       {
      	os.print("item = ");
      	os.print(FStruFormat.convertToString(item));
	  }
	  os.println(',');
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
       {
      	os.print("capability = ");
      	os.print(FStruFormat.convertToString(capability));
	  }
	  os.println();
      for (int ii=0; ii<indent; ii++) os.print(' ');
      os.print('}');
   }
   
   public void print(PrintStream os) {
      print(os, 0);
   }
   
   public String toString() {
      ByteArrayOutputStream baos=new ByteArrayOutputStream();
      PrintStream ps=new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
   
}
