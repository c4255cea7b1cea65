/*
 * Holds a request that sets three alarm network-element ID lists for a user, named as all-LOS,
 * partial-LOS and PFE lists. It is encoded as one sequence of a user ID followed by the three
 * lists in fixed order, with no optional members. deserialize reads them back in that same order,
 * and print lays them out with nested indentation.
 */
package com.huawei.nglct.nemgr.q_interface.marine;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnSetAlmNeListReq implements FStruct {

    public BigInteger userID;
    /**
     * The lists are allocated up front so that deserialize can fill the existing objects in place,
     * instead of assigning new ones.
     */
    public QAsnNEIDList allLosNeLst = new QAsnNEIDList();
    public QAsnNEIDList partLosNeLst = new QAsnNEIDList();
    public QAsnNEIDList vAlarmPFELst = new QAsnNEIDList();

    public QAsnSetAlmNeListReq() {}

    /**
     * Each list is rebuilt through its own copy constructor, while the immutable userID is shared.
     */
    public QAsnSetAlmNeListReq(QAsnSetAlmNeListReq arg) {
        userID = arg.userID;
        allLosNeLst = new QAsnNEIDList(arg.allLosNeLst);
        partLosNeLst = new QAsnNEIDList(arg.partLosNeLst);
        vAlarmPFELst = new QAsnNEIDList(arg.vAlarmPFELst);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The order userID, all-LOS, partial-LOS, PFE defines the wire layout and must match
        // deserialize.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        allLosNeLst.serialize(enc);
        partLosNeLst.serialize(enc);
        vAlarmPFELst.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        allLosNeLst.deserialize(dec);
        partLosNeLst.deserialize(dec);
        vAlarmPFELst.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("allLosNeLst = ");
        allLosNeLst.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("partLosNeLst = ");
        partLosNeLst.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("vAlarmPFELst = ");
        vAlarmPFELst.print(os, indent + 2);
        os.println("");
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
