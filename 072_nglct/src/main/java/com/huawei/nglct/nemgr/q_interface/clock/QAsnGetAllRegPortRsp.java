/*
 * A response that pairs a QAsnRegPortPairList with a QAsnErrInfoReturn result, encoded as a
 * SEQUENCE with the list first and the result second. Both members are created with the object, so
 * serialize, deserialize and print call them without null checks, and deserialize fills those
 * instances in place. print nests each member's own printer two spaces deeper than the caller's
 * indent.
 */
package com.huawei.nglct.nemgr.q_interface.clock;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetAllRegPortRsp implements FStruct {
    /* public member variables */
    public QAsnRegPortPairList regPortPairList = new QAsnRegPortPairList();
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /* public constructors */
    public QAsnGetAllRegPortRsp() {
    }

    /**
     * Builds new member objects through their copy constructors instead of sharing orig's member
     * instances.
     */
    public QAsnGetAllRegPortRsp(QAsnGetAllRegPortRsp orig) {
        regPortPairList = new QAsnRegPortPairList(orig.regPortPairList);
        result = new QAsnErrInfoReturn(orig.result);
    }

    /* (de)serialization methods */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;

        seq_nr = enc.serializeSequence();
        regPortPairList.serialize(enc);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;

        seq_nr = dec.deserializeSequence();
        // The order must match serialize: the list first, then the result.
        regPortPairList.deserialize(dec);
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /* print routine that writes to 'os', indenting fields by 'indent' + 2 */
    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetAllRegPortRsp --");
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("regPortPairList = ");
        regPortPairList.print(os, indent + 2);
        os.println(',');
        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        // The last field ends with a newline instead of a comma, and the brace follows at the
        // caller's indent.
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
