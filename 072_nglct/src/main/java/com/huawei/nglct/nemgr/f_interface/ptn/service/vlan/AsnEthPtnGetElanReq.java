/*
 * Request that carries three integers: user, network element and mission IDs. It encodes them as
 * one sequence in declared order and decodes them back in that same order, and print writes them
 * one per line.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 获取ELAN信息的请求格式定义。
 *
 */
@Deprecated
public class AsnEthPtnGetElanReq implements FStruct {

    public BigInteger userID;

    /**
     * 网元编号，为网元OBJ编号。
     */
    public BigInteger neID;

    public BigInteger missionID;

    /**
     * Default constructor.
     */
    public AsnEthPtnGetElanReq() {
    }

    /**
     * Constructor.
     */
    public AsnEthPtnGetElanReq(AsnEthPtnGetElanReq arg) {
        // All three fields are BigInteger, which is immutable, so copying the references gives an
        // independent copy.
        userID = arg.userID;
        neID = arg.neID;
        missionID = arg.missionID;
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // The order written here (userID, neID, missionID) is the order deserialize reads back.
        // Swapping two lines in only one method would silently exchange their values.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.serializeInteger(missionID);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        neID = dec.deserializeInteger();
        missionID = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    /**
     * 
     * 
     * @param os Output stream.
     * @param indent Starting indentation.
     * 
     */
    public void print(PrintStream os, int indent) {
        // With indent 0, the output starts with the opening line. Each field then appears on its
        // own line prefixed by two spaces, with a trailing comma on all but the last, and a
        // closing brace ends the block at column 0. Every field must be non-null, since toString
        // is called on each.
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
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("missionID = ");
        os.print(missionID.toString());

        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 
     * 
     * @param os Output stream.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

}
