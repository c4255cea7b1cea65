/*
 * Holds a request made of a session user, a guID and a getFlag, and moves it to and from an
 * FStruct encoder and decoder as one sequence. serialize and deserialize handle the three fields
 * in the same fixed order. Each does so after opening a sequence and before closing it with
 * finishedBy on the number that opening returned. print renders the same fields as indented text,
 * with none of them optional.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 获取G.U属性 的请求
 */
@Deprecated
public class GetGUAttrReq implements FStruct
{
    public SessionUserID sessionUserID;

    public int guID;

    public int getFlag;

    public GetGUAttrReq()
    {
        // Created here because deserialize decodes into the existing sessionUserID in place and
        // never allocates one itself.
        sessionUserID = new SessionUserID();
    }

    public GetGUAttrReq(GetGUAttrReq arg)
    {
        sessionUserID = new SessionUserID(arg.sessionUserID);
        guID = arg.guID;
        getFlag = arg.getFlag;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here is what finishedBy needs to close this sequence. All three
        // fields must be written between the two calls, in the order deserialize reads them.
        int seqNr = enc.serializeSequence();

        sessionUserID.serialize(enc);
        enc.serializeInteger(guID);
        enc.serializeInteger(getFlag);

        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seqNr = dec.deserializeSequence();

        sessionUserID.deserialize(dec);
        guID = dec.deserializeIntegerAsInt();
        getFlag = dec.deserializeIntegerAsInt();

        dec.finishedBy(seqNr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("-- asn file name: GetGUAttrReq --");
        os.println("{ -- SEQUENCE --");
        // Fields sit at indent + 2 spaces and the closing brace at indent spaces. With indent 0,
        // each field line starts with two spaces and '}' starts with none.
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("sessionUserID = ");
        sessionUserID.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("guID = ");
        os.print(guID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("getFlag = ");
        os.print(getFlag);
        os.println();
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
