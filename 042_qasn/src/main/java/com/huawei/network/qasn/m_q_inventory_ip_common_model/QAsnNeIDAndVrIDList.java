/*
 * An ordered list of NE and VR pairs, encoded as a sequence of elements, each of which encodes and
 * prints itself.
 */
package com.huawei.network.qasn.m_q_inventory_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeIDAndVrIDList extends Vector implements FStruct
{
    public QAsnNeIDAndVrIDList()
    {
    }

   public QAsnNeIDAndVrIDList(QAsnNeIDAndVrIDList arg)
      {
        // elements are shared with the source list, not copied
        for(Enumeration e=arg.elements(); e.hasMoreElements();)
           this.addElement((QAsnNeIDAndVrID)e.nextElement());
      }

   /**
    * Every element must be a QAsnNeIDAndVrID, otherwise the cast throws ClassCastException partway
    * through encoding.
    */
   public void serialize(Encoder enc) throws FStruException
      { 
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e=elements(); e.hasMoreElements();) 
           ((QAsnNeIDAndVrID)e.nextElement()).serialize(enc);
           enc.finishedBy(seq_of_nr);
      }

   /**
    * Each loop test calls finishedBy, and elements are decoded until it returns true. Decoded
    * elements are appended after any elements already in the list.
    */
   public void deserialize(Decoder dec) throws FStruException
      { 
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
           QAsnNeIDAndVrID tmp = new QAsnNeIDAndVrID();
           tmp.deserialize(dec);
           this.addElement(tmp);
        }
      }

   /**
    * Elements are separated by a comma and a newline, each starting at indent+2 spaces. An empty
    * list prints its header line followed directly by the brace.
    */
   public void print(PrintStream os, int indent)
      {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e=elements(); e.hasMoreElements();)
           {
              if(!nonePrinted) os.println(',');
              nonePrinted = false;
              for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
              ((QAsnNeIDAndVrID)e.nextElement()).print(os, indent+2);
              if(!e.hasMoreElements()) os.println();
           }
        for(int ii=0; ii<indent; ++ii) os.print(' ');
        os.print('}');
      }

   public void print(PrintStream os)
      {
         print(os, 0);
      }

   public String toString()
      {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return(baos.toString());
      }
}
