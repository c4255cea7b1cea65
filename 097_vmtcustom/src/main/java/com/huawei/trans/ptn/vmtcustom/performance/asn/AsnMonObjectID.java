/*
 * Describes one monitored object as three integers, an integer list, an optional octet-string name
 * and a return result, all encoded as one SEQUENCE. serialize and deserialize walk the components
 * in the same order. The name is written only when it is non-null and read only when the decoder
 * reports it present under the same implicit tag. The copy constructor and print follow the same
 * null check, so a null lgcObjName consistently means the name is absent.
 */
package com.huawei.trans.ptn.vmtcustom.performance.asn;

import com.huawei.network.qasn.asnutil.AsnIntList;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.fstru.Tags;

public class AsnMonObjectID implements FStruct {
    public AsnSingleReturn result;

    public BigInteger neID;

    public BigInteger slotID;

    public BigInteger objType;

    public AsnIntList lgcObjID;

    /**
     * A null value means the optional name is absent. That null check decides whether the name is
     * encoded, copied and printed.
     */
    public byte[] lgcObjName;

    /**
     * neID, slotID and objType stay null here until they are assigned or decoded. print calls
     * toString on them, so they must be set before printing.
     */
    public AsnMonObjectID() {
        this.result = new AsnSingleReturn();
        this.lgcObjID = new AsnIntList();
        this.lgcObjName = null;
    }

    /**
     * The integers are shared because BigInteger is immutable. The name bytes are copied into a
     * new array, so later edits to the source array do not reach this copy.
     */
    public AsnMonObjectID(AsnMonObjectID args) {
        this.neID = args.neID;
        this.slotID = args.slotID;
        this.objType = args.objType;

        this.lgcObjID = new AsnIntList(args.lgcObjID);
        // The name is optional and may be absent
        if (args.lgcObjName != null) {
            this.lgcObjName = new byte[args.lgcObjName.length];
            System.arraycopy(args.lgcObjName, 0, this.lgcObjName, 0, args.lgcObjName.length);
        }

        this.result = new AsnSingleReturn(args.result);
    }

    public void serialize(Encoder encoder) throws FStruException {
        int seq_nr = encoder.serializeSequence();

        encoder.serializeInteger(this.neID);
        encoder.serializeInteger(this.slotID);
        encoder.serializeInteger(this.objType);

        this.lgcObjID.serialize(encoder);

        // Write the optional component if present
        if (this.lgcObjName != null) {
            // deserialize tests for this same implicit tag, so changing it on one side alone would
            // leave the name unreadable.
            encoder.setNextImplicit(Tags.buildTag(2, 1));
            encoder.serializeOctetString(this.lgcObjName);
        }

        this.result.serialize(encoder);

        encoder.finishedBy(seq_nr);
    }

    public void deserialize(Decoder decoder) throws FStruException {
        int seq_nr = decoder.deserializeSequence();

        this.neID = decoder.deserializeInteger();
        this.slotID = decoder.deserializeInteger();
        this.objType = decoder.deserializeInteger();

        this.lgcObjID.deserialize(decoder);

        // Check for optional component
        if (!decoder.isNextOptional(Tags.buildTag(2, 1))) {
            // The implicit tag has to be set again before reading, matching how serialize wrote
            // the octet string.
            decoder.setNextImplicit(Tags.buildTag(2, 1));
            this.lgcObjName = decoder.deserializeOctetString();
        }

        // result is decoded last, after the optional name, mirroring serialize; the two orders
        // must stay identical.
        this.result.deserialize(decoder);

        decoder.finishedBy(seq_nr);
    }

    public void print(PrintStream ps, int indent) {
        ps.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            ps.print(' ');
        }
        ps.print("neID = ");

        ps.print(this.neID.toString());

        // Prepare for next element (component)
        ps.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            ps.print(' ');
        }
        ps.print("slotID = ");

        ps.print(this.slotID.toString());

        // Prepare for next element (component)
        ps.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            ps.print(' ');
        }
        ps.print("objType = ");

        ps.print(this.objType.toString());

        // Prepare for next element (component)
        ps.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            ps.print(' ');
        }
        ps.print("lgcObjID = ");

        this.lgcObjID.print(ps, indent + 2);

        // Prepare for next element (component)
        ps.println(',');
        // print only if present
        if (this.lgcObjName != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                ps.print(' ');
            }
            ps.print("lgcObjName = ");

            // The name bytes are written raw, without character conversion. If PrintStream.write
            // reports an IOException, the catch prints a placeholder instead.
            try {
                ps.write(this.lgcObjName);
            } catch (IOException ex) {
                ps.print("( unprintable OCTET STRING value )");
            }

        }

        // Prepare for next element (component)
        ps.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            ps.print(' ');
        }
        ps.print("result = ");

        result.print(ps, indent + 2);

        ps.println();
        for (int ii = 0; ii < indent; ii++) {
            ps.print(' ');
        }
        ps.print('}');
    }

    public void print(PrintStream ps) {
        print(ps, 0);
    }
}
