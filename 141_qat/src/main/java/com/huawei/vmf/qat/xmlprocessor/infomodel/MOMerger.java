package com.huawei.vmf.qat.xmlprocessor.infomodel;

import com.huawei.vmf.qat.common.rsp.QatOperException;

/**
 * MOMerger used to merge MOs.
 *
 */
public interface MOMerger {
	/**
	 * merge MOs by proj name level by level.
	 */
	void merge(LightMO desLightMO, LightMO srcLightMO);
	
	/**
     * merge MOs by operation type .
     */
    void mergeByOperation(LightMO target, LightMO source) throws QatOperException;
	
	/**
     * filter MOs.
     */
    void filter(LightMO desLightMO, LightMO srcLightMO);
	
	/**
     * merge to self.
     */
    void mergeSelf(LightMO desLightMO, LightMO srcLightMo) ;

}
