/*
 * Holds four integers for one squelch entry (source node, destination node, a low-VC flag and an
 * active flag) and encodes, decodes or prints them as a flat SEQUENCE of INTEGERs. The elements
 * carry no names, so the field order in serialize and deserialize is the only thing that maps
 * values to fields. Swapping two lines in one method but not the other would exchange values on
 * decode without any error.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnSquelchBaseRecord implements FStruct {

    public int srcNode;

    public int dstNode;

    public int lowVcFlag;

    public int isActive;

    public QAsnSquelchBaseRecord() {
    }

    /**
     * Every field is an int, so the copy shares nothing with the source.
     */
    public QAsnSquelchBaseRecord(QAsnSquelchBaseRecord arg) {
        this.srcNode = arg.srcNode;
        this.dstNode = arg.dstNode;
        this.lowVcFlag = arg.lowVcFlag;
        this.isActive = arg.isActive;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.srcNode);
        enc.serializeInteger(this.dstNode);
        enc.serializeInteger(this.lowVcFlag);
        enc.serializeInteger(this.isActive);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Each field is filled in the same order serialize wrote it.
        this.srcNode = dec.deserializeIntegerAsInt();
        this.dstNode = dec.deserializeIntegerAsInt();
        this.lowVcFlag = dec.deserializeIntegerAsInt();
        this.isActive = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 and srcNode 3, the output is the file-name line, then "{ -- SEQUENCE --", then
     * "  srcNode = 3," on its own line. The closing brace is printed at the caller's indent with
     * no newline after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnSquelchBaseRecord --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("srcNode = ");
        os.print(this.srcNode);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("dstNode = ");
        os.print(this.dstNode);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lowVcFlag = ");
        os.print(this.lowVcFlag);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("isActive = ");
        os.print(this.isActive);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
