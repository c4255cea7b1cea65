/*
 * Moves one interface bandwidth record through an Encoder or Decoder as a sequence, and prints it
 * as indented text. The record has three mandatory fields and fourteen optional ones. serialize
 * writes the mandatory fields untagged in declaration order, then each non-null optional field
 * under an implicit tag buildTag(2, n), with n running 0 to 13 in field order. deserialize walks
 * the same list and reads an optional field only when isNextOptional returns false for its tag.
 * The write order, read order and tag numbers must stay identical across serialize and
 * deserialize, and print follows the same order. A null optional field means absent everywhere.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * iResID, iDevID and strIFName are mandatory. print calls toString on the two BigIntegers and the
 * copy constructor reads strIFName.length, so all three must be non-null before those calls.
 */
public class AsnEmlQosIFBandWidthInfo implements FStruct {
  
  /* mandatory */ public java.math.BigInteger iResID;
  /* mandatory */ public java.math.BigInteger iDevID;
  /* mandatory */ public byte[] strIFName;
  /* optional */ public byte[] postrEthTrunkIFBandWidth = null;
  /* optional */ public byte[] postrTunnelClassifierName = null;
  /* optional */ public byte[] postrMacTunnelCir = null;
  /* optional */ public byte[] postrMacTunnelPir = null;
  /* optional */ public byte[] postrMacTunnelCbs = null;
  /* optional */ public byte[] postrMacTunnelPbs = null;
  /* optional */ public byte[] postrMacTunnelCirUpperLimit = null;
  /* optional */ public byte[] postrMacTunnelPirUpperLimit = null;
  /* optional */ public java.math.BigInteger poiScheduled = null;
  /* optional */ public java.math.BigInteger poiUnScheduled = null;
  /* optional */ public byte[] postrBandWidthOverLoad = null;
  /* optional */ public byte[] postrHardPipeBandWidth = null;
  /* optional */ public java.math.BigInteger poiHardPipeDirection = null;
  /* optional */ public AsnEmlHardPipeShareModeTypeEnum poiHardPipeShareModeType = null;
  
  public AsnEmlQosIFBandWidthInfo() {
    super();
  }
  
  /**
   * BigInteger values are shared by reference, which is sound because BigInteger is immutable.
   * Byte arrays get fresh copies, and the enum field is rebuilt through its own copy constructor.
   * arg.strIFName must be non-null, while null optional fields in arg simply stay null here.
   */
  public AsnEmlQosIFBandWidthInfo(AsnEmlQosIFBandWidthInfo arg) {
    super();
    iResID = arg.iResID;
    iDevID = arg.iDevID;
    strIFName = new byte[arg.strIFName.length];
    System.arraycopy(arg.strIFName,0,strIFName,0,arg.strIFName.length);
    if (arg.postrEthTrunkIFBandWidth != null) {
      postrEthTrunkIFBandWidth = new byte[arg.postrEthTrunkIFBandWidth.length];
      System.arraycopy(arg.postrEthTrunkIFBandWidth,0,postrEthTrunkIFBandWidth,0,arg.postrEthTrunkIFBandWidth.length);
    }
    if (arg.postrTunnelClassifierName != null) {
      postrTunnelClassifierName = new byte[arg.postrTunnelClassifierName.length];
      System.arraycopy(arg.postrTunnelClassifierName,0,postrTunnelClassifierName,0,arg.postrTunnelClassifierName.length);
    }
    if (arg.postrMacTunnelCir != null) {
      postrMacTunnelCir = new byte[arg.postrMacTunnelCir.length];
      System.arraycopy(arg.postrMacTunnelCir,0,postrMacTunnelCir,0,arg.postrMacTunnelCir.length);
    }
    if (arg.postrMacTunnelPir != null) {
      postrMacTunnelPir = new byte[arg.postrMacTunnelPir.length];
      System.arraycopy(arg.postrMacTunnelPir,0,postrMacTunnelPir,0,arg.postrMacTunnelPir.length);
    }
    if (arg.postrMacTunnelCbs != null) {
      postrMacTunnelCbs = new byte[arg.postrMacTunnelCbs.length];
      System.arraycopy(arg.postrMacTunnelCbs,0,postrMacTunnelCbs,0,arg.postrMacTunnelCbs.length);
    }
    if (arg.postrMacTunnelPbs != null) {
      postrMacTunnelPbs = new byte[arg.postrMacTunnelPbs.length];
      System.arraycopy(arg.postrMacTunnelPbs,0,postrMacTunnelPbs,0,arg.postrMacTunnelPbs.length);
    }
    if (arg.postrMacTunnelCirUpperLimit != null) {
      postrMacTunnelCirUpperLimit = new byte[arg.postrMacTunnelCirUpperLimit.length];
      System.arraycopy(arg.postrMacTunnelCirUpperLimit,0,postrMacTunnelCirUpperLimit,0,arg.postrMacTunnelCirUpperLimit.length);
    }
    if (arg.postrMacTunnelPirUpperLimit != null) {
      postrMacTunnelPirUpperLimit = new byte[arg.postrMacTunnelPirUpperLimit.length];
      System.arraycopy(arg.postrMacTunnelPirUpperLimit,0,postrMacTunnelPirUpperLimit,0,arg.postrMacTunnelPirUpperLimit.length);
    }
    if (arg.poiScheduled != null) {
      poiScheduled = arg.poiScheduled;
    }
    if (arg.poiUnScheduled != null) {
      poiUnScheduled = arg.poiUnScheduled;
    }
    if (arg.postrBandWidthOverLoad != null) {
      postrBandWidthOverLoad = new byte[arg.postrBandWidthOverLoad.length];
      System.arraycopy(arg.postrBandWidthOverLoad,0,postrBandWidthOverLoad,0,arg.postrBandWidthOverLoad.length);
    }
    if (arg.postrHardPipeBandWidth != null) {
      postrHardPipeBandWidth = new byte[arg.postrHardPipeBandWidth.length];
      System.arraycopy(arg.postrHardPipeBandWidth,0,postrHardPipeBandWidth,0,arg.postrHardPipeBandWidth.length);
    }
    if (arg.poiHardPipeDirection != null) {
      poiHardPipeDirection = arg.poiHardPipeDirection;
    }
    if (arg.poiHardPipeShareModeType != null) {
      // A separate enum object is built from arg's rather than sharing the same reference.
      poiHardPipeShareModeType = new AsnEmlHardPipeShareModeTypeEnum(arg.poiHardPipeShareModeType);
    }
  }
  
  /**
   * Writes the record as one sequence: three mandatory values, then only the optional fields that
   * are non-null, each with its own tag. For example, with only poiScheduled and
   * poiHardPipeDirection set, the sequence holds iResID, iDevID and strIFName, then an integer
   * under tag (2, 8), then an integer under tag (2, 12).
   */
  public void serialize(Encoder enc) throws FStruException {
    // seq_nr is the handle for this sequence; the same value goes to finishedBy once the last
    // member is written.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iResID);
    enc.serializeInteger(iDevID);
    enc.serializeOctetString(strIFName);
    if (postrEthTrunkIFBandWidth != null) {
      // Each setNextImplicit call sits directly before the single write it tags, and the pattern
      // repeats for all fourteen optional fields.
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeOctetString(postrEthTrunkIFBandWidth);
    }
    if (postrTunnelClassifierName != null) {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      enc.serializeOctetString(postrTunnelClassifierName);
    }
    if (postrMacTunnelCir != null) {
      enc.setNextImplicit(Encoder.buildTag(2,2));
      enc.serializeOctetString(postrMacTunnelCir);
    }
    if (postrMacTunnelPir != null) {
      enc.setNextImplicit(Encoder.buildTag(2,3));
      enc.serializeOctetString(postrMacTunnelPir);
    }
    if (postrMacTunnelCbs != null) {
      enc.setNextImplicit(Encoder.buildTag(2,4));
      enc.serializeOctetString(postrMacTunnelCbs);
    }
    if (postrMacTunnelPbs != null) {
      enc.setNextImplicit(Encoder.buildTag(2,5));
      enc.serializeOctetString(postrMacTunnelPbs);
    }
    if (postrMacTunnelCirUpperLimit != null) {
      enc.setNextImplicit(Encoder.buildTag(2,6));
      enc.serializeOctetString(postrMacTunnelCirUpperLimit);
    }
    if (postrMacTunnelPirUpperLimit != null) {
      enc.setNextImplicit(Encoder.buildTag(2,7));
      enc.serializeOctetString(postrMacTunnelPirUpperLimit);
    }
    // The integer-valued optional fields use the same tagging scheme as the octet strings; only
    // the serialize call differs.
    if (poiScheduled != null) {
      enc.setNextImplicit(Encoder.buildTag(2,8));
      enc.serializeInteger(poiScheduled);
    }
    if (poiUnScheduled != null) {
      enc.setNextImplicit(Encoder.buildTag(2,9));
      enc.serializeInteger(poiUnScheduled);
    }
    if (postrBandWidthOverLoad != null) {
      enc.setNextImplicit(Encoder.buildTag(2,10));
      enc.serializeOctetString(postrBandWidthOverLoad);
    }
    if (postrHardPipeBandWidth != null) {
      enc.setNextImplicit(Encoder.buildTag(2,11));
      enc.serializeOctetString(postrHardPipeBandWidth);
    }
    if (poiHardPipeDirection != null) {
      enc.setNextImplicit(Encoder.buildTag(2,12));
      enc.serializeInteger(poiHardPipeDirection);
    }
    // The enum writes itself, under the tag set just before the call.
    if (poiHardPipeShareModeType != null) {
      enc.setNextImplicit(Encoder.buildTag(2,13));
      poiHardPipeShareModeType.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }
  
  /**
   * Reads in exactly the order serialize writes. An optional field is assigned only when
   * isNextOptional returns false for its tag, so a field left out of the input keeps whatever
   * value it had, null on a fresh object. Decoding into a reused instance therefore carries over
   * earlier values for optional fields missing from this input.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    iResID = dec.deserializeInteger();
    iDevID = dec.deserializeInteger();
    strIFName = dec.deserializeOctetString();
    // Worked case: for input written with only postrTunnelClassifierName and poiUnScheduled set,
    // the reads happen under tags (2, 1) and (2, 9), and every other optional field is left
    // untouched.
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
      dec.setNextImplicit(Decoder.buildTag(2,0));
      postrEthTrunkIFBandWidth = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
      dec.setNextImplicit(Decoder.buildTag(2,1));
      postrTunnelClassifierName = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
      dec.setNextImplicit(Decoder.buildTag(2,2));
      postrMacTunnelCir = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
      dec.setNextImplicit(Decoder.buildTag(2,3));
      postrMacTunnelPir = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,4))) {
      dec.setNextImplicit(Decoder.buildTag(2,4));
      postrMacTunnelCbs = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,5))) {
      dec.setNextImplicit(Decoder.buildTag(2,5));
      postrMacTunnelPbs = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,6))) {
      dec.setNextImplicit(Decoder.buildTag(2,6));
      postrMacTunnelCirUpperLimit = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,7))) {
      dec.setNextImplicit(Decoder.buildTag(2,7));
      postrMacTunnelPirUpperLimit = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,8))) {
      dec.setNextImplicit(Decoder.buildTag(2,8));
      poiScheduled = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,9))) {
      dec.setNextImplicit(Decoder.buildTag(2,9));
      poiUnScheduled = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,10))) {
      dec.setNextImplicit(Decoder.buildTag(2,10));
      postrBandWidthOverLoad = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,11))) {
      dec.setNextImplicit(Decoder.buildTag(2,11));
      postrHardPipeBandWidth = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,12))) {
      dec.setNextImplicit(Decoder.buildTag(2,12));
      poiHardPipeDirection = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,13))) {
      // The enum object is created first and fills itself from the decoder. The implicit tag is
      // still set directly before that read, as for the other fields.
      poiHardPipeShareModeType = new AsnEmlHardPipeShareModeTypeEnum();
      dec.setNextImplicit(Decoder.buildTag(2,13));
      poiHardPipeShareModeType.deserialize(dec);
    }
    // Closes the sequence with the handle from deserializeSequence after all fourteen optional
    // checks.
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Prints one "name = value" line per mandatory field and per non-null optional field, each
   * indented by indent+2 spaces, then the closing brace at indent. Byte arrays go through
   * FStruFormat.convertToString, and BigIntegers go through toString, so iResID and iDevID must be
   * non-null here.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("iResID = "); os.print(iResID.toString());
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("iDevID = "); os.print(iDevID.toString());
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("strIFName = "); os.print(net.quarania.util.FStruFormat.convertToString(strIFName));
    os.println(',');
    // Every optional field except the enum ends its line with a comma. The enum line, when
    // present, ends with a bare newline.
    if (postrEthTrunkIFBandWidth != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("postrEthTrunkIFBandWidth = "); os.print(net.quarania.util.FStruFormat.convertToString(postrEthTrunkIFBandWidth));
    os.println(',');
    }
    if (postrTunnelClassifierName != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("postrTunnelClassifierName = "); os.print(net.quarania.util.FStruFormat.convertToString(postrTunnelClassifierName));
    os.println(',');
    }
    if (postrMacTunnelCir != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("postrMacTunnelCir = "); os.print(net.quarania.util.FStruFormat.convertToString(postrMacTunnelCir));
    os.println(',');
    }
    if (postrMacTunnelPir != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("postrMacTunnelPir = "); os.print(net.quarania.util.FStruFormat.convertToString(postrMacTunnelPir));
    os.println(',');
    }
    if (postrMacTunnelCbs != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("postrMacTunnelCbs = "); os.print(net.quarania.util.FStruFormat.convertToString(postrMacTunnelCbs));
    os.println(',');
    }
    if (postrMacTunnelPbs != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("postrMacTunnelPbs = "); os.print(net.quarania.util.FStruFormat.convertToString(postrMacTunnelPbs));
    os.println(',');
    }
    if (postrMacTunnelCirUpperLimit != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("postrMacTunnelCirUpperLimit = "); os.print(net.quarania.util.FStruFormat.convertToString(postrMacTunnelCirUpperLimit));
    os.println(',');
    }
    if (postrMacTunnelPirUpperLimit != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("postrMacTunnelPirUpperLimit = "); os.print(net.quarania.util.FStruFormat.convertToString(postrMacTunnelPirUpperLimit));
    os.println(',');
    }
    if (poiScheduled != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poiScheduled = "); os.print(poiScheduled.toString());
    os.println(',');
    }
    if (poiUnScheduled != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poiUnScheduled = "); os.print(poiUnScheduled.toString());
    os.println(',');
    }
    if (postrBandWidthOverLoad != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("postrBandWidthOverLoad = "); os.print(net.quarania.util.FStruFormat.convertToString(postrBandWidthOverLoad));
    os.println(',');
    }
    if (postrHardPipeBandWidth != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("postrHardPipeBandWidth = "); os.print(net.quarania.util.FStruFormat.convertToString(postrHardPipeBandWidth));
    os.println(',');
    }
    if (poiHardPipeDirection != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poiHardPipeDirection = "); os.print(poiHardPipeDirection.toString());
    os.println(',');
    }
    if (poiHardPipeShareModeType != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      // The enum prints itself on the same line as its label, passed indent+2 so its own nested
      // lines line up with this record's fields.
      os.print("poiHardPipeShareModeType = "); poiHardPipeShareModeType.print(os,indent+2);
      os.println();
    }
    // The closing brace has no newline after it, so whoever prints an enclosing structure decides
    // what follows.
    for (int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }
  
  public void print(PrintStream os) {
    print(os,0);
  }
  
  /**
   * Renders through print at indent 0 into an in-memory buffer. Closing the PrintStream flushes
   * it, and the bytes then become a String in the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
