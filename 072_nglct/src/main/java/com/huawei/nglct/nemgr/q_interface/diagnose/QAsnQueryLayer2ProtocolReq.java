/*
 * A layer-2 protocol query request encoded as a SEQUENCE of a user ID, a list of resource keys and
 * a bestEffort value, in that order. serialize, deserialize and print all walk the fields in this
 * order. The key list is handled by QAsnUniResIDList's own encoding.
 */
package com.huawei.nglct.nemgr.q_interface.diagnose;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnQueryLayer2ProtocolReq implements FStruct {
    
    public BigInteger userID;
    /**
     * Only resKeyLst is pre-built. userID and bestEffort start null and must be set before print,
     * which calls toString on them.
     */
    public QAsnUniResIDList resKeyLst = new QAsnUniResIDList();
    public BigInteger bestEffort;

    public QAsnQueryLayer2ProtocolReq() {}

    public QAsnQueryLayer2ProtocolReq(QAsnQueryLayer2ProtocolReq arg) {
        userID = arg.userID;
        // The list is rebuilt through its copy constructor, while the two BigInteger references
        // are shared.
        resKeyLst = new QAsnUniResIDList(arg.resKeyLst);
        bestEffort = arg.bestEffort;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        resKeyLst.serialize(enc);
        enc.serializeInteger(bestEffort);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        // The key list is decoded into the existing list object between the two integers,
        // mirroring the order in serialize.
        resKeyLst.deserialize(dec);
        bestEffort = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print ("userID = ");
        os.print (userID.toString ());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print ("resKeyLst = ");
        resKeyLst.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print ("bestEffort = ");
        os.print (bestEffort.toString ());
        os.println("");
        for (int ii = 0; ii < indent; ii++) {
            os.print (' ');
        }
        os.print ('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

}
