/*
 * Module hook that processes a list of protocol Operations for a TENE, to or from a database, and
 * reports each direction as an OperationResult.
 */
package com.huawei.nglct.common.moduleif;

import com.huawei.nglct.nelist.TENE;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

public interface QXOperationDbIF extends ModuleFunctionIF
{
	OperationResult processQxOperationToDB(final TENE ne, final List<Operation> operations);

	OperationResult processQxOperationFromDB(final TENE ne, final List<Operation> operations);
}
