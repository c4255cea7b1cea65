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
* QAsnFlowIfList ::= SEQUENCE OF QAsnFlowIf
* </font>
*</pre>
*/
              


public class QAsnFlowIfList
extends Vector
implements FStruct
{
  // /////////////////////////////////////
  // pub methods
  // /////////////////////////////////////

  public QAsnFlowIfList ()
  {
    
      
  }

  /**
   * Only references are added, so this list and arg share the same QAsnFlowIf elements.
   */
  public QAsnFlowIfList (QAsnFlowIfList arg)
  {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        addElement((com.huawei.network.qasn.m_q_ip_route_model.QAsnFlowIf) e.nextElement());
      
  }

  /**
  * Used for encoding
  */
  public void serialize (Encoder enc)
  throws FStruException
  {
    // Elements are written in Vector order; any element not a QAsnFlowIf throws
    // ClassCastException.
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();)
    {
      ((QAsnFlowIf) e.nextElement()).serialize(enc);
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
    // Loops until the decoder reports the end of the SEQUENCE OF; an empty encoding adds nothing,
    // and existing elements are kept ahead of decoded ones.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnFlowIf tmp = new QAsnFlowIf();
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
      // Separator precedes every element after the first, so no trailing comma is printed.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; (ii < (indent + 2)); ii++) os.print(' ');
      ((QAsnFlowIf) e.nextElement()).print(os, (indent + 2));
      // Only the last element ends its line; an empty list prints just the header and closing
      // brace.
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
