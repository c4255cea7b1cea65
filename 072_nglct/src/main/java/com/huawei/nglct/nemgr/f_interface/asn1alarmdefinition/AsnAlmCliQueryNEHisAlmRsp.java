/*
 * Carries the answer to a historical network-element alarm query: a return result and a list of
 * alarm view records, both always present. The constructors create both parts, so serialize,
 * deserialize and print call into them without null checks. deserialize fills the existing objects
 * in place, in the same order that serialize writes them.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
/**
 * 网元历史告警查询返回.
 *
 */
public class AsnAlmCliQueryNEHisAlmRsp implements FStruct {
    /**
     * 返回结果.
     */
    public AsnSingleReturn result;

    /**
     * 历史告警记录数据.
     */
    public AsnAlmViewRecordList data;

    /**
     * 构造函数.
     */
    public AsnAlmCliQueryNEHisAlmRsp() {
        this.result = new AsnSingleReturn();
        this.data = new AsnAlmViewRecordList();
    }

    /**
     * 构造函数.
     *
     * @param arg 网元历史告警查询返回信息
     */
    public AsnAlmCliQueryNEHisAlmRsp(AsnAlmCliQueryNEHisAlmRsp arg) {
        // Builds new result and data objects from the ones in arg through their copy constructors,
        // so the copy does not hold arg's instances.
        this.result = new AsnSingleReturn(arg.result);
        this.data = new AsnAlmViewRecordList(arg.data);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        data.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        data.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Hands each part to its own print at indent + 2, with a comma line between them, then closes
     * with a brace at indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnAlmCliQueryNEHisAlmRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("data = ");
        data.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
