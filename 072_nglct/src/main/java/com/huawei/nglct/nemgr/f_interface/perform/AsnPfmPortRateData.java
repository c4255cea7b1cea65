/*
 * Holds one port-rate measurement result (a return code, a monitored-object ID, a sample ID and
 * send and receive rates) and converts it to and from an encoded SEQUENCE through the Encoder and
 * Decoder, while print renders it as indented text. serialize and deserialize walk the five fields
 * in one fixed order, which both sides must keep identical, and the nested objects write and read
 * themselves inside the same sequence.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 速率资源测量数据
 */
@Deprecated
public class AsnPfmPortRateData implements FStruct {

    // AsnSingleReturn 测量返回码
    public AsnSingleReturn result;

    // AsnPfmMonObjID 对象标志
    public AsnPfmMonObjID moID;

    // Int32 周期ID
    public int sampleID;
    // Int32 发送速率
    public int sendRate;
    // Int32 接收速率
    public int rcvRate;

    /**
     * Creates the nested objects up front because deserialize fills them in place and would fail
     * on null references.
     */
    public AsnPfmPortRateData() {
        result = new AsnSingleReturn();
        moID = new AsnPfmMonObjID();
    }

    /**
     * Copies through the nested types' copy constructors, so result and moID become new objects,
     * and the int fields are copied by value.
     */
    public AsnPfmPortRateData(AsnPfmPortRateData arg) {
        result = new AsnSingleReturn(arg.result);
        moID = new AsnPfmMonObjID(arg.moID);
        sampleID = arg.sampleID;
        sendRate = arg.sendRate;
        rcvRate = arg.rcvRate;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The returned number marks the open sequence, and finishedBy must receive the same number
        // after the last field.
        int seq_nr = enc.serializeSequence();

        result.serialize(enc);
        moID.serialize(enc);
        enc.serializeInteger(sampleID);
        enc.serializeInteger(sendRate);
        enc.serializeInteger(rcvRate);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Reads the fields in the exact order serialize wrote them, so reordering one side alone
        // breaks decoding.
        result.deserialize(dec);
        moID.deserialize(dec);
        sampleID = dec.deserializeIntegerAsInt();
        sendRate = dec.deserializeIntegerAsInt();
        rcvRate = dec.deserializeIntegerAsInt();

        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, each field line starts with two spaces and the closing brace with none; no
     * newline follows the brace, so the caller ends the line.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmPortRateData --");

        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("moID = ");
        moID.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("sampleID = ");
        os.print(sampleID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("sendRate = ");
        os.print(sendRate);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("rcvRate = ");
        os.print(rcvRate);
        os.println();

        for (ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
