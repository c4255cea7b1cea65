/*
 * Bundles eleven mandatory values and seven optional ones, and converts them to and from the fstru
 * codec as a SEQUENCE. The mandatory fields are written and read in one fixed order. Each optional
 * field follows under an implicit tag built from (2, n), with n running 0 to 6, and is sent only
 * when set. Null marks an optional value as absent, except the boolean bIsGateway, whose presence
 * lives in _bIsGateway. print lists every field with the password, private key and pass phrase
 * masked, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_netconf_dc;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeNetConfPara implements FStruct {
    /**
     * -1 stays when deserialize gets a null integer for this field; serialize always writes it as
     * an INTEGER through BigInteger.valueOf.
     */
    public int devID = -1;
    public byte[] devIP;
    public java.math.BigInteger loginTimeout; // 超时时间
    public java.math.BigInteger responseTimeout; // 响应超时时间
    public java.math.BigInteger authMode; // 认证模式
    public byte[] userName;
    public byte[] password;
    public byte[] privateKey;
    public byte[] passwordPhrase;
    public java.math.BigInteger port;
    public java.math.BigInteger errorCode; // 错误代码
    /**
     * From here on, null means absent: serialize and print skip such fields, and deserialize
     * leaves them null on a fresh instance when their tag is not next.
     */
    public byte[] strSSLPath = null; // 可选
    public java.math.BigInteger iPhyID = null;
    /**
     * This value is encoded and printed only when _bIsGateway is true, so setting it alone changes
     * no output.
     */
    public boolean bIsGateway;
    // presence flag for the optional bIsGateway field
    public boolean _bIsGateway = false;
    public java.math.BigInteger iGatewayDevID = null;
    public java.math.BigInteger iconnecttype = null;
    public java.math.BigInteger icharaterset = null;
    public java.math.BigInteger iGatewayphyID = null;


    // Default Constructor
    public QAsnNeNetConfPara() {}

    // Constructor
    public QAsnNeNetConfPara(QAsnNeNetConfPara arg) {
        devID = arg.devID;
        // Mandatory byte arrays are copied into new arrays, so later changes to the source bytes
        // do not reach the copy; each must be non-null in arg, or reading its length throws
        // NullPointerException.
        devIP = new byte[arg.devIP.length];
        System.arraycopy(arg.devIP, 0, this.devIP, 0, arg.devIP.length);
        // BigInteger is immutable, so sharing the reference is enough.
        loginTimeout = arg.loginTimeout;
        responseTimeout = arg.responseTimeout;
        authMode = arg.authMode;
        userName = new byte[arg.userName.length];
        System.arraycopy(arg.userName, 0, this.userName, 0, arg.userName.length);
        password = new byte[arg.password.length];
        System.arraycopy(arg.password, 0, this.password, 0, arg.password.length);
        privateKey = new byte[arg.privateKey.length];
        System.arraycopy(arg.privateKey, 0, this.privateKey, 0, arg.privateKey.length);
        passwordPhrase = new byte[arg.passwordPhrase.length];
        System.arraycopy(arg.passwordPhrase, 0, this.passwordPhrase, 0, arg.passwordPhrase.length);
        port = arg.port;
        errorCode = arg.errorCode;
        // Optional arrays are copied only when present; otherwise the field stays null, meaning
        // absent.
        if (arg.strSSLPath != null) {
            strSSLPath = new byte[arg.strSSLPath.length];
            System.arraycopy(arg.strSSLPath, 0, this.strSSLPath, 0, arg.strSSLPath.length);
        }
        if (arg.iPhyID != null) {
            iPhyID = (java.math.BigInteger) arg.iPhyID;
        }
        // Both the flag and the value are copied so the presence of bIsGateway survives the copy.
        _bIsGateway = arg._bIsGateway;
        this.bIsGateway = arg.bIsGateway;
        if (arg.iGatewayDevID != null) {
            iGatewayDevID = (java.math.BigInteger) arg.iGatewayDevID;
        }
        if(arg.iconnecttype != null){
        	iconnecttype = (java.math.BigInteger)arg.iconnecttype;
        }
        if(arg.icharaterset != null){
        	icharaterset = (java.math.BigInteger)arg.icharaterset;
        }
        if(arg.iGatewayphyID != null){
        	iGatewayphyID = (java.math.BigInteger)arg.iGatewayphyID;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies the open sequence and must be passed to finishedBy
        // after the last field.
        int seq_nr = enc.serializeSequence();
        // The mandatory fields are written in this exact order, which deserialize reads back one
        // by one; reordering either side breaks decoding.
        enc.serializeInteger(java.math.BigInteger.valueOf(devID));
        enc.serializeOctetString(devIP);
        enc.serializeInteger(loginTimeout);
        enc.serializeInteger(responseTimeout);
        enc.serializeInteger(authMode);
        enc.serializeOctetString(userName);
        enc.serializeOctetString(password);
        enc.serializeOctetString(privateKey);
        enc.serializeOctetString(passwordPhrase);
        enc.serializeInteger(port);
        enc.serializeInteger(errorCode);
        if (strSSLPath != null) {
            // setNextImplicit puts the optional field's tag on the next value in place of its own
            // tag, so the decoder can tell which optional fields were sent; tags 0 to 6 must stay
            // in step with deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strSSLPath);
        }
        if (iPhyID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(iPhyID);
        }
        // This field is gated on the presence flag rather than on null, because a primitive
        // boolean cannot be null.
        if (_bIsGateway) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeBoolean(bIsGateway);
        }
        if(iGatewayDevID != null){
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(iGatewayDevID);
        }
        if(iconnecttype != null){
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(iconnecttype);
        }
        if(icharaterset != null){
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(icharaterset);
        }
        if(iGatewayphyID != null){
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(iGatewayphyID);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi;
        // The value arrives as a BigInteger so a null result can leave devID unchanged; intValue
        // keeps only the low 32 bits of a larger value.
        bi = dec.deserializeInteger();
        if (null != bi) {
            devID = bi.intValue();
        } // 网元编号
        // These fields are assigned directly, so whatever the decoder returns, null included, is
        // stored.
        devIP = dec.deserializeOctetString();
        loginTimeout = dec.deserializeInteger();
        responseTimeout = dec.deserializeInteger();
        authMode = dec.deserializeInteger();
        userName = dec.deserializeOctetString();
        password = dec.deserializeOctetString();
        privateKey = dec.deserializeOctetString();
        passwordPhrase = dec.deserializeOctetString();
        port = dec.deserializeInteger();
        errorCode = dec.deserializeInteger();
        // Each optional field is read only when isNextOptional reports false for its tag, and the
        // tag is then set as implicit so the value decodes under it. The checks run in tag order 0
        // to 6, as serialize writes them, and a field that is skipped keeps its prior value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strSSLPath = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            iPhyID = dec.deserializeInteger();
        }
        // The decoder sets _bIsGateway with bIsGateway, so it is printed and re-encoded.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            bIsGateway = dec.deserializeBoolean();
            _bIsGateway = true;
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))){
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            iGatewayDevID = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 4))){
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            iconnecttype = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 5))){
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            icharaterset = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 6))){
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            iGatewayphyID = dec.deserializeInteger();
        }
        // This closes the sequence opened at the start, using its number.
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        // Each field goes on its own line, indented two spaces past indent, and ends with a comma.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("devID = ");
        os.print(devID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("devIP = ");
        os.print(net.quarania.util.FStruFormat.convertToString(devIP));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("loginTimeout = ");
        // Mandatory BigInteger fields are printed through toString, so a null one throws
        // NullPointerException here.
        os.print(loginTimeout.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("responseTimeout = ");
        os.print(responseTimeout.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("authMode = ");
        os.print(authMode.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userName = ");
        os.print(net.quarania.util.FStruFormat.convertToString(userName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("password = ");
        // Only a fixed mask is printed, never the bytes, so neither print nor toString shows this
        // value; the same holds for privateKey and passwordPhrase.
        os.print("******");
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("privateKey = ");
        os.print("******");
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("passwordPhrase = ");
        os.print("******");
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("port = ");
        os.print(port.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("errorCode = ");
        os.print(errorCode.toString());
        os.println(',');
        // Each optional line is printed only when its field is present, the same test serialize
        // uses.
        if (strSSLPath != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("strSSLPath = ");
            os.print(net.quarania.util.FStruFormat.convertToString(strSSLPath));
            os.println(',');
        }
        if (iPhyID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iPhyID = ");
            os.print(iPhyID.toString());
            os.println(',');
        }
        if (_bIsGateway) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("bIsGateway = ");
            os.print(bIsGateway);
            os.println(',');
        }
        if (iGatewayDevID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iGatewayDevID = ");
            os.print(iGatewayDevID.toString());
            os.println(',');
        }
        if(iconnecttype != null){
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iconnecttype = ");
            os.print(iconnecttype.toString());
            os.println(',');
        }
        if(icharaterset != null){
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("icharaterset = ");
            os.print(icharaterset.toString());
            os.println(',');
        }
        if(iGatewayphyID != null){
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iGatewayphyID = ");
            os.print(iGatewayphyID.toString());
            // This line ends without a comma, unlike the others. When iGatewayphyID is absent, the
            // last printed line keeps its comma: with every optional field absent at indent 0, the
            // output ends with the errorCode line and its comma, then "}" on the next line.
            os.println();
        }

        // The closing brace is aligned to the caller's indent and no newline follows it, so an
        // enclosing print can go on from the same line.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Printing starts at indent 0.
     */
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
