/*
 * Holds an ordered list of AsnMapLinkStatus values and carries it to and from the encoder's
 * SEQUENCE OF form, with an indented text dump. serialize opens the sequence, lets each element
 * write itself in list order and closes the sequence with the number the opening returned.
 * deserialize builds one new element per encoded item until the decoder reports that sequence is
 * finished. All three loops cast the elements, so anything else put in the list throws
 * ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@Deprecated
public class AsnTopoIfRefreshLinkStatusReq extends Vector implements net.quarania.fstru.FStruct {

    /**
     * <p>Constructor of AsnTopoIfRefreshLinkStatusReq.java.</p>
     *
     */
    public AsnTopoIfRefreshLinkStatusReq() {
        super();
    }

    /**
     * <p>Constructor of AsnTopoIfRefreshLinkStatusReq.java.</p>
     *
     * @param arg a {@link com.huawei.nglct.nemgr.f_interface.emf.common.AsnTopoIfRefreshLinkStatusReq} object.
     */
    public AsnTopoIfRefreshLinkStatusReq(AsnTopoIfRefreshLinkStatusReq arg) {
        super();
        // arg must not be null; its elements are added by reference in the same order, so both
        // lists share them.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(((AsnMapLinkStatus) e.nextElement()));
        }
    }// end of AsnTopoIfRefreshLinkStatusReq

    /** {@inheritDoc} */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnMapLinkStatus) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }// end of seriallize

    /** {@inheritDoc} */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Results are appended after any elements already present, so a reused object keeps its
        // old entries ahead of the decoded ones.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnMapLinkStatus tmp = new AsnMapLinkStatus();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }// end of deserialze

    /** {@inheritDoc} */
    @Override
    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnTopoIfRefreshLinkStatusReq --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            ((AsnMapLinkStatus) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        // No newline follows the brace, so whatever is printed next continues on the same line.
        os.print('}');
    }// end of pring

    /** {@inheritDoc} */
    @Override
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }// end of print

}
