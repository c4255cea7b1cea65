/*
 * Holds one alarm record as a flat set of public fields and moves it through an fstru Encoder and
 * Decoder as a single sequence. serialize writes every field inside a sequence opened by
 * serializeSequence and closed by finishedBy. deserialize reads the fields back in exactly the
 * same order, so the field order in those two methods is the encoded layout and they must change
 * together. The copy constructor builds new array and date-time objects instead of sharing them.
 * print renders the record as indented text, one field per line.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * Callers read and write the public fields directly. The three AsnDateTimeType fields start as
 * fresh objects, while the byte arrays stay null until deserialize or a caller fills them.
 */
@Deprecated
public class AsnAlmRecord implements FStruct {

	public int serialno;
	public int nodeid;
	public int nodetype;
	public int shelfid;
	public int slotid;
	public int cptype;
	public int fbtype;
	public int location1;
	// 层
	public int location2;
	// 分支
	public int location3;
	// 源地址
	public int location4;
	// 终址
	public int location5;
	// 用户码
	public int location6;
	// Vc12 支路编号
	public int location;
	// 路由
	public int direction;
	// 告警编码
	public int alarmid;
	public int eqtype;
	// 告警种类
	public int alarmclass;
	// 告警级别
	public int alarmlevel;
	// 告警影响标志
	public int alarmEffect;
	// 告警发生时间
	public AsnDateTimeType timefault= new AsnDateTimeType();
	// 告警恢复时间
	public AsnDateTimeType timeend= new AsnDateTimeType();
	// 确认时间
	public AsnDateTimeType timeacked= new AsnDateTimeType();
	//0: 发生; 1: 结束; 2: 未知
	public int endtype;
	// 0: 未确认 1: 普通确认 2: 闪断恢复
	public int acktype;
	//告警清除用户名
	public byte[] ackUserName;
	public int eqserial;
	//附加信息
	public int common1;
	//附加信息
	public int common2;
	//附加信息
	public int common3;
	//附加信息
	public int common4;
	//参数1
	public int param1;
	//参数2
	public int param2;
	//参数3
	public int param3;
	//参数4
	public int param4;
	//参数5
	public int param5;
	// 节点对象类型
	public int objectType;
	//告警位置字符串
	public byte[] strLocation;
	//告警描述
	public byte[] description;
	//备注
	public byte[] memo;
	//备注
	public byte[] remark;


		
	/**
	 * Leaves every int at zero and every byte array null. Only the date-time fields are ready to
	 * use, which serialize, deserialize and print need because they call methods on them.
	 */
	public AsnAlmRecord() {
    };
    
    /**
     * Copies every field from arg. Ints are copied by value, the date-time fields are rebuilt
     * through AsnDateTimeType's copy constructor, and each byte array gets a new array of its own,
     * so later edits to arg's arrays don't show here. All five byte arrays in arg must be
     * non-null, because their length is read; a record from the default constructor that was never
     * filled throws NullPointerException here.
     */
    public AsnAlmRecord(AsnAlmRecord arg) {
	serialno = arg.serialno;
	nodeid = arg.nodeid;
	nodetype = arg.nodetype;
	shelfid = arg.shelfid;
	slotid = arg.slotid;
	cptype = arg.cptype;
	fbtype = arg.fbtype;
	location1 = arg.location1;
	location2 = arg.location2;
	location3 = arg.location3;
	location4 = arg.location4;
	location5 = arg.location5;
	location6 = arg.location6;
	location = arg.location;
	direction = arg.direction;
	alarmid = arg.alarmid;
	eqtype = arg.eqtype;
	alarmclass = arg.alarmclass;
	alarmlevel = arg.alarmlevel;
	alarmEffect = arg.alarmEffect;
	timefault = new AsnDateTimeType(arg.timefault);
	timeend = new AsnDateTimeType(arg.timeend);
	timeacked = new AsnDateTimeType(arg.timeacked);
	endtype = arg.endtype;
	acktype = arg.acktype;
	// Allocate, then arraycopy the whole range: for a 5-byte ackUserName this creates a new 5-byte
	// array and copies indexes 0 to 4.
	ackUserName = new byte[arg.ackUserName.length];
	System.arraycopy(arg.ackUserName, 0, ackUserName, 0, arg.ackUserName.length);
	eqserial = arg.eqserial;
	common1 = arg.common1;
	common2 = arg.common2;
	common3 = arg.common3;
	common4 = arg.common4;
	param1 = arg.param1;
	param2 = arg.param2;
	param3 = arg.param3;
	param4 = arg.param4;
	param5 = arg.param5;
	objectType = arg.objectType;
	strLocation = new byte[arg.strLocation.length];
	System.arraycopy(arg.strLocation, 0, strLocation, 0, arg.strLocation.length);
	description = new byte[arg.description.length];
	System.arraycopy(arg.description, 0, description, 0, arg.description.length);
	memo = new byte[arg.memo.length];
	System.arraycopy(arg.memo, 0, memo, 0, arg.memo.length);
	remark = new byte[arg.remark.length];
	System.arraycopy(arg.remark, 0, remark, 0, arg.remark.length);
   };

    public void serialize(Encoder enc) throws FStruException {
		// The number returned here marks the open sequence and is handed to finishedBy at the end,
		// so all the writes in between belong to that one sequence.
		int seq_nr = enc.serializeSequence();

	// From here to finishedBy, the write order is the encoded order and must match deserialize
	// line for line. Swapping two integer writes here would make deserialize put each value into
	// the other's field.
	enc.serializeInteger(serialno);
	enc.serializeInteger(nodeid);
	enc.serializeInteger(nodetype);
	enc.serializeInteger(shelfid);
	enc.serializeInteger(slotid);
	enc.serializeInteger(cptype);
	enc.serializeInteger(fbtype);
	enc.serializeInteger(location1);
	enc.serializeInteger(location2);
	enc.serializeInteger(location3);
	enc.serializeInteger(location4);
	enc.serializeInteger(location5);
	enc.serializeInteger(location6);
	enc.serializeInteger(location);
	enc.serializeInteger(direction);
	enc.serializeInteger(alarmid);
	enc.serializeInteger(eqtype);
	enc.serializeInteger(alarmclass);
	enc.serializeInteger(alarmlevel);
	enc.serializeInteger(alarmEffect);
	// Each nested date-time value encodes itself into the same encoder, in the middle of this
	// sequence, at the same position deserialize reads it back.
	timefault.serialize(enc);
	timeend.serialize(enc);
	timeacked.serialize(enc);
	enc.serializeInteger(endtype);
	enc.serializeInteger(acktype);
	enc.serializeOctetString(ackUserName);
	enc.serializeInteger(eqserial);
	enc.serializeInteger(common1);
	enc.serializeInteger(common2);
	enc.serializeInteger(common3);
	enc.serializeInteger(common4);
	enc.serializeInteger(param1);
	enc.serializeInteger(param2);
	enc.serializeInteger(param3);
	enc.serializeInteger(param4);
	enc.serializeInteger(param5);
	enc.serializeInteger(objectType);
	enc.serializeOctetString(strLocation);
	enc.serializeOctetString(description);
	enc.serializeOctetString(memo);
	enc.serializeOctetString(remark);
		enc.finishedBy(seq_nr);
   };
    /**
     * Reads the fields in the order serialize wrote them. Data written with a different field
     * order puts values into the wrong fields.
     */
    public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
	serialno = dec.deserializeIntegerAsInt();
	nodeid = dec.deserializeIntegerAsInt();
	nodetype = dec.deserializeIntegerAsInt();
	shelfid = dec.deserializeIntegerAsInt();
	slotid = dec.deserializeIntegerAsInt();
	cptype = dec.deserializeIntegerAsInt();
	fbtype = dec.deserializeIntegerAsInt();
	location1 = dec.deserializeIntegerAsInt();
	location2 = dec.deserializeIntegerAsInt();
	location3 = dec.deserializeIntegerAsInt();
	location4 = dec.deserializeIntegerAsInt();
	location5 = dec.deserializeIntegerAsInt();
	location6 = dec.deserializeIntegerAsInt();
	location = dec.deserializeIntegerAsInt();
	direction = dec.deserializeIntegerAsInt();
	alarmid = dec.deserializeIntegerAsInt();
	eqtype = dec.deserializeIntegerAsInt();
	alarmclass = dec.deserializeIntegerAsInt();
	alarmlevel = dec.deserializeIntegerAsInt();
	alarmEffect = dec.deserializeIntegerAsInt();
	// The date-time fields are filled in place rather than replaced, so they must be non-null
	// before this call; the field initializers and the copy constructor ensure that.
	timefault.deserialize(dec);
	timeend.deserialize(dec);
	timeacked.deserialize(dec);
	endtype = dec.deserializeIntegerAsInt();
	acktype = dec.deserializeIntegerAsInt();
	// Unlike the date-time fields, each byte array field is replaced by the array that the decoder
	// returns.
	ackUserName = dec.deserializeOctetString();
	eqserial = dec.deserializeIntegerAsInt();
	common1 = dec.deserializeIntegerAsInt();
	common2 = dec.deserializeIntegerAsInt();
	common3 = dec.deserializeIntegerAsInt();
	common4 = dec.deserializeIntegerAsInt();
	param1 = dec.deserializeIntegerAsInt();
	param2 = dec.deserializeIntegerAsInt();
	param3 = dec.deserializeIntegerAsInt();
	param4 = dec.deserializeIntegerAsInt();
	param5 = dec.deserializeIntegerAsInt();
	objectType = dec.deserializeIntegerAsInt();
	strLocation = dec.deserializeOctetString();
	description = dec.deserializeOctetString();
	memo = dec.deserializeOctetString();
	remark = dec.deserializeOctetString();
	// Closes the sequence opened above. Its boolean result is ignored here, while the list decoder
	// loops on it.
	dec.finishedBy(seq_nr);
   };
   /**
    * Prints a header line and an opening brace, then each field on its own line as name = value.
    * Fields are indented by indent+2 spaces and end with a comma, except the last. The closing
    * brace is indented by indent and no newline follows it. With indent 0, fields start at column
    * 2 and the brace sits at column 0.
    */
   public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnAlmRecord --");
		os.println("{ -- SEQUENCE --");
		int ii;
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("serialno = ");
	os.print(serialno);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("nodeid = ");
	os.print(nodeid);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("nodetype = ");
	os.print(nodetype);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("shelfid = ");
	os.print(shelfid);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("slotid = ");
	os.print(slotid);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("cptype = ");
	os.print(cptype);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("fbtype = ");
	os.print(fbtype);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("location1 = ");
	os.print(location1);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("location2 = ");
	os.print(location2);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("location3 = ");
	os.print(location3);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("location4 = ");
	os.print(location4);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("location5 = ");
	os.print(location5);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("location6 = ");
	os.print(location6);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("location = ");
	os.print(location);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("direction = ");
	os.print(direction);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("alarmid = ");
	os.print(alarmid);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("eqtype = ");
	os.print(eqtype);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("alarmclass = ");
	os.print(alarmclass);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("alarmlevel = ");
	os.print(alarmlevel);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("alarmEffect = ");
	os.print(alarmEffect);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("timefault = ");
	// Nested values print themselves with indent+2, so their inner lines sit two spaces deeper
	// than this record's fields.
	timefault.print(os, indent+2);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("timeend = ");
	timeend.print(os, indent+2);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("timeacked = ");
	timeacked.print(os, indent+2);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("endtype = ");
	os.print(endtype);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("acktype = ");
	os.print(acktype);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("ackUserName = ");
	// Each byte array is written through a FormatedOutputStream wrapped around os. If that throws
	// IOException, a placeholder text stands in for the value and printing goes on with the next
	// field.
	try {
	    (new FormatedOutputStream(os)).write(ackUserName);
	} catch(IOException ex) {
	    os.print("( unprintable OCTET STRING value )");
	}
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("eqserial = ");
	os.print(eqserial);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("common1 = ");
	os.print(common1);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("common2 = ");
	os.print(common2);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("common3 = ");
	os.print(common3);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("common4 = ");
	os.print(common4);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("param1 = ");
	os.print(param1);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("param2 = ");
	os.print(param2);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("param3 = ");
	os.print(param3);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("param4 = ");
	os.print(param4);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("param5 = ");
	os.print(param5);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("objectType = ");
	os.print(objectType);
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("strLocation = ");
	try {
	    (new FormatedOutputStream(os)).write(strLocation);
	} catch(IOException ex) {
	    os.print("( unprintable OCTET STRING value )");
	}
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("description = ");
	try {
	    (new FormatedOutputStream(os)).write(description);
	} catch(IOException ex) {
	    os.print("( unprintable OCTET STRING value )");
	}
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("memo = ");
	try {
	    (new FormatedOutputStream(os)).write(memo);
	} catch(IOException ex) {
	    os.print("( unprintable OCTET STRING value )");
	}
	os.println(',');
	for (ii = 0; ii < indent+2; ii++) {
	    os.print(' ');
	}
	os.print("remark = ");
	try {
	    (new FormatedOutputStream(os)).write(remark);
	} catch(IOException ex) {
	    os.print("( unprintable OCTET STRING value )");
	}
	// remark is the last field, so it ends with a plain newline instead of a comma.
	os.println();
			for (ii = 0; ii < indent; ii++) {
				os.print(' ');
			}
			os.print('}');
   };
   /**
    * Gives the same output as print(os, 0): fields at two spaces and the closing brace at column
    * 0.
    */
   public void print(PrintStream os) {
       this.print(os, 0);
   };

}
