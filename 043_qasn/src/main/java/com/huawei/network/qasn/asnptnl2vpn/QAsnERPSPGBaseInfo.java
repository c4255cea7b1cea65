/*
 * Holds a record as one encoded sequence of eleven fields, written and read in a fixed order. The
 * order is: the integers neID and pgNO, the port lists w1 and e1, the integer
 * rPLOwnerRingNodeFlag, an optional rPLPort, the integer controlVLAN, a mandatory destinationNode
 * octet string, and the three optional octet strings pgName, pgOwner and pgUserLabel. Each
 * optional field has its own implicit tag, built from (2, 0) through (2, 3), and deserialize uses
 * these tags to tell a present field from the next one. print renders the fields as indented text,
 * and toString returns it.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnERPSPGBaseInfo implements FStruct {

	/**
	 * Integer fields start at -1 and keep that value after deserialize when the decoder returns
	 * null for them.
	 */
	public int neID = (int) -1;
    public int pgNO = (int) -1;
	public QAsnPortIndexList w1 = new QAsnPortIndexList();
	public QAsnPortIndexList e1 = new QAsnPortIndexList();
	public int rPLOwnerRingNodeFlag = (int) -1;
	/**
	 * Optional: null means not encoded; when present, it is tagged with (2, 0).
	 */
	public QAsnPortIndex rPLPort = null;
    public int controlVLAN = (int) -1;
    /**
     * Mandatory: it has no null default, and serialize writes it with no presence check. Copying
     * requires it to be set, since the copy constructor reads its length directly.
     */
    public byte[]  destinationNode;
    /**
     * pgName, pgOwner and pgUserLabel are optional, null when absent, and use tags (2, 1), (2, 2)
     * and (2, 3) in that order.
     */
    public byte[]  pgName = null;
    public byte[]  pgOwner = null;
    public byte[]  pgUserLabel = null;

  public QAsnERPSPGBaseInfo() {
  }

  /**
   * Port lists and rPLPort are rebuilt through their own copy constructors, and every byte array
   * is copied into a new one; null optional fields stay null.
   */
  public QAsnERPSPGBaseInfo(QAsnERPSPGBaseInfo arg) {
    this.neID = arg.neID;
    this.pgNO = arg.pgNO;
    this.w1 = new QAsnPortIndexList(arg.w1);
    this.e1 = new QAsnPortIndexList(arg.e1);
    this.rPLOwnerRingNodeFlag = arg.rPLOwnerRingNodeFlag;
    if (arg.rPLPort != null)
      this.rPLPort = new QAsnPortIndex(arg.rPLPort);
    this.controlVLAN = arg.controlVLAN;
    this.destinationNode = new byte[arg.destinationNode.length];
    System.arraycopy(arg.destinationNode, 0, this.destinationNode, 0,
                     arg.destinationNode.length);
    if (arg.pgName != null) {
      this.pgName = new byte[arg.pgName.length];
      System.arraycopy(arg.pgName, 0, this.pgName, 0,
		                   arg.pgName.length);
    }
    if (arg.pgOwner != null) {
      this.pgOwner = new byte[arg.pgOwner.length];
      System.arraycopy(arg.pgOwner, 0, this.pgOwner, 0,
		                   arg.pgOwner.length);
    }
    if (arg.pgUserLabel != null) {
      this.pgUserLabel = new byte[arg.pgUserLabel.length];
      System.arraycopy(arg.pgUserLabel, 0, this.pgUserLabel, 0,
		                   arg.pgUserLabel.length);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf((long) this.neID));
	enc.serializeInteger(BigInteger.valueOf((long) this.pgNO));
	this.w1.serialize(enc);
	this.e1.serialize(enc);
	enc.serializeInteger(BigInteger.valueOf((long) this.rPLOwnerRingNodeFlag));
    // rPLPort sits between two plain integers, so the implicit tag is what lets the decoder see
    // whether it was sent before it reads controlVLAN.
    if (this.rPLPort != null) {
	  enc.setNextImplicit(Encoder.buildTag(2, 0));
	  this.rPLPort.serialize(enc);
    }
    enc.serializeInteger(BigInteger.valueOf((long) this.controlVLAN));
    // Written with no implicit tag and no presence check, so it is always part of the encoding.
    enc.serializeOctetString(this.destinationNode);
    if (this.pgName != null) {
	  enc.setNextImplicit(Encoder.buildTag(2, 1));
	  enc.serializeOctetString(this.pgName);
    }
    if (this.pgOwner != null) {
	  enc.setNextImplicit(Encoder.buildTag(2, 2));
	  enc.serializeOctetString(this.pgOwner);
    }
    if (this.pgUserLabel != null) {
	  enc.setNextImplicit(Encoder.buildTag(2, 3));
	  enc.serializeOctetString(this.pgUserLabel);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
	BigInteger neID = dec.deserializeInteger();
	if(null != neID)
    this.neID = (int)(neID.longValue());
	BigInteger pgNO = dec.deserializeInteger();
	if(null != pgNO)
    this.pgNO = (int)(pgNO.longValue());
    this.w1.deserialize(dec);
    this.e1.deserialize(dec);
	BigInteger rPLOwnerRingNodeFlag = dec.deserializeInteger();
	if(null != rPLOwnerRingNodeFlag)
    this.rPLOwnerRingNodeFlag = (int)(rPLOwnerRingNodeFlag.longValue());
    // A new QAsnPortIndex is created before reading, so a decoded rPLPort never shares state with
    // an earlier value of the field.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.rPLPort = new QAsnPortIndex();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.rPLPort.deserialize(dec);
    }
	BigInteger controlVLAN = dec.deserializeInteger();
	if(null != controlVLAN)
    this.controlVLAN = (int)(controlVLAN.longValue());
    this.destinationNode = dec.deserializeOctetString();
    // Each trailing optional field is checked against its own tag in turn. For example, if only
    // pgOwner was encoded, the next item carries tag (2, 2): pgName is skipped and left as it was,
    // pgOwner is read, and pgUserLabel is skipped.
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
	  dec.setNextImplicit(Decoder.buildTag(2, 1));
	  this.pgName = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
	  dec.setNextImplicit(Decoder.buildTag(2, 2));
	  this.pgOwner = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
	  dec.setNextImplicit(Decoder.buildTag(2, 3));
	  this.pgUserLabel = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Fields are printed one per line at indent+2 in encoding order; optional ones are left out when
   * null, and the pgUserLabel line ends without a comma.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
	os.print("neID = ");
    os.print(this.neID);
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
	os.print("pgNO = ");
    os.print(this.pgNO);
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
	os.print("w1 = ");
    this.w1.print(os, indent+2);
	os.println(',');
    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
	os.print("e1 = ");
    this.e1.print(os, indent+2);
	os.println(',');
    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
	os.print("rPLOwnerRingNodeFlag = ");
    os.print(this.rPLOwnerRingNodeFlag);
    os.println(',');
    if (this.rPLPort != null) {
	  for (int ii = 0; ii < indent+2; ii++)
	    os.print(' ');
	  os.print("rPLPort = ");
	  this.rPLPort.print(os, indent+2);
	  os.println(',');
    }
    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
	os.print("controlVLAN = ");
    os.print(this.controlVLAN);
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
	os.print("destinationNode = ");
    os.print(FStruFormat.convertToString(this.destinationNode));
	os.println(',');
    if (this.pgName != null) {
	  for (int ii = 0; ii < indent+2; ii++)
	    os.print(' ');
	  os.print("pgName = ");
	  os.print(FStruFormat.convertToString(this.pgName));
	  os.println(',');
    }
    if (this.pgOwner != null) {
	  for (int ii = 0; ii < indent+2; ii++)
	    os.print(' ');
	  os.print("pgOwner = ");
	  os.print(FStruFormat.convertToString(this.pgOwner));
	  os.println(',');
    }
    if (this.pgUserLabel != null) {
	  for (int ii = 0; ii < indent+2; ii++)
	    os.print(' ');
	  os.print("pgUserLabel = ");
	  os.print(FStruFormat.convertToString(this.pgUserLabel));
	  os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
	os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }

}// END OF CLASS QAsnERPSPGBaseInfo
