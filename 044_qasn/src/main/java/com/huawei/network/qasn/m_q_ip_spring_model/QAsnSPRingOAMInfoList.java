/*
 * A Vector of QAsnSPRingOAMInfo that encodes as a sequence-of. Between serializeSequenceOf and
 * finishedBy, each element writes itself in list order. deserialize appends decoded elements until
 * the decoder reports that the sequence is finished. print lists the elements comma-separated
 * inside one braced block.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** implements a sequence of m_q_ip_spring_model::QAsnSPRingOAMInfo
  */
public class QAsnSPRingOAMInfoList extends Vector<QAsnSPRingOAMInfo> implements FStruct
{

  // QAsnSPRingOAMInfoList
  public QAsnSPRingOAMInfoList() { }

  // QAsnSPRingOAMInfoList
  public QAsnSPRingOAMInfoList(QAsnSPRingOAMInfoList arg)
  {
    // The new list holds the same element objects as arg, not copies, so a change made through one
    // list shows in the other.
    Enumeration e = arg.elements();
    while( e.hasMoreElements() )
    {
      addElement( (QAsnSPRingOAMInfo)e.nextElement() );
    }

  }

  // serialize
  public void serialize( Encoder enc ) throws FStruException
  {
    // Every element is written inside this sequence-of, and finishedBy closes it with the returned
    // number.
    int seq_of_nr = enc.serializeSequenceOf();

    Enumeration e = elements();
    while( e.hasMoreElements() )
    {
      ((QAsnSPRingOAMInfo)e.nextElement()).serialize( enc );
    }

    enc.finishedBy( seq_of_nr );
  }

  // deserialize
  public void deserialize( Decoder dec ) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy serves as the loop test here. An empty encoded sequence adds nothing, and each
    // decoded element is appended after any elements already in the list.
    while( !dec.finishedBy( seq_of_nr ) )
    {
      QAsnSPRingOAMInfo tmp = new QAsnSPRingOAMInfo();
      tmp.deserialize( dec );
      addElement( tmp );
    }

  }

  // print with indent
  public void print( PrintStream os, int indent )
  {
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while( e.hasMoreElements() )
    {
      // A comma comes before every element except the first, and a newline follows only the last.
      // An empty list therefore prints just the header line and the indented closing brace.
      if ( !nonePrinted ){
        os.println(',');
      }
      nonePrinted = false;
      for (int ii=0; ii < indent+2; os.print(' '), ii++);
      ((QAsnSPRingOAMInfo)e.nextElement()).print( os, indent + 2 );
      if( !e.hasMoreElements() ){
        os.println();
      }
    }

		 for ( int ii = 0; ii < indent; os.print( ' ' ), ii++ ){}
		 os.print('}');
	}

  // print
  public void print( PrintStream os )
  {
    print( os, 0 );
  }

  // toString
  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream( baos );
    print( ps );
    ps.close();
    return baos.toString();
  }

};
