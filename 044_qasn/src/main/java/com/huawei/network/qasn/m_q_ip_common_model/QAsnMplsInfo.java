/*
 * Carries MPLS settings for one network element as an ordered structure that the fstru Encoder and
 * Decoder move in and out of a binary stream: eight mandatory int fields written as plain
 * integers, then six optional fields, each under an implicit tag built from (2,0) through (2,5).
 * Two optional fields are nested lists that encode and decode themselves inside this sequence, one
 * is a raw byte array and three are Integers. serialize and deserialize must walk the fields in
 * the same order with the same tags; print renders them as indented text and toString captures
 * print(os).
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * SEQUENCE 
 */
public class QAsnMplsInfo implements FStruct {
  /** Default constructor. */
  public QAsnMplsInfo() {
  }
  /**
   * Creates a QAsnMplsInfo which is identical to the given one. 
   */
  public QAsnMplsInfo(QAsnMplsInfo arg) {
    // Mandatory ints are copied by value, including the -1 default when the source never set a
    // field.
    this.neID = arg.neID;
    this.iMpls = arg.iMpls;
    this.iMplsLdp = arg.iMplsLdp;
    this.iMplsTe = arg.iMplsTe;
    this.iRsvpTe = arg.iRsvpTe;
    this.iMplsTeCspf = arg.iMplsTeCspf;
    this.iL2VPN = arg.iL2VPN;
    this.iAutoFrr = arg.iAutoFrr;
    // The peer list gets a new list object from its copy constructor, so the two instances do not
    // share one list object.
    if (arg.poPeerInfo != null) {
      this.poPeerInfo = new QAsnLDPPeerInfoList(arg.poPeerInfo);
    }
    // The byte array is copied into a fresh array of equal length, so later writes to either
    // object's bytes do not show in the other.
    if (arg.poiLSRID != null) {
      this.poiLSRID = new byte[arg.poiLSRID.length];
      System.arraycopy(arg.poiLSRID,0,this.poiLSRID,0,arg.poiLSRID.length);
    }
    // Integer values are immutable, so sharing the reference is enough.
    if (arg.poiPHPMode != null) {
      this.poiPHPMode = arg.poiPHPMode;
    }
    if (arg.poiLongestMatch != null) {
      this.poiLongestMatch = arg.poiLongestMatch;
    }
    if (arg.poOperbit != null) {
      this.poOperbit = arg.poOperbit;
    }
    if (arg.poExAttrList != null) {
      this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }
  /**
   * Serializes a QAsnMplsInfo.
   * @param enc the encoder
   */
  public void serialize(Encoder enc) throws FStruException {
    // The returned number names the open sequence and must reach finishedBy after the last field.
    int seq_nr = enc.serializeSequence();

    // Untagged mandatory fields are recognised only by position, so this order must equal the read
    // order in deserialize; unset fields go out as -1.
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(iMpls));
    enc.serializeInteger(BigInteger.valueOf(iMplsLdp));
    enc.serializeInteger(BigInteger.valueOf(iMplsTe));
    enc.serializeInteger(BigInteger.valueOf(iRsvpTe));
    enc.serializeInteger(BigInteger.valueOf(iMplsTeCspf));
    enc.serializeInteger(BigInteger.valueOf(iL2VPN));
    enc.serializeInteger(BigInteger.valueOf(iAutoFrr));
    // A nested list writes its own sequence, and setNextImplicit placed just before applies this
    // field's tag to that whole list.
    if (poPeerInfo != null) {
      enc.setNextImplicit(Encoder.buildTag(2,0));
      poPeerInfo.serialize(enc);
    }
    // The LSR ID goes out as an octet string of whatever length the array has; an empty array is
    // still written, because only null skips it.
    if (poiLSRID != null) {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      enc.serializeOctetString(poiLSRID);
    }
    if (poiPHPMode != null) {
      enc.setNextImplicit(Encoder.buildTag(2,2));
      enc.serializeInteger(BigInteger.valueOf(poiPHPMode.intValue()));
    }
    if (poiLongestMatch != null) {
      enc.setNextImplicit(Encoder.buildTag(2,3));
      enc.serializeInteger(BigInteger.valueOf(poiLongestMatch.intValue()));
    }
    if (poOperbit != null) {
      enc.setNextImplicit(Encoder.buildTag(2,4));
      enc.serializeInteger(BigInteger.valueOf(poOperbit.intValue()));
    }
    // Tags (2,0) to (2,5) follow the field order, which lets deserialize detect which optional
    // fields were present.
    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2,5));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }
  /**
   * Deserializes a QAsnMplsInfo.
   * @param dec the decoder
   */
  public void deserialize(Decoder dec) throws FStruException {
    // Reading mirrors serialize: eight untagged integers, then each optional field checked by its
    // tag in the same order.
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;

    // A null read leaves the field at its current value, -1 on a new object; intValue keeps only
    // the low 32 bits of a larger value.
    bi = dec.deserializeInteger();
    if (null != bi) {
      neID = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      iMpls = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      iMplsLdp = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      iMplsTe = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      iRsvpTe = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      iMplsTeCspf = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      iL2VPN = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      iAutoFrr = bi.intValue();
    }
    // A fresh list is created and filled by its own deserialize only when isNextOptional returns
    // false for tag (2,0); otherwise poPeerInfo keeps whatever it held before.
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
      poPeerInfo = new QAsnLDPPeerInfoList();
      dec.setNextImplicit(Decoder.buildTag(2,0));
      poPeerInfo.deserialize(dec);
    }
    // No default is seeded here, so poiLSRID holds exactly what deserializeOctetString returns.
    if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
      dec.setNextImplicit(Decoder.buildTag(2,1));
      poiLSRID = dec.deserializeOctetString();
    }
    // Seeding 0 keeps the field non-null after this branch even when the integer read yields null.
    if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
      poiPHPMode = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,2));
      bi = dec.deserializeInteger();
      if (null != bi) {
         poiPHPMode = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
      poiLongestMatch = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,3));
      bi = dec.deserializeInteger();
      if (null != bi) {
         poiLongestMatch = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,4))) {
      poOperbit = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,4));
      bi = dec.deserializeInteger();
      if (null != bi) {
         poOperbit = bi.intValue();
      }
    }
    // The extension attribute list is read last, matching its last place in serialize.
    if (!dec.isNextOptional(Decoder.buildTag(2,5))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2,5));
      poExAttrList.deserialize(dec);
    }
    // Closes the sequence opened at the start, using the same number.
    dec.finishedBy(seq_nr);
  }
  /**
   * Prints a human readable representation of a QAsnMplsInfo to os.
   * @param os the print stream to use
   *
   * @param indent indentation
   */
  public void print(PrintStream os,int indent) {
    // Each mandatory field takes one line at indent+2 ending in a comma; nested lists print at
    // indent+2, so their own closing brace lines up with this block's fields.
    os.println("{ -- SEQUENCE --");
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("iMpls = ");
    os.print(iMpls);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("iMplsLdp = ");
    os.print(iMplsLdp);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("iMplsTe = ");
    os.print(iMplsTe);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("iRsvpTe = ");
    os.print(iRsvpTe);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("iMplsTeCspf = ");
    os.print(iMplsTeCspf);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("iL2VPN = ");
    os.print(iL2VPN);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("iAutoFrr = ");
    os.print(iAutoFrr);
    os.println(',');
    if (poPeerInfo != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poPeerInfo = ");
      poPeerInfo.print(os,indent+2);
      os.println(',');
    }
    if (poiLSRID != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poiLSRID = ");
      // The raw bytes are turned into text by FStruFormat.convertToString rather than printed as
      // an array reference.
      os.print(FStruFormat.convertToString(poiLSRID));
      os.println(',');
    }
    if (poiPHPMode != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poiPHPMode = ");
      os.print(poiPHPMode.toString());
      os.println(',');
    }
    if (poiLongestMatch != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poiLongestMatch = ");
      os.print(poiLongestMatch.toString());
      os.println(',');
    }
    if (poOperbit != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poOperbit = ");
      os.print(poOperbit.toString());
      os.println(',');
    }
    // This last optional field ends with a bare newline instead of a comma, so when it is null the
    // text before the closing brace ends with the previous field's comma.
    if (poExAttrList != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poExAttrList = ");
      poExAttrList.print(os,indent+2);
      os.println();
    }
    // The closing brace has no trailing newline, leaving the separator to the enclosing printer,
    // such as QAsnMplsInfoList, which adds a comma or newline after each element.
    for (int ii=0;ii<indent;ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  /**
   * Prints a human readable representation of a QAsnMplsInfo to os.
   * This calls print(os,0).
   * @param os the print stream to use
   */
  public void print(PrintStream os) {
    // Starting at indent zero puts the opening line flush left and nested fields two spaces in.
    print(os,0);
  }
  /**
  * This converts the contents of a QAsnMplsInfo to a human readable string.
  * This calls print(os,0) and returns a String containing the output.
  * @return the String representation
  */
  public String toString() {
    // The buffer is filled by print; closing the PrintStream flushes it before conversion to a
    // String in the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    String ret = baos.toString();
    return ret;
  }



  // Field declarations
  


  /**
  * Corresponding ASN.1 type: poPeerInfo:OPTIONAL 
  */
  public QAsnLDPPeerInfoList poPeerInfo = null;  // optional field

  /**
  * Corresponding ASN.1 type: poiLSRID:OPTIONAL 
  */
  public byte[] poiLSRID = null;  // optional field
	


  /**
  * Corresponding ASN.1 type: poiPHPMode:OPTIONAL 
  */
  public Integer poiPHPMode = null;  // optional field
	


  /**
  * Corresponding ASN.1 type: poiLongestMatch:OPTIONAL 
  */
  public Integer poiLongestMatch = null;  // optional field
	


  /**
  * Corresponding ASN.1 type: poOperbit:OPTIONAL 
  */
  public Integer poOperbit = null;  // optional field
	


  /**
  * Corresponding ASN.1 type: poExAttrList:OPTIONAL 
  */
  public QAsnNVSList poExAttrList = null;  // optional field
	


	 /*M-网元ID
	 */
	public int	neID = -1;

	 /*M-全局MPLS功能位，值=1表示MPLS全局使能。NO_OP(0):不操作,YES(1):表示支持,NO(2):表示不支持
	 */
	public int	iMpls = -1;

	 /*M-标签分发位(Label distribute)，值=1，表示标签分发功能使能，涉及Peering和Downstream填写。NO_OP(0):不操作,YES(1):表示支持,NO(2):表示不支持
	 */
	public int	iMplsLdp = -1;

	 /*M-MPLS TE功能位，起用CR-LDP和RSVP-TE后，必须起用本功能。NO_OP(0):不操作,YES(1):表示支持,NO(2):表示不支持
	 */
	public int	iMplsTe = -1;

	 /*M-MPLS TE RSVP特性位。NO_OP(0):不操作,YES(1):表示支持,NO(2):表示不支持
	 */
	public int	iRsvpTe = -1;

	 /*M-MPLS TE CSPF计算特性位。NO_OP(0):不操作,YES(1):表示支持,NO(2):表示不支持
	 */
	public int	iMplsTeCspf = -1;

	 /*M-L2VPN特性位。NO_OP(0):不操作,YES(1):表示支持,NO(2):表示不支持
	 */
	public int	iL2VPN = -1;

	 /*M-自动FRR特性位，起用后需要设置拓扑参数中的“优化距离”。NO_OP(0):不操作,YES(1):表示支持,NO(2):表示不支持
	 */
	public int	iAutoFrr = -1;
}
