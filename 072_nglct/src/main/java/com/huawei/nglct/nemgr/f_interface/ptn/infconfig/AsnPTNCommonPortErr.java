/*
 * Pairs a slot and port number with an AsnSingleReturn error value, and encodes all three in order
 * inside one SEQUENCE through the FStruct encoder and decoder. print shows them as indented text,
 * and the nested value encodes, decodes and prints itself inside this structure.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.infconfig;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPTNCommonPortErr implements FStruct
{
    public BigInteger slotID;
    public BigInteger portID;
    /**
     * Created up front so deserialize can fill it in place; if it were null, serialize,
     * deserialize and print would all throw NullPointerException.
     */
    public AsnSingleReturn errcode = new AsnSingleReturn();

    public AsnPTNCommonPortErr() {}

    public AsnPTNCommonPortErr(AsnPTNCommonPortErr arg)
    {
        this.slotID = arg.slotID;
        this.portID = arg.portID;
        // errcode is rebuilt through the AsnSingleReturn copy constructor, while the BigInteger
        // ids are shared with arg.
        this.errcode = new AsnSingleReturn(arg.errcode);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.slotID);
        enc.serializeInteger(this.portID);
        this.errcode.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        this.slotID = dec.deserializeInteger();
        this.portID = dec.deserializeInteger();
        // The nested value reads its own encoded part from the same decoder before this SEQUENCE
        // is closed, so it must come after both integers, matching serialize.
        this.errcode.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for(int ii = 0;ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("slotID = ");
        }
        os.print(this.slotID.toString());
        os.println(',');
        {
            for(int ii = 0;ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("portID = ");
        }
        os.print(this.portID.toString());
        os.println(',');
        {
            for(int ii = 0;ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("errcode = ");
        }
        // The nested value prints with indent + 2, one level deeper than this structure; slotID
        // and portID must be non-null before this point.
        this.errcode.print(os, indent + 2);
        os.println();

        for(int ii = 0;ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
