/*
 * Encodes, decodes and prints a request holding a user ID and a list of CP indexes inside one
 * sequence. Both fields are mandatory, and serialize and deserialize handle them in the same
 * order. The list is encoded, decoded and printed by its own class.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnCPIndexList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN of GET_CP_DOMAIN_INFO request.
 */
@Deprecated
public class QAsnGetCPDomainInfoReq implements FStruct {

    public int userID;

    /**
     * Initialized eagerly, so deserialize can fill it in place and serialize never meets a null
     * list.
     */
    public QAsnCPIndexList cpIndexList = new QAsnCPIndexList();

    public QAsnGetCPDomainInfoReq() {
        // do nothing
    }

    public QAsnGetCPDomainInfoReq(QAsnGetCPDomainInfoReq arg) {
        userID = arg.userID;
        // Builds a new list from arg's through its copy constructor instead of sharing the
        // reference.
        cpIndexList = new QAsnCPIndexList(arg.cpIndexList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userID);
        cpIndexList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Fields must be read in the order serialize writes them: the integer first, then the
        // list.
        userID = dec.deserializeIntegerAsInt();
        cpIndexList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetCPDomainInfoReq --");

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cpIndexList = ");
        cpIndexList.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
