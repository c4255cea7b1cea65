/*
 * Pairs a network element number with a list of alarm serial numbers and encodes or decodes them
 * as one fstru SEQUENCE, neID first and almlist second. print gives an indented text form of the
 * same two members.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAlmNeAlmChk implements FStruct {

    public AsnAlmNeAlmChk() {
        neID = 0;
        // almlist starts empty and is filled in place by deserialize.
        almlist = new AsnAlmSerialNoList();
    }

    public AsnAlmNeAlmChk(AsnAlmNeAlmChk arg) {
        neID = arg.neID;
        almlist = new AsnAlmSerialNoList(arg.almlist);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        almlist.serialize(enc);
        // Closing with the number from serializeSequence ends the sequence opened above. The
        // member order here must match deserialize.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeIntegerAsInt();
        almlist.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public int neID;
    public AsnAlmSerialNoList almlist;

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnAlmNeAlmChk --");
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("neID = ");
            os.print(neID);
        }
        os.println(',');
        {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("almlist = ");
            almlist.print(os, indent + 2);
        }
        os.println();
        // The closing brace is indented by the caller's indent, while members get two extra
        // spaces. No newline follows the brace, so the caller ends the line.
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
