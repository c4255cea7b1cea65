/*
 * Holds four integer settings and encodes each one with its own implicit tag inside a SEQUENCE, so
 * deserialize can accept input where any of them is left out. serialize always writes all four,
 * while deserialize reads only those present. A field missing from the input keeps its current
 * value, which is zero on a new object. print dumps the four values one per line.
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
public class QAsnIFPGPara implements FStruct {
    public int wtrtime;
    public int sdFlag;
    public int revertive;
    public int workMode;

    public QAsnIFPGPara() {
        
    }

    /**
     * The four ints are the whole state, so copying them makes an independent object.
     */
    public QAsnIFPGPara(QAsnIFPGPara arg) {
        wtrtime = arg.wtrtime;
        sdFlag = arg.sdFlag;
        revertive = arg.revertive;
        workMode = arg.workMode;
    }

    /**
     * Writes the integers with implicit tags 0 to 3, the tags deserialize expects.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        enc.serializeInteger(wtrtime);
        enc.setNextImplicit(Encoder.buildTag(2, 1));
        enc.serializeInteger(sdFlag);
        enc.setNextImplicit(Encoder.buildTag(2, 2));
        enc.serializeInteger(revertive);
        enc.setNextImplicit(Encoder.buildTag(2, 3));
        enc.serializeInteger(workMode);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The checks run in tag order 0 to 3 to match the write order in serialize; checking in a
        // different order would mismatch the tags of the fields that follow.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            wtrtime = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            sdFlag = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            revertive = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            workMode = dec.deserializeIntegerAsInt();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // nonePrinted is cleared before the first field, so the first three values are always
        // followed by a comma and a line break and the flag has no further effect; only workMode
        // ends with a bare line break. With indent 0 and values 5, 1, 0, 2 the body runs from "
        // wtrtime = 5," to "  workMode = 2", with the closing brace in column 0.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("wtrtime = ");
                    
        os.print(wtrtime);
        if(!nonePrinted){
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sdFlag = ");
                    
        os.print(sdFlag);
        if(!nonePrinted){
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("revertive = ");
                    
        os.print(revertive);
        if(!nonePrinted){
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("workMode = ");

        os.print(workMode);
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
