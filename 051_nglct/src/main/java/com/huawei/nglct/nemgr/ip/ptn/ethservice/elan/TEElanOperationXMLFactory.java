/*
 * Turns an E-LAN request held in a Datainterface into ordered batches of protocol Operations for
 * one network element, and picks the processor that reads the replies. createOperations maps a
 * sub-function ID to a private builder. Each builder asks creators from the ethcommon package for
 * the operations of named commands and wraps them in TEBatchOperations, in list order. The create
 * and port-change builders share one VUNI mapping among several creators, and creation also shares
 * one index from TEEthUtil.nextEthIndex. Unknown sub-function IDs give null from all three
 * dispatching methods.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEQuernAggreOutputProducer;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEBatchOperations;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TECreatEthOperCreator;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TECreateNNIOperCreator;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TECreatePBUNIOperCreator;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TECreatePortRoleOperCreator;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TECreateUNIOperCreator;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEDefaultMultiOperCreator;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEDefaultOperCreator;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthOperationCreator;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthOperationFactory;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEOutputProducer;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TESetNNIOperCreator;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TESetPortAttrOperCreator;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TESetUNITagOperCreator;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TESetUNIVlanFilterOperCreator;
import com.huawei.nglct.util.command.TESMsgUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEElanOperationXMLFactory extends TEEthOperationFactory {
	/**
	 * Request model that createOperations passes to every builder; it is set once in the
	 * constructor, where content is cast, so an object that is not a Datainterface fails there
	 * with a ClassCastException.
	 */
	protected Datainterface inputData;
	/**
	 * Value of the serviceTag parameter that sends a port change down the onSetPBArrePort path
	 * instead of the general one.
	 */
	private static final String SERVICE_TAG = "2";
	public TEElanOperationXMLFactory(int neID, Object content) {
		super(neID);
		inputData = (Datainterface) content;
	}
	
	/**
	 * Each case passes the stored request to one builder, and several pairs of IDs share a
	 * builder. Three IDs reach onSetArrePort, which may itself branch to the PB variant. An ID
	 * with no case returns null, so the caller gets no operation list for it.
	 */
	@Override
	public List<TEBatchOperations> createOperations(int subFuncID) {
		switch (subFuncID) {
		case 2106398:
			return onCreateElan(inputData);
		case 2106402:
			return onQueryElan(inputData);
		case 2106403:
		case 2181417:
			return onDelElan(inputData);
		case 2106404:
		case 2181418:
			return onSetArreName(inputData);
		case 2106405:
		case 2181419:
			return onQueryElanPorts(inputData);
		case 2106407:
		case 2181421:
			return onSetArrePort(inputData);
		case 2106408:
			return onSetArrePort(inputData);
		case 2106412:
		case 2181424:
			return onCreateSHG(inputData);
		case 2106423:
			return onDelCFDB(inputData);
		case 2106428:
		case 2181426:
			return onSetSHG(inputData);
		case 2106614:
			return onDelBlackListMAC(inputData);
		default:
			return null;
		}
	}

	/**
	 * The fourteen IDs listed first each get a new TEElanOutputProducer built without an input
	 * model, and the ID routed to onQueryElan gets TEQuernAggreOutputProducer. The IDs routed to
	 * onDelCFDB and onDelBlackListMAC fall through to null like any other unlisted ID.
	 */
	@Override
	public TEOutputProducer createQxResultProcessor(int subFuncID) {
		switch (subFuncID) {
		case 2106398:
		case 2106403:
		case 2106404:
		case 2106405:
		case 2106407:
		case 2106408:
		case 2106412:
		case 2106428:
		case 2181417:
		case 2181418:
		case 2181419:
		case 2181421:
		case 2181424:
		case 2181426:
			return new TEElanOutputProducer();
		case 2106402:
			return new TEQuernAggreOutputProducer();
		}
		return null;
	}
	/**
	 * 根据触发输出逻辑取的输入模型
	 */
	public TEOutputProducer createQxResultProcessorWithIputParam(int subFuncID, Datainterface inputData) {
		// Uses the same ID sets as createQxResultProcessor, but the E-LAN producer is given the
		// inputData argument, which shadows the field. The producer therefore reads the model the
		// caller passes, not the one this factory was built with. The aggregate query producer
		// still takes no input.
		switch (subFuncID) {
		case 2106398:
		case 2106403:
		case 2106404:
		case 2106405:
		case 2106407:
		case 2106408:
		case 2106412:
		case 2106428:
		case 2181417:
		case 2181418:
		case 2181419:
		case 2181421:
		case 2181424:
		case 2181426:
			return new TEElanOutputProducer(inputData);
		case 2106402:
			return new TEQuernAggreOutputProducer();
		}
		return null;
	}

	/**
	 * Builds the operations that create an E-LAN service.
	 */
	private List<TEBatchOperations> onCreateElan(Datainterface inputData){
		// Passed only to the Ethernet service creator; the VUNI mapping below is a separate map
		// shared by the port role and UNI creators.
		Map<Long, Operation> indexMapping = new HashMap<Long, Operation>();

		Map<Integer, Operation> vuniIDMapping = null;
		List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>();

		TEEthOperationCreator paCreator = new TESetPortAttrOperCreator();

		TEBatchOperations batch = new TEBatchOperations(false);
		// The port attribute creator is called with "-1" and an empty string instead of a command
		// pair, unlike the other creators here, and its operations go into a batch of their own
		// ahead of the service batch.
		batch.operations.addAll(paCreator.createOperation(inputData, this.neID, "-1", ""));

		// drop port tag settings according to the service tag type
		BussinessParams businessparams = inputData.getBussinessParams();
		// Reads the tag type from the first row of the service-creation parameters; get(0) throws
		// if that command has no rows, so the request needs at least one.
		List<RowParams> attrrows = TESMsgUtil.getParamRows(businessparams, "NSCMD_SERVICE_CRT_ETHSERV");
		String tagtype = attrrows.get(0).getParam("tagtype").getValue();
		TEEthUtil.removePortTagSetOperation(batch.operations, tagtype);
		// The port attribute batch is kept only if the tag filter left something in it. The result
		// therefore holds one batch when every port attribute operation was removed, and two
		// otherwise.
		if (batch.operations.size() != 0) {
			batches.add(batch);
		}
		
		// One fresh index is handed to the service, port role, UNI, NNI and split horizon
		// creators, so all of them build their operations against the same index value.
		long tmpIndex = TEEthUtil.nextEthIndex();
		vuniIDMapping = new HashMap<Integer, Operation>();
		// The service batch is added to the list before it is filled and without a size check, so
		// it is always returned, even if every creator produced nothing.
		batch = new TEBatchOperations(true);
		batches.add(batch);

		TEEthOperationCreator ethCreator = new TECreatEthOperCreator(tmpIndex, indexMapping);
		// Service creation and MAC learning commands come first in the batch, both from the
		// creator holding tmpIndex and indexMapping.
		batch.operations.addAll(ethCreator.createOperation(inputData,this.neID, "NSCMD_SERVICE_CRT_ETHSERV", "NSCMD_SERVICE_CRT_ETHSERV"));
		batch.operations.addAll(ethCreator.createOperation(inputData, this.neID, "NSCMD_SERVICE_SET_ELANMACLRNPARA", "NSCMD_SERVICE_SET_ELANMACLRNPARA"));

		// The port role and UNI creators receive the same vuniIDMapping instance, so whatever one
		// records in it the other sees.
		TEEthOperationCreator portroleCreator = new TECreatePortRoleOperCreator(tmpIndex, vuniIDMapping);
		// skip the port role setting on NEs that do not support it
		if(!TESpecialAttrMgr.getInstance().isNESupport(this.neID, "TE_FUNC_MSTP_CFG_ETHER_ELAN", "ATTR_ETHSERVICE_NOT_SUPPORT_SET_SAWAREPORT_ROLE"))
		{
			batch.operations.addAll(portroleCreator.createOperation(inputData, this.neID, "NSCMD_SERVICE_SET_SAWAREPORT_ROLE", "NSCMD_SERVICE_SET_SAWAREPORT_ROLE"));
		}

		TECreateUNIOperCreator uniCreator = new TECreateUNIOperCreator(tmpIndex, vuniIDMapping);
		batch.operations.addAll(uniCreator.createOperation(inputData, this.neID, "NSCMD_SERVICE_ADD_ETHVUNI_EX", "NSCMD_SERVICE_ADD_ETHVUNI_EX"));
		// The same UNI creator instance serves both the plain and the PB VUNI command, and its
		// mapping is read only after both calls.
		batch.operations.addAll(uniCreator.createOperation(inputData, this.neID, "NSCMD_CFG_SERVICE_ADD_ETHPBVUNI_EX", "NSCMD_CFG_SERVICE_ADD_ETHPBVUNI_EX"));

		TECreateNNIOperCreator nniCreator = new TECreateNNIOperCreator(tmpIndex);
		batch.operations.addAll(nniCreator.createOperation(inputData, this.neID, "NSCMD_SERVICE_ADD_ETHVNNI", "NSCMD_SERVICE_ADD_ETHVNNI"));
		
		//此为默认分割组
		TEEthOperationCreator vlanFwCreator = new TEElanCreateSplitHorGroup(tmpIndex, uniCreator.getMapping(), nniCreator.getMapping());
		batch.operations.addAll(vlanFwCreator.createOperation(inputData, this.neID, "NSCMD_SERVICE_CRT_ELANSPLITHRIGRP", "NSCMD_SERVICE_CRT_ELANSPLITHRIGRP"));

		return batches;
	}

	/**
	 * Deletes the Ethernet service and the MPLS PW rows given in the request, with the service
	 * command first, together in one batch whose flag is false.
	 */
	private List<TEBatchOperations> onDelElan(Datainterface inputData){
		List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>();

		TEEthOperationCreator operCreator = new TEDefaultMultiOperCreator();
		List<Operation> opers = new ArrayList<Operation>();
		opers.addAll(operCreator.createOperation(inputData, this.neID, "NSCMD_SERVICE_DEL_ETHSERV", "NSCMD_SERVICE_DEL_ETHSERV"));
		opers.addAll(operCreator.createOperation(inputData, this.neID, "NSCMD_PTN_MPLS_PW_DEL_PW", "NSCMD_PTN_MPLS_PW_DEL_PW"));
		TEBatchOperations batch = new TEBatchOperations(false, opers);
		batches.add(batch);

		return batches;
	}

	/**
	 * The E-LAN info query is a single command in a single batch; its replies go to
	 * TEQuernAggreOutputProducer rather than the E-LAN producer.
	 */
	private List<TEBatchOperations> onQueryElan(Datainterface inputData){
		List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>();
		List<Operation> opers = new ArrayList<Operation>();

		TEEthOperationCreator operCreator = new TEDefaultOperCreator();
		opers.addAll(operCreator.createOperation(inputData, this.neID, "NSCMD_SERVICE_GET_ELANINFO_EX", "NSCMD_SERVICE_GET_ELANINFO_EX"));

		TEBatchOperations batch = new TEBatchOperations(false, opers);
		batches.add(batch);

		return batches;
	}

	/**
	 * Gathers port data with eight read commands in one batch, each from the single-row creator.
	 * The order is plain VUNIs, PB VUNIs and VNNIs, then the enable state, level mode,
	 * encapsulation type, tag and default VLAN ID of the ports.
	 */
	private List<TEBatchOperations> onQueryElanPorts(Datainterface inputData){
		List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>();
		List<Operation> opers = new ArrayList<Operation>();

		TEEthOperationCreator operCreator = new TEDefaultOperCreator();
		opers.addAll(operCreator.createOperation(inputData, this.neID, "NSCMD_SERVICE_GET_ETHVUNI_EX", "NSCMD_SERVICE_GET_ETHVUNI_EX"));
		opers.addAll(operCreator.createOperation(inputData, this.neID, "NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX", "NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX"));
		opers.addAll(operCreator.createOperation(inputData, this.neID, "NSCMD_SERVICE_GET_EVNNI_EX", "NSCMD_SERVICE_GET_EVNNI_EX"));
		opers.addAll(operCreator.createOperation(inputData, this.neID, "NSCMD_PTNETH_GET_ENABLE_EX", "NSCMD_PTNETH_GET_ENABLE_EX"));
		opers.addAll(operCreator.createOperation(inputData, this.neID, "NSCMD_PTNETY_GET_LEVELMODE_EX", "NSCMD_PTNETY_GET_LEVELMODE_EX"));
		opers.addAll(operCreator.createOperation(inputData, this.neID, "NSCMD_L2PORTBASE_GET_ENCAPTYPE_EX", "NSCMD_L2PORTBASE_GET_ENCAPTYPE_EX"));
		opers.addAll(operCreator.createOperation(inputData, this.neID, "NSCMD_PTNETH_GET_TAG_EX", "NSCMD_PTNETH_GET_TAG_EX"));
		opers.addAll(operCreator.createOperation(inputData, this.neID, "NSCMD_PTNETH_GET_DEFVLANID_EX", "NSCMD_PTNETH_GET_DEFVLANID_EX"));
		TEBatchOperations batch = new TEBatchOperations(false, opers);
		batches.add(batch);

		return batches;
	}

	/**
	 * Renaming reuses the MAC learning command from onCreateElan, so one request changes the name
	 * and learning parameters together in one batch.
	 */
	private List<TEBatchOperations> onSetArreName(Datainterface inputData){
		List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>();
		List<Operation> opers = new ArrayList<Operation>();

		TEEthOperationCreator operCreator = new TEDefaultMultiOperCreator();
		opers.addAll(operCreator.createOperation(inputData, this.neID, "NSCMD_SERVICE_SET_ETHSERVNAME", "NSCMD_SERVICE_SET_ETHSERVNAME"));
		opers.addAll(operCreator.createOperation(inputData, this.neID, "NSCMD_SERVICE_SET_ELANMACLRNPARA", "NSCMD_SERVICE_SET_ELANMACLRNPARA"));

		TEBatchOperations batch = new TEBatchOperations(false, opers);
		batches.add(batch);

		return batches;
	}

	/**
	 * Picks the PB port path or the general path from the serviceTag of the first SERVICE_TAG row.
	 * For example, serviceTag "2" equals SERVICE_TAG, so the method returns onSetPBArrePort's
	 * batches at once; any other value continues here.
	 */
	private List<TEBatchOperations> onSetArrePort(Datainterface inputData){
		/*
		 * PBPORT
		 */
		BussinessParams businessparams = inputData.getBussinessParams();
		List<RowParams> vuniRows = TESMsgUtil.getParamRows(businessparams, "SERVICE_TAG");
		RowParams row= vuniRows.get(0);
		// get(0) above needs at least one SERVICE_TAG row, and a non-null row needs a serviceTag
		// parameter for getValue to be reached.
		if(row != null && row.getParam("serviceTag").getValue().equals(SERVICE_TAG)){
			return onSetPBArrePort(inputData);
		}

		List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>();

		TEEthOperationCreator paCreator = new TESetPortAttrOperCreator();

		TEBatchOperations batch = new TEBatchOperations(false);
		List<Operation> opers = paCreator.createOperation(inputData,this.neID,"-1","");

		// Unlike onCreateElan, port tag operations are filtered here by the service tag value,
		// which stays null when the row is null.
		String serviceTagValue = null;
		if(row != null){
			serviceTagValue = row.getParam("serviceTag").getValue();
		}
		TEEthUtil.removePortTagSetOperation(opers, serviceTagValue);

		// Every later step follows the same pattern: a fresh batch is appended only when its
		// creator returned a non-null, non-empty list. The result can therefore hold anywhere from
		// zero to nine batches.
		if (opers != null && !opers.isEmpty())
		{
			batch.operations.addAll(opers);
			batches.add(batch);
		}

		// One empty mapping is created here and shared by the port role creator and both UNI
		// creators below.
		Map<Integer, Operation> vuniIDMapping = null;

		// Removals of old VUNIs and VNNIs are placed in batches before any addition, so in list
		// order the old members come before the new ones are set.
		batch = new TEBatchOperations(false);
		vuniIDMapping = new HashMap<Integer, Operation>();
		TEDefaultMultiOperCreator operCreator = new TEDefaultMultiOperCreator();
		opers = operCreator.createOperation(inputData,
				this.neID,
				"NSCMD_SERVICE_DEL_ETHVUNI",
				"NSCMD_SERVICE_DEL_ETHVUNI");
		if (opers != null && !opers.isEmpty())
		{
			batch.operations.addAll(opers);
			batches.add(batch);
		}

		batch = new TEBatchOperations(false);
		operCreator = new TEDefaultMultiOperCreator();
		opers = operCreator.createOperation(inputData,
				this.neID,
				"NSCMD_SERVICE_DEL_ETHVNNI",
				"NSCMD_SERVICE_DEL_ETHVNNI");
		if (opers != null && !opers.isEmpty())
		{
			batch.operations.addAll(opers);
			batches.add(batch);
		}

		// From here on, batches are built with the flag true. The creators get -1 as their index
		// rather than a value from nextEthIndex.
		batch = new TEBatchOperations(true);
		TECreatePortRoleOperCreator portroleCreator = new TECreatePortRoleOperCreator(
				-1, vuniIDMapping);
		opers = portroleCreator.createOperation(inputData,
				this.neID,
				"NSCMD_SERVICE_SET_SAWAREPORT_ROLE",
				"NSCMD_SERVICE_SET_SAWAREPORT_ROLE");
		if (opers != null && !opers.isEmpty())
		{
			batch.operations.addAll(opers);
			batches.add(batch);
		}

		batch = new TEBatchOperations(true);
		TECreateUNIOperCreator pbuniCreator = new TECreateUNIOperCreator(
				-1, vuniIDMapping);
		opers = pbuniCreator.createOperation(inputData,
				this.neID,
				"NSCMD_SERVICE_ADD_ETHVUNI_EX",
				"NSCMD_SERVICE_ADD_ETHVUNI_EX");
		if (opers != null && !opers.isEmpty())
		{
			batch.operations.addAll(opers);
			batches.add(batch);
		}

		batch = new TEBatchOperations(true);
		// On this path the PB VUNI command is built by TECreateUNIOperCreator, while
		// onSetPBArrePort uses TECreatePBUNIOperCreator for the same command.
		TECreateUNIOperCreator uniCreator = new TECreateUNIOperCreator(
				-1, vuniIDMapping);
		opers = uniCreator.createOperation(inputData,
				this.neID,
				"NSCMD_CFG_SERVICE_ADD_ETHPBVUNI_EX",
				"NSCMD_CFG_SERVICE_ADD_ETHPBVUNI_EX");
		if (opers != null && !opers.isEmpty())
		{
			batch.operations.addAll(opers);
			batches.add(batch);
		}

		batch = new TEBatchOperations(true);
		TESetUNITagOperCreator unisetCreator = new TESetUNITagOperCreator();
		opers = unisetCreator.createOperation(inputData,
				this.neID,
				"NSCMD_SERVICE_SET_ETHVUNITAG",
				"NSCMD_SERVICE_SET_ETHVUNITAG");
		if (opers != null && !opers.isEmpty())
		{
			batch.operations.addAll(opers);
			batches.add(batch);
		}


		// Only the NNI add step draws a fresh index, and it is taken after all the earlier steps.
		long tmpIndex = TEEthUtil.nextEthIndex();
		batch = new TEBatchOperations(true);
		TESetNNIOperCreator nniCreator = new TESetNNIOperCreator(tmpIndex);
		opers = nniCreator.createOperation(inputData, this.neID, "NSCMD_SERVICE_ADD_ETHVNNI", "NSCMD_SERVICE_ADD_ETHVNNI");
		if (opers != null && !opers.isEmpty())
		{
			batch.operations.addAll(opers);
			batches.add(batch);
		}

		// VLAN filter settings come last, after the UNI tags and the NNI additions.
		batch = new TEBatchOperations(true);
		TESetUNIVlanFilterOperCreator vlanFiltersetCreator =new TESetUNIVlanFilterOperCreator();
		opers = vlanFiltersetCreator.createOperation(inputData, 
				this.neID, 
				"NSCMD_SERVICE_SET_VLANFILTER", 
				"NSCMD_SERVICE_SET_VLANFILTER");
		if (opers != null && !opers.isEmpty())
		{
			batch.operations.addAll(opers);
			batches.add(batch);
		}


		return batches;
	}

	/**
	 * Differs from onSetArrePort in three ways: port attribute operations are not filtered by tag,
	 * the PB VUNI command is built by TECreatePBUNIOperCreator, and no NNI is added. At most eight
	 * batches result, each appended only when its creator returned operations.
	 */
	private List<TEBatchOperations> onSetPBArrePort(Datainterface inputData){
		List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>();
		TEEthOperationCreator paCreator = new TESetPortAttrOperCreator();
		TEBatchOperations batch = new TEBatchOperations(false);
		List<Operation> opersList = paCreator.createOperation(inputData, this.neID, "-1", "");
		if (opersList != null && !opersList.isEmpty())
		{
			batch.operations.addAll(opersList);
			batches.add(batch);
		}

		Map<Integer, Operation> vuniIDMapping = null;

		batch = new TEBatchOperations(false);
		vuniIDMapping = new HashMap<Integer, Operation>();
		TEDefaultMultiOperCreator operCreator = new TEDefaultMultiOperCreator();
		opersList = operCreator.createOperation(inputData,
				this.neID,
				"NSCMD_SERVICE_DEL_ETHVUNI",
				"NSCMD_SERVICE_DEL_ETHVUNI");
		if (opersList != null && !opersList.isEmpty())
		{
			batch.operations.addAll(opersList);
			batches.add(batch);
		}

		batch = new TEBatchOperations(false);
		operCreator = new TEDefaultMultiOperCreator();
		opersList = operCreator.createOperation(inputData,
				this.neID,
				"NSCMD_SERVICE_DEL_ETHVNNI",
				"NSCMD_SERVICE_DEL_ETHVNNI");
		if (opersList != null && !opersList.isEmpty())
		{
			batch.operations.addAll(opersList);
			batches.add(batch);
		}

		batch = new TEBatchOperations(true);
		TECreatePortRoleOperCreator portroleCreator = new TECreatePortRoleOperCreator(
				-1, vuniIDMapping);
		opersList = portroleCreator.createOperation(inputData,
				this.neID,
				"NSCMD_SERVICE_SET_SAWAREPORT_ROLE",
				"NSCMD_SERVICE_SET_SAWAREPORT_ROLE");
		if (opersList != null && !opersList.isEmpty())
		{
			batch.operations.addAll(opersList);
			batches.add(batch);
		}

		batch = new TEBatchOperations(true);
		TECreateUNIOperCreator pbuniCreator = new TECreateUNIOperCreator(
				-1, vuniIDMapping);
		opersList = pbuniCreator.createOperation(inputData,
				this.neID,
				"NSCMD_SERVICE_ADD_ETHVUNI_EX",
				"NSCMD_SERVICE_ADD_ETHVUNI_EX");
		if (opersList != null && !opersList.isEmpty())
		{
			batch.operations.addAll(opersList);
			batches.add(batch);
		}

		batch = new TEBatchOperations(true);
		TECreatePBUNIOperCreator uniCreator = new TECreatePBUNIOperCreator(
				-1, vuniIDMapping);
		opersList = uniCreator.createOperation(inputData,
				this.neID,
				"NSCMD_CFG_SERVICE_ADD_ETHPBVUNI_EX",
				"NSCMD_CFG_SERVICE_ADD_ETHPBVUNI_EX");
		if (opersList != null && !opersList.isEmpty())
		{
			batch.operations.addAll(opersList);
			batches.add(batch);
		}

		batch = new TEBatchOperations(true);
		TESetUNITagOperCreator unisetCreator = new TESetUNITagOperCreator();
		opersList = unisetCreator.createOperation(inputData,
				this.neID,
				"NSCMD_SERVICE_SET_ETHVUNITAG",
				"NSCMD_SERVICE_SET_ETHVUNITAG");
		if (opersList != null && !opersList.isEmpty())
		{
			batch.operations.addAll(opersList);
			batches.add(batch);
		}

		batch= new TEBatchOperations(true);
		TESetUNIVlanFilterOperCreator vlanFiltersetCreator =new TESetUNIVlanFilterOperCreator();
		opersList = vlanFiltersetCreator.createOperation(inputData, 
				this.neID, 
				"NSCMD_SERVICE_SET_VLANFILTER", 
				"NSCMD_SERVICE_SET_VLANFILTER");
		if (opersList != null && !opersList.isEmpty())
		{
			batch.operations.addAll(opersList);
			batches.add(batch);
		}

		return batches;

	}

	/**
	 * Changes split horizon group members in one batch. Unlike the port builders, this batch is
	 * added even when the creator returns no operations, and the list goes straight into the
	 * TEBatchOperations constructor unchecked.
	 */
	private List<TEBatchOperations> onSetSHG(Datainterface inputData){
		List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>();

		TEEthOperationCreator vlanFwCreator = new TEElanModSplitHorGroup();
		List<Operation> opers = vlanFwCreator.createOperation(inputData, this.neID, "NSCMD_SERVICE_SET_ELANSPLITHRIGRPMBR", "NSCMD_SERVICE_SET_ELANSPLITHRIGRPMBR");

		TEBatchOperations batch = new TEBatchOperations(false, opers);
		batches.add(batch);

		return batches;
	}

	/**
	 * Creates a split horizon group on its own, with a creator that takes no service index or port
	 * mappings, unlike the default group made during onCreateElan.
	 */
	private List<TEBatchOperations> onCreateSHG(Datainterface inputData){
		List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>();

		TEEthOperationCreator vlanFwCreator = new TECreateSplitHorGroup();
		//VLAN服务的分裂组
		List<Operation> opers = vlanFwCreator.createOperation(inputData, this.neID, "NSCMD_SERVICE_CRT_ELANSPLITHRIGRP", "NSCMD_SERVICE_CRT_ELANSPLITHRIGRP");

		TEBatchOperations batch = new TEBatchOperations(false, opers);
		batches.add(batch);
		return batches;
	}

	/**
	 * Deletes static FDB entries with one multi-row command in one batch; createQxResultProcessor
	 * returns no processor for this sub-function.
	 */
	private List<TEBatchOperations> onDelCFDB(Datainterface inputData){
		List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>();

		TEEthOperationCreator operCreator = new TEDefaultMultiOperCreator();
		List<Operation> opers = operCreator.createOperation(inputData, this.neID, "NSCMD_SERVICE_DEL_ELANSTATICFDB",
				"NSCMD_SERVICE_DEL_ELANSTATICFDB");
		
		TEBatchOperations batch = new TEBatchOperations(false, opers);
		batches.add(batch);

		return batches;
	}
	
	/**
	 * Deletes blacklist MAC entries the same way, with one command in one batch, and neither
	 * processor method supplies a result processor for it.
	 */
	private List<TEBatchOperations> onDelBlackListMAC(Datainterface inputData){
		List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>();

		TEEthOperationCreator operCreator = new TEDefaultMultiOperCreator();
		List<Operation> opers = operCreator.createOperation(inputData, this.neID, "NSCMD_SECURITY_DEL_BLACKLISTMAC",
				"NSCMD_SECURITY_DEL_BLACKLISTMAC");
		
		TEBatchOperations batch = new TEBatchOperations(false, opers);
		batches.add(batch);

		return batches;
	}
}
