/*
 * Groups two required integers, iPackageType and iMode, with two optional members, the vlanID
 * bytes and the iOperMap integer, and encodes them as one sequence. An optional member is written
 * only when it is non-null, each under its own implicit tag built from (2, 0) or (2, 1).
 * deserialize checks for those same tags in the same order, so the field order and tag numbers in
 * serialize and deserialize must stay in step. print lists only the members that are present.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQosAssociatedDsDomain implements FStruct {

    public int iPackageType = (int)-1;
    public int iMode = (int)-1;
    /**
     * A null value means the member is absent, so it is neither encoded nor printed.
     */
    public byte[] vlanID = null;
    public Integer iOperMap = null;

    public QAsnQosAssociatedDsDomain()
    {
        
    }

    public QAsnQosAssociatedDsDomain(QAsnQosAssociatedDsDomain arg)
    {
        iPackageType = arg.iPackageType;
        iMode = arg.iMode;
        // vlanID gets its own array, so later changes to the source bytes do not reach this copy.
        // The iOperMap reference is shared as is.
        if (arg.vlanID != null ) {
            vlanID = new byte[arg.vlanID.length];
            System.arraycopy(arg.vlanID, 0, vlanID, 0, arg.vlanID.length);
        }
        if (arg.iOperMap != null ) {
            iOperMap = arg.iOperMap;
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int    seq_nr     = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iPackageType));
        enc.serializeInteger(BigInteger.valueOf(iMode));
        if (vlanID != null) {
            // The tag is set just before the octet string it marks, and deserialize expects the
            // same tag built from (2, 0).
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(vlanID);
        }
        if (iOperMap != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(iOperMap.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int    seq_nr     = dec.deserializeSequence();
        java.math.BigInteger bi = dec.deserializeInteger();
        if (null != bi)
            iPackageType = (int)bi.intValue();
        java.math.BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1)
            iMode = (int)bi1.intValue();
        // The member is read only when isNextOptional reports false for its tag. Otherwise vlanID
        // keeps its current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            vlanID = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // iOperMap starts at 0, so a member that is present but whose integer decodes to null
            // still ends up non-null, as 0.
            iOperMap = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            java.math.BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2)
                iOperMap = bi2.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ++ii)
            os.print(' ');
        os.print("iPackageType = ");
        os.print(iPackageType);
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii)
            os.print(' ');
        os.print("iMode = ");
        os.print(iMode);
        os.println(',');
                    if (vlanID != null) {
            for (int ii=0; ii<indent+2; ++ii)
                os.print(' ');
            os.print("vlanID = ");
            // vlanID is printed through FStruFormat.convertToString rather than as raw array
            // output.
            os.print(FStruFormat.convertToString(vlanID));
            os.println(',');
        }
                    if (iOperMap != null) {
            for (int ii=0; ii<indent+2; ++ii)
                os.print(' ');
            os.print("iOperMap = ");
            os.print(iOperMap.toString());
            os.println();
        }
        for (int ii=0; ii<indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
    *create a string representation of the object
    */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
