/*
 * Holds an ordered list of AsnDevSnmpPara elements and converts it to and from a SEQUENCE OF, with
 * each element handling its own encoding. The list can also be rendered as indented text, which
 * toString returns.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMapIfDevParaInqRespSeqOf extends Vector implements FStruct {

    public AsnMapIfDevParaInqRespSeqOf() {
    }

    /**
     * Copies arg's AsnDevSnmpPara references in order, so both lists point at the same parameter
     * objects. A non-AsnDevSnmpPara element makes the cast throw before it is added.
     */
    public AsnMapIfDevParaInqRespSeqOf(AsnMapIfDevParaInqRespSeqOf arg) {
            AsnDevSnmpPara tmp;
            for(java.util.Enumeration e = arg.elements(); e.hasMoreElements(); addElement(tmp))
                    tmp = (AsnDevSnmpPara)e.nextElement();

    }

    /**
     * Elements go out in vector order, each serialized by itself. finishedBy with the number from
     * serializeSequenceOf ends the sequence.
     */
    public void serialize(Encoder enc) throws FStruException {
            int seq_of_nr = enc.serializeSequenceOf();
            AsnDevSnmpPara tmp;
            for(java.util.Enumeration e = elements(); e.hasMoreElements(); tmp.serialize(enc))
                    tmp = (AsnDevSnmpPara)e.nextElement();

            enc.finishedBy(seq_of_nr);
    }

    /**
     * A new AsnDevSnmpPara is created for each encoded element and filled in before it is added.
     * Existing contents are kept ahead of the decoded elements.
     */
    public void deserialize(Decoder dec) throws FStruException {
            int seq_of_nr = dec.deserializeSequenceOf();
            while(!dec.finishedBy(seq_of_nr)) {
                    AsnDevSnmpPara tmp = new AsnDevSnmpPara();
                    tmp.deserialize(dec);
                    addElement(tmp);
            }
    }

    /**
     * Each element prints at indent + 2, with a comma between elements and a newline after the
     * last. For three elements at indent 0, the lines end with ",", ",", then nothing, and "}"
     * follows at column 0.
     */
    public void print(PrintStream os, int indent) {
            boolean nonePrinted = true;
            os.println("{ -- SEQUENCE OF --");
            AsnDevSnmpPara tmp;
            int ii;
            for(java.util.Enumeration e = elements(); e.hasMoreElements();) {
                    if(!nonePrinted)
                            os.println(',');
                    nonePrinted = false;
                    for(ii = 0; ii < indent + 2; ii++)
                            os.print(' ');

                    tmp = (AsnDevSnmpPara)e.nextElement();
                    tmp.print(os, indent + 2);
                    if(!e.hasMoreElements())
                            os.println();
            }

            for(ii = 0; ii < indent; ii++)
                    os.print(' ');

            os.print('}');
    }

    public void print(PrintStream os) {
            print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
