/*
 * Carries an ELAN creation request: userID and neID, an AsnEthPtnElan, the lists vuniList,
 * vnniList, shgList and elanQoSList, and an optional pwProtectGroup. It converts to and from one
 * encoded sequence in which the required fields come in a fixed order and the optional group, when
 * present, comes last under an implicit context tag. Whether the group is present is decided by
 * the object on encode and by the stream on decode. print and toString give an indented text form.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnPwProtectGroup;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnSrvQosList;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVNNIList;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVUNIList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @deprecated
 */
@Deprecated
public class AsnEthPtnCreateElanReq implements FStruct {
    public BigInteger userID;
    public BigInteger neID;
    public AsnEthPtnElan elan = new AsnEthPtnElan();
    public AsnEthPtnVUNIList vuniList = new AsnEthPtnVUNIList();
    public AsnEthPtnVNNIList vnniList = new AsnEthPtnVNNIList();
    public AsnEthPtnElanSHGList shgList = new AsnEthPtnElanSHGList();
    public AsnEthPtnSrvQosList elanQoSList = new AsnEthPtnSrvQosList();
    /**
     * null marks the optional group as absent; the copy constructor, serialize and print each
     * check for it before touching the group.
     */
    public AsnEthPtnPwProtectGroup pwProtectGroup = null;

    // Java-Constructors

    public AsnEthPtnCreateElanReq() {}; // Empty Constructor for Deserialization

    public AsnEthPtnCreateElanReq(AsnEthPtnCreateElanReq arg) {
        userID = arg.userID;
        neID = arg.neID;

        // Each nested structure is rebuilt through its own copy constructor instead of being
        // assigned by reference from arg.
        elan = new AsnEthPtnElan(arg.elan);
        vuniList = new AsnEthPtnVUNIList(arg.vuniList);
        vnniList = new AsnEthPtnVNNIList(arg.vnniList);
        shgList = new AsnEthPtnElanSHGList(arg.shgList);
        elanQoSList = new AsnEthPtnSrvQosList(arg.elanQoSList);
        // The group is copied only when arg has one; otherwise the field keeps its null default.
        if (arg.pwProtectGroup != null)
            pwProtectGroup = new AsnEthPtnPwProtectGroup(arg.pwProtectGroup);
    }

    // Serialization & Deserialization-Methods

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        elan.serialize(enc);
        vuniList.serialize(enc);
        vnniList.serialize(enc);
        shgList.serialize(enc);
        elanQoSList.serialize(enc);
        // setNextImplicit applies the tag from buildTag(2, 0) to the very next value written, so
        // pwProtectGroup.serialize must follow it directly. When the group is null nothing is
        // written, and the decoder finds no element with that tag.
        if (pwProtectGroup != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            pwProtectGroup.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeInteger();
        neID = dec.deserializeInteger();
        // The nested structures decode into the objects created at field initialization, in the
        // same order serialize writes them.
        elan.deserialize(dec);
        vuniList.deserialize(dec);
        vnniList.deserialize(dec);
        shgList.deserialize(dec);
        elanQoSList.deserialize(dec);
        // isNextOptional is asked about the same tag the encoder uses. Only when it returns false
        // is a group created and decoded, after setNextImplicit tells the decoder to expect that
        // tag instead of the group's own. Otherwise pwProtectGroup keeps its current value, which
        // is null on an object built for deserialization.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            pwProtectGroup = new AsnEthPtnPwProtectGroup();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            pwProtectGroup.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    // printing

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
        }
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
        }
        os.print("elan = ");
        elan.print(os, indent + 2);
        os.println(',');
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
        }
        os.print("vuniList = ");
        vuniList.print(os, indent + 2);
        os.println(',');
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
        }
        os.print("vnniList = ");
        vnniList.print(os, indent + 2);
        os.println(',');
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
        }
        os.print("shgList = ");
        shgList.print(os, indent + 2);
        os.println(',');
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
        }
        os.print("elanQoSList = ");
        elanQoSList.print(os, indent + 2);
        // This line always ends with a comma; when pwProtectGroup is null, the closing brace
        // follows on the next line.
        os.println(',');
        if (pwProtectGroup != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("pwProtectGroup = ");
            pwProtectGroup.print(os, indent + 2);
            os.println();
        }

        {
            for (int ii = 0; ii < indent; ii++)
                os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    // Overridden Object Methods

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // Closing the PrintStream flushes it into baos before the bytes are decoded with the
        // platform default charset.
        ps.close();
        return baos.toString();
    }
}
