/*
 * Sequence-of list of octet strings, held directly as a Vector of byte arrays so callers add and
 * read entries with the usual Vector methods. serialize opens a sequence-of, writes each element
 * in vector order and closes it. deserialize keeps reading octet strings until the decoder reports
 * that the sequence-of is finished. print and printLog render the entries separated by commas, and
 * printLog also adds each entry as text.
 */
package com.huawei.trans.utrafficinventory.asn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnGetInvenResourceDataRespSeqOf extends Vector<byte[]> implements FStruct {

    private static final long serialVersionUID = 8987193349784218946L;

    public AsnGetInvenResourceDataRespSeqOf() {
    }

    /**
     * Copies element references only: the new list holds the same byte arrays as arg, so a change
     * to an array's contents shows in both lists.
     */
    public AsnGetInvenResourceDataRespSeqOf(AsnGetInvenResourceDataRespSeqOf arg) {
        Enumeration<byte[]> e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration<byte[]> e = elements(); e.hasMoreElements();) {
            enc.serializeOctetString(e.nextElement());
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is the loop test, so an empty sequence-of adds nothing. New entries are
        // appended after any already in the vector.
        while (!dec.finishedBy(seq_of_nr)) {
            byte[] tmp;
            tmp = dec.deserializeOctetString();
            addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public void print(PrintStream os, int indent) {
        // none_printed puts a comma before every entry except the first and a newline after the
        // last. With two entries a and b at indent 2, the output is the header, "    a,", "    b",
        // then "  }". With no entries it is just the header and the brace.
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration<byte[]> e = elements(); e.hasMoreElements();) {
            if (!none_printed)
                os.println(',');
            none_printed = false;
            int ii;
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print(FStruFormat.convertToString(e.nextElement()));
            if (!e.hasMoreElements())
                os.println();
        }
        int ii;
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        printLog(ps, 0);
        ps.close();
        return baos.toString();
    }

    public void printLog(PrintStream os, int indent) {
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration<byte[]> e = elements(); e.hasMoreElements();) {
            if (!none_printed)
                os.println(',');
            none_printed = false;
            int ii;
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            byte[] elmentStr = e.nextElement();
            os.print(FStruFormat.convertToString(elmentStr));
            os.print("------");
            os.print(new String(elmentStr));
            if (!e.hasMoreElements())
                os.println();
        }
        int ii;
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

}
