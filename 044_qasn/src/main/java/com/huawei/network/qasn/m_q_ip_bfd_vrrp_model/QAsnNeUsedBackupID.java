/*
 * Records which backup ids a network element uses: an integer neID, a QAsnIntList of ids and an
 * optional QAsnNVSList of extra attributes. serialize writes them as one SEQUENCE in fixed order
 * and deserialize reads them back in that order. The optional list carries an implicit tag on both
 * sides and is decoded only when the decoder finds it next. print and toString give an indented
 * text form.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeUsedBackupID implements FStruct
{
  /**
   * neID defaults to -1 and the id list to an empty object; poExAttrList is null, which serialize
   * treats as absent.
   */
  public QAsnNeUsedBackupID()
  {
    neID = -1;
    backupIDList = new QAsnIntList();
    poExAttrList = null;
  }
  /**
   * Both nested lists come from their own copy constructors rather than being shared with arg; the
   * attribute list is copied only when present.
   */
  public QAsnNeUsedBackupID(QAsnNeUsedBackupID arg)
  {
    neID = arg.neID;
    backupIDList = new QAsnIntList(arg.backupIDList);
    if (arg.poExAttrList != null)
    poExAttrList = new QAsnNVSList(arg.poExAttrList);
  }
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    // mandatory element neID
    enc.serializeInteger(java.math.BigInteger.valueOf(neID));
    // mandatory element backupIDList
    backupIDList.serialize(enc);
    // optional element poExAttrList
    if (poExAttrList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,0));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    // mandatory element neID
    bi = dec.deserializeInteger();
    // A null result from the decoder leaves neID at its earlier value, -1 on a fresh object.
    if (null != bi) neID = bi.intValue();
    // mandatory element backupIDList
    backupIDList.deserialize(dec);
    // Encoder and decoder use the same tag here, and deserialize reads the attribute list only
    // when isNextOptional reports false.
    if (!dec.isNextOptional(Decoder.buildTag(2,0)))
    {
      // optional element poExAttrList
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2,0));
      poExAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }
  public void print(PrintStream os,int indent)
  {
    // print tag and "{"
    os.println("{ -- SEQUENCE --");
    // print mandatory element neID
    for (int ii=0;ii<(indent+2);ii++)  os.print(' ');
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    // print mandatory element backupIDList
    for (int ii=0;ii<(indent+2);ii++)  os.print(' ');
    os.print("backupIDList = ");
    backupIDList.print(os,indent+2);
    // When poExAttrList is null, this comma ends the last printed field, just before the closing
    // brace.
    os.println(',');
    // print optional element poExAttrList
    if (poExAttrList != null)
    {
      for (int ii=0;ii<(indent+2);ii++)  os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os,indent+2);
      os.println();
    }
    for (int ii=0;ii<indent;ii++)  os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os)
  {
    print(os,0);
  }
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
  // data members
  public int neID;
  public QAsnIntList backupIDList;
  public QAsnNVSList poExAttrList;
}
