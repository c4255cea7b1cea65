/*
 * Carries an int user id and a QAsnNEIDList and encodes them as a two-field sequence. The id is
 * turned into a BigInteger on the way out and back into an int on the way in. print and toString
 * render both fields as indented text and leave the list's layout to the list's own print.
 */
package com.huawei.network.qasn.m_q_unitedmgr_telnet;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTelnetParmDelRpt implements FStruct 
    {
  public QAsnTelnetParmDelRpt () {
  }

  public QAsnTelnetParmDelRpt (QAsnTelnetParmDelRpt src) {
    userID = src.userID;
    neIDList = new QAsnNEIDList(src.neIDList);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // BigInteger.valueOf widens the int, so an id that was never set is encoded as -1.
    enc.serializeInteger(BigInteger.valueOf(userID));
    neIDList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // If the decoder yields null, the previous userID is kept, which is -1 for a fresh object.
    // intValue keeps only the low 32 bits, so a decoded 2^32+5 becomes 5.
    BigInteger bi = dec.deserializeInteger();
	if (null != bi) {
		userID = bi.intValue();
	} 
    neIDList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    // Printed as a primitive int, so unlike the BigInteger fields in the other records this line
    // cannot fail on a missing value.
    os.print(userID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("neIDList = ");
    neIDList.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }


  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }    

  /**
   * Starts at -1 and stays there until it is assigned or a non-null integer is decoded.
   */
  public int userID = -1;
  public QAsnNEIDList neIDList = new QAsnNEIDList ();
};
