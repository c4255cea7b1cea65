package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnEthPtnSrvQos;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Class AsnEthPtnSrvQosList.
 * 
 * @deprecated FStruct file
 */
@Deprecated
public class AsnEthPtnSrvQosList extends Vector implements FStruct {

    /**
     * Instantiates a new asn eth ptn srv qo s list.
     */
    public AsnEthPtnSrvQosList() {
    }

    /**
     * Instantiates a new asn eth ptn srv qo s list.
     * 
     * @param arg Specifies the PTN Service Qos object.
     */
    public AsnEthPtnSrvQosList(AsnEthPtnSrvQosList arg) {
        // Elements must be AsnEthPtnSrvQos or the cast throws ClassCastException; the element
        // objects are shared with the source list.
        Enumeration e;
        for (e = arg.elements(); e.hasMoreElements();) {
            addElement((AsnEthPtnSrvQos) e.nextElement());
        }
    }

    /**
     * Serialize.
     */
    public void serialize(Encoder enc) throws FStruException {
        // Elements are written in list order, and an empty list is still written as an opening and
        // a closing.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnEthPtnSrvQos) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserialize.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        AsnEthPtnSrvQos tmp;
        // The end-of-sequence check comes before each element is read, so an empty encoding adds
        // no elements.
        for (; !dec.finishedBy(seq_of_nr);) {
            tmp = new AsnEthPtnSrvQos();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Prints the out.
     * 
     * @param os the os
     * @param indent the indent
     */
    public void print(PrintStream os, int indent) {
        int ii;
        Enumeration e;
        // The comma is printed before every element except the first.
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        for (e = elements(); e.hasMoreElements();) {

            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            ((AsnEthPtnSrvQos) e.nextElement()).print(os, indent + 2);

            // Only the last element ends its line.
            if (e.hasMoreElements() == false) {
                os.println();
            }

        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints the out.
     * 
     * @param os the os
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
