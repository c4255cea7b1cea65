/*
 * Reads, refreshes and changes the Telnet and SSH server settings of a network element, and keeps
 * a database copy in step with the device. Database reads go through one shared DAO and return the
 * first stored record inside a Result. NE queries build a query context, poll the device through a
 * MO service, and then store what came back. Set operations deploy a modify change record to the
 * device and write the database only when the deploy reports error code 0. Both database writes
 * run in their own transaction, either modifying the listed attributes of an existing record or
 * creating one. Two converters copy service-state fields between the ASN form and the TE form.
 */
package com.huawei.trans.security.common;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnOneCommSvcState;
import com.huawei.trans.security.fservice.nenetsvc.TENENetSvcState;
import com.huawei.trans.security.fservice.nenetsvc.model.SSHServer;
import com.huawei.trans.security.fservice.nenetsvc.model.TelnetServer;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TENENetSvcUtil {

	private static final Logger logger = LoggerFactory.getLogger(TENENetSvcUtil.class);

	/**
	 * Service type codes compared against TENENetSvcState.getServiceType(). setSSHServerState
	 * tests only SVR_TYPE_SFTP, and any other type falls through to its STelnet branch.
	 */
	public static final int SVR_TYPE_FTP = 1;
	public static final int SVR_TYPE_SFTP = 99;
	public static final int SVR_TYPE_TELNET = 3;
	public static final int SVR_TYPE_STELNET = 4;
	public static final byte LOGIN_STATUS_N = 1;

	/**
	 * Shared DAO created once at class load without a transaction context. The read-only lookups
	 * use it, while the save methods take a DAO bound to their own transaction.
	 */
	private static IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

	/**
	 * private constructor
	 */
	private TENENetSvcUtil() {
	}

	/**
	 * Looks up the stored Telnet server record for one NE. If several records come back, only the
	 * first is used. If none come back, or the query throws, the result object stays unset; a
	 * thrown query also sets a fixed error code, and mos stays the empty list.
	 */
	public static Result<TelnetServer> getTelnetServerFromDB(int neID) {
		Result<TelnetServer> getResult = Result.SUCESS();
		Collection<TelnetServer> mos = new ArrayList<TelnetServer>();
		try {
			mos = dao.queryByNeID(TelnetServer.class, Arrays.asList(neID), false);
		} catch (VMFException e) {
			logger.error("Error message->getTelnetServerFromDB mo info error", e);
			getResult.setErrcode(1090601188);
		}
		if (!CollectionUtils.isEmpty(mos)) {
			getResult.setResultObj(mos.iterator().next());
		}
		return getResult;
	}

	/**
	 * Same lookup as getTelnetServerFromDB, for the SSH server record.
	 */
	public static Result<SSHServer> getSSHServerFromDB(int neID) {
		Result<SSHServer> getResult = Result.SUCESS();
		Collection<SSHServer> mos = new ArrayList<SSHServer>();
		try {
			mos = dao.queryByNeID(SSHServer.class, Arrays.asList(neID), false);
		} catch (VMFException e) {
			logger.error("Error message->getSSHServerFromDB mo info error", e);
			getResult.setErrcode(1090601188);
		}
		if (!CollectionUtils.isEmpty(mos)) {
			getResult.setResultObj(mos.iterator().next());
		}
		return getResult;
	}

	/**
	 * Polls the NE for the telnetSvrEnable attribute only and saves what comes back. A poll
	 * failure sets an error code but does not return. If the context still yields a record, the
	 * save's error code replaces the poll's, so a successful save reports 0.
	 */
	public static Result<TelnetServer> queryTelnetServerFromNE(int neID) {
		Result<TelnetServer> queryResult = Result.SUCESS();
		// construct poll service and construct query context
		IMOService pollService = new DefaultMOService();
		TelnetServer telnet = new TelnetServer();
		telnet.setDevID(neID);

		QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neID);
		List<String> queryAttributeNames = Arrays.asList("telnetSvrEnable");
		queryContext.addQueryAttributes(telnet.getFeatureName(), telnet, queryAttributeNames);
		pollService.addQueryJob(queryContext);
		// query NE
		try {
			pollService.poll();
		} catch (VMFException e) {
			logger.error("QueryTelnetServerState fail" + neID, e);
			queryResult.setErrcode(1107498871);
		}
		// save result to database and return UI
		Collection<TelnetServer> telNetStats = queryContext.getQueryResult(TelnetServer.class);
		if (!CollectionUtils.isEmpty(telNetStats)) {
			// The polled record is saved with only the queried attribute, so a modify of an
			// existing row touches just telnetSvrEnable. A save failure code is returned, but the
			// polled object is still set on the result.
			int errCode = saveTelnetServerToDB(telNetStats.iterator().next(), queryAttributeNames);
			queryResult.setErrcode(errCode);
			queryResult.setResultObj(telNetStats.iterator().next());
		}
		return queryResult;
	}

	/**
	 * Polls the SSH server attributes named by the caller and saves them. Unlike the Telnet query,
	 * a poll failure returns at once with its error code and no result object.
	 */
	public static Result<SSHServer> querySSHServerFromNE(int neID, List<String> queryAttributeNames) {
		Result<SSHServer> queryResult = Result.SUCESS();
		// construct poll service and construct query context
		IMOService pollService = new DefaultMOService();
		SSHServer sshStat = new SSHServer();
		sshStat.setDevID(neID);

		QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neID);
		queryContext.addQueryAttributes(sshStat.getFeatureName(), sshStat, queryAttributeNames);
		pollService.addQueryJob(queryContext);
		// query NE
		try {
			pollService.poll();
		} catch (VMFException e) {
			logger.error("querySSHServerState fail" + neID, e);
			queryResult.setErrcode(1107498871);
			return queryResult;
		}
		// save result to database and return UI
		Collection<SSHServer> sshStats = queryContext.getQueryResult(SSHServer.class);
		if (!CollectionUtils.isEmpty(sshStats)) {
			// The same attribute list drives the database modify, so only the polled fields of an
			// existing row are overwritten.
			int errCode = saveSSHServerToDB(sshStats.iterator().next(), queryAttributeNames);
			queryResult.setErrcode(errCode);
			queryResult.setResultObj(sshStats.iterator().next());
		}

		return queryResult;
	}

	/**
	 * Switches SFTP or STelnet on or off on the NE, then records the new value in the database.
	 * For example, service type 99 with state 1 sets sftpEnable to "Enable", while type 3 with
	 * state 0 sets stelnetEnable to "Disable". Any state other than 1 gives "Disable".
	 */
	public static int setSSHServerState(TENENetSvcState sendStat) {
		// set sshStats
		List<String> queryAttributeNames = new ArrayList<String>();
		SSHServer mo = new SSHServer();
		mo.setDevID(sendStat.getNeID());
		// set sshStats to NE and database
		NestingContext context = new NestingContext(sendStat.getNeID(), true);
		context.addProperty(EOperationType.class.getName(), EOperationType.MODIFY);
		if (SVR_TYPE_SFTP == sendStat.getServiceType()) {
			mo.setSftpEnable(((sendStat.getSvcState() == 1) ? "Enable" : "Disable"));
			context.addChangeRecord(SSHServer.class).addModify(mo,
					new PropertyChangeItem("sftpEnable", mo.getSftpEnable(), null));
			queryAttributeNames.add("sftpEnable");
		} else {
			mo.setStelnetEnable(((sendStat.getSvcState() == 1) ? "Enable" : "Disable"));
			context.addChangeRecord(SSHServer.class).addModify(mo,
					new PropertyChangeItem("stelnetEnable", mo.getStelnetEnable(), null));
			queryAttributeNames.add("stelnetEnable");
		}

		IMOService deployservice = new DefaultMOService();
		context.addFeatureMoType(FeatureName.SSHS, SSHServer.class);
		deployservice.addDeployJob(context);
		try {
			// A deploy exception is only logged. Success or failure is then judged by the error
			// info recorded for mo, so that lookup must come after deploy.
			deployservice.deploy();
		} catch (VMFException e) {
			logger.error("deploy setSSHServerState memo failed", e);
		}
		int errCode = deployservice.getErrorInfo(mo).getErrorCode();
		// The database is written only after the NE accepts the change, so the stored state never
		// runs ahead of the device.
		if (0 == errCode) {
			errCode = saveSSHServerToDB(mo, queryAttributeNames);
		}
		return errCode;
	}

	/**
	 * Telnet counterpart of setSSHServerState. State 1 enables the server and any other value
	 * disables it. The change record names telnetSvrEnable directly, and the feature type comes
	 * from the MO rather than a fixed feature name.
	 */
	public static int setTelnetServerState(TENENetSvcState sendStat) {
		// set telnetStats
		TelnetServer mo = new TelnetServer();
		mo.setDevID(sendStat.getNeID());

		mo.setTelnetSvrEnable(sendStat.getSvcState() == 1);
		// set telnetStats to NE and database
		NestingContext context = new NestingContext(sendStat.getNeID(), true);
		context.addChangeRecord(TelnetServer.class).addModify(mo, Arrays.asList("telnetSvrEnable"));
		context.addFeatureMoType(mo.getFeatureName(), TelnetServer.class);
		IMOService deployservice = new DefaultMOService();
		deployservice.addDeployJob(context);
		try {
			deployservice.deploy();
		} catch (VMFException e) {
			logger.error("deploy setTelnetServerState memo failed", e);
		}
		int errCode = deployservice.getErrorInfo(mo).getErrorCode();
		if (0 == errCode) {
			List<String> queryAttributeNames = new ArrayList<String>();
			queryAttributeNames.add("telnetSvrEnable");
			errCode = saveTelnetServerToDB(mo, queryAttributeNames);
		}
		return errCode;
	}

	/**
	 * change the communication service state struct from asn to TE.
	 * 
	 * @param asnSvcState source asn state
	 * @param svcState target TE state
	 */
	public static void commSvcStateA2E(AsnOneCommSvcState asnSvcState, TENENetSvcState svcState) {
		// The error code is not taken from the ASN struct; it always starts at 0.
		svcState.setNeID(asnSvcState.neID);
		svcState.setServiceType(asnSvcState.serviceType);
		svcState.setSvcState(asnSvcState.svcState);
		svcState.setErrCode(0);
		svcState.setToken(asnSvcState.token);
		svcState.setAccess(asnSvcState.access);
		svcState.setoperationObj(asnSvcState.operationObj);
		svcState.setUserName(asnSvcState.userName);
		svcState.setImtInfo(asnSvcState.imtInfo);
	}

	/**
	 * change the communication service state struct from TE to asn.
	 * 
	 * @param svcState source TE state
	 * @param asnSvcState target asn state
	 */
	public static void commSvcStateE2A(TENENetSvcState svcState, AsnOneCommSvcState asnSvcState) {
		asnSvcState.neID = svcState.getNeID();
		asnSvcState.serviceType = svcState.getServiceType();
		asnSvcState.svcState = svcState.getSvcState();

		// result must already be non-null on asnSvcState. Its return code mirrors the TE error
		// code, and isSuccess below is true only for 0; for example, errCode 5 gives retCode 5 and
		// isSuccess false.
		asnSvcState.result.retCode = BigInteger.valueOf(svcState.getErrCode());
		asnSvcState.token = svcState.getToken();
		asnSvcState.access = svcState.getAccess();
		asnSvcState.operationObj = svcState.getoperationObj();
		asnSvcState.userName = svcState.getUserName();
		asnSvcState.imtInfo = svcState.getImtInfo();

		asnSvcState.result.isSuccess = (svcState.getErrCode() == 0);
	}

	/**
	 * save telnet server state to database.
	 * 
	 * @param mo telnet server
	 * @param changedAttributeNames changed attributes
	 * @return error code, 0 on success
	 */
	public static <OperType> int saveTelnetServerToDB(TelnetServer mo, List<String> changedAttributeNames) {
		// Each save runs in its own transaction context. The DAO read here and the merge below are
		// both bound to ctx, so they share that transaction.
		Context ctx = new Context(true);
		IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
		// save command info to database
		try {
			Collection<TelnetServer> telnetMos = dao.queryByNeID(TelnetServer.class, Arrays.asList(mo.getDevID()),
					true);
			// An existing row is patched with just the named attributes. A missing row gets the
			// whole MO created, so the attribute list plays no part then.
			if (!CollectionUtils.isEmpty(telnetMos)) {
				ctx.addChangeRecord(TelnetServer.class).addModify(mo, changedAttributeNames);// edit
			} else {
				ctx.addChangeRecord(TelnetServer.class).addCreate(mo);// add
			}
			// merge pushes the recorded change and commit makes it permanent. Any VMFException
			// rolls back and returns that exception's error code, and endTransaction runs on every
			// path.
			DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(TelnetServer.class, true);
			ctx.commit();
		} catch (VMFException e) {
			ctx.rollback();
			logger.error("TelnetServer saveToDB fail", e);
			return e.getErrorCode();
		} finally {
			ctx.endTransaction();
		}
		return 0;

	}

	/**
	 * save SSH server state to database.
	 * 
	 * @param mo SSH server
	 * @param changedAttributeNames changed attributes
	 * @return error code, 0 on success
	 */
	public static <OperType> int saveSSHServerToDB(SSHServer mo, List<String> changedAttributeNames) {
		// Same transaction pattern as saveTelnetServerToDB, applied to SSHServer records.
		Context ctx = new Context(true);
		IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
		// save command info to database
		try {
			Collection<SSHServer> sshMos = dao.queryByNeID(SSHServer.class, Arrays.asList(mo.getDevID()), true);
			if (!CollectionUtils.isEmpty(sshMos)) {
				ctx.addChangeRecord(SSHServer.class).addModify(mo, changedAttributeNames);// edit
			} else {
				ctx.addChangeRecord(SSHServer.class).addCreate(mo);// add
			}

			DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(SSHServer.class, true);
			ctx.commit();

		} catch (VMFException e) {
			ctx.rollback();
			logger.error("SSHServer saveToDB fail", e);
			return e.getErrorCode();
		} finally {
			ctx.endTransaction();
		}
		return 0;
	}

}
