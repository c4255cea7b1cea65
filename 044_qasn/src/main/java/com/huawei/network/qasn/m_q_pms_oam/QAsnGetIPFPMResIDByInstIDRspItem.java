/*
 * One entry of a lookup response that pairs a resource identifier fdn and a resource type with an
 * instance ID octet string. The members are encoded inside one sequence in the order fdn, resType,
 * instID, and deserialize reads them in the same order. fdn and resType are filled in place, while
 * instID is replaced with a new array. The default constructor leaves instID null.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_pms_oam.QAsnOAMResourceType;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGetIPFPMResIDByInstIDRspItem implements FStruct {
public QAsnUniResID fdn;
public QAsnOAMResourceType resType;
public byte[] instID;

public QAsnGetIPFPMResIDByInstIDRspItem( ){
    fdn = new QAsnUniResID();
    resType = new QAsnOAMResourceType();}

/**
 * fdn and resType are copied through their copy constructors and instID into a new array.
 * arg.instID must be non-null, because its length is read.
 */
public QAsnGetIPFPMResIDByInstIDRspItem( QAsnGetIPFPMResIDByInstIDRspItem arg ){
    fdn = new QAsnUniResID(arg.fdn);
    resType = new QAsnOAMResourceType(arg.resType);
    instID = new byte[arg.instID.length];
    System.arraycopy(arg.instID, 0, this.instID, 0, arg.instID.length);}

public void serialize( Encoder enc ) throws FStruException {
    int seq_nr = enc.serializeSequence();
    fdn.serialize(enc);
    resType.serialize(enc);
    enc.serializeOctetString(instID);
    enc.finishedBy(seq_nr);}

public void deserialize( Decoder dec ) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    fdn.deserialize(dec);
    resType.deserialize(dec);
    instID = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);}

/**
 * Nested members get indent + 2 as their base, so their own lines sit one level deeper than this
 * entry's field names. instID is rendered through FStruFormat.convertToString.
 */
public void print( PrintStream os, int indent ) {
    os.println("{ -- SEQUENCE --");
    for( int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
    os.print("fdn = ");
    fdn.print(os,indent+2);
    os.println(',');
    for( int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
    os.print("resType = ");
    resType.print(os,indent+2);
    os.println(',');
    for( int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
    os.print("instID = ");
    os.print(FStruFormat.convertToString(instID));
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
