/*
 * A Vector of LicenseApplyInfoEx entries encoded as a SEQUENCE OF. serialize writes each entry in
 * list order inside one outer sequence, and deserialize builds new entries until finishedBy
 * returns true. Every element must be a LicenseApplyInfoEx, or the casts throw ClassCastException.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnApplyLicenseExRspSeqOf extends Vector implements FStruct {
    public AsnApplyLicenseExRspSeqOf() {
    }
    
    /**
     * Copies element references only, so both lists hold the same LicenseApplyInfoEx objects.
     */
    public AsnApplyLicenseExRspSeqOf(AsnApplyLicenseExRspSeqOf arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((LicenseApplyInfoEx)(LicenseApplyInfoEx)e.nextElement());
        }
    }
    
    public void serialize(Encoder enc)
        throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((LicenseApplyInfoEx)(LicenseApplyInfoEx)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException {
        // Each new entry is appended after the existing ones, so a reused list keeps its old
        // entries ahead of the decoded ones.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            LicenseApplyInfoEx tmp = new LicenseApplyInfoEx();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    /**
     * For two entries with indent 0, the output is the header, each entry at two spaces with a
     * comma after the first, and then '}' on its own line.
     */
    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((LicenseApplyInfoEx)(LicenseApplyInfoEx)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(java.io.PrintStream os) {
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
