/*
 * Pairs an AsnAEID with a boolean, encoded as one SEQUENCE with the AsnAEID first, written and
 * read by its own methods, and the boolean after it. The AsnAEID is created at construction and
 * filled in place by deserialize. print writes a header line and then the two fields.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnAEID;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnInsertEvent implements FStruct {


    public AsnAEID almEventID;

    public boolean insertStatus;

    /**
     * almEventID must be non-null before serialize, deserialize or print, all of which call it
     * without a check.
     */
    public AsnInsertEvent() {
        this.almEventID = new AsnAEID();
    }

    /**
     * Builds a new AsnAEID from arg's instead of sharing it. The boolean is copied.
     */
    public AsnInsertEvent(AsnInsertEvent arg) {
        this.almEventID =  new AsnAEID(arg.almEventID);
        this.insertStatus = arg.insertStatus;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.almEventID.serialize(enc);
        enc.serializeBoolean(this.insertStatus);
        enc.finishedBy(seq_nr);
    }

    /**
     * Decodes into the existing almEventID object, so a fresh AsnAEID is not created per decode.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.almEventID.deserialize(dec);
        this.insertStatus = dec.deserializeBoolean();
        dec.finishedBy(seq_nr);
    }

    /**
     * The '-- asn file name' header line is printed before the brace even when nested. Inside a
     * parent it therefore lands right after the parent's 'name = ' prefix.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnInsertEvent --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("almEventID = ");
        this.almEventID.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("insertStatus = ");
        os.print(this.insertStatus);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }


}
