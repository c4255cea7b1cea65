package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Class AsnEthPtnSetSrvQosReq.
 * 
 * @deprecated FStruct file
 */
@Deprecated
public class AsnEthPtnSetSrvQosReq implements FStruct {

    /** The user id. */
    public BigInteger userID;

    /** The ne id. */
    public BigInteger neID;

    /** The srv QoS list. */
    public AsnEthPtnSrvQosList srvQoSList;

    /**
     * Instantiates a new asn eth ptn set srv qo s req.
     */
    public AsnEthPtnSetSrvQosReq() {
        // This list is required and is filled in place by deserialize, so it is created here.
        srvQoSList = new AsnEthPtnSrvQosList();
    }

    /**
     * Instantiates a new asn eth ptn set srv qo s req.
     * 
     * @param arg Specifies the PTN Server Qos object.
     */
    public AsnEthPtnSetSrvQosReq(AsnEthPtnSetSrvQosReq arg) {
        userID = arg.userID;
        neID = arg.neID;
        // The copy gets a new list container, but the same QoS elements as the source.
        srvQoSList = new AsnEthPtnSrvQosList(arg.srvQoSList);
    }

    /**
     * Serialize.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        // userID and neID are written before the list, and the reading side expects exactly that
        // order.
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        // The list is always written, even when empty, because it is not optional in this message.
        srvQoSList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        // The integers are read by position, and then the existing list is filled in place.
        seq_nr = dec.deserializeSequence();

        // member "userID"
        userID = dec.deserializeInteger();

        // member "neID"
        neID = dec.deserializeInteger();

        // member "srvQoSList"
        srvQoSList.deserialize(dec);

        // Closes the outer sequence, after the list has closed its own.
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

        // Both integer fields must be non-null before printing.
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
        os.print("srvQoSList = ");
        srvQoSList.print(os, indent + 2);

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
