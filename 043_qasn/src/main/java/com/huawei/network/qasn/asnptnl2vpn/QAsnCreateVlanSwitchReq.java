/*
 * Carries a request as one encoded sequence: an integer userID, then an optional taskFlag octet
 * string sent under the implicit tag built from (2, 0), then a nested vlanFwdList. serialize and
 * deserialize walk these fields in the same order, and the two must stay matched because the
 * decoder reads them by position. print writes the same fields as indented text, and toString
 * captures that text as a String.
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

public class QAsnCreateVlanSwitchReq implements FStruct {

	/**
	 * Starts at -1 and keeps its current value when the decoder yields null for this integer.
	 */
	public int userID = (int) -1;
    public byte[]  taskFlag = null;
	public QAsnL2SvcVlanFwdList vlanFwdList = new QAsnL2SvcVlanFwdList();

  public QAsnCreateVlanSwitchReq() {
  }

  /**
   * taskFlag is copied into a new array rather than shared, and vlanFwdList is rebuilt through its
   * own copy constructor.
   */
  public QAsnCreateVlanSwitchReq(QAsnCreateVlanSwitchReq arg) {
    this.userID = arg.userID;
    if (arg.taskFlag != null) {
      this.taskFlag = new byte[arg.taskFlag.length];
      System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0,
		                   arg.taskFlag.length);
    }
    this.vlanFwdList = new QAsnL2SvcVlanFwdList(arg.vlanFwdList);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf((long) this.userID));
    if (this.taskFlag != null) {
	  enc.setNextImplicit(Encoder.buildTag(2, 0));
	  enc.serializeOctetString(this.taskFlag);
    }
    this.vlanFwdList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
	BigInteger userID = dec.deserializeInteger();
	// The BigInteger is narrowed with a cast, so a value outside int range keeps only its low 32
	// bits; 4294967297 becomes 1.
	if(null != userID)
	this.userID = (int)(userID.longValue());
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
	  dec.setNextImplicit(Decoder.buildTag(2, 0));
	  this.taskFlag = dec.deserializeOctetString();
    }
    this.vlanFwdList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
	os.print("userID = ");
    os.print(this.userID);
    os.println(',');
    if (this.taskFlag != null) {
	  for (int ii = 0; ii < indent+2; ii++)
	    os.print(' ');
	  os.print("taskFlag = ");
	  os.print(FStruFormat.convertToString(this.taskFlag));
	  os.println(',');
    }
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

}// END OF CLASS QAsnCreateVlanSwitchReq
