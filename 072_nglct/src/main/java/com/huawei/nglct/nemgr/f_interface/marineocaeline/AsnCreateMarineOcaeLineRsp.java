/*
 * Holds a reply made of an AsnSingleReturn result, an AsnDetailErrList detailRet, then four
 * integers: isConsistent, lineID, parentNeID and parentLineID. deserialize and serialize handle
 * these six fields in that order inside one sequence and hand the two nested records to their own
 * methods. The constructor creates those nested records because decoding fills existing instances.
 * print writes all six fields as indented text, with the two records nested one level deeper.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateMarineOcaeLineRsp implements FStruct
{
    public AsnSingleReturn result;
    public AsnDetailErrList detailRet;
    public BigInteger isConsistent;
    public BigInteger lineID;
    public BigInteger parentNeID;
    public BigInteger parentLineID;
    public AsnCreateMarineOcaeLineRsp()
    {
        this.result = new AsnSingleReturn();
        this.detailRet = new AsnDetailErrList();
    }

    /**
     * The nested records are copied through their own copy constructors, while the four BigInteger
     * references are shared, which is sound because BigInteger values cannot change.
     */
    public AsnCreateMarineOcaeLineRsp(AsnCreateMarineOcaeLineRsp arg)
    {
        this.result = new AsnSingleReturn();
        this.detailRet = new AsnDetailErrList();
        this.result = new AsnSingleReturn(arg.result);
        this.detailRet = new AsnDetailErrList(arg.detailRet);
        this.isConsistent = arg.isConsistent;
        this.lineID = arg.lineID;
        this.parentNeID = arg.parentNeID;
        this.parentLineID = arg.parentLineID;
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // The handle from deserializeSequence goes to finishedBy after the last field, so the
        // reads between them must match serialize field for field and in the same order.
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.detailRet.deserialize(dec);
        this.isConsistent = dec.deserializeInteger();
        this.lineID = dec.deserializeInteger();
        this.parentNeID = dec.deserializeInteger();
        this.parentLineID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.detailRet.serialize(enc);
        enc.serializeInteger(this.isConsistent);
        enc.serializeInteger(this.lineID);
        enc.serializeInteger(this.parentNeID);
        enc.serializeInteger(this.parentLineID);
        enc.finishedBy(seq_nr);
    }

    /**
     * Each field line except the last ends in a comma. With indent 4, field names start after 6
     * spaces, the nested records print at indent 6, and the closing brace sits after 4 spaces with
     * no newline, which leaves the separator to the caller.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        int ii;
        for(ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');

        for(ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("detailRet = ");
        this.detailRet.print(os, indent + 2);
        os.println(',');

        for(ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("isConsistent = ");
        os.print(this.isConsistent.toString());
        os.println(',');

        for(ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("lineID = ");
        os.print(this.lineID.toString());
        os.println(',');

        for(ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("parentNeID = ");
        os.print(this.parentNeID.toString());
        os.println(',');

        for(ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("parentLineID = ");
        os.print(this.parentLineID.toString());
        os.println();

        for(ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }
}
