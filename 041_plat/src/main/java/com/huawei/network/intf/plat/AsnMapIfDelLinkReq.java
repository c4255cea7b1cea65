/*
 * Builds a request of one user ID, one link set and two optional integers, and encodes it as a
 * SEQUENCE in field order. iUserID and oLinkSet are always written. iViewID and iMode are written
 * only when non-null, each under its own implicit tag, and deserialize checks those same tags to
 * decide whether each one is present. print lays the fields out as indented text, and toString
 * returns that text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMapIfDelLinkReq implements FStruct {

    /**
     * Must be non-null before print is called, because print calls toString on it.
     */
    public BigInteger iUserID;
    public ASNSTRINGS oLinkSet;
    /**
     * Optional: null means this field is left out of the encoding, and the same holds for iMode.
     */
    public BigInteger iViewID;
    public BigInteger iMode;

    public AsnMapIfDelLinkReq() {
            oLinkSet = new ASNSTRINGS();
            iViewID = null;
            iMode = null;
    }

    /**
     * Builds a fresh ASNSTRINGS from arg's link set instead of sharing arg's object. The
     * BigInteger values are shared as they stand, since BigInteger is immutable.
     */
    public AsnMapIfDelLinkReq(AsnMapIfDelLinkReq arg) {
            oLinkSet = new ASNSTRINGS();
            iViewID = null;
            iMode = null;
            iUserID = arg.iUserID;
            oLinkSet = new ASNSTRINGS(arg.oLinkSet);
            if(arg.iViewID != null)
                    iViewID = arg.iViewID;
            if(arg.iMode != null)
                    iMode = arg.iMode;
    }

    public void serialize(Encoder enc) throws FStruException {
            // The order of writes here must match the order of reads in deserialize, because the
            // fields carry no names on the wire.
            int seq_nr = enc.serializeSequence();
            enc.serializeInteger(iUserID);
            oLinkSet.serialize(enc);
            if(iViewID != null) {
                    // The tag pair (2, 0) for iViewID and (2, 1) for iMode must match the pairs
                    // deserialize checks for the same fields.
                    enc.setNextImplicit(Encoder.buildTag(2, 0));
                    enc.serializeInteger(iViewID);
            }
            if(iMode != null) {
                    enc.setNextImplicit(Encoder.buildTag(2, 1));
                    enc.serializeInteger(iMode);
            }
            enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
            int seq_nr = dec.deserializeSequence();
            iUserID = dec.deserializeInteger();
            oLinkSet.deserialize(dec);
            // When isNextOptional returns true, the field is not read and keeps its current value,
            // which is null on an object built by the default constructor.
            if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
                    dec.setNextImplicit(Decoder.buildTag(2, 0));
                    iViewID = dec.deserializeInteger();
            }
            if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
                    dec.setNextImplicit(Decoder.buildTag(2, 1));
                    iMode = dec.deserializeInteger();
            }
            dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 and all fields set, the output is the header line, then "  iUserID = 5,", "
     * oLinkSet = {...},", "  iViewID = 3,", "  iMode = 1", and finally "}".
     */
    public void print(PrintStream os, int indent) {
            os.println("{ -- SEQUENCE --");
            int ii;
            for(ii = 0; ii < indent + 2; ii++)
                    os.print(' ');

            os.print("iUserID = ");
            os.print(iUserID.toString());
            os.println(',');
            for(ii = 0; ii < indent + 2; ii++)
                    os.print(' ');

            os.print("oLinkSet = ");
            oLinkSet.print(os, indent + 2);
            os.println(',');
            // A null optional field is skipped entirely, with no name and no separator.
            if(iViewID != null) {
                    for(ii = 0; ii < indent + 2; ii++)
                            os.print(' ');

                    os.print("iViewID = ");
                    os.print(iViewID.toString());
                    os.println(',');
            }
            if(iMode != null) {
                    for(ii = 0; ii < indent + 2; ii++)
                            os.print(' ');

                    os.print("iMode = ");
                    os.print(iMode.toString());
                    os.println();
            }
            for(ii = 0; ii < indent; ii++)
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
