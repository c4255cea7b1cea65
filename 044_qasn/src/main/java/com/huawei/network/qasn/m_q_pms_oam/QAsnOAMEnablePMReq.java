/*
 * Pairs an int userID with a list of QAsnOAMEnablePMReqItem entries and encodes them as one
 * SEQUENCE: userID as an INTEGER first, then the list as a nested SEQUENCE OF. deserialize reads
 * the same two parts in the same order, and print and toString render them as indented text.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOAMEnablePMReq implements FStruct {
  /**
   * Stays -1 until it is set or decoded; deserialize leaves it unchanged when the decoder returns
   * no integer.
   */
  public  int userID = -1;
  /**
   * Created empty up front so that deserialize can fill it in place. Decoded items are appended to
   * whatever it already holds.
   */
  public QAsnOAMEnablePMReqItemLst lstEnablePMReqItem = new QAsnOAMEnablePMReqItemLst();

  public QAsnOAMEnablePMReq () {
  }

  public QAsnOAMEnablePMReq (QAsnOAMEnablePMReq arg) {
    this.userID = arg.userID;
    this.lstEnablePMReqItem = new QAsnOAMEnablePMReqItemLst(arg.lstEnablePMReqItem);
  }

  public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(BigInteger.valueOf(userID));		
    lstEnablePMReqItem.serialize(enc);
		
		enc.finishedBy(seq_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {int seq_nr = dec.deserializeSequence();

    BigInteger bi = dec.deserializeInteger();
    if(null != bi){
    	// intValue keeps only the low 32 bits, so an out-of-range value wraps; for example, 2^32 +
    	// 5 becomes 5.
    	userID = bi.intValue();
    }
    lstEnablePMReqItem.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  public void print (PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(userID);
    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("lstEnablePMReqItem = ");
    lstEnablePMReqItem.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print (PrintStream os) {
    print (os, 0);
  }

  public String toString () {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print (ps);
    ps.close();
    return baos.toString();
  }
} // end class QAsnOAMEnablePMReq
