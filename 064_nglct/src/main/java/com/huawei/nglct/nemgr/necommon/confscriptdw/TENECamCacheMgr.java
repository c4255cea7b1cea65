/*
 * Keeps a process-wide cache of script-run progress, keyed by network element id. The single
 * instance registers two notice handlers when it is created. Progress notices update the total and
 * finished counts, and end notices append per-command results. Both refresh the event's timestamp
 * and are dropped when no event is stored for that element. TEDownloadMMLBean adds events after a
 * successful start, and TEQueryDownloadMMLLogBean reads and removes them.
 */
package com.huawei.nglct.nemgr.necommon.confscriptdw;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.eventinterpret.TEEventDataConstants;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Hashtable;
import java.util.Map;

/**
 * <p>Description: Ne Cam Cache Mgr</p>
 */
public class TENECamCacheMgr {
	
	/**
	 * Hashtable synchronizes each get, put and remove on its own. Sequences such as a get followed
	 * by a put are not atomic as a whole.
	 */
	private Map<Integer, TECamEvent> nedata = new Hashtable<Integer, TECamEvent>();
    
    /** 通知接口 */
    private TECamRunProcessNoticeHandler camrunprocessNotice =new TECamRunProcessNoticeHandler();
    private TECamRunEndNoticeHandler camrunendNotice =new TECamRunEndNoticeHandler();
    // 单例
    private static TENECamCacheMgr instance = null;

    /**
     * Both listeners are registered exactly once, when the first getInstance call builds the
     * instance.
     */
    private TENECamCacheMgr() {
    	
    	Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVENT_CAM_RUN_PROGRESS");
    	//注册监听事件
    	TENECommMgr.getInstance().registerListener(oper, camrunprocessNotice);
    	
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 
                "NSEVENT_CAM_RUN_END");
        //注册监听事件
        TENECommMgr.getInstance().registerListener(oper, camrunendNotice);
    }

    /**
     * The method is synchronized so that concurrent first calls cannot build two instances and
     * register the listeners twice.
     */
    public static synchronized TENECamCacheMgr getInstance() {
        if (instance == null) {
            instance = new TENECamCacheMgr();
        }
        return instance;
    }
    
    public TECamEvent getCamEvent(int neid) {
    	return nedata.get(neid);
    }
    
    public void delCamEvent(int neid) {
    	nedata.remove(neid);
    }
    
    public void  addCamEvent(int neid, TECamEvent evt) {
    	nedata.put(neid, evt);
    }
    
    /**
     * When no event is stored for neid, the update is silently dropped.
     */
    public void refreshCamInfo(int neid, int total, int finish) {
    	TECamEvent evt = nedata.get(neid);
    	if(null != evt) {
    		evt.refreshTime();
    		evt.setTotalNum(total);
    		evt.setFinishNum(finish);
    	}
    }
    
    public void addCamResult(int neid,TECamResult result) {
    	TECamEvent evt = nedata.get(neid);
    	if(null != evt) {
    		evt.refreshTime();
    		evt.addResult(result);
    	}
    }

    class TECamRunProcessNoticeHandler implements NoticeHandler {
        public void handleNotice(int cmd, int neid, Operation oper)
        {
            Output[] outputArr = oper.getOutput();
            int len = outputArr.length;
           // Each output overwrites the counts, so the last output in the notice decides the
           // stored totals.
           for (int i=0;i<len;i++) {
	                Output output = outputArr[i];
	                TENECamCacheMgr.getInstance().refreshCamInfo(neid,Integer.parseInt(output.getPartValue("totalnum")),
	                		Integer.parseInt(output.getPartValue("endnum")));
	           }
           }
    }

    class TECamRunEndNoticeHandler implements NoticeHandler {
    	public void handleNotice(int cmd, int neid, Operation oper) {
            Output[] outputArr = oper.getOutput();
            int len = outputArr.length;
           // Each output becomes one TECamResult built from its result code, line number and the
           // cleaned command name and error text.
           for (int i=0;i<len;i++) {
	                Output output = outputArr[i];
	                TENECamCacheMgr.getInstance().addCamResult(neid,
	                		new TECamResult( Integer.parseInt(output.getPartValue("result")),
	                				Integer.parseInt(output.getPartValue("line")),
	                				IOStreamConvertor.removeSpecialStr(output.getPartValue("cmdname")),
	                				IOStreamConvertor.removeSpecialStr(output.getPartValue("errinfo"))));
	            }   
        }
    }
}
