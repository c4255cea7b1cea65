/*
 * Holds a request of two integers, an elanIndex and a staticMacCFDB, all required, and encodes and
 * decodes them as one sequence in a fixed order. The nested fields are given the same encoder or
 * decoder, so their content lands between this sequence's start and its finishedBy. print
 * delegates to them at a deeper indent.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnEthPtnElanStaticMacCFDB;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnSetElanStaticMacCFDBReq implements FStruct {
    /**
     * Both integers are null after the no-argument constructor and must be assigned before print,
     * which calls toString on them.
     */
    public java.math.BigInteger userID;
    public java.math.BigInteger neID;
    /**
     * The nested fields start as empty objects, so deserialize fills them in place and print meets
     * no null unless a caller assigns one.
     */
    public AsnEthPthElanIndex elanIndex = new AsnEthPthElanIndex();
    public AsnEthPtnElanStaticMacCFDB staticMacCFDB = new AsnEthPtnElanStaticMacCFDB();

    public AsnEthPtnSetElanStaticMacCFDBReq() {
    }

    /**
     * The nested objects are copied through their own copy constructors, while the integer
     * references are shared with arg.
     */
    public AsnEthPtnSetElanStaticMacCFDBReq(AsnEthPtnSetElanStaticMacCFDBReq arg) {
        this.userID = arg.userID;
        this.neID = arg.neID;
        this.elanIndex = new AsnEthPthElanIndex(arg.elanIndex);
        this.staticMacCFDB = new AsnEthPtnElanStaticMacCFDB(arg.staticMacCFDB);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.neID);
        this.elanIndex.serialize(enc);
        this.staticMacCFDB.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Fields must be read in exactly the order serialize writes them. The reads follow one after
     * another, with no check of which field comes next.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.neID = dec.deserializeInteger();
        this.elanIndex.deserialize(dec);
        this.staticMacCFDB.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * At indent 4, each field line starts with six spaces, each nested value prints at indent 6,
     * and the closing brace starts after four spaces.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(this.userID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(this.neID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("elanIndex = ");
        this.elanIndex.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("staticMacCFDB = ");
        this.staticMacCFDB.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
