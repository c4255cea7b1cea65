/*
 * A Vector of QAsnL2ProtocolTunnel elements, encoded as a sequence-of. Each element is written and
 * read by its own methods in list order, and the list prints as a bracketed, comma-separated
 * block.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This is the java class that implements the ASN.1 type L2ProtocolTunnelList
 */

public class QAsnL2ProtocolTunnelList extends Vector implements FStruct
{
/**
 * The default constructor
 */
  public QAsnL2ProtocolTunnelList()
  {
  }

/**
 * A copy constructor
 */
  public QAsnL2ProtocolTunnelList( QAsnL2ProtocolTunnelList source )
  {
    // The source's element references are added, not copies, so both lists share the same
    // QAsnL2ProtocolTunnel objects.
    Enumeration e = source.elements();
    while( e.hasMoreElements())
    {
      addElement((QAsnL2ProtocolTunnel)((QAsnL2ProtocolTunnel)e.nextElement()));
    }
  }

/**
 * The serialize method
 */
  public void serialize(Encoder enc) throws FStruException
  {
    // An element of any other type throws ClassCastException inside the loop, after the
    // sequence-of has already been opened.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while( e.hasMoreElements() )
    {
      ((QAsnL2ProtocolTunnel)( e.nextElement() )).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

/*
*The deserialize method
*/
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // The result of finishedBy ends the loop, so elements are decoded until the sequence-of
    // closes; new elements are appended after any already in the list.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnL2ProtocolTunnel tmp = new QAsnL2ProtocolTunnel();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

/*
*   The print method
*/
  public void print(java.io.PrintStream os, int indent)
  {
    boolean none_printed = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while( e.hasMoreElements() )
    {
      // A comma closes the previous element's line before the next element starts, and a newline
      // follows the last element; an empty list prints only the header and the closing brace.
      if(!none_printed)
      {
        os.println(',');
      } 
      none_printed = false;
      // Each element starts at indent+2 and is given indent+2 as its own indent, so at top level
      // its brace sits at column 2 and its fields at column 4.
      for(int ii=0;ii < (indent+2);ii++) os.print(' ');
      ((QAsnL2ProtocolTunnel) ( e.nextElement() )).print(os,indent+2);
      if(!e.hasMoreElements())
      {
        os.println();
      }
    }
    for(int ii=0;ii < indent;ii++) os.print(' ');
    os.print('}');
  }

/*
*  Non parametric method to print
*/
  public void print(java.io.PrintStream os)
  {
    // Prints at the top level, with indent 0.
    print(os,0);
  }

/*
*  This method returns a string representation of the list.
*/
  public String toString()
  {
    // Captures print's output in memory and converts it to a String in the default charset after
    // close flushes it.
    java.io.ByteArrayOutputStream baos=new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps=new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
