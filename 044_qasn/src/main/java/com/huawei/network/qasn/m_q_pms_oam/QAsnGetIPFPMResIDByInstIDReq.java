/*
 * Request carrying a list of instance IDs and a user ID, encoded as a two-member sequence.
 * instIDList goes first, through its own serialize and deserialize, then userID as an integer. The
 * default constructor creates an empty instIDList but leaves userID null.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetIPFPMResIDByInstIDReq implements FStruct {
public QAsnInstID instIDList;
public BigInteger userID;

public QAsnGetIPFPMResIDByInstIDReq( ){
    instIDList = new QAsnInstID();}

public QAsnGetIPFPMResIDByInstIDReq( QAsnGetIPFPMResIDByInstIDReq arg ){
    // instIDList is rebuilt through its copy constructor, while userID shares the same BigInteger,
    // which is immutable.
    instIDList = new QAsnInstID(arg.instIDList);
    userID = arg.userID;}

public void serialize( Encoder enc ) throws FStruException {
    int seq_nr = enc.serializeSequence();
    instIDList.serialize(enc);
    enc.serializeInteger(userID);
    enc.finishedBy(seq_nr);}

public void deserialize( Decoder dec ) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // Fills the existing instIDList in place rather than replacing it.
    instIDList.deserialize(dec);
    userID = dec.deserializeInteger();
    dec.finishedBy(seq_nr);}

/**
 * userID must be set before printing, since its toString is called directly.
 */
public void print( PrintStream os, int indent ) {
    os.println("{ -- SEQUENCE --");
    for( int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
    os.print("instIDList = ");
    instIDList.print(os,indent+2);
    os.println(',');
    for( int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
    os.print("userID = ");
    os.print(userID.toString());
    os.println();
    for( int ii = 0; ii < indent; ii++)
        os.print(' ');
    os.print('}');}

public void print(PrintStream os) {
    this.print(os, 0);}

public String toString( ) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();}
}
