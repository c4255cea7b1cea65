/*
 * Holds a request carrying a re-optimized LSP in one fstru sequence: the LSP's UUID, the LSP
 * itself and the computed route, all mandatory. serialize and deserialize handle the three members
 * in the same order, with no optional elements. deserialize replaces the UUID array but fills the
 * existing nested objects in place.
 */
package com.huawei.network.qasn.m_q_ip_sptn_op;

import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnSncLsp;
import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnSncRoute;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//重新优化LSP路由的请求消息
public class QAsnReOptimizeSncLspRouteReq implements FStruct {

    /**
     * Starts null in the default constructor and is filled by deserialize or the copy constructor.
     */
    public byte[] reRoutedLspUUID; // 经优化后的业务LSP的UUID
    public QAsnSncLsp sncLsp = new QAsnSncLsp(); // 优化后的业务LSP
    public QAsnSncRoute sncRoute = new QAsnSncRoute(); // 优化后的路由结果

    public QAsnReOptimizeSncLspRouteReq() {
    }

    /**
     * The UUID is copied into a new array of the same length, so arg.reRoutedLspUUID must be
     * non-null. The nested LSP and route are copied through their own copy constructors.
     */
    public QAsnReOptimizeSncLspRouteReq(QAsnReOptimizeSncLspRouteReq arg) {
        this.reRoutedLspUUID = new byte[arg.reRoutedLspUUID.length];
        System.arraycopy(arg.reRoutedLspUUID, 0, this.reRoutedLspUUID, 0, arg.reRoutedLspUUID.length);
        this.sncLsp = new QAsnSncLsp (arg.sncLsp);
        this.sncRoute = new QAsnSncRoute (arg.sncRoute);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(reRoutedLspUUID);
        sncLsp.serialize(enc);
        sncRoute.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        reRoutedLspUUID = dec.deserializeOctetString();
        sncLsp.deserialize(dec);
        sncRoute.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        int ii;
        os.println ("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) os.print (' ');
        os.print ("reRoutedLspUUID = ");
        os.print(net.quarania.util.FStruFormat.convertToString (reRoutedLspUUID));
        os.println (',');
        for (ii = 0; ii < indent + 2; ii++) os.print (' ');
        os.print ("sncLsp = ");
        sncLsp.print (os, indent + 2);
        os.println (',');
        for (ii = 0; ii < indent + 2; ii++) os.print (' ');
        os.print ("sncRoute = ");
        sncRoute.print (os, indent + 2);
        // sncRoute is the last member, so its line ends with a plain newline. The closing brace
        // follows at the caller's indent with no newline.
        os.println ();
        for (ii = 0; ii < indent; ii++) os.print (' ');
        os.print ('}');
    }

    public void print(java.io.PrintStream os) {
        print (os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
