/*
 * Encodes a request made of three ints and an AsnNEIDList, written in the order userID,
 * functionID, sortBy, manageDomain, as a single sequence. deserialize reads those same positions
 * back, reading each int through deserializeIntegerAsInt and filling the list in place. The copy
 * constructor copies the ints and passes the list to the AsnNEIDList constructor. print lays the
 * four members out as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.neexplorer;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents the value of abstract data type AsnGetOpObjReq.
 * <p/>
 * <pre>
 *AsnGetOpObjReq ::= SEQUENCE                 --【功能描述】 获取子或平层网元请求。
{
    userID            INTEGER,               --【类型说明】用户ID。
    functionID        INTEGER,               --【取值说明】功能项ID。
    sortBy            INTEGER,               --【取值说明】指定返回的对象的排序方式。
    manageDomain      AsnNEIDList            --【类型说明】网元根据此权限过滤。
}

 * </pre>
 */
@Deprecated
public class AsnGetOpObjReq implements FStruct {
    /**
     * The three int fields default to 0 when they are not set before serialize.
     */
    public int userID;

    public int functionID;                /* 【取值说明】功能项ID。*/

    public int sortBy;                    /* 【取值说明】指定返回的对象的排序方式。*/

    /**
     * Built at construction so that deserialize can decode into it without a null check.
     */
    public AsnNEIDList manageDomain = new AsnNEIDList(); /* 【类型说明】网元根据此权限过滤。*/

    public AsnGetOpObjReq() {
    }

    /**
     * A new AsnNEIDList is built from the source's list, so the two requests do not hold the same
     * list object.
     */
    public AsnGetOpObjReq(AsnGetOpObjReq arg) {
        userID = arg.userID;
        functionID = arg.functionID;
        sortBy = arg.sortBy;
        manageDomain = new AsnNEIDList(arg.manageDomain);
    }

    /**
     * All three ints go out before the list, and the receiver expects exactly this order, so
     * inserting a field means updating deserialize and print at the same position.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userID);

        enc.serializeInteger(functionID);

        enc.serializeInteger(sortBy);

        manageDomain.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    /**
     * The first three integers in the sequence map positionally to userID, functionID and sortBy.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeIntegerAsInt();

        functionID = dec.deserializeIntegerAsInt();

        sortBy = dec.deserializeIntegerAsInt();

        manageDomain.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * Scalars print inline after their labels, and manageDomain prints at indent+2; only the final
     * member lacks a trailing comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetOpObjReq --");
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

        os.print("functionID = ");
        os.print(functionID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("sortBy = ");
        os.print(sortBy);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("manageDomain = ");
        manageDomain.print(os, indent + 2);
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
