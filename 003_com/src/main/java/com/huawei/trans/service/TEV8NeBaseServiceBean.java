/*
 * Runs a V8 network element request through a fixed pipeline. A subclass supplies the feature
 * name, XPath, GUI type and service call. An adapter chosen by the sub-function code converts the
 * input to objects and converts the result back into the output. performBussinessProcess stores
 * the call context, looks up the adapter, fills both forms, converts, calls service, converts
 * back, and logs when enabled. The forms are fields shared with subclasses, so service can read
 * them only after this sequence has filled them.
 */
package com.huawei.trans.service;

import com.huawei.nglct.Activator;
import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.TEQatSvcBeanAdapterMgr;
import com.huawei.trans.inf.TEIQatMoToXmlSvcsProxy;
import com.huawei.trans.inf.TEIServiceBeanAdapter;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainInstanceType;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureNodeType;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public abstract class TEV8NeBaseServiceBean<ReturnType, OperObjType> extends TECommonWriteLogBean{
	
	private static final Logger LOGGER = TELogFactory.getNormalLogger();
	TEIServiceBeanAdapter<ReturnType, OperObjType> svcBeanAdapter;
	TEIQatMoToXmlSvcsProxy vmtProxy;
	DeviceForm devForm = new DeviceForm();
	FeatureForm featrueForm = new FeatureForm();

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		
		this.neid = neid;
		this.subfunc = subFunc;
		this.inputData = inputData;
		this.ipAddress = ipAddress;
		
		// The adapter is chosen by the sub-function code; when none is registered, the call
		// returns the error message for 1090617350 without building forms or calling service.
		svcBeanAdapter = (TEIServiceBeanAdapter<ReturnType, OperObjType>)TEQatSvcBeanAdapterMgr.getSvcBeanAdapter(subFunc.getCode());	
		vmtProxy = Activator.getService(TEIQatMoToXmlSvcsProxy.class);
		
		if (svcBeanAdapter == null) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090617350));
            return outputData;
		}
		// Both forms must be filled before toVmtMO, which receives them.
		initFeatureForm();
		initDeviceForm();
		List<LightMO> mos = svcBeanAdapter.toVmtMO(devForm, featrueForm, inputData);
		// A null or empty object list returns error code 0 without calling service.
		if (CollectionUtils.isEmpty(mos)) {
            LOGGER.warn("[TEV8NeBaseServiceBean]convert to vmt mo is null!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
		}
		
		OperResult<ReturnType, OperObjType> operResult = service(mos);
		
		svcBeanAdapter.toLctDataIF(devForm, featrueForm, operResult, outputData);
		// Logging needs both isLogFlag and isNeedOperationlog, and happens only after the output
		// has been filled.
		if (isLogFlag && isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);		
		}
		return outputData;
	}
	
	abstract String getFeatureName();
	
	abstract String getXpath();
	
	/**
	 * Receives the non-empty object list built by the adapter and returns the result that the
	 * adapter converts.
	 */
	abstract OperResult<ReturnType, OperObjType> service(List<LightMO> mos);
	
	abstract GUIType getGUIType();
	
    void initFeatureForm()
    {
    	featrueForm.setFeatureName(getFeatureName());
        featrueForm.setXpath(getXpath());
        featrueForm.setDomain(DomainLayerType.LR);
        featrueForm.setFeatureNodeType(FeatureNodeType.OBJECT);
        featrueForm.setTabId("feature");
    }
    
    /**
     * Looks up the element by neid, so neid must already be set. The PnP form copies the device
     * type and version just set on the device form.
     */
    void initDeviceForm()
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        devForm.setDeviceType(TEGetNEDomainVersion.getInstance().getNETypeName(ne.getNEType()));
        devForm.setDeviceVersion(ne.getHostVersion());
        devForm.setDeviceIp(ne.getNEGWAddress());
        devForm.setIsSupportPartition(false);
        devForm.setLrRole(DomainInstanceType.ADMIN);
        devForm.setViewType("vmf");
        devForm.setDevId(String.valueOf(neid));
        devForm.setVrId(ne.getNeIp());
        devForm.setType(LRVRType.LR);
        
     // pnp form
        PnpForm pnpForm = new PnpForm();
        pnpForm.setDeviceType(devForm.getDeviceType());
        pnpForm.setDeviceVersion(devForm.getDeviceVersion());
        devForm.setPnpForm(pnpForm);
    }

}
