/*
 * Carries the answer to a start-alarm-query request: a return result, an integer list of query
 * data, and a per-network-element result sequence from a separate ASN alarm package. All three
 * parts are mandatory. The constructors create them, serialize writes them, and deserialize fills
 * them in place, in the order result, data, neresult, which both sides keep. print nests each part
 * two spaces deeper than the enclosing braces.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnNEAttrSetRetSeqOf;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
/**
 * 查询告警开始返回.
 *
 */
public class AsnAlmCliQueryStartRsp implements FStruct {
    /**
     * 返回结果.
     */
    public AsnSingleReturn result;

    /**
     * 查询结果数据.
     */
    public AsnIntList data;

    /**
     * 网元返回.
     */
    public AsnNEAttrSetRetSeqOf neresult;

    /**
     * 构造函数.
     */
    public AsnAlmCliQueryStartRsp() {
        this.result = new AsnSingleReturn();
        this.data = new AsnIntList();
        this.neresult = new AsnNEAttrSetRetSeqOf();
    }

    /**
     * 构造函数.
     *
     * @param arg 查询告警开始返回信息
     */
    public AsnAlmCliQueryStartRsp(AsnAlmCliQueryStartRsp arg) {
        // Each part is rebuilt through its own copy constructor, so the copy does not share
        // result, data or neresult with arg.
        this.result = new AsnSingleReturn(arg.result);
        this.data = new AsnIntList(arg.data);
        this.neresult = new AsnNEAttrSetRetSeqOf(arg.neresult);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        data.serialize(enc);
        neresult.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Relies on the constructors having created all three parts. If a field were set to null
     * beforehand, the call into it would throw a NullPointerException.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        data.deserialize(dec);
        neresult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints result, data and neresult separated by comma lines, then the closing brace at indent
     * with no newline after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnAlmCliQueryStartRsp --");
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
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neresult = ");
        neresult.print(os, indent + 2);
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
