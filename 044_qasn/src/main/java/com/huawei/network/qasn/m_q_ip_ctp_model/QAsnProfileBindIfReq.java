/*
 * Carries four required request fields, two BigInteger and two byte arrays, and encodes them as
 * one SEQUENCE in the fixed order devID, ifName, profileType, profileName. deserialize reads them
 * back in exactly that order, so the two methods must change together. print lists the same fields
 * one per line, indented two spaces past _ind.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnProfileBindIfReq
implements FStruct {
    public BigInteger devID;
    public byte[] ifName;
    public BigInteger profileType;
    public byte[] profileName;

    public QAsnProfileBindIfReq() {
    }

    /**
     * Shares the BigInteger values, which are immutable, and copies both byte arrays, so the new
     * object can change its bytes without touching _p. ifName and profileName of _p must be
     * non-null, or the length lookup throws NullPointerException.
     */
    public QAsnProfileBindIfReq(QAsnProfileBindIfReq _p) {
        this.devID = ((BigInteger) _p.devID);
        this.ifName = new byte[((byte[]) _p.ifName).length];
        System.arraycopy(_p.ifName, 0, this.ifName, 0, _p.ifName.length);
        this.profileType = ((BigInteger) _p.profileType);
        this.profileName = new byte[((byte[]) _p.profileName).length];
        System.arraycopy(_p.profileName, 0, this.profileName, 0,
                         _p.profileName.length);
    }

    /**
     * No field here is optional, so every field is written each time. The number returned by
     * serializeSequence is handed back to finishedBy to close that same sequence.
     */
    public void serialize(Encoder _enc) throws FStruException {
        final int _seq_nr = _enc.serializeSequence();


        _enc.serializeInteger(this.devID);


        _enc.serializeOctetString(this.ifName);


        _enc.serializeInteger(this.profileType);


        _enc.serializeOctetString(this.profileName);


        _enc.finishedBy(_seq_nr);
    }

    public void deserialize(Decoder _dec) throws FStruException {
        final int _seq_nr = _dec.deserializeSequence();


        this.devID = _dec.deserializeInteger();


        this.ifName = _dec.deserializeOctetString();


        this.profileType = _dec.deserializeInteger();


        this.profileName = _dec.deserializeOctetString();


        _dec.finishedBy(_seq_nr);
    }

    /**
     * devID and profileType must be non-null because their toString is called directly. At _ind 0,
     * each field line starts with two spaces and the closing brace has none.
     */
    public void print(PrintStream _os, int _ind) {
        int _ii;
        _os.println("{ -- SEQUENCE --");

        for (_ii = 0; _ii < _ind + 2; _ii++)
            _os.print(' ');

        _os.print("devID = ");

        _os.print(this.devID.toString());

        _os.println(',');

        for (_ii = 0; _ii < _ind + 2; _ii++)
            _os.print(' ');

        _os.print("ifName = ");

        _os.print(FStruFormat.convertToString(this.ifName));

        _os.println(',');

        for (_ii = 0; _ii < _ind + 2; _ii++)
            _os.print(' ');

        _os.print("profileType = ");

        _os.print(this.profileType.toString());

        _os.println(',');

        for (_ii = 0; _ii < _ind + 2; _ii++)
            _os.print(' ');

        _os.print("profileName = ");

        _os.print(FStruFormat.convertToString(this.profileName));

        _os.println();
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
