/*
 * Carries a list of AsnTopoStatusInfo records in a Vector and encodes them in order as a
 * sequence-of. Decoding builds one record per encoded element and appends it. Each record encodes
 * its own ID and status list, so the request nests three levels deep.
 */
package com.huawei.network.intf.plat;

public class AsnTopoStatusInfoReq extends java.util.Vector implements net.quarania.fstru.FStruct
{
	public AsnTopoStatusInfoReq() {}

   /**
    * Shares element objects with arg rather than copying each record, so editing a record through
    * either list changes it in both.
    */
   public AsnTopoStatusInfoReq(AsnTopoStatusInfoReq arg)
   {
      for (java.util.Enumeration e = arg.elements(); e.hasMoreElements();)
         addElement((AsnTopoStatusInfo)((AsnTopoStatusInfo)e.nextElement()));
   }

   public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
   {
      int seq_of_nr = enc.serializeSequenceOf();
      for (java.util.Enumeration e = elements(); e.hasMoreElements();)
      {
         AsnTopoStatusInfo tmp = (AsnTopoStatusInfo)e.nextElement();
         tmp.serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }  

   public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
   {
      int seq_of_nr = dec.deserializeSequenceOf();
      // Loops until finishedBy reports that the sequence-of is closed. Each pass creates a new
      // record with its own empty status list, decodes into it, and appends it after any existing
      // records.
      while (!dec.finishedBy(seq_of_nr))
      {
         AsnTopoStatusInfo tmp = new AsnTopoStatusInfo();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   } 

   /**
    * Separates records with a comma and newline and puts a newline only after the last. Each
    * record is printed at indent + 2, so its own fields land at indent + 4.
    */
   public void print(java.io.PrintStream os, int indent)
   {
      int ii;
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      for (java.util.Enumeration e = elements(); e.hasMoreElements();)
      { 
         if (!nonePrinted)
         {
            os.println(',');
         }
         nonePrinted = false;
         for (ii = 0; ii < indent + 2; ii ++) os.print(' ');
         AsnTopoStatusInfo tmp = (AsnTopoStatusInfo)e.nextElement();
         tmp.print(os, indent + 2);
         if (!e.hasMoreElements())
         {
            os.println();
         }
      }
      for (ii = 0; ii < indent; ii ++) os.print(' ');
      os.print('}');
   }

   public void print(java.io.PrintStream os)
   {
      print(os, 0);
   }

   public String toString()
   {
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
