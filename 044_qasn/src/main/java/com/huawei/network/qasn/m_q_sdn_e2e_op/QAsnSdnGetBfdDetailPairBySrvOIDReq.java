/*
 * Carries a request made of a list of integer OIDs and two int selectors, and converts it to and
 * from one encoded sequence. serialize and deserialize handle the fields in the same fixed order:
 * list first, then iSrvType, then iBindSrvType. Both sides of a message must therefore agree on
 * that order. Both int fields start at -1 and keep that value until the caller sets them or a
 * non-null integer is decoded. print builds an indented text form, and toString reuses it.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_op;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**SEQUENCE*/
public class QAsnSdnGetBfdDetailPairBySrvOIDReq
    implements FStruct
{
    /**AttrName: lstSrvOID
      * MibName: lstSrvOID
      * 根据serv03返回目的ne_id中<br>
      * 取SdnBfdTrailFunction.ifUsedByHubVpn 为true的字段遍历<br>
      * 表：SdnBfdTrailFunction<br>
      * 字段：<br>
      * srcServOid<br>
      * sinkServOid<br>
      * 1. srcServOid、sinkServOid获取方式参考srv03接口<br>
      *        srcServOid   valfromCmdData  长传字段1<br>
      *       sinkServOid   valtoCmdData    长传字段2<br>
      */
    public QAsnIntList lstSrvOID = new QAsnIntList();

    /**AttrName: iSrvType
      * MibName: iSrvType
      * 0：只获取本次bfd检测以srcServerOID为出lsp、指向sinkServerOID的bfd配置<br>
      * 1：只获取本次bfd检测以sinkServerOID为出lsp、指向srcServerOID的bfd配置<br>
      * 2：根据方向分别上报<br>
      * 获取0、1、2<br>
      */
    public int iSrvType=-1;

    /**AttrName: iBindSrvType
      * MibName: iBindSrvType
      * 获获取的业务类型bit位设置。<br>
      * bit0：^VPN<br>
      * bit1：1：PTN2.0-L2VC<br>
      * bit2：1：PTN2.0-PORT<br>
      * bit3：1：PTN2.0-PW<br>
      * bit8：1：MS-PW<br>
      * bit9：1：MS-L2VC<br>
      * bit30：1：不区分业务类型，获取所有配置  0x40000000
      */
    public int iBindSrvType=-1;


    /**Creates a new instance of <code>QAsnSdnGetBfdDetailPairBySrvOIDReq</code>.*/
    public QAsnSdnGetBfdDetailPairBySrvOIDReq()
    {
    }

    /**Creates a new instance of <code>QAsnSdnGetBfdDetailPairBySrvOIDReq</code>.
      *@param arg the initialization value.
      */
    public QAsnSdnGetBfdDetailPairBySrvOIDReq(final QAsnSdnGetBfdDetailPairBySrvOIDReq arg)
    {
        // The copy gets its own list object from the list's copy constructor instead of sharing
        // the source's reference; the two ints copy by value.
        lstSrvOID = new QAsnIntList(arg.lstSrvOID);
        iSrvType = arg.iSrvType;
        iBindSrvType = arg.iBindSrvType;
    }


    public void serialize(Encoder enc)
        throws FStruException
    {
        // Opens the sequence; the returned number must go back to finishedBy after the last field,
        // which closes this same sequence.
        int seq_nr = enc.serializeSequence();
        lstSrvOID.serialize(enc);
        // An unset field is still written, not skipped, and BigInteger.valueOf keeps the sign, so
        // a default iSrvType of -1 goes out as the integer -1.
        enc.serializeInteger(BigInteger.valueOf(iSrvType));
        enc.serializeInteger(BigInteger.valueOf(iBindSrvType));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Reads must match serialize exactly (list, iSrvType, iBindSrvType), or each value lands
        // in the wrong field.
        int seq_nr = dec.deserializeSequence();
        // After the list, each integer is stored only when the decoder returns non-null, so a
        // missing one leaves the old value, -1 on a new object; intValue keeps only the low 32
        // bits, so a decoded 4294967295 becomes -1.
        lstSrvOID.deserialize(dec);
        { BigInteger i = dec.deserializeInteger(); if (null != i) iSrvType = (i).intValue(); }
        { BigInteger i = dec.deserializeInteger(); if (null != i) iBindSrvType = (i).intValue(); }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Fields then follow one per line at indent+2 spaces, with a comma after all but the last.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("lstSrvOID = ");
        lstSrvOID.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("iSrvType = ");
        os.print(iSrvType);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("iBindSrvType = ");
        os.print(iBindSrvType);
        os.println();
        // The closing brace sits at the caller's indent with no newline after it, so an enclosing
        // print adds its own comma or line end.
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
