/*
 * Reads a JSON array of NE IDs from the request body (read by the base class), applies the service
 * automation license to each usable ID through the license service, and returns a JSON list of
 * per-ID results. The results keep the input order, and IDs rejected by validation are left out of
 * the output entirely, so the reply can be shorter than the request.
 */
package com.huawei.vmf.adapter.ifm.service.rest;

import com.huawei.vmf.adapter.fservice.devicemgr.service.ILicense3Service;
import com.huawei.vmf.adapter.ifm.Activator;
import com.huawei.vmf.adapter.ifm.ehcache.util.JsonUtil;
import com.huawei.vmf.adapter.ifm.model.license.LicenseApplyResult;
import com.huawei.vmf.common.common.BeanValidationUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * servlet L3 license
 */
public class LicenseRequestServlet extends LicenseRequestAbstractServlet {

    /**
	 * Applies the service automation license for each requested NE.
	 *
	 * @param reqString
	 * @return
	 * @see com.huawei.vmf.adapter.ifm.service.rest.LicenseRequestAbstractServlet#doRequest(java.lang.String)
	 */
    @Override
    protected String doRequest(String reqString) throws IOException
    {
        List<Integer> neIDList = JsonUtil.unMarshal(reqString, ArrayList.class);
        
        ILicense3Service licen3Service = Activator.getService(ILicense3Service.class);

		List<LicenseApplyResult> checkRst = new ArrayList<LicenseApplyResult>(
				INIT_CAPACITY);
		for (Integer integer : neIDList) {
			int neID = integer.intValue();

			// A true result from validateInteger is treated as an invalid ID: it is logged and
			// skipped with no result entry, and the loop moves on.
			if (BeanValidationUtils.validateInteger(neID, INT_VALUE, 0, false)) {
				LOGGER.error("doRequest neID = {} is invalid", neID);
				continue;
			}

			// The boolean from the license service becomes the success flag for this NE's entry in
			// the returned list.
			boolean isSucc = licen3Service.applyServiceAutomationLicense(neID);

			LicenseApplyResult applyRst = new LicenseApplyResult(neID, isSucc);

			checkRst.add(applyRst);
		}
        
        LOGGER.info("LicenseRequestServlet, check rst size: {}", checkRst.size());
        return JsonUtil.marshal(checkRst);
    }


	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 8665595600400628790L;
    

    private final static Logger LOGGER = LoggerFactory.getLogger(LicenseRequestServlet.class);

    private static final int INT_VALUE = Integer.MAX_VALUE;
    private static final int INIT_CAPACITY = 5;
}
