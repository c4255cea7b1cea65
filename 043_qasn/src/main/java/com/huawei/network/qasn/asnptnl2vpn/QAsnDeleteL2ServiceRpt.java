/*
 * Carries the reply to a delete as one encoded sequence: an optional taskFlag octet string under
 * the implicit tag built from (2, 0), followed by a serviceIDList. serialize writes the tagged
 * string only when taskFlag is set, and deserialize reads it only when isNextOptional returns
 * false, so both sides agree without a separate presence flag. print and toString give the same
 * content as indented text.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import com.huawei.network.qasn.asnptncommon.QAsnObjIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteL2ServiceRpt implements FStruct {

    public byte[]  taskFlag = null;
	public QAsnObjIDList serviceIDList = new QAsnObjIDList();

  public QAsnDeleteL2ServiceRpt() {
  }

  /**
   * Makes a new array for taskFlag so the bytes of the copy are its own; a null taskFlag stays
   * null.
   */
  public QAsnDeleteL2ServiceRpt(QAsnDeleteL2ServiceRpt arg) {
    if (arg.taskFlag != null) {
      this.taskFlag = new byte[arg.taskFlag.length];
      System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0,
		                   arg.taskFlag.length);
    }
    this.serviceIDList = new QAsnObjIDList(arg.serviceIDList);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    if (this.taskFlag != null) {
	  enc.setNextImplicit(Encoder.buildTag(2, 0));
	  enc.serializeOctetString(this.taskFlag);
    }
    this.serviceIDList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
	  dec.setNextImplicit(Decoder.buildTag(2, 0));
	  this.taskFlag = dec.deserializeOctetString();
    }
    this.serviceIDList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * The taskFlag line appears only when it is set, while serviceIDList is always printed at
   * indent+2 and closed by a brace at indent.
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
	os.print("serviceIDList = ");
    this.serviceIDList.print(os, indent+2);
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

}// END OF CLASS QAsnDeleteL2ServiceRpt
