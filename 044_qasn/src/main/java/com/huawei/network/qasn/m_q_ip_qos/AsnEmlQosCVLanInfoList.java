/*
 * Holds strVlanRange records in order and encodes them as a sequence-of. serialize writes each
 * record between the opening marker and finishedBy. deserialize reads records until finishedBy
 * reports the end, appending each one. print and toString give a braced, comma-separated listing.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosCVLanInfoList extends Vector implements FStruct {

    public AsnEmlQosCVLanInfoList() {
    }

    /**
     * Shares element references with arg rather than copying the records. A non-record element
     * makes the cast throw ClassCastException.
     */
    public AsnEmlQosCVLanInfoList(AsnEmlQosCVLanInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnEmlQosCVLanInfo) ((AsnEmlQosCVLanInfo) e.nextElement()));
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnEmlQosCVLanInfo) (AsnEmlQosCVLanInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * The loop condition calls finishedBy before each element, so an empty sequence-of reads
     * nothing and the list stays as it was.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            final AsnEmlQosCVLanInfo tmp = new AsnEmlQosCVLanInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Three elements at indent 0 print as the header, then each element after two spaces. The
     * first two are followed by "," and a newline, the last by a newline only, then "}" with no
     * trailing newline.
     */
    public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((AsnEmlQosCVLanInfo)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(final PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }
}
