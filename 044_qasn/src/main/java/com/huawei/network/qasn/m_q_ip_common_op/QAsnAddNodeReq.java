/*
 * Carries an add-node request: userid and sessionID are always present, and nine optional fields
 * may each be null. serialize writes the two required fields untagged, then each non-null optional
 * under its own implicit tag, numbered 0 to 8 in declaration order. deserialize reads them back in
 * that order and takes an optional only when its tag comes next. The copy constructor, print and
 * toString follow the same order and skip null optionals.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnLogicLinkInfoList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPathInfoList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnRcnInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *请求消息结构类
 *新增节点请求
 */

public class QAsnAddNodeReq implements FStruct
{
    /**
     * Leaves every optional field null and userid at -1, so a fresh request writes only the two
     * required fields until optionals are set.
     */
    public QAsnAddNodeReq ()
	{
    }

     /**
     * 用户ID
     */
    public int userid = -1;

     /**
     * 会话ID
     */
    public byte[] sessionID;

     /**
     * 路径列表
     */
    public QAsnPathInfoList poPathInfoList = null;

     /**
     * DCN 管理域名称
     */
    public byte[] poDcnMgrName = null;

     /**
     * DCN 模板标识
     */
    public byte[] poDcnTemplageId = null;

     /**
     * 基础模板标识
     */
    public byte[] poBaseTemplateId = null;

     /**
     * RCN 信息列表
     */
    public QAsnRcnInfoList poRsgInfoList = null;

     /**
     * 左邻居节点的角色
     */
    public Integer poLeftNeRole = null;

     /**
     * 中间节点的角色
     */
    public Integer poMidNeRole = null;

     /**
     * 右邻居节点的角色
     */
    public Integer poRightNeRole = null;

     /**
     * Trunk 端口成员列表
     */
    public QAsnLogicLinkInfoList poTrunkPortMemberList = null;

    /**
     * sessionID must be non-null in arg because its length is read unchecked. Optional fields are
     * copied only when set: byte arrays go into new arrays, lists through their own copy
     * constructors, and the Integer roles are shared because Integer is immutable.
     */
    public QAsnAddNodeReq (QAsnAddNodeReq arg)
	{
        userid = arg.userid;

        sessionID = new byte[arg.sessionID.length];
        System.arraycopy(arg.sessionID,  0,  sessionID,  0,  arg.sessionID.length);

        if( arg.poPathInfoList!= null)
        {
           poPathInfoList =  new QAsnPathInfoList(arg.poPathInfoList);
        }

        if( arg.poDcnMgrName!= null)
        {
           poDcnMgrName =  new byte[arg.poDcnMgrName.length];
           System.arraycopy(arg.poDcnMgrName,  0,  poDcnMgrName,  0,  arg.poDcnMgrName.length);

        }

        if( arg.poDcnTemplageId!= null)
        {
           poDcnTemplageId =  new byte[arg.poDcnTemplageId.length];
           System.arraycopy(arg.poDcnTemplageId,  0,  poDcnTemplageId,  0,  arg.poDcnTemplageId.length);

        }

        if( arg.poBaseTemplateId!= null)
        {
           poBaseTemplateId =  new byte[arg.poBaseTemplateId.length];
           System.arraycopy(arg.poBaseTemplateId,  0,  poBaseTemplateId,  0,  arg.poBaseTemplateId.length);

        }

        if( arg.poRsgInfoList!= null)
        {
           poRsgInfoList =  new QAsnRcnInfoList(arg.poRsgInfoList);
        }

        if( arg.poLeftNeRole!= null)
        {
           poLeftNeRole =  arg.poLeftNeRole;
        }

        if( arg.poMidNeRole!= null)
        {
           poMidNeRole =  arg.poMidNeRole;
        }

        if( arg.poRightNeRole!= null)
        {
           poRightNeRole =  arg.poRightNeRole;
        }

        if( arg.poTrunkPortMemberList!= null)
        {
           poTrunkPortMemberList =  new QAsnLogicLinkInfoList(arg.poTrunkPortMemberList);
        }

    }

    public void serialize (Encoder enc)throws FStruException
    {
        int seq_nr;
        seq_nr= enc.serializeSequence();
        // userid and sessionID carry no tag, so they must stay first and in this order for
        // deserialize to find them.
        enc.serializeInteger(BigInteger.valueOf(userid));
        enc.serializeOctetString(sessionID);
        // Each optional is written only when non-null, and the implicit tag set just before it
        // lets deserialize tell which one is present. For example, with only poDcnTemplageId and
        // poMidNeRole set, the sequence holds userid, sessionID, then the items tagged (2,2) and
        // (2,6).
        if( poPathInfoList!= null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            poPathInfoList.serialize(enc);
        }
        if( poDcnMgrName!= null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeOctetString(poDcnMgrName);
        }
        if( poDcnTemplageId!= null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            enc.serializeOctetString(poDcnTemplageId);
        }
        if( poBaseTemplateId!= null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,3));
            enc.serializeOctetString(poBaseTemplateId);
        }
        if( poRsgInfoList!= null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,4));
            poRsgInfoList.serialize(enc);
        }
        if( poLeftNeRole!= null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,5));
            // The boxed role is unboxed to int here; this is safe only inside the null check
            // above.
            enc.serializeInteger(BigInteger.valueOf(poLeftNeRole.intValue()));
        }
        if( poMidNeRole!= null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,6));
            enc.serializeInteger(BigInteger.valueOf(poMidNeRole.intValue()));
        }
        if( poRightNeRole!= null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,7));
            enc.serializeInteger(BigInteger.valueOf(poRightNeRole.intValue()));
        }
        if( poTrunkPortMemberList!= null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,8));
            poTrunkPortMemberList.serialize(enc);
        }
        // Closes the sequence opened by serializeSequence, after all present optionals, using the
        // number it returned.
        enc.finishedBy(seq_nr);
    }

    public void deserialize (Decoder dec)throws FStruException
    {
        int seq_nr;
        seq_nr=dec.deserializeSequence();
        BigInteger bi= dec.deserializeInteger();
        // A null integer leaves userid at its current value, which is -1 on a fresh object.
        if(null != bi)
		{
            userid = bi.intValue();
        }
        sessionID = dec.deserializeOctetString();
        // Each optional is read only when isNextOptional returns false for its tag. Otherwise it
        // is skipped and keeps whatever value this object already held, so a reused instance keeps
        // fields that the new message lacks.
        if( !dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            // A new list is created only when its tag is present, so an absent list stays null on
            // a fresh object.
            poPathInfoList = new QAsnPathInfoList();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poPathInfoList.deserialize(dec);
        }
        if( !dec.isNextOptional(Decoder.buildTag(2,1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,1));
            poDcnMgrName = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional(Decoder.buildTag(2,2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,2));
            poDcnTemplageId = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional(Decoder.buildTag(2,3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,3));
            poBaseTemplateId = dec.deserializeOctetString();
        }
        if( !dec.isNextOptional(Decoder.buildTag(2,4)))
        {
            poRsgInfoList = new QAsnRcnInfoList();
            dec.setNextImplicit(Decoder.buildTag(2,4));
            poRsgInfoList.deserialize(dec);
        }
        if( !dec.isNextOptional(Decoder.buildTag(2,5)))
        {
            // The role is set to 0 first, so a present field whose integer comes back null ends as
            // 0 rather than null. The tag is set before deserializeInteger, matching how serialize
            // wrote it with (2,5).
            poLeftNeRole = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,5));
            BigInteger  bitmpposleftnerole = dec.deserializeInteger();
            if(null != bitmpposleftnerole)
		    {
                poLeftNeRole = bitmpposleftnerole.intValue();
            }
        }
        if( !dec.isNextOptional(Decoder.buildTag(2,6)))
        {
            // Same pattern as the left role: a present tag with a null integer yields 0.
            poMidNeRole = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,6));
            BigInteger  bitmpposmidnerole = dec.deserializeInteger();
            if(null != bitmpposmidnerole)
		    {
                poMidNeRole = bitmpposmidnerole.intValue();
            }
        }
        if( !dec.isNextOptional(Decoder.buildTag(2,7)))
        {
            poRightNeRole = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,7));
            BigInteger  bitmpposrightnerole = dec.deserializeInteger();
            if(null != bitmpposrightnerole)
		    {
                poRightNeRole = bitmpposrightnerole.intValue();
            }
        }
        // Last optional. The checks run in tag order 0 to 8, the same order serialize uses, so
        // reordering either method alone would misread the stream.
        if( !dec.isNextOptional(Decoder.buildTag(2,8)))
        {
            poTrunkPortMemberList = new QAsnLogicLinkInfoList();
            dec.setNextImplicit(Decoder.buildTag(2,8));
            poTrunkPortMemberList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Always prints userid and sessionID, and each optional only when non-null, one per line at
     * indent+2 spaces. With print(os, 0), field lines are indented 2 and the closing brace sits at
     * column 0. Every field line ends with a comma except the trunk list's, which ends with a bare
     * newline.
     */
    public void print(PrintStream os, int indent)
	{
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii<indent+2; ii++)
		{
            os.print(' ');
        }
        os.print( "userid = ");
        os.print(userid);
        os.println(',');
        for (ii=0; ii<indent+2; ii++)
		{
            os.print(' ');
        }
        os.print( "sessionID = ");
        os.print( FStruFormat.convertToString(sessionID));
        os.println(',');
        if( poPathInfoList!= null)
		{
            for (ii=0; ii<indent+2; ii++)
			{
                os.print(' ');
            }
            os.print( "poPathInfoList = ");
            poPathInfoList.print(os,indent+2);
            os.println(',');
        }
        if( poDcnMgrName!= null)
		{
            for (ii=0; ii<indent+2; ii++)
			{
                os.print(' ');
            }
            os.print( "poDcnMgrName = ");
            os.print( FStruFormat.convertToString(poDcnMgrName));
            os.println(',');
        }
        if( poDcnTemplageId!= null)
		{
            for (ii=0; ii<indent+2; ii++)
			{
                os.print(' ');
            }
            os.print( "poDcnTemplageId = ");
            os.print( FStruFormat.convertToString(poDcnTemplageId));
            os.println(',');
        }
        if( poBaseTemplateId!= null)
		{
            for (ii=0; ii<indent+2; ii++)
			{
                os.print(' ');
            }
            os.print( "poBaseTemplateId = ");
            os.print( FStruFormat.convertToString(poBaseTemplateId));
            os.println(',');
        }
        if( poRsgInfoList!= null)
		{
            for (ii=0; ii<indent+2; ii++)
			{
                os.print(' ');
            }
            os.print( "poRsgInfoList = ");
            poRsgInfoList.print(os,indent+2);
            os.println(',');
        }
        if( poLeftNeRole!= null)
		{
            for (ii=0; ii<indent+2; ii++)
			{
                os.print(' ');
            }
            os.print( "poLeftNeRole = ");
            // Roles print through Integer.toString, so a role of 3 appears as "poLeftNeRole = 3,".
            os.print(poLeftNeRole.toString());
            os.println(',');
        }
        if( poMidNeRole!= null)
		{
            for (ii=0; ii<indent+2; ii++)
			{
                os.print(' ');
            }
            os.print( "poMidNeRole = ");
            os.print(poMidNeRole.toString());
            os.println(',');
        }
        if( poRightNeRole!= null)
		{
            for (ii=0; ii<indent+2; ii++)
			{
                os.print(' ');
            }
            os.print( "poRightNeRole = ");
            os.print(poRightNeRole.toString());
            os.println(',');
        }
        if( poTrunkPortMemberList!= null)
		{
            for (ii=0; ii<indent+2; ii++)
			{
                os.print(' ');
            }
            os.print( "poTrunkPortMemberList = ");
            poTrunkPortMemberList.print(os,indent+2);
            os.println();
        }
        for (ii=0; ii<indent; ii++)
		{
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Top-level print at indent 0, with no trailing newline after the brace.
     */
    public void print(PrintStream os)
	{
        print(os,  0 );
    }

    public String toString()
	{
        // Captures print's output in memory and turns it into text in the platform default charset
        // once the stream is closed and flushed.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
