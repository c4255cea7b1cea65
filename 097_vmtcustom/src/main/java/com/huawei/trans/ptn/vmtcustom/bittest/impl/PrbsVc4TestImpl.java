/*
 * Runs a PRBS test on a VC4 channel by sending a device action, then keeps the shared bit-test
 * cache in step with the test. prbsTest builds one action object in constructLightMO, resolves the
 * prbsTestVc4 action type again, and sends it. Only an OK reply reaches the cache step. There,
 * "start" adds a running entry keyed by NE id, slot, port, VC4 and VC12 numbers, and "stop"
 * recomputes that key through getPrbsHashValue and sets the entry's state to stopped.
 */
package com.huawei.trans.ptn.vmtcustom.bittest.impl;

import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.ptn.vmtcustom.bittest.draw.TEBitTestCache;
import com.huawei.trans.ptn.vmtcustom.bittest.draw.TEBitTestData;
import com.huawei.trans.ptn.vmtcustom.bittest.model.PrbsTestInfo;
import com.huawei.trans.ptn.vmtcustom.bittest.utils.TEBitTestUtility;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.ActionType;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.log.RunLogger;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;

/**
 * VC4 variant of prbsTest; compared with PrbsVc12TestImpl it uses a shorter schema path, sends no
 * VC12 number, and sends codeType instead of framMode.
 */
public class PrbsVc4TestImpl extends PrbsTestFactory{

    private static final Logger LOGGER = RunLogger.getRunLogger();

    /**
     * <VC4监测误码增加PRBS测试>
     * 
     * @param deviceForm
     * @param prbsTestInfo
     * @return
     */
    @Override
    public OperResult<String, String> prbsTest(DeviceForm deviceForm,PrbsTestInfo prbsTestInfo){
        // A QatOperException from constructLightMO is logged and answered with OPER_NOK; nothing
        // is sent to the device.
        List<LightMO> userMOList = null;
        try
        {
            userMOList = constructLightMO(deviceForm,prbsTestInfo);
        }
        catch (QatOperException e)
        {
            LOGGER.error("construct UserMO error. deviceForm=" + deviceForm, e);
            OperResult<String, String> tmpOperResult = new OperResult<String, String>();
            tmpOperResult.setResultType(OperResultType.OPER_NOK);
            return tmpOperResult;
        }
        
        // Passed unchanged to sendActionXmlCmd; PrbsVc12TestImpl uses the same value.
        long cmdCode = 11544659L;
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "devm");
        // Path and action name repeat those in constructLightMO, keeping the sent type aligned
        // with the built object.
        String xpath = "/devm/ports/port/stmport/vc4s/vc4";
        
        MOType userMoType = this.getSchemaInfoMgr().getMOType(schemaId,
        		new DevInstanceLayerInfo(deviceForm, DomainLayerType.LR),
        		xpath, this.getGuiType());
        Type actionType = userMoType.getAction("/devm/prbsTestVc4", ActionType.ACTION);
        
        // With no action type, the method returns OPER_NOK and sends nothing.
        if (null == actionType){
            LOGGER.error("construct UserMO error. deviceForm=" + deviceForm);
            OperResult<String, String> tmpOperResult = new OperResult<String, String>();
            tmpOperResult.setResultType(OperResultType.OPER_NOK);
            return tmpOperResult;
        }
        
        // Sets the LR layer on a new feature form and on the caller's DeviceForm, which remains LR
        // afterwards.
        FeatureForm featureForm = new FeatureForm();
        featureForm.setDomain(DomainLayerType.LR);
        deviceForm.setType(LRVRType.LR);
        
        OperResult<String, String> operResult = null;
        // The result of this call is returned on every remaining path, whatever the cache step
        // does.
        operResult = this.getNetconfActionService().sendActionXmlCmd(JSONRPCContextHolder.getBrowserId(), deviceForm,
        		featureForm, userMOList.get(0), actionType, cmdCode, true);
        
        // A non-OK result is logged and returned without updating the cache. get(0) assumes at
        // least one error is present.
        if (!operResult.getResultType().equals(OperResultType.OPER_OK)){
            QatOperException exInfo = new QatOperException(((OperErrorInfo) operResult.getErrors().get(0)).getErrorCode(),
            		"Prbs Vc4 Test failed");
            LOGGER.error("Prbs Vc4 Test. errorcode=" + exInfo.getErrorCode(), exInfo);
            return operResult;
        }
        
        // The cache step runs only after an OK reply; a failed start adds nothing, and a failed
        // stop leaves the entry in its running state.
        if("start".equals(prbsTestInfo.action)){
        	TEBitTestData testdata = new TEBitTestData();
        	// The NE query gets an empty id list, and the first NE whose IP equals the device IP
        	// supplies the NE id.
        	List<Integer> neIDList = new ArrayList<Integer>();
        	Collection<DevSysInfo> neMos = TEDaoUtility.doQueryNEsInfo(neIDList);
        	for (DevSysInfo devSysInfo : neMos) {
				if(devSysInfo.getDevIP().equals(deviceForm.getDeviceIp())){
					testdata.setNeid(devSysInfo.getDevID().intValue());
					break;
				}
			}
        	// Slot and port come from fields 1 and 3 of the "/"-split position; "a/4/b/1" gives
        	// slot 4 and port 1. Short or non-numeric positions throw a runtime exception here.
        	String[] idInfos = prbsTestInfo.position.split("/");
        	testdata.setSlotid(Integer.parseInt(idInfos[1]));
        	testdata.setPortid(Integer.parseInt(idInfos[3]));
        	// Unknown test mode text gives time unit 0, and testPeriod must be an integer string.
        	int testmode = getTestMode(prbsTestInfo.getTestMode());
        	testdata.setTimeUnit(testmode);
        	testdata.setTesttime(Integer.parseInt(prbsTestInfo.getTestPeriod()));
        	// Entries are stored with accumulation 1 and state 1, and the stop branch sets the
        	// state to 0.
        	testdata.setAccumulation(1);
        	testdata.setTeststate(1);
        	// The key also parses the VC12 number even though the VC4 action never sends it, so
        	// that field must hold an integer for both start and stop.
        	String hashvalue = TEBitTestUtility.getHashValue(testdata.getNeid(), testdata.getSlotid(), 
        			testdata.getPortid(), Integer.parseInt(prbsTestInfo.getVc4IfNumber()), Integer.parseInt(prbsTestInfo.getVc12IfNumber()));
        	TEBitTestCache.getInstance().addCache(hashvalue, testdata);
        } else if("stop".equals(prbsTestInfo.action)){
        	// The key is recomputed from the request, not stored, so the stop request must repeat
        	// the start's position and channel numbers.
        	String hashvalue = getPrbsHashValue(deviceForm, prbsTestInfo);
        	TEBitTestData testdata = TEBitTestCache.getInstance().getCache(hashvalue);
        	// If no entry matches, the stop leaves the cache untouched and returns the device
        	// result.
        	if(testdata != null){
        		testdata.setTeststate(0);
        	}
        } else {
        	// Any action other than "start" or "stop" is logged, and the successful device result
        	// is still returned.
        	LOGGER.error("Invalid action type "+ prbsTestInfo.action);
        }
        
        return operResult;
    }
    
    /**
     * <构造 userMo>
     * 
     * @param deviceForm
     * @param prbsTestInfo
     * @return
     * @throws QatOperException
     */
    private List<LightMO> constructLightMO(DeviceForm deviceForm,PrbsTestInfo prbsTestInfo) throws QatOperException
    {
        // Always returns one object on success, and prbsTest takes it with get(0).
        List<LightMO> actionMOList = new ArrayList<LightMO>();
        
        // 构造支路端口入参UserMO
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "devm");
        String xpath = "/devm/ports/port/stmport/vc4s/vc4";

        MOType userMoType = this.getSchemaInfoMgr().getMOType(schemaId,
        		new DevInstanceLayerInfo(deviceForm, DomainLayerType.LR),
        		xpath, this.getGuiType());
        // Both lookups throw QatOperException on null, which prbsTest catches and turns into
        // OPER_NOK.
        if (null == userMoType)
        {
            throw new QatOperException("userMoType is null.");
        }
        Type actionType = userMoType.getAction("/devm/prbsTestVc4", ActionType.ACTION);
        if (null == actionType)
        {
            throw new QatOperException("prbsTestVc4ActionMoType is null.");
        }
        LightMO actionMO = this.getMoXMLBuilder().createMO(actionType);
        // Values go into the object as the request strings, with no parsing or checks at this
        // point.
        actionMO.setAttributeValue("/devm/prbsTestVc4/portPosition", prbsTestInfo.position);
        actionMO.setAttributeValue("/devm/prbsTestVc4/vc4Number", prbsTestInfo.vc4IfNumber);
        actionMO.setAttributeValue("/devm/prbsTestVc4/direction", prbsTestInfo.direction);
        actionMO.setAttributeValue("/devm/prbsTestVc4/action", prbsTestInfo.action);
        actionMO.setAttributeValue("/devm/prbsTestVc4/testMode", prbsTestInfo.testMode);
        actionMO.setAttributeValue("/devm/prbsTestVc4/testPeriod", prbsTestInfo.testPeriod);
        actionMO.setAttributeValue("/devm/prbsTestVc4/codeType", prbsTestInfo.codeType);
        actionMO.setPropertyValue("operation", "action");
        actionMOList.add(actionMO);

        return actionMOList;
    }
    
    /**
     * "shortterm" maps to 1, "longterm" to 2, "longlongterm" to 3, and any other text to 0.
     * Comparison is exact and case-sensitive, and a null testMode is not allowed.
     */
    private int getTestMode(String testMode){
    	if(testMode.equals("shortterm")){
    		return 1;
    	} else if(testMode.equals("longterm")) {
    		return 2;
    	} else if(testMode.equals("longlongterm")) {
    		return 3;
    	} else {
    		return 0;
    	}
    }
    
    /**
     * Mirrors the key built in the start branch. When no NE's IP matches the device, neID remains
     * 0 and the key uses 0.
     */
    private String getPrbsHashValue(DeviceForm deviceForm, PrbsTestInfo prbsTestInfo){
    	String hashValue = null;
		int neID = 0;
		int slotID = 0;
		int portID = 0;
    	List<Integer> neIDList = new ArrayList<Integer>();
    	Collection<DevSysInfo> neMos = TEDaoUtility.doQueryNEsInfo(neIDList);
    	for (DevSysInfo devSysInfo : neMos) {
			if(devSysInfo.getDevIP().equals(deviceForm.getDeviceIp())){
				neID = devSysInfo.getDevID().intValue();
				break;
			}
		}
    	// Slot is field 1 and port is field 3 of the "/"-split position, as in the start branch.
    	String[] idInfos = prbsTestInfo.position.split("/");
    	slotID = Integer.parseInt(idInfos[1]);
    	portID = Integer.parseInt(idInfos[3]);
    	hashValue = TEBitTestUtility.getHashValue(neID, slotID, portID, 
    			Integer.parseInt(prbsTestInfo.getVc4IfNumber()), Integer.parseInt(prbsTestInfo.getVc12IfNumber()));
    	return hashValue;
    }
    
}
