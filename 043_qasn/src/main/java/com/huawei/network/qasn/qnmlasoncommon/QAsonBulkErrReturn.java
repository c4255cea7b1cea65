/*
 * Combines an int result, an optional QAsnErrInfoList and a QAsonBulkErrList of per-entry results
 * into one encoded sequence. errList is the only optional field. It is written only when non-null,
 * under an implicit tag, and it is read only when the decoder finds that tag next. serialize,
 * deserialize and print all use the field order result, errList, cmdResult, and the two coding
 * directions agree only while that order matches.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonBulkErrReturn implements FStruct
{

    public int result;

    public QAsnErrInfoList errList;

    public QAsonBulkErrList cmdResult;

    public QAsonBulkErrReturn()
    {
        result = -1;
        // null marks the error list as absent, so serialize leaves the field out.
        errList = null;
        cmdResult = new QAsonBulkErrList();
    }

    public QAsonBulkErrReturn(QAsonBulkErrReturn arg)
    {
        result = arg.result;
        if (arg.errList != null)
            errList = new QAsnErrInfoList(arg.errList);
        // cmdResult is always copied, so arg.cmdResult must be non-null. The new list shares arg's
        // element objects.
        cmdResult = new QAsonBulkErrList(arg.cmdResult);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(result));
        if (errList != null)
        {
            // setNextImplicit comes directly before errList.serialize so that the tag applies to
            // that value. deserialize sets the same tag (2, 0) before reading the field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            errList.serialize(enc);
        }
        cmdResult.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        if (null != (bi = dec.deserializeInteger()))
            result = bi.intValue();
        // A true result from isNextOptional means the field is absent. errList then keeps its
        // prior value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            errList = new QAsnErrInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            errList.deserialize(dec);
        }
        // Entries are appended to the list created in the constructor.
        cmdResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

	public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("result = ");
        os.print(result);
        os.println(',');
        // errList is printed only when present, matching what serialize would write.
        if (errList != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("errList = ");
            errList.print(os, indent + 2);
            os.println(',');
        }
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("cmdResult = ");
        cmdResult.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

	public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
	public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
