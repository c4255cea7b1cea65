/*
 * Holds a login response: a result, a session flag, an authentication token, and two optional
 * lists of authorities and client parameters. The mandatory fields are always encoded in fixed
 * order. Each optional list is written only when non-null, under its own tag, and on decoding it
 * is created only when the decoder reports it present.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSMLoginRsp implements FStruct {
    public AsnSMLoginRsp() {}
    public AsnSMLoginRsp(AsnSMLoginRsp arg) {
        result = arg.result;
        sessionFlag = arg.sessionFlag;
        // The token is copied through its own copy constructor. Each list is copied only when
        // present, so an absent list stays null in the copy and is also left out when the copy is
        // encoded.
        token = new AsnSMToken(arg.token);
        if (null != arg.authorityList)
            authorityList = new AsnSMLoginRspSeqOf(arg.authorityList);
        if (null != arg.paraList)
            paraList = new AsnSMLoginRspSeqOf1(arg.paraList);
    }
    
    public BigInteger                                 result;
    public BigInteger                                 sessionFlag;
    // 鉴权token
    public AsnSMToken                                                                               token = new AsnSMToken();
    // 能力权限表
    public AsnSMLoginRspSeqOf                                                                       authorityList = null;
    // 客户端登录参数
    public AsnSMLoginRspSeqOf1                                                                      paraList = null;
    
    // methods of Fstruct:
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        enc.serializeInteger(sessionFlag);
        token.serialize(enc);
        // A null list is simply skipped on the wire. A present one is preceded by the tag built
        // from (2,0), distinct from the (2,1) used for paraList, so the reader can tell which
        // optional list follows.
        if (null != authorityList) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            authorityList.serialize(enc);
        }
        if (null != paraList) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            paraList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result = dec.deserializeInteger();
        sessionFlag = dec.deserializeInteger();
        token.deserialize(dec);
        // A false answer from isNextOptional means the list is present, so a new list is created
        // and filled. Otherwise the field keeps its earlier value, which is null on a freshly
        // built object.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            authorityList = new AsnSMLoginRspSeqOf();
            // The tag set here must equal the one serialize used for this list, or the nested
            // decode will not match the encoded data.
            dec.setNextImplicit(Decoder.buildTag(2,0));
            authorityList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
            paraList = new AsnSMLoginRspSeqOf1();
            dec.setNextImplicit(Decoder.buildTag(2,1));
            paraList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        int ii;
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("result = ");
        os.print(result.toString());
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("sessionFlag = ");
        os.print(sessionFlag.toString());
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("token = ");
        token.print(os, indent+2);
        os.println(',');
        // An absent optional list prints nothing at all, not even its label.
        if (null != authorityList) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("authorityList = ");
            authorityList.print(os, indent+2);
            os.println(',');
        }
        if (null != paraList) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("paraList = ");
            paraList.print(os, indent+2);
            os.println();
        }
        
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    
    public void print(PrintStream os) {
        print(os, 0);
    }
    
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
    
}
