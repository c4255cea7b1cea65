/*
 * Exposes getDataModel, which takes a data-model file name and returns no value.
 */
package com.huawei.nglct.common.datamodel;

/**
 * 功能:数据建模描述管理.
 */
public final class TEDataModelMgr {
	public TEDataModelMgr() {

	}

	public void getDataModel(String dataModelFileName) {
	}
}
