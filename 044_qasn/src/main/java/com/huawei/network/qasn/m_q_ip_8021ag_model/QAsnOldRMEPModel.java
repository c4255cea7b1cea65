/*
 * Holds one record made of a mandatory index and five optional fields, and converts it to and from
 * an encoded sequence through the Encoder and Decoder. serialize writes the index first, then each
 * non-null optional field under an implicit tag built from (2, n), where n runs from 0 to 4 in
 * declaration order. deserialize reads the fields back in that same order, so a null field stands
 * for an absent one. print renders the same fields as indented text, and toString captures that
 * text as a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOldRMEPModel
  implements FStruct
{
  /**
   * This is the mandatory part: it is created non-null here and is always encoded and printed, so
   * serialize and print need it to stay non-null.
   */
  public QAsnOldMEPIndex oIndex = new QAsnOldMEPIndex();
  /**
   * Each optional field uses null to mean absent; a null field is left out of both the encoding
   * and the printout.
   */
  public byte[] poMACAddr = null;
  public Integer poPortTrigger = null;
  public QAsnUniResID poFlashPortName = null;
  public QAsnSingleReturn oReturn = null;
  public Integer poStatus = null;
  
  public QAsnOldRMEPModel() {}
  
  /**
   * The byte array is cloned element by element, and nested members are rebuilt through their own
   * copy constructors. The Integer fields are shared, which Integer's immutability allows.
   */
  public QAsnOldRMEPModel(QAsnOldRMEPModel source)
  {
    this.oIndex = new QAsnOldMEPIndex(source.oIndex);
    if (source.poMACAddr != null)
    {
      this.poMACAddr = new byte[source.poMACAddr.length];
      System.arraycopy(source.poMACAddr, 0, this.poMACAddr, 0, source.poMACAddr.length);
    }
    if (source.poPortTrigger != null) {
      this.poPortTrigger = source.poPortTrigger;
    }
    if (source.poFlashPortName != null) {
      this.poFlashPortName = new QAsnUniResID(source.poFlashPortName);
    }
    if (source.oReturn != null) {
      this.oReturn = new QAsnSingleReturn(source.oReturn);
    }
    if (source.poStatus != null) {
      this.poStatus = source.poStatus;
    }
  }
  
  public void serialize(Encoder encoder)
    throws FStruException
  {
    // serializeSequence returns a marker, and finishedBy must receive that marker after the last
    // field to close the sequence opened here.
    int seqNr = encoder.serializeSequence();
    
    this.oIndex.serialize(encoder);
    if (this.poMACAddr != null)
    {
      // setNextImplicit applies to the write that directly follows it. The second tag argument is
      // the field's position, so renumbering or reordering the fields changes the encoding.
      encoder.setNextImplicit(Encoder.buildTag(2, 0));
      encoder.serializeOctetString(this.poMACAddr);
    }
    if (this.poPortTrigger != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 1));
      // The int value is wrapped in a BigInteger for the encoder's integer writer.
      encoder.serializeInteger(BigInteger.valueOf(this.poPortTrigger.intValue()));
    }
    if (this.poFlashPortName != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 2));
      this.poFlashPortName.serialize(encoder);
    }
    if (this.oReturn != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 3));
      this.oReturn.serialize(encoder);
    }
    if (this.poStatus != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 4));
      encoder.serializeInteger(BigInteger.valueOf(this.poStatus.intValue()));
    }
    encoder.finishedBy(seqNr);
  }
  
  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqNr = decoder.deserializeSequence();
    
    this.oIndex.deserialize(decoder);
    // A field is read only when isNextOptional reports false for its tag. Otherwise the field
    // keeps its current value, which is null on a fresh object.
    if (!decoder.isNextOptional(Decoder.buildTag(2, 0)))
    {
      decoder.setNextImplicit(Decoder.buildTag(2, 0));
      this.poMACAddr = decoder.deserializeOctetString();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 1)))
    {
      // The field is preset to 0, so a null integer from the decoder still leaves it marked
      // present. A wider decoded value keeps only its low 32 bits through intValue; for example,
      // 4294967301 becomes 5.
      this.poPortTrigger = new Integer(0);
      decoder.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger value = decoder.deserializeInteger();
      if (null != value) {
        this.poPortTrigger = value.intValue();
      }
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 2)))
    {
      this.poFlashPortName = new QAsnUniResID();
      decoder.setNextImplicit(Decoder.buildTag(2, 2));
      this.poFlashPortName.deserialize(decoder);
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 3)))
    {
      this.oReturn = new QAsnSingleReturn();
      decoder.setNextImplicit(Decoder.buildTag(2, 3));
      this.oReturn.deserialize(decoder);
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 4)))
    {
      this.poStatus = new Integer(0);
      decoder.setNextImplicit(Decoder.buildTag(2, 4));
      BigInteger value = decoder.deserializeInteger();
      if (null != value) {
        this.poStatus = value.intValue();
      }
    }
    // This call closes the sequence; the marker pairs it with the deserializeSequence call above.
    decoder.finishedBy(seqNr);
  }
  
  /**
   * Fields print one per line, indented by indent plus 2, and null optionals are skipped. Every
   * printed field except poStatus ends with a comma. The closing brace is indented by indent and
   * has no trailing newline, so the caller continues on that line.
   */
  public void print(PrintStream out, int indent)
  {
    out.println("{ -- SEQUENCE --");
    int i = 0;
    for (i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("oIndex = ");
    this.oIndex.print(out, indent + 2);
    out.println(',');
    if (this.poMACAddr != null)
    {
      for (i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("poMACAddr = ");
      out.print(FStruFormat.convertToString(this.poMACAddr));
      out.println(',');
    }
    if (this.poPortTrigger != null)
    {
      for (i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("poPortTrigger = ");
      out.print(this.poPortTrigger.toString());
      out.println(',');
    }
    if (this.poFlashPortName != null)
    {
      for (i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("poFlashPortName = ");
      this.poFlashPortName.print(out, indent + 2);
      out.println(',');
    }
    if (this.oReturn != null)
    {
      for (i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("oReturn = ");
      this.oReturn.print(out, indent + 2);
      out.println(',');
    }
    if (this.poStatus != null)
    {
      for (i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("poStatus = ");
      out.print(this.poStatus.toString());
      out.println();
    }
    for (i = 0; i < indent; i++) {
      out.print(' ');
    }
    out.print('}');
  }
  
  public void print(PrintStream out)
  {
    print(out, 0);
  }
  
  public String toString()
  {
    // print writes through a PrintStream into an in-memory buffer. Closing the stream flushes it
    // before the bytes are turned into a string using the platform default charset.
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream printStream = new PrintStream(buffer);
    print(printStream);
    printStream.close();
    return buffer.toString();
  }
}
