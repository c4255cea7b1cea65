/*
 * Pairs an enable integer with a VLAN list and moves the two to and from an Encoder or Decoder as
 * one sequence, with the integer first. serialize and deserialize use the same order and have no
 * optional members. The copy constructor shares the immutable BigInteger and rebuilds the list
 * through its copy constructor. print writes both members at indent + 2 and closes the brace at
 * the caller's indent.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthVuniPtpClock implements FStruct {
    public BigInteger ptpclockEnable;
    public AsnEthPtnVLANList vlanList;

    public AsnEthVuniPtpClock() {
        // Created empty, because deserialize fills the list in place instead of assigning it.
        this.vlanList = new AsnEthPtnVLANList();
    }

    public AsnEthVuniPtpClock(final AsnEthVuniPtpClock arg) {
        this.vlanList = new AsnEthPtnVLANList();
        this.ptpclockEnable = arg.ptpclockEnable;
        this.vlanList = new AsnEthPtnVLANList(arg.vlanList);
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        // The number from serializeSequence is passed to finishedBy to close this sequence after
        // the nested list has closed its own.
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.ptpclockEnable);
        this.vlanList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        this.ptpclockEnable = dec.deserializeInteger();
        this.vlanList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("ptpclockEnable = ");
        // ptpclockEnable must be set before printing; a null value makes toString throw
        // NullPointerException.
        os.print(this.ptpclockEnable.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("vlanList = ");
        this.vlanList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        // This ends the body, so the closing brace, indented to the caller's level, starts its own
        // line.
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        this.print(os, 0);
    }
}
