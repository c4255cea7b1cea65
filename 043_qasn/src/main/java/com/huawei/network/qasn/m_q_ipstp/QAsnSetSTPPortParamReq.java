/*
 * Holds a request of four integer identifiers followed by an STP port parameter list. It converts
 * the request to and from the encoded SEQUENCE form and also prints it as indented text. serialize
 * writes userID, neID, slotID, vbID and then the list, and deserialize reads them back in that
 * same positional order. Any new member must be placed at the same position in both methods, or
 * every later member is read into the wrong field.
 */
package com.huawei.network.qasn.m_q_ipstp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <BR><B>Description:</B><BR>
 * <Verbatim>
 * SEQUENCE {
 *    userID INTEGER,
 *    neID INTEGER,
 *    slotID INTEGER,
 *    vbID INTEGER,
 *    stpPortParamList QAsnSTPPortParamList
 *
 * }
 * </Verbatim>
 */
public class QAsnSetSTPPortParamReq implements FStruct
{
  /**
   * All four integers default to -1, and each keeps its current value when the decoder returns
   * null for it.
   */
  public int userID = -1;
  public int neID = -1;
  public int slotID = -1;
  public int vbID = -1;
  public QAsnSTPPortParamList stpPortParamList = new QAsnSTPPortParamList();


  public QAsnSetSTPPortParamReq()
  {
  }

  public QAsnSetSTPPortParamReq(QAsnSetSTPPortParamReq arg)
  {
    userID = arg.userID;
    neID = arg.neID;
    slotID = arg.slotID;
    vbID = arg.vbID;
    // The port parameter list is rebuilt with its copy constructor instead of being shared with
    // arg.
    stpPortParamList = new QAsnSTPPortParamList(arg.stpPortParamList);

  }

  public void serialize(Encoder enc) throws FStruException
  {
    // Every member written after serializeSequence and before finishedBy(seq_nr) is enclosed in
    // this one sequence.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(slotID));
    // vbID goes after slotID and before the list, the same place deserialize reads it.
    enc.serializeInteger(BigInteger.valueOf(vbID));
    stpPortParamList.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    // A decode starting at a different position would read the wrong element as this sequence.
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    //userID
    bi = dec.deserializeInteger();
    if (null != bi) {
      userID = bi.intValue();
    }
    //neID
    bi = dec.deserializeInteger();
    if (null != bi) {
      neID = bi.intValue();
    }
    //slotID
    bi = dec.deserializeInteger();
    if (null != bi) {
      slotID = bi.intValue();
    }
    //vbID
    bi = dec.deserializeInteger();
    if (null != bi) {
      // A value outside int range is cut to its low 32 bits, so 4294967295 becomes -1, the same as
      // the default.
      vbID = bi.intValue();
    }
    //stpPortParamList
    stpPortParamList.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    //userID
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    //neID
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    //slotID
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("slotID = ");
    os.print(slotID);
    os.println(',');
    //vbID
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("vbID = ");
    os.print(vbID);
    os.println(',');
    //stpPortParamList
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("stpPortParamList = ");
    stpPortParamList.print(os, indent + 2);
    // After the last member the line ends without a comma, and the closing brace goes at the
    // caller's indent.
    os.println();

    for(int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }


  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    PrintStream p = new PrintStream(bo);

    print(p);

    p.close();

    // Returns the same multi-line text as print(os) at indent 0, held in memory.
    return bo.toString();
  }
}
