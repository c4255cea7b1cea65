/*
 * Encodes, decodes and prints a sequence holding a link identifier as an octet string, followed by
 * up to three optional nested states for the link and for its left and right ports. serialize
 * writes the fields in declaration order inside one sequence. deserialize reads them back in that
 * same order, so the two methods must change together. Each optional field is written only when it
 * is non-null, and it is told apart by its own tag: 0, 1 or 2 in the second argument of buildTag.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnEmsIfLinkServiceStatus implements FStruct {

    /**
     * Required field: serialize always writes it and the copy constructor reads its length, so it
     * must be set before either is used.
     */
    public byte[] strLinkID;

    /**
     * Optional: null means absent, and then serialize skips it and print shows no value for it.
     */
    public AsnSeviceState oAsnLinkSeviceState = null;

    public AsnSeviceState oAsnLeftPortStatus = null;

    public AsnSeviceState oAsnRightPortStatus = null;

    public AsnEmsIfLinkServiceStatus() {
    }

    /**
     * The identifier bytes go into a new array, so later edits to either array do not reach the
     * other. The three nested states go through their own copy constructors.
     */
    public AsnEmsIfLinkServiceStatus(AsnEmsIfLinkServiceStatus x) {
        strLinkID = new byte[x.strLinkID.length];
        System.arraycopy(x.strLinkID, 0, strLinkID, 0, x.strLinkID.length);
        oAsnLinkSeviceState = new AsnSeviceState(x.oAsnLinkSeviceState);
        oAsnLeftPortStatus = new AsnSeviceState(x.oAsnLeftPortStatus);
        oAsnRightPortStatus = new AsnSeviceState(x.oAsnRightPortStatus);
    }

    @Override
    public void serialize(Encoder _encoder) throws FStruException {
        int _seq_nr = _encoder.serializeSequence();
        _encoder.serializeOctetString(strLinkID);
        if (oAsnLinkSeviceState != null) {
            // The implicit tag is set immediately before the nested serialize call so that it
            // applies to that value. Tags 0, 1 and 2 are what deserialize tests to tell the
            // optional fields apart.
            _encoder.setNextImplicit(Encoder.buildTag(2, 0));
            oAsnLinkSeviceState.serialize(_encoder);
        }
        if (oAsnLeftPortStatus != null) {
            _encoder.setNextImplicit(Encoder.buildTag(2, 1));
            oAsnLeftPortStatus.serialize(_encoder);
        }
        if (oAsnRightPortStatus != null) {
            _encoder.setNextImplicit(Encoder.buildTag(2, 2));
            oAsnRightPortStatus.serialize(_encoder);
        }
        _encoder.finishedBy(_seq_nr);
    }

    @Override
    public void deserialize(Decoder _decoder) throws FStruException {
        int _seq_nr = _decoder.deserializeSequence();
        strLinkID = _decoder.deserializeOctetString();
        // isNextOptional is true when the tagged field is absent. An absent field keeps whatever
        // value this object already held, so decoding into a reused instance can carry over an old
        // state.
        if (!_decoder.isNextOptional(Decoder.buildTag(2, 0))) {
            oAsnLinkSeviceState = new AsnSeviceState();
            _decoder.setNextImplicit(Decoder
                .buildTag(2, 0));
            oAsnLinkSeviceState.deserialize(_decoder);
        }
        if (!_decoder.isNextOptional(Decoder.buildTag(2, 1))) {
            oAsnLeftPortStatus = new AsnSeviceState();
            _decoder.setNextImplicit(Decoder
                .buildTag(2, 1));
            oAsnLeftPortStatus.deserialize(_decoder);
        }
        if (!_decoder.isNextOptional(Decoder.buildTag(2, 2))) {
            oAsnRightPortStatus = new AsnSeviceState();
            _decoder.setNextImplicit(Decoder
                .buildTag(2, 2));
            oAsnRightPortStatus.deserialize(_decoder);
        }
        _decoder.finishedBy(_seq_nr);
    }

    @Override
    public void print(PrintStream _ps, int nIndent) {
        _ps.println("-- asn file name: AsnEmsIfLinkServiceStatus --");
        _ps.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < nIndent + 2; ii++) {
            _ps.print(' ');
        }
        _ps.print("strLinkID = ");
        try {
            new FormatedOutputStream(_ps).write(strLinkID);
        } catch (IOException e) {
            _ps.print("( unprintable OCTET STRING value )");
        }
        _ps.println(',');
        if (oAsnLinkSeviceState != null) {
            for (int ii = 0; ii < nIndent + 2; ii++) {
                _ps.print(' ');
            }
            _ps.print("oAsnLinkSeviceState = ");
            oAsnLinkSeviceState.print(_ps, nIndent + 2);
        }
        // This comma is printed even when the field before it is null, so an absent state leaves a
        // line holding only a comma.
        _ps.println(',');
        if (oAsnLeftPortStatus != null) {
            for (int ii = 0; ii < nIndent + 2; ii++) {
                _ps.print(' ');
            }
            _ps.print("oAsnLeftPortStatus = ");
            oAsnLeftPortStatus.print(_ps, nIndent + 2);
        }
        _ps.println(',');
        if (oAsnRightPortStatus != null) {
            for (int ii = 0; ii < nIndent + 2; ii++) {
                _ps.print(' ');
            }
            _ps.print("oAsnRightPortStatus = ");
            oAsnRightPortStatus.print(_ps, nIndent + 2);
        }
        _ps.println();
        for (int ii = 0; ii < nIndent; ii++) {
            _ps.print(' ');
        }
        _ps.print('}');
    }

    @Override
    public void print(PrintStream _ps) {
        print(_ps, 0);
    }
}
