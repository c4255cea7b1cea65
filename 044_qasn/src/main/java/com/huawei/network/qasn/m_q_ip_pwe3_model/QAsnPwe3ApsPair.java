/*
 * Carries a protection group number, up to three optional resource ids, a required integer and two
 * optional fields (a name-value list and a big integer mask), and converts them to and from an
 * Encoder/Decoder sequence and to indented text. serialize and deserialize handle the fields in
 * one fixed order, with the required pwOamEnable placed between optional tags 2 and 3, so the
 * decoder must read it at that position. Each optional field is written only when non-null, right
 * after setNextImplicit with its own tag, and print and toString follow the same null checks.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwe3ApsPair implements FStruct
{
// MEMBERS
/// protectGrpID
public int protectGrpID = -1;
/// poWorkPwKey <OPTIONAL>
// tag 0 : implicit !
public QAsnUniResID poWorkPwKey = null;
/// poProtectPwKey <OPTIONAL>
// tag 1 : implicit !
public QAsnUniResID poProtectPwKey = null;
/// poDniPwKey <OPTIONAL>
// tag 2 : implicit !
public QAsnUniResID poDniPwKey = null;
/// pwOamEnable
public int pwOamEnable = -1;
/// poExAttrList <OPTIONAL>
// tag 3 : implicit !
public QAsnNVSList poExAttrList = null;
/// poCompOperMask <OPTIONAL>
// tag 4 : implicit !
public BigInteger poCompOperMask = null;

public QAsnPwe3ApsPair() {}

/**
 * Copies the resource ids and name-value list through their own copy constructors; poCompOperMask
 * is shared by reference, which BigInteger's immutability allows, and optional fields null in arg
 * stay null.
 */
public QAsnPwe3ApsPair(QAsnPwe3ApsPair arg)
{
    // protectGrpID
    this.protectGrpID = arg.protectGrpID;
    // poWorkPwKey <OPTIONAL>
    // tag 0 : implicit !
    if (arg.poWorkPwKey != null)
        this.poWorkPwKey = new QAsnUniResID(arg.poWorkPwKey);
    // poProtectPwKey <OPTIONAL>
    // tag 1 : implicit !
    if (arg.poProtectPwKey != null)
        this.poProtectPwKey = new QAsnUniResID(arg.poProtectPwKey);
    // poDniPwKey <OPTIONAL>
    // tag 2 : implicit !
    if (arg.poDniPwKey != null)
        this.poDniPwKey = new QAsnUniResID(arg.poDniPwKey);
    // pwOamEnable
    this.pwOamEnable = arg.pwOamEnable;
    // poExAttrList <OPTIONAL>
    // tag 3 : implicit !
    if (arg.poExAttrList != null)
        this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    // poCompOperMask <OPTIONAL>
    // tag 4 : implicit !
    if (arg.poCompOperMask != null)
        this.poCompOperMask = arg.poCompOperMask;
}

public void serialize(Encoder enc) throws FStruException {
    // The number returned here closes this sequence in finishedBy after the last field.
    int seq_nr = enc.serializeSequence();
    // protectGrpID
    enc.serializeInteger(BigInteger.valueOf(protectGrpID));
    // poWorkPwKey <OPTIONAL>
    // tag 0 : implicit !
    if (poWorkPwKey != null) { 
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        poWorkPwKey.serialize(enc);
    }
    // poProtectPwKey <OPTIONAL>
    // tag 1 : implicit !
    if (poProtectPwKey != null) { 
        enc.setNextImplicit(Encoder.buildTag(2, 1));
        poProtectPwKey.serialize(enc);
    }
    // poDniPwKey <OPTIONAL>
    // tag 2 : implicit !
    if (poDniPwKey != null) { 
        enc.setNextImplicit(Encoder.buildTag(2, 2));
        poDniPwKey.serialize(enc);
    }
    // pwOamEnable
    enc.serializeInteger(BigInteger.valueOf(pwOamEnable));
    // poExAttrList <OPTIONAL>
    // tag 3 : implicit !
    if (poExAttrList != null) { 
        enc.setNextImplicit(Encoder.buildTag(2, 3));
        poExAttrList.serialize(enc);
    }
    // poCompOperMask <OPTIONAL>
    // tag 4 : implicit !
    if (poCompOperMask != null) { 
        // Unlike the int fields, the mask is written from its BigInteger as is, so values beyond
        // 32 bits survive encoding.
        enc.setNextImplicit(Encoder.buildTag(2, 4));
        enc.serializeInteger(poCompOperMask);
    }
    enc.finishedBy(seq_nr);
}
public void deserialize(Decoder dec) throws FStruException {
    // An optional field missing from the input keeps its current value, null on a fresh object,
    // because no branch resets it.
    int seq_nr = dec.deserializeSequence();
    // protectGrpID
    BigInteger protectGrpIDDES = dec.deserializeInteger();
    // A null result leaves protectGrpID at its prior value; intValue keeps the low 32 bits, so
    // 2147483648 (2^31) becomes -2147483648.
    if(null != protectGrpIDDES)
        protectGrpID = protectGrpIDDES.intValue();
    // poWorkPwKey <OPTIONAL>
    // tag 0 : implicit !
    if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        // A new id is made before reading, so decoded content never merges into an object this
        // field held earlier.
        poWorkPwKey = new QAsnUniResID();
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        poWorkPwKey.deserialize(dec);
    }
    // poProtectPwKey <OPTIONAL>
    // tag 1 : implicit !
    if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
        poProtectPwKey = new QAsnUniResID();
        dec.setNextImplicit(Decoder.buildTag(2, 1));
        poProtectPwKey.deserialize(dec);
    }
    // poDniPwKey <OPTIONAL>
    // tag 2 : implicit !
    if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
        poDniPwKey = new QAsnUniResID();
        dec.setNextImplicit(Decoder.buildTag(2, 2));
        poDniPwKey.deserialize(dec);
    }
    // pwOamEnable
    BigInteger pwOamEnableDES = dec.deserializeInteger();
    // Read after the three optional ids and before tag 3, mirroring serialize, with the same null
    // and 32-bit rules as protectGrpID.
    if(null != pwOamEnableDES)
        pwOamEnable = pwOamEnableDES.intValue();
    // poExAttrList <OPTIONAL>
    // tag 3 : implicit !
    if(!dec.isNextOptional(Decoder.buildTag(2, 3))) {
        poExAttrList = new QAsnNVSList();
        dec.setNextImplicit(Decoder.buildTag(2, 3));
        poExAttrList.deserialize(dec);
    }
    // poCompOperMask <OPTIONAL>
    // tag 4 : implicit !
    if(!dec.isNextOptional(Decoder.buildTag(2, 4))) {
        // No placeholder is set here, unlike the Integer fields elsewhere, so if
        // deserializeInteger returns null the mask becomes null.
        dec.setNextImplicit(Decoder.buildTag(2, 4));
        poCompOperMask = dec.deserializeInteger();
    }
    dec.finishedBy(seq_nr);
}

/**
 * Opening brace at the caller's cursor, closing brace after indent spaces with no newline; every
 * field line ends with a comma except poCompOperMask, which ends with a bare newline.
 */
public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("protectGrpID = ");
    os.print(protectGrpID);
    os.println(',');
    if (poWorkPwKey != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poWorkPwKey = ");
        poWorkPwKey.print(os, indent + 2);
        os.println(',');
    }
    if (poProtectPwKey != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poProtectPwKey = ");
        poProtectPwKey.print(os, indent + 2);
        os.println(',');
    }
    if (poDniPwKey != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poDniPwKey = ");
        poDniPwKey.print(os, indent + 2);
        os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("pwOamEnable = ");
    os.print(pwOamEnable);
    os.println(',');
    if (poExAttrList != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poExAttrList = ");
        poExAttrList.print(os, indent + 2);
        os.println(',');
    }
    if (poCompOperMask != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poCompOperMask = ");
        os.print(poCompOperMask.toString());
        os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
}

public void print(PrintStream os) {
    print(os, 0);
}

@Override
public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    // Closing flushes buffered output before baos.toString turns the bytes into text with the
    // platform default charset.
    print(ps);
    ps.close();
    return baos.toString();
}

} // QAsnPwe3ApsPair
