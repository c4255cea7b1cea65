/*
 * Pairs a QAsnLMSPStateList with a QAsnErrInfoReturn and encodes both as a two-part SEQUENCE,
 * state list first. Both parts start as new objects, so neither field is null on a new instance.
 * deserialize decodes into those existing objects in the same order serialize writes them.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 返回查询的PG 状态
 */
@Deprecated
public class QAsnQueryLMSPStatusRsp
    implements FStruct
{
    /**
     * Decoded elements are appended to this list, so a response reused for a second deserialize
     * keeps its earlier states.
     */
    public QAsnLMSPStateList statelist = new QAsnLMSPStateList();

    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();// 函数执行出错信息;

    public QAsnQueryLMSPStatusRsp() {}

    public QAsnQueryLMSPStatusRsp(final QAsnQueryLMSPStatusRsp arg) {
        // Both parts are rebuilt through their copy constructors, but the state list copy still
        // shares its QAsnLMSPState elements with arg.
        statelist = new QAsnLMSPStateList(arg.statelist);

        result = new QAsnErrInfoReturn(arg.result);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        statelist.serialize(enc);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        statelist.deserialize(dec);
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnQueryPGStatusRsp --");

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("statelist = ");
        statelist.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);

        os.println();

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
