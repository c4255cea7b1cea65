/*
 * Carries a request to modify BFD settings: a user id, a list of BFD detail records and an
 * optional poTaskFlag byte string. serialize writes the id as an integer, then the list, then
 * poTaskFlag under tag (2, 0) if it is non-null, all inside one sequence; deserialize reads them
 * back in exactly that order. print and toString produce an indented text view.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyBfdReq
  implements FStruct
{
  /**
   * Starts at -1 and is always encoded, so a request built without setting it sends -1.
   */
  public int iUserID = -1; /* -- INTEGER -- default: (-1)
                           */
  public QAsnBfdInfoList lstBfdDetailInfo = new QAsnBfdInfoList();
  public byte poTaskFlag[] = null; /* -- OPTIONAL
                                     */

  public QAsnModifyBfdReq() { }

  public QAsnModifyBfdReq(QAsnModifyBfdReq arg) {
    iUserID = arg.iUserID;
    // The list is copied through its own copy constructor; the id is a plain int.
    lstBfdDetailInfo = new QAsnBfdInfoList(arg.lstBfdDetailInfo);
    if (arg.poTaskFlag != null) {
      poTaskFlag = new byte[arg.poTaskFlag.length];
      System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(iUserID));
    lstBfdDetailInfo.serialize(enc);
    if (poTaskFlag != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(poTaskFlag);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5; a null
      // result leaves iUserID unchanged.
      iUserID = bi.intValue();
    }
    lstBfdDetailInfo.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poTaskFlag = dec.deserializeOctetString();
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    // Each field line is indented by indent + 2 spaces, and the nested list gets the same deeper
    // indent so its own fields line up under it.
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("iUserID = ");
    os.print(iUserID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("lstBfdDetailInfo = ");
    lstBfdDetailInfo.print(os, indent + 2);
    os.println(',');
    if (poTaskFlag != null) {
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print("poTaskFlag = ");
      os.print(FStruFormat.convertToString(poTaskFlag));
      os.println();
    }

    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
