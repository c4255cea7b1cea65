/*
 * Holds AsnWDMEXCAvailablePort entries in a raw Vector and encodes, decodes and prints them as one
 * sequence-of, handing each element's content to AsnWDMEXCAvailablePort.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnWDMEXCAvailablePortList extends Vector
        implements FStruct {

    public AsnWDMEXCAvailablePortList() {
    }

    /**
     * Shallow copy: the new list refers to the same port objects as arg, so a change made to a
     * port through one list is seen through the other.
     */
    public AsnWDMEXCAvailablePortList(AsnWDMEXCAvailablePortList arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((AsnWDMEXCAvailablePort) e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnWDMEXCAvailablePort) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty sequence-of decodes no port.
        // Decoded ports are appended after any entries already present.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnWDMEXCAvailablePort tmp = new AsnWDMEXCAvailablePort();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // A comma line follows each element except the last, and a newline follows the last.
            // Each element starts at indent + 2 spaces and is printed with indent + 2.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnWDMEXCAvailablePort) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println(); // add newline after the last element
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // No newline follows the closing brace; the caller adds whatever comes next.
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

}
