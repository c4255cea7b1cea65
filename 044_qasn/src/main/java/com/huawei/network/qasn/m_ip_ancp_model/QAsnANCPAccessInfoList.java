/*
 * Keeps an ordered list of QAsnANCPAccessInfo entries and converts it to and from the fstru
 * encoding as a sequence-of. Each entry encodes and decodes itself in list order between the
 * opening of the sequence-of and the finishedBy call that closes it. print nests each entry's own
 * text two spaces deeper, and toString captures the whole output.
 */
package com.huawei.network.qasn.m_ip_ancp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnANCPAccessInfoList
  extends Vector
	implements FStruct
  {
  
  
  public QAsnANCPAccessInfoList()
    {
    }
  
  
  /**
   * The new list holds the same QAsnANCPAccessInfo objects as arg, not copies, so a change to an
   * entry shows through both lists.
   */
  public QAsnANCPAccessInfoList(QAsnANCPAccessInfoList arg)
    {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((QAsnANCPAccessInfo)e.nextElement());
    }
  
  
  public void serialize(Encoder enc) throws FStruException
    {
    int seq_of_nr;
    
    seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ((QAsnANCPAccessInfo)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
    }
  
  
  /**
   * Creates a fresh entry for each element, so no optional field carries over from another
   * element. The decoded entries are added after any the list already holds.
   */
  public void deserialize(Decoder dec) throws FStruException
    {
    int seq_of_nr;
    
    seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr))
      {
      QAsnANCPAccessInfo tmp = new QAsnANCPAccessInfo();
      
      tmp.deserialize(dec);
      addElement(tmp);
      }
    }
  
  
  /**
   * Separates entries with a comma and newline and ends the last with a newline. With no entries,
   * only the header line and the closing brace are printed.
   */
  public void print(PrintStream os, int indent)
    {
    boolean nonePrinted;
    int ii;
    
    nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements())
      {
      if (!nonePrinted)
	os.println(',');
      nonePrinted = false;
      for (ii = 0; ii < indent + 2; ii++)
	os.print(' ');
      ((QAsnANCPAccessInfo)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements())
	os.println();
      }
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
    }
  
  
  public void print(PrintStream os)
    {
    print(os, 0);
    }
  
  
  public String toString()
    {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
    }
	
	}
