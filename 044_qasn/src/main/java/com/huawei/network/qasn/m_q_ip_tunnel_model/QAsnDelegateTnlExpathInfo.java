package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This class represents
 * AN LSP status records in the network is defined and deleted.
 */
public class QAsnDelegateTnlExpathInfo
implements FStruct{
    /**
     * This field represents
     * the ASN.1 syntax definition of domain OctetString, and is used to uniquely identify the source LSR of a tunnel, represented by the IP address of a tunnel.
     */
    public byte []      strIngressLsrID = null;
    /**
     * This field represents
     * the ASN.1 syntax definition of domain OctetString, and is used to uniquely identify the destination LSR of a tunnel, represented by the IP address of a tunnel.
     */
    public byte []      strEgressLsrID = null;
    /**
     * This field represents
     * the ASN.1 syntax definition of <code>int</code>
     */
    public int         iTunnelID = -1;
    /**
     * This field represents
     * the ASN.1 syntax definition of <code>int</code>
     */
    public int         iLspRole = -1;
    /**
     * This field represents
     * the ASN.1 syntax definition of domain OctetString, and is used to uniquely identify a SE-style resource pool.
     */
    public byte []      strSrpID = null;
    /**
     * This field represents
     * the ASN.1 syntax definition of domain <code>QAsnExpath</code>, and is used to save a list of path vector.
     */
    public QAsnExpath   oExpath = new QAsnExpath();
    /**
     * This optional field represents
     * the ASN.1 syntax definition of domain <code>SEQUENCE OF</code>
     */
    public QAsnNVSList  poExAttrList = null;
    /**
     * This optional field represents
     * the ASN.1 syntax definition of domain <code>QAsnErrInfo</code>
     */
    public QAsnErrInfo  poErrInfo = null;
    /**
     * This field represents
     * the ASN.1 syntax definition of <code>int</code>
     */
    public int         iNeID = -1;

    /**
     * Constructor, initialize <code>QAsnDelegateTnlExpathInfo</code>.
     */
    public QAsnDelegateTnlExpathInfo(){
    }

    /**
     * Constructor, clone <code>QAsnDelegateTnlExpathInfo</code>.
     *
     * @param arg argument used to clone <code>QAsnDelegateTnlExpathInfo</code>
     */
    public QAsnDelegateTnlExpathInfo(QAsnDelegateTnlExpathInfo arg){
        // These arrays are cloned with no null check, so copying an instance whose octet strings
        // are still null throws NullPointerException.
        strIngressLsrID = new byte[arg.strIngressLsrID.length];
        System.arraycopy( arg.strIngressLsrID, 0, strIngressLsrID, 0, arg.strIngressLsrID.length );
        strEgressLsrID = new byte[arg.strEgressLsrID.length];
        System.arraycopy( arg.strEgressLsrID, 0, strEgressLsrID, 0, arg.strEgressLsrID.length );
        iTunnelID = arg.iTunnelID;
        iLspRole = arg.iLspRole;
        strSrpID = new byte[arg.strSrpID.length];
        System.arraycopy( arg.strSrpID, 0, strSrpID, 0, arg.strSrpID.length );
        // The path is deep-copied through its own copy constructor, and it is never null here
        // because the field starts with a new instance.
        oExpath = new QAsnExpath ( arg.oExpath );
        if (arg.poExAttrList != null){
            poExAttrList = new QAsnNVSList (arg.poExAttrList);
        }
        if (arg.poErrInfo != null){
            poErrInfo = new QAsnErrInfo (arg.poErrInfo);
        }
        iNeID = arg.iNeID;
    }

    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize (Encoder enc)
            throws FStruException{
        // The order here is fixed and decoded by position: three mandatory fields, the two
        // optional tagged fields, then iNeID last.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strIngressLsrID);
        enc.serializeOctetString(strEgressLsrID);
        enc.serializeInteger(BigInteger.valueOf(iTunnelID));
        enc.serializeInteger(BigInteger.valueOf(iLspRole));
        enc.serializeOctetString(strSrpID);
        oExpath.serialize(enc);
        // The tag numbers belong to this type: tag 0 marks the attribute list and tag 1 the error
        // info, unlike QAsnCreateAttr, where tag 0 is the mask.
        if (poExAttrList != null){
            enc.setNextImplicit (Encoder.buildTag (2,
                    0));
            poExAttrList.serialize(enc);
        }
        if (poErrInfo != null){
            enc.setNextImplicit (Encoder.buildTag (2,
                    1));
            poErrInfo.serialize(enc);
        }
        // iNeID comes after the optional fields, so the decoder has to try both optional tags
        // before it reads this untagged integer.
        enc.serializeInteger(BigInteger.valueOf(iNeID));
        enc.finishedBy(seq_nr);
    }

    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize (Decoder dec)
            throws FStruException{
        int seq_nr = dec.deserializeSequence();

        // Octet strings are assigned straight from the decoder, with no null check, so they can
        // hold whatever deserializeOctetString returns.
        strIngressLsrID = dec.deserializeOctetString();
        strEgressLsrID = dec.deserializeOctetString();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi){
            iTunnelID = bi.intValue();
        }
    
        bi = dec.deserializeInteger();
        if (null != bi){
            iLspRole = bi.intValue();
        }
    
        strSrpID = dec.deserializeOctetString();
        // The existing oExpath instance is filled in place rather than replaced.
        oExpath.deserialize(dec);
        // Each optional check must come before the mandatory iNeID read below; if the two were
        // reordered, the decoder would take an optional element as iNeID.
        if (!dec.isNextOptional (Decoder.buildTag(2, 0))){
            poExAttrList = new QAsnNVSList ();
            dec.setNextImplicit (Decoder.buildTag (2, 0));
            poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))){
            poErrInfo = new QAsnErrInfo ();
            dec.setNextImplicit(Decoder.buildTag (2, 1));
            poErrInfo.deserialize(dec);
        }
        bi = dec.deserializeInteger();
        if (null != bi){
            iNeID = bi.intValue();
        }
    
        dec.finishedBy(seq_nr);

    }

    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
     */
    public void print(PrintStream os, int indent){
        // oExpath is printed on every call; only the two optional fields are skipped when null,
        // and iNeID ends without a trailing comma.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
        os.print("strIngressLsrID = ");
        os.print(FStruFormat.convertToString(strIngressLsrID));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
        os.print("strEgressLsrID = ");
        os.print(FStruFormat.convertToString(strEgressLsrID));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
        os.print("iTunnelID = ");
        os.print(iTunnelID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
        os.print("iLspRole = ");
        os.print(iLspRole);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
        os.print("strSrpID = ");
        os.print(FStruFormat.convertToString(strSrpID));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
        os.print("oExpath = ");
        oExpath.print( os, indent + 2);
        os.println(',');

        if (poExAttrList != null){
            for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (poErrInfo != null){
            for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
            os.print("poErrInfo = ");
            poErrInfo.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
        os.print("iNeID = ");
        os.print(iNeID);
        os.println();
        for (int ii = 0; ii < indent; ii++){ os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os){
        print(os, 0);
    }
    
    @Override
    public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
