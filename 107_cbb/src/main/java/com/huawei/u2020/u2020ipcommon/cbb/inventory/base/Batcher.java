/*
 * Hands out query parameter builders, one per request batch for InvProxy.batchQuery.
 */
package com.huawei.u2020.u2020ipcommon.cbb.inventory.base;

import java.util.Iterator;

public interface Batcher extends Iterator<InvQuerParaBuilder> {

}
