/*
 * Holds one queue setting: rate values, an optional policy and weight, a WRED reference and name,
 * and an embedded return code. It is encoded, decoded and printed in the same pattern as the other
 * records here. serialize and deserialize walk the fields in one fixed order, with the two
 * optional values marked by implicit tags. errCode is encoded and decoded in place as the last
 * item of the sequence.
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

/**
 * QOS COS队列配置项
 */

public class QAsnuTQosCosQueue implements FStruct
{
    /**
     * Encoded as an integer even while it is still -1.
     */
    public int iCosType = -1;               // cos表的队列
    // 可选项
    /**
     * COS 算法策略
     */
    public BigInteger poiNewAdjustPolicy = null; //可选
    /**
     * Tagged (2, 1) on the wire, while poiNewAdjustPolicy uses (2, 0).
     */
    public BigInteger poiPolicyWeight = null;    //可选，策略权重
    public int isBindwidthLimit = -1;           //带宽流控制
    public BigInteger iCIR;                     //cir
    public BigInteger iCBS;                     //cbs
    public BigInteger iPIR;                     //pir
    public BigInteger iPBS;                     //pbs
    public BigInteger iTrailDiscard;            //尾丢弃

    public BigInteger iWredID;                      //WRED的引用ID编号
    /**
     * Name bytes for the WRED reference; the copy constructor reads its length, so it must be
     * non-null in any object that is copied.
     */
    public byte[] strWredName;

    /**
     * Created up front because deserialize fills it in place and print calls into it, so it must
     * not be set to null.
     */
    public QAsnSingleReturn errCode = new QAsnSingleReturn();

    public QAsnuTQosCosQueue()
    {
    }

    /**
     * The BigInteger fields are shared, but strWredName gets its own array copy, so changing the
     * bytes in one object does not affect the other. errCode is rebuilt through its copy
     * constructor.
     */
    public QAsnuTQosCosQueue(QAsnuTQosCosQueue arg)
    {
        iCosType = arg.iCosType;
        if (arg.poiNewAdjustPolicy != null)
        {
            poiNewAdjustPolicy = arg.poiNewAdjustPolicy;
        }
        if (arg.poiPolicyWeight != null)
        {
            poiPolicyWeight = arg.poiPolicyWeight;
        }
        isBindwidthLimit = arg.isBindwidthLimit;
        iCIR = arg.iCIR;
        iCBS = arg.iCBS;
        iPIR = arg.iPIR;
        iPBS = arg.iPBS;
        iTrailDiscard = arg.iTrailDiscard;
        iWredID = arg.iWredID;
        strWredName = new byte[arg.strWredName.length];
        System.arraycopy(arg.strWredName, 0, strWredName, 0, arg.strWredName.length);
        errCode = new QAsnSingleReturn(arg.errCode);
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(iCosType));
        // Optional values are encoded only when set, each preceded by its implicit tag so the
        // decoder can tell them apart.
        if (poiNewAdjustPolicy != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poiNewAdjustPolicy);
        }
        if (poiPolicyWeight != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(poiPolicyWeight);
        }

        enc.serializeInteger(BigInteger.valueOf(isBindwidthLimit));
        enc.serializeInteger(iCIR);
        enc.serializeInteger(iCBS);
        enc.serializeInteger(iPIR);
        enc.serializeInteger(iPBS);
        enc.serializeInteger(iTrailDiscard);
        enc.serializeInteger(iWredID);
        // Written after the integers and before errCode; deserialize reads them in this same
        // order.
        enc.serializeOctetString(strWredName);
        errCode.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A null value leaves iCosType at its previous value; a value outside the int range keeps
        // only its low 32 bits.
        BigInteger tmpCosType = dec.deserializeInteger();
        if (null != tmpCosType)
        {
            iCosType = tmpCosType.intValue();
        }
        // Reads the optional value only when isNextOptional reports false for tag (2, 0);
        // otherwise the field keeps what it had.
        if (!dec.isNextOptional(
                Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(
                    Decoder.buildTag(2, 0));
            poiNewAdjustPolicy = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(
                Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(
                    Decoder.buildTag(2, 1));
            poiPolicyWeight = dec.deserializeInteger();
        }

        BigInteger tmpBindwidthLimit = dec.deserializeInteger();
        if (null != tmpBindwidthLimit)
        {
            isBindwidthLimit = tmpBindwidthLimit.intValue();
        }
        iCIR = dec.deserializeInteger();
        iCBS = dec.deserializeInteger();
        iPIR = dec.deserializeInteger();
        iPBS = dec.deserializeInteger();
        iTrailDiscard = dec.deserializeInteger();
        iWredID = dec.deserializeInteger();
        strWredName = dec.deserializeOctetString();
        // errCode decodes itself inside this sequence, so it must stay after the name to match
        // serialize.
        errCode.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

	/**
	 * Prints one "name = value," line per field at indent+2, with optional values only when set.
	 * errCode is printed as a nested block at indent+2, followed by the closing brace at indent.
	 */
	public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iCosType = ");
        os.print(iCosType);
        os.println(',');
        if (poiNewAdjustPolicy != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poiNewAdjustPolicy = ");
            os.print(poiNewAdjustPolicy.toString());
            os.println(',');
        }
        if (poiPolicyWeight != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poiPolicyWeight = ");
            os.print(poiPolicyWeight.toString());
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("isBindwidthLimit = ");
        os.print(isBindwidthLimit);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iCIR = ");
        // print calls toString on these BigInteger fields, so they must be set before printing.
        os.print(iCIR.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iCBS = ");
        os.print(iCBS.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iPIR = ");
        os.print(iPIR.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iPBS = ");
        os.print(iPBS.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iTrailDiscard = ");
        os.print(iTrailDiscard.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iWredID = ");
        os.print(iWredID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("strWredName = ");
        os.print(FStruFormat.convertToString(strWredName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("errCode = ");
        errCode.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

	public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Captures the print output in a buffer and returns it as a String in the platform default
     * charset.
     */
    @Override
	public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
