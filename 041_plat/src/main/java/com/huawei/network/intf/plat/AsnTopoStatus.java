/*
 * Keeps an ordered list of AsnSeviceState entries in a Vector and encodes it as a sequence-of,
 * with each element serializing itself in list order. Decoding appends each decoded entry until
 * the decoder reports the end. print shows the entries comma-separated inside braces.
 */
package com.huawei.network.intf.plat;

public class AsnTopoStatus extends java.util.Vector implements net.quarania.fstru.FStruct
{
	public AsnTopoStatus() {}

   /**
    * Adds the same element objects held by arg, so the two lists share entries and a change to one
    * entry shows in both.
    */
   public AsnTopoStatus(AsnTopoStatus arg)
   {
      for (java.util.Enumeration e = arg.elements(); e.hasMoreElements();)
         addElement((AsnSeviceState)((AsnSeviceState)e.nextElement()));
   }

   public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
   {
      int seq_of_nr = enc.serializeSequenceOf();
      for (java.util.Enumeration e = elements(); e.hasMoreElements();)
      {
         AsnSeviceState tmp = (AsnSeviceState)e.nextElement();
         tmp.serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }  

   public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
   {
      int seq_of_nr = dec.deserializeSequenceOf();
      // finishedBy also serves as the loop test: for an encoded list of three entries it returns
      // false three times and then true. New entries are appended after any already in the list,
      // so a reused list keeps its old entries.
      while (!dec.finishedBy(seq_of_nr))
      {
         AsnSeviceState tmp = new AsnSeviceState();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   } 

   /**
    * A comma goes before every entry but the first, and a newline follows only the last. Two
    * entries at indent 0 print as the header, "  <first>,", "  <second>" and "}"; an empty list
    * prints just the header and "}".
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
         AsnSeviceState tmp = (AsnSeviceState)e.nextElement();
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
