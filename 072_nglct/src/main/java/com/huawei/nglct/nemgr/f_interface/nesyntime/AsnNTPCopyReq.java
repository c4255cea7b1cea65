/*
 * Holds a request that pairs one source NE's time and NTP record with a list of sink NE records,
 * together with a user ID and a mission ID. It converts the request to and from the fstru
 * encoding. serialize and deserialize handle the four fields in one fixed order inside a single
 * sequence. print dumps the request with nested values indented two spaces deeper. getObjList
 * hands the sink list itself to AsnMultiNEUtil callers.
 */
package com.huawei.nglct.nemgr.f_interface.nesyntime;

import com.huawei.nglct.nemgr.f_interface.dcn.AsnMultiNEUtil;

import java.io.PrintStream;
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
public class AsnNTPCopyReq implements FStruct, AsnMultiNEUtil {
    /**
     * Public constructor.
     */
    public AsnNTPCopyReq() {
    }

    /**
     * Copy constructor.
     *
     * @param arg is parameter.
     */
    public AsnNTPCopyReq(final AsnNTPCopyReq arg) {
        userID = arg.userID;
        missionID = arg.missionID;
        // sourceNeNTPInfo becomes a new record copied field by field. The new sink list is made by
        // AsnNETimeResultList's copy constructor, which shares its element objects with arg.
        sourceNeNTPInfo = new AsnNETimeResult(arg.sourceNeNTPInfo);
        snkNeNTPInfoList = new AsnNETimeResultList(arg.snkNeNTPInfoList);
    }

    /**
     * serialize.
     *
     * @param enc is parameter.
     * @throws FStruException is Exception.
     */
    public void serialize(final Encoder enc) throws FStruException {
        // userID and missionID come first, then the source record, then the sink list. deserialize
        // relies on this same order.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(missionID);
        sourceNeNTPInfo.serialize(enc);
        snkNeNTPInfoList.serialize(enc);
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
        // Both nested values decode into their existing objects, and the sink list appends to any
        // entries it already has.
        sourceNeNTPInfo.deserialize(dec);
        snkNeNTPInfoList.deserialize(dec);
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
        os.print("sourceNeNTPInfo = ");
        // Nested values are printed at indent + 2 and close their braces without a newline, so the
        // separator is printed here.
        sourceNeNTPInfo.print(os, indent + 2);
        os.println(",");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("snkNeNTPInfoList = ");
        snkNeNTPInfoList.print(os, indent + 2);
        // The sink list is the last field, so a bare newline takes the place of the comma.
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
     * sourceNeNTPInfo.
     */
    public AsnNETimeResult sourceNeNTPInfo = new AsnNETimeResult();

    /**
     * snkNeNTPInfoList.
     */
    public AsnNETimeResultList snkNeNTPInfoList = new AsnNETimeResultList();



    /**
     * Gets the sink NE NTP info list of this request.
     *
     * @return Vector .
     */
    @Override
    public Vector getObjList() {
        // Returns the live list rather than a copy, so a caller that adds or removes entries
        // changes what this request will serialize. The elements are AsnNETimeResult objects,
        // unlike the BigInteger NE IDs returned by AsnGetNESyncInfoReq.
        return snkNeNTPInfoList;
    }
}
