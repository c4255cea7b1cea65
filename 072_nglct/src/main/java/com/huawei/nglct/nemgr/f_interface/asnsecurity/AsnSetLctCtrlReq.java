/*
 * Holds a request that sets the access control state for a list of network elements: the
 * requesting user id, the NE id list and a flag telling whether access is allowed. serialize
 * writes userId, the list and the flag in that order inside one sequence, and deserialize must
 * read them in exactly the same order. print produces an indented dump and passes the extra indent
 * down to the NE list.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <b>消息名称：设置光路访问控制请求</b><br>
 * <p>
 * 设置网元列表的访问控制状态
 */
@Deprecated
public class AsnSetLctCtrlReq implements FStruct
{
    /** <b>用户id</b> */
    public int userId;
    /** <b>设置光路访问控制的网元id列表</b> */
    public AsnNEIDList neIdList;
    /** <b>设置访问控制的状态</b> */
    public boolean isAllow;

    /**
     * Only neIdList needs an object here; userId defaults to 0 and isAllow to false until they are
     * set or decoded.
     */
    public AsnSetLctCtrlReq()
    {
    	neIdList = new AsnNEIDList();
    }

    /**
     * The NE list is copied through its own copy constructor, while the primitive fields are
     * copied by value.
     */
    public AsnSetLctCtrlReq(final AsnSetLctCtrlReq arg)
    {
    	userId = arg.userId;
    	neIdList = new AsnNEIDList(arg.neIdList);
    	isAllow = arg.isAllow;
    }

    /**
     * The boolean goes last, so a peer decoding this sequence must read the integer and the list
     * before the flag.
     */
    public void serialize(final Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userId);
        neIdList.serialize(enc);
        enc.serializeBoolean(isAllow);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userId = dec.deserializeIntegerAsInt();
        neIdList.deserialize(dec);
        isAllow = dec.deserializeBoolean();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnSetLctCtrlReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("userId");
        os.print(" = ");
        os.print(userId);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("neIdList");
        os.print(" = ");
        neIdList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("isAllow");
        os.print(" = ");
        os.print(isAllow);
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
