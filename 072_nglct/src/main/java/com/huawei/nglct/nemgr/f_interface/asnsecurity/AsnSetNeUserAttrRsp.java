/*
 * Serves as a list of per-user results for a request that sets NE user attributes, keeping its
 * elements in the inherited Vector storage. serialize writes every element as AsnNeUserOneExRet
 * inside one sequence-of. deserialize keeps decoding new elements until the decoder reports the
 * end of that sequence-of. An element of any other type causes a ClassCastException in serialize
 * and print.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 设置网元用户属性的响应，元素为 {@link AsnNeUserOneExRet}
 */
@Deprecated
public class AsnSetNeUserAttrRsp extends Vector
    implements
        FStruct
{
    public AsnSetNeUserAttrRsp()
    {
    }

    /** Copies the element references of the given list. */
    @SuppressWarnings("unchecked")
    public AsnSetNeUserAttrRsp(final AsnSetNeUserAttrRsp arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
            addElement((AsnNeUserOneExRet)e.nextElement());
    }

    public void serialize(final Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
            ((AsnNeUserOneExRet)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    @SuppressWarnings("unchecked")
    public void deserialize(final Decoder dec) throws FStruException
    {
        // Decoded elements are appended to whatever the list already holds, so deserializing into
        // a non-empty list keeps the old entries ahead of the new ones.
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves as the loop test here, ending the loop once it returns true; an empty
        // sequence-of adds nothing to the list.
        while (!dec.finishedBy(seq_of_nr))
        {
            final AsnNeUserOneExRet tmp = new AsnNeUserOneExRet();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnSetNeUserAttrRsp --");
        // Each element after the first is preceded by a comma and line break, and the last one is
        // followed by a line break. With two elements the output is element one, comma, newline,
        // element two, newline, closing brace; with none, the brace follows the header directly.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            ((AsnNeUserOneExRet)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
