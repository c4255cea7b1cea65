/*
 * Carries a delete request as one encoded sequence: an integer userID, an optional taskFlag octet
 * string under the implicit tag built from (2, 0), and an idList of type QAsnObjIDList. The encode
 * and decode methods must list these in the same order, since the optional field is recognised
 * only by its tag at that position. print lays the fields out as indented text, which toString
 * returns.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import com.huawei.network.qasn.asnptncommon.QAsnObjIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteL2ServiceReq implements FStruct {

	public int userID = (int) -1;
    /**
     * Left null when absent; serialize then emits no element, and deserialize assigns it only when
     * isNextOptional returns false for tag (2, 0).
     */
    public byte[]  taskFlag = null;
	public QAsnObjIDList idList = new QAsnObjIDList();

  public QAsnDeleteL2ServiceReq() {
  }

  public QAsnDeleteL2ServiceReq(QAsnDeleteL2ServiceReq arg) {
    this.userID = arg.userID;
    if (arg.taskFlag != null) {
      this.taskFlag = new byte[arg.taskFlag.length];
      System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0,
		                   arg.taskFlag.length);
    }
    this.idList = new QAsnObjIDList(arg.idList);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf((long) this.userID));
    if (this.taskFlag != null) {
	  // The implicit tag replaces the usual octet string tag, so the decoder can tell this
	  // optional element apart from the idList that follows.
	  enc.setNextImplicit(Encoder.buildTag(2, 0));
	  enc.serializeOctetString(this.taskFlag);
    }
    this.idList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
	BigInteger userID = dec.deserializeInteger();
	if(null != userID)
	this.userID = (int)(userID.longValue());
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
	  dec.setNextImplicit(Decoder.buildTag(2, 0));
	  this.taskFlag = dec.deserializeOctetString();
    }
    this.idList.deserialize(dec);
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
	os.print("idList = ");
    this.idList.print(os, indent+2);
	os.println();
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
	os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Prints into an in-memory stream and returns its bytes decoded with the platform default
   * charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }

}// END OF CLASS QAsnDeleteL2ServiceReq
