/*
 * Keeps a list of status records in a Vector and encodes it as a sequence-of, one element per
 * record in list order, decoding it back the same way. Elements are stored untyped and cast to the
 * record type on each walk, so any other object in the list makes serialize or print throw a
 * ClassCastException.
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

public class AsnDiagTestSuiteStatusInfoList extends Vector implements FStruct {

    public AsnDiagTestSuiteStatusInfoList() {
    }

    /**
     * Copies element references, not records, so both lists share the same record objects.
     */
    public AsnDiagTestSuiteStatusInfoList(AsnDiagTestSuiteStatusInfoList srcAsnDiagTestSuiteStatusInfoList) {
        Enumeration enumeration = srcAsnDiagTestSuiteStatusInfoList.elements();

        while (enumeration.hasMoreElements()) {
            AsnDiagTestSuiteStatusInfo srcAsnDiagTestSuiteStatusInfo = (AsnDiagTestSuiteStatusInfo) enumeration.nextElement();
            addElement(srcAsnDiagTestSuiteStatusInfo);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // An empty list still writes an opened and closed sequence-of with no elements in it.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration enumeration = elements();
        while (enumeration.hasMoreElements()) {
            ((AsnDiagTestSuiteStatusInfo) enumeration.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        // finishedBy is checked before each record is read, so an empty sequence-of adds nothing;
        // decoded records are appended after any elements the list already holds.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (true) {
            if (dec.finishedBy(seq_of_nr)) {
                break;
            }
            AsnDiagTestSuiteStatusInfo statusInfo = new AsnDiagTestSuiteStatusInfo();
            statusInfo.deserialize(dec);
            addElement(statusInfo);
        }
    }

    /**
     * Separates elements with a comma line, ends the last with a line break, then writes the brace
     * at indent. Two elements at indent 0 give: header, first record after 2 spaces, comma, second
     * record after 2 spaces, line break, then }. An empty list prints the header then } directly.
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

            AsnDiagTestSuiteStatusInfo statusInfo = (AsnDiagTestSuiteStatusInfo) enumeration.nextElement();
            statusInfo.print(os, indent + 2);
            // Only the last element gets a bare line break here; earlier ones get the comma line
            // at the top of the next pass.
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
