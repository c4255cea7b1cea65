/*
 * Packs userID, neID and eapeID as one sequence of three integers for the encoder, unpacks them in
 * the same order, and gives a text form for logs.
 */
package com.huawei.network.qasn.asnotnpg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryEAPEReq implements FStruct {
  public int		userID;														//用户ID
  public int		neID;														//网元ID
  public int 	    eapeID;
  /**
   * All three ids start at -1. On a new object, a field keeps -1 after decoding if the decoder
   * returns null for it.
   */
  public QAsnQueryEAPEReq() {
    userID = -1;
	neID = -1;
	eapeID = -1;
  }
  public QAsnQueryEAPEReq(QAsnQueryEAPEReq _source_) {
    userID = _source_.userID;
	neID = _source_.neID;
	eapeID = _source_.eapeID;
	
  }
  
  public void serialize(Encoder _enc_) throws FStruException {
    int seq_nr = _enc_.serializeSequence();
    _enc_.serializeInteger(BigInteger.valueOf(userID));
	_enc_.serializeInteger(BigInteger.valueOf(neID));
	_enc_.serializeInteger(BigInteger.valueOf(eapeID));
    _enc_.finishedBy(seq_nr);
  }

  /**
   * Field order must match serialize: userID, neID, eapeID. Each value passes through intValue, so
   * only its low 32 bits survive, and a null read skips the assignment.
   */
  public void deserialize(Decoder _dec_) throws FStruException {
    int seq_nr = _dec_.deserializeSequence();
    BigInteger userIDI = _dec_.deserializeInteger();
    if( null != userIDI ) {
	    userID = userIDI.intValue();
	} 
    BigInteger neIDI = _dec_.deserializeInteger();
    if( null != neIDI ) {
	    neID = neIDI.intValue();
	} 
	BigInteger eapeIDI = _dec_.deserializeInteger();
    if( null != eapeIDI ) {
	    eapeID = eapeIDI.intValue();
	} 
    _dec_.finishedBy(seq_nr);
  }
  /**
   * Lines follow declaration order, with a comma after each field except the last. indent sets the
   * column of the brace, and the fields sit two spaces further in.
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
    _os_.print("neID = ");
    _os_.print(neID);
    _os_.println(',');
	for (ii=0; ii<indent+2; ii++)
        _os_.print(' ');
    _os_.print("eapeID = ");
    _os_.print(eapeID);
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
