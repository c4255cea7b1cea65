/*
 * Holds the twelve fields of a schedule-creation request and moves them to and from an encoded
 * SEQUENCE through the Encoder and Decoder. It also offers a copy constructor and an indented text
 * dump. serialize, deserialize and print all visit the fields in one fixed order, so a field
 * change must be made in all three or decoded values land in the wrong fields. startTime and
 * appParam are the only optional fields. Each is written under its own implicit tag only when
 * non-null, and read back only when isNextOptional returns false for that tag.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsniMAPScheduleCreateReq
	implements
		FStruct
{
	public byte[] userInfo;
	public byte[] jobName;
	public BigInteger jobType;
	public BigInteger scheduleType;
	public BigInteger schedule;
	/**
	 * Null stands for absent: serialize skips it, print leaves out its line, and the no-arg
	 * constructor starts it at null.
	 */
	public AsniMAPDateTime startTime = null;
	public byte[] appParam = null;
	public BigInteger retryTimes;
	public BigInteger retryPeriod;
	public boolean bPartRetry;
	public BigInteger runTimes;
	public boolean bExecute;

	public AsniMAPScheduleCreateReq()
	{
	}

	/**
	 * Gives the copy its own arrays and its own AsniMAPDateTime, so changing bytes in one object
	 * leaves the other alone; BigInteger values are immutable and are shared. arg.userInfo and
	 * arg.jobName must be non-null, since reading their length throws NullPointerException; null
	 * optional fields simply stay null.
	 */
	public AsniMAPScheduleCreateReq(AsniMAPScheduleCreateReq arg)
	{
		userInfo = new byte[arg.userInfo.length];
		System.arraycopy(arg.userInfo, 0, userInfo, 0, arg.userInfo.length);
		jobName = new byte[arg.jobName.length];
		System.arraycopy(arg.jobName, 0, jobName, 0, arg.jobName.length);
		jobType = arg.jobType;
		scheduleType = arg.scheduleType;
		schedule = arg.schedule;
		if (arg.startTime != null)
		{
			startTime = new AsniMAPDateTime(arg.startTime);
		}
		if (arg.appParam != null)
		{
			appParam = new byte[arg.appParam.length];
			System.arraycopy(arg.appParam, 0, appParam, 0, arg.appParam.length);
		}
		retryTimes = arg.retryTimes;
		retryPeriod = arg.retryPeriod;
		bPartRetry = arg.bPartRetry;
		runTimes = arg.runTimes;
		bExecute = arg.bExecute;
	}

	/**
	 * The number returned by serializeSequence identifies the sequence that finishedBy closes at
	 * the end, and every component written in between belongs to it.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		// sequence tag
		int seq_nr = enc.serializeSequence();

		// serialize component userInfo
		enc.serializeOctetString(userInfo);
		// serialize component jobName
		enc.serializeOctetString(jobName);
		// serialize component jobType
		enc.serializeInteger(jobType);
		// serialize component scheduleType
		enc.serializeInteger(scheduleType);
		// serialize component schedule
		enc.serializeInteger(schedule);
		// setNextImplicit tags only the component written right after it. The tags built from (2,
		// 0) and (2, 1) must equal the ones deserialize checks, or the optional field is not
		// recognized when read back.
		if (startTime != null)
		{
			// serialize optional startTime
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			startTime.serialize(enc);
		}
		if (appParam != null)
		{
			// serialize optional appParam
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(appParam);
		}
		// serialize component retryTimes
		enc.serializeInteger(retryTimes);
		// serialize component retryPeriod
		enc.serializeInteger(retryPeriod);
		// serialize component bPartRetry
		enc.serializeBoolean(bPartRetry);
		// serialize component runTimes
		enc.serializeInteger(runTimes);
		// serialize component bExecute
		enc.serializeBoolean(bExecute);

		// finished sequence
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads components in serialize's order and overwrites every mandatory field. Optional fields
	 * are not cleared first: an absent one keeps the value it had before the call, which is null
	 * only on a fresh object.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		// sequence tag
		int seq_nr = dec.deserializeSequence();

		// deserialize component userInfo
		userInfo = dec.deserializeOctetString();
		// deserialize component jobName
		jobName = dec.deserializeOctetString();
		// deserialize component jobType
		jobType = dec.deserializeInteger();
		// deserialize component scheduleType
		scheduleType = dec.deserializeInteger();
		// deserialize component schedule
		schedule = dec.deserializeInteger();
		// deserialize optional startTime
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// A new AsniMAPDateTime receives the value, and the implicit tag is set again just
			// before it decodes itself, mirroring the serialize side.
			startTime = new AsniMAPDateTime();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			startTime.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			// deserialize optional appParam
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			appParam = dec.deserializeOctetString();
		}

		// deserialize component retryTimes
		retryTimes = dec.deserializeInteger();
		// deserialize component retryPeriod
		retryPeriod = dec.deserializeInteger();
		// deserialize component bPartRetry
		bPartRetry = dec.deserializeBoolean();
		// deserialize component runTimes
		runTimes = dec.deserializeInteger();
		// deserialize component bExecute
		bExecute = dec.deserializeBoolean();

		// finished sequence
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints the opening brace where the cursor stands, because the caller has already indented
	 * that line. Each field then goes on its own line at indent + 2 spaces, and the closing brace
	 * at indent spaces with no newline. Each mandatory BigInteger must be non-null, as its
	 * toString is called.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("userInfo = ");
		os.print(FStruFormat.convertToString(userInfo));
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("jobName = ");
		os.print(FStruFormat.convertToString(jobName));
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("jobType = ");
		os.print(jobType.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("scheduleType = ");
		os.print(scheduleType.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("schedule = ");
		os.print(schedule.toString());
		os.println(',');

		if (startTime != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("startTime = ");
			// indent + 2 makes the nested closing brace line up with the field names.
			startTime.print(os, indent + 2);
			os.println(',');
		}

		if (appParam != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("appParam = ");
			os.print(FStruFormat.convertToString(appParam));
			os.println(',');
		}

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("retryTimes = ");
		os.print(retryTimes.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("retryPeriod = ");
		os.print(retryPeriod.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("bPartRetry = ");
		os.print(bPartRetry);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("runTimes = ");
		os.print(runTimes.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("bExecute = ");
		os.print(bExecute);
		// bExecute is the last field, so it ends with a bare newline instead of a comma.
		os.println();

		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Closing the PrintStream flushes it before the buffered bytes become a String in the platform
	 * default charset.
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
