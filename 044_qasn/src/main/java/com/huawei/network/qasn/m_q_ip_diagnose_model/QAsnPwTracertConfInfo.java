/*
 * Holds the settings for a trace over a PW and converts them to and from a tagged encoded sequence
 * through the fstru Encoder and Decoder, and also gives an indented text dump. Four int fields,
 * pwKey and tracertParam are always written. Every other field is optional: null means absent, and
 * a present value is written behind its own implicit tag, built from (2, 0) up to (2, 9).
 * serialize and deserialize must walk the fields in the same order, because the decoder reads by
 * position and checks each optional tag only at its slot. print writes the same fields, and
 * toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTracertParam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPwTracertConfInfo implements
		FStruct
{
  /**
   * -1 marks an unset value for neID, protocolType and pingType. deserialize keeps -1 when the
   * decoder returns null for one of them.
   */
  public int neID = -1;
  /**
   * Non-null by default so that serialize, deserialize and print can call into it without a check.
   * Assigning null would make each of them throw NullPointerException.
   */
  public QAsnUniResID pwKey = new QAsnUniResID();
  public int protocolType = -1;
  public int pingType = -1;
  /**
   * From here on, optional fields use null for absent, and only non-null ones reach the encoder.
   */
  public Integer poPeerPwID = null;
  public QAsnTracertParam tracertParam = new QAsnTracertParam();
  public Integer poiCtrlThreshold1 = null;
  public Integer poiLspVersion = null;
  public Integer poiMaxFailures = null;
  public Integer poisCreateHopsEntries = null;
  public Integer poTtlCopyMode = null;
  public QAsnNVSList poExAttrList = null;
  /**
   * The one optional field held as bytes. It is written as an octet string, not an integer.
   */
  public byte[] poRemoteIP = null;
  public Integer poLocalCeID = null;
  public Integer poRemoteCeID = null;
  
  public QAsnPwTracertConfInfo()
  {  
	  
  }

  
  /**
   * Copies every field from arg, which must not be null. Integer fields share the same immutable
   * boxes, and the byte array gets a fresh copy of its contents. The three structured fields are
   * rebuilt with their own copy constructors. Optional fields that are null in arg stay null here.
   */
  public QAsnPwTracertConfInfo(QAsnPwTracertConfInfo arg)
  {
    this.neID = arg.neID;
    this.pwKey = new QAsnUniResID(arg.pwKey);
    this.protocolType = arg.protocolType;
    this.pingType = arg.pingType;
    if (arg.poPeerPwID != null ) {
      this.poPeerPwID = arg.poPeerPwID;
    }
    this.tracertParam = new QAsnTracertParam(arg.tracertParam);
    if (arg.poiCtrlThreshold1 != null ) {
      this.poiCtrlThreshold1 = arg.poiCtrlThreshold1;
    }
    if (arg.poiLspVersion != null ) {
      this.poiLspVersion = arg.poiLspVersion;
    }
    if (arg.poiMaxFailures != null ) {
      this.poiMaxFailures = arg.poiMaxFailures;
    }
    if (arg.poisCreateHopsEntries != null ) {
      this.poisCreateHopsEntries = arg.poisCreateHopsEntries;
    }
    if (arg.poTtlCopyMode != null ) {
      this.poTtlCopyMode = arg.poTtlCopyMode;
    }
    if (arg.poExAttrList != null ) {
      this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
    if (arg.poRemoteIP != null) {
      // A new array keeps later edits to arg's bytes from showing through this copy.
      this.poRemoteIP = new byte[arg.poRemoteIP.length];
      System.arraycopy(arg.poRemoteIP, 0, this.poRemoteIP, 0, arg.poRemoteIP.length);
    }
    if (arg.poLocalCeID != null) {
      this.poLocalCeID = arg.poLocalCeID;
    }
    if (arg.poRemoteCeID != null) {
      this.poRemoteCeID = arg.poRemoteCeID;
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The handle returned here must go to finishedBy at the end to close the sequence.
    int seq_nr = enc.serializeSequence();
    // Mandatory fields are written without a check, so a value still at -1 goes out as -1.
    enc.serializeInteger(BigInteger.valueOf(this.neID));
    this.pwKey.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(this.protocolType));
    enc.serializeInteger(BigInteger.valueOf(this.pingType));
    // The implicit tag is set just before the value it applies to. Tag indexes rise by one per
    // optional field, in declaration order.
    if (this.poPeerPwID != null ) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.poPeerPwID.intValue()));
    }
    // tracertParam is mandatory and sits between the tag 0 and tag 1 fields, so deserialize must
    // read it at the same point.
    this.tracertParam.serialize(enc);
    if (this.poiCtrlThreshold1 != null ) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(this.poiCtrlThreshold1.intValue()));
    }
    if (this.poiLspVersion != null ) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(BigInteger.valueOf(this.poiLspVersion.intValue()));
    }
    if (this.poiMaxFailures != null ) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(BigInteger.valueOf(this.poiMaxFailures.intValue()));
    }
    if (this.poisCreateHopsEntries != null ) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeInteger(BigInteger.valueOf(this.poisCreateHopsEntries.intValue()));
    }
    if (this.poTtlCopyMode != null ) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeInteger(BigInteger.valueOf(this.poTtlCopyMode.intValue()));
    }
    if (this.poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      this.poExAttrList.serialize(enc);
    }
    // Only null is skipped; an empty array is still written.
    if (this.poRemoteIP != null ) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeOctetString(this.poRemoteIP);
    }
    if (this.poLocalCeID != null ) {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      enc.serializeInteger(BigInteger.valueOf(this.poLocalCeID.intValue()));
    }
    if (this.poRemoteCeID != null ) {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      enc.serializeInteger(BigInteger.valueOf(this.poRemoteCeID.intValue()));
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    // Fields are read in exactly the order serialize writes them, because untagged mandatory
    // values have nothing else to identify them.
    int seq_nr = dec.deserializeSequence();
    // A null result leaves the default -1 in place. intValue keeps only the low 32 bits, so an
    // encoded 4294967301 (2^32 + 5) would read back as 5.
    BigInteger neIDValue = dec.deserializeInteger();
    if(null != neIDValue)
    {
      this.neID = neIDValue.intValue();
    }
    this.pwKey.deserialize(dec);
    BigInteger protocolTypeValue = dec.deserializeInteger();
    if(null != protocolTypeValue)
    {
      this.protocolType = protocolTypeValue.intValue();
    }
    BigInteger pingTypeValue = dec.deserializeInteger();
    if(null != pingTypeValue)
    {
      this.pingType = pingTypeValue.intValue();
    }
    // When isNextOptional gives false, the tagged field is read. The field is first set to 0, so a
    // null from the decoder leaves it at 0 rather than null, and it still counts as present.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.poPeerPwID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger poPeerPwIDValue = dec.deserializeInteger();
      if(null != poPeerPwIDValue)
      {
        this.poPeerPwID = poPeerPwIDValue.intValue();
      }
    }
    // Mandatory nested value, read between the tag 0 and tag 1 slots to mirror serialize.
    this.tracertParam.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      this.poiCtrlThreshold1 = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger poiCtrlThreshold1Value = dec.deserializeInteger();
      if(null != poiCtrlThreshold1Value)
      {
        this.poiCtrlThreshold1 = poiCtrlThreshold1Value.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      this.poiLspVersion = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      BigInteger poiLspVersionValue = dec.deserializeInteger();
      if(null != poiLspVersionValue)
      {
        this.poiLspVersion = poiLspVersionValue.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      this.poiMaxFailures = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      BigInteger poiMaxFailuresValue = dec.deserializeInteger();
      if(null != poiMaxFailuresValue)
      {
        this.poiMaxFailures = poiMaxFailuresValue.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      this.poisCreateHopsEntries = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      BigInteger poisCreateHopsEntriesValue = dec.deserializeInteger();
      if(null != poisCreateHopsEntriesValue)
      {
        this.poisCreateHopsEntries = poisCreateHopsEntriesValue.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      this.poTtlCopyMode = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      BigInteger poTtlCopyModeValue = dec.deserializeInteger();
      if(null != poTtlCopyModeValue)
      {
        this.poTtlCopyMode = poTtlCopyModeValue.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      // A fresh list is created before reading so the nested deserialize has a target to fill.
      this.poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      this.poExAttrList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      // There is no 0 placeholder here; poRemoteIP simply takes whatever the decoder returns.
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      this.poRemoteIP = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
      this.poLocalCeID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      BigInteger poLocalCeIDValue = dec.deserializeInteger();
      if(null != poLocalCeIDValue)
      {
        this.poLocalCeID = poLocalCeIDValue.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
      this.poRemoteCeID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 9));
      BigInteger poRemoteCeIDValue = dec.deserializeInteger();
      if(null != poRemoteCeIDValue)
      {
        this.poRemoteCeID = poRemoteCeIDValue.intValue();
      }
    }
    // Closes the sequence opened at the start, using the same handle.
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Writes the opening brace with no indent of its own, since the caller has already placed it
   * after a label. Each entry is indented by indent+2, and nested structures print with that
   * deeper indent. Optional fields that are null are left out entirely. The closing brace gets
   * indent spaces and no newline.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(this.neID);
    os.println(',');
    for(int ii = 0; ii < indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("pwKey = ");
    this.pwKey.print(os, indent+2);
    os.println(',');
    for(int ii = 0; ii < indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("protocolType = ");
    os.print(this.protocolType);
    os.println(',');
    for(int ii = 0; ii < indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("pingType = ");
    os.print(this.pingType);
    os.println(',');
    if (this.poPeerPwID != null ) {
      for(int ii = 0; ii < indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("poPeerPwID = ");
      os.print(this.poPeerPwID.toString());
      os.println(',');
    }
    for(int ii = 0; ii < indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("tracertParam = ");
    this.tracertParam.print(os, indent+2);
    os.println(',');
    if (this.poiCtrlThreshold1 != null ) {
      for(int ii = 0; ii < indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("poiCtrlThreshold1 = ");
      os.print(this.poiCtrlThreshold1.toString());
      os.println(',');
    }
    if (this.poiLspVersion != null ) {
      for(int ii = 0; ii < indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("poiLspVersion = ");
      os.print(this.poiLspVersion.toString());
      os.println(',');
    }
    if (this.poiMaxFailures != null ) {
      for(int ii = 0; ii < indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("poiMaxFailures = ");
      os.print(this.poiMaxFailures.toString());
      os.println(',');
    }
    if (this.poisCreateHopsEntries != null ) {
      for(int ii = 0; ii < indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("poisCreateHopsEntries = ");
      os.print(this.poisCreateHopsEntries.toString());
      os.println(',');
    }
    if (this.poTtlCopyMode != null ) {
      for(int ii = 0; ii < indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("poTtlCopyMode = ");
      os.print(this.poTtlCopyMode.toString());
      os.println(',');
    }
    if (this.poExAttrList != null) {
      for(int ii = 0; ii < indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("poExAttrList = ");
      this.poExAttrList.print(os, indent+2);
      os.println(',');
    }
    if (this.poRemoteIP != null ) {
      for(int ii = 0; ii < indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("poRemoteIP = ");
      // The byte array is rendered through FStruFormat.convertToString instead of being printed as
      // an array reference.
      os.print(FStruFormat.convertToString(this.poRemoteIP));
      os.println(',');
    }
    if (this.poLocalCeID != null ) {
      for(int ii = 0; ii < indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("poLocalCeID = ");
      os.print(this.poLocalCeID.toString());
      os.println(',');
    }
    if (this.poRemoteCeID != null ) {
      for(int ii = 0; ii < indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("poRemoteCeID = ");
      os.print(this.poRemoteCeID.toString());
      // This last entry ends with a bare newline, while earlier entries keep a trailing comma. If
      // this field is null, the final printed entry still ends in a comma.
      os.println();
    }
    for(int ii = 0; ii < indent; ii++)
    {
      os.print(' ');
    }
    os.print('}');
  }
  
  /**
   * Starts at indent 0 for a top-level dump.
   */
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  /**
   * Renders the print output into memory. Closing the PrintStream flushes it before the buffer is
   * read, and the bytes become a string in the platform default charset.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
