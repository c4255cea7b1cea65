/*
 * Holds a list of AsnEmsIfDelDevReq elements, encoded as a sequence-of in list order and decoded
 * until the decoder reports the sequence has ended. As a raw Vector it accepts any object, but
 * serialize, print and the copy constructor cast each element and fail with ClassCastException on
 * any other type.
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
public class AsnEmsIfLstDelDev extends Vector<Object> implements FStruct {

    public AsnEmsIfLstDelDev() {
    }

    /**
     * The new list shares the element objects of x instead of copying them.
     */
    public AsnEmsIfLstDelDev(AsnEmsIfLstDelDev x) {
        Enumeration<Object> e = x.elements();
        while (e.hasMoreElements())
            addElement((AsnEmsIfDelDevReq) e.nextElement());
    }

    @Override
    public void serialize(Encoder _encoder) throws FStruException {
        int _seq_of_nr = _encoder.serializeSequenceOf();
        Enumeration<Object> e = elements();
        while (e.hasMoreElements())
            ((AsnEmsIfDelDevReq) e.nextElement()).serialize(_encoder);
        _encoder.finishedBy(_seq_of_nr);
    }

    @Override
    public void deserialize(Decoder _decoder) throws FStruException {
        int _seq_of_nr = _decoder.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty encoded sequence adds nothing.
        // Elements are appended after any existing contents.
        while (!_decoder.finishedBy(_seq_of_nr)) {
            AsnEmsIfDelDevReq tmp = new AsnEmsIfDelDevReq();
            tmp.deserialize(_decoder);
            addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream _ps, int nIndent) {
        _ps.println("-- asn file name: AsnEmsIfLstDelDev --");
        boolean comma = false;
        _ps.println("{ -- SEQUENCE OF --");
        Enumeration<Object> e = elements();
        while (e.hasMoreElements()) {
            // A comma is printed before each element except the first, and a newline follows the
            // last. One element prints the element, a newline and the brace. Zero elements print
            // just the headers and the brace.
            if (comma)
                _ps.println(',');
            else
                comma = true;
            for (int ii = 0; ii < nIndent + 2; ii++) {
                _ps.print(' ');
            }
            ((AsnEmsIfDelDevReq) e.nextElement()).print(_ps, nIndent + 2);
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
