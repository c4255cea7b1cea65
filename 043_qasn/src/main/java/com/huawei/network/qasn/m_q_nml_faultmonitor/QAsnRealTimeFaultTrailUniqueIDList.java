/*
 * Keeps an ordered, growable list of QAsnRealTimeFaultTrailUniqueID entries and moves it to and
 * from the fstru encoding as a SEQUENCE OF. serialize opens a sequence-of on the Encoder and has
 * each element write itself in list order. It then closes the sequence with the number the open
 * call returned. deserialize mirrors that, creating and appending one element per pass until the
 * Decoder reports that numbered sequence finished. print renders the same order as indented text,
 * and toString captures it as a String.
 */
package com.huawei.network.qasn.m_q_nml_faultmonitor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRealTimeFaultTrailUniqueIDList extends Vector implements FStruct{

    public QAsnRealTimeFaultTrailUniqueIDList(){}
    
    public QAsnRealTimeFaultTrailUniqueIDList(QAsnRealTimeFaultTrailUniqueIDList arg)
    {
      Enumeration e = arg.elements();
      while( e.hasMoreElements() ){
        // The new list shares arg's element objects rather than copying them, and an element of
        // another type throws ClassCastException here.
        addElement((QAsnRealTimeFaultTrailUniqueID) (QAsnRealTimeFaultTrailUniqueID) e.nextElement());
      }
    }

    
    public void serialize( Encoder enc )throws FStruException
    {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while( e.hasMoreElements() ){
	((QAsnRealTimeFaultTrailUniqueID) e.nextElement()).serialize(enc);
      }

      enc.finishedBy(seq_of_nr);
    }

    
    public void deserialize( Decoder dec )throws FStruException
    {
      int seq_of_nr = dec.deserializeSequenceOf();

      // Decoded elements are appended after any already held, so a reused list keeps its old
      // entries in front of the new ones.
      while( !dec.finishedBy(seq_of_nr) ){
	QAsnRealTimeFaultTrailUniqueID tmp = 
        new QAsnRealTimeFaultTrailUniqueID();
        tmp.deserialize(dec);
	addElement(tmp);
      }
    }

    
    public void print(PrintStream os, int indent)
    {
      boolean nonePrinted=true;

      os.println("{ -- SEQUENCE OF --");
      
      Enumeration e = elements();
      while( e.hasMoreElements() ){
        if( !nonePrinted )
          os.println(',');
        nonePrinted = false;

        for( int ii=0; ii<indent+2; ii++ ){
          os.print(' ');
        }

        ((QAsnRealTimeFaultTrailUniqueID) e.nextElement()).print(os,indent+2);
        if( !e.hasMoreElements() )
          os.println();
      }

      for( int ii=0; ii<indent; ii++ ){
        os.print(' ');
      }
      os.print('}');
    }

    
    public void print(PrintStream os)
    {
      print( os, 0 );
    }

    
    public String toString()
    {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
    }    
}
