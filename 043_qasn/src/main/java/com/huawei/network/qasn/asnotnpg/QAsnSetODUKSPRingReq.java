/*
 * Pairs a userID integer with a QAsnODUkSPRingList in one sequence, encoded and decoded in that
 * order, as the protocol request does with its own list type.
 */
package com.huawei.network.qasn.asnotnpg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetODUKSPRingReq implements FStruct {            //Q接口设置ODUK_SPRing保护组参数
  public int		userID;										//用户ID
  public QAsnODUkSPRingList		pgList;									//保护组列表

  /**
   * userID -1 marks it unset. pgList is created empty, so it is never null on a new object.
   */
  public QAsnSetODUKSPRingReq() {
    userID = -1;
	pgList = new QAsnODUkSPRingList();

  }
  /**
   * A new list object is built from _source_.pgList through its copy constructor.
   */
  public QAsnSetODUKSPRingReq(QAsnSetODUKSPRingReq _source_) {
    userID = _source_.userID;
	pgList = new QAsnODUkSPRingList(_source_.pgList);
  }

  public void serialize(Encoder _enc_) throws FStruException {
    int seq_nr = _enc_.serializeSequence();
    _enc_.serializeInteger(BigInteger.valueOf(userID));
    pgList.serialize(_enc_);
	_enc_.finishedBy(seq_nr);
  }

  /**
   * Reads userID first, then decodes into the existing pgList in place. intValue keeps only the
   * low 32 bits of the decoded integer.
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
  /**
   * pgList prints at indent+2 on the "pgList = " line, followed by a newline and the closing brace
   * at indent.
   */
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
