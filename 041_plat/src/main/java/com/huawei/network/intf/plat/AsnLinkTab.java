/*
 * Holds one link record: a fixed run of mandatory integer, octet-string and nested fields, then
 * eight optional fields, which it converts to and from the fstru encoding. serialize and
 * deserialize walk the fields in the same declaration order inside one sequence, which is opened
 * at the start and closed with finishedBy. Optional fields are null when absent, and each one is
 * written under its own tag numbered 0 to 7. The copy constructor, print and toString all
 * dereference the mandatory fields, so those must be set. print renders the same fields as
 * indented text, and toString captures that text as a String.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnLinkTab
  implements FStruct
{
  /**
   * The fields from iObjID through strComment are mandatory: serialize writes each one
   * unconditionally, and print and the copy constructor dereference each one, so a null value
   * there throws NullPointerException.
   */
  public BigInteger iObjID;
  public byte[] strLinkID;
  public byte[] strLabel;
  public BigInteger iLinkType;
  /**
   * Created at declaration because deserialize decodes into this existing instance rather than
   * replacing it. Setting it to null makes serialize, deserialize and print throw
   * NullPointerException.
   */
  public AsnTopoStatus oStatus = new AsnTopoStatus();
  public byte[] strLeftObjID;
  public BigInteger iLeftObjType;
  public byte[] strLeftPortID;
  public BigInteger iLeftPortType;
  public byte[] strRightObjID;
  public BigInteger iRightObjType;
  public byte[] strRightPortID;
  public BigInteger iRightPortType;
  public BigInteger iAppProcID;
  public byte[] strComment;
  /**
   * The fields from here to asnKey2Val are optional: null means absent, in which case serialize
   * omits the field and print skips its line.
   */
  public BigInteger iViewID = null;
  public AsnLinkTabSeqOf lstAttr = null;
  public BigInteger iLineWidth = null;
  public BigInteger iLineType = null;
  public BigInteger iDirection = null;
  public BigInteger iStatusDmPID = null;
  public BigInteger iLinkClass = null;
  public AsnMAPTMKEY2SVAL asnKey2Val = null;
  
  public AsnLinkTab() {}
  
  /**
   * Copies field by field. Byte arrays get fresh copies through System.arraycopy, and BigInteger
   * values are shared, since BigInteger is immutable. oStatus, lstAttr and asnKey2Val are rebuilt
   * through their own copy constructors. An optional field that is null in arg stays null here.
   */
  public AsnLinkTab(AsnLinkTab arg)
  {
    this.iObjID = arg.iObjID;
    // Reading arg.strLinkID.length needs a non-null array; the same holds for every mandatory byte
    // array below.
    this.strLinkID = new byte[arg.strLinkID.length];
    System.arraycopy(arg.strLinkID, 0, this.strLinkID, 0, arg.strLinkID.length);
    this.strLabel = new byte[arg.strLabel.length];
    System.arraycopy(arg.strLabel, 0, this.strLabel, 0, arg.strLabel.length);
    this.iLinkType = arg.iLinkType;
    this.oStatus = new AsnTopoStatus(arg.oStatus);
    this.strLeftObjID = new byte[arg.strLeftObjID.length];
    System.arraycopy(arg.strLeftObjID, 0, this.strLeftObjID, 0, arg.strLeftObjID.length);
    this.iLeftObjType = arg.iLeftObjType;
    this.strLeftPortID = new byte[arg.strLeftPortID.length];
    System.arraycopy(arg.strLeftPortID, 0, this.strLeftPortID, 0, arg.strLeftPortID.length);
    this.iLeftPortType = arg.iLeftPortType;
    this.strRightObjID = new byte[arg.strRightObjID.length];
    System.arraycopy(arg.strRightObjID, 0, this.strRightObjID, 0, arg.strRightObjID.length);
    this.iRightObjType = arg.iRightObjType;
    this.strRightPortID = new byte[arg.strRightPortID.length];
    System.arraycopy(arg.strRightPortID, 0, this.strRightPortID, 0, arg.strRightPortID.length);
    this.iRightPortType = arg.iRightPortType;
    this.iAppProcID = arg.iAppProcID;
    this.strComment = new byte[arg.strComment.length];
    System.arraycopy(arg.strComment, 0, this.strComment, 0, arg.strComment.length);
    if (arg.iViewID != null) {
      this.iViewID = arg.iViewID;
    }
    // The list's copy constructor puts the same element objects into a new list, so the two
    // records share their AsnTopoObjAttrTab entries.
    if (arg.lstAttr != null) {
      this.lstAttr = new AsnLinkTabSeqOf(arg.lstAttr);
    }
    if (arg.iLineWidth != null) {
      this.iLineWidth = arg.iLineWidth;
    }
    if (arg.iLineType != null) {
      this.iLineType = arg.iLineType;
    }
    if (arg.iDirection != null) {
      this.iDirection = arg.iDirection;
    }
    if (arg.iStatusDmPID != null) {
      this.iStatusDmPID = arg.iStatusDmPID;
    }
    if (arg.iLinkClass != null) {
      this.iLinkClass = arg.iLinkClass;
    }
    if (arg.asnKey2Val != null) {
      this.asnKey2Val = new AsnMAPTMKEY2SVAL(arg.asnKey2Val);
    }
  }
  
  /**
   * Writes the record as one sequence. serializeSequence opens it and returns a number that
   * finishedBy uses to close it. Mandatory fields go first in fixed order, then each non-null
   * optional field, and this order must match deserialize exactly.
   */
  public void serialize(Encoder _enc)
    throws FStruException
  {
    int seq_nr = _enc.serializeSequence();
    _enc.serializeInteger(this.iObjID);
    _enc.serializeOctetString(this.strLinkID);
    _enc.serializeOctetString(this.strLabel);
    _enc.serializeInteger(this.iLinkType);
    // oStatus writes itself into the same encoder, so its content sits between iLinkType and
    // strLeftObjID.
    this.oStatus.serialize(_enc);
    _enc.serializeOctetString(this.strLeftObjID);
    _enc.serializeInteger(this.iLeftObjType);
    _enc.serializeOctetString(this.strLeftPortID);
    _enc.serializeInteger(this.iLeftPortType);
    _enc.serializeOctetString(this.strRightObjID);
    _enc.serializeInteger(this.iRightObjType);
    _enc.serializeOctetString(this.strRightPortID);
    _enc.serializeInteger(this.iRightPortType);
    _enc.serializeInteger(this.iAppProcID);
    _enc.serializeOctetString(this.strComment);
    // setNextImplicit is given the tag built from (2, n) just before the field is written, with n
    // running from 0 for iViewID up to 7 for asnKey2Val. deserialize expects the same number for
    // each field, so renumbering one side alone breaks decoding.
    if (this.iViewID != null)
    {
      _enc.setNextImplicit(Encoder.buildTag(2, 0));
      _enc.serializeInteger(this.iViewID);
    }
    if (this.lstAttr != null)
    {
      _enc.setNextImplicit(Encoder.buildTag(2, 1));
      this.lstAttr.serialize(_enc);
    }
    if (this.iLineWidth != null)
    {
      _enc.setNextImplicit(Encoder.buildTag(2, 2));
      _enc.serializeInteger(this.iLineWidth);
    }
    if (this.iLineType != null)
    {
      _enc.setNextImplicit(Encoder.buildTag(2, 3));
      _enc.serializeInteger(this.iLineType);
    }
    if (this.iDirection != null)
    {
      _enc.setNextImplicit(Encoder.buildTag(2, 4));
      _enc.serializeInteger(this.iDirection);
    }
    if (this.iStatusDmPID != null)
    {
      _enc.setNextImplicit(Encoder.buildTag(2, 5));
      _enc.serializeInteger(this.iStatusDmPID);
    }
    if (this.iLinkClass != null)
    {
      _enc.setNextImplicit(Encoder.buildTag(2, 6));
      _enc.serializeInteger(this.iLinkClass);
    }
    if (this.asnKey2Val != null)
    {
      _enc.setNextImplicit(Encoder.buildTag(2, 7));
      this.asnKey2Val.serialize(_enc);
    }
    // Must come after the last optional field so that all of them fall inside the sequence.
    _enc.finishedBy(seq_nr);
  }
  
  /**
   * Reads the fields in the order serialize wrote them. Optional fields are assigned only when
   * found, so on a reused object an absent optional field keeps the value it already had; decode
   * into a new AsnLinkTab to get null for absent fields.
   */
  public void deserialize(Decoder _enc)
    throws FStruException
  {
    int seq_nr = _enc.deserializeSequence();
    this.iObjID = _enc.deserializeInteger();
    this.strLinkID = _enc.deserializeOctetString();
    this.strLabel = _enc.deserializeOctetString();
    this.iLinkType = _enc.deserializeInteger();
    // Decodes into the oStatus object created at declaration instead of allocating one.
    this.oStatus.deserialize(_enc);
    this.strLeftObjID = _enc.deserializeOctetString();
    this.iLeftObjType = _enc.deserializeInteger();
    this.strLeftPortID = _enc.deserializeOctetString();
    this.iLeftPortType = _enc.deserializeInteger();
    this.strRightObjID = _enc.deserializeOctetString();
    this.iRightObjType = _enc.deserializeInteger();
    this.strRightPortID = _enc.deserializeOctetString();
    this.iRightPortType = _enc.deserializeInteger();
    this.iAppProcID = _enc.deserializeInteger();
    this.strComment = _enc.deserializeOctetString();
    // Each optional field is read only when isNextOptional returns false for its tag, and
    // setNextImplicit then primes the decoder with that same tag before the value is read. For
    // example, if the calls for tags 0 and 1 return true and the call for tag 2 returns false,
    // only iLineWidth is assigned at that point.
    if (!_enc.isNextOptional(Decoder.buildTag(2, 0)))
    {
      _enc.setNextImplicit(Decoder.buildTag(2, 0));
      this.iViewID = _enc.deserializeInteger();
    }
    if (!_enc.isNextOptional(Decoder.buildTag(2, 1)))
    {
      // A new list is made only when this field is read, so otherwise lstAttr stays null or keeps
      // its earlier value; the list's deserialize appends the elements.
      this.lstAttr = new AsnLinkTabSeqOf();
      _enc.setNextImplicit(Decoder.buildTag(2, 1));
      this.lstAttr.deserialize(_enc);
    }
    if (!_enc.isNextOptional(Decoder.buildTag(2, 2)))
    {
      _enc.setNextImplicit(Decoder.buildTag(2, 2));
      this.iLineWidth = _enc.deserializeInteger();
    }
    if (!_enc.isNextOptional(Decoder.buildTag(2, 3)))
    {
      _enc.setNextImplicit(Decoder.buildTag(2, 3));
      this.iLineType = _enc.deserializeInteger();
    }
    if (!_enc.isNextOptional(Decoder.buildTag(2, 4)))
    {
      _enc.setNextImplicit(Decoder.buildTag(2, 4));
      this.iDirection = _enc.deserializeInteger();
    }
    if (!_enc.isNextOptional(Decoder.buildTag(2, 5)))
    {
      _enc.setNextImplicit(Decoder.buildTag(2, 5));
      this.iStatusDmPID = _enc.deserializeInteger();
    }
    if (!_enc.isNextOptional(Decoder.buildTag(2, 6)))
    {
      _enc.setNextImplicit(Decoder.buildTag(2, 6));
      this.iLinkClass = _enc.deserializeInteger();
    }
    if (!_enc.isNextOptional(Decoder.buildTag(2, 7)))
    {
      this.asnKey2Val = new AsnMAPTMKEY2SVAL();
      _enc.setNextImplicit(Decoder.buildTag(2, 7));
      this.asnKey2Val.deserialize(_enc);
    }
    // Closes the outer sequence with the number from deserializeSequence; the boolean that
    // finishedBy returns is not used here.
    _enc.finishedBy(seq_nr);
  }
  
  /**
   * Prints an opening line, then one line per mandatory field and per non-null optional field,
   * each indented by indent + 2 spaces. The closing brace is indented by indent and has no newline
   * after it. For example, with indent 0, field names start at column 2 and '}' lands at column 0.
   */
  public void print(PrintStream _ps, int indent)
  {
    int ii = 0;
    // No indentation before the opening brace, because a nesting caller has already printed "name
    // = " on the current line.
    _ps.println("{ -- SEQUENCE --");
    ii = 0;
    for (; ii < indent + 2; 
        ii++) {
      _ps.print(' ');
    }
    _ps.print("iObjID = ");
    // toString on a null mandatory field throws NullPointerException here.
    _ps.print(this.iObjID.toString());
    _ps.println(',');
    
    ii = 0;
    for (; ii < indent + 2; 
        ii++) {
      _ps.print(' ');
    }
    _ps.print("strLinkID = ");
    // Octet strings are rendered by FStruFormat.convertToString rather than printed as raw bytes.
    _ps.print(FStruFormat.convertToString(this.strLinkID));
    _ps.println(',');
    
    ii = 0;
    for (; ii < indent + 2; 
        ii++) {
      _ps.print(' ');
    }
    _ps.print("strLabel = ");
    _ps.print(FStruFormat.convertToString(this.strLabel));
    _ps.println(',');
    
    ii = 0;
    for (; ii < indent + 2; 
        ii++) {
      _ps.print(' ');
    }
    _ps.print("iLinkType = ");
    _ps.print(this.iLinkType.toString());
    _ps.println(',');
    
    ii = 0;
    for (; ii < indent + 2; 
        ii++) {
      _ps.print(' ');
    }
    _ps.print("oStatus = ");
    // Nested records get indent + 2, so their fields sit two spaces deeper and their closing brace
    // lines up with "oStatus = " on this line.
    this.oStatus.print(_ps, indent + 2);
    _ps.println(',');
    
    ii = 0;
    for (; ii < indent + 2; 
        ii++) {
      _ps.print(' ');
    }
    _ps.print("strLeftObjID = ");
    _ps.print(FStruFormat.convertToString(this.strLeftObjID));
    _ps.println(',');
    
    ii = 0;
    for (; ii < indent + 2; 
        ii++) {
      _ps.print(' ');
    }
    _ps.print("iLeftObjType = ");
    _ps.print(this.iLeftObjType.toString());
    _ps.println(',');
    
    ii = 0;
    for (; ii < indent + 2; 
        ii++) {
      _ps.print(' ');
    }
    _ps.print("strLeftPortID = ");
    _ps.print(FStruFormat.convertToString(this.strLeftPortID));
    _ps.println(',');
    
    ii = 0;
    for (; ii < indent + 2; 
        ii++) {
      _ps.print(' ');
    }
    _ps.print("iLeftPortType = ");
    _ps.print(this.iLeftPortType.toString());
    _ps.println(',');
    
    ii = 0;
    for (; ii < indent + 2; 
        ii++) {
      _ps.print(' ');
    }
    _ps.print("strRightObjID = ");
    _ps.print(FStruFormat.convertToString(this.strRightObjID));
    _ps.println(',');
    
    ii = 0;
    for (; ii < indent + 2; 
        ii++) {
      _ps.print(' ');
    }
    _ps.print("iRightObjType = ");
    _ps.print(this.iRightObjType.toString());
    _ps.println(',');
    
    ii = 0;
    for (; ii < indent + 2; 
        ii++) {
      _ps.print(' ');
    }
    _ps.print("strRightPortID = ");
    _ps.print(FStruFormat.convertToString(this.strRightPortID));
    _ps.println(',');
    
    ii = 0;
    for (; ii < indent + 2; 
        ii++) {
      _ps.print(' ');
    }
    _ps.print("iRightPortType = ");
    _ps.print(this.iRightPortType.toString());
    _ps.println(',');
    
    ii = 0;
    for (; ii < indent + 2; 
        ii++) {
      _ps.print(' ');
    }
    _ps.print("iAppProcID = ");
    _ps.print(this.iAppProcID.toString());
    _ps.println(',');
    
    ii = 0;
    for (; ii < indent + 2; 
        ii++) {
      _ps.print(' ');
    }
    _ps.print("strComment = ");
    _ps.print(FStruFormat.convertToString(this.strComment));
    _ps.println(',');
    if (this.iViewID != null)
    {
      ii = 0;
      for (; ii < indent + 2; 
          ii++) {
        _ps.print(' ');
      }
      _ps.print("iViewID = ");
      _ps.print(this.iViewID.toString());
      _ps.println(',');
    }
    if (this.lstAttr != null)
    {
      ii = 0;
      for (; ii < indent + 2; 
          ii++) {
        _ps.print(' ');
      }
      _ps.print("lstAttr = ");
      this.lstAttr.print(_ps, indent + 2);
      _ps.println(',');
    }
    if (this.iLineWidth != null)
    {
      ii = 0;
      for (; ii < indent + 2; 
          ii++) {
        _ps.print(' ');
      }
      _ps.print("iLineWidth = ");
      _ps.print(this.iLineWidth.toString());
      _ps.println(',');
    }
    if (this.iLineType != null)
    {
      ii = 0;
      for (; ii < indent + 2; 
          ii++) {
        _ps.print(' ');
      }
      _ps.print("iLineType = ");
      _ps.print(this.iLineType.toString());
      _ps.println(',');
    }
    if (this.iDirection != null)
    {
      ii = 0;
      for (; ii < indent + 2; 
          ii++) {
        _ps.print(' ');
      }
      _ps.print("iDirection = ");
      _ps.print(this.iDirection.toString());
      _ps.println(',');
    }
    if (this.iStatusDmPID != null)
    {
      ii = 0;
      for (; ii < indent + 2; 
          ii++) {
        _ps.print(' ');
      }
      _ps.print("iStatusDmPID = ");
      _ps.print(this.iStatusDmPID.toString());
      _ps.println(',');
    }
    if (this.iLinkClass != null)
    {
      ii = 0;
      for (; ii < indent + 2; 
          ii++) {
        _ps.print(' ');
      }
      _ps.print("iLinkClass = ");
      _ps.print(this.iLinkClass.toString());
      _ps.println(',');
    }
    if (this.asnKey2Val != null)
    {
      ii = 0;
      for (; ii < indent + 2; 
          ii++) {
        _ps.print(' ');
      }
      _ps.print("asnKey2Val = ");
      this.asnKey2Val.print(_ps, indent + 2);
      // asnKey2Val ends its line without a comma; when it is null, the last printed field line
      // keeps its comma before the closing brace.
      _ps.println();
    }
    ii = 0;
    for (; ii < indent; 
        ii++) {
      _ps.print(' ');
    }
    _ps.print('}');
  }
  
  public void print(PrintStream _ps)
  {
    print(_ps, 0);
  }
  
  /**
   * Runs print into an in-memory buffer. close flushes the PrintStream before the buffer is turned
   * into a String with the platform default charset.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
