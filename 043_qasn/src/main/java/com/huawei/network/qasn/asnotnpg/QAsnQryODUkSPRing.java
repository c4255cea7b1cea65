/*
 * Carries three int identifiers as a fixed sequence of three integers, converts them to and from
 * the encoder, and gives a readable dump. serialize and deserialize both handle neID, serialID and
 * pgID in that order, and that order is the whole wire layout.
 */
package com.huawei.network.qasn.asnotnpg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQryODUkSPRing implements FStruct {          //Q接口查询ODUkSPRing保护组
  public int		neID;													//网元标识                                             
  public int		serialID;												//保护组序号                                           
  public int		pgID;
  /**
   * -1 marks each id as unset until it is assigned or decoded.
   */
  public QAsnQryODUkSPRing() {
    neID = -1;
    serialID = -1;
    pgID = -1;
  }
  public QAsnQryODUkSPRing(QAsnQryODUkSPRing _source_) {
    neID = _source_.neID;
	serialID = _source_.serialID;
	pgID = _source_.pgID;
  }
  
  public void serialize(Encoder _enc_) throws FStruException {
    int seq_nr = _enc_.serializeSequence();
    _enc_.serializeInteger(BigInteger.valueOf(neID));       
    _enc_.serializeInteger(BigInteger.valueOf(serialID));       
    _enc_.serializeInteger(BigInteger.valueOf(pgID));       
    _enc_.finishedBy(seq_nr);
  }

  /**
   * Reads the three integers in write order. A null result leaves that field at its current value,
   * which is -1 on a new object. intValue keeps only the low 32 bits, so a decoded value outside
   * int range wraps; for example, 2^32 + 5 becomes 5.
   */
  public void deserialize(Decoder _dec_) throws FStruException {
    int seq_nr = _dec_.deserializeSequence();
    BigInteger neIDI = _dec_.deserializeInteger();
    if( null != neIDI ) {
	    neID = neIDI.intValue();
	} 
	BigInteger serialIDI = _dec_.deserializeInteger();
    if( null != serialIDI ) {
	    serialID = serialIDI.intValue();
	} 
	BigInteger pgIDI = _dec_.deserializeInteger();    
	if( null != pgIDI ) {
	    pgID = pgIDI.intValue();
	} 
	_dec_.finishedBy(seq_nr);
  }
  /**
   * Each id goes on its own line, two spaces past indent. The last id has no trailing comma, and
   * the closing brace has no newline after it.
   */
  public void print(PrintStream _os_, int indent) {
    _os_.println("{ -- SEQUENCE --");
    int ii;
    for (ii=0; ii<indent+2; ii++)
        _os_.print(' ');
    _os_.print("neID = ");
    _os_.print(neID);
	_os_.println(',');
	for (ii=0; ii<indent+2; ii++)
        _os_.print(' ');
    _os_.print("serialID = ");
    _os_.print(serialID);
	_os_.println(',');
	for (ii=0; ii<indent+2; ii++)
        _os_.print(' ');
    _os_.print("pgID = ");
    _os_.print(pgID);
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
