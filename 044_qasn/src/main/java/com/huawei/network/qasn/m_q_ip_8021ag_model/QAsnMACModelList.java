/*
 * Holds QAsnMACModel entries in a Vector and encodes them as an FStruct SEQUENCE OF. Each element
 * writes itself in list order between the sequence start and finishedBy. Decoding appends a
 * freshly built element for each entry until the decoder reports the sequence done.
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

public class QAsnMACModelList extends Vector
   implements FStruct {

   public QAsnMACModelList() {
   }

   /**
    * A shallow copy: the new list refers to the same element objects as arg.
    */
   public QAsnMACModelList(QAsnMACModelList arg) {
      super();
      Enumeration e=arg.elements();
      while (e.hasMoreElements())
         this.addElement((QAsnMACModel) (QAsnMACModel) e.nextElement());
   }

public void serialize(Encoder enc) throws FStruException {
   int seq_of_nr=enc.serializeSequenceOf();
      Enumeration e=elements();
      while (e.hasMoreElements())
         ((QAsnMACModel) (QAsnMACModel) e.nextElement()).serialize(enc);
   enc.finishedBy(seq_of_nr);
}

public void deserialize(Decoder dec) throws FStruException {
   int seq_of_nr=dec.deserializeSequenceOf();
   while (!dec.finishedBy(seq_of_nr)) {
         QAsnMACModel tmp=new QAsnMACModel();
         tmp.deserialize(dec);
         addElement(tmp);
      }
}

/**
 * For two elements a and b at indent 0, the output is the header line, then "  a,", then "  b" and
 * a newline, then "}". An empty list prints only the header line and "}".
 */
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
            ((QAsnMACModel) (QAsnMACModel) e.nextElement()).print(os,indent+2);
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
