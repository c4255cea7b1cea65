package com.huawei.trans.asn.config.power;

import com.huawei.trans.asn.base.data.configuration.AsnSubrackInfo;
import com.huawei.trans.asn.common.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Hand-written codec; the field order in serialize and deserialize is the wire order and must stay
 * the same in both.
 */
public class AsnSubPower implements FStruct {

    public AsnSubrackInfo neSubrackInfo = new AsnSubrackInfo();
    public BigInteger nePowerTh; // 短期功率门限
    public BigInteger neLogPower; // 逻辑功率
    public BigInteger nePhyPower; // 物理功率
    public BigInteger neAveragePower; // 平均功率
    public BigInteger neBlcokNum; //锁存个数
    public AsnSingleReturn result1 = new AsnSingleReturn();
    public AsnSingleReturn result2 = new AsnSingleReturn();
    public BigInteger nePIUType; // 可选

    /**
     * Construction for default values.
     */
    public AsnSubPower() {
    }

    /**
     * Construction for copy.
     *
     * @param arg
     *            AsnSubPower
     */
    public AsnSubPower(AsnSubPower arg) {
        // Nested structs are copied into new objects, while the BigInteger fields are shared,
        // which is fine because BigInteger is immutable.
        neSubrackInfo = new AsnSubrackInfo(arg.neSubrackInfo);
        nePowerTh = arg.nePowerTh;
        neLogPower = arg.neLogPower;
        nePhyPower = arg.nePhyPower;
        neAveragePower = arg.neAveragePower;
        nePIUType = arg.nePIUType;
        neBlcokNum = arg.neBlcokNum;
        result1 = new AsnSingleReturn(arg.result1);
        result2 = new AsnSingleReturn(arg.result2);
    }

    /**
     * Encodes an instance of this class using the provided Encoder.
     *
     * @param enc
     *            The Encoder to use for the encoding.
     * @throws net.quarania.fstru.FStruException
     *             Thrown if an error occurs, for example because a mandatory value is not set
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        neSubrackInfo.serialize(enc);
        // These five integers are mandatory; a null one fails here, so set every one of them
        // before encoding.
        enc.serializeInteger(nePowerTh);
        enc.serializeInteger(neLogPower);
        enc.serializeInteger(nePhyPower);
        enc.serializeInteger(neAveragePower);
        enc.serializeInteger(neBlcokNum);
        result1.serialize(enc);
        result2.serialize(enc);
        // nePIUType is the only optional member; it is written last, under implicit context tag 0,
        // and only when it is not null.
        if (null != nePIUType) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(nePIUType);
        }
        // Closes the sequence opened at seq_nr; every member must be written before this call.
        enc.finishedBy(seq_nr);
    }

    /**
     * Decodes an instance of this class using the provided Decoder.
     *
     * @param dec
     *            The Decoder to use for the decoding.
     * @throws net.quarania.fstru.FStruException
     *             Thrown if an error occurs, for example because a mandatory value is missing
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neSubrackInfo.deserialize(dec);
        nePowerTh = dec.deserializeInteger();
        neLogPower = dec.deserializeInteger();
        nePhyPower = dec.deserializeInteger();
        neAveragePower = dec.deserializeInteger();
        neBlcokNum = dec.deserializeInteger();
        result1.deserialize(dec);
        result2.deserialize(dec);

        // isNextOptional returns true when the tagged element is absent; in that case nePIUType
        // keeps its current value, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            nePIUType = dec.deserializeInteger();
        }
        // Must match the deserializeSequence call so that the decoder leaves the sequence at its
        // end.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints this instance for debugging.
     *
     * @param os
     *            The source for the output.
     * @param indent
     *            The indent to use for the first and the following lines.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neSubrackInfo = ");
        neSubrackInfo.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("nePowerTh = ");
        // Calls toString on the mandatory integers, so printing an object that was never filled
        // throws NullPointerException.
        os.print(nePowerTh.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neLogPower = ");
        os.print(neLogPower.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("nePhyPower = ");
        os.print(nePhyPower.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neAveragePower = ");
        os.print(neAveragePower.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neBlcokNum = ");
        os.print(neBlcokNum.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result1 = ");
        result1.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result2 = ");
        result2.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        // When present, nePIUType is printed after result2, indented only by indent, not indent +
        // 2.
        if (nePIUType != null) {
            os.print("nePIUType = ");
            os.print(nePIUType.toString());
            os.println(',');
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
        }

        os.print('}');
    }

    /**
     * Prints this instance for debugging.
     *
     * @param os
     *            The source for the output.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

}
