/*
 * Holds one device-creation request and converts it to and from an encoded SEQUENCE through the
 * Encoder and Decoder, or prints it as indented text. The fields are written and read in
 * declaration order: nine mandatory values, the node list, then up to nine optional elements, each
 * given its own context-specific tag 0 to 8. An optional object or byte array counts as absent
 * when null, and an optional int counts as absent when it is -1. serialize and deserialize must
 * visit the same fields in the same order, because the decoder matches elements by position and by
 * the optional tags.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 
 * This class implements the asn1 type AsnEmsIfCreateDevReq.
 * 
 */

@Deprecated
public class AsnEmsIfCreateDevReq implements FStruct {
  public int iUserID;
  public int iDevID;
  public int iDevTypeID;
  public int iDevVersionID;
  public byte[] strDevSysOID;
  public byte[] strDevIPAddr;
  public byte[] strDevMACAddr;
  public byte[] strDevName;
  public byte[] strDevSubnetMask;
  /**
   * Starts as an empty list rather than null, so serialize, print and the copy constructor can use
   * it without a null check; deserialize appends to it.
   */
  public AsnEmsIfCreateDevReqSeqOf aNodeList = new AsnEmsIfCreateDevReqSeqOf();
  public AsnSnmpPara oSnmp = null; /* optional */
  public AsnMmlPara oMml = null; /* optional */
  public AsnXmlPara oXml = null; /* optional */
  public AsnDevInfoEx oDevInfoEx = null; /* optional */
  public byte[] strDevDetailVersion = null; /* optional */
  /**
   * -1 marks the port as absent, so a real value of -1 can never be encoded; for example 8080 is
   * sent under tag 5, while -1 is skipped.
   */
  public int iPort = -1; /* optional */
  public AsnEmsIfZoneInfo oZoneInfo = null; /* optional */
  /**
   * Same -1 absence rule as iPort, under tag 7.
   */
  public int iResNumber = -1; /* optional */
  public AsnDevSSLPara oSSLPara = null; /* optional */

  // for normal deserializing and serializing
  public AsnEmsIfCreateDevReq() {
  }

  // for deep copy
  public AsnEmsIfCreateDevReq(AsnEmsIfCreateDevReq arg) {
    // Every mandatory byte array of arg must be non-null, since each copy reads .length and throws
    // NullPointerException otherwise.
    iUserID=arg.iUserID;
    iDevID=arg.iDevID;
    iDevTypeID=arg.iDevTypeID;
    iDevVersionID=arg.iDevVersionID;
    strDevSysOID=new byte[arg.strDevSysOID.length];
    System.arraycopy(arg.strDevSysOID,0,strDevSysOID,0,arg.strDevSysOID.length);
    strDevIPAddr=new byte[arg.strDevIPAddr.length];
    System.arraycopy(arg.strDevIPAddr,0,strDevIPAddr,0,arg.strDevIPAddr.length);
    strDevMACAddr=new byte[arg.strDevMACAddr.length];
    System.arraycopy(arg.strDevMACAddr,0,strDevMACAddr,0,arg.strDevMACAddr.length);
    strDevName=new byte[arg.strDevName.length];
    System.arraycopy(arg.strDevName,0,strDevName,0,arg.strDevName.length);
    strDevSubnetMask=new byte[arg.strDevSubnetMask.length];
    System.arraycopy(arg.strDevSubnetMask,0,strDevSubnetMask,0,arg.strDevSubnetMask.length);
    // The node list gets a new vector, but its constructor adds the same element objects, so node
    // entries are shared between this copy and arg.
    aNodeList=new AsnEmsIfCreateDevReqSeqOf(arg.aNodeList);
    oSnmp=arg.oSnmp == null ? null : new AsnSnmpPara(arg.oSnmp);
    oMml=arg.oMml == null ? null : new AsnMmlPara(arg.oMml);
    oXml=arg.oXml == null ? null : new AsnXmlPara(arg.oXml);
    oDevInfoEx=arg.oDevInfoEx == null ? null : new AsnDevInfoEx(arg.oDevInfoEx);
    // Copied only when present; otherwise the field keeps its null default, so absence carries
    // over to the copy.
    if (arg.strDevDetailVersion != null) {
      strDevDetailVersion=new byte[arg.strDevDetailVersion.length];
      System.arraycopy(arg.strDevDetailVersion,0,strDevDetailVersion,0,arg.strDevDetailVersion.length);
    }
    iPort=arg.iPort;
    oZoneInfo=arg.oZoneInfo == null ? null : new AsnEmsIfZoneInfo(arg.oZoneInfo);
    iResNumber=arg.iResNumber;
    oSSLPara=arg.oSSLPara == null ? null : new AsnDevSSLPara(arg.oSSLPara);
  }

  public void serialize(Encoder enc) throws FStruException {
    // The sequence number returned here is passed to finishedBy at the end, which closes the
    // SEQUENCE opened by this call.
    int seq_nr=enc.serializeSequence();
    enc.serializeInteger(iUserID);
    enc.serializeInteger(iDevID);
    enc.serializeInteger(iDevTypeID);
    enc.serializeInteger(iDevVersionID);
    enc.serializeOctetString(strDevSysOID);
    enc.serializeOctetString(strDevIPAddr);
    enc.serializeOctetString(strDevMACAddr);
    enc.serializeOctetString(strDevName);
    enc.serializeOctetString(strDevSubnetMask);
    aNodeList.serialize(enc);
    if (oSnmp != null) {
      // setNextImplicit applies to the next element written, so it must come right before that
      // element's serialize call.
      enc.setNextImplicit(Encoder.buildTag(2,0)); // CONTEXT-SPECIFIC 0
      oSnmp.serialize(enc);
    }
    if (oMml != null) {
      enc.setNextImplicit(Encoder.buildTag(2,1)); // CONTEXT-SPECIFIC 1
      oMml.serialize(enc);
    }
    if (oXml != null) {
      enc.setNextImplicit(Encoder.buildTag(2,2)); // CONTEXT-SPECIFIC 2
      oXml.serialize(enc);
    }
    if (oDevInfoEx != null) {
      enc.setNextImplicit(Encoder.buildTag(2,3)); // CONTEXT-SPECIFIC 3
      oDevInfoEx.serialize(enc);
    }
    if (strDevDetailVersion != null) {
      enc.setNextImplicit(Encoder.buildTag(2,4)); // CONTEXT-SPECIFIC 4
      enc.serializeOctetString(strDevDetailVersion);
    }
    // An int has no null, so the -1 sentinel decides whether the port is written.
    if (iPort != -1) {
      enc.setNextImplicit(Encoder.buildTag(2,5)); // CONTEXT-SPECIFIC 5
      enc.serializeInteger(iPort);
    }
    if (oZoneInfo != null) {
      enc.setNextImplicit(Encoder.buildTag(2,6)); // CONTEXT-SPECIFIC 6
      oZoneInfo.serialize(enc);
    }
    if (iResNumber != -1) {
      enc.setNextImplicit(Encoder.buildTag(2,7)); // CONTEXT-SPECIFIC 7
      enc.serializeInteger(iResNumber);
    }
    if (oSSLPara != null) {
      enc.setNextImplicit(Encoder.buildTag(2,8)); // CONTEXT-SPECIFIC 8
      oSSLPara.serialize(enc);
    }
    // Every optional element has been written, in ascending tag order 0 to 8, before the SEQUENCE
    // is closed.
    enc.finishedBy(seq_nr);
  }

  /**
   * Fills this object in place, so decoding into a reused instance leaves earlier values in any
   * optional field that is missing from the input.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr=dec.deserializeSequence();
    iUserID=dec.deserializeIntegerAsInt();
    iDevID=dec.deserializeIntegerAsInt();
    iDevTypeID=dec.deserializeIntegerAsInt();
    iDevVersionID=dec.deserializeIntegerAsInt();
    strDevSysOID=dec.deserializeOctetString();
    strDevIPAddr=dec.deserializeOctetString();
    strDevMACAddr=dec.deserializeOctetString();
    strDevName=dec.deserializeOctetString();
    strDevSubnetMask=dec.deserializeOctetString();
    // aNodeList is not recreated first, so decoded nodes are appended after any entries it already
    // holds.
    aNodeList.deserialize(dec);
    // The optional element is read only when isNextOptional reports false for tag 0. The tags are
    // checked in the same ascending order serialize writes them.
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
      // A new instance is made only once the element is known to be present, so an absent element
      // leaves the field as it was.
      oSnmp=new AsnSnmpPara();
      dec.setNextImplicit(Decoder.buildTag(2,0)); // CONTEXT-SPECIFIC 0
      oSnmp.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
      oMml=new AsnMmlPara();
      dec.setNextImplicit(Decoder.buildTag(2,1)); // CONTEXT-SPECIFIC 1
      oMml.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
      oXml=new AsnXmlPara();
      dec.setNextImplicit(Decoder.buildTag(2,2)); // CONTEXT-SPECIFIC 2
      oXml.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
      oDevInfoEx=new AsnDevInfoEx();
      dec.setNextImplicit(Decoder.buildTag(2,3)); // CONTEXT-SPECIFIC 3
      oDevInfoEx.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,4))) {
      dec.setNextImplicit(Decoder.buildTag(2,4)); // CONTEXT-SPECIFIC 4
      strDevDetailVersion=dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,5))) {
      dec.setNextImplicit(Decoder.buildTag(2,5)); // CONTEXT-SPECIFIC 5
      // A decoded port replaces the -1 default, so the field counts as present from then on.
      iPort=dec.deserializeIntegerAsInt();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,6))) {
      oZoneInfo=new AsnEmsIfZoneInfo();
      dec.setNextImplicit(Decoder.buildTag(2,6)); // CONTEXT-SPECIFIC 6
      oZoneInfo.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,7))) {
      dec.setNextImplicit(Decoder.buildTag(2,7)); // CONTEXT-SPECIFIC 7
      iResNumber=dec.deserializeIntegerAsInt();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,8))) {
      oSSLPara=new AsnDevSSLPara();
      dec.setNextImplicit(Decoder.buildTag(2,8)); // CONTEXT-SPECIFIC 8
      oSSLPara.deserialize(dec);
    }
    // Ends the SEQUENCE opened at the start, using the same sequence number.
    dec.finishedBy(seq_nr);
  }

  /**
   * Nested values are printed at indent+2 and the closing brace at indent. The comma after each
   * optional slot is printed even when the field is absent, so a request with no optional fields
   * shows lines holding only a comma.
   */
  public void print(PrintStream os,int indent) {
    os.println("-- asn file name: AsnEmsIfCreateDevReq --");
    os.println("{ -- SEQUENCE --");
    for (int ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("iUserID = ");
    os.print(iUserID);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("iDevID = ");
    os.print(iDevID);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("iDevTypeID = ");
    os.print(iDevTypeID);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("iDevVersionID = ");
    os.print(iDevVersionID);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("strDevSysOID = ");
    try {
      // FormatedOutputStream renders the raw bytes. If it throws IOException, a placeholder text
      // is printed instead and printing goes on.
      new FormatedOutputStream(os).write(strDevSysOID);
    }
    catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("strDevIPAddr = ");
    try {
      new FormatedOutputStream(os).write(strDevIPAddr);
    }
    catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("strDevMACAddr = ");
    try {
      new FormatedOutputStream(os).write(strDevMACAddr);
    }
    catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("strDevName = ");
    try {
      new FormatedOutputStream(os).write(strDevName);
    }
    catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("strDevSubnetMask = ");
    try {
      new FormatedOutputStream(os).write(strDevSubnetMask);
    }
    catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("aNodeList = ");
    aNodeList.print(os,indent+2);
    os.println(',');
    if (oSnmp != null) {
      for (int ii=0;ii<indent+2;ii++) os.print(' ');
      os.print("oSnmp = ");
      oSnmp.print(os,indent+2);
    }
    os.println(',');
    if (oMml != null) {
      for (int ii=0;ii<indent+2;ii++) os.print(' ');
      os.print("oMml = ");
      oMml.print(os,indent+2);
    }
    os.println(',');
    if (oXml != null) {
      for (int ii=0;ii<indent+2;ii++) os.print(' ');
      os.print("oXml = ");
      oXml.print(os,indent+2);
    }
    os.println(',');
    if (oDevInfoEx != null) {
      for (int ii=0;ii<indent+2;ii++) os.print(' ');
      os.print("oDevInfoEx = ");
      oDevInfoEx.print(os,indent+2);
    }
    os.println(',');
    if (strDevDetailVersion != null) {
      for (int ii=0;ii<indent+2;ii++) os.print(' ');
      os.print("strDevDetailVersion = ");
      try {
        new FormatedOutputStream(os).write(strDevDetailVersion);
      }
      catch (IOException ex) {
        os.print("( unprintable OCTET STRING value )");
      }
    }
    os.println(',');
    if (iPort != -1) {
      for (int ii=0;ii<indent+2;ii++) os.print(' ');
      os.print("iPort = ");
      os.print(iPort);
    }
    os.println(',');
    if (oZoneInfo != null) {
      for (int ii=0;ii<indent+2;ii++) os.print(' ');
      os.print("oZoneInfo = ");
      oZoneInfo.print(os,indent+2);
    }
    os.println(',');
    if (iResNumber != -1) {
      for (int ii=0;ii<indent+2;ii++) os.print(' ');
      os.print("iResNumber = ");
      os.print(iResNumber);
    }
    os.println(',');
    if (oSSLPara != null) {
      for (int ii=0;ii<indent+2;ii++) os.print(' ');
      os.print("oSSLPara = ");
      oSSLPara.print(os,indent+2);
    }
    // The last optional field is followed by a plain newline instead of a comma, then the brace is
    // indented to the caller's level.
    os.println();
    for (int ii=0;ii<indent;ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    // Prints at top level with no extra indent.
    this.print(os,0);
  }
}
