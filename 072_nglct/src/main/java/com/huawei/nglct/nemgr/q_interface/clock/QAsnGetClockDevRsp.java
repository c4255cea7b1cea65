/*
 * A response that pairs a QAsnClockNEList with a QAsnErrInfoReturn result, encoded as a SEQUENCE
 * with the list first and the result second. deserialize reads the two parts in that order into
 * the members created with the object. print hands off to each member's printer, indented two
 * spaces past the caller's level.
 */
package com.huawei.nglct.nemgr.q_interface.clock;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetClockDevRsp implements FStruct {
    /* public member variables */
    public QAsnClockNEList clockNEList = new QAsnClockNEList();
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /* public constructors */
    public QAsnGetClockDevRsp() {
    }

    /**
     * Builds fresh members through their copy constructors instead of sharing orig's instances.
     */
    public QAsnGetClockDevRsp(QAsnGetClockDevRsp orig) {
        clockNEList = new QAsnClockNEList(orig.clockNEList);
        result = new QAsnErrInfoReturn(orig.result);
    }

    /* (de)serialization methods */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;

        // The handle from serializeSequence goes to finishedBy, which closes the SEQUENCE after
        // both members are written.
        seq_nr = enc.serializeSequence();
        clockNEList.serialize(enc);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;

        seq_nr = dec.deserializeSequence();
        // Reading into the existing members relies on their being created with the object. The
        // order must match serialize.
        clockNEList.deserialize(dec);
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /* print routine that writes to 'os', indenting fields by 'indent' + 2 */
    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetClockDevRsp --");
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("clockNEList = ");
        clockNEList.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        // The last field ends with a newline rather than a comma, and the brace is then indented
        // to the caller's level.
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
