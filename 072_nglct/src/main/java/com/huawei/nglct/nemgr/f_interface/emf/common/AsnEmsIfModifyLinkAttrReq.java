/*
 * Encodes, decodes and prints a request made of a user number, a link identifier as an octet
 * string and a nested list of AsnTopoObjAttrTab entries. The three fields sit in that fixed order
 * inside one sequence, and deserialize reads them in the order serialize writes them. None of the
 * fields is optional.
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
public class AsnEmsIfModifyLinkAttrReq implements FStruct {

    public int iUserID;

    public byte[] strLinkID;

    /**
     * Created up front so deserialize can fill it in place. Because deserialize appends to it,
     * decoding twice into one instance accumulates entries.
     */
    public AsnEmsIfModifyLinkAttrReqSeqOf lstAttr = new AsnEmsIfModifyLinkAttrReqSeqOf();

    public AsnEmsIfModifyLinkAttrReq() {
    }

    /**
     * The identifier gets a new array and the list a new Vector, but the list entries are the same
     * objects as in x. x.strLinkID must be non-null, because its length is read.
     */
    public AsnEmsIfModifyLinkAttrReq(AsnEmsIfModifyLinkAttrReq x) {
        iUserID = x.iUserID;
        strLinkID = new byte[x.strLinkID.length];
        System.arraycopy(x.strLinkID, 0, strLinkID, 0, x.strLinkID.length);
        lstAttr = new AsnEmsIfModifyLinkAttrReqSeqOf(x.lstAttr);
    }

    @Override
    public void serialize(Encoder _encoder) throws FStruException {
        int _seq_nr = _encoder.serializeSequence();
        _encoder.serializeInteger(iUserID);
        _encoder.serializeOctetString(strLinkID);
        // The list is written and read unconditionally, right after the identifier and with no tag
        // of its own.
        lstAttr.serialize(_encoder);
        _encoder.finishedBy(_seq_nr);
    }

    @Override
    public void deserialize(Decoder _decoder) throws FStruException {
        int _seq_nr = _decoder.deserializeSequence();
        iUserID = _decoder.deserializeIntegerAsInt();
        strLinkID = _decoder.deserializeOctetString();
        lstAttr.deserialize(_decoder);
        _decoder.finishedBy(_seq_nr);
    }

    @Override
    public void print(PrintStream _ps, int nIndent) {
        _ps.println("-- asn file name: AsnEmsIfModifyLinkAttrReq --");
        _ps.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < nIndent + 2; ii++) {
            _ps.print(' ');
        }
        _ps.print("iUserID = ");
        _ps.print(iUserID);
        _ps.println(',');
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
        for (int ii = 0; ii < nIndent + 2; ii++) {
            _ps.print(' ');
        }
        _ps.print("lstAttr = ");
        // The nested list prints its own header and brace, indented two spaces deeper than this
        // request's fields.
        lstAttr.print(_ps, nIndent + 2);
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
