/*
 * Runs a PRBS test on a VC12 channel by sending a device action and then recording the test in the
 * shared bit-test cache. prbsTest builds the action object through constructLightMO, resolves the
 * action type, sends the action, and touches TEBitTestCache only when the device answers OK. A
 * "start" stores a new running entry keyed by NE id, slot, port, VC4 number and VC12 number. A
 * "stop" rebuilds that key through getPrbsHashValue and marks the entry stopped, so start and stop
 * need the same position and channel numbers to reach the same entry.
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
 * VC12 variant of prbsTest; PrbsVc4TestImpl uses another schema path, action name and attribute
 * set but the same send and cache steps.
 */
public class PrbsVc12TestImpl extends PrbsTestFactory{

    private static final Logger LOGGER = RunLogger.getRunLogger();

    /**
     * <VC12监测误码增加PRBS测试>
     * 
     * @param deviceForm
     * @param prbsTestInfo
     * @return
     */
    @Override
    public OperResult<String, String> prbsTest(DeviceForm deviceForm,PrbsTestInfo prbsTestInfo){
        // Any failure to build the action object ends the call with a bare OPER_NOK result that
        // carries no error entries.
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
        
        // Command code passed unchanged to sendActionXmlCmd; PrbsVc4TestImpl sends the same value.
        long cmdCode = 11544659L;
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "devm");
        // Same path and action name as in constructLightMO, so the type sent here matches the type
        // the action object was created from.
        String xpath = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12";
        
        MOType userMoType = this.getSchemaInfoMgr().getMOType(schemaId,
        		new DevInstanceLayerInfo(deviceForm, DomainLayerType.LR),
        		xpath, this.getGuiType());
        Type actionType = userMoType.getAction("/devm/prbsTestVc12", ActionType.ACTION);
        
        // A missing action type returns OPER_NOK before anything is sent to the device.
        if (null == actionType){
            LOGGER.error("construct UserMO error. deviceForm=" + deviceForm);
            OperResult<String, String> tmpOperResult = new OperResult<String, String>();
            tmpOperResult.setResultType(OperResultType.OPER_NOK);
            return tmpOperResult;
        }
        
        // Both the feature form and the caller's DeviceForm are set to the LR layer; the
        // DeviceForm keeps that type after this method returns.
        FeatureForm featureForm = new FeatureForm();
        featureForm.setDomain(DomainLayerType.LR);
        deviceForm.setType(LRVRType.LR);
        
        OperResult<String, String> operResult = null;
        // Sends the single object built by constructLightMO; from here on, every path returns this
        // result.
        operResult = this.getNetconfActionService().sendActionXmlCmd(JSONRPCContextHolder.getBrowserId(), deviceForm,
        		featureForm, userMOList.get(0), actionType, cmdCode, true);
        
        // A failed device action is logged and returned to the caller without updating the cache.
        // getErrors().get(0) assumes a non-OK result carries at least one error.
        if (!operResult.getResultType().equals(OperResultType.OPER_OK)){
            QatOperException exInfo = new QatOperException(((OperErrorInfo) operResult.getErrors().get(0)).getErrorCode(),
            		"Prbs Vc12 Test failed");
            LOGGER.error("Prbs Vc12 Test. errorcode=" + exInfo.getErrorCode(), exInfo);
            return operResult;
        }
        
        // The cache changes only after a successful device action, so a failed start leaves no
        // entry and a failed stop leaves the entry running.
        if("start".equals(prbsTestInfo.action)){
        	TEBitTestData testdata = new TEBitTestData();
        	// The NE query is given an empty id list; the loop takes the first NE whose IP equals
        	// the device IP.
        	List<Integer> neIDList = new ArrayList<Integer>();
        	Collection<DevSysInfo> neMos = TEDaoUtility.doQueryNEsInfo(neIDList);
        	for (DevSysInfo devSysInfo : neMos) {
				if(devSysInfo.getDevIP().equals(deviceForm.getDeviceIp())){
					testdata.setNeid(devSysInfo.getDevID().intValue());
					break;
				}
			}
        	// position is split on "/", with the slot in field 1 and the port in field 3; for
        	// "a/2/b/7" the slot is 2 and the port is 7. Fewer than four fields throws
        	// ArrayIndexOutOfBoundsException, and non-numeric fields throw NumberFormatException.
        	String[] idInfos = prbsTestInfo.position.split("/");
        	testdata.setSlotid(Integer.parseInt(idInfos[1]));
        	testdata.setPortid(Integer.parseInt(idInfos[3]));
        	// The test mode text becomes a time unit code from 1 to 3, or 0 for any other value;
        	// testPeriod must parse as an integer.
        	int testmode = getTestMode(prbsTestInfo.getTestMode());
        	testdata.setTimeUnit(testmode);
        	testdata.setTesttime(Integer.parseInt(prbsTestInfo.getTestPeriod()));
        	// New entries start with accumulation 1 and test state 1; the stop branch later sets
        	// the state to 0.
        	testdata.setAccumulation(1);
        	testdata.setTeststate(1);
        	// The key combines the NE, slot, port, VC4 and VC12 numbers, and getPrbsHashValue must
        	// compute it the same way for a stop to find this entry.
        	String hashvalue = TEBitTestUtility.getHashValue(testdata.getNeid(), testdata.getSlotid(), 
        			testdata.getPortid(), Integer.parseInt(prbsTestInfo.getVc4IfNumber()), Integer.parseInt(prbsTestInfo.getVc12IfNumber()));
        	TEBitTestCache.getInstance().addCache(hashvalue, testdata);
        } else if("stop".equals(prbsTestInfo.action)){
        	// getPrbsHashValue repeats this branch's NE lookup and position parsing to rebuild the
        	// cache key.
        	String hashvalue = getPrbsHashValue(deviceForm, prbsTestInfo);
        	TEBitTestData testdata = TEBitTestCache.getInstance().getCache(hashvalue);
        	// A stop with no matching entry changes nothing in the cache and still returns the
        	// device result.
        	if(testdata != null){
        		testdata.setTeststate(0);
        	}
        } else {
        	// An unknown action is only logged, and the successful device result is still
        	// returned.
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
        // The list holds exactly one object, which prbsTest reads with get(0).
        List<LightMO> actionMOList = new ArrayList<LightMO>();
        
        // 构造支路端口入参UserMO
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "devm");
        String xpath = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12";

        MOType userMoType = this.getSchemaInfoMgr().getMOType(schemaId,
        		new DevInstanceLayerInfo(deviceForm, DomainLayerType.LR),
        		xpath, this.getGuiType());
        // A missing schema type or action type becomes a QatOperException, which prbsTest turns
        // into OPER_NOK.
        if (null == userMoType)
        {
            throw new QatOperException("userMoType is null.");
        }
        Type actionType = userMoType.getAction("/devm/prbsTestVc12", ActionType.ACTION);
        if (null == actionType)
        {
            throw new QatOperException("prbsTestVc12ActionMoType is null.");
        }
        LightMO actionMO = this.getMoXMLBuilder().createMO(actionType);
        // Fields are copied as strings straight from prbsTestInfo; the numbers are parsed only
        // later, in prbsTest's cache update.
        actionMO.setAttributeValue("/devm/prbsTestVc12/portPosition", prbsTestInfo.position);
        actionMO.setAttributeValue("/devm/prbsTestVc12/vc4Number", prbsTestInfo.vc4IfNumber);
        actionMO.setAttributeValue("/devm/prbsTestVc12/vc12Number", prbsTestInfo.vc12IfNumber);
        actionMO.setAttributeValue("/devm/prbsTestVc12/direction", prbsTestInfo.direction);
        actionMO.setAttributeValue("/devm/prbsTestVc12/action", prbsTestInfo.action);
        actionMO.setAttributeValue("/devm/prbsTestVc12/testMode", prbsTestInfo.testMode);
        actionMO.setAttributeValue("/devm/prbsTestVc12/testPeriod", prbsTestInfo.testPeriod);
        actionMO.setAttributeValue("/devm/prbsTestVc12/framMode", prbsTestInfo.frameMode);
        actionMO.setPropertyValue("operation", "action");
        actionMOList.add(actionMO);

        return actionMOList;
    }
    
    /**
     * Maps the test mode text to a numeric time unit: "shortterm" gives 1, "longterm" 2,
     * "longlongterm" 3, and anything else 0. Matching is case-sensitive, and testMode must not be
     * null.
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
     * Rebuilds the start branch's cache key from the same inputs. If no NE has a matching IP, neID
     * stays 0 and the key is built with 0.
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
    	// Uses the same fields as the start branch: field 1 of the "/"-split position is the slot
    	// and field 3 is the port.
    	String[] idInfos = prbsTestInfo.position.split("/");
    	slotID = Integer.parseInt(idInfos[1]);
    	portID = Integer.parseInt(idInfos[3]);
    	hashValue = TEBitTestUtility.getHashValue(neID, slotID, portID, 
    			Integer.parseInt(prbsTestInfo.getVc4IfNumber()), Integer.parseInt(prbsTestInfo.getVc12IfNumber()));
    	return hashValue;
    }
    
}
