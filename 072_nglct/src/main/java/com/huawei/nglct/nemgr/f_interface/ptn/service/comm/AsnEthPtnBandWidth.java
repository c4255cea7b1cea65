/*
 * Holds an Ethernet bandwidth setting, made of an enable flag and four rate and burst values, and
 * writes it as a five-integer sequence. serialize and deserialize share the fixed order enable,
 * cir, cbs, pir, pbs, which both ends of the link must agree on. print renders the same fields for
 * diagnostics.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 以太网带宽
 */
@Deprecated
public class AsnEthPtnBandWidth implements FStruct {
    /**
     * 是否使能带宽设置
     */
    public BigInteger enable;

    /**
     * CIR：承诺信息速率
     */
    public BigInteger cir;

    /**
     * CBS：承诺突发量
     */
    public BigInteger cbs;

    /**
     * PIR：峰值信息速率
     */
    public BigInteger pir;

    /**
     * PBS：峰值突发量
     */
    public BigInteger pbs;

    public AsnEthPtnBandWidth() {
        super();
    }

    /**
     * Copies the five references; sharing them is harmless because BigInteger values cannot
     * change.
     */
    public AsnEthPtnBandWidth(AsnEthPtnBandWidth arg) {
        enable = arg.enable;
        cir = arg.cir;
        cbs = arg.cbs;
        pir = arg.pir;
        pbs = arg.pbs;
    }

    /**
     * None of the five fields is optional, so all are written unconditionally, with no implicit
     * tags.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(enable);
        enc.serializeInteger(cir);
        enc.serializeInteger(cbs);
        enc.serializeInteger(pir);
        enc.serializeInteger(pbs);

        enc.finishedBy(seq_nr);
    }

    /**
     * Values are assigned purely by position, so a peer that ordered them differently would
     * silently swap fields such as cir and pir.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        enable = dec.deserializeInteger();
        cir = dec.deserializeInteger();
        cbs = dec.deserializeInteger();
        pir = dec.deserializeInteger();
        pbs = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, the output is the header line, then lines such as "  enable = 1," down to the
     * pbs line, which has no comma, then a closing brace at column 0 with no newline. Each field
     * must be non-null because toString is called on it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("enable = ");
        os.print(enable.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cir = ");
        os.print(cir.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cbs = ");
        os.print(cbs.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pir = ");
        os.print(pir.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pbs = ");
        os.print(pbs.toString());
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
