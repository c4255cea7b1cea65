/*
 * Holds one cross-connection record and converts it to and from the encoder/decoder stream as a
 * sequence. Three integers and two terminal-point index lists are always written first, followed
 * by up to six optional fields. Each optional field is written only when non-null and is marked by
 * its own implicit tag. deserialize reads the same order back and decodes an optional field only
 * when isNextOptional for that field's tag returns false, so serialize and deserialize must keep
 * identical field order and tag pairs. print renders the fields as indented text, and toString
 * captures that text in memory.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnWDMCrossConnection implements FStruct {

    /**
     * serialize and print use crossID, workID and activeState with no null guard, and print calls
     * toString on each, so a null in any of them throws NullPointerException there.
     */
    public BigInteger crossID;
    public BigInteger workID;
    public BigInteger activeState;
    /**
     * Both lists start as empty instances because serialize, deserialize and print call them
     * without null checks; deserialize fills these existing objects in place instead of replacing
     * them.
     */
    public QAsnWDMTPIndexList srcTPList = new QAsnWDMTPIndexList();
    public QAsnWDMTPIndexList snkTPList = new QAsnWDMTPIndexList();
    /**
     * For each optional field, null means absent: whether the field appears in the encoded form
     * and in printed output depends only on this.
     */
    public BigInteger crossType = null;
    public Integer crossLevel = null;
    public BigInteger direction = null;
    public BigInteger crossSncUsed = null;
    public Integer xcType = null;
    public QAsnNVSList poExAttrList = null;


    public QAsnWDMCrossConnection() {}

    /**
     * BigInteger and Integer are immutable, so sharing their references with arg is enough, while
     * each list is rebuilt through its own copy constructor; optional fields that are null in arg
     * stay null in the copy, and arg itself must be non-null.
     */
    public QAsnWDMCrossConnection(QAsnWDMCrossConnection arg)
    {
        {
            crossID = arg.crossID;
            workID = arg.workID;
            activeState = arg.activeState;
            srcTPList = new QAsnWDMTPIndexList(arg.srcTPList);
            snkTPList = new QAsnWDMTPIndexList(arg.snkTPList);
            if (arg.crossType != null) {
                crossType = arg.crossType;
            }
            if (arg.crossLevel != null) {
                crossLevel = arg.crossLevel;
            }
            if (arg.direction != null) {
                direction = arg.direction;
            }
            if (arg.crossSncUsed != null) {
                crossSncUsed = arg.crossSncUsed;
            }
            if (arg.xcType != null) {
                xcType = arg.xcType;
            }
            if (arg.poExAttrList != null) {
                poExAttrList = new QAsnNVSList(arg.poExAttrList);
            }
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // serializeSequence returns a marker that finishedBy needs at the end to close this
        // sequence, and every write in between lands inside it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(crossID);
        enc.serializeInteger(workID);
        enc.serializeInteger(activeState);
        srcTPList.serialize(enc);
        snkTPList.serialize(enc);
        if (crossType != null) {
            // setNextImplicit applies to the next value written, so it must sit directly before
            // the matching write; the tag pairs (2,0) to (2,5) must match the ones checked in
            // deserialize.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(crossType);
        }
        if (crossLevel != null) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            // crossLevel is an Integer in memory but is written as a BigInteger, so 7 goes out as
            // BigInteger 7.
            enc.serializeInteger(BigInteger.valueOf(crossLevel.intValue()));
        }
        if (direction != null) {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            enc.serializeInteger(direction);
        }
        if (crossSncUsed != null) {
            enc.setNextImplicit(Encoder.buildTag(2,3));
            enc.serializeInteger(crossSncUsed);
        }
        if (xcType != null) {
            enc.setNextImplicit(Encoder.buildTag(2,4));
            enc.serializeInteger(BigInteger.valueOf(xcType.intValue()));
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,5));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        BigInteger tmp;
        // Fields are read strictly in the order serialize writes them.
        int seq_nr = dec.deserializeSequence();
        crossID = dec.deserializeInteger();
        workID = dec.deserializeInteger();
        activeState = dec.deserializeInteger();
        srcTPList.deserialize(dec);
        snkTPList.deserialize(dec);
        // When an optional field is absent nothing is assigned, so decoding again into a reused
        // instance leaves the earlier value in place, while a new instance keeps null.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            crossType = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
            // Pre-set to 0 so that a present field whose decoded integer comes back null still
            // ends up as 0; otherwise intValue keeps only the low 32 bits, so 4294967301 (2^32 +
            // 5) becomes 5.
            crossLevel = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,1));
            tmp = dec.deserializeInteger();
            if ( null != tmp ) {
                crossLevel = tmp.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
            dec.setNextImplicit(Decoder.buildTag(2,2));
            direction = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
            dec.setNextImplicit(Decoder.buildTag(2,3));
            crossSncUsed = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,4))) {
            // Same pattern as crossLevel: 0 when the decoder yields null, otherwise the decoded
            // value narrowed to int.
            xcType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,4));
            tmp = dec.deserializeInteger();
            if ( null != tmp ) {
                xcType = tmp.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,5))) {
            // A list object is allocated only when the field is present in the input.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,5));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the header line, then each field at indent+2 spaces with nested lists printed one
     * level deeper, then the closing brace at indent spaces with no trailing newline, so the
     * caller decides what follows.
     */
    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("crossID = ");
        os.print(crossID.toString());
        os.println(',');
        for (ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("workID = ");
        os.print(workID.toString());
        os.println(',');
        for (ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("activeState = ");
        os.print(activeState.toString());
        os.println(',');
        for (ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("srcTPList = ");
        srcTPList.print(os,indent+2);
        os.println(',');
        for (ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("snkTPList = ");
        snkTPList.print(os,indent+2);
        os.println(',');
        if (crossType != null) {
            for (ii = 0; ii < indent+2; ++ii) { os.print(' '); }
            os.print("crossType = ");
            os.print(crossType.toString());
            os.println(',');
        }
        if (crossLevel != null) {
            for (ii = 0; ii < indent+2; ++ii) { os.print(' '); }
            os.print("crossLevel = ");
            os.print(crossLevel.toString());
            os.println(',');
        }
        if (direction != null) {
            for (ii = 0; ii < indent+2; ++ii) { os.print(' '); }
            os.print("direction = ");
            os.print(direction.toString());
            os.println(',');
        }
        if (crossSncUsed != null) {
            for (ii = 0; ii < indent+2; ++ii) { os.print(' '); }
            os.print("crossSncUsed = ");
            os.print(crossSncUsed.toString());
            os.println(',');
        }
        if (xcType != null) {
            for (ii = 0; ii < indent+2; ++ii) { os.print(' '); }
            os.print("xcType = ");
            os.print(xcType.toString());
            os.println(',');
        }
        if (poExAttrList != null) {
            for (ii = 0; ii < indent+2; ++ii) { os.print(' '); }
            os.print("poExAttrList = ");
            poExAttrList.print(os,indent+2);
            // poExAttrList is the last field, so it ends its line with a bare newline instead of a
            // comma.
            os.println();
        }
        for (ii = 0; ii < indent; ++ii) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // Renders through print into an in-memory buffer; ByteArrayOutputStream.toString decodes
        // the bytes with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
