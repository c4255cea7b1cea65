/*
 * Holds a query response: network-element id, source and sink info, four integer parameters, an
 * optional attribute list and error information, with conversion to and from the encoder's
 * sequence form. serialize and deserialize visit the fields in one fixed order. The optional list
 * is marked by tag (2, 0) and sits between revertTime and errInfo, so both sides must agree on
 * that slot. print builds an indented text tree, which toString turns into a string.
 */
package com.huawei.network.qasn.asnomp;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryOMPRsp implements FStruct {
    public int neID;
    public QAsnOMPBaseInfo srcInfo;
    public QAsnOMPBaseInfo snkInfo;
    /**
     * pgState, workTrail, revertMode and revertTime stay null after the default constructor. print
     * calls toString on each of them, so they must be assigned or decoded first.
     */
    public BigInteger pgState;
    public BigInteger workTrail;
    public BigInteger revertMode;
    public BigInteger revertTime;
    public QAsnNVSList exAttrList;
    public QAsnErrInfoReturn errInfo;

    /**
     * Nested objects are created up front so deserialize can fill them in place. exAttrList starts
     * null, meaning the optional list is absent.
     */
    public QAsnQueryOMPRsp() {
        neID = -1;
        srcInfo = new QAsnOMPBaseInfo();
        snkInfo = new QAsnOMPBaseInfo();
        exAttrList = null;
        errInfo = new QAsnErrInfoReturn();
    }

    /// clone
    public QAsnQueryOMPRsp(QAsnQueryOMPRsp arg) {
        neID = arg.neID;
        srcInfo = new QAsnOMPBaseInfo(arg.srcInfo);
        snkInfo = new QAsnOMPBaseInfo(arg.snkInfo);
        pgState = arg.pgState;
        workTrail = arg.workTrail;
        revertMode = arg.revertMode;
        revertTime = arg.revertTime;
        if (arg.exAttrList != null) {
            exAttrList = new QAsnNVSList(arg.exAttrList);
        }
        errInfo = new QAsnErrInfoReturn(arg.errInfo);
    }

    /// encode
    public void serialize(Encoder enc) throws FStruException {
        // This sequence number is what finishedBy closes at the end.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        srcInfo.serialize(enc);
        snkInfo.serialize(enc);
        enc.serializeInteger(pgState);
        enc.serializeInteger(workTrail);
        enc.serializeInteger(revertMode);
        enc.serializeInteger(revertTime);
        // The tag must be set immediately before the list is written, and deserialize looks for
        // the same tag (2, 0). Omitting the list when null lets the decoder skip straight to
        // errInfo.
        if (exAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            exAttrList.serialize(enc);
        }
        // errInfo is always written last, after the optional slot, matching the order in
        // deserialize.
        errInfo.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    /// decode
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves neID as it was, so a fresh object keeps -1. Values beyond int range
        // lose their high bits through intValue.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            neID = bi.intValue();
        }
        srcInfo.deserialize(dec);
        snkInfo.deserialize(dec);
        // These values are stored exactly as the decoder returns them. Unlike neID, nothing guards
        // against null, so a null result replaces the field.
        pgState = dec.deserializeInteger();
        workTrail = dec.deserializeInteger();
        revertMode = dec.deserializeInteger();
        revertTime = dec.deserializeInteger();
        // The list is built only when isNextOptional returns false for tag (2, 0). Otherwise
        // exAttrList keeps its previous value, null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            exAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            exAttrList.deserialize(dec);
        }
        // errInfo must be read after the optional check so the decoder position lines up with the
        // encoder's order.
        errInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /// print
    public void print(PrintStream _printer, int _ilevel) {
        int i;
        _printer.println("{ -- SEQUENCE --");
        for (i = 0; i < (_ilevel + 2); i++) {
            _printer.print(' ');
        }
        _printer.print("neID = ");
        _printer.print(neID);
        _printer.println(',');
        for (i = 0; i < (_ilevel + 2); i++) {
            _printer.print(' ');
        }
        _printer.print("srcInfo = ");
        srcInfo.print(_printer, _ilevel + 2);
        _printer.println(',');
        for (i = 0; i < (_ilevel + 2); i++) {
            _printer.print(' ');
        }
        _printer.print("snkInfo = ");
        snkInfo.print(_printer, _ilevel + 2);
        _printer.println(',');
        for (i = 0; i < (_ilevel + 2); i++) {
            _printer.print(' ');
        }
        _printer.print("pgState = ");
        _printer.print(pgState.toString());
        _printer.println(',');
        for (i = 0; i < (_ilevel + 2); i++) {
            _printer.print(' ');
        }
        _printer.print("workTrail = ");
        _printer.print(workTrail.toString());
        _printer.println(',');
        for (i = 0; i < (_ilevel + 2); i++) {
            _printer.print(' ');
        }
        _printer.print("revertMode = ");
        _printer.print(revertMode.toString());
        _printer.println(',');
        for (i = 0; i < (_ilevel + 2); i++) {
            _printer.print(' ');
        }
        _printer.print("revertTime = ");
        _printer.print(revertTime.toString());
        _printer.println(',');
        // The attribute list is printed only when present. Because it is followed by errInfo, it
        // keeps a trailing comma.
        if (exAttrList != null) {
            for (i = 0; i < (_ilevel + 2); i++) {
                _printer.print(' ');
            }
            _printer.print("exAttrList = ");
            exAttrList.print(_printer, _ilevel + 2);
            _printer.println(',');
        }
        for (i = 0; i < (_ilevel + 2); i++) {
            _printer.print(' ');
        }
        _printer.print("errInfo = ");
        errInfo.print(_printer, _ilevel + 2);
        _printer.println();
        for (i = 0; i < _ilevel; i++) {
            _printer.print(' ');
        }
        _printer.print('}');
    }

    public void print(PrintStream _printer) {
        print(_printer, 0);
    }

    /**
     * The stream is closed so print output is flushed before the buffered bytes are decoded with
     * the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream _out = new ByteArrayOutputStream();
        PrintStream _printer = new PrintStream(_out);
        print(_printer);
        _printer.close();
        return _out.toString();
    }
}
