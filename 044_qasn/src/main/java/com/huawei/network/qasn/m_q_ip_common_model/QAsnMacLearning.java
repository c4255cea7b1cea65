/*
 * Carries one block of MAC learning settings as an ordered structure that the fstru Encoder and
 * Decoder move in and out of a binary stream: ten mandatory int fields written as plain integers,
 * then three optional Integer fields, each marked with its own implicit tag built from (2,0),
 * (2,1) and (2,2). serialize and deserialize walk the fields in the same fixed order, so the two
 * must change together. print renders the same fields as indented text, and toString captures that
 * text through print(os).
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE 
 */
public class QAsnMacLearning implements FStruct {
  /** Default constructor. */
  public QAsnMacLearning() {
  }
  /**
   * Creates a QAsnMacLearning which is identical to the given one. 
   */
  public QAsnMacLearning(QAsnMacLearning arg) {
    // Every mandatory int is copied by value, so the declared default of -1 comes across unchanged
    // when the source never set a field.
    this.bMacLearning = arg.bMacLearning;
    this.iMacLearnStyle = arg.iMacLearnStyle;
    this.bEnableMacAging = arg.bEnableMacAging;
    this.iAgingTime = arg.iAgingTime;
    this.iMaxMacNum = arg.iMaxMacNum;
    this.iMacLearnRate = arg.iMacLearnRate;
    this.iAction = arg.iAction;
    this.iAlarm = arg.iAlarm;
    this.iMaxMacMonitor = arg.iMaxMacMonitor;
    this.iMinMacMonitor = arg.iMinMacMonitor;
    // Integer is immutable, so sharing the source's reference is enough; a null optional stays
    // null here, since the field already starts as null.
    if (arg.poOperBit != null) {
      this.poOperBit = arg.poOperBit;
    }
    if (arg.poLocalAgingTime != null) {
      this.poLocalAgingTime = arg.poLocalAgingTime;
    }
    if (arg.poRemoteAgingTime != null) {
      this.poRemoteAgingTime = arg.poRemoteAgingTime;
    }
  }
  /**
   * Serializes a QAsnMacLearning.
   * @param enc the encoder
   */
  public void serialize(Encoder enc) throws FStruException {
    // The number returned here identifies the open sequence and must be passed to finishedBy once
    // every field is written.
    int seq_nr = enc.serializeSequence();

    // Mandatory fields carry no tag, so only their position identifies them, and this order must
    // match the reads in deserialize exactly; a field left at -1 is written as -1.
    enc.serializeInteger(BigInteger.valueOf(bMacLearning));
    enc.serializeInteger(BigInteger.valueOf(iMacLearnStyle));
    enc.serializeInteger(BigInteger.valueOf(bEnableMacAging));
    enc.serializeInteger(BigInteger.valueOf(iAgingTime));
    enc.serializeInteger(BigInteger.valueOf(iMaxMacNum));
    enc.serializeInteger(BigInteger.valueOf(iMacLearnRate));
    enc.serializeInteger(BigInteger.valueOf(iAction));
    enc.serializeInteger(BigInteger.valueOf(iAlarm));
    enc.serializeInteger(BigInteger.valueOf(iMaxMacMonitor));
    enc.serializeInteger(BigInteger.valueOf(iMinMacMonitor));
    // An optional field is written only when non-null, and setNextImplicit applies its tag to the
    // integer that follows, which is how deserialize tells the three optional values apart when
    // some are left out.
    if (poOperBit != null) {
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeInteger(BigInteger.valueOf(poOperBit.intValue()));
    }
    if (poLocalAgingTime != null) {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      enc.serializeInteger(BigInteger.valueOf(poLocalAgingTime.intValue()));
    }
    if (poRemoteAgingTime != null) {
      enc.setNextImplicit(Encoder.buildTag(2,2));
      enc.serializeInteger(BigInteger.valueOf(poRemoteAgingTime.intValue()));
    }
    enc.finishedBy(seq_nr);
  }
  /**
   * Deserializes a QAsnMacLearning.
   * @param dec the decoder
   */
  public void deserialize(Decoder dec) throws FStruException {
    // Reads mirror serialize step for step: ten untagged integers in the same order, then the
    // tagged optional ones.
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;

    // When the decoder yields null the field keeps its current value, so on a fresh object it
    // stays at -1; intValue keeps only the low 32 bits, so a wire value of 4294967297 would become
    // 1.
    bi = dec.deserializeInteger();
    if (null != bi) {
      bMacLearning = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      iMacLearnStyle = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      bEnableMacAging = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      iAgingTime = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      iMaxMacNum = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      iMacLearnRate = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      iAction = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      iAlarm = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      iMaxMacMonitor = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      iMinMacMonitor = bi.intValue();
    }
    // The optional field is read only when isNextOptional returns false for its tag, and that tag
    // is set as implicit before reading so it matches how serialize wrote the value.
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
      // Seeding 0 means that once this branch runs the field is non-null, even if the integer read
      // returns null.
      poOperBit = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,0));
      bi = dec.deserializeInteger();
      if (null != bi) {
         poOperBit = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
      poLocalAgingTime = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,1));
      bi = dec.deserializeInteger();
      if (null != bi) {
         poLocalAgingTime = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
      poRemoteAgingTime = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,2));
      bi = dec.deserializeInteger();
      if (null != bi) {
         poRemoteAgingTime = bi.intValue();
      }
    }
    // Closes the sequence opened at the start, using the same number.
    dec.finishedBy(seq_nr);
  }
  /**
   * Prints a human readable representation of a QAsnMacLearning to os.
   * @param os the print stream to use
   *
   * @param indent indentation
   */
  public void print(PrintStream os,int indent) {
    // Each mandatory field takes one line indented by indent+2 spaces and ending in a comma;
    // optional fields appear only when non-null.
    os.println("{ -- SEQUENCE --");
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("bMacLearning = ");
    os.print(bMacLearning);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("iMacLearnStyle = ");
    os.print(iMacLearnStyle);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("bEnableMacAging = ");
    os.print(bEnableMacAging);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("iAgingTime = ");
    os.print(iAgingTime);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("iMaxMacNum = ");
    os.print(iMaxMacNum);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("iMacLearnRate = ");
    os.print(iMacLearnRate);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("iAction = ");
    os.print(iAction);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("iAlarm = ");
    os.print(iAlarm);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("iMaxMacMonitor = ");
    os.print(iMaxMacMonitor);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("iMinMacMonitor = ");
    os.print(iMinMacMonitor);
    os.println(',');
    if (poOperBit != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poOperBit = ");
      os.print(poOperBit.toString());
      os.println(',');
    }
    if (poLocalAgingTime != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poLocalAgingTime = ");
      os.print(poLocalAgingTime.toString());
      os.println(',');
    }
    // This last optional field is the only one ending in a bare newline instead of a comma, so
    // when it is null the text before the closing brace ends with the previous field's comma.
    if (poRemoteAgingTime != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poRemoteAgingTime = ");
      os.print(poRemoteAgingTime.toString());
      os.println();
    }
    // The closing brace goes at the caller's indent with no newline, so an enclosing printer
    // decides what follows it.
    for (int ii=0;ii<indent;ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  /**
   * Prints a human readable representation of a QAsnMacLearning to os.
   * This calls print(os,0).
   * @param os the print stream to use
   */
  public void print(PrintStream os) {
    print(os,0);
  }
  /**
  * This converts the contents of a QAsnMacLearning to a human readable string.
  * This calls print(os,0) and returns a String containing the output.
  * @return the String representation
  */
  public String toString() {
    // print writes into an in-memory buffer; closing the PrintStream flushes it before the bytes
    // become a String in the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    String ret = baos.toString();
    return ret;
  }



  // Field declarations
  


  /**
  * Corresponding ASN.1 type: poOperBit:OPTIONAL 
  */
  public Integer poOperBit = null;  // optional field

  /**
  * Corresponding ASN.1 type: poLocalAgingTime:OPTIONAL 
  */
  public Integer poLocalAgingTime = null;  // optional field

  /**
  * Corresponding ASN.1 type: poRemoteAgingTime:OPTIONAL 
  */
  public Integer poRemoteAgingTime = null;  // optional field


	 /*M-MAC地址学习
	 *Enable：1）Disable：2）
	 */
	public int	bMacLearning = -1;

	 /*M-MAC地址学习老化是否使能
	 * Enable：1）Disable：2
	 */
	public int	bEnableMacAging = -1;

	 /*M-MAC地址学习老化时间，单位秒
	 */
	public int	iAgingTime = -1;

	 /*M-系统对应的最大数目
	 */
	public int	iMaxMacNum = -1;

	 /*M-MAC地址学习速率，单位pps
	 */
	public int	iMacLearnRate = -1;

	 /*M-当前地址个数（x>=y）随后是否发告警
	 */
	public int	iAlarm = -1;

	 /*M-最大监控个数，单位%
	 */
	public int	iMaxMacMonitor = -1;

	 /*M-最小监控个数，如果小于最大监控个数可以更改告警窗口，单位%
	 */
	public int	iMinMacMonitor = -1;

	  /*MAC地址学习模式 源 ：1）目的：2）双向：3）
	 */
	public int	iMacLearnStyle = -1;

	  /*阈值告警后的动作
	 */
	public int	iAction = -1;
}
