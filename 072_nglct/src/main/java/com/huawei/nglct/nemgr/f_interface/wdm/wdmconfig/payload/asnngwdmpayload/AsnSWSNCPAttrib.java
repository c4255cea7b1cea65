/*
 * Holds the settings of one protection group entry and moves them to and from the encoded form.
 * The encoded content is six required integers, then a nested AsnSouthPort and AsnNVSList, then
 * two optional trailing fields, ckTID and xcSST. serialize leaves out an optional field that is
 * null and writes each present one after setNextImplicit with its own tag. deserialize reads an
 * optional field only when isNextOptional returns false for that tag. The field order in serialize
 * and deserialize must match exactly. print renders every field as an indented block and writes
 * ckTID through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnSWSNCPAttrib
    implements FStruct
{

    public BigInteger pgID;
    public BigInteger revertMode;
    public BigInteger wtrTime;
    public BigInteger sdFlag;
    public BigInteger workDelayTime;
    public BigInteger protectDelayTime;
    public AsnSouthPort southport;
    public AsnNVSList attrList;
    /**
     * Optional field: when it is null, serialize writes nothing for it and print skips its line.
     */
    public byte ckTID[];
    /**
     * Optional field like ckTID: when it is null, it is neither encoded nor printed.
     */
    public BigInteger xcSST;

    public AsnSWSNCPAttrib()
    {
        // The nested objects are created up front because deserialize decodes into them in place
        // rather than assigning new ones.
        southport = new AsnSouthPort();
        attrList = new AsnNVSList();
        ckTID = null;
        xcSST = null;
    }

    public AsnSWSNCPAttrib(AsnSWSNCPAttrib arg)
    {
        ckTID = null;
        xcSST = null;
        pgID = arg.pgID;
        revertMode = arg.revertMode;
        wtrTime = arg.wtrTime;
        sdFlag = arg.sdFlag;
        workDelayTime = arg.workDelayTime;
        protectDelayTime = arg.protectDelayTime;
        // The nested objects are rebuilt through their copy constructors, while the BigInteger
        // fields are shared because BigInteger is immutable.
        southport = new AsnSouthPort(arg.southport);
        attrList = new AsnNVSList(arg.attrList);
        if(arg.ckTID == null)
        {
            // A null source stays null, so the copy omits ckTID just as the source does.
            ckTID = null;
        } else
        {
            // ckTID gets a fresh array, so later changes to the source's bytes leave this copy's
            // bytes unchanged.
            ckTID = new byte[arg.ckTID.length];
            System.arraycopy(arg.ckTID, 0, ckTID, 0, arg.ckTID.length);
        }
        xcSST = arg.xcSST;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(pgID);
        enc.serializeInteger(revertMode);
        enc.serializeInteger(wtrTime);
        enc.serializeInteger(sdFlag);
        enc.serializeInteger(workDelayTime);
        enc.serializeInteger(protectDelayTime);
        southport.serialize(enc);
        attrList.serialize(enc);
        if(ckTID != null)
        {
            // The tag set here must be the same one that deserialize checks for ckTID, otherwise
            // the decoder cannot recognise the field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(ckTID);
        }
        if(xcSST != null)
        {
            // xcSST has a tag of its own, so either optional field can be sent with or without the
            // other.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(xcSST);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        pgID = dec.deserializeInteger();
        revertMode = dec.deserializeInteger();
        wtrTime = dec.deserializeInteger();
        sdFlag = dec.deserializeInteger();
        workDelayTime = dec.deserializeInteger();
        protectDelayTime = dec.deserializeInteger();
        southport.deserialize(dec);
        attrList.deserialize(dec);
        // When isNextOptional returns true, ckTID is not read and keeps its earlier value, which
        // is null on an object made by the no-argument constructor.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            ckTID = dec.deserializeOctetString();
        }
        // The xcSST check comes after the ckTID check, in the same order in which serialize writes
        // the two fields.
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            xcSST = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

        }
        os.print("pgID = ");
        os.print(pgID.toString());
        os.println(',');
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

        }
        os.print("revertMode = ");
        os.print(revertMode.toString());
        os.println(',');
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

        }
        os.print("wtrTime = ");
        os.print(wtrTime.toString());
        os.println(',');
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

        }
        os.print("sdFlag = ");
        os.print(sdFlag.toString());
        os.println(',');
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

        }
        os.print("workDelayTime = ");
        os.print(workDelayTime.toString());
        os.println(',');
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

        }
        os.print("protectDelayTime = ");
        os.print(protectDelayTime.toString());
        os.println(',');
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

        }
        os.print("southport = ");
        southport.print(os, indent + 2);
        os.println(',');
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

        }
        os.print("attrList = ");
        attrList.print(os, indent + 2);
        os.println(',');
        // The ckTID and xcSST lines are printed only when the field is non-null.
        if(ckTID != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("ckTID = ");
            try
            {
                // FormatedOutputStream writes the bytes through os, and if it throws IOException a
                // fixed placeholder text appears in place of the value.
                FormatedOutputStream tmp = new FormatedOutputStream(os);
                tmp.write(ckTID);
            }
            catch(IOException ex)
            {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if(xcSST != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("xcSST = ");
            os.print(xcSST.toString());
        }
        os.println();
        {
            for(int ii = 0; ii < indent; ii++)
                os.print(' ');

        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
