/*
 * Holds a tunnel query response. It has nine always-present members: seven tunnel and hop lists,
 * oResult and lstFail. It also has four optional ones: lstLDPTnlGroupInfo, poFinished, poCount and
 * poLstSRTETunnel. serialize writes the nine in a fixed order, then each present optional member
 * under an implicit tag from buildTag(2, 0) to buildTag(2, 3). deserialize reads them back in that
 * same order. For poFinished, a primitive boolean, presence comes from the separate _poFinished
 * flag instead of a null check. print and toString render the same presence rules as text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnIPTunnelInfoList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPMonitorDetailList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPTunnelGroupInfoList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPTunnelList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHopList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnNeIDResultList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTunnelInfoList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRTETunnelInfoList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticCRTunnelInfoList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticTunnelInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryTunnelRsp implements FStruct{
            // 静态隧道信息
    public QAsnStaticTunnelInfoList lstStaticTunnelInfo;
            // 静态CR隧道信息列表
    public QAsnStaticCRTunnelInfoList lstStaticCRTunnelInfo;
            // RSVP隧道信息
    public QAsnRSVPTunnelInfoList lstRsvpTunnelInfo;
            // LSP路由信息
    public QAsnLspHopList lstLspHop;
            // IP隧道信息
    public QAsnIPTunnelInfoList lstIPTunnelInfo;
            // LDP链路探测信息
    public QAsnLDPMonitorDetailList lstLDPMonitorInfo;
            // LDP LSP信息
    public QAsnLDPTunnelList lstLDPLspInfo;
            // 请求操作的返回信息
    public QAsnErrInfoReturn oResult;
            // 请求失败的网元列表
    public QAsnNeIDResultList lstFail;
            // LDP隧道group信息
    public QAsnLDPTunnelGroupInfoList lstLDPTnlGroupInfo = null ;
            // 标明本包是否是分批获取的隧道查询结果的最后一包
    public boolean poFinished = false ;
    /**
     * The presence flag for poFinished, false by default. Setting poFinished = true while this
     * stays false means poFinished is neither encoded nor printed. Both must be set for it to be
     * sent.
     */
    public boolean _poFinished;    // 是否携带poFinished
    /**
     * Kept as a BigInteger and written without narrowing, so unlike the int fields in the request
     * classes it holds values beyond 32 bits whole.
     */
    public java.math.BigInteger poCount = null ;
    public QAsnSRTETunnelInfoList poLstSRTETunnel = null ;

    /**
     * Creates all nine mandatory members, so serialize, deserialize and print can call them
     * without null checks. lstLDPTnlGroupInfo, poCount and poLstSRTETunnel start null, and both
     * poFinished flags start false.
     */
    public QAsnQueryTunnelRsp() {
        lstStaticTunnelInfo = new QAsnStaticTunnelInfoList();
        lstStaticCRTunnelInfo = new QAsnStaticCRTunnelInfoList();
        lstRsvpTunnelInfo = new QAsnRSVPTunnelInfoList();
        lstLspHop = new QAsnLspHopList();
        lstIPTunnelInfo = new QAsnIPTunnelInfoList();
        lstLDPMonitorInfo = new QAsnLDPMonitorDetailList();
        lstLDPLspInfo = new QAsnLDPTunnelList();
        oResult = new QAsnErrInfoReturn();
        lstFail = new QAsnNeIDResultList();
    }

    /**
     * Each mandatory member and each non-null optional list goes through its own copy constructor.
     * poCount is shared, which is harmless because BigInteger is immutable. Copying both
     * _poFinished and poFinished keeps whether the flag is sent as well as its value. A null arg
     * throws NullPointerException.
     */
    public QAsnQueryTunnelRsp(QAsnQueryTunnelRsp arg){
        lstStaticTunnelInfo = new QAsnStaticTunnelInfoList(arg.lstStaticTunnelInfo);
        lstStaticCRTunnelInfo = new QAsnStaticCRTunnelInfoList(arg.lstStaticCRTunnelInfo);
        lstRsvpTunnelInfo = new QAsnRSVPTunnelInfoList(arg.lstRsvpTunnelInfo);
        lstLspHop = new QAsnLspHopList(arg.lstLspHop);
        lstIPTunnelInfo = new QAsnIPTunnelInfoList(arg.lstIPTunnelInfo);
        lstLDPMonitorInfo = new QAsnLDPMonitorDetailList(arg.lstLDPMonitorInfo);
        lstLDPLspInfo = new QAsnLDPTunnelList(arg.lstLDPLspInfo);
        oResult = new QAsnErrInfoReturn(arg.oResult);
        lstFail = new QAsnNeIDResultList(arg.lstFail);
        if (arg.lstLDPTnlGroupInfo != null) {
            lstLDPTnlGroupInfo = new QAsnLDPTunnelGroupInfoList(arg.lstLDPTnlGroupInfo);
        }
        _poFinished = arg._poFinished;
        poFinished = arg.poFinished;
        if (arg.poCount != null) {
            poCount = arg.poCount;
        }
        if (arg.poLstSRTETunnel != null) {
            poLstSRTETunnel = new QAsnSRTETunnelInfoList(arg.poLstSRTETunnel);
        }
    }

    /**
     * The nine mandatory members go first, in the order deserialize reads them. Then the optional
     * members follow in tag order (2, 0) to (2, 3). Each optional member is written only when it
     * is non-null, or, for poFinished, only when _poFinished is true. Moving or retagging any
     * write breaks decoding of data written the other way.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstStaticTunnelInfo.serialize(enc);
        lstStaticCRTunnelInfo.serialize(enc);
        lstRsvpTunnelInfo.serialize(enc);
        lstLspHop.serialize(enc);
        lstIPTunnelInfo.serialize(enc);
        lstLDPMonitorInfo.serialize(enc);
        lstLDPLspInfo.serialize(enc);
        oResult.serialize(enc);
        lstFail.serialize(enc);
        if (lstLDPTnlGroupInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            lstLDPTnlGroupInfo.serialize(enc);
        }
        if (_poFinished) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeBoolean( poFinished );
        }
        if (poCount != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger( poCount );
        }
        if (poLstSRTETunnel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poLstSRTETunnel.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Nothing resets the optional members before reading. On a reused object, an optional member
     * that is absent from the input keeps its earlier value or flag.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lstStaticTunnelInfo.deserialize(dec);
        lstStaticCRTunnelInfo.deserialize(dec);
        lstRsvpTunnelInfo.deserialize(dec);
        lstLspHop.deserialize(dec);
        lstIPTunnelInfo.deserialize(dec);
        lstLDPMonitorInfo.deserialize(dec);
        lstLDPLspInfo.deserialize(dec);
        oResult.deserialize(dec);
        lstFail.deserialize(dec);
        // The list is read only when isNextOptional reports false for tag (2, 0). A new list is
        // created first so the decoded entries land in a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            lstLDPTnlGroupInfo = new QAsnLDPTunnelGroupInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            lstLDPTnlGroupInfo.deserialize(dec);
        }
        // deserialize sets _poFinished when tag [1] is present, so a decoded poFinished is
        // re-encoded and printed.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poFinished = dec.deserializeBoolean();
            _poFinished = true;
        }
        // poCount takes the decoded BigInteger as it is, with no intValue narrowing.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poCount = (java.math.BigInteger) dec.deserializeInteger();
        }
        // The last optional member. The sequence is closed by finishedBy right after it, using the
        // number deserializeSequence returned.
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poLstSRTETunnel = new QAsnSRTETunnelInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poLstSRTETunnel.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The nine mandatory members always print, each followed by a comma. Optional members print
     * only under the same conditions serialize uses. Only poLstSRTETunnel's line lacks a trailing
     * comma, so when it is null the final field line ends with a comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstStaticTunnelInfo = ");
        lstStaticTunnelInfo.print(os, indent + 2);
        os.println(',');



        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstStaticCRTunnelInfo = ");
        lstStaticCRTunnelInfo.print(os, indent + 2);
        os.println(',');



        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstRsvpTunnelInfo = ");
        lstRsvpTunnelInfo.print(os, indent + 2);
        os.println(',');



        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstLspHop = ");
        lstLspHop.print(os, indent + 2);
        os.println(',');



        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstIPTunnelInfo = ");
        lstIPTunnelInfo.print(os, indent + 2);
        os.println(',');



        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstLDPMonitorInfo = ");
        lstLDPMonitorInfo.print(os, indent + 2);
        os.println(',');



        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstLDPLspInfo = ");
        lstLDPLspInfo.print(os, indent + 2);
        os.println(',');



        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oResult = ");
        oResult.print(os, indent + 2);
        os.println(',');



        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstFail = ");
        lstFail.print(os, indent + 2);
        os.println(',');

        if (lstLDPTnlGroupInfo != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("lstLDPTnlGroupInfo = ");
            lstLDPTnlGroupInfo.print(os, indent + 2);
            os.println(',');

        }
        // Checks the presence flag rather than poFinished itself, matching serialize, so a false
        // that was decoded from input still prints.
        if (_poFinished) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poFinished = ");
            os.print(poFinished);
            os.println(',');

        }
        if (poCount != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poCount = ");
            os.print(poCount.toString());
            os.println(',');

        }
        if (poLstSRTETunnel != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poLstSRTETunnel = ");
            poLstSRTETunnel.print(os, indent + 2);
            os.println();

        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Output uses the platform default charset, as PrintStream and ByteArrayOutputStream.toString
     * do with no charset given.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
