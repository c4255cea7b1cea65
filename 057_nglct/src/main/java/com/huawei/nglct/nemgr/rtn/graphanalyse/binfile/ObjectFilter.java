package com.huawei.nglct.nemgr.rtn.graphanalyse.binfile;

import java.util.List;

/**
 * Gives the list of supported object types.
 */
public interface ObjectFilter {

	List getSupportObjectType();
}
