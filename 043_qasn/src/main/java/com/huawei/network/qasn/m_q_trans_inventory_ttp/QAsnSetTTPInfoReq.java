/*
 * Request that pairs an integer userID with a QAsnTTPInfoList, encoded as one sequence in which
 * both elements are always present and untagged. serialize writes userID and then the list, and
 * deserialize reads them in that same order, so the two methods must change together. print shows
 * both fields as indented text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetTTPInfoReq implements FStruct {
  public int userID/*INT*/;
  public QAsnTTPInfoList ttpInfoList;

  public QAsnSetTTPInfoReq() {
    super();
    // -1 stands for a userID never set and survives deserialize when the decoder yields no
    // integer.
    this.userID=-1;
    this.ttpInfoList = new QAsnTTPInfoList();
  }

  public QAsnSetTTPInfoReq(final QAsnSetTTPInfoReq arg) {
    super();
    this.userID = arg.userID;
    // The request gets its own list object, built by the QAsnTTPInfoList copy constructor from
    // arg's list.
    this.ttpInfoList = new QAsnTTPInfoList(arg.ttpInfoList);
  }

  public void serialize(Encoder enc) throws FStruException {
    {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(userID));
      ttpInfoList.serialize(enc);
      enc.finishedBy(seq_nr);
    }
  }

  public void deserialize(Decoder dec) throws FStruException {
    {
      int seq_nr = dec.deserializeSequence();
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        // BigInteger.intValue keeps only the low 32 bits, so a value outside the int range is cut
        // down rather than rejected.
        this.userID = bi.intValue();
      }
      ttpInfoList.deserialize(dec);
      dec.finishedBy(seq_nr);
    }
  }

  public void print(java.io.PrintStream os, int indent) {
    {
      os.println("{ -- SEQUENCE --");
      for (int ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("userID = ");
      os.print(userID);
      os.println(',');
      for (int ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("ttpInfoList = ");
      ttpInfoList.print(os, indent + 2);
      // The list is the last field, so it ends with a newline instead of a comma.
      os.println();
      for (int ii=0; ii<indent; ++ii) os.print(' ');
      os.print('}');
    }
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
