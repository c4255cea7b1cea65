package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class SessionUserID implements FStruct {
  
  /**
  * 标示登录用户。
  */
  public int userID;
  
  /**
  * 标示登录会话。
  */
  public int sessionID;
  
	public SessionUserID() {
  }
  
  /**
  * is the copy constructor.
  */
	public SessionUserID(SessionUserID arg) {
    userID = arg.userID;
    sessionID = arg.sessionID;
  }
  
  /**
  * Encodes a class member as a 'SEQUENCE' structure.
  *
  *
  */
	public void serialize(Encoder enc) throws FStruException {
    // Field order, userID then sessionID, is the wire order and must match deserialize.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeInteger(sessionID);
    enc.finishedBy(seq_nr);
  }
  
  /**
  * Decode a 'SEQUENCE' structure.
  *
  *
  */
	public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // deserializeIntegerAsInt reads the integers in the same order they were encoded.
    userID = dec.deserializeIntegerAsInt();
    sessionID = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }
  
  /**
  * Display the values of the class members in ASN.1 notation.
  *
  */
	public void print(PrintStream os, int indent) {
    os.println("-- asn file name: SessionUserID --");
    os.println("{ -- SEQUENCE --");
    for (int ii=0;ii<indent+2; ii++) os.print(' ');
    os.print("userID = ");
    os.print(userID);
    // A comma follows userID only; sessionID is the last field.
    os.println(',');
    for (int ii=0;ii<indent+2; ii++) os.print(' ');
    os.print("sessionID = ");
    os.print(sessionID);
    os.println();
    for (int ii=0;ii<indent; ii++) os.print(' ');
    os.print('}');
  }
  
  /**
  * Displays the value in ASN.1 notation.
  *
  */
	public void print(PrintStream os) {
    print(os,0);
  }
  
}
