/*
 * Encodes a request made of an int userID, a network-element list and a function-ID list, in that
 * order, as one sequence. Both lists are created at construction and are filled in place by
 * deserialize, and the copy constructor builds new list objects from the source's lists. print
 * shows the scalar field on one line and each list as a nested block.
 */
package com.huawei.nglct.nemgr.f_interface.neexplorer;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents the value of abstract data type AsnGetObjOpReq.
 * <p/>
 * <pre>
 *AsnGetObjOpReq ::= SEQUENCE                 --【功能描述】 获取网元或局域网权限请求。
{
    userID            INTEGER,              --【类型说明】用户ID。
    neList            AsnNEStruList,        --【类型说明】网元结构列表|网元根据此权限过滤。
    funcDomain        AsnFuncIDList         --【类型说明】预留功能项ID权限，可以为空列表，为空表示所有功能
                                            --项均获取权限。
}
 * </pre>
 */
@Deprecated
public class AsnGetObjOpReq implements FStruct {
    public int userID;

    public AsnNEStruList neList = new AsnNEStruList(); /* 网元根据此权限过滤。*/

    /**
     * An empty funcDomain encodes as an empty sequence; AsnFuncIDList.deserialize appends, so
     * decoding twice into one object accumulates entries.
     */
    public AsnFuncIDList funcDomain = new AsnFuncIDList();

    public AsnGetObjOpReq() {
    }

    /**
     * The funcDomain copy is element-wise, so the new request's function-ID list can change
     * without affecting the source.
     */
    public AsnGetObjOpReq(AsnGetObjOpReq arg) {
        userID = arg.userID;
        neList = new AsnNEStruList(arg.neList);
        funcDomain = new AsnFuncIDList(arg.funcDomain);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userID);

        neList.serialize(enc);

        funcDomain.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    /**
     * Each nested list consumes its own sub-sequence from the decoder before finishedBy closes
     * this outer one, so the field order must match serialize.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeIntegerAsInt();

        neList.deserialize(dec);

        funcDomain.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * Nested lists print at indent+2, and each one emits its own header line first; only
     * funcDomain, the last field, has no trailing comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetObjOpReq --");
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

        os.print("neList = ");
        neList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("funcDomain = ");
        funcDomain.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
