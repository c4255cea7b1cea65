/*
 * Keeps an ordered list of QAsnPwStatus elements on a Vector and encodes it as one sequence-of,
 * with each element encoding itself in list order. deserialize reads elements until the decoder
 * reports the sequence finished. print and toString give an indented text form.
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

public class QAsnPwStatusList extends Vector implements FStruct
{
/**
 * Default constructor.
 */
  public QAsnPwStatusList()
  {
  }
/**
 * Copy constructor.
 */
  public QAsnPwStatusList(QAsnPwStatusList source)
  {
    // Elements are added by reference, so the copy and the source share the same QAsnPwStatus
    // objects.
    Enumeration e = source.elements();
    while( e.hasMoreElements() )
      addElement((QAsnPwStatus)e.nextElement());
  }

/**
 * serialize a list of QAsnPwStatus from the list.
 */
  public void serialize(Encoder enc)
    throws FStruException
  {
	int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while( e.hasMoreElements() )
    {
      QAsnPwStatus tmp = (QAsnPwStatus)e.nextElement();
      tmp.serialize(enc);
    }
	enc.finishedBy(seq_of_nr);
  }

/**
 * deserialize a list of QAsnPwStatus
 */
  public void deserialize(Decoder dec)
    throws FStruException
  {
	int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each element, so an empty encoded sequence adds nothing;
    // decoded elements are appended after any already in the list.
    while( !dec.finishedBy(seq_of_nr) )
    {
	  QAsnPwStatus tmp = new QAsnPwStatus();
	  tmp.deserialize(dec);
	  addElement(tmp);
	}
  }

/**
 * print a list of QAsnPwStatus
 */
  public void print(PrintStream os, int indent)
  {
    int ii;
    boolean nonePrinted = true;

    os.println( "{ -- SEQUENCE OF --" );
    Enumeration e = this.elements();
    while( e.hasMoreElements() )
    {
      // A comma line separates elements and a newline follows only the last one, so an empty list
      // prints just the header and the closing brace.
      if (!nonePrinted) os.println( ',' );
      else nonePrinted = false;
      for(ii = 0; ii < indent+2; ii++)
        os.print(' ');
      ((QAsnPwStatus)e.nextElement()).print(os, indent+2);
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
