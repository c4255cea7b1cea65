/*
 * Describes one entry with three required BigInteger values and two optional parts, a
 * QAsnTinyIntList and a BigInteger, encoded together as a SEQUENCE. The required values go out and
 * come back in the fixed order iMaxEntryCount, iRate, iOperType. The optional parts follow, each
 * under its own implicit tag: (2, 0) for poVlanIDList and (2, 1) for poOperMask. A null optional
 * field means the part is absent from the encoding, and print omits it too.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPtpMacLimitMaxEntry
implements FStruct {
    public BigInteger iMaxEntryCount;
    public BigInteger iRate;
    public BigInteger iOperType;

    /**
     * Null means absent; these are the only fields the encoder may skip.
     */
    public QAsnTinyIntList poVlanIDList = null;
    public BigInteger poOperMask = null;

    public QAsnPtpMacLimitMaxEntry() {
    }

    /**
     * The required BigIntegers are shared, which is harmless because BigInteger is immutable.
     * poVlanIDList gets a new list through its copy constructor, and a null optional part on _p
     * stays null here.
     */
    public QAsnPtpMacLimitMaxEntry(QAsnPtpMacLimitMaxEntry _p) {
        this.iMaxEntryCount = ((BigInteger) _p.iMaxEntryCount);
        this.iRate = ((BigInteger) _p.iRate);
        this.iOperType = ((BigInteger) _p.iOperType);

        if (_p.poVlanIDList != null)
            this.poVlanIDList = new QAsnTinyIntList(_p.poVlanIDList);
        if (_p.poOperMask != null)
            this.poOperMask = ((BigInteger) _p.poOperMask);
    }

    public void serialize(Encoder _enc) throws FStruException {
        final int _seq_nr = _enc.serializeSequence();


        _enc.serializeInteger(this.iMaxEntryCount);


        _enc.serializeInteger(this.iRate);


        _enc.serializeInteger(this.iOperType);


        // Each optional part gets setNextImplicit immediately before its own encode call, so the
        // tag lands on that item and not on a later one.
        if (this.poVlanIDList != null) {
            _enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poVlanIDList.serialize(_enc);
        }


        if (this.poOperMask != null) {
            _enc.setNextImplicit(Encoder.buildTag(2, 1));
            _enc.serializeInteger(this.poOperMask);
        }


        _enc.finishedBy(_seq_nr);
    }

    public void deserialize(Decoder _dec) throws FStruException {
        final int _seq_nr = _dec.deserializeSequence();


        this.iMaxEntryCount = _dec.deserializeInteger();


        this.iRate = _dec.deserializeInteger();


        this.iOperType = _dec.deserializeInteger();

        // The optional parts are checked in the same order they were written. A field is filled
        // only when isNextOptional reports false for its tag; otherwise it keeps its current
        // value, which is null on a fresh object.
        if (!_dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poVlanIDList = new QAsnTinyIntList();
            _dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poVlanIDList.deserialize(_dec);
        }

        if (!_dec.isNextOptional(Decoder.buildTag(2, 1))) {
            _dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poOperMask = _dec.deserializeInteger();
        }


        _dec.finishedBy(_seq_nr);
    }

    /**
     * The three required values must be non-null because toString is called on them. For example,
     * with only poOperMask set, the output skips the poVlanIDList line and goes straight to
     * poOperMask.
     */
    public void print(PrintStream _os, int _ind) {
        int _ii;
        _os.println("{ -- SEQUENCE --");

        for (_ii = 0; _ii < _ind + 2; _ii++)
            _os.print(' ');

        _os.print("iMaxEntryCount = ");

        _os.print(this.iMaxEntryCount.toString());

        _os.println(',');

        for (_ii = 0; _ii < _ind + 2; _ii++)
            _os.print(' ');

        _os.print("iRate = ");

        _os.print(this.iRate.toString());

        _os.println(',');

        for (_ii = 0; _ii < _ind + 2; _ii++)
            _os.print(' ');

        _os.print("iOperType = ");

        _os.print(this.iOperType.toString());

        _os.println(',');



        if (this.poVlanIDList != null) {
            for (_ii = 0; _ii < _ind + 2; _ii++)
                _os.print(' ');

            _os.print("poVlanIDList = ");

            this.poVlanIDList.print(_os, _ind + 2);

            _os.println(',');
        }

        if (this.poOperMask != null) {
            for (_ii = 0; _ii < _ind + 2; _ii++)
                _os.print(' ');

            _os.print("poOperMask = ");

            _os.print(this.poOperMask.toString());

            _os.println();
        }
        for (_ii = 0; _ii < _ind; _ii++)
            _os.print(' ');

        _os.print('}');
    }

    public void print(PrintStream _os) {
        this.print(_os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
