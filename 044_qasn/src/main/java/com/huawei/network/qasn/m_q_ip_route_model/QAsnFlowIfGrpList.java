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
* QAsnFlowIfGrpList ::= SEQUENCE OF QAsnFlowIfGrp
* </font>
*</pre>
*/
              


public class QAsnFlowIfGrpList
extends Vector
implements FStruct
{
  // /////////////////////////////////////
  // pub methods
  // /////////////////////////////////////

  public QAsnFlowIfGrpList ()
  {
    
      
  }

  /**
   * Only references are added, so this list and arg share the same QAsnFlowIfGrp elements.
   */
  public QAsnFlowIfGrpList (QAsnFlowIfGrpList arg)
  {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        addElement((com.huawei.network.qasn.m_q_ip_route_model.QAsnFlowIfGrp) e.nextElement());
      
  }

  /**
  * Used for encoding
  */
  public void serialize (Encoder enc)
  throws FStruException
  {
    // Elements are written in Vector order; a non-QAsnFlowIfGrp element causes a
    // ClassCastException here.
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();)
    {
      ((QAsnFlowIfGrp) e.nextElement()).serialize(enc);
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
    // Elements are read until the decoder reports the SEQUENCE OF closed, so an empty list decodes
    // to zero elements; decoded items are appended to whatever the list already holds.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnFlowIfGrp tmp = new QAsnFlowIfGrp();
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
      // A comma goes before every element but the first, giving "a,\nb" without a trailing comma.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; (ii < (indent + 2)); ii++) os.print(' ');
      ((QAsnFlowIfGrp) e.nextElement()).print(os, (indent + 2));
      // Only the last element ends its line; an empty list prints the header then the brace
      // directly.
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
