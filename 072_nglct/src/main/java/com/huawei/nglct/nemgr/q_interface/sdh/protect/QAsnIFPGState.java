/*
 * Holds two integers and two optional lists of switch-state records, encoded as a SEQUENCE. Each
 * list is written only when non-null and is marked with implicit tag (2, 0) or (2, 1). deserialize
 * follows the same order: the integers first, then a new list object for each tag that appears, so
 * which list is set shows which one the input carried. Either list, both or neither may be
 * present.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * description q接口使用,过时代码
 *
 */
@Deprecated
public class QAsnIFPGState implements FStruct {
    public int serialNo;
    public int type;
    public QAsnIF1J1PGSwichStateInfoList if1J1swichStateInfoList;
    public QAsnIFNJ1PGSwichStateInfoList ifNJ1swichStateInfoList;

    /**
     * Both lists start null, meaning absent: serialize and print skip them, and deserialize
     * creates them only when their tag appears.
     */
    public QAsnIFPGState() {
        if1J1swichStateInfoList = null;
        ifNJ1swichStateInfoList = null;
    }

    public QAsnIFPGState(QAsnIFPGState arg) {
        serialNo = arg.serialNo;
        type = arg.type;
        if1J1swichStateInfoList
            = new QAsnIF1J1PGSwichStateInfoList(arg.if1J1swichStateInfoList);
        ifNJ1swichStateInfoList
            = new QAsnIFNJ1PGSwichStateInfoList(arg.ifNJ1swichStateInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(serialNo);
        enc.serializeInteger(type);
        // The implicit tag is set just before the list writes itself, so (2, 0) takes the place of
        // the list's usual tag; writing (2, 0) before (2, 1) must match the read order in
        // deserialize.
        if (if1J1swichStateInfoList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            if1J1swichStateInfoList.serialize(enc);
        }
        if (ifNJ1swichStateInfoList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            ifNJ1swichStateInfoList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        serialNo = dec.deserializeIntegerAsInt();
        type = dec.deserializeIntegerAsInt();
        // A list object is built only when the decoder finds its tag, so an absent list keeps its
        // current value, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            if1J1swichStateInfoList = new QAsnIF1J1PGSwichStateInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            if1J1swichStateInfoList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            ifNJ1swichStateInfoList = new QAsnIFNJ1PGSwichStateInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            ifNJ1swichStateInfoList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serialNo = ");

        os.print(serialNo);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("type = ");

        os.print(type);
        os.println(',');
        if (if1J1swichStateInfoList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("if1J1swichStateInfoList = ");

            if1J1swichStateInfoList.print(os, indent + 2);
        }
        // The comma after the first optional slot is printed even when that list is null, while
        // the second slot ends with a plain line break.
        os.println(',');
        if (ifNJ1swichStateInfoList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("ifNJ1swichStateInfoList = ");
            ifNJ1swichStateInfoList.print(os, indent + 2);
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
