package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Raw Vector expected to hold only QAsnIF1J1PGSwichStateInfo; any other element type causes
 * ClassCastException in serialize, print and the copy constructor.
 */
public class QAsnIF1J1PGSwichStateInfoList extends Vector implements FStruct
{
  public QAsnIF1J1PGSwichStateInfoList()
  {
  }
  /** Constructor
    * @param arg Instance to be copied
    */
  public QAsnIF1J1PGSwichStateInfoList(QAsnIF1J1PGSwichStateInfoList arg)
  {
    // Element references are shared with the source list, so changing an element is visible
    // through both lists.
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
    {
      addElement((QAsnIF1J1PGSwichStateInfo)e.nextElement());
    }
  }
  /** Serialize the elements of this Vector
    * @param enc Encoder for this serializing process
    * @throws FStruException
    * @see Encoder
    */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr;

    // An empty list still encodes an empty sequence-of.
    seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      ((QAsnIF1J1PGSwichStateInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  /** Deserialize the elements of this Vector
    * @param dec Decoder for this serializing process
    * @throws FStruException
    * @see Decoder
    */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy serves as the loop test here: elements are read until the sequence-of ends, and
    // decoded items are appended after any existing ones.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnIF1J1PGSwichStateInfo tmp = new QAsnIF1J1PGSwichStateInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  /** Print out value of this Vector
    * @param os PrintStream for this serializing process
    * @param indent Space indentation count for output
    */
  public void print(PrintStream os, int indent)
  {
    // Commas go between elements only; an empty list prints the opening line followed directly by
    // the closing brace.
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");

    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      if (!nonePrinted) { os.println(','); }
      nonePrinted = false;
      { int ii; for(ii=0; ii < ( indent+2 ); ii++) os.print(' '); };
      ( ((QAsnIF1J1PGSwichStateInfo)e.nextElement() )).print(os,indent+2);
      // The newline follows only the last element, so the closing brace begins on its own line.
      if (!e.hasMoreElements()) { os.println(); }
    }
    { int ii; for(ii=0; ii < ( indent ); ii++) os.print(' '); };

    os.print('}');

  }
  /** Print out value of this Vector
    * @param os PrintStream for this serializing process
    */
  public void print(PrintStream os)
  {
    print(os,0);
  }
  /** Debug method for printing in a String
    * @return String object, which contains formatted values of this instance
    */
  public String toString()
  {
    ByteArrayOutputStream  baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
