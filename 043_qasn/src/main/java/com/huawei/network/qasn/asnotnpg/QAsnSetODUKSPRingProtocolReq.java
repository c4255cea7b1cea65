/*
 * Bundles a userID with a QAsnODUkSPRingProtocolList into one encoded sequence. The integer goes
 * first, then the list's own encoding, and deserialize reads them back in that order before
 * closing the sequence.
 */
package com.huawei.network.qasn.asnotnpg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetODUKSPRingProtocolReq implements FStruct {            //Q接口设置ODUKSPRing保护组协议参数
  public int		userID;		//用户ID
  public QAsnODUkSPRingProtocolList		pgList;										//保护组协议参数列表

  /**
   * pgList starts as an empty list, so it is never null on a new object and can be serialized or
   * printed at once.
   */
  public QAsnSetODUKSPRingProtocolReq() {
    userID = -1;
	pgList = new QAsnODUkSPRingProtocolList();

  }
  /**
   * pgList is rebuilt through the list's copy constructor, so the two requests do not share one
   * list object.
   */
  public QAsnSetODUKSPRingProtocolReq(QAsnSetODUKSPRingProtocolReq _source_) {
    userID = _source_.userID;
	pgList = new QAsnODUkSPRingProtocolList(_source_.pgList);
  }

  public void serialize(Encoder _enc_) throws FStruException {
    int seq_nr = _enc_.serializeSequence();
    _enc_.serializeInteger(BigInteger.valueOf(userID));
    pgList.serialize(_enc_);
	_enc_.finishedBy(seq_nr);
  }

  /**
   * pgList decodes into the list that already exists here, so the object must still hold a
   * non-null pgList before this call. A null userID read leaves userID unchanged.
   */
  public void deserialize(Decoder _dec_) throws FStruException {
    int seq_nr = _dec_.deserializeSequence();
    BigInteger userIDI = _dec_.deserializeInteger();
    if( null != userIDI ) {
	    userID = userIDI.intValue();
	} 
    pgList.deserialize(_dec_);
  
    _dec_.finishedBy(seq_nr);
  }
  public void print(PrintStream _os_, int indent) {
    _os_.println("{ -- SEQUENCE --");
    int ii;
    for (ii=0; ii<indent+2; ii++)
        _os_.print(' ');
    _os_.print("userID = ");
    _os_.print(userID);
    _os_.println(',');
	for (ii=0; ii<indent+2; ii++)
        _os_.print(' ');
    _os_.print("pgList = ");
    pgList.print(_os_, indent+2);
    _os_.println();
    for (ii=0; ii<indent; ii++)
       _os_.print(' ');
    _os_.print('}');
  }
  public void print(PrintStream _os_) {
    print(_os_,0);
  }

  public String toString() {
    ByteArrayOutputStream _baos_ = new ByteArrayOutputStream();
    PrintStream _ps_ = new PrintStream(_baos_);
    print(_ps_);
    _ps_.close();
    return _baos_.toString();
  }
}
