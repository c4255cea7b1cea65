/*
 * NE-list service that passes most calls to the TEV8NEListMgr singleton, puts a time buffer in
 * front of single-NE reads, and asks the network manager's REST interface for physical and logical
 * ID mapping. getNE first checks the NE object attached to the current task context, then falls
 * back to neBuffer, whose refresher loads missing NEs from TEV8NEListMgr; getNEWithoutBuffer skips
 * both steps. The buffer has a limit of 2000 and a period of Long.MAX_VALUE, and the remove
 * methods evict NEs explicitly. The instance is a lazily created singleton, and its constructor
 * configures the buffer once.
 */
package com.huawei.trans.basemoadapter.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.core.util.buffer.RefreshTimeBufferIF;
import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.core.util.buffer.TEUnknowmKeyTypeException;
import com.huawei.core.util.buffer.UnkownRefresherException;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.trans.basemoadapter.impl.inte.TEV8NEListMgr;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEInteV8NEListServiceImpl implements INEListService {
    private final Logger logger = LoggerFactory.getLogger(TEInteV8NEListServiceImpl.class);
    /**
     * Keyed by logical NE ID and filled lazily through the refresher set in startBuffer.
     */
    private TETimeBuffer<Integer, TETransNE> neBuffer = new TETimeBuffer<Integer, TETransNE>();

    private static volatile TEInteV8NEListServiceImpl uniqueInstance = null;

    /**
     * The buffer is configured before the instance is published, so getNE never sees an
     * unconfigured buffer.
     */
    private TEInteV8NEListServiceImpl() {
        super();
        startBuffer();
    }

    /**
     * Double-checked locking on the volatile field: the second check inside the lock stops racing
     * first callers from building two instances, and so two buffers.
     */
    public static TEInteV8NEListServiceImpl getInstance() {
        if (null == uniqueInstance) {
            synchronized (TEInteV8NEListServiceImpl.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TEInteV8NEListServiceImpl();
                }
            }
        }
        return uniqueInstance;
    }

    private void startBuffer() {
        neBuffer.setBufferLimit(2000);
        neBuffer.setPeriodTime(Long.MAX_VALUE);
        // Loader for buffer misses: only Integer keys are resolved, through TEV8NEListMgr, and any
        // other key type yields null.
        neBuffer.setRefreshTimeBuffer(new RefreshTimeBufferIF() {

            @Override
            public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException {
                TETransNE tempne = null;
                if (key instanceof Integer) {
                    int neID = (Integer) key;
                    tempne = TEV8NEListMgr.getInstance().getNE(neID);
                }
                return tempne;
            }
        });
    }

    @Override
    public int addNE(TETransNE ne) {
        return TEV8NEListMgr.getInstance().addNE(ne);
    }

    @Override
    public Result<Object> addNE(DevSysInfo devinfo, TEEthGne gne, TECommuNE commuNE) {
        return TEV8NEListMgr.getInstance().addNE(devinfo,gne,commuNE);
    }

    @Override
    public long allocatNEID() {
        return TEV8NEListMgr.getInstance().allocatNEID();
    }

    @Override
    public Result<Object>  deleteNE(int id) {
        return TEV8NEListMgr.getInstance().deleteNE(id);
    }

    @Override
    public Map<Integer, TETransNE> getAllNE() {
        return TEV8NEListMgr.getInstance().getAllNE();
    }

    /**
     * Fast path: if the task context carries a TETransNE whose devID field equals id, that object
     * is returned without touching the buffer. Every other case, including a context NE for a
     * different device, falls through to neBuffer.
     */
    @Override
    public TETransNE getNE(int id) {
        Object obj = TaskContext.getNEObject();
        if (obj != null && obj instanceof TETransNE) {
            TETransNE ne = (TETransNE) obj;
            try {
                if (ne.getFieldByName("devID").equals(id)) {
                    return ne;
                }
            } catch (NoSuchFieldException e) {
                logger.error("Not found devID in mo.", e);
            }
        } else {
            logger.error("obj is null, devID {}", id);
        }
        try {
            TETransNE ne = neBuffer.get(id);
            // Removing the key after a null load keeps a missing NE out of the buffer, so the next
            // call loads it again.
            if (ne == null) {
                neBuffer.remove(id);
                logger.error("neBuffer.get() is null, devID:{}", id);
            }
            return ne;
        } catch (TEUnknowmKeyTypeException e) {
            logger.error("", e);
        } catch (UnkownRefresherException e) {
            logger.error("", e);
        }
        return null;
    }

    @Override
    public TETransNE getNEByPhyID(int phyNEID) {
        return TEV8NEListMgr.getInstance().getNEByPhyID(phyNEID);
    }

    @Override
    public List<TETransNE> getNeList() {
        return TEV8NEListMgr.getInstance().getNeList();
    }

    /**
     * Reads the NE record over HTTPS and returns its physical_id. A non-200 status or any
     * exception returns the preset failure Result, and a body without physical_id gives a success
     * Result holding null.
     */
    @Override
    public Result<Integer> getNEPhyIDByLogicIDForNM(int neID) {
        // Preset failure result, returned on every error path.
        Result<Integer> ret = new Result<Integer>(1090646020);
        String strURL = "/rest/svc/neam/v2/nes/" + neID;
        try {
            RestfulParametes param = new RestfulParametes();
            param.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");
            param.putHttpContextHeader("User-Agent", "nemgr_v8trans_1");
            Restful rest = RestfulFactory.getRestInstance("https");
            RestfulResponse response = rest.get(strURL, param);
            int iRet = response.getStatus();

            // Only status 200 counts as success, and the body is parsed only after this check.
            if(iRet != 200) {
                logger.error("getNEPhyIDByLogicIDForNM returns https status: {}", iRet);
                return ret;
            } else {
                logger.info("getResponseCode success http status = {}, message = {}", iRet, response.getResponseContent());
            }
            JSONObject resultObj = JSONObject.parseObject(response.getResponseContent());
            Integer phyID = resultObj.getInteger("physical_id");
            return Result.SUCESS(phyID);
        } catch (ServiceException e) {
            logger.error("ServiceException failed = ", e);
        } catch (Exception e) {
            logger.error("Exception failed = ", e);
        }
        logger.error("getNEPhyIDByLogicIDForNM failed.");
        return ret;
    }

    /**
     * Posts the physical ID as a one-element JSON string array and takes neid from the object in
     * the reply array. A non-200 status, an empty array or any exception returns the preset
     * failure Result.
     */
    @Override
    public Result<Integer> getNELogicIDByPhyIDForNM(int phyID) {
        Result<Integer> ret = new Result<Integer>(1090646020);
        String strURL = "/rest/svc/neam/v2/nes/filter/phid";
        try {
            RestfulParametes param = new RestfulParametes();
            param.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");
            param.putHttpContextHeader("User-Agent", "nemgr_v8trans_1");
            // Raw body, for example phyID 42 gives ["42"].
            param.setRawData("[\"" + phyID + "\"]");
            Restful rest = RestfulFactory.getRestInstance("https");
            RestfulResponse response = rest.post(strURL, param);
            int iRet = response.getStatus();

            if(iRet != 200) {
                logger.error("getNELogicIDByPhyIDForNM returns https status: {}", iRet);
                return ret;
            } else {
                logger.info("getResponseCode success http status = {}, message = {}", iRet, response.getResponseContent());
            }

            // An empty array means no NE matched the physical ID, and that is reported as a
            // failure.
            if ("[]".equals(response.getResponseContent())) {
                logger.error("getNELogicIDByPhyIDForNM return null from IS!");
                return ret;
            }
            String responseContent = response.getResponseContent();
            // Stripping the outer brackets turns a one-element array such as [{...}] into the
            // object text that parseObject expects.
            if (responseContent.startsWith("[") && responseContent.endsWith("]")) {
                responseContent = responseContent.substring(1, responseContent.length() - 1);
            }

            JSONObject neinfo = JSON.parseObject(responseContent);
            // getIntValue gives 0 when neid is missing, so such a reply still returns success with
            // 0.
            Integer logicId = neinfo.getIntValue("neid");
            return Result.SUCESS(logicId);
        } catch (ServiceException e) {
            logger.error("ServiceException failed = ", e);
        } catch (Exception e) {
            logger.error("Exception failed = ", e);
        }
        logger.error("getNELogicIDByPhyIDForNM failed.");
        return ret;
    }

    /**
     * Reads straight from TEV8NEListMgr and skips both the task-context check and neBuffer.
     */
    @Override
    public TETransNE getNEWithoutBuffer(int id) {
        return TEV8NEListMgr.getInstance().getNE(id);
    }

    /**
     * Evicts deleted NEs by device ID and skips entries with a null ID. Later getNE calls reload
     * the evicted NEs from TEV8NEListMgr.
     */
    public void removeBufferData(Collection<DevSysInfo> deleteMos) {
        for (DevSysInfo devinfo : deleteMos) {
            if(devinfo.getDevID()!=null)
            {
	            neBuffer.remove(devinfo.getDevID());
	            logger.debug("TEInteV8NEListServiceImpl removeBufferData,neid="+devinfo.getDevID());
            }
        }
    }

    public void removeBufferData(DevSysInfo devinfo) {
        if(devinfo.getDevID()!=null)
        {
        	neBuffer.remove(devinfo.getDevID());
            logger.debug("TEInteV8NEListServiceImpl removeBufferData,one ne,neid="+devinfo.getDevID());
        }
    }    
 
    /**
     * Empties the whole buffer, so each NE is loaded again on its next getNE.
     */
    public void removeAllBufferData() {
        neBuffer.clear();
        logger.error("TEInteV8NEListServiceImpl removeAllBufferData !!!");
    }

}
