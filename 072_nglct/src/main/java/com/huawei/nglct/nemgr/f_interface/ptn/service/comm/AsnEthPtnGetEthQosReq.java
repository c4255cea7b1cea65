/*
 * Carries a request for a service's Ethernet QoS data, identified by user, NE, service ID, service
 * index and active state, plus a real-rate flag. serialize writes the five integers and then the
 * boolean as one sequence, and deserialize reads them back in that same order. print renders them
 * for diagnostics. The field order is the whole contract with the peer, so adding or moving a
 * field means changing both methods together.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnGetEthQosReq implements FStruct {
    /**
     * 用户ID
     */
    public BigInteger userID;

    /**
     * 网元标识
     */
    public BigInteger neID;

    /**
     * 业务的ID号
     */
    public BigInteger serviceID;

    /**
     * 业务的编号
     */
    public BigInteger srvIdx;

    /**
     * 	活动状态
     */
    public BigInteger actState;

    /**
     * 是否为实际速率
     */
    public boolean isRealRate;

    public AsnEthPtnGetEthQosReq() {
        super();
    }

    /**
     * isRealRate is a primitive and is copied by value, while the BigInteger fields share
     * references with arg.
     */
    public AsnEthPtnGetEthQosReq(AsnEthPtnGetEthQosReq arg) {
        userID = arg.userID;
        neID = arg.neID;
        serviceID = arg.serviceID;
        srvIdx = arg.srvIdx;
        actState = arg.actState;
        isRealRate = arg.isRealRate;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.serializeInteger(serviceID);
        enc.serializeInteger(srvIdx);
        enc.serializeInteger(actState);
        // The boolean goes last, after all integers. Because it is a primitive it is always
        // encoded, and it is false if never set.
        enc.serializeBoolean(isRealRate);

        enc.finishedBy(seq_nr);
    }

    /**
     * Assigns each field from the next value in the sequence, so the order here must mirror
     * serialize exactly.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        neID = dec.deserializeInteger();
        serviceID = dec.deserializeInteger();
        srvIdx = dec.deserializeInteger();
        actState = dec.deserializeInteger();
        isRealRate = dec.deserializeBoolean();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serviceID = ");
        os.print(serviceID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("srvIdx = ");
        os.print(srvIdx.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("actState = ");
        os.print(actState.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("isRealRate = ");
        // isRealRate prints through print(boolean) as true or false, so it cannot be null. Each
        // BigInteger field above must be non-null for its toString call.
        os.print(isRealRate);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
