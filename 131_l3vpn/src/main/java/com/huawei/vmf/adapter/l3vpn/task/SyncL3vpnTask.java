/*
 * Answers an L3VPN sync request without starting any sync: the response gets a fixed nonzero
 * overall result and one error entry for each NE ID in the request. A progress listener handles
 * per-device sync events. It records failed devices in errInfoLst and removes finished devices
 * from freshDevIDs under lock, waking any thread waiting on lock once that list is empty.
 * doExtendedProcAfterQuery marks a query as successful and drops instances whose VRF name is
 * "_public_".
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnSyncL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnSyncL3vpnRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.common.EOperResultType;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.sync.service.ISynchronizeJobProgressListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SyncL3vpnTask extends AbstractQTask<QAsnSyncL3vpnReq,QAsnSyncL3vpnRsp>{
	//初始化日志
	private static final OssLog logger = OssLogFactory.getLogger(SyncL3vpnTask.class);
	
	//错误信息数组
	private List<QAsnErrInfo> errInfoLst = new ArrayList<>(); 
	
    private final L3vpnInstanceFdnParser fdnParser = new L3vpnInstanceFdnParser();
    
    // 正在刷新的设备，设备同步完成后在监听器中移除
    private List<Integer> freshDevIDs = new ArrayList<Integer>();
    
    /**
     * After every event, whatever its progress value, the listener checks whether freshDevIDs is
     * empty and, if so, notifies all threads waiting on lock.
     */
    private final ISynchronizeJobProgressListener listener = new ISynchronizeJobProgressListener() {
        /**
         * 处理同步事件，请勿处理执行耗时较多的逻辑
         */
        public synchronized void handleProgress(int devID, int progress, int errorCode, String detail) {

            // Only progress 100 counts as a finished device; any other progress value skips
            // straight to the empty check below.
            if (100 == progress) {
                if (0 != errorCode) {

                    // 存储出错设备信息
                    QAsnErrInfo errInfoItem = new QAsnErrInfo();
                    // The device ID is stored as bytes in objName, so each error entry names the
                    // device that failed.
                    errInfoItem.objName = AsnUtil.getBytes(Integer.valueOf(devID));
                    errInfoItem.errCode = errorCode;
                    errInfoItem.strOperDesc = AsnUtil.getBytes(detail);
                    
                    errInfoLst.add(errInfoItem);
                    logger.error("sync devm data error. devId=" + devID + " errorCode=" + errorCode
                            + " detail=" + detail);
                }
                else {
                    logger.info("sync devm data succ. devId=" + devID);
                }
                
                // 当前设备同步完成，释放该设备
                logger.info("finish sync the devm data and remove the fresh device. devID : " + devID);
                synchronized (lock) {
                	// Integer.valueOf makes this call remove(Object), which removes by value
                	// rather than by index; for devID 5 it removes the entry 5, not the sixth
                	// element.
                	freshDevIDs.remove(Integer.valueOf(devID));
                }
            }

            // 设备全部同步完毕，给主线程发信号
            synchronized (lock) {
            	if(freshDevIDs.isEmpty()){
            		lock.notifyAll();
            	}
			}
        }

    };
	//建立锁
	private Object lock = new Object(); 
	
	/**
	 * 对查询结果进行处理，去掉公网实例
	 */
	protected void doExtendedProcAfterQuery(QAsnSyncL3vpnReq poQAsnSyncL3VpnReq,
			QAsnSyncL3vpnRsp poQAsnSyncL3VpnRsp, QueryResult queryResult)
			throws VMFException {
		queryResult.setOperResult(EOperResultType.SUCCESS);
        // Removing through the iterator lets instances be dropped during the walk without the
        // ConcurrentModificationException that removing from the collection in a for-each loop
        // would raise.
        Iterator<L3vpnInstance> iter = queryResult.getQueryResult(L3vpnInstance.class).iterator();
        while (iter.hasNext()) {
            final L3vpnInstance vrf = iter.next();
            	if(vrf.getVrfName().equals("_public_")){
            		iter.remove();
            	
            }
        }
     
	}
	
	/**
	 * 主线逻辑
	 */
	@Override
	protected void executeTask(QAsnSyncL3vpnReq req, QAsnSyncL3vpnRsp rsp,
			Task task) {
		//初始化返回的错误信息
		rsp.result = new QAsnErrInfoReturn();
		// The overall result is always this fixed code, whatever the request holds.
		rsp.result.result = 1107499878;
		rsp.result.errList = new QAsnErrInfoList();
		// 整个nelist都不支持，每个设备一个
		for (Object obj : req.neIDList) {
			// One entry per NE, with objID holding that NE's ID; for example, neIDList [3, 7]
			// yields two entries that share the same errCode.
			QAsnErrInfo errinfo = new QAsnErrInfo();
			errinfo.errCode = 1090593060;
			errinfo.objID = new QAsnTinyIntList();
			errinfo.objID.add(obj);
			rsp.result.errList.add(errinfo);
		}
	}
}
