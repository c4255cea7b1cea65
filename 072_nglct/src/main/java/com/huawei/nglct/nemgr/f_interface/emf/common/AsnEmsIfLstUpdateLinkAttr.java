/*
 * Holds a list of AsnEmsIfUpdateLinkAttrReq elements and encodes it as a sequence-of. Each element
 * is written in list order, and decoding reads elements until the decoder signals that the
 * sequence has ended. Every element must be an AsnEmsIfUpdateLinkAttrReq, because each method that
 * walks the list casts to that type.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmsIfLstUpdateLinkAttr extends Vector<Object> implements FStruct {

    public AsnEmsIfLstUpdateLinkAttr() {
    }

    /**
     * Shallow copy: the new list holds the same element objects as x.
     */
    public AsnEmsIfLstUpdateLinkAttr(AsnEmsIfLstUpdateLinkAttr x) {
        Enumeration<Object> e = x.elements();
        while (e.hasMoreElements())
            addElement((AsnEmsIfUpdateLinkAttrReq) e.nextElement());
    }

    @Override
    public void serialize(Encoder _encoder) throws FStruException {
        int _seq_of_nr = _encoder.serializeSequenceOf();
        Enumeration<Object> e = elements();
        while (e.hasMoreElements())
            ((AsnEmsIfUpdateLinkAttrReq) e.nextElement()).serialize(_encoder);
        _encoder.finishedBy(_seq_of_nr);
    }

    @Override
    public void deserialize(Decoder _decoder) throws FStruException {
        int _seq_of_nr = _decoder.deserializeSequenceOf();
        // Reading stops when finishedBy reports the end of the sequence. Decoded elements are
        // added after any elements already in the list.
        while (!_decoder.finishedBy(_seq_of_nr)) {
            AsnEmsIfUpdateLinkAttrReq tmp = new AsnEmsIfUpdateLinkAttrReq();
            tmp.deserialize(_decoder);
            addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream _ps, int nIndent) {
        _ps.println("-- asn file name: AsnEmsIfLstUpdateLinkAttr --");
        boolean comma = false;
        _ps.println("{ -- SEQUENCE OF --");
        Enumeration<Object> e = elements();
        while (e.hasMoreElements()) {
            // The comma flag keeps a separator off the front of the first element. Three elements
            // print: element, comma-newline, element, comma-newline, element, newline, then the
            // indented brace.
            if (comma)
                _ps.println(',');
            else
                comma = true;
            for (int ii = 0; ii < nIndent + 2; ii++) {
                _ps.print(' ');
            }
            ((AsnEmsIfUpdateLinkAttrReq) e.nextElement())
                .print(_ps, nIndent + 2);
            if (!e.hasMoreElements())
                _ps.println();
        }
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
