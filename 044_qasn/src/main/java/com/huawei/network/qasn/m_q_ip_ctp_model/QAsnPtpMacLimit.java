/*
 * Pairs a QAsnUniResID with a QAsnPtpMacLimitMaxEntryList and an optional QAsnSingleReturn, and
 * encodes them as a SEQUENCE. The two required parts are written and read in that order. poResult
 * is written only when it is non-null, under an implicit tag built from (2, 0), and it is read
 * only when isNextOptional reports false for that same tag.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPtpMacLimit
implements FStruct {
    /**
     * Both required members start as empty objects, so deserialize fills these instances in place
     * instead of creating new ones.
     */
    public QAsnUniResID uniResID = new QAsnUniResID();
    public QAsnPtpMacLimitMaxEntryList maxEntryCfgList = new QAsnPtpMacLimitMaxEntryList();

    public QAsnSingleReturn poResult = null;

    public QAsnPtpMacLimit() {
    }

    /**
     * uniResID and maxEntryCfgList get new objects through their copy constructors; poResult stays
     * null unless _p has one.
     */
    public QAsnPtpMacLimit(QAsnPtpMacLimit _p) {
        this.uniResID = new QAsnUniResID(_p.uniResID);
        this.maxEntryCfgList = new QAsnPtpMacLimitMaxEntryList(_p.maxEntryCfgList);

        if (_p.poResult != null)
            this.poResult = new QAsnSingleReturn(_p.poResult);
    }

    public void serialize(Encoder _enc) throws FStruException {
        final int _seq_nr = _enc.serializeSequence();


        this.uniResID.serialize(_enc);


        this.maxEntryCfgList.serialize(_enc);


        // setNextImplicit must come right before poResult.serialize so the tag applies to that
        // item. The encoder and the decoder must use the same tag.
        if (this.poResult != null) {
            _enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poResult.serialize(_enc);
        }


        _enc.finishedBy(_seq_nr);
    }

    public void deserialize(Decoder _dec) throws FStruException {
        final int _seq_nr = _dec.deserializeSequence();


        this.uniResID.deserialize(_dec);


        // Entries are appended to the existing list, so deserializing into an object that already
        // holds entries keeps the old ones in front.
        this.maxEntryCfgList.deserialize(_dec);

        if (!_dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poResult = new QAsnSingleReturn();
            _dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poResult.deserialize(_dec);
        }


        _dec.finishedBy(_seq_nr);
    }

    public void print(PrintStream _os, int _ind) {
        int _ii;
        _os.println("{ -- SEQUENCE --");

        for (_ii = 0; _ii < _ind + 2; _ii++)
            _os.print(' ');

        _os.print("uniResID = ");

        this.uniResID.print(_os, _ind + 2);

        _os.println(',');

        for (_ii = 0; _ii < _ind + 2; _ii++)
            _os.print(' ');

        _os.print("maxEntryCfgList = ");

        this.maxEntryCfgList.print(_os, _ind + 2);

        _os.println(',');

        if (this.poResult != null) {
            for (_ii = 0; _ii < _ind + 2; _ii++)
                _os.print(' ');

            _os.print("poResult = ");

            this.poResult.print(_os, _ind + 2);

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
