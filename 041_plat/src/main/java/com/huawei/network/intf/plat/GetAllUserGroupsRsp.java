/*
 * Pairs a required SMResultRsp with an optional list of GroupAttr under one sequence, with the
 * same layout as GetAllGroupsOfUserRsp. First the result in its own form, then, if not null, the
 * list tagged from 2 and 0. serialize, deserialize and print all follow this field order.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class GetAllUserGroupsRsp implements FStruct
{
    /**
     * Must not be null: every method except the constructors calls into it directly. deserialize
     * overwrites its contents rather than replacing it.
     */
    public SMResultRsp result = new SMResultRsp();
    public GetAllUserGroupsRspSeqOf groupList = null;

    public GetAllUserGroupsRsp()
    {
    }

    /**
     * A new SMResultRsp is made from arg's result, and a new list that holds arg's GroupAttr
     * objects.
     */
    public GetAllUserGroupsRsp(GetAllUserGroupsRsp arg)
    {
        this.result = new SMResultRsp(arg.result);
        if (arg.groupList != null)
            this.groupList = new GetAllUserGroupsRspSeqOf(arg.groupList);
    }

    public void serialize (Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
            if (this.groupList != null) {
                enc.setNextImplicit(Encoder.buildTag(2, 0));
        this.groupList.serialize(enc);
            }

        enc.finishedBy(seq_nr);
    }

    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
            // groupList is left null when isNextOptional returns true for its tag; otherwise a
            // fresh list is created and decoded.
            if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
                this.groupList = new GetAllUserGroupsRspSeqOf();
                dec.setNextImplicit(Decoder.buildTag(2, 0));
                this.groupList.deserialize(dec);
            }
        dec.finishedBy(seq_nr);
    }

    /**
     * The comma after the result block is always printed, and the list, when present, ends with a
     * bare newline before the closing brace at indent.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        // Print the element result
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');
        if (this.groupList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("groupList = ");
            this.groupList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
