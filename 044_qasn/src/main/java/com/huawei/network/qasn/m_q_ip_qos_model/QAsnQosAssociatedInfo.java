/*
 * Describes one associated object: a required name identifier followed by up to five optional
 * records (portInfo, ethInfo, pwInfo, atmInfo, dsDomainInfo). Each optional record is encoded only
 * when it is non-null, marked by its own implicit tag built from (2, 0) through (2, 4) in field
 * order, and each record encodes its own contents. deserialize walks the tags in the same order
 * and creates a record only when its tag is present. Adding or reordering a member therefore means
 * changing serialize, deserialize and the tag numbers together.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQosAssociatedInfo implements FStruct {

    /**
     * name is always allocated, so serialize and print use it without a null check. The other
     * members start null, and null means absent.
     */
    public com.huawei.network.qasn.m_q_common.QAsnUniResID name = new com.huawei.network.qasn.m_q_common.QAsnUniResID();
    public QAsnQosAssociatedPort portInfo = null;
    public QAsnQosAssociatedEth ethInfo = null;
    public QAsnQosAssociatedPw pwInfo = null;
    public QAsnQosAssociatedAtm atmInfo = null;
    public QAsnQosAssociatedDsDomain dsDomainInfo = null;

    public QAsnQosAssociatedInfo()
    {
        
    }

    public QAsnQosAssociatedInfo(QAsnQosAssociatedInfo arg)
    {
        name = new com.huawei.network.qasn.m_q_common.QAsnUniResID(arg.name);
        // Each present record is rebuilt through its own copy constructor, so the copy shares no
        // record objects with the source, and absent records stay null.
        if (arg.portInfo != null ) {
            portInfo = new QAsnQosAssociatedPort(arg.portInfo);
        }
        if (arg.ethInfo != null ) {
            ethInfo = new QAsnQosAssociatedEth(arg.ethInfo);
        }
        if (arg.pwInfo != null ) {
            pwInfo = new QAsnQosAssociatedPw(arg.pwInfo);
        }
        if (arg.atmInfo != null ) {
            atmInfo = new QAsnQosAssociatedAtm(arg.atmInfo);
        }
        if (arg.dsDomainInfo != null ) {
            dsDomainInfo = new QAsnQosAssociatedDsDomain(arg.dsDomainInfo);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int    seq_nr     = enc.serializeSequence();
        name.serialize(enc);
        if (portInfo != null) {
            // The second tag argument matches the field's position among the optional members,
            // from 0 for portInfo up to 4 for dsDomainInfo, and deserialize checks the same
            // indices.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            portInfo.serialize(enc);
        }
        if (ethInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            ethInfo.serialize(enc);
        }
        if (pwInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            pwInfo.serialize(enc);
        }
        if (atmInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            atmInfo.serialize(enc);
        }
        if (dsDomainInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            dsDomainInfo.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int    seq_nr     = dec.deserializeSequence();
        name.deserialize(dec);
        // A record is allocated only when its tag is present. When the tag is absent, the field
        // keeps whatever it held before, so an object decoded a second time can still hold records
        // from the earlier value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            portInfo = new QAsnQosAssociatedPort();
            // The tag is set after the record is created and just before its deserialize call, in
            // the same position as in serialize.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            portInfo.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            ethInfo = new QAsnQosAssociatedEth();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            ethInfo.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            pwInfo = new QAsnQosAssociatedPw();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            pwInfo.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            atmInfo = new QAsnQosAssociatedAtm();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            atmInfo.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dsDomainInfo = new QAsnQosAssociatedDsDomain();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            dsDomainInfo.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ++ii)
            os.print(' ');
        os.print("name = ");
        name.print(os, indent+2);
        os.println(',');
                    // Only present members are printed, and each nested record is printed two
                    // spaces deeper than this block.
                    if (portInfo != null) {
            for (int ii=0; ii<indent+2; ++ii)
                os.print(' ');
            os.print("portInfo = ");
            portInfo.print(os, indent+2);
            os.println(',');
        }
                    if (ethInfo != null) {
            for (int ii=0; ii<indent+2; ++ii)
                os.print(' ');
            os.print("ethInfo = ");
            ethInfo.print(os, indent+2);
            os.println(',');
        }
                    if (pwInfo != null) {
            for (int ii=0; ii<indent+2; ++ii)
                os.print(' ');
            os.print("pwInfo = ");
            pwInfo.print(os, indent+2);
            os.println(',');
        }
                    if (atmInfo != null) {
            for (int ii=0; ii<indent+2; ++ii)
                os.print(' ');
            os.print("atmInfo = ");
            atmInfo.print(os, indent+2);
            os.println(',');
        }
                    if (dsDomainInfo != null) {
            for (int ii=0; ii<indent+2; ++ii)
                os.print(' ');
            os.print("dsDomainInfo = ");
            dsDomainInfo.print(os, indent+2);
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
        // The returned text is what print(os, 0) writes, decoded with the platform default
        // charset.
        java.io.ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
