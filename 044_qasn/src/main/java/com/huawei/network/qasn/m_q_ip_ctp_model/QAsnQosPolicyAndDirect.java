/*
 * Carries two int values, iDevID and iDirect, a byte-array strPolicyID, and two optional parts, a
 * QAsnNVSList and a QAsnSingleReturn, encoded as a SEQUENCE. The int fields are encoded as
 * integers by way of BigInteger and turned back into int on decode. The optional parts use the
 * implicit tags (2, 0) and (2, 1). Each is written only when non-null and read only when
 * isNextOptional reports false for the matching tag.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQosPolicyAndDirect
implements FStruct {
    /**
     * -1 marks a value that has not been set; it is also what serialize sends if the field is
     * never assigned.
     */
    public int iDevID = -1;
    public byte[] strPolicyID;
    public int iDirect = -1;

    public QAsnNVSList poExAttrList = null;

    public QAsnSingleReturn result = null;

    public QAsnQosPolicyAndDirect() {
    }

    /**
     * strPolicyID of _p must be non-null. Its bytes are copied so the two objects do not share the
     * array, while the optional parts are rebuilt through their own copy constructors.
     */
    public QAsnQosPolicyAndDirect(QAsnQosPolicyAndDirect _p) {
        this.iDevID = _p.iDevID;
        this.strPolicyID = new byte[_p.strPolicyID.length];
        System.arraycopy(_p.strPolicyID, 0, this.strPolicyID, 0,
                         _p.strPolicyID.length);
        this.iDirect = _p.iDirect;

        if (_p.poExAttrList != null)
            this.poExAttrList = new QAsnNVSList(_p.poExAttrList);

        if (_p.result != null)
            this.result = new QAsnSingleReturn(_p.result);
    }

    public void serialize(Encoder _enc) throws FStruException {
        final int _seq_nr = _enc.serializeSequence();


        // BigInteger.valueOf widens the int exactly, so -1 is encoded as the integer -1.
        _enc.serializeInteger(BigInteger.valueOf(this.iDevID));


        _enc.serializeOctetString(this.strPolicyID);


        _enc.serializeInteger(BigInteger.valueOf(this.iDirect));


        if (this.poExAttrList != null) {
            _enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poExAttrList.serialize(_enc);
        }


        if (this.result != null) {
            _enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.result.serialize(_enc);
        }


        _enc.finishedBy(_seq_nr);
    }

    public void deserialize(Decoder _dec) throws FStruException {
        final int _seq_nr = _dec.deserializeSequence();


        // A null from the decoder leaves iDevID unchanged, which is -1 on a fresh object. intValue
        // keeps only the low 32 bits, so a decoded 4294967297 becomes 1.
        BigInteger __iDevID = _dec.deserializeInteger();

        if (null != __iDevID) {
            this.iDevID = __iDevID.intValue();
        }


        this.strPolicyID = _dec.deserializeOctetString();


        BigInteger __iDirect = _dec.deserializeInteger();

        if (null != __iDirect) {
            this.iDirect = __iDirect.intValue();
        }


        // The checks follow the write order, tag (2, 0) for poExAttrList and then (2, 1) for
        // result, so each optional part is tested against the tag it was written with.
        if (!_dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poExAttrList = new QAsnNVSList();
            _dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poExAttrList.deserialize(_dec);
        }

        if (!_dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.result = new QAsnSingleReturn();
            _dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.result.deserialize(_dec);
        }


        _dec.finishedBy(_seq_nr);
    }

    /**
     * The int fields print as plain numbers, so an unset one shows -1. The optional parts print
     * only when non-null, each indented two spaces past _ind.
     */
    public void print(PrintStream _os, int _ind) {
        int _ii;
        _os.println("{ -- SEQUENCE --");

        for (_ii = 0; _ii < _ind + 2; _ii++)
            _os.print(' ');

        _os.print("iDevID = ");

        _os.print(this.iDevID);

        _os.println(',');

        for (_ii = 0; _ii < _ind + 2; _ii++)
            _os.print(' ');

        _os.print("strPolicyID = ");

        _os.print(FStruFormat.convertToString(this.strPolicyID));

        _os.println(',');

        for (_ii = 0; _ii < _ind + 2; _ii++)
            _os.print(' ');

        _os.print("iDirect = ");

        _os.print(this.iDirect);

        _os.println(',');



        if (this.poExAttrList != null) {
            for (_ii = 0; _ii < _ind + 2; _ii++)
                _os.print(' ');

            _os.print("poExAttrList = ");

            this.poExAttrList.print(_os, _ind + 2);

            _os.println(',');
        }

        if (this.result != null) {
            for (_ii = 0; _ii < _ind + 2; _ii++)
                _os.print(' ');

            _os.print("result = ");

            this.result.print(_os, _ind + 2);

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
