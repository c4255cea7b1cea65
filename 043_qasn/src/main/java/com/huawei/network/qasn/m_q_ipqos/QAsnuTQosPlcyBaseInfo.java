/*
 * Holds a record of three mandatory fields, five optional fields and an error-code record, and
 * encodes and decodes it as one sequence with the mandatory fields first and errCode last. A null
 * optional field counts as absent: serialize skips it, print omits its line and the copy
 * constructor leaves it null. deserialize fills an optional field only when the decoder finds that
 * field's tag next. QAsnuTQosGetPolicyReq and QAsnuTQosPlcyBaseInfoList call these methods for
 * their nested records.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnuTQosPlcyBaseInfo implements FStruct {
    
    /**
     * -1 remains in a fresh object when the decoder returns no integer here.
     */
    public int iType = -1;
    //PolicyID
    public BigInteger iPlcyID = null;
    //策略名称
    public byte[] strPolicyName = null;
    //WFQ行为ID
    public BigInteger poiWfqID = null;
    //WFQ行为名称
    public byte[] postrWfqName = null;
    //WRRID
    public BigInteger poiWrrID = null;
    //WRR的名字
    public byte[] postrWrrName = null;
    //PHB级共享分类器
    public Integer poiClassifierShare = null;
    //错误码
    public QAsnSingleReturn errCode = new QAsnSingleReturn();

    public QAsnuTQosPlcyBaseInfo() {
    }

    public QAsnuTQosPlcyBaseInfo(QAsnuTQosPlcyBaseInfo arg) {
	iType = arg.iType;
	iPlcyID = arg.iPlcyID;
	// strPolicyName is copied unconditionally, so arg must hold it non-null, while optional fields
	// are copied only when present.
	strPolicyName = new byte[arg.strPolicyName.length];
	System.arraycopy(arg.strPolicyName, 0, strPolicyName, 0, arg.strPolicyName.length);
	// BigInteger and Integer are immutable, so the optional ids share references while the
	// optional byte arrays get fresh copies.
	if (arg.poiWfqID != null){
	    poiWfqID = arg.poiWfqID;
	}
	if (arg.postrWfqName != null){
	    postrWfqName = new byte[arg.postrWfqName.length];
	    System.arraycopy(arg.postrWfqName, 0, postrWfqName, 0, arg.postrWfqName.length);
	}
	if (arg.poiWrrID != null){
	    poiWrrID = arg.poiWrrID;
	}
	if (arg.postrWrrName != null){
	    postrWrrName = new byte[arg.postrWrrName.length];
	    System.arraycopy(arg.postrWrrName, 0, postrWrrName, 0, arg.postrWrrName.length);
	}
	if (arg.poiClassifierShare != null){
	    poiClassifierShare = (Integer)arg.poiClassifierShare;
	}
	errCode = new QAsnSingleReturn(arg.errCode);
    }

    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf(iType));
	enc.serializeInteger(iPlcyID);
	enc.serializeOctetString(strPolicyName);
        // optional fields carry implicit context-specific tags 0..4
        if (poiWfqID != null){
            // Each setNextImplicit call directly precedes the field it tags. The tag numbers and
            // their order here must match the checks in deserialize, or an optional field is read
            // into the wrong member or skipped.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poiWfqID);
        }
        if (postrWfqName != null){
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(postrWfqName);
        }
        if (poiWrrID != null){
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(poiWrrID);
        }
        if (postrWrrName != null){
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(postrWrrName);
        }
        if (poiClassifierShare != null){
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            // The boxed value is widened to BigInteger because the encoder takes integers in that
            // form.
            enc.serializeInteger(BigInteger.valueOf(((Integer)poiClassifierShare).intValue()));
        }
	errCode.serialize(enc);
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	BigInteger bi = dec.deserializeInteger();
	if ((null != bi)){
	    iType = bi.intValue();
	}
	// iPlcyID stores the decoded BigInteger as is, without the null check used for iType.
	iPlcyID = dec.deserializeInteger();
	strPolicyName = dec.deserializeOctetString();
        // A false result from isNextOptional means the next element carries this tag, so the field
        // is read; otherwise the field keeps its prior value, which is null in a fresh object. The
        // checks follow tag order 0 to 4, matching the order serialize writes them.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))){
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poiWfqID = (BigInteger)dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))){
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            postrWfqName = (byte[])dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))){
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poiWrrID = (BigInteger)dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))){
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            postrWrrName = (byte[])dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))){
            // Presetting 0 means a present tag with a null integer still gives a non-null value,
            // which then prints and re-encodes as 0 instead of being treated as absent.
            poiClassifierShare = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger bi10 = dec.deserializeInteger();
            if ((null != bi10)){
                poiClassifierShare = bi10.intValue();;
            }
        }
	errCode.deserialize(dec);
	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	for (int ii=0; ii < (indent + 2); ii++){
	    os.print(' ');
	}
	os.print("iType = ");
	os.print(iType);
	os.println(',');
	for (int ii=0; ii < (indent + 2); ii++){
	    os.print(' ');
	}
	os.print("iPlcyID = ");
	os.print(iPlcyID.toString());
	os.println(',');
	for (int ii=0; ii < (indent + 2); ii++){
	    os.print(' ');
	}
	os.print("strPolicyName = ");
	os.print(FStruFormat.convertToString(strPolicyName));
	os.println(',');
        // Optional lines appear only for non-null fields, so an object with just poiWrrID set
        // prints iType, iPlcyID, strPolicyName, poiWrrID and errCode.
        if (poiWfqID != null){
            for (int ii=0; ii < (indent + 2); ii++){
                os.print(' ');
            }
            os.print("poiWfqID = ");
            os.print(poiWfqID.toString());
            os.println(',');
        }
        if (postrWfqName != null){
            for (int ii=0; ii < (indent + 2); ii++){
                os.print(' ');
            }
            os.print("postrWfqName = ");
            os.print(FStruFormat.convertToString((byte[])postrWfqName));
            os.println(',');
        }
        if (poiWrrID != null){
            for (int ii=0; ii < (indent + 2); ii++){
                os.print(' ');
            }
            os.print("poiWrrID = ");
            os.print(poiWrrID.toString());
            os.println(',');
        }
        if (postrWrrName != null){
            for (int ii=0; ii < (indent + 2); ii++){
                os.print(' ');
            }
            os.print("postrWrrName = ");
            os.print(FStruFormat.convertToString((byte[])postrWrrName));
            os.println(',');
        }
        if (poiClassifierShare != null){
            for (int ii=0; ii < (indent + 2); ii++){
                os.print(' ');
            }
            os.print("poiClassifierShare = ");
            os.print(poiClassifierShare.toString());
            os.println(',');
        }
	for (int ii=0; ii < (indent + 2); ii++){
	    os.print(' ');
	}
	os.print("errCode = ");
	errCode.print(os, indent + 2);
	os.println();
	for (int ii=0; ii < indent; ii++){
	    os.print(' ');
	}
	os.print('}');
    }

    public void print(PrintStream os){
	print(os, 0);
    }

    public String toString(){
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
    }

}
