/*
 * Stores QAsnServiceUID2AlarmID values in a Vector and encodes or decodes them as one fstru
 * SEQUENCE OF, keeping element order. The number returned when the sequence-of is opened is the
 * handle later passed to finishedBy. On the Encoder that call closes the sequence, and on the
 * Decoder it tests for its end. print and toString give an indented dump in the same order.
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

public class QAsnServiceUID2AlarmIDList extends Vector implements FStruct{

    public QAsnServiceUID2AlarmIDList(){}
    
    public QAsnServiceUID2AlarmIDList(QAsnServiceUID2AlarmIDList arg)
    {
      Enumeration e = arg.elements();
      while( e.hasMoreElements() ){
        addElement((QAsnServiceUID2AlarmID) (QAsnServiceUID2AlarmID) e.nextElement());
      }
    }

    
    public void serialize( Encoder enc )throws FStruException
    {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while( e.hasMoreElements() ){
	((QAsnServiceUID2AlarmID) e.nextElement()).serialize(enc);
      }

      enc.finishedBy(seq_of_nr);
    }

    
    public void deserialize( Decoder dec )throws FStruException
    {
      int seq_of_nr = dec.deserializeSequenceOf();

      while( !dec.finishedBy(seq_of_nr) ){
	QAsnServiceUID2AlarmID tmp = 
        new QAsnServiceUID2AlarmID();
        tmp.deserialize(dec);
	addElement(tmp);
      }
    }

    
    public void print(PrintStream os, int indent)
    {
      // Tracks whether an element has been written, so a comma goes before every element but the
      // first. With two elements at indent 4 the output is the header, then six spaces and the
      // first element plus a comma, then six spaces and the second, a line break, and four spaces
      // and a brace with no newline.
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

        ((QAsnServiceUID2AlarmID) e.nextElement()).print(os,indent+2);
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
