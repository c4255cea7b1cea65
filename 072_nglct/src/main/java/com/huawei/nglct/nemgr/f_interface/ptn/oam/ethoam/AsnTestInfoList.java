/*
 * Holds a list of AsnTestInfo records and encodes or decodes them as one SEQUENCE OF, handing each
 * element to AsnTestInfo's own serialize, deserialize and print. serialize and print cast every
 * element to AsnTestInfo, so any other element type causes a ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 测试配置参数表
 */
@Deprecated
public class AsnTestInfoList extends Vector implements FStruct {
    public AsnTestInfoList() {
    }

    /**
     * The copy holds the same AsnTestInfo objects as arg, so changing a record through one list
     * changes it in the other.
     */
    public AsnTestInfoList(AsnTestInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnTestInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Creates a fresh AsnTestInfo for each element until the sequence opened here is finished,
     * appending to the existing contents; an empty sequence adds nothing.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        AsnTestInfo tmp;
        while (!dec.finishedBy(seq_of_nr)) {
            tmp = new AsnTestInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Each record starts at indent + 2 and is given indent + 2, so its fields sit two spaces
     * deeper. Records are separated by a comma line, and the list closes with "}" at indent.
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
            for (int ii = 0; ii < ((int) (indent + 2)); ii++) {
                os.print(' ');
            }
            ((AsnTestInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < ((int) (indent)); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
