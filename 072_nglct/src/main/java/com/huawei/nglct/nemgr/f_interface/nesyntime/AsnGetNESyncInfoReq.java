/*
 * Holds a request made of a user ID, a mission ID and a list of NE IDs, and converts it to and
 * from the fstru encoding. serialize writes the three fields inside one sequence, and deserialize
 * reads them back in that same order, so the two methods must always change together. print writes
 * an indented text dump, with each nesting level two spaces deeper. getObjList gives the NE IDs to
 * AsnMultiNEUtil callers as BigInteger values.
 */
package com.huawei.nglct.nemgr.f_interface.nesyntime;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;
import com.huawei.nglct.nemgr.f_interface.dcn.AsnMultiNEUtil;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Asn operation class.
 *
 */
@Deprecated
@SuppressWarnings({"serial", "uncheck", "unchecked"})
public class AsnGetNESyncInfoReq implements FStruct, AsnMultiNEUtil {
    /**
     * Public constructor.
     */
    public AsnGetNESyncInfoReq() {
    }

    /**
     * Copy constructor.
     *
     * @param arg is parameter.
     */
    public AsnGetNESyncInfoReq(final AsnGetNESyncInfoReq arg) {
        userID = arg.userID;
        missionID = arg.missionID;
        // A new AsnNEIDList is built from the source list, so the two requests never hold the same
        // list object.
        neidList = new AsnNEIDList(arg.neidList);
    }

    /**
     * serialize.
     *
     * @param enc is parameter.
     * @throws FStruException is Exception.
     */
    public void serialize(final Encoder enc) throws FStruException {
        // The marker returned by serializeSequence is passed to finishedBy after the last field.
        // The field order here is part of the encoding and must match deserialize.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(missionID);
        neidList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * deserialize.
     *
     * @param dec is parameter.
     * @throws FStruException is Exception.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        missionID = dec.deserializeIntegerAsInt();
        // neidList is filled in place rather than replaced, so it decodes into whatever list this
        // object already holds.
        neidList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * print.
     *
     * @param os is parameter.
     * @param indent is parameter.
     */
    public void print(final PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        // With indent 0, each field line starts after two spaces. The nested neidList prints its
        // own entries four spaces in and closes its brace two spaces in.
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(",");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("missionID = ");
        os.print(missionID);
        os.println(",");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neidList = ");
        neidList.print(os, indent + 2);
        // neidList is the last field, so it ends with a bare newline instead of a comma before
        // this object's closing brace.
        os.println();
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * print.
     *
     * @param os is parameter.
     */
    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * userID.
     */
    public int userID;

    /**
     * missionID.
     */
    public int missionID;

    /**
     * neidList.
     */
    public AsnNEIDList neidList = new AsnNEIDList();

    /**
     * Gets the NE IDs of this request as BigInteger values.
     *
     * @return Vector .
     */
    @Override
    public Vector getObjList() {
        // Builds a fresh Vector on each call, with one BigInteger per NE ID in list order. An
        // empty neidList gives an empty Vector, and changes to the result never reach neidList.
        int isize = neidList.size();
        Vector v = new Vector();
        for (int i = 0; i < isize; i++) {
            v.add(BigInteger.valueOf(neidList.get(i)));
        }
        return v;
    }
}
