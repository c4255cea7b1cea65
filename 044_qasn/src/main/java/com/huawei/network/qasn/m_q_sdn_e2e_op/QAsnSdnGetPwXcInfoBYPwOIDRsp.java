/*
 * Carries a reply of an error-info structure, a list of PW XC entries, a PWE3 trail id and a list
 * of integer XC ids. serialize writes these four fields inside one sequence in that order.
 * deserialize reads them back in the same order into the existing field objects, so nested parts
 * are filled in place rather than replaced. iPwe3TrailID starts at -1 and changes only when it is
 * set or when a non-null integer is decoded. print nests each part at indent+2, and toString
 * returns that text.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnPwXCList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**SEQUENCE*/
public class QAsnSdnGetPwXcInfoBYPwOIDRsp
    implements FStruct
{
    /**AttrName: result
      * MibName: fRetVal
      * Sdn返回值
      */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**AttrName: lstPwXc
      * MibName: lstPwXc
      * PW拓扑信息表项
      */
    public QAsnSdnPwXCList lstPwXc = new QAsnSdnPwXCList();

    /**AttrName: iPwe3TrailID
      * MibName: iPwe3TrailID
      * 伪线的PWE3TrailID
      * 初始值-1<br>
      */
    public int iPwe3TrailID=-1;

    /**AttrName: lstPwXCID
      * MibName: lstPwXCID
      * 伪线对应的交叉ID
      */
    public QAsnIntList lstPwXCID = new QAsnIntList();


    /**Creates a new instance of <code>QAsnSdnGetPwXcInfoBYPwOIDRsp</code>.*/
    public QAsnSdnGetPwXcInfoBYPwOIDRsp()
    {
    }

    /**Creates a new instance of <code>QAsnSdnGetPwXcInfoBYPwOIDRsp</code>.
      *@param arg the initialization value.
      */
    public QAsnSdnGetPwXcInfoBYPwOIDRsp(final QAsnSdnGetPwXcInfoBYPwOIDRsp arg)
    {
        // Each nested part is rebuilt through its own copy constructor, so the copy does not hold
        // the source's field objects; iPwe3TrailID copies as a plain int.
        result = new QAsnErrInfoReturn(arg.result);
        lstPwXc = new QAsnSdnPwXCList(arg.lstPwXc);
        iPwe3TrailID = arg.iPwe3TrailID;
        lstPwXCID = new QAsnIntList(arg.lstPwXCID);
    }


    public void serialize(Encoder enc)
        throws FStruException
    {
        // result is written first, and the rest follow in the exact order that deserialize
        // expects; moving any field here without moving it there breaks decoding.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        lstPwXc.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iPwe3TrailID));
        lstPwXCID.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Mirrors serialize: result, lstPwXc, iPwe3TrailID, lstPwXCID. A null trail-id integer
        // leaves the field unchanged, and a larger value is cut to its low 32 bits.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        lstPwXc.deserialize(dec);
        { BigInteger i = dec.deserializeInteger(); if (null != i) iPwe3TrailID = (i).intValue(); }
        lstPwXCID.deserialize(dec);
        // Closes the sequence with the number that deserializeSequence returned, only after all
        // four fields have been read.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("result = ");
        result.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("lstPwXc = ");
        lstPwXc.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("iPwe3TrailID = ");
        os.print(iPwe3TrailID);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("lstPwXCID = ");
        lstPwXCID.print(os, indent+2);
        // lstPwXCID is the last field, so it ends with a plain newline instead of a comma.
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
