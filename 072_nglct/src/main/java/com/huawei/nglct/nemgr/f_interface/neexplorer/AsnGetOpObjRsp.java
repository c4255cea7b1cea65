/*
 * Carries a response made of an AsnSingleReturn result, an int minLevel and a network-element
 * list, encoded as one sequence in that order. Both object members are created at construction and
 * are decoded in place, while minLevel is read as an int. The copy constructor builds new member
 * objects from the source's, and print shows the three members in an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.neexplorer;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents the value of abstract data type AsnGetOpObjRsp.
 * <p/>
 * <pre>
 *AsnGetOpObjRsp ::= SEQUENCE                 --【功能描述】 获取子或平层网元响应。
{
    result            AsnSingleReturn,       --【类型说明】响应结果|成功返回网元结构列表。
    minLevel          INTEGER,               --【类型说明】该网元所在网络层级数目。
    neList            AsnNEStruList          --【类型说明】返回的对象信息列表。
}
 * </pre>
 */
@Deprecated
public class AsnGetOpObjRsp implements FStruct {
    public AsnSingleReturn result = new AsnSingleReturn(); /* 【类型说明】响应结果|成功返回网元结构列表。*/

    public int minLevel;                  /* 【类型说明】该网元所在网络层级数目。*/

    public AsnNEStruList neList = new AsnNEStruList(); /* 【类型说明】返回的对象信息列表。*/

    public AsnGetOpObjRsp() {
    }

    /**
     * Only the int is copied by value; result and neList are rebuilt through their own copy
     * constructors from the source's members.
     */
    public AsnGetOpObjRsp(AsnGetOpObjRsp arg) {
        result = new AsnSingleReturn(arg.result);
        minLevel = arg.minLevel;
        neList = new AsnNEStruList(arg.neList);
    }

    /**
     * result leads the sequence and the list closes it, so a reader must decode the nested result
     * before reading minLevel.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        result.serialize(enc);

        enc.serializeInteger(minLevel);

        neList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    /**
     * Each member consumes the next element from the decoder, so decoding fails or misassigns
     * values if this order drifts from serialize.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        result.deserialize(dec);

        minLevel = dec.deserializeIntegerAsInt();

        neList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, the lines are "result = " followed by its nested block, "minLevel = N," and
     * "neList = " followed by its block, then "}" at column 0.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetOpObjRsp --");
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

        os.print("minLevel = ");
        os.print(minLevel);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("neList = ");
        neList.print(os, indent + 2);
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
