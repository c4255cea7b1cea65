/*
 * Bundles one protection-group base record with a list of small node numbers, and encodes, decodes
 * or prints them as a SEQUENCE with the group first and the node list second.
 * QAsnSquelchNodeInfoList creates one of these for each element it decodes.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import com.huawei.nglct.nemgr.q_interface.common.QAsnTinyIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnSquelchNodeInfo implements FStruct {

    public QAsnPGBaseInfo pg = new QAsnPGBaseInfo();

    public QAsnTinyIntList nodeList = new QAsnTinyIntList();

    public QAsnSquelchNodeInfo() {
    }

    /**
     * Both nested values are rebuilt through their own copy constructors, so the new object does
     * not hold the source's references.
     */
    public QAsnSquelchNodeInfo(QAsnSquelchNodeInfo arg) {
        this.pg = new QAsnPGBaseInfo(arg.pg);
        this.nodeList = new QAsnTinyIntList(arg.nodeList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.pg.serialize(enc);
        this.nodeList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.pg.deserialize(dec);
        this.nodeList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The two header lines ignore indent. Only the field lines and the closing brace are indented.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnSquelchNodeInfo --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("pg = ");
        this.pg.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("nodeList = ");
        this.nodeList.print(os, indent + 2);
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
