/*
 * Holds a batch result: an integer return code, three lists of AsnTopoObjectOperResult entries
 * (submaps, nodes, links) and an optional octet string. serialize and deserialize visit the fields
 * in that order, and each list encodes itself as a nested sequence-of. strReserve is the only
 * optional field. It is written only when non-null, under an implicit tag, and read only when the
 * decoder finds it present.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnTopoCommonBatchRsp implements FStruct {
    public BigInteger iReturnCode;

    public AsnTopoCommonBatchRspSeqOf lstSubmapResult;

    public AsnTopoCommonBatchRspSeqOf1 lstNodeResult;

    public AsnTopoCommonBatchRspSeqOf2 lstLinkResult;

    public byte[] strReserve;

    /**
     * strReserve starts as null, meaning "absent". The three lists are created empty so that
     * deserialize can append into them and serialize can always call them.
     */
    public AsnTopoCommonBatchRsp() {
        strReserve = null;
        lstSubmapResult = new AsnTopoCommonBatchRspSeqOf();
        lstNodeResult = new AsnTopoCommonBatchRspSeqOf1();
        lstLinkResult = new AsnTopoCommonBatchRspSeqOf2();
    }

    /**
     * Each list is copied through its own copy constructor, which shares the element objects. The
     * byte array is cloned so the two objects never share strReserve.
     */
    public AsnTopoCommonBatchRsp(AsnTopoCommonBatchRsp arg) {
        iReturnCode = arg.iReturnCode;
        lstSubmapResult = new AsnTopoCommonBatchRspSeqOf(arg.lstSubmapResult);
        lstNodeResult = new AsnTopoCommonBatchRspSeqOf1(arg.lstNodeResult);
        lstLinkResult = new AsnTopoCommonBatchRspSeqOf2(arg.lstLinkResult);
        // A null source stays null rather than becoming an empty array. This keeps the field
        // absent on the wire when the copy is serialized.
        if (arg.strReserve != null) {
            strReserve = new byte[arg.strReserve.length];
            System.arraycopy(arg.strReserve, 0, strReserve, 0,
                    arg.strReserve.length);
        } else {
            strReserve = null;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iReturnCode);
        lstSubmapResult.serialize(enc);
        lstNodeResult.serialize(enc);
        lstLinkResult.serialize(enc);
        // A null strReserve leaves the field out entirely. When present, the tag from buildTag(2,
        // 0) replaces the default octet-string tag. deserialize uses the same tag, so the two
        // calls must change together.
        if (strReserve != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strReserve);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * The lists are filled by appending, so deserialize must be called on an object whose lists
     * are still empty.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iReturnCode = dec.deserializeInteger();
        lstSubmapResult.deserialize(dec);
        lstNodeResult.deserialize(dec);
        lstLinkResult.deserialize(dec);
        // strReserve is read only when isNextOptional returns false for the tag. Otherwise it
        // keeps its existing value, which is null on a freshly constructed object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strReserve = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * iReturnCode must be non-null. The lists print at indent + 2, nested inside this object's
     * braces.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("iReturnCode = ");
        os.print(iReturnCode.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("lstSubmapResult = ");
        lstSubmapResult.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("lstNodeResult = ");
        lstNodeResult.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("lstLinkResult = ");
        lstLinkResult.print(os, indent + 2);
        os.println(',');
        // The strReserve line appears only when the array is set. It is shown through
        // FStruFormat.convertToString rather than as raw bytes.
        if (strReserve != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("strReserve = ");
            os.print(FStruFormat.convertToString(strReserve));
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
