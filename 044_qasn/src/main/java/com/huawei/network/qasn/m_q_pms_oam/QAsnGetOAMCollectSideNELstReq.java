/*
 * Request whose only member is a user ID, encoded as a sequence holding one integer.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOAMCollectSideNELstReq implements FStruct {
/**
 * -1 is the value kept until one is set or decoded.
 */
public int userID = -1;

public QAsnGetOAMCollectSideNELstReq( ){}

public QAsnGetOAMCollectSideNELstReq( QAsnGetOAMCollectSideNELstReq arg ){
    userID = arg.userID;}

public void serialize( Encoder enc ) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    enc.finishedBy(seq_nr);}

public void deserialize( Decoder dec ) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // A null integer from the decoder leaves userID at its previous value, which is -1 on a fresh
    // object. intValue keeps only the low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
    BigInteger bi = dec.deserializeInteger();
    if( null != bi )
        userID = bi.intValue();
    dec.finishedBy(seq_nr);}

public void print( PrintStream os, int indent ) {
    os.println("{ -- SEQUENCE --");
    for( int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println();
    for( int ii = 0; ii < indent; ii++)
        os.print(' ');
    os.print('}');}

public void print(PrintStream os) {
    this.print(os, 0);}

/**
 * Renders print's output into a memory buffer and decodes it with the platform default charset.
 */
public String toString( ) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();}
}
