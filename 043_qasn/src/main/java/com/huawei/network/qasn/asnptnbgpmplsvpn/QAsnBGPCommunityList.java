/*
 * Holds an ordered list of community entries and writes it through the fstru Encoder as one
 * SEQUENCE OF, with each element serializing itself in turn, then reads it back element by
 * element; print and toString render the same list as indented text.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

public class QAsnBGPCommunityList extends java.util.Vector
      implements net.quarania.fstru.FStruct {

   public QAsnBGPCommunityList() {
   }

   // copy constructor
   public QAsnBGPCommunityList(QAsnBGPCommunityList arg) {
      // Adds the source's own element references, so both lists share their entries and only the
      // list object is new.
      for (java.util.Enumeration e = arg.elements(); e.hasMoreElements(); ) 
         addElement((QAsnBGPCommunity)((QAsnBGPCommunity)e.nextElement() ));
   }

   public void serialize(net.quarania.fstru.Encoder enc)
                         throws net.quarania.fstru.FStruException {
      int seq_of_nr = enc.serializeSequenceOf();
      for (java.util.Enumeration e = elements(); e.hasMoreElements(); ) 
         ((QAsnBGPCommunity)e.nextElement()).serialize(enc);
      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(net.quarania.fstru.Decoder dec)
                           throws net.quarania.fstru.FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();
      // Reads entries until the decoder reports that the sequence opened above is finished, and
      // appends them after whatever the list already holds.
      while (!dec.finishedBy(seq_of_nr) ) {
         QAsnBGPCommunity tmp = new QAsnBGPCommunity();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   }

  public void print(java.io.PrintStream os,int indent) {
      boolean nonePrinted = true;
      // With indent 0 and two entries this prints the header line, then each entry indented by two
      // spaces with a comma after the first and a line break after the last, then the closing
      // brace; an empty list prints only the header and the brace.
      os.println("{ -- SEQUENCE OF --");
      for (java.util.Enumeration e=elements();  e.hasMoreElements(); ) {
         if (!nonePrinted) os.println(',');
         nonePrinted = false;
         for (int ii = 0;  ii < indent+2; ii++) os.print(' ');
         ((QAsnBGPCommunity)e.nextElement()).print(os,indent+2);
         if (!e.hasMoreElements()) os.println(); 
      }
      for (int ii = 0;  ii < indent; ii++) os.print(' ');
      os.print('}');
   }

   public void print(java.io.PrintStream os) {
       print(os,0);
   }

   public String toString() {
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }

};
