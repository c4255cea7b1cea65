/*
 * Holds QAsnMABase entries in a Vector and maps them to and from an FStruct SEQUENCE OF, with an
 * indented text dump. serialize opens the sequence, has each element write itself in list order,
 * then closes it with the number the encoder handed back. deserialize reverses this, building one
 * new element per entry until the decoder reports the sequence finished. toString goes through
 * print.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMABaseList extends Vector
   implements FStruct {

   public QAsnMABaseList() {
   }

   /**
    * Copies only the list. Each element object is shared with arg, so a change made to an element
    * through one list shows in the other.
    */
   public QAsnMABaseList(QAsnMABaseList arg) {
      super();
      Enumeration e=arg.elements();
      while (e.hasMoreElements())
         this.addElement((QAsnMABase) (QAsnMABase) e.nextElement());
   }

public void serialize(Encoder enc) throws FStruException {
   int seq_of_nr=enc.serializeSequenceOf();
      Enumeration e=elements();
      while (e.hasMoreElements())
         ((QAsnMABase) (QAsnMABase) e.nextElement()).serialize(enc);
   enc.finishedBy(seq_of_nr);
}

public void deserialize(Decoder dec) throws FStruException {
   int seq_of_nr=dec.deserializeSequenceOf();
   // Entries are appended after anything the list already holds, because the list is not cleared
   // first.
   while (!dec.finishedBy(seq_of_nr)) {
         QAsnMABase tmp=new QAsnMABase();
         tmp.deserialize(dec);
         addElement(tmp);
      }
}

public void print(PrintStream os,int indent) {
   boolean nonePrinted=true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e=elements();
      while (e.hasMoreElements())
         {
            if (!nonePrinted)
               os.println(',');
            nonePrinted=false;
            for (int ii=0;ii<indent+2;ii++)
               os.print(' ');
            ((QAsnMABase) (QAsnMABase) e.nextElement()).print(os,indent+2);
            if (!e.hasMoreElements())
               os.println();
         }
   for (int ii=0;ii<indent;ii++)
      os.print(' ');
   os.print('}');
}

public void print(PrintStream os) {
   print(os,0);
}

public String toString() {
   ByteArrayOutputStream baos=new ByteArrayOutputStream();
   PrintStream ps=new PrintStream(baos);
   print(ps);
   ps.close();
   return baos.toString();
}

}
