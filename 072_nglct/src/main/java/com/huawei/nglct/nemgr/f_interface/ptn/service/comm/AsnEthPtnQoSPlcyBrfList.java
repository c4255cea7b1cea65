package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Class AsnEthPtnQoSPlcyBrfList.
 * 
 * @deprecated FStruct file
 */
@Deprecated
public class AsnEthPtnQoSPlcyBrfList extends Vector implements FStruct {

    /**
     * Instantiates a new asn eth ptn qo splcy brf list.
     */
    public AsnEthPtnQoSPlcyBrfList() {
    }

    /**
     * Instantiates a new asn eth ptn qo splcy brf list.
     * 
     * @param arg Specifies the Ptn QoS PlcyBrf List object.
     */
    public AsnEthPtnQoSPlcyBrfList(AsnEthPtnQoSPlcyBrfList arg) {
        Enumeration e;
        for (e = arg.elements(); e.hasMoreElements();) {
            // The cast requires every element to be an AsnEthPtnQoSPlcyBrf, and the elements are
            // shared between the two lists rather than copied.
            addElement((AsnEthPtnQoSPlcyBrf) e.nextElement());
        }
    }

    /**
     * Serialize.
     */
    public void serialize(Encoder enc) throws FStruException {
        // Elements are written in list order; an empty list is encoded as an opening and a closing
        // with nothing between them.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnEthPtnQoSPlcyBrf) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserialize.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        AsnEthPtnQoSPlcyBrf tmp;
        // Reading stops when the decoder reports the end of the sequence, and each element is
        // decoded by its own deserialize.
        for (; !dec.finishedBy(seq_of_nr);) {
            tmp = new AsnEthPtnQoSPlcyBrf();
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
        // The flag makes the comma separator go only between elements, never after the last.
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

            ((AsnEthPtnQoSPlcyBrf) e.nextElement()).print(os, indent + 2);

            // Only the last element ends its line; an empty list prints the header and then the
            // closing brace.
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
