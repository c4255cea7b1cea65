/*
 * Holds a request of a user id, neID and an OSPF route info list, and encodes them as one sequence
 * in that order. serialize writes both ints as integers, then delegates the list to its own
 * serialize. deserialize reads the two integers, then lets the existing lstOSPFRouteInfo decode
 * itself in place. All three elements are always written, with no optional tags, and print and
 * toString give the indented text form.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnOSPFRouteInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDelOSPFRouteInfoReq
    implements FStruct
{
    public QAsnDelOSPFRouteInfoReq() {
        // Both ints default to -1, which is what a decode keeps if deserializeInteger returns
        // null.
        this.iUserID = -1;
        this.neID = -1;
        this.lstOSPFRouteInfo = new QAsnOSPFRouteInfoList();
    }
    
    public QAsnDelOSPFRouteInfoReq(final QAsnDelOSPFRouteInfoReq arg) {
        this.iUserID = arg.iUserID;
        this.neID = arg.neID;
        // The list is copied through its own copy constructor rather than shared by reference.
        this.lstOSPFRouteInfo = new QAsnOSPFRouteInfoList(arg.lstOSPFRouteInfo);
    }
    
    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.iUserID));
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        this.lstOSPFRouteInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        final BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue truncates to the low 32 bits, so an out-of-range decoded value wraps
            // instead of raising an error.
            this.iUserID = bi.intValue();
        }
        final BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
            this.neID = bi2.intValue();
        }
        // Decoding goes into the list created by the constructor, so this field must not be null
        // here.
        this.lstOSPFRouteInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(this.iUserID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lstOSPFRouteInfo = ");
        this.lstOSPFRouteInfo.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }
    
    @Override
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
    
    @Override
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
    public int iUserID;
    public int neID;
    public QAsnOSPFRouteInfoList lstOSPFRouteInfo;
}
