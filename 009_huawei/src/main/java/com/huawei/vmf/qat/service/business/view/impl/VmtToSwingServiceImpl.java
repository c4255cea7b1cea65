/*
 * Action service whose sendAction looks up a VmtToSwingService in the VmtToSwingRegister by bean
 * name and passes the call on unchanged. The batch-dispatch cancel and progress methods return
 * null. The second-auth operation-log hook is overridden with an empty body. The stored
 * pubtypeTypeCustomServiceProvider is only set and read through its accessors.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.common.app.ServiceAdaptor;
import com.huawei.vmf.qat.common.external.VmtToSwingRegister;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthResultInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.externalservice.VmtToSwingService;
import com.huawei.vmf.qat.service.infomgr.PubtypeTypeCustomProcessor;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

/**
 * 单板配置到图元
 * 
 */
public class VmtToSwingServiceImpl extends AbstractActionService {
	
	/**
	 * 性能实例配置命令码
	 */
	public static final int CMD_CONFIG_PERFORMANCE_INSTANCE = 0x7E30;
	
    /**
     * 平台定制获取业务对项类型的服务
     */
    private ServiceAdaptor<PubtypeTypeCustomProcessor> pubtypeTypeCustomServiceProvider;
	
	/**
	 * The empty body means the hook has no effect when the base class calls it for this service.
	 */
	@Override
	protected void writeOperlogForSecondAuth(DeviceForm deviceForm,
			FeatureForm featureForm, Type actionType, long cmdCode,
			OperResult<String, String> operResult, List<LightMO> actionMOs,
			SecondAuthResultInfo resultInfo, int errorCode) {
		// 此处不记录操作日志
	}

	/**
	 * Returns null, not an OperResult, so callers get no status for a cancel request.
	 */
	@Override
	public OperResult<String, String> cancelBatchDispatch(
			DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm) {
		return null;
	}

	/**
	 * Returns null, so callers get no progress value or result object.
	 */
	@Override
	public OperResult<Integer, String> queryBatchDispatchProgress(
			DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm) {
		return null;
	}

	@Override
	public OperResult<String, String> sendAction(DeviceForm deviceForm,
			FeatureForm featureForm, FrameForm frameForm, String beanName,
			List<List<NodeContent>> nodesList,String prochandle) {
	    // The registry is a shared singleton, so every call sees the same set of registered
	    // services.
	    VmtToSwingRegister vmtToSwingRegister = VmtToSwingRegister.getInstance();
        // The cast throws ClassCastException if the object registered under beanName is not a
        // VmtToSwingService.
        VmtToSwingService vmtToSwingService = (VmtToSwingService) vmtToSwingRegister.getServiceImpl(beanName);
        // An unregistered bean name makes this method return null.
        if (vmtToSwingService != null){
            // All arguments are passed through unchanged, including beanName and prochandle.
            return vmtToSwingService.sendAction(deviceForm, featureForm, frameForm, beanName, nodesList,prochandle);
        }
        return null;
	}
     /**
     * @return the pubtypeTypeCustomServiceProvider
     */
    public ServiceAdaptor<PubtypeTypeCustomProcessor> getPubtypeTypeCustomServiceProvider() {
        // Within this class the provider is only stored and returned, never called.
        return pubtypeTypeCustomServiceProvider;
    }

     /**
     * @param pubtypeTypeCustomServiceProvider the pubtypeTypeCustomServiceProvider to set
     */
    public void setPubtypeTypeCustomServiceProvider(ServiceAdaptor<PubtypeTypeCustomProcessor> pubtypeTypeCustomServiceProvider) {
        this.pubtypeTypeCustomServiceProvider = pubtypeTypeCustomServiceProvider;
    }
}
