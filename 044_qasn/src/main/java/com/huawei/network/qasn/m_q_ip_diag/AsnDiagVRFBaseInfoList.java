/*
 * Keeps a list of base-info records in a Vector and encodes it as a sequence-of, one element per
 * record in list order, decoding it back the same way. Each element is cast to the record type
 * when walked, so the list must hold only those records for serialize and print to succeed.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDiagVRFBaseInfoList extends Vector implements FStruct {

    public AsnDiagVRFBaseInfoList() {
    }

    /**
     * Shallow copy: element references are added, so both lists point at the same record objects.
     */
    public AsnDiagVRFBaseInfoList(AsnDiagVRFBaseInfoList srcAsnDiagVRFBaseInfoList) {
        Enumeration enumeration = srcAsnDiagVRFBaseInfoList.elements();
        while (enumeration.hasMoreElements()) {
            AsnDiagVRFBaseInfo srcAsnDiagVRFBaseInfo = (AsnDiagVRFBaseInfo) enumeration.nextElement();
            addElement(srcAsnDiagVRFBaseInfo);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // Records are written in list order; an empty list writes an empty sequence-of.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration enumeration = elements();
        while (enumeration.hasMoreElements()) {
            ((AsnDiagVRFBaseInfo) enumeration.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        // finishedBy is tested before each read, so an empty sequence-of leaves the list
        // unchanged; new records go after any existing elements.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (true) {
            if (dec.finishedBy(seq_of_nr)) {
                break;
            }
            AsnDiagVRFBaseInfo vrfBaseInfo = new AsnDiagVRFBaseInfo();
            vrfBaseInfo.deserialize(dec);
            addElement(vrfBaseInfo);
        }
    }

    /**
     * Writes the header, each record after indent + 2 spaces with a comma line between records and
     * a line break after the last, then the brace at indent. One record at indent 0 gives: header,
     * record after 2 spaces, line break, }.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        int i = 0;

        os.println("{ -- SEQUENCE OF --");
        Enumeration enumeration = elements();
        while (enumeration.hasMoreElements()) {
            if (nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;

            for (i = 0; i < indent + 2; ++i) {
                os.print(' ');
            }

            AsnDiagVRFBaseInfo vrfBaseInfo = (AsnDiagVRFBaseInfo) enumeration.nextElement();
            vrfBaseInfo.print(os, indent + 2);
            // Skipping the line break for all but the last keeps the comma on the same line as the
            // record it follows.
            if (enumeration.hasMoreElements()) {
                continue;
            }
            os.println();
        }

        for (i = 0; i < indent; ++i) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
