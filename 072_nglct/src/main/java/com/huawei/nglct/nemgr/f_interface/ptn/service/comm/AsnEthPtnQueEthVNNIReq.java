package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Class AsnEthPtnQueEthVNNIReq.
 * 
 * @deprecated FStruct file
 */
@Deprecated
public class AsnEthPtnQueEthVNNIReq implements FStruct {

    /** The user id. */
    public BigInteger userID;

    /** The ne id. */
    public BigInteger neID;

    /** The service id. */
    public BigInteger serviceID;

    /** The srv idx. */
    public BigInteger srvIdx;

    /** The act state. */
    public BigInteger actState;


    /**
     * Instantiates a new asn eth ptn que eth vnni req.
     */
    public AsnEthPtnQueEthVNNIReq() {
    }

    /**
     * Instantiates a new asn eth ptn que eth vnni req.
     * 
     * @param arg Specifies the PTN ETH VNNI query request object.
     */
    public AsnEthPtnQueEthVNNIReq(AsnEthPtnQueEthVNNIReq arg) {
        // All five fields are immutable BigIntegers, so sharing the references is enough to make
        // an independent copy.
        userID = arg.userID;
        neID = arg.neID;
        serviceID = arg.serviceID;
        srvIdx = arg.srvIdx;
        actState = arg.actState;

    }

    /**
     * Serialize.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        // The order userID, neID, serviceID, srvIdx, actState is the wire order, and deserialize
        // must read in exactly that order.
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.serializeInteger(serviceID);
        enc.serializeInteger(srvIdx);
        enc.serializeInteger(actState);
        // Any field left null is passed to the encoder as null; this method does no check of its
        // own.
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        // The fields are matched by position only, so inserting or reordering a read here shifts
        // every value after it.
        seq_nr = dec.deserializeSequence();

        // member "userID"
        userID = dec.deserializeInteger();

        // member "neID"
        neID = dec.deserializeInteger();

        // member "serviceID"
        serviceID = dec.deserializeInteger();

        // member "srvIdx"
        srvIdx = dec.deserializeInteger();
        // member "actState"
        actState = dec.deserializeInteger();

        // Ends the sequence opened above; the return value is ignored.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the out.
     * 
     * @param os the os
     * @param indent the indent
     */
    public void print(PrintStream os, int indent) {
        int ii;

        // Every field is dereferenced with toString, so printing an object with unset fields
        // throws NullPointerException.
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());

        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID.toString());

        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serviceID = ");
        os.print(serviceID.toString());

        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("srvIdx = ");
        os.print(srvIdx.toString());

        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("actState = ");
        os.print(actState.toString());

        // The last field ends with a plain newline rather than a comma.
        os.println();

        

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints the out.
     * 
     * @param os the os
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
