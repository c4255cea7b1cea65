/*
 * Carries a network element's time and NTP status, with a fixed block of fields followed by seven
 * optional ones, and converts it to and from a sequence through the encoder and decoder. serialize
 * writes eleven integers, then four nested structures through their own serialize, then each
 * non-null optional field under its own implicit tag, from (2, 0) to (2, 6). deserialize reads in
 * the same order and fills an optional field only when its tag is next, so both sides must keep
 * the same tag order. print shows the fixed fields and any present optional ones, and toString
 * captures that text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnBulkReturn;
import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNETimeResult implements FStruct {
	
	public int neID;				/* 网元ID */
	public BigInteger isSupportNTP;	/* 是否支持NTP，暂不考虑 SOCKET_NE_IS_NOT_SUPPORT_NTP 1 网元游支持NTP. SOCKET_NE_IS_SUPPORT_NTP 0 网元支持NTP。 */
	public BigInteger syncMode;/* 同步模式*/ /* SOCKET_TIMESYNC_MODE_MANUAL    0x00
                                          SOCKET_TIMESYNC_MODE_NTP       0x01
                                          SOCKET_TIMESYNC_MODE_SNTP      0x02
                                          SOCKET_TIMESYNC_MODE_CLOCK     0x03*/
	public BigInteger ntpIdentity;/*  NTP标识                       */ /* 0 -- NTP Disable 1 -- NTP Enable */
	public BigInteger serverState;/* NTP服务器状态                  */ /* 0 -- NTP server Disable 1 -- NTP server Enable */
	public BigInteger clientState;/* NTP客户端状态					*/ /* 0 -- NTP client Disable 1 -- NTP client Enable */
	public BigInteger isClientChange;/* SOCKET_TIMESYNC_CHANGE_SUCCESS  0x00
	SOCKET_TIMESYNC_CHANGE_NOFINISH 0xFF
	SOCKET_TIMESYNC_CHANGE_FAILED   0x01
	本次同步结果 只有在选择下发网元时，在此字段获得返回  */
	public BigInteger syncServer;  /*同步服务器                 */
	public BigInteger period;       /* 同步间隔（0.5~60H）       */
	public BigInteger samples; 	   /* 采样次数（1~10000次）     */
	public BigInteger timeZone;     /* 时区*/
	public QAsnDateTimeType currentNETime; 		/* 网元当前时间      */
	public QAsnDateTimeType recentSyncTime;		/* 最近同步时间 */
	public QAsnSycAttribList sycAttriblist;	/* 属性 */
	public QAsnBulkReturn partErrorCode;		/*批量缺省为0 */
	//以下是可选字段
	public BigInteger poNtpMode;          /*? 1字节,NTP服务模式,1 - 3 段内同步; 1 - 7 段间同步*/
	public BigInteger poNtpState;			 /*? 1字节, 1 - 已同步; 1 - 已初始化*/
	public BigInteger poDayLight;			 /*? 1字节,1 - 夏令时; 2 - 非夏令时*/
	public byte[] poNtpSynchronizedServerAddr;/*?    同步服务器地址,字符串形式,以0结尾,长度小于 64字节*/
	public BigInteger poNtpSynchronizedServerFlag;/*?  同步服务器直接标记,1 - 发送给NE网元; 2-发送给CME网元*/
	public BigInteger poNtpSynchronizeState;	/*? NTP同步状态, 1 - 已同步; 1 - 已初始化*/
	public QAsnNVSList poExAttrList;          /*?  扩展属性链*/
	
	/**
	 * Creates the four nested structures here because deserialize fills them in place and never
	 * allocates them. The ten big integer fields stay null until set or decoded, and print calls
	 * toString on them.
	 */
	public QAsnNETimeResult() {
		neID = -1;
		currentNETime = new QAsnDateTimeType();
		recentSyncTime = new QAsnDateTimeType();
		sycAttriblist = new QAsnSycAttribList();
		partErrorCode = new QAsnBulkReturn();

		// Null marks an optional field as absent; serialize and print skip every null one.
		poNtpMode = null;
		poNtpState= null;
		poDayLight= null;
		poNtpSynchronizedServerAddr = null;
		poNtpSynchronizedServerFlag = null;
		poNtpSynchronizeState = null;
		poExAttrList = null;
	}

	/**
	 * Nested structures are duplicated through their own copy constructors, and the address array
	 * gets a private copy. Big integers are immutable, so they are shared.
	 */
	public QAsnNETimeResult(QAsnNETimeResult source){
		neID = source.neID;
		isSupportNTP = source.isSupportNTP;
		syncMode = source.syncMode;
		ntpIdentity = source.ntpIdentity;
		serverState	= source.serverState;
		clientState	= source.clientState;
		isClientChange = source.isClientChange;
		syncServer = source.syncServer;
		period	= source.period;
		samples	= source.samples;
		timeZone = source.timeZone;
		currentNETime = new QAsnDateTimeType(source.currentNETime);
		recentSyncTime	= new QAsnDateTimeType(source.recentSyncTime);
		sycAttriblist = new QAsnSycAttribList(source.sycAttriblist);
		partErrorCode = new QAsnBulkReturn(source.partErrorCode);

		// Each optional field is cleared first and then taken from the source only when the source
		// has it, so a field absent in the source is absent in the copy. poExAttrList is rebuilt
		// through its copy constructor.
		poNtpMode = null;
		poNtpState= null;
		poDayLight= null;
		poNtpSynchronizedServerAddr = null;
		poNtpSynchronizedServerFlag = null;
		poNtpSynchronizeState = null;
		poExAttrList = null;
		if (source.poNtpMode != null){
			poNtpMode = source.poNtpMode;
		}
		if (source.poNtpState != null){
			poNtpState= source.poNtpState;
		}
		if (source.poDayLight != null){
			poDayLight= source.poDayLight;
		}
		if (source.poNtpSynchronizedServerAddr != null){
			poNtpSynchronizedServerAddr = new byte[source.poNtpSynchronizedServerAddr.length];
			System.arraycopy(source.poNtpSynchronizedServerAddr, 0, poNtpSynchronizedServerAddr, 0, source.poNtpSynchronizedServerAddr.length);
		}
		if (source.poNtpSynchronizedServerFlag != null){
			poNtpSynchronizedServerFlag = source.poNtpSynchronizedServerFlag;
		}
		if (source.poNtpSynchronizeState != null){
			poNtpSynchronizeState = source.poNtpSynchronizeState;
		}
		if (source.poExAttrList != null){
			poExAttrList = new QAsnNVSList(source.poExAttrList);
		}
	}


	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// The order of these writes sets the field order in the encoding and must match
		// deserialize step for step.
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeInteger(isSupportNTP);
		enc.serializeInteger(syncMode);
		enc.serializeInteger(ntpIdentity);
		enc.serializeInteger(serverState);
		enc.serializeInteger(clientState);
		enc.serializeInteger(isClientChange);
		enc.serializeInteger(syncServer);
		enc.serializeInteger(period);
		enc.serializeInteger(samples);
		enc.serializeInteger(timeZone);
		// Each nested structure writes its own encoding inside the sequence opened above.
		currentNETime.serialize(enc);
		recentSyncTime.serialize(enc);
		sycAttriblist.serialize(enc);
		partErrorCode.serialize(enc);

		// Each optional field is preceded by setNextImplicit with its own tag, so the decoder can
		// tell which optional fields were sent; a null field writes nothing at all.
		if (poNtpMode != null){
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			{
				enc.serializeInteger(poNtpMode);
			}
		}
		if (poNtpState!= null){
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			{
				enc.serializeInteger(poNtpState);
			}
		}
		if (poDayLight!= null){
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			{
				enc.serializeInteger(poDayLight);
			}
		}
		if (poNtpSynchronizedServerAddr!= null){
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			{
				enc.serializeOctetString(poNtpSynchronizedServerAddr);
			}
		}
		if (poNtpSynchronizedServerFlag!= null){
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			{
				enc.serializeInteger(poNtpSynchronizedServerFlag);
			}
		}
		if (poNtpSynchronizeState != null){
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			{
				enc.serializeInteger(poNtpSynchronizeState);
			}
		}
		// The list is written last, under tag (2, 6), to match the final optional check in
		// deserialize.
		if (poExAttrList != null){
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			{
				poExAttrList.serialize(enc);
			}
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// A null integer leaves neID at its prior value, which is -1 on a fresh object; otherwise
		// intValue keeps the low 32 bits, so 4294967297 becomes 1.
		BigInteger tmpinteger = dec.deserializeInteger();
		if(null!=tmpinteger){
			neID  = tmpinteger.intValue(); 
		} 
		isSupportNTP  = dec.deserializeInteger();
		syncMode = dec.deserializeInteger();
		ntpIdentity = dec.deserializeInteger();
		serverState = dec.deserializeInteger();
		clientState = dec.deserializeInteger();
		isClientChange	 = dec.deserializeInteger();
		syncServer	 = dec.deserializeInteger();
		period	 = dec.deserializeInteger();
		samples = dec.deserializeInteger();
		timeZone = dec.deserializeInteger();
		// These four calls decode into the objects made by the constructor, so those fields must
		// be non-null here.
		currentNETime.deserialize(dec);
		recentSyncTime.deserialize(dec);
		sycAttriblist.deserialize(dec);
		partErrorCode.deserialize(dec);

		// An optional field is read only when isNextOptional returns false for its tag; a field
		// that is not sent keeps its prior value, which is null on a fresh object.
		if (false == dec.isNextOptional(Decoder.buildTag(2, 0)) ) { 
			{ 
				dec.setNextImplicit(Decoder.buildTag(2, 0));
				{ 
					poNtpMode = dec.deserializeInteger();
				} 
			} 
		} 
		if (false == dec.isNextOptional(Decoder.buildTag(2, 1)) ) { 
			{ 
				dec.setNextImplicit(Decoder.buildTag(2, 1));
				{ 
					poNtpState = dec.deserializeInteger();
				} 
			} 
		} 
		if (false == dec.isNextOptional(Decoder.buildTag(2, 2)) ) { 
			{ 
				dec.setNextImplicit(Decoder.buildTag(2, 2));
				{ 
					poDayLight = dec.deserializeInteger();
				} 
			} 
		}
		if (false == dec.isNextOptional(Decoder.buildTag(2, 3)) ) { 
			{ 
				dec.setNextImplicit(Decoder.buildTag(2, 3));
				{ 
					poNtpSynchronizedServerAddr = dec.deserializeOctetString() ;
				} 
			} 
		} 
		if (false == dec.isNextOptional(Decoder.buildTag(2, 4)) ) { 
			{ 
				dec.setNextImplicit(Decoder.buildTag(2, 4));
				{ 
					poNtpSynchronizedServerFlag = dec.deserializeInteger();
				} 
			} 
		}
		if (false == dec.isNextOptional(Decoder.buildTag(2, 5)) ) { 
			{ 
				dec.setNextImplicit(Decoder.buildTag(2, 5));
				{ 
					poNtpSynchronizeState  = dec.deserializeInteger();
				} 
			} 
		} 
		// The list object is created only when its tag is next, so poExAttrList stays null when
		// absent and print leaves it out.
		if (false == dec.isNextOptional(Decoder.buildTag(2, 6)) ) { 

			poExAttrList = new QAsnNVSList();
			{ 
				dec.setNextImplicit(Decoder.buildTag(2, 6));
				{ 
					poExAttrList.deserialize(dec);
				} 
			} 
		} 
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes the fixed fields in encoding order, each followed by a comma, then only the non-null
	 * optional fields. Nested print calls start on the line already holding the field label, so
	 * they indent only their inner lines.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("neID = " );os.print( neID );os.println(',');
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("isSupportNTP = " );os.print( isSupportNTP.toString() );os.println(',');
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("syncMode = " );os.print( syncMode.toString() );os.println(',');
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("ntpIdentity = " );os.print( ntpIdentity.toString() );os.println(',');
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("serverState = " );os.print( serverState.toString() );os.println(',');
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("clientState = " );os.print( clientState.toString() );os.println(',');
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("isClientChange = " );os.print( isClientChange.toString() );os.println(',');
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("syncServer = " );os.print(syncServer.toString());os.println(',');
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("period = " );os.print( period.toString() );os.println(',');
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("samples = " );os.print( samples.toString() );os.println(',');
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("timeZone = " );os.print( timeZone.toString() );os.println(',');
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("currentNETime = " );currentNETime.print(os,indent+2);os.println(',');
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("recentSyncTime = " );recentSyncTime.print(os,indent+2);os.println(',');
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("sycAttriblist = " );sycAttriblist.print(os,indent+2);os.println(',');
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("partErrorCode = " );partErrorCode.print(os,indent+2);os.println(',');

		if( poNtpMode != null ) {
			for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("poNtpMode = " );os.print( poNtpMode.toString() );os.println(',');
		}
		if( poNtpState != null ) {
			for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("poNtpState = " );os.print( poNtpState.toString() );os.println(',');
		}
		if( poDayLight != null ) {
			for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("poDayLight = " );os.print( poDayLight.toString() );os.println(',');
		}
		if( poNtpSynchronizedServerAddr != null ) {
			for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("poNtpSynchronizedServerAddr = " );os.print( FStruFormat.convertToString(poNtpSynchronizedServerAddr) );os.println(',');
		}
		if( poNtpSynchronizedServerFlag != null ) {
			for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("poNtpSynchronizedServerFlag = " );os.print( poNtpSynchronizedServerFlag.toString() );os.println(',');
		}
		if( poNtpSynchronizeState != null ) {
			for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("poNtpSynchronizeState = " );os.print( poNtpSynchronizeState.toString() );os.println(',');
		}
		if( poExAttrList != null ) {
			// poExAttrList ends with a newline, not a comma, so when it is absent the line before
			// it keeps its trailing comma.
			for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("poExAttrList = " );poExAttrList.print(os, indent+2);os.println();
		}
		for (int i = 0;i<indent;i++){os.print(' ');} os.print('}');
	}
	public void print(PrintStream os) {
		print(os, 0);
	}
	/**
	 * Renders through print at indent 0 into an in-memory stream and decodes the bytes with the
	 * platform default charset.
	 */
	public String toString(){
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
