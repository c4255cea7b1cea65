/*
 * Holds a delete report made of a trail key and a list of PW trail IDs, which are always encoded,
 * plus an optional raw byte name and an optional extra-attribute list, which are null when absent.
 * serialize and deserialize walk these members in the same order and mark the two optional ones
 * with tags 0 and 1. print and toString render the record for reading.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPwe3TrailForDeleteRpt
  implements FStruct
{
  public QAsnUniResID pwe3TrailKey = new QAsnUniResID();
  public QAsnUniResIDList pwTrailList = new QAsnUniResIDList();
  /**
   * Raw bytes written as an octet string. Null means the member is absent.
   */
  public byte[] pwe3TrailName = null;
  public QAsnNVSList poExAttrList = null;
  
  public QAsnPwe3TrailForDeleteRpt() {}
  
  /**
   * Deep copy: the name array is copied with System.arraycopy, so the copy does not share it with
   * other. Null optional members stay null.
   */
  public QAsnPwe3TrailForDeleteRpt(QAsnPwe3TrailForDeleteRpt other)
  {
    this.pwe3TrailKey = new QAsnUniResID(other.pwe3TrailKey);
    this.pwTrailList = new QAsnUniResIDList(other.pwTrailList);
    if (other.pwe3TrailName != null)
    {
      this.pwe3TrailName = new byte[other.pwe3TrailName.length];
      System.arraycopy(other.pwe3TrailName, 0, this.pwe3TrailName, 0, other.pwe3TrailName.length);
    }
    if (other.poExAttrList != null) {
      this.poExAttrList = new QAsnNVSList(other.poExAttrList);
    }
  }
  
  /**
   * Writes the mandatory members first, then each non-null optional member with its tag set just
   * before it. A null name therefore produces no bytes at all, whereas a zero-length array is
   * still written as an empty octet string.
   */
  public void serialize(Encoder encoder)
    throws FStruException
  {
    int seqNr = encoder.serializeSequence();
    this.pwe3TrailKey.serialize(encoder);
    this.pwTrailList.serialize(encoder);
    if (this.pwe3TrailName != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 0));
      encoder.serializeOctetString(this.pwe3TrailName);
    }
    if (this.poExAttrList != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 1));
      this.poExAttrList.serialize(encoder);
    }
    encoder.finishedBy(seqNr);
  }
  
  /**
   * Mirrors serialize. The name is taken from deserializeOctetString only when isNextOptional
   * reports false for tag 0. An absent optional field keeps whatever value it already had.
   */
  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqNr = decoder.deserializeSequence();
    this.pwe3TrailKey.deserialize(decoder);
    this.pwTrailList.deserialize(decoder);
    if (!decoder.isNextOptional(Decoder.buildTag(2, 0)))
    {
      decoder.setNextImplicit(Decoder.buildTag(2, 0));
      this.pwe3TrailName = decoder.deserializeOctetString();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 1)))
    {
      this.poExAttrList = new QAsnNVSList();
      decoder.setNextImplicit(Decoder.buildTag(2, 1));
      this.poExAttrList.deserialize(decoder);
    }
    decoder.finishedBy(seqNr);
  }
  
  /**
   * Only the poExAttrList line ends without a comma. If that member is null, the line for the name
   * or for pwTrailList keeps its trailing comma before the brace.
   */
  public void print(PrintStream out, int indent)
  {
    out.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("pwe3TrailKey = ");
    this.pwe3TrailKey.print(out, indent + 2);
    out.println(',');
    for (int i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("pwTrailList = ");
    this.pwTrailList.print(out, indent + 2);
    out.println(',');
    if (this.pwe3TrailName != null)
    {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("pwe3TrailName = ");
      // The name goes through FStruFormat.convertToString because printing the byte array directly
      // would print only its object identity.
      out.print(FStruFormat.convertToString(this.pwe3TrailName));
      out.println(',');
    }
    if (this.poExAttrList != null)
    {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("poExAttrList = ");
      this.poExAttrList.print(out, indent + 2);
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
   * Closing the PrintStream flushes it before the buffer becomes a String in the platform default
   * charset.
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
