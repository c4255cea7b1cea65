/*
 * Carries a link resource id, two integers, an octet string and three optional fields (an integer
 * result, an error info and a name-value list), and converts them to and from an Encoder/Decoder
 * sequence and to indented text. serialize and deserialize walk the fields in one fixed order,
 * opening a sequence first and closing it with finishedBy on the returned number. Each optional
 * field is written only when non-null, directly after setNextImplicit with its own tag. print
 * writes every field but skips null optional ones, and toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPwe3ATMOAMTest implements FStruct
{
// MEMBERS
/// linkFdn
public QAsnUniResID linkFdn = new QAsnUniResID();
/// direction
public int direction = -1;
/// segment
public int segment = -1;
/// strLLID
public byte strLLID[];
/// poTestResult <OPTIONAL>
// tag 0 : implicit !
public Integer poTestResult = null;
/// poResult <OPTIONAL>
// tag 1 : implicit !
public QAsnErrInfo poResult = null;
/// poExAttrList <OPTIONAL>
// tag 2 : implicit !
public QAsnNVSList poExAttrList = null;

public QAsnPwe3ATMOAMTest() {}

/**
 * Copies arg field by field: linkFdn, poResult and poExAttrList through their own copy
 * constructors, strLLID into a new array, and the Integer by reference, which its immutability
 * allows; arg.strLLID must be non-null or reading its length throws NullPointerException.
 */
public QAsnPwe3ATMOAMTest(QAsnPwe3ATMOAMTest arg)
{
    // linkFdn
    this.linkFdn = new QAsnUniResID(arg.linkFdn);
    // direction
    this.direction = arg.direction;
    // segment
    this.segment = arg.segment;
    // strLLID
    this.strLLID = new byte[arg.strLLID.length];
    System.arraycopy(arg.strLLID, 0, this.strLLID, 0, arg.strLLID.length);
    // poTestResult <OPTIONAL>
    // tag 0 : implicit !
    if (arg.poTestResult != null)
        this.poTestResult = arg.poTestResult;
    // poResult <OPTIONAL>
    // tag 1 : implicit !
    if (arg.poResult != null)
        this.poResult = new QAsnErrInfo(arg.poResult);
    // poExAttrList <OPTIONAL>
    // tag 2 : implicit !
    if (arg.poExAttrList != null)
        this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
}

public void serialize(Encoder enc) throws FStruException {
    // The returned number identifies this open sequence and must be passed to finishedBy after the
    // last field, so everything written in between belongs to it.
    int seq_nr = enc.serializeSequence();
    // linkFdn
    linkFdn.serialize(enc);
    // direction
    enc.serializeInteger(BigInteger.valueOf(direction));
    // segment
    enc.serializeInteger(BigInteger.valueOf(segment));
    // strLLID
    enc.serializeOctetString(strLLID);
    // poTestResult <OPTIONAL>
    // tag 0 : implicit !
    if (poTestResult != null) { 
        // The implicit tag applies to the element written next, so nothing may be serialized
        // between these two calls; the second argument matches the tag number in the comment
        // above.
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        enc.serializeInteger(BigInteger.valueOf(poTestResult.intValue()));
    }
    // poResult <OPTIONAL>
    // tag 1 : implicit !
    if (poResult != null) { 
        enc.setNextImplicit(Encoder.buildTag(2, 1));
        poResult.serialize(enc);
    }
    // poExAttrList <OPTIONAL>
    // tag 2 : implicit !
    if (poExAttrList != null) { 
        enc.setNextImplicit(Encoder.buildTag(2, 2));
        poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
}
public void deserialize(Decoder dec) throws FStruException {
    // Fields are read in exactly the order serialize writes them, so reordering either method
    // alone breaks decoding.
    int seq_nr = dec.deserializeSequence();
    // linkFdn
    linkFdn.deserialize(dec);
    // direction
    BigInteger directionDES = dec.deserializeInteger();
    // On a null result direction keeps its prior value, -1 on a fresh object; intValue keeps only
    // the low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
    if(null != directionDES)
        direction = directionDES.intValue();
    // segment
    BigInteger segmentDES = dec.deserializeInteger();
    if(null != segmentDES)
        segment = segmentDES.intValue();
    // strLLID
    strLLID = dec.deserializeOctetString();
    // poTestResult <OPTIONAL>
    // tag 0 : implicit !
    if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        // Set to 0 before reading, so if deserializeInteger returns null the present field ends up
        // 0 rather than null, and print then shows it.
        poTestResult = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        BigInteger poTestResultDES = dec.deserializeInteger();
        if(null != poTestResultDES)
            poTestResult = poTestResultDES.intValue();
    }
    // poResult <OPTIONAL>
    // tag 1 : implicit !
    if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
        // No branch resets an absent optional field to null, so decoding into a reused object
        // keeps an earlier value, while a fresh object keeps null.
        poResult = new QAsnErrInfo();
        dec.setNextImplicit(Decoder.buildTag(2, 1));
        poResult.deserialize(dec);
    }
    // poExAttrList <OPTIONAL>
    // tag 2 : implicit !
    if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
        poExAttrList = new QAsnNVSList();
        dec.setNextImplicit(Decoder.buildTag(2, 2));
        poExAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
}

/**
 * The opening brace goes at the caller's cursor and the closing brace after indent spaces with no
 * newline, so a caller can follow it with a comma; every field line ends with a comma except
 * poExAttrList, which ends with a bare newline.
 */
public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("linkFdn = ");
    linkFdn.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("direction = ");
    os.print(direction);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("segment = ");
    os.print(segment);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("strLLID = ");
    os.print(FStruFormat.convertToString(strLLID));
    os.println(',');
    if (poTestResult != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poTestResult = ");
        os.print(poTestResult.toString());
        os.println(',');
    }
    if (poResult != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poResult = ");
        poResult.print(os, indent + 2);
        os.println(',');
    }
    if (poExAttrList != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poExAttrList = ");
        poExAttrList.print(os, indent + 2);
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
    print(ps);
    // Closing flushes buffered output before baos.toString turns the bytes into text with the
    // platform default charset.
    ps.close();
    return baos.toString();
}

} // QAsnPwe3ATMOAMTest
