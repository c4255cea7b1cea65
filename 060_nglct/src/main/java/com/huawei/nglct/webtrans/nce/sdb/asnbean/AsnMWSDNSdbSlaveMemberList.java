/*
 * Holds an ordered list of AsnMWSDNSdbSlaveMember values and moves it to and from an FStruct
 * Encoder/Decoder as one sequence-of block, with each element writing its own fields. serialize
 * opens the block, has every member write itself in list order, then closes the block with the
 * number the encoder returned. deserialize mirrors this, building members until the decoder
 * reports that the block is finished. print and toString render the same contents as indented
 * text.
 */
package com.huawei.nglct.webtrans.nce.sdb.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMWSDNSdbSlaveMemberList extends ArrayList<AsnMWSDNSdbSlaveMember>
implements FStruct {

    public AsnMWSDNSdbSlaveMemberList() {
        super();
    }

    /**
     * Members are added by reference, so the new list shares its member objects with c. A null c
     * throws NullPointerException.
     */
    public AsnMWSDNSdbSlaveMemberList(Collection<AsnMWSDNSdbSlaveMember> c) {
        super();
        for (Iterator<AsnMWSDNSdbSlaveMember> i = c.iterator(); i.hasNext();) {
            add(i.next());
        }
    }

    public AsnMWSDNSdbSlaveMemberList(AsnMWSDNSdbSlaveMemberList x) {
        super();
        for (Iterator<AsnMWSDNSdbSlaveMember> i = x.iterator(); i.hasNext();) {
            add(i.next());
        }
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException {
        int seq_of_nr;

        // The returned number identifies the open block and must be handed back to finishedBy
        // after the last element.
        seq_of_nr= enc.serializeSequenceOf();
        for (Iterator<AsnMWSDNSdbSlaveMember> i = iterator();
            i.hasNext();) {
            ((AsnMWSDNSdbSlaveMember)i.next()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_of_nr;

        seq_of_nr= dec.deserializeSequenceOf();
        // Decoded members are appended to whatever the list already holds, so earlier contents are
        // kept.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnMWSDNSdbSlaveMember tmp= new AsnMWSDNSdbSlaveMember();
            tmp.deserialize(dec);
            add(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted= true;

        os.println("{ -- SEQUENCE OF --");
        for (Iterator<AsnMWSDNSdbSlaveMember> i = iterator();
            i.hasNext(); ) {
            if (nonePrinted) {
                nonePrinted= false;
            } else {
                os.println(',');
            }
            for (int ii= 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            i.next().print(os, indent + 2);
        }
        // With no members the output is the header line, an empty line, then indent spaces and
        // '}'.
        os.println();
        for (int ii= 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos= new ByteArrayOutputStream();
        PrintStream ps= new PrintStream(baos);
        print(ps);
        // Closing the PrintStream flushes it into baos, whose bytes are then decoded with the
        // platform default charset.
        ps.close();
        return baos.toString();
    }
}
