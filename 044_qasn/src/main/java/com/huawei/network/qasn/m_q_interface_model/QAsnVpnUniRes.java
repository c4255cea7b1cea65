/*
 * Holds one record of a vpnIndex resource ID, a uniIndexToStrList list and an optional
 * poOperResult, and converts it to and from an encoded sequence through the FStruct serialize and
 * deserialize methods. serialize writes the two required fields in order, then writes poOperResult
 * under an implicit tag only when it is non-null. deserialize reads the fields back in the same
 * order. print renders the record as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVpnUniRes implements FStruct
{
  public QAsnUniResID vpnIndex;
  public QAsnPortIndexAndStringList uniIndexToStrList;
  public QAsnSingleReturn poOperResult;

  public QAsnVpnUniRes()
  {
    this.vpnIndex = new QAsnUniResID();
    this.uniIndexToStrList = new QAsnPortIndexAndStringList();
    // poOperResult starts null, so a new record encodes without it until a caller sets it.
    this.poOperResult = null;
  }

  public QAsnVpnUniRes(QAsnVpnUniRes arg) {
    this.vpnIndex = new QAsnUniResID(arg.vpnIndex);
    this.uniIndexToStrList = new QAsnPortIndexAndStringList(arg.uniIndexToStrList);
    // poOperResult is copied only when arg has one, otherwise it keeps its null default; a null
    // arg throws NullPointerException.
    if (arg.poOperResult != null)
      this.poOperResult = new QAsnSingleReturn(arg.poOperResult);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // The returned number names the open sequence and must be handed to finishedBy after the last
    // field, or the sequence is left unclosed.
    int seq_nr = enc.serializeSequence();

    this.vpnIndex.serialize(enc);
    this.uniIndexToStrList.serialize(enc);

    if (this.poOperResult != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.poOperResult.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    this.vpnIndex.deserialize(dec);
    this.uniIndexToStrList.deserialize(dec);

    // A new poOperResult is built only when isNextOptional returns false for the same tag
    // serialize used; otherwise any earlier value of the field is left in place.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      this.poOperResult = new QAsnSingleReturn();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poOperResult.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("vpnIndex = ");
    this.vpnIndex.print(os, indent + 2);
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("uniIndexToStrList = ");
    this.uniIndexToStrList.print(os, indent + 2);
    os.println(',');

    if (this.poOperResult != null)
    {
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poOperResult = ");
      this.poOperResult.print(os, indent + 2);
      os.println();
    }
    for (ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) { print(os, 0); }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
