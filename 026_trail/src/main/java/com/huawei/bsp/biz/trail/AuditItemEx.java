/*
 * Flattened, size-limited snapshot of an audit event that AuditLog serializes to JSON. Both
 * constructors stamp the creation time twice: as a formatted local time string and as epoch
 * milliseconds. They pass most string fields through parseString, so none of those values exceeds
 * 1024 characters. One constructor takes the values as arguments with an explicit source; the
 * other copies an AuditItem, including its extension fields, and sets the source to an empty
 * string.
 */
package com.huawei.bsp.biz.trail;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AuditItemEx {
	// 操作时间
	public String tn;

	// 用户ID
	public String uid;

	// 用户名称
	public String un;

	// 终端编号
	public String ter;

	// 事件编码
	public String op;

	// 事件编码扩展项
	public String opSecond;
	
	// 事件重要等级
	public AuditItem.LogSeverity opl;

	// 所属管理域ID
	public String did;

	// 所属管理域名称
	public String dn;

	// 事件类型
	public String evnt;

	// 目标对象
	public String tobj;

	// 目标对象扩展项
	public String tobjSecond;

	// 事件结果
	public AuditItem.AuditResult res;

	// 详细说明
	public String dtl;

	// 详细说明扩展项
	public String dtlSecond;

	// 日志源
	public String src;

	// 日志源扩展项
	public String srcSecond;

	// 时标
	private long ts;

	/**
	 * The extension fields opSecond, dtlSecond, tobjSecond and srcSecond are not set here and stay
	 * null.
	 */
	public AuditItemEx(AuditItem.AuditResult auditresult,
			AuditItem.LogSeverity serverity, String operation, String detail, String uId,
			String uName, String mainId, String maiName, String terminal,
			String evenType, String targetobj, String source) {
		// A new formatter per object, because SimpleDateFormat keeps mutable state that concurrent
		// callers would otherwise share.
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Uses the JVM default time zone. tn and ts come from two separate clock reads, so they
		// can differ by a few milliseconds.
		tn = formatter.format(new Date());
		res = auditresult;
		opl = serverity;
		op = parseString(operation);
		dtl = parseString(detail);
		uid = parseString(uId);
		un = parseString(uName);
		did = parseString(mainId);
		dn = parseString(maiName);
		ter = parseString(terminal);
		evnt = parseString(evenType);
		tobj = parseString(targetobj);
		src = parseString(source);

		ts = System.currentTimeMillis();

	}

	public AuditItemEx(AuditItem item) {
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		tn = formatter.format(new Date());
		// Enum values are copied as they are; a null result or level stays null.
		res = item.result;
		opl = item.level;
		op = parseString(item.operation);
		opSecond = parseString(item.operationSecond);
		dtl = parseString(item.detail);
		dtlSecond = parseString(item.detailSecond);
		uid = parseString(item.userId);
		un = parseString(item.userName);
		did = parseString(item.domainId);
		dn = parseString(item.domainName);
		ter = parseString(item.terminal);
		// eventType is copied without the length limit that the other strings get.
		evnt = item.eventType;
		tobj = parseString(item.targetObj);
		tobjSecond = parseString(item.targetObjSecond);
		// src is empty, not null, for items built from an AuditItem.
		src = "";

		ts = System.currentTimeMillis();
	}

	/**
	 * Null passes through unchanged, and a string of up to 1024 characters is returned whole. A
	 * longer one keeps its first 1021 characters plus "...", so 2000 characters become exactly
	 * 1024.
	 */
	private String parseString(String str) {
		if (str == null) {
			return str;
		}

		StringBuilder builder = new StringBuilder();
		int length = str.length();

		if (length > 1024) {
			length = 1021;
		}

		for (int i = 0; i < length; i++) {
			builder.append(str.charAt(i));
		}

		if (str.length() > 1024) {
			builder.append("...");
		}

		return builder.toString();
	}

	/**
	 * @return the ts
	 */
	public long getTs() {
		return ts;
	}

	/**
	 * @return the tn
	 */
	public String getTn() {
		return tn;
	}

	/**
	 * @return the uid
	 */
	public String getUid() {
		return uid;
	}

	/**
	 * @return the un
	 */
	public String getUn() {
		return un;
	}

	/**
	 * @return the ter
	 */
	public String getTer() {
		return ter;
	}

	/**
	 * @return the op
	 */
	public String getOp() {
		return op;
	}

	/**
	 * @return the opl
	 */
	public AuditItem.LogSeverity getOpl() {
		return opl;
	}

	/**
	 * @return the did
	 */
	public String getDid() {
		return did;
	}

	/**
	 * @return the dn
	 */
	public String getDn() {
		return dn;
	}

	/**
	 * @return the evnt
	 */
	public String getEvnt() {
		return evnt;
	}

	/**
	 * @return the tobj
	 */
	public String getTobj() {
		return tobj;
	}

	/**
	 * @return the res
	 */
	public AuditItem.AuditResult getRes() {
		return res;
	}

	/**
	 * @return the dtl
	 */
	public String getDtl() {
		return dtl;
	}

	/**
	 * @return the src
	 */
	public String getSrc() {
		return src;
	}
}
