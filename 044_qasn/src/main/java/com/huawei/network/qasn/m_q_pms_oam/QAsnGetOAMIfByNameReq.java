/*
 * Request that asks for interfaces by name, made of a user ID, a resource type and a list of name
 * items. These are encoded in that order as one sequence and read back in the same order. The
 * default constructor creates an empty type and an empty list, so deserialize can fill them in
 * place.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import com.huawei.network.qasn.m_q_inventory_pms_oam.QAsnOAMResourceType;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOAMIfByNameReq implements FStruct {
/**
 * Stays -1 unless it is set or decoded, and serialize always sends it, including the -1.
 */
public int userID = -1;
public QAsnOAMResourceType resType;
public QAsnGetOAMIfByNameReqItemLst ifNameLst;

public QAsnGetOAMIfByNameReq( ){
    resType = new QAsnOAMResourceType();
    ifNameLst = new QAsnGetOAMIfByNameReqItemLst();}

/**
 * resType and ifNameLst are copied through their copy constructors, and userID is a plain int
 * copy.
 */
public QAsnGetOAMIfByNameReq( QAsnGetOAMIfByNameReq arg ){
    userID = arg.userID;
    resType = new QAsnOAMResourceType(arg.resType);
    ifNameLst = new QAsnGetOAMIfByNameReqItemLst(arg.ifNameLst);}

public void serialize( Encoder enc ) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    resType.serialize(enc);
    ifNameLst.serialize(enc);
    enc.finishedBy(seq_nr);}

public void deserialize( Decoder dec ) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // A null integer keeps the current userID; otherwise intValue keeps only the low 32 bits.
    BigInteger bi = dec.deserializeInteger();
    if( null != bi )
        userID = bi.intValue();
    resType.deserialize(dec);
    ifNameLst.deserialize(dec);
    dec.finishedBy(seq_nr);}

/**
 * Each field line starts at indent + 2 spaces, and nested members get indent + 2 as their base
 * indent.
 */
public void print( PrintStream os, int indent ) {
    os.println("{ -- SEQUENCE --");
    for( int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for( int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
    os.print("resType = ");
    resType.print(os,indent+2);
    os.println(',');
    for( int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
    os.print("ifNameLst = ");
    ifNameLst.print(os,indent+2);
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
