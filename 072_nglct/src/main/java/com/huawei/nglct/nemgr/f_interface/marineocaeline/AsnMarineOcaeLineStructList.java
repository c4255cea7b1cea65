/*
 * A raw Vector of AsnMarineOcaeLineStruct elements that encodes as a sequence-of, decodes elements
 * until the decoder reports the end, and prints or converts to a String as an indented,
 * comma-separated block. It is marked @Deprecated, so the compiler warns wherever it is used. Each
 * element supplies its own encoding and printing.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineOcaeLineStructList extends Vector implements FStruct {

    public AsnMarineOcaeLineStructList() {
        super();
    }

    /**
     * Copies references only, so both lists share the same element objects, and the cast throws
     * ClassCastException for any element that is not an AsnMarineOcaeLineStruct.
     */
    public AsnMarineOcaeLineStructList(AsnMarineOcaeLineStructList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            this.addElement((AsnMarineOcaeLineStruct) (e.nextElement()));
        }
    }

    /*-----------------------------------------------------------------------*/
    /* serialize                                                             */
    /*-----------------------------------------------------------------------*/
    public void serialize(Encoder enc) throws FStruException {
        // Elements go out in Vector order between serializeSequenceOf and finishedBy; for an empty
        // list only those two framing calls are made.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((AsnMarineOcaeLineStruct) (e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /*-----------------------------------------------------------------------*/
    /* deserialize                                                           */
    /*-----------------------------------------------------------------------*/
    public void deserialize(Decoder dec) throws FStruException {
        // finishedBy is checked before each element, so an empty sequence-of adds nothing, and
        // decoded elements are appended after existing ones.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (dec.finishedBy(seq_of_nr) == false) {
            AsnMarineOcaeLineStruct tmp = new AsnMarineOcaeLineStruct();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /*-----------------------------------------------------------------------*/
    /* print struct                                                          */
    /*-----------------------------------------------------------------------*/
    public void print(PrintStream os, int indent) {
        // For two elements at indent 0 the output is the header, "  {...},", "  {...}" and a final
        // "}"; elements print with indent + 2, so their own fields sit two spaces deeper.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            if (nonePrinted == false) os.println(',');
            nonePrinted = false;
            int ii;
            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            ((AsnMarineOcaeLineStruct) (e.nextElement())).print(os, indent + 2);

            if (e.hasMoreElements() == false) os.println();
        }
        int ii;
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /*-----------------------------------------------------------------------*/
    /* print                                                                 */
    /*-----------------------------------------------------------------------*/
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /*-----------------------------------------------------------------------*/
    /* methods                                                               */
    /*-----------------------------------------------------------------------*/
    @Override
    public String toString() {
        // Prints the whole block into memory at indent 0 and returns it as a String in the
        // platform default charset.
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        this.print(ps);
        return bao.toString();
    }
}
