/*
 * Holds a list of port-rate measurements and encodes it as a SEQUENCE OF, with each element
 * writing itself in turn between the opening call and finishedBy. Decoding keeps reading elements
 * until the decoder reports the sequence finished, and print lists them comma-separated inside
 * braces.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 端口速率资源流量测量数据列表
 */
@Deprecated
public class AsnPfmPortRateDataList extends Vector implements FStruct {

    /**
     * constructor
     */
    public AsnPfmPortRateDataList() {
    }

    /**
     * Shares the element objects with arg rather than copying them, and an element of another type
     * throws ClassCastException.
     */
    public AsnPfmPortRateDataList(AsnPfmPortRateDataList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            this.addElement((AsnPfmPortRateData) e.nextElement());
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements())
            ((AsnPfmPortRateData) e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        AsnPfmPortRateData tmp;
        // Decoded elements are appended to whatever the list already holds, since nothing is
        // cleared first, and an empty encoded sequence adds nothing.
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            tmp = new AsnPfmPortRateData();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmPortRateDataList --");

        int ii;
        boolean np = true;

        os.println("{ -- SEQUENCE OF --");

        // np is true only before the first element, so a comma goes before every element except
        // the first, and after the last one a newline is printed instead. An empty list prints the
        // header and then the brace.
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            if (!np)
                os.println(',');

            np = false;

            for (ii = 0; ii < indent + 2; ++ii)
                os.print(' ');

            ((AsnPfmPortRateData) e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements()) os.println();
        }

        for (ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
