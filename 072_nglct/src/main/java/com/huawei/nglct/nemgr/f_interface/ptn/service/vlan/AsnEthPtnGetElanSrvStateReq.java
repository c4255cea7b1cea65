/*
 * Request for the service state of an ELAN, made of five mandatory integers: user, network
 * element, service ID, service index and interface type. serialize writes them in that order
 * inside one sequence, and deserialize reads them back in the same order. Adding or moving a field
 * therefore means changing both methods together. print lists the fields one per line.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ELAN的获取请求格式定义。（只提供VSI状态查询）。
 *
 */
@Deprecated
public class AsnEthPtnGetElanSrvStateReq implements FStruct {

    public BigInteger userID;

    public BigInteger neID;

    public BigInteger serviceID;

    public BigInteger serviceIndex;

    public BigInteger interfaceType;

    /**
     * Default constructor.
     */
    public AsnEthPtnGetElanSrvStateReq() {
    }

    /**
     * Constructor.
     */
    public AsnEthPtnGetElanSrvStateReq(
            AsnEthPtnGetElanSrvStateReq arg) {
        // Shares the BigInteger references, which is enough for a copy because BigInteger cannot
        // change.
        userID = arg.userID;
        neID = arg.neID;
        serviceID = arg.serviceID;
        serviceIndex = arg.serviceIndex;
        interfaceType = arg.interfaceType;
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // The order of the five integers here is the order deserialize reads them. Since all are
        // plain integers, swapping two lines in one method would exchange their values without any
        // decoding error.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.serializeInteger(serviceID);
        enc.serializeInteger(serviceIndex);
        enc.serializeInteger(interfaceType);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        neID = dec.deserializeInteger();
        serviceID = dec.deserializeInteger();
        serviceIndex = dec.deserializeInteger();
        // interfaceType is read last, matching its position in serialize.
        interfaceType = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    /**
     * 
     * 
     * @param os Output stream.
     * @param indent Starting indentation.
     * 
     */
    public void print(PrintStream os, int indent) {
        // With indent 4, field lines are prefixed with six spaces and the closing brace with four.
        // Every field must be non-null, because toString is called on each.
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
        os.print("serviceIndex = ");
        os.print(serviceIndex.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("interfaceType = ");
        os.print(interfaceType.toString());

        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 
     * 
     * @param os Output stream.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

}
