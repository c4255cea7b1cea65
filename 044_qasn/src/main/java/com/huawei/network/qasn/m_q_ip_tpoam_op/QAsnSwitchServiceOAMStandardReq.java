/*
 * Holds one request that pairs a resource-key list with an OAM standard and a user id, and
 * converts it to and from a sequence through the FStruct Encoder and Decoder, plus a readable text
 * dump. serialize and deserialize walk the fields in the same fixed order, so the two must change
 * together. The two optional fields are written only when non-null and carry matching tags on both
 * sides. print writes the nested layout and toString captures that output as a String.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSwitchServiceOAMStandardReq implements FStruct
{
  public QAsnTPOamResKeyList svcResKeyList;
  public int 	oamStandard;                  // 使用的OAM标准
  public byte[] poTaskFlg;                    // 可选字段
  public int 	userID;                       // 用户标识
  public Integer 	poBestEffort;                 

  public QAsnSwitchServiceOAMStandardReq()
  {
    svcResKeyList = new QAsnTPOamResKeyList();

    // -1 marks an int field not yet set; deserialize keeps it whenever the decoder returns null
    // for that integer.
    oamStandard = -1;

    poTaskFlg = null;

    userID = -1;

    poBestEffort = null;
  }

  public QAsnSwitchServiceOAMStandardReq(QAsnSwitchServiceOAMStandardReq arg)
  {
    svcResKeyList = new QAsnTPOamResKeyList(arg.svcResKeyList);
    oamStandard = arg.oamStandard;
    // The optional byte array is copied into a new array so the copy shares no bytes with arg; a
    // null source leaves the field null.
    if(arg.poTaskFlg != null) {
      poTaskFlg = new byte[arg.poTaskFlg.length];
      System.arraycopy(arg.poTaskFlg,0,poTaskFlg,0,arg.poTaskFlg.length);
    }
    userID = arg.userID;
    if(arg.poBestEffort != null) {
      // Integer is immutable, so sharing the reference gives an independent value.
      poBestEffort = arg.poBestEffort;
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    svcResKeyList.serialize(enc);;
    enc.serializeInteger(BigInteger.valueOf(oamStandard));;
    // Optional field: omitted entirely when null, and the tag set just before it must match the
    // one deserialize checks for.
    if(poTaskFlg!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeOctetString(poTaskFlg);
    }    ;
    enc.serializeInteger(BigInteger.valueOf(userID));;
    if(poBestEffort!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
    }    ;
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    svcResKeyList.deserialize(dec);;
    BigInteger oamStandard_ = dec.deserializeInteger();

    if(null != oamStandard_) {
      oamStandard = oamStandard_.intValue();
    };
    // isNextOptional returning false means the tagged element is present; when it is absent,
    // poTaskFlg is left as it was, not reset to null.
    if(!dec.isNextOptional(Decoder.buildTag(2,0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,0));
      poTaskFlg =dec.deserializeOctetString();
    };
    BigInteger userID_ = dec.deserializeInteger();

    if(null != userID_) {
      userID = userID_.intValue();
    };
    if(!dec.isNextOptional(Decoder.buildTag(2,1)))
    {
      // Preset to 0 so the field is non-null once the tag is seen, even if the decoder then
      // returns null for the value.
      poBestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,1));
      BigInteger poBestEffort_ = dec.deserializeInteger();

      if(null != poBestEffort_) {
        poBestEffort = poBestEffort_.intValue();
      };
    };
    // Closes the sequence opened above with the same number, so every field serialize wrote must
    // have been read first.
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
    os.print("svcResKeyList = ");
    svcResKeyList.print(os,indent+2);
    os.println(',');
    for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
    os.print("oamStandard = ");
    os.print(oamStandard);
    os.println(',');
    // Null optional fields are left out of the dump rather than printed as null.
    if(poTaskFlg != null) {
      for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
      os.print("poTaskFlg = ");
      os.print(FStruFormat.convertToString(poTaskFlg));
      os.println(',');
    }
    for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    if(poBestEffort != null) {
      for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
      os.print("poBestEffort = ");
      os.print(poBestEffort.toString());
      os.println();
    }
    for(int ii=0;ii<indent;ii++) {os.print(' ');}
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
    return (baos.toString());
  }



}
