/*
 * Carries the reply to a port resource query: a result block followed by a port list, encoded as
 * one sequence in which each part serialises itself in turn.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPthGetBPDUPortResRsp implements FStruct {
    /**
     * 结果
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * 端口列表
     */
    public AsnEthPtnPortResList portList = new AsnEthPtnPortResList();

    public AsnEthPthGetBPDUPortResRsp() {
        super();
    }

    /**
     * Builds fresh result and portList objects from arg's through their own copy constructors
     * rather than sharing the originals.
     */
    public AsnEthPthGetBPDUPortResRsp(AsnEthPthGetBPDUPortResRsp arg) {
        result = new AsnSingleReturn(arg.result);
        portList = new AsnEthPtnPortResList(arg.portList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);

        portList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    /**
     * Parses into the result and portList instances made by the field initialisers, which is what
     * makes a new object ready to decode. The order must match serialize.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);

        portList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * Each nested part gets indent + 2 as its own indent, so it lays out one level deeper than
     * this record's labels. The closing brace has no newline, leaving room for a parent's
     * separator.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portList = ");
        portList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
