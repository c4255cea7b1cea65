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
 * A SEQUENCE OF QAsnSdnTnlBind on a raw Vector; elements of any other type fail with a
 * ClassCastException on serialize or print.
 */
public class QAsnSdnTnlBindList extends Vector implements FStruct
{
  /**
   Default constructor. Initialises variables to their default value. 
  */
  public QAsnSdnTnlBindList()
  {

  }

  /**
   Copy constructor. Allocates a new instance of this class. All elements of the given list
   are added to this new object.
   
   @param arg the object to copy from. 
  */
  public QAsnSdnTnlBindList(QAsnSdnTnlBindList arg)
  {
    // Shallow copy: the bind objects are shared with arg, not cloned.
    QAsnSdnTnlBind tmp;
    Enumeration<QAsnSdnTnlBind> iter = arg.elements();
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
    // Writes each element in Vector order inside one SEQUENCE OF.
    int seq_of_nr = enc.serializeSequenceOf();

    QAsnSdnTnlBind tmp;
    Enumeration<QAsnSdnTnlBind> iter = elements();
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
    // Adds to the existing contents instead of replacing them; clear the list first to reuse it.
    int seq_of_nr = dec.deserializeSequenceOf();
    QAsnSdnTnlBind tmp;

    // Reads a fresh element until the decoder reports the end of the sequence.
    while (!dec.finishedBy(seq_of_nr))
    {
      tmp = new QAsnSdnTnlBind();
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

    QAsnSdnTnlBind tmp;
    Enumeration<QAsnSdnTnlBind> iter = elements();
    while(iter.hasMoreElements())
    {
      // Puts the separator before each element after the first, so there is no trailing comma.
      if (!nonePrinted)
      {
        os.println(',');
      }
      nonePrinted=false;

      for (ii = 0; ii < indent+2; ii++) os.print(' ');
      tmp = (QAsnSdnTnlBind)iter.nextElement();
      tmp.print(os,indent+2);

      // A newline after the last element puts the closing brace on its own line.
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
