/*
 * A request that holds userID, type, a QAsnClockNEIDList and an optional poSearchType, encoded as
 * a SEQUENCE in that order. poSearchType uses -1 to mean absent. serialize adds it under the
 * implicit tag built from (2, 0) only when it is not -1, deserialize sets it only when that tag
 * comes next, and print shows it only when it is set.
 */
package com.huawei.nglct.nemgr.q_interface.clock;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetClockDevReq implements FStruct {
    /* public member variables */
    public int userID;
    public int type;
    /**
     * Created with the object, so deserialize fills it in place and serialize never meets null.
     */
    public QAsnClockNEIDList neIDList = new QAsnClockNEIDList();
    /**
     * -1 means absent, so -1 cannot be sent as a real value.
     */
    public int poSearchType = -1;

    /* public constructors */
    public QAsnGetClockDevReq() {
    }

    /**
     * neIDList is rebuilt through its copy constructor rather than shared. The ints, including the
     * -1 sentinel, copy directly.
     */
    public QAsnGetClockDevReq(QAsnGetClockDevReq orig) {
        userID = orig.userID;
        type = orig.type;
        neIDList = new QAsnClockNEIDList(orig.neIDList);
        poSearchType = orig.poSearchType;
    }

    /* (de)serialization methods */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;

        seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(type);
        neIDList.serialize(enc);
        // For example, a poSearchType of 3 is written after neIDList under the implicit tag, while
        // a value of -1 leaves nothing after neIDList.
        if (poSearchType != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poSearchType);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;

        seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        type = dec.deserializeIntegerAsInt();
        neIDList.deserialize(dec);
        // If that tag does not come next, poSearchType keeps its current value, which is -1 on a
        // fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poSearchType = dec.deserializeIntegerAsInt();
        }
        dec.finishedBy(seq_nr);
    }

    /* print routine that writes to 'os', indenting fields by 'indent' + 2 */
    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetClockDevReq --");
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("type = ");
        os.print(type);
        os.println(',');
        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("neIDList = ");
        neIDList.print(os, indent + 2);
        os.println(',');
        // The optional value is printed only when it is set, and the newline that follows ends the
        // block either way.
        if (poSearchType != -1) {
            for (int i = 0; i < indent + 2; i++) {
                os.print(' ');
            }
            os.print("poSearchType = ");
            os.print(poSearchType);
        }
        os.println();
        for (int i = 0; i < indent; i++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
