/*
 * Keeps AsnTopoViewTypeToObjType mappings in a Vector and encodes them in list order as a
 * sequence-of, where each element serializes as its own four-integer sequence. deserialize appends
 * one new mapping per encoded element until the decoder reports that the sequence-of is finished.
 * print and toString show the list inside braces.
 */
package com.huawei.network.intf.plat;

public class AsnTopoViewTypeToObjTypeList extends java.util.Vector implements net.quarania.fstru.FStruct
{
	public AsnTopoViewTypeToObjTypeList() {}

   /**
    * Adds arg's element objects themselves, so both lists refer to the same mapping objects.
    */
   public AsnTopoViewTypeToObjTypeList(AsnTopoViewTypeToObjTypeList arg)
   {
      for (java.util.Enumeration e = arg.elements(); e.hasMoreElements();)
         addElement((AsnTopoViewTypeToObjType)((AsnTopoViewTypeToObjType)e.nextElement()));
   }

   public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
   {
      // For an empty list nothing is written between opening and closing the sequence-of.
      int seq_of_nr = enc.serializeSequenceOf();
      for (java.util.Enumeration e = elements(); e.hasMoreElements();)
      {
         AsnTopoViewTypeToObjType tmp = (AsnTopoViewTypeToObjType)e.nextElement();
         tmp.serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }  

   public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
   {
      int seq_of_nr = dec.deserializeSequenceOf();
      // Decoded mappings are appended after any existing elements, so a reused list keeps its
      // earlier mappings ahead of the new ones.
      while (!dec.finishedBy(seq_of_nr))
      {
         AsnTopoViewTypeToObjType tmp = new AsnTopoViewTypeToObjType();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   } 

   /**
    * Three mappings print as the header, then three entries indented by indent + 2 with commas
    * after the first two and a newline after the last, then '}' at indent spaces.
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
         AsnTopoViewTypeToObjType tmp = (AsnTopoViewTypeToObjType)e.nextElement();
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
