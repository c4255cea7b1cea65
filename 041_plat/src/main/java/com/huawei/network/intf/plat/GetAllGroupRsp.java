/*
 * Carries a response made of two required integers, loginUserID and result, and an optional list
 * of GroupAttr. It converts the response to and from the Encoder/Decoder stream and to indented
 * text. The integers are written untagged in a fixed order, and the list, when present, follows
 * under an implicit tag built from 2 and 0. deserialize reads in that same order, so both methods
 * must change together.
 */
package com.huawei.network.intf.plat;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class GetAllGroupRsp implements FStruct
{
    /**
     * Both integers are required: serialize and print use them without a null check.
     */
    public BigInteger loginUserID;
    public BigInteger result;
    public GetAllGroupRspSeqOf groupList = null;

    public GetAllGroupRsp()
    {
    }

    /**
     * groupList gets a new vector that shares the GroupAttr elements of arg; the two integers are
     * shared references.
     */
    public GetAllGroupRsp(GetAllGroupRsp arg)
    {
        this.loginUserID = arg.loginUserID;
        this.result = arg.result;
        if (arg.groupList != null)
            this.groupList = new GetAllGroupRspSeqOf(arg.groupList);
    }

    public void serialize (Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
            enc.serializeInteger(this.loginUserID);
            enc.serializeInteger(this.result);
            if (this.groupList != null) {
                enc.setNextImplicit(Encoder.buildTag(2, 0));
        this.groupList.serialize(enc);
            }

        enc.finishedBy(seq_nr);
    }

    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
            this.loginUserID = dec.deserializeInteger();
            this.result = dec.deserializeInteger();
            // When isNextOptional returns true for the tag, groupList stays null; otherwise a new
            // list is created and filled from the stream.
            if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
                this.groupList = new GetAllGroupRspSeqOf();
                dec.setNextImplicit(Decoder.buildTag(2, 0));
                this.groupList.deserialize(dec);
            }
        dec.finishedBy(seq_nr);
    }

    /**
     * Example at indent 0 with loginUserID 5, result 0 and no list: '{ -- SEQUENCE --', '
     * loginUserID = 5,', '  result = 0,', '}'. The comma after result is printed whether or not a
     * list follows.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        // Print the element loginUserID
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("loginUserID = ");
        os.print(this.loginUserID.toString());
        os.println(',');
        // Print the element result
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        os.print(this.result.toString());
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

    /**
     * Closing the PrintStream flushes the indent-0 text into the byte buffer before it is
     * converted with the default charset.
     */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
