/*
 * Holds an ordered Vector of QAsnPwSwitchInfo entries and encodes them as one sequence-of in list
 * order. deserialize appends entries until the decoder signals that the sequence is done. print
 * and toString render an indented listing.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwSwitchInfoList extends Vector implements FStruct
{
/**
 * Default constructor.
 */
  public QAsnPwSwitchInfoList()
  {
  }
/**
 * Copy constructor.
 */
  public QAsnPwSwitchInfoList(QAsnPwSwitchInfoList source)
  {
    // Entries are added by reference, so the new list shares the source's QAsnPwSwitchInfo
    // objects.
    Enumeration e = source.elements();
    while( e.hasMoreElements() )
      addElement((QAsnPwSwitchInfo)e.nextElement());
  }

/**
 * serialize a list of QAsnPwSwitchInfo.
 */
  public void serialize(Encoder enc)
    throws FStruException
  {
	// The number returned here opens the sequence-of and must reach finishedBy after the last
	// entry is written.
	int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while( e.hasMoreElements() )
    {
      QAsnPwSwitchInfo tmp = (QAsnPwSwitchInfo)e.nextElement();
      tmp.serialize(enc);
    }
	enc.finishedBy(seq_of_nr);
  }

/**
 * deserialize a list of QAsnPwSwitchInfo
 */
  public void deserialize(Decoder dec)
    throws FStruException
  {
	int seq_of_nr = dec.deserializeSequenceOf();
    // The end check comes before each entry, so an empty sequence leaves the list unchanged;
    // decoded entries go after any existing ones.
    while( !dec.finishedBy(seq_of_nr) )
    {
	  QAsnPwSwitchInfo tmp = new QAsnPwSwitchInfo();
	  tmp.deserialize(dec);
	  addElement(tmp);
	}
  }

  public void print(PrintStream os, int indent)
  {
    int ii;
    boolean nonePrinted = true;

    os.println( "{ -- SEQUENCE OF --" );
    Enumeration e = this.elements();
    while( e.hasMoreElements() )
    {
      // A comma line goes between entries and a newline only after the last; an empty list prints
      // the header, then the closing brace.
      if (!nonePrinted) os.println( ',' );
      else nonePrinted = false;
      for(ii = 0; ii < indent+2; ii++)
        os.print(' ');
      ((QAsnPwSwitchInfo)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements()) os.println();
    }
    for(ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
 }

}
