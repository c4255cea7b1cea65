/*
 * Keeps a per-NE upload state in a shared singleton map so that each NE has at most one PnP file
 * upload running through uploadPNPFile at a time. uploadPNPFile checks the state and marks it
 * loading under the map's lock, then builds an NeTaskEntry and passes it to TEPnpDevPkgMgr outside
 * the lock. When the call returns, it maps the result code to an end state or resets the NE to the
 * unloaded state, and callers can read that state back with getNEUploadState.
 */
package com.huawei.nglct.nelist.pnp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.pnp.devpkg.TEPnpDevPkgMgr;
import com.huawei.nglct.cbb.pnp.model.NeTaskEntry;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;

/**
 * Singleton that tracks a per-NE upload state so one NE is never uploaded twice at the same time;
 * the state map is a ConcurrentHashMap and the check-then-set of an upload start is done under its lock.
 */
public class TEUploadPNPFileMgr {
    
    /**
     * uploadStateMap : key:neid; value:uploadState.
     */
    private Map<Integer, Integer> uploadStateMap = new ConcurrentHashMap<Integer, Integer>();
    /**
     * Created lazily by getInstance and shared by all callers; volatile so a fully built instance
     * is seen by threads that skip the lock.
     */
    private static volatile TEUploadPNPFileMgr instance = null;
    /**
     * Returned by getNEUploadState for an NE that has no entry yet; it is never stored in the map
     * here.
     */
    private static final int UPLOAD_STATE_UNKNOWN=-1;
    /**
     * Stored after a failed upload so that the next uploadPNPFile call for that NE starts again.
     */
    private static final int UPLOAD_STATE_UNLOAD=0;
    
    
    /**
     * NE is uplaoding
     */
    public static final int UPLOAD_STATE_LOADING=1;
    /**
     * Stored after success and after the result codes that uploadPNPFile tolerates; it does not
     * block a later upload.
     */
    private static final int UPLOAD_STATE_END=2;
    private Logger log = TELogFactory.getNormalLogger();
    
    private TEUploadPNPFileMgr(){
        
    }
    
    /**
     * instance
     * @return TEUploadPNPFileMgr
     */
    public static synchronized TEUploadPNPFileMgr getInstance() {
        // The second null check under the class lock stops two threads that both saw null from
        // building two instances.
        if(instance == null){
            synchronized (TEUploadPNPFileMgr.class) {
                if(instance==null){
                    instance=new TEUploadPNPFileMgr();
                }
            }
        }
        return instance;
    }
    
    /**
     * addNEUploadState
     * @param neid neid
     * @param state state
     */
    public void addNEUploadState(int neid,int state){
        // Overwrites any state without taking the map lock that uploadPNPFile uses, so a caller
        // can force or clear the loading mark.
        uploadStateMap.put(neid, state);
    }
    
    /**
     * getNEUploadState 
     * @param neid neid
     * @return int 
     */
    public int getNEUploadState(int neid){
        // Separates "never seen" (-1) from a stored state; an absent key would otherwise give a
        // null Integer to unbox.
        if(!uploadStateMap.containsKey(neid)){
            return UPLOAD_STATE_UNKNOWN;
        }
        return uploadStateMap.get(neid);
    }
    
    /**
     * start upload
     * @param neid neid
     * @return int error code
     */
    public int uploadPNPFile(int neid){
        // Stays 0 when the upload is skipped, so a caller that arrives during a running upload
        // gets success right away.
        int result = 0;
        TENE ne;
        int phyNeID;
        // The check and the LOADING mark form one step, so two callers for the same neid cannot
        // both pass isNeedUpload.
        synchronized (uploadStateMap) {
            if(!isNeedUpload(neid)) {
                log.info("No need upaload Pnp File, the NE is uploading.neid->"+neid);
                return result;
            }
            ne = TEConfigurationDataMgr.getInstance().getNE(neid);
            phyNeID = ne.getRealNEID();
            // The mark is set before the lock is released; the slow download below runs unlocked
            // so uploads for other NEs are not held up.
            uploadStateMap.put(neid, UPLOAD_STATE_LOADING);
        }
        int neType = ne.getNEType();
        String version = ne.getHostVersion();
        log.info(String.format("begin to uplaod NE pnp file succes,neid:%s,phyNeID:%d, netype:%d, neverison:%s", neid,phyNeID,neType,version));
        NeTaskEntry neTask=new NeTaskEntry();
        // The mission ID and the physical ID both take the real NE ID, while neID keeps the
        // logical ID given by the caller.
        neTask.setMissionID(phyNeID);
        neTask.setNeID(neid);
        neTask.setPhyID(phyNeID);
        neTask.setNeType(neType);
        // The LOADING value (1) is reused here as the task's upload type.
        neTask.setUploadType(UPLOAD_STATE_LOADING);
        // query PNPinfo send message
        try{
            result = TEPnpDevPkgMgr.getInstance().DownLoadDevPkg(neTask);
        }catch(Exception e){
            log.info("Failed to upload PNPFile From NE.",e);
            // An exception gets a fixed nonzero code, which falls to the final else and resets the
            // NE to UNLOAD.
            result = 1090646019;
        }
        // Example: result 0 means END and 0 is returned; 37898 means END and 0 is returned;
        // 1090615254 means END but that code is returned; any other code means UNLOAD.
        if(result==0) {
            uploadStateMap.put(neid, UPLOAD_STATE_END);
            
        }else if((37898 == result) || (38410 == result)){
            // Upload success, but query pnpversion failure
            result = 0;
            log.info("The NE is not support upload pnp file, can not query pnp version ,neid->"+neid);
            uploadStateMap.put(neid, UPLOAD_STATE_END);
        }else if(1090615254 == result){
            log.info("No need upaload Pnp File, the NE pnp version is Older,neid->"+neid);
            uploadStateMap.put(neid, UPLOAD_STATE_END);
        }else {
            // Clears the loading mark; without this, the NE would stay LOADING and every later
            // request would be skipped.
            uploadStateMap.put(neid, UPLOAD_STATE_UNLOAD);
        }
        log.info(String.format("end to uplaod NE pnp file succes,neid:%d, result:%d", neid,result));
        return result;
    }
    
    /**
     * True for an absent NE or for any state other than LOADING, including END, so a finished NE
     * can be uploaded again; it must be called while holding the map lock.
     */
    private boolean isNeedUpload(int neid){
        if(!uploadStateMap.containsKey(neid) || uploadStateMap.get(neid) != UPLOAD_STATE_LOADING){
            return true;
        }
        return false;
    }

}
