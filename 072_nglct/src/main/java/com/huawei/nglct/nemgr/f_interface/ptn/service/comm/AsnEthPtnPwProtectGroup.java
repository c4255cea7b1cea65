package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import com.huawei.nglct.nemgr.f_interface.ptn.pw.AsnPtnPwProtectGroupList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Class AsnEthPtnPwProtectGroup.
 */
@Deprecated
public class AsnEthPtnPwProtectGroup implements FStruct {

    /** The service id. */
    public BigInteger serviceID;

    /** The service index. */
    public BigInteger serviceIndex;

    /** The service type. */
    public BigInteger serviceType;

    /** The active state. */
    public BigInteger activeState;

    /** The pw pg list. */
    public AsnPtnPwProtectGroupList pwPgList;

    /**
     * Instantiates a new asn eth ptn pw protect group.
     */
    public AsnEthPtnPwProtectGroup() {
        // The list is created here because deserialize fills it in place and never allocates one,
        // so it must not be null.
        pwPgList = new AsnPtnPwProtectGroupList();
    }

    /**
     * Instantiates a new asn eth ptn pw protect group.
     * 
     * @param arg Specifies the ptn Pw protect group object.
     */
    public AsnEthPtnPwProtectGroup(AsnEthPtnPwProtectGroup arg) {
        serviceID = arg.serviceID;
        serviceIndex = arg.serviceIndex;
        serviceType = arg.serviceType;
        activeState = arg.activeState;
        // The list gets a new container, but its elements are still the same objects as in the
        // source list.
        pwPgList = new AsnPtnPwProtectGroupList(arg.pwPgList);
    }

    /**
     * Serialize.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        // The four integers and then the list are written in a fixed order, which deserialize must
        // mirror field for field.
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(serviceID);
        enc.serializeInteger(serviceIndex);
        enc.serializeInteger(serviceType);
        enc.serializeInteger(activeState);
        // The list is a required member and is always written, so it must not be null at this
        // point.
        pwPgList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        // pwPgList is filled in place, so on a reused instance the new entries are appended after
        // any existing ones.
        seq_nr = dec.deserializeSequence();

        // member "serviceID"
        serviceID = dec.deserializeInteger();

        // member "serviceIndex"
        serviceIndex = dec.deserializeInteger();

        // member "serviceType"
        serviceType = dec.deserializeInteger();

        // member "activeState"
        activeState = dec.deserializeInteger();

        // member "pwPgList"
        pwPgList.deserialize(dec);

        // Closes the outer sequence, after the nested list has closed its own.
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

        // Print calls toString on every integer field, so each one must be set or a
        // NullPointerException is thrown.
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serviceID = ");
        os.print(serviceID.toString());

        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serviceIndex = ");
        os.print(serviceIndex.toString());

        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serviceType = ");
        os.print(serviceType.toString());

        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("activeState = ");
        os.print(activeState.toString());

        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pwPgList = ");
        // The nested list is indented two more spaces than this object, keeping the levels
        // aligned.
        pwPgList.print(os, indent + 2);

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
