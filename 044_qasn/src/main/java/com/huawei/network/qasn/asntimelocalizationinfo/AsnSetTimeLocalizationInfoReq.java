/*
 * Models a set request made of a user ID, an optional mission ID and a list of time localization
 * entries, encoded as one SEQUENCE. A null missionID means absent, and that field is only encoded,
 * decoded or printed when present, under the implicit tag built from (2, 0). serialize and
 * deserialize process userID, missionID and the list in the same order. print and toString render
 * the request as an indented text block.
 */
package com.huawei.network.qasn.asntimelocalizationinfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**@brief 时间定位信息设置请求
*AsnSetTimeLocalizationInfoReq ::= SEQUENCE
*{	
*		userID				AsnUserID,
*		missionID			[2(3:0)] IMPLICIT AsnMissionID OPTIONAL,
*		timeLocalizationInfoList	AsnTimeLocalizationInfoList
*}
*/
public class AsnSetTimeLocalizationInfoReq implements FStruct
{
	/**客户端ID*/
	public BigInteger userID;
	/**任务ID, OPTIONAL NULL表示缺省*/
	public BigInteger missionID;
	/**时间定位信息列表*/
	public AsnTimeLocalizationInfoList timeLocalizationInfoList;
	 
	/**
	 * 构造函数
	 */
	public AsnSetTimeLocalizationInfoReq() 
	{
        missionID = null;
        // The list exists from construction, so serialize, deserialize and print can use it
        // directly.
        timeLocalizationInfoList = new AsnTimeLocalizationInfoList();
	}
    
	/**
	 * 构造函数
	 */
    public AsnSetTimeLocalizationInfoReq(AsnSetTimeLocalizationInfoReq arg)
    {
    	// BigInteger values are immutable, so sharing arg's userID and missionID is enough; the
    	// list is copied through its own copy constructor into a new object.
    	userID = arg.userID;
    	if(arg.missionID != null) {
    		missionID = arg.missionID;
    	}
    	timeLocalizationInfoList = new AsnTimeLocalizationInfoList(arg.timeLocalizationInfoList);
    }    
    
	/**
	 * 序列化内部数据
	 */
    public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
    	enc.serializeInteger(userID); 
        if(missionID != null) {
        	// The encoder is told that the next integer takes this implicit tag; deserialize must
        	// expect the same tag to recognise missionID.
        	enc.setNextImplicit(Encoder.buildTag(2, 0));
        	enc.serializeInteger(missionID);
        }
        timeLocalizationInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
	}

    /**
     * 将序列化数据解析到内部数据
     */
    public void deserialize(Decoder dec) throws FStruException 
    {
    	int seq_nr = dec.deserializeSequence();
    	userID = dec.deserializeInteger();
        // When isNextOptional reports false the tag is set and missionID is decoded; otherwise
        // missionID keeps its current value, which is null on a freshly built object.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            missionID = dec.deserializeInteger();
        }
        // Decodes into the list object created by the constructor.
        timeLocalizationInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }	

    /**
     * 打印输出结果
     */
    public void print(PrintStream os, int indent) 
    {
    	os.println("{ -- SEQUENCE --");
    	for(int ii = 0; ii < indent + 2; ii++) {
    		os.print(' ');
    	}
    	os.print("userID = ");
    	// userID is dereferenced without a check, so it must be set before print or toString is
    	// called.
    	os.print(userID.toString());
    	os.println(',');
        if(missionID != null) {
        	for(int ii = 0; ii < indent + 2; ii++) {
        		os.print(' ');
        	}
        	os.print("missionID = ");
        	os.print(missionID.toString());
        	os.println(',');
        }
    	for(int ii = 0; ii < indent + 2; ii++) {
    		os.print(' ');
    	}
    	os.print("timeLocalizationInfoList = ");
    	// The list prints its own bracketed block at indent + 2, and the newline after it puts the
    	// closing brace on its own line.
    	timeLocalizationInfoList.print(os, indent + 2);
    	os.println();
    	for(int ii = 0; ii < indent; ii++) {
    		os.print(' ');
    	}
    	os.print('}');
    }

	/**
	 * 打印相应的结果
	 */
    public void print(PrintStream os) 
    {
    	print(os, 0);
    }
    
	/**
	 * 打印结果字符串
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
