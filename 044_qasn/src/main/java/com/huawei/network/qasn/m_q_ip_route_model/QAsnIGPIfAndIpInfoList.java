package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**<pre>
* <b>-- CLASS OF --</b>
* <font face=Lucida Console>
* QAsnIGPIfAndIpInfoList ::= SEQUENCE OF QAsnIGPIfAndIpInfo
* </font>
*</pre>
*/
              


public class QAsnIGPIfAndIpInfoList
extends Vector
implements FStruct
{
  // /////////////////////////////////////
  // pub methods
  // /////////////////////////////////////

  public QAsnIGPIfAndIpInfoList ()
  {
    
      
  }

  public QAsnIGPIfAndIpInfoList (QAsnIGPIfAndIpInfoList arg)
  {
        // Only references are added, so this list and arg share the same QAsnIGPIfAndIpInfo
        // elements.
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        addElement((QAsnIGPIfAndIpInfo) e.nextElement());
      
  }

  /**
  * Used for encoding
  */
  public void serialize (Encoder enc)
  throws FStruException
  {
    // Elements are written in Vector order; a non-QAsnIGPIfAndIpInfo element throws
    // ClassCastException.
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();)
    {
      ((QAsnIGPIfAndIpInfo) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
  * Used for decoding
  */
  public void deserialize (Decoder dec)
  throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Reads elements until the decoder reports the end of the SEQUENCE OF; decoded items are
    // appended after existing ones.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnIGPIfAndIpInfo tmp = new QAsnIGPIfAndIpInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
  * This method prints out a textual representation of this object to the PrintStream indicated.
  *
  * @param[in]  os     PrintStream for printout
  * @param[in]  indent Indent the printout indent characters to right
  **/
  public void print (PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    
    for (Enumeration e = elements(); e.hasMoreElements();)
    {
      // Comma is printed before each element but the first, so there is no trailing comma.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; (ii < (indent + 2)); ii++) os.print(' ');
      ((QAsnIGPIfAndIpInfo) e.nextElement()).print(os, (indent + 2));
      // Only the last element ends its line; an empty list prints header then closing brace.
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii = 0; (ii < indent); ii++) os.print(' ');
    os.print('}');
  }
  
  /**
  * This method prints out a textual representation of this object.
  **/
  public void print (PrintStream os)
  {
    print(os, 0);
  }
  
  /**
  * Get string representation of this object.
  **/
  public String toString ()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

};
