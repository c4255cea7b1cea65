/*
 * Holds one trail record with four parts that are always present (base, source and sink SAP lists,
 * PW trail section list) and six optional parts that are null when absent. serialize and
 * deserialize convert the record to and from the fstru encoding, and they must visit the members
 * in the same order. Each optional member is tied to a fixed tag number, from 0 for poEesSrvAttr
 * up to 5 for poPwe3SrvAttrList, and both directions use the same numbers. The copy constructor,
 * print and toString walk the same members, and toString collects print output into a String.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPWTrailSectionList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwe3TrailDetailEX
  implements FStruct
{
  public QAsnPwe3TrailBase pwe3Base = new QAsnPwe3TrailBase();
  public QAsnSAPList srcSapList = new QAsnSAPList();
  public QAsnSAPList snkSapList = new QAsnSAPList();
  public QAsnPWTrailSectionList pwTrailSectionList = new QAsnPWTrailSectionList();
  /**
   * Optional members start as null, and null means absent: serialize writes nothing for them and
   * print skips them.
   */
  public QAsnPwe3EesSrvAttr poEesSrvAttr = null;
  public QAsnPwe3APSPGAttr poAPSPGAttr = null;
  public QAsnNVSList poExAttrList = null;
  public QAsnStrList poSrcLsrIDList = null;
  public QAsnStrList poSnkLsrIDList = null;
  public QAsnPwe3SrvAttr poPwe3SrvAttrList = null;
  
  public QAsnPwe3TrailDetailEX() {}
  
  /**
   * Deep copy: each member is rebuilt through its own copy constructor, and a null optional member
   * stays null in the copy. other must not be null, since its four mandatory fields are read
   * without a check.
   */
  public QAsnPwe3TrailDetailEX(QAsnPwe3TrailDetailEX other)
  {
    this.pwe3Base = new QAsnPwe3TrailBase(other.pwe3Base);
    this.srcSapList = new QAsnSAPList(other.srcSapList);
    this.snkSapList = new QAsnSAPList(other.snkSapList);
    this.pwTrailSectionList = new QAsnPWTrailSectionList(other.pwTrailSectionList);
    if (other.poEesSrvAttr != null) {
      this.poEesSrvAttr = new QAsnPwe3EesSrvAttr(other.poEesSrvAttr);
    }
    if (other.poAPSPGAttr != null) {
      this.poAPSPGAttr = new QAsnPwe3APSPGAttr(other.poAPSPGAttr);
    }
    if (other.poExAttrList != null) {
      this.poExAttrList = new QAsnNVSList(other.poExAttrList);
    }
    if (other.poSrcLsrIDList != null) {
      this.poSrcLsrIDList = new QAsnStrList(other.poSrcLsrIDList);
    }
    if (other.poSnkLsrIDList != null) {
      this.poSnkLsrIDList = new QAsnStrList(other.poSnkLsrIDList);
    }
    if (other.poPwe3SrvAttrList != null) {
      this.poPwe3SrvAttrList = new QAsnPwe3SrvAttr(other.poPwe3SrvAttrList);
    }
  }
  
  /**
   * Opens a sequence, writes the mandatory members in fixed order, then writes each non-null
   * optional member after setting its tag. It closes the sequence with the number returned when
   * the sequence was opened. This order must match deserialize exactly, or the decoder reads
   * values into the wrong members.
   */
  public void serialize(Encoder encoder) throws FStruException
  {
    int seqNr = encoder.serializeSequence();
    this.pwe3Base.serialize(encoder);
    this.srcSapList.serialize(encoder);
    this.snkSapList.serialize(encoder);
    this.pwTrailSectionList.serialize(encoder);
    // optional members are written with implicit context tags 0..5
    if (this.poEesSrvAttr != null)
    {
      // The tag is set for the next value only, so it must come right before that member's
      // serialize call and not earlier.
      encoder.setNextImplicit(Encoder.buildTag(2, 0));
      this.poEesSrvAttr.serialize(encoder);
    }
    if (this.poAPSPGAttr != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 1));
      this.poAPSPGAttr.serialize(encoder);
    }
    if (this.poExAttrList != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 2));
      this.poExAttrList.serialize(encoder);
    }
    if (this.poSrcLsrIDList != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 3));
      this.poSrcLsrIDList.serialize(encoder);
    }
    if (this.poSnkLsrIDList != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 4));
      this.poSnkLsrIDList.serialize(encoder);
    }
    if (this.poPwe3SrvAttrList != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 5));
      this.poPwe3SrvAttrList.serialize(encoder);
    }
    encoder.finishedBy(seqNr);
  }
  
  /**
   * Reads the members in the order serialize writes them. For each optional tag, a new object is
   * created and filled only when isNextOptional reports false for that tag. Otherwise the field is
   * left as it was, so it is null only if this object started fresh. For example, a stream
   * carrying only tags 0 and 3 fills poEesSrvAttr and poSrcLsrIDList and leaves the other four
   * untouched.
   */
  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqNr = decoder.deserializeSequence();
    this.pwe3Base.deserialize(decoder);
    this.srcSapList.deserialize(decoder);
    this.snkSapList.deserialize(decoder);
    this.pwTrailSectionList.deserialize(decoder);
    if (!decoder.isNextOptional(Decoder.buildTag(2, 0)))
    {
      this.poEesSrvAttr = new QAsnPwe3EesSrvAttr();
      // The decoder must be given the same tag that serialize set before the member reads itself.
      // If the tags differ, the member cannot be matched.
      decoder.setNextImplicit(Decoder.buildTag(2, 0));
      this.poEesSrvAttr.deserialize(decoder);
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 1)))
    {
      this.poAPSPGAttr = new QAsnPwe3APSPGAttr();
      decoder.setNextImplicit(Decoder.buildTag(2, 1));
      this.poAPSPGAttr.deserialize(decoder);
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 2)))
    {
      this.poExAttrList = new QAsnNVSList();
      decoder.setNextImplicit(Decoder.buildTag(2, 2));
      this.poExAttrList.deserialize(decoder);
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 3)))
    {
      this.poSrcLsrIDList = new QAsnStrList();
      decoder.setNextImplicit(Decoder.buildTag(2, 3));
      this.poSrcLsrIDList.deserialize(decoder);
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 4)))
    {
      this.poSnkLsrIDList = new QAsnStrList();
      decoder.setNextImplicit(Decoder.buildTag(2, 4));
      this.poSnkLsrIDList.deserialize(decoder);
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 5)))
    {
      this.poPwe3SrvAttrList = new QAsnPwe3SrvAttr();
      decoder.setNextImplicit(Decoder.buildTag(2, 5));
      this.poPwe3SrvAttrList.deserialize(decoder);
    }
    // Closes the sequence opened at the start of this method, using the number it returned.
    decoder.finishedBy(seqNr);
  }
  
  /**
   * Prints one member per line at indent plus two spaces and passes indent + 2 down, so nested
   * values line up under their name. The closing brace goes at the caller's indent. Every member
   * line ends with a comma except the one for poPwe3SrvAttrList, so when that member is null the
   * last printed line keeps its comma.
   */
  public void print(PrintStream out, int indent)
  {
    out.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("pwe3Base = ");
    this.pwe3Base.print(out, indent + 2);
    out.println(',');
    for (int i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("srcSapList = ");
    this.srcSapList.print(out, indent + 2);
    out.println(',');
    for (int i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("snkSapList = ");
    this.snkSapList.print(out, indent + 2);
    out.println(',');
    for (int i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("pwTrailSectionList = ");
    this.pwTrailSectionList.print(out, indent + 2);
    out.println(',');
    if (this.poEesSrvAttr != null)
    {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("poEesSrvAttr = ");
      this.poEesSrvAttr.print(out, indent + 2);
      out.println(',');
    }
    if (this.poAPSPGAttr != null)
    {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("poAPSPGAttr = ");
      this.poAPSPGAttr.print(out, indent + 2);
      out.println(',');
    }
    if (this.poExAttrList != null)
    {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("poExAttrList = ");
      this.poExAttrList.print(out, indent + 2);
      out.println(',');
    }
    if (this.poSrcLsrIDList != null)
    {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("poSrcLsrIDList = ");
      this.poSrcLsrIDList.print(out, indent + 2);
      out.println(',');
    }
    if (this.poSnkLsrIDList != null)
    {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("poSnkLsrIDList = ");
      this.poSnkLsrIDList.print(out, indent + 2);
      out.println(',');
    }
    if (this.poPwe3SrvAttrList != null)
    {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("poPwe3SrvAttrList = ");
      this.poPwe3SrvAttrList.print(out, indent + 2);
      out.println();
    }
    for (int i = 0; i < indent; i++) {
      out.print(' ');
    }
    out.print('}');
  }
  
  public void print(PrintStream out)
  {
    print(out, 0);
  }
  
  /**
   * Prints into memory. Closing the PrintStream flushes it before the buffer is turned into a
   * String with the platform default charset.
   */
  public String toString()
  {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream printStream = new PrintStream(buffer);
    print(printStream);
    printStream.close();
    return buffer.toString();
  }
}
