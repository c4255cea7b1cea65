/*
 * Carries a report as one encoded sequence: an optional taskFlag octet string under the implicit
 * tag built from (2, 0), then the integers neID, serviceID and operation, then a nested
 * vlanFwdList. Here the optional field comes first, so deserialize checks for its tag before
 * reading any integer. serialize and deserialize must keep this exact order. print renders the
 * fields as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateVlanSwitchRpt implements FStruct {

    /**
     * null marks the field as absent: serialize writes nothing for it and print skips its line.
     */
    public byte[]  taskFlag = null;
	/**
	 * Each integer field starts at -1 and is left unchanged when the decoder returns null for it.
	 */
	public int neID = (int) -1;
    public int serviceID = (int) -1;
    public int operation = (int) -1;
	public QAsnL2VlanFwdEntryList vlanFwdList = new QAsnL2VlanFwdEntryList();

  public QAsnCreateVlanSwitchRpt() {
  }

  /**
   * Copies the integers by value and taskFlag into a new array, so the copy can be changed without
   * touching the bytes of arg; vlanFwdList goes through its own copy constructor.
   */
  public QAsnCreateVlanSwitchRpt(QAsnCreateVlanSwitchRpt arg) {
    if (arg.taskFlag != null) {
      this.taskFlag = new byte[arg.taskFlag.length];
      System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0,
		                   arg.taskFlag.length);
    }
    this.neID = arg.neID;
    this.serviceID = arg.serviceID;
    this.operation = arg.operation;
    this.vlanFwdList = new QAsnL2VlanFwdEntryList(arg.vlanFwdList);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    if (this.taskFlag != null) {
	  enc.setNextImplicit(Encoder.buildTag(2, 0));
	  enc.serializeOctetString(this.taskFlag);
    }
    enc.serializeInteger(BigInteger.valueOf((long) this.neID));
	enc.serializeInteger(BigInteger.valueOf((long) this.serviceID));
	enc.serializeInteger(BigInteger.valueOf((long) this.operation));
    this.vlanFwdList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
	  dec.setNextImplicit(Decoder.buildTag(2, 0));
	  this.taskFlag = dec.deserializeOctetString();
    }
	BigInteger neID = dec.deserializeInteger();
	if(null != neID)
    this.neID = (int)(neID.longValue());
	BigInteger serviceID = dec.deserializeInteger();
	if(null != serviceID)
    this.serviceID = (int)(serviceID.longValue());
	BigInteger operation = dec.deserializeInteger();
	if(null != operation)
    this.operation = (int)(operation.longValue());
    this.vlanFwdList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * Fields go at column indent+2 and the closing brace at indent, with no newline after it, so an
   * enclosing print can follow it with a comma.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    if (this.taskFlag != null) {
	  for (int ii = 0; ii < indent+2; ii++)
	    os.print(' ');
	  os.print("taskFlag = ");
	  os.print(FStruFormat.convertToString(this.taskFlag));
	  os.println(',');
    }
    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
	os.print("neID = ");
    os.print(this.neID);
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
	os.print("serviceID = ");
    os.print(this.serviceID);
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
	os.print("operation = ");
    os.print(this.operation);
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
	os.print("vlanFwdList = ");
    this.vlanFwdList.print(os, indent+2);
	os.println();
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

}// END OF CLASS QAsnCreateVlanSwitchRpt
