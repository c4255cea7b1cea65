/*
 * Holds one domain user record as a mandatory resID plus thirteen optional fields, where null
 * means absent, and converts it to and from an encoded SEQUENCE through the Encoder and Decoder.
 * serialize writes resID first and then each set field under its own context tag in the fixed
 * order 0 to 12. deserialize must walk the same order, because each optional check looks at the
 * next element in the stream. The copy constructor gives independent copies of the byte arrays,
 * and print produces an indented text dump that toString captures into a String.
 */
package com.huawei.network.qasn.m_q_ip_bras;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBrasDomainUserInfo
  implements FStruct
{
  /**
   * Always initialised, so serialize, deserialize and print use it without a null check; it is
   * encoded first and untagged, ahead of every optional field.
   */
  public QAsnResourceIdentifier resID = new QAsnResourceIdentifier();
  
  /**
   * Each optional field below stays null until set or decoded. A null field is skipped by
   * serialize and by print, while a non-null one is written, even if it is an empty array or list.
   */
  public byte[] postrName = null;
  
  /**
   * Boxed so that null can mean absent; when present the value is passed to the encoder as a
   * BigInteger.
   */
  public Integer poiDomainState = null;
  
  public Integer poiIPAllocUpper = null;
  
  public byte[] postrAuth = null;
  
  public byte[] postrAcct = null;
  
  public byte[] postrRadiusGroup = null;
  
  public byte[] postrUserGroup = null;
  
  public byte[] postrVpnInstance = null;
  
  public QAsnStrList postrIPPoolList = null;
  
  public Integer poiIPPoolOperMask = null;
  
  public QAsnNVSList poExAttrList = null;
  
  public QAsnUserGroupBindInstanceList poUserGroupBindInstanceList = null;
  
  public QAsnDomainQosProfileList poDomainQosProfileList = null;
  
  /**
   * Copies other field by field. Byte arrays are duplicated so later changes to either object's
   * arrays do not reach the other, boxed integers are shared since Integer is immutable, and lists
   * go through their own copy constructors. A null other throws NullPointerException at the first
   * field access.
   */
  public QAsnBrasDomainUserInfo(QAsnBrasDomainUserInfo other)
  {
    // resID is copied without a null check, matching the field's always-set default.
    this.resID = new QAsnResourceIdentifier(other.resID);
    if (other.postrName != null)
    {
      this.postrName = new byte[other.postrName.length];
      System.arraycopy(other.postrName, 0, this.postrName, 0, other.postrName.length);
    }
    if (other.poiDomainState != null) {
      this.poiDomainState = other.poiDomainState;
    }
    if (other.poiIPAllocUpper != null) {
      this.poiIPAllocUpper = other.poiIPAllocUpper;
    }
    if (other.postrAuth != null)
    {
      this.postrAuth = new byte[other.postrAuth.length];
      System.arraycopy(other.postrAuth, 0, this.postrAuth, 0, other.postrAuth.length);
    }
    if (other.postrAcct != null)
    {
      this.postrAcct = new byte[other.postrAcct.length];
      System.arraycopy(other.postrAcct, 0, this.postrAcct, 0, other.postrAcct.length);
    }
    if (other.postrRadiusGroup != null)
    {
      this.postrRadiusGroup = new byte[other.postrRadiusGroup.length];
      System.arraycopy(other.postrRadiusGroup, 0, this.postrRadiusGroup, 0, other.postrRadiusGroup.length);
    }
    if (other.postrUserGroup != null)
    {
      this.postrUserGroup = new byte[other.postrUserGroup.length];
      System.arraycopy(other.postrUserGroup, 0, this.postrUserGroup, 0, other.postrUserGroup.length);
    }
    if (other.postrVpnInstance != null)
    {
      this.postrVpnInstance = new byte[other.postrVpnInstance.length];
      System.arraycopy(other.postrVpnInstance, 0, this.postrVpnInstance, 0, other.postrVpnInstance.length);
    }
    if (other.postrIPPoolList != null) {
      this.postrIPPoolList = new QAsnStrList(other.postrIPPoolList);
    }
    if (other.poiIPPoolOperMask != null) {
      this.poiIPPoolOperMask = other.poiIPPoolOperMask;
    }
    if (other.poExAttrList != null) {
      this.poExAttrList = new QAsnNVSList(other.poExAttrList);
    }
    if (other.poUserGroupBindInstanceList != null) {
      this.poUserGroupBindInstanceList = new QAsnUserGroupBindInstanceList(other.poUserGroupBindInstanceList);
    }
    if (other.poDomainQosProfileList != null) {
      this.poDomainQosProfileList = new QAsnDomainQosProfileList(other.poDomainQosProfileList);
    }
  }
  
  /**
   * Leaves every optional field null, so a freshly built object encodes as resID alone.
   */
  public QAsnBrasDomainUserInfo() {}
  
  public void serialize(Encoder encoder)
    throws FStruException
  {
    // The number returned here identifies the open sequence and must be passed back to finishedBy
    // at the end; every field written in between lands inside it.
    int seqNr = encoder.serializeSequence();
    
    this.resID.serialize(encoder);
    // Optional fields are written with implicit context tags 0..12, only when set
    if (this.postrName != null)
    {
      // setNextImplicit applies to the next value written, so it must stay directly before its
      // serialize call; the tag number starts at 0 here and rises by one per field.
      encoder.setNextImplicit(Encoder.buildTag(2, 0));
      encoder.serializeOctetString(this.postrName);
    }
    if (this.poiDomainState != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 1));
      // The int is widened to BigInteger because that is the type serializeInteger takes.
      encoder.serializeInteger(BigInteger.valueOf(this.poiDomainState.intValue()));
    }
    if (this.poiIPAllocUpper != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 2));
      encoder.serializeInteger(BigInteger.valueOf(this.poiIPAllocUpper.intValue()));
    }
    if (this.postrAuth != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 3));
      encoder.serializeOctetString(this.postrAuth);
    }
    if (this.postrAcct != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 4));
      encoder.serializeOctetString(this.postrAcct);
    }
    if (this.postrRadiusGroup != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 5));
      encoder.serializeOctetString(this.postrRadiusGroup);
    }
    if (this.postrUserGroup != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 6));
      encoder.serializeOctetString(this.postrUserGroup);
    }
    if (this.postrVpnInstance != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 7));
      encoder.serializeOctetString(this.postrVpnInstance);
    }
    if (this.postrIPPoolList != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 8));
      this.postrIPPoolList.serialize(encoder);
    }
    if (this.poiIPPoolOperMask != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 9));
      encoder.serializeInteger(BigInteger.valueOf(this.poiIPPoolOperMask.intValue()));
    }
    if (this.poExAttrList != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 10));
      this.poExAttrList.serialize(encoder);
    }
    if (this.poUserGroupBindInstanceList != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 11));
      this.poUserGroupBindInstanceList.serialize(encoder);
    }
    if (this.poDomainQosProfileList != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 12));
      this.poDomainQosProfileList.serialize(encoder);
    }
    // Closes the sequence opened at the top, using the saved number.
    encoder.finishedBy(seqNr);
  }
  
  public void deserialize(Decoder decoder)
    throws FStruException
  {
    // Opens the sequence and keeps its number for the closing finishedBy call.
    int seqNr = decoder.deserializeSequence();
    
    this.resID.deserialize(decoder);
    // A field is read only when isNextOptional reports false for its tag. The checks run in tag
    // order 0 to 12, the same order serialize writes, so reordering either method breaks decoding
    // of the fields that follow.
    if (!decoder.isNextOptional(Decoder.buildTag(2, 0)))
    {
      decoder.setNextImplicit(Decoder.buildTag(2, 0));
      this.postrName = decoder.deserializeOctetString();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 1)))
    {
      // Preset to 0 so that a present field whose decoded value comes back null ends up 0 rather
      // than null, which print would otherwise skip.
      this.poiDomainState = new Integer(0);
      decoder.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger value = decoder.deserializeInteger();
      if (null != value) {
        // intValue keeps only the low 32 bits, so an out-of-range value wraps: 4294967301 (2^32 +
        // 5) becomes 5.
        this.poiDomainState = Integer.valueOf(value.intValue());
      }
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 2)))
    {
      // Same 0 preset and 32-bit narrowing as poiDomainState.
      this.poiIPAllocUpper = new Integer(0);
      decoder.setNextImplicit(Decoder.buildTag(2, 2));
      BigInteger value = decoder.deserializeInteger();
      if (null != value) {
        this.poiIPAllocUpper = Integer.valueOf(value.intValue());
      }
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 3)))
    {
      decoder.setNextImplicit(Decoder.buildTag(2, 3));
      this.postrAuth = decoder.deserializeOctetString();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 4)))
    {
      decoder.setNextImplicit(Decoder.buildTag(2, 4));
      this.postrAcct = decoder.deserializeOctetString();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 5)))
    {
      decoder.setNextImplicit(Decoder.buildTag(2, 5));
      this.postrRadiusGroup = decoder.deserializeOctetString();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 6)))
    {
      decoder.setNextImplicit(Decoder.buildTag(2, 6));
      this.postrUserGroup = decoder.deserializeOctetString();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 7)))
    {
      decoder.setNextImplicit(Decoder.buildTag(2, 7));
      this.postrVpnInstance = decoder.deserializeOctetString();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 8)))
    {
      // The list object must exist before deserialize can fill it, so it is created only once its
      // tag is known to be present.
      this.postrIPPoolList = new QAsnStrList();
      decoder.setNextImplicit(Decoder.buildTag(2, 8));
      this.postrIPPoolList.deserialize(decoder);
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 9)))
    {
      // Same 0 preset and 32-bit narrowing as poiDomainState.
      this.poiIPPoolOperMask = new Integer(0);
      decoder.setNextImplicit(Decoder.buildTag(2, 9));
      BigInteger value = decoder.deserializeInteger();
      if (null != value) {
        this.poiIPPoolOperMask = Integer.valueOf(value.intValue());
      }
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 10)))
    {
      this.poExAttrList = new QAsnNVSList();
      decoder.setNextImplicit(Decoder.buildTag(2, 10));
      this.poExAttrList.deserialize(decoder);
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 11)))
    {
      this.poUserGroupBindInstanceList = new QAsnUserGroupBindInstanceList();
      decoder.setNextImplicit(Decoder.buildTag(2, 11));
      this.poUserGroupBindInstanceList.deserialize(decoder);
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 12)))
    {
      this.poDomainQosProfileList = new QAsnDomainQosProfileList();
      decoder.setNextImplicit(Decoder.buildTag(2, 12));
      this.poDomainQosProfileList.deserialize(decoder);
    }
    // Closes the sequence; unlike the list decoder, this method does not use the result of
    // finishedBy.
    decoder.finishedBy(seqNr);
  }
  
  /**
   * Writes a header line, then one line per set field indented by indent + 2 with a trailing
   * comma, and finally a closing brace at indent. Nested values are handed indent + 2 as their
   * base indentation, and absent fields leave no line at all.
   */
  public void print(PrintStream out, int indent)
  {
    out.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    // resID is printed unconditionally and first, mirroring its position in the encoding.
    out.print("resID = ");
    this.resID.print(out, indent + 2);
    out.println(',');
    if (this.postrName != null)
    {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("postrName = ");
      
      // Byte arrays go through FStruFormat.convertToString, so their content is shown rather than
      // the array reference.
      out.print(FStruFormat.convertToString(this.postrName));
      out.println(',');
    }
    if (this.poiDomainState != null)
    {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("poiDomainState = ");
      
      out.print(this.poiDomainState.toString());
      out.println(',');
    }
    if (this.poiIPAllocUpper != null)
    {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("poiIPAllocUpper = ");
      
      out.print(this.poiIPAllocUpper.toString());
      out.println(',');
    }
    if (this.postrAuth != null)
    {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("postrAuth = ");
      
      out.print(FStruFormat.convertToString(this.postrAuth));
      out.println(',');
    }
    if (this.postrAcct != null)
    {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("postrAcct = ");
      
      out.print(FStruFormat.convertToString(this.postrAcct));
      out.println(',');
    }
    if (this.postrRadiusGroup != null)
    {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("postrRadiusGroup = ");
      
      out.print(FStruFormat.convertToString(this.postrRadiusGroup));
      out.println(',');
    }
    if (this.postrUserGroup != null)
    {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("postrUserGroup = ");
      
      out.print(FStruFormat.convertToString(this.postrUserGroup));
      out.println(',');
    }
    if (this.postrVpnInstance != null)
    {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("postrVpnInstance = ");
      
      out.print(FStruFormat.convertToString(this.postrVpnInstance));
      out.println(',');
    }
    if (this.postrIPPoolList != null)
    {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("postrIPPoolList = ");
      this.postrIPPoolList.print(out, indent + 2);
      out.println(',');
    }
    if (this.poiIPPoolOperMask != null)
    {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("poiIPPoolOperMask = ");
      
      out.print(this.poiIPPoolOperMask.toString());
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
    if (this.poUserGroupBindInstanceList != null)
    {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("poUserGroupBindInstanceList = ");
      this.poUserGroupBindInstanceList.print(out, indent + 2);
      out.println(',');
    }
    if (this.poDomainQosProfileList != null)
    {
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      out.print("poDomainQosProfileList = ");
      this.poDomainQosProfileList.print(out, indent + 2);
      // The last field ends its line without a comma.
      out.println();
    }
    for (int i = 0; i < indent; i++) {
      out.print(' ');
    }
    // No newline follows the brace, so an enclosing print can follow it with a comma or a line
    // break.
    out.print('}');
  }
  
  /**
   * Top-level form that prints with no base indentation.
   */
  public void print(PrintStream out)
  {
    print(out, 0);
  }
  
  /**
   * Renders print output into memory. Closing the PrintStream flushes it before the buffer is
   * read, and both the stream and buffer.toString use the platform default charset.
   */
  public String toString()
  {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream printer = new PrintStream(buffer);
    print(printer);
    printer.close();
    return buffer.toString();
  }
}
