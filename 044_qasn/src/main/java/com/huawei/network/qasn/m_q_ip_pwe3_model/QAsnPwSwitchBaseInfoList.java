/*
 * Keeps an ordered Vector of QAsnPwSwitchBaseInfo entries and encodes them as one sequence-of,
 * with each entry writing itself in list order. Decoding reads entries until the decoder reports
 * the end. print and toString give a bracketed, indented listing.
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

public class QAsnPwSwitchBaseInfoList extends Vector implements FStruct
{
/**
 * Default constructor.
 */
  public QAsnPwSwitchBaseInfoList()
  {
  }
/**
 * Copy constructor.
 */
  public QAsnPwSwitchBaseInfoList(QAsnPwSwitchBaseInfoList source)
  {
    // Entries are added by reference, so both lists hold the same QAsnPwSwitchBaseInfo objects.
    Enumeration e = source.elements();
    while( e.hasMoreElements() )
      addElement((QAsnPwSwitchBaseInfo)e.nextElement());
  }

/**
 * serialize a list of QAsnPwSwitchBaseInfo from the list.
 */
  public void serialize(Encoder enc)
    throws FStruException
  {
	int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while( e.hasMoreElements() )
    {
      QAsnPwSwitchBaseInfo tmp = (QAsnPwSwitchBaseInfo)e.nextElement();
      tmp.serialize(enc);
    }
	enc.finishedBy(seq_of_nr);
  }

/**
 * deserialize a list of QAsnPwSwitchBaseInfo
 */
  public void deserialize(Decoder dec)
    throws FStruException
  {
	int seq_of_nr = dec.deserializeSequenceOf();
    // Each entry is decoded into a default-constructed object whose keys and status already exist.
    // Entries are appended to any already held, and an empty sequence adds none.
    while( !dec.finishedBy(seq_of_nr) )
    {
	  QAsnPwSwitchBaseInfo tmp = new QAsnPwSwitchBaseInfo();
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
      // Entries are separated by a comma line and only the last is followed by a newline; with
      // indent 0, each entry starts two spaces in.
      if (!nonePrinted) os.println( ',' );
      else nonePrinted = false;
      for(ii = 0; ii < indent+2; ii++)
        os.print(' ');
      ((QAsnPwSwitchBaseInfo)e.nextElement()).print(os, indent+2);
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
