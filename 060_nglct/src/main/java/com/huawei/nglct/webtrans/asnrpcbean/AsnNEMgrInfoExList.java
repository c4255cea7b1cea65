/*
 * Models an ASN.1 SEQUENCE OF AsnNEMgrInfoEx on top of a raw Vector, so the same object is both
 * the list callers fill and the one that encodes itself. serialize writes every element between a
 * sequence-of open and its close. deserialize creates and appends one element per encoded item
 * until the decoder reports the end of that sequence-of. Elements are cast to AsnNEMgrInfoEx when
 * serialized or printed, so any other type added to the vector fails there with
 * ClassCastException.
 */
package com.huawei.nglct.webtrans.asnrpcbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>ASN.1 SEQUENCE OF class AsnNEMgrInfoExList</p>.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AsnNEMgrInfoExList extends Vector
    implements FStruct
{
/**
   * Construct AsnNEMgrInfoExList.
   */
  public AsnNEMgrInfoExList()
  {
  }

  /**
   * Construct and initialise AsnNEMgrInfoExList.
   *
   * @param arg Copy of arg's elements into this instance.
   */
  public AsnNEMgrInfoExList(AsnNEMgrInfoExList arg)
  {
    // Shallow copy: the new list holds the same element objects as arg.
    Enumeration e = arg.elements();
    while(e.hasMoreElements()) addElement((AsnNEMgrInfoEx) e.nextElement());
  }

  /**
   * Serializes this instance with the given encoder.
   */
  @Override
  public void serialize(Encoder enc)
      throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while(e.hasMoreElements()) {
      ((AsnNEMgrInfoEx) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Deserializes this instance from the given decoder.
   */
  @Override
  public void deserialize(Decoder dec)
      throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each element, so an empty encoded list adds nothing; items are
    // appended after any elements already present.
    while(!dec.finishedBy(seq_of_nr)) {
      AsnNEMgrInfoEx tmp = new AsnNEMgrInfoEx();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    // n_p stays true until the first element is printed, so every element except the first is
    // preceded by a comma.
    boolean n_p = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while(e.hasMoreElements()) {
      if(!n_p) os.println(',');
      n_p = false;
      for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
      ((AsnNEMgrInfoEx) e.nextElement()).print(os, indent + 2);
      // Only the last element gets a line break; e.g. two elements print "{ -- SEQUENCE OF --", "
      // e1,", "  e2", then "}" at indent, while an empty list prints the header line followed
      // directly by the brace.
      if(!e.hasMoreElements()) os.println();
    }
    for(int ii = 0; ii < indent; ii++) os.print(' ');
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
