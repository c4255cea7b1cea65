package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE OF keys built on a raw Vector; elements are assumed to be QAsnSdnTPOamResKey, and any
 * other type fails with a ClassCastException on serialize or print.
 */
public class QAsnSdnTPOamResKeyList extends Vector implements FStruct
{
  /**
   Default constructor. Initialises variables to their default value. 
  */
  public QAsnSdnTPOamResKeyList()
  {

  }

  /**
   Copy constructor. Allocates a new instance of this class. All elements of the given list
   are added to this new object.
   
   @param arg the object to copy from. 
  */
  public QAsnSdnTPOamResKeyList(QAsnSdnTPOamResKeyList arg)
  {
    // Shallow copy: the new list shares the same element objects as arg, so changing an element
    // shows in both lists.
    QAsnSdnTPOamResKey tmp;
    Enumeration<QAsnSdnTPOamResKey> iter = arg.elements();
    while(iter.hasMoreElements())
    {
      tmp = iter.nextElement();
      addElement(tmp);
    }
  }

  /**
   Write this instance to the data stream.
    
   @param enc the encoder to use.
   
  @throws FStruException
  */  
  public void serialize(Encoder enc) throws FStruException
  {
    // Elements are written in Vector order and read back in the same order.
    int seq_of_nr = enc.serializeSequenceOf();

    QAsnSdnTPOamResKey tmp;
    Enumeration<QAsnSdnTPOamResKey> iter = elements();
    while(iter.hasMoreElements())
    {
      tmp = iter.nextElement();
      tmp.serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  /**
   Read this instance from the data stream.
   
   @param dec the decoder to use.
   
  @throws FStruException
  */
  public void deserialize(Decoder dec) throws FStruException
  {
    // Decoded elements are appended, so calling this on a non-empty list keeps the old elements
    // ahead of the new ones.
    int seq_of_nr = dec.deserializeSequenceOf();
    QAsnSdnTPOamResKey tmp;

    // Loops until the decoder reports the end of the sequence; an empty sequence adds nothing.
    while (!dec.finishedBy(seq_of_nr))
    {
      tmp = new QAsnSdnTPOamResKey();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   Print this object.<p>
  
   This method writes the ASN-1 textual value notation for this object to the given 
   print stream at the specified indent level.
   
   @param os    the print stream.
   @param indent the indentation level.
  */  
  public void print(PrintStream os,int indent)
  {
    int ii;
    boolean nonePrinted=true;

    os.println("{ -- SEQUENCE OF --");

    QAsnSdnTPOamResKey tmp;
    Enumeration<QAsnSdnTPOamResKey> iter = elements();
    while(iter.hasMoreElements())
    {
      // The comma goes before every element except the first, so no trailing comma is printed.
      if (!nonePrinted)
      {
        os.println(',');
      }
      nonePrinted=false;

      for (ii = 0; ii < indent+2; ii++) os.print(' ');
      tmp = (QAsnSdnTPOamResKey)iter.nextElement();
      tmp.print(os,indent+2);

      // Only the last element gets a line break, so the closing brace starts on its own line; an
      // empty list prints just the header and the brace.
      if (!iter.hasMoreElements()) os.println();
    }
 
    for (ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  /**
   Print this object.<p>
  
   This method writes the ASN-1 textual value notation for this object to the given 
   print stream.
   
   @param os    the print stream.
  */
  public void print (PrintStream os)
  {
    print(os,0);
  }

  /**
   Convert to string.
   
   All the data elements in this class are converted to their ASN-1 textual value 
   notation.
   
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
