/*
 * Holds a list of AsnGetAllNeUserInfoOneRsp elements on top of Vector, turns it into and back from
 * an encoded sequence-of, and prints it. Each element is cast to that type wherever the list is
 * read, so an element of any other type causes ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNeUserInfoRspList extends Vector implements FStruct {

    public AsnNeUserInfoRspList() {

    }

    /**
     * Element references are added as they are, so the copy shares its elements with the source.
     */
    public AsnNeUserInfoRspList(AsnNeUserInfoRspList that) {
        for (Enumeration e = that.elements();e.hasMoreElements();) {
            this.addElement((AsnGetAllNeUserInfoOneRsp) e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements();e.hasMoreElements();) {
            ((AsnGetAllNeUserInfoOneRsp) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty sequence-of leaves the list
        // unchanged; decoded elements are appended after any that are already present.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnGetAllNeUserInfoOneRsp tmp = new AsnGetAllNeUserInfoOneRsp();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnNeUserInfoRspList --");
        os.println("-- asn file name: AsnNeUserInfoRspList --");
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        // Items are separated by a comma line, and the last item ends with a newline before the
        // closing brace, which is indented by indent.
        for (Enumeration e = this.elements();e.hasMoreElements();) {
            if (!none_printed)
                os.println(',');
            none_printed = false;
            for (int ii = 0;ii < indent + 2;ii++) {
                os.print(' ');
            }
            ((AsnGetAllNeUserInfoOneRsp)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

    
}
