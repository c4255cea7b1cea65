/*
 * Holds QAsnMAModel entries in a Vector and maps them to and from an FStruct SEQUENCE OF. Elements
 * are written in list order and read back by appending one new object per entry until the decoder
 * reports the sequence finished.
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

public class QAsnMAModelList extends Vector
   implements FStruct {

   public QAsnMAModelList() {
   }

   /**
    * Copies only the list; the elements are shared with arg.
    */
   public QAsnMAModelList(QAsnMAModelList arg) {
      super();
      Enumeration e=arg.elements();
      while (e.hasMoreElements())
         this.addElement((QAsnMAModel) (QAsnMAModel) e.nextElement());
   }

public void serialize(Encoder enc) throws FStruException {
   int seq_of_nr=enc.serializeSequenceOf();
      Enumeration e=elements();
      while (e.hasMoreElements())
         ((QAsnMAModel) (QAsnMAModel) e.nextElement()).serialize(enc);
   enc.finishedBy(seq_of_nr);
}

public void deserialize(Decoder dec) throws FStruException {
   int seq_of_nr=dec.deserializeSequenceOf();
   // Each pass builds a fresh QAsnMAModel, whose optional lists start null and are filled only if
   // present in the data.
   while (!dec.finishedBy(seq_of_nr)) {
         QAsnMAModel tmp=new QAsnMAModel();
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
            ((QAsnMAModel) (QAsnMAModel) e.nextElement()).print(os,indent+2);
            // The newline after the final element puts the closing brace on its own line, indented
            // to the caller's level.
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
