/*
 * Holds AsnFiberLink elements in a raw Vector and encodes them as a sequence-of, each element
 * written by its own serialize in list order. deserialize appends decoded links until the decoder
 * reports the sequence-of finished. print lists the elements between braces, separated by commas.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.FStruct;

public class AsnFiberLinkList extends Vector implements FStruct
   {
   public AsnFiberLinkList()
       {
       }
    /**
     * Adds the same AsnFiberLink references, so the copy and arg share element objects; every
     * element must be an AsnFiberLink or the cast throws ClassCastException.
     */
    public AsnFiberLinkList(AsnFiberLinkList arg)
       {
       Enumeration e = arg.elements();
       while (e.hasMoreElements())
          {
          addElement((AsnFiberLink)e.nextElement());
          }
       }
   public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
      {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while (e.hasMoreElements()) { ((AsnFiberLink)e.nextElement()).serialize(enc); }
      enc.finishedBy(seq_of_nr);
      }
   public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
      {
      int seq_of_nr = dec.deserializeSequenceOf();
      // finishedBy both tests for the end and closes the sequence-of, so an empty encoding adds
      // nothing. Decoded links are appended after whatever the list already holds.
      while (!dec.finishedBy(seq_of_nr))
         {
         AsnFiberLink tmp = new AsnFiberLink();
         tmp.deserialize(dec);
         addElement(tmp);
         }
      }
   public void print(java.io.PrintStream os, int indent)
      {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = elements();
      while (e.hasMoreElements())
         {
         // A comma goes before every element but the first, and a newline after the last; an empty
         // list prints only the header and the closing brace.
         if (!nonePrinted) os.println(',');
         nonePrinted = false;
         for (int ii = 0; ii<indent + 2; ii++) os.print(' ');
         ((AsnFiberLink)e.nextElement()).print(os, indent+2);
         if (!e.hasMoreElements()) os.println();
         }
      for (int ii = 0; ii < indent; ii++) os.print(' ');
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
      this.print(ps);
      ps.close();
      return baos.toString();
      }
   }
