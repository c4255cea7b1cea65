/*
 * Encodes one port number together with its list of switch entries (AsnSwitchSeqOf) as a SEQUENCE:
 * the int first, then the nested list. Encoding, decoding and printing all handle the two fields
 * in that order.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPortSwitch implements FStruct {
    public int portID;
    /**
     * Starts as an empty list so that deserialize can fill it in place. A null value here makes
     * serialize, deserialize and print throw NullPointerException.
     */
    public AsnSwitchSeqOf switchList = new AsnSwitchSeqOf();

    public AsnPortSwitch() {}

    public AsnPortSwitch(AsnPortSwitch arg) {
        this.portID = arg.portID;
        // The list is rebuilt through the AsnSwitchSeqOf copy constructor, so the copy does not
        // share arg's list object.
        this.switchList = new AsnSwitchSeqOf(arg.switchList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.portID);
        this.switchList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.portID = dec.deserializeIntegerAsInt();
        // The nested list decodes itself from the stream at this point. It must come after portID,
        // matching the order serialize writes.
        this.switchList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPortSwitch --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("portID = ");
        os.print(this.portID);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("switchList = ");
        // The list prints at indent+2 after its label and ends without a newline, so the println
        // that follows ends its line.
        this.switchList.print(os,indent+2);
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
