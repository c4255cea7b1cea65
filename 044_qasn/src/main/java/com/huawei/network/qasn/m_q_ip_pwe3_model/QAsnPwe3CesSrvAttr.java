/*
 * Carries two required integers and three optional fields (two integers and a name-value list),
 * and converts them to and from an Encoder/Decoder sequence and to indented text. serialize opens
 * a sequence, writes cesPriority and level, then each non-null optional field after
 * setNextImplicit with its own tag, and closes with finishedBy. deserialize reads in that same
 * order, so the two methods must change together. print skips null optional fields, and toString
 * captures its output.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwe3CesSrvAttr implements FStruct
{
// MEMBERS
/// cesPriority
public int cesPriority = -1;
/// level
public int level = -1;
/// poOperBit <OPTIONAL>
// tag 0 : implicit !
public Integer poOperBit = null;
/// poCespohen <OPTIONAL>
// tag 1 : implicit !
public Integer poCespohen = null;
/// poExAttrList <OPTIONAL>
// tag 2 : implicit !
public QAsnNVSList poExAttrList = null;

public QAsnPwe3CesSrvAttr() {}

/**
 * The Integer fields are copied by reference, which their immutability allows; poExAttrList gets
 * its own copy, and fields null in arg stay null.
 */
public QAsnPwe3CesSrvAttr(QAsnPwe3CesSrvAttr arg)
{
    // cesPriority
    this.cesPriority = arg.cesPriority;
    // level
    this.level = arg.level;
    // poOperBit <OPTIONAL>
    // tag 0 : implicit !
    if (arg.poOperBit != null)
        this.poOperBit = arg.poOperBit;
    // poCespohen <OPTIONAL>
    // tag 1 : implicit !
    if (arg.poCespohen != null)
        this.poCespohen = arg.poCespohen;
    // poExAttrList <OPTIONAL>
    // tag 2 : implicit !
    if (arg.poExAttrList != null)
        this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
}

public void serialize(Encoder enc) throws FStruException {
    // The returned number must reach finishedBy after the last field to close this sequence.
    int seq_nr = enc.serializeSequence();
    // cesPriority
    enc.serializeInteger(BigInteger.valueOf(cesPriority));
    // level
    enc.serializeInteger(BigInteger.valueOf(level));
    // poOperBit <OPTIONAL>
    // tag 0 : implicit !
    if (poOperBit != null) { 
        // The tag set here applies only to the next element written, so nothing may be serialized
        // between these two calls.
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        enc.serializeInteger(BigInteger.valueOf(poOperBit.intValue()));
    }
    // poCespohen <OPTIONAL>
    // tag 1 : implicit !
    if (poCespohen != null) { 
        enc.setNextImplicit(Encoder.buildTag(2, 1));
        enc.serializeInteger(BigInteger.valueOf(poCespohen.intValue()));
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
    int seq_nr = dec.deserializeSequence();
    // cesPriority
    BigInteger cesPriorityDES = dec.deserializeInteger();
    // On a null result cesPriority stays at its prior value, -1 on a fresh object; intValue keeps
    // only the low 32 bits.
    if(null != cesPriorityDES)
        cesPriority = cesPriorityDES.intValue();
    // level
    BigInteger levelDES = dec.deserializeInteger();
    if(null != levelDES)
        level = levelDES.intValue();
    // poOperBit <OPTIONAL>
    // tag 0 : implicit !
    if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        // The 0 placeholder means a present field whose integer decodes as null ends up 0 rather
        // than null.
        poOperBit = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        BigInteger poOperBitDES = dec.deserializeInteger();
        if(null != poOperBitDES)
            poOperBit = poOperBitDES.intValue();
    }
    // poCespohen <OPTIONAL>
    // tag 1 : implicit !
    if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
        // Same placeholder rule as poOperBit: a present field that decodes as null gives 0.
        poCespohen = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 1));
        BigInteger poCespohenDES = dec.deserializeInteger();
        if(null != poCespohenDES)
            poCespohen = poCespohenDES.intValue();
    }
    // poExAttrList <OPTIONAL>
    // tag 2 : implicit !
    if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
        poExAttrList = new QAsnNVSList();
        dec.setNextImplicit(Decoder.buildTag(2, 2));
        poExAttrList.deserialize(dec);
    }
    // Closes the sequence opened above; optional fields not found keep their earlier values, since
    // none is reset to null.
    dec.finishedBy(seq_nr);
}

/**
 * Opening brace at the caller's cursor, closing brace after indent spaces with no newline;
 * poExAttrList ends its line with a newline instead of a comma. With only the defaults at indent 0
 * it prints the header line, then "  cesPriority = -1,", then "  level = -1,", then "}".
 */
public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("cesPriority = ");
    os.print(cesPriority);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("level = ");
    os.print(level);
    os.println(',');
    if (poOperBit != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poOperBit = ");
        os.print(poOperBit.toString());
        os.println(',');
    }
    if (poCespohen != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poCespohen = ");
        os.print(poCespohen.toString());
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
    ps.close();
    return baos.toString();
}

} // QAsnPwe3CesSrvAttr
