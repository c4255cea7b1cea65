/*
 * Deletes the stored P2MP LPT root records named by the input rows, plus extended parameter
 * records of carry type 5, once the DeleteP2MPLPT output check has passed. Each row becomes a
 * key-only record for one bulk delete. For root types 1 and 5 the stored record is also fetched so
 * getLPTExtParaList can derive keys from its root and leaves. All lookups finish before either
 * bulk delete runs, while stored roots and leaf lists can still be read.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt.beanplugin;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEPTNLPTExtParaMOPO;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEPTNPTMLPTLeafMOPO;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEPTNPTMLPTMOPO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * P2MP业务  静态锁定 删除操作
 *
 */
public class TEDeleteP2MPLPTOperation implements TEWNEMgrBusinessInterface {

	@Override
	public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData,
			Datainterface outputData) {
		
		if (!TEPtnLPTUtil.checkOutputSuccess(neID, inputData, outputData, "DeleteP2MPLPT")) {
    		return;
    	}
		
        // 根节点list
		int len = inputData.getBussinessParams().getRowParamsCount();
		List<TEPTNPTMLPTMOPO> list = new ArrayList<TEPTNPTMLPTMOPO>(len);
		
		// 根节点或叶子节点为类型5时，list才有值
		List<TEPTNLPTExtParaMOPO> listExt = new ArrayList<TEPTNLPTExtParaMOPO>();
		
		for(int i = 0; i<len; i++ ) {
			RowParams row = inputData.getBussinessParams().getRowParams(i);
			
			// 根节点
			TEPTNPTMLPTMOPO mopo = new TEPTNPTMLPTMOPO();
			mopo.setRootType(TEPtnLPTUtil.getParamIntValue(row, "topCarryMode"));
			mopo.setRootPara1(TEPtnLPTUtil.getParamLongValue(row, "slotid"));
			mopo.setRootPara2(TEPtnLPTUtil.getParamLongValue(row, "subslotid"));
			mopo.setRootPara3(TEPtnLPTUtil.getParamLongValue(row, "port"));
			
			list.add(mopo);
			
			// 查询db中对应的ptmlpt，收集需删除的扩展参数
			if ((mopo.getRootType() == 1)
					|| (mopo.getRootType() == 5)) {
				TEPTNPTMLPTMOPO ptmlpt = TEPtnLPTUtil.getPTNPTMLPT(neID, mopo.getRootType(),
						mopo.getRootPara1(), mopo.getRootPara2(), mopo.getRootPara3());
				
				if (null != ptmlpt) {
					listExt.addAll(getLPTExtParaList(ptmlpt));
				}
			}
			
		}
		
		// 删除db中的ptmlpt及leaf
		if (!list.isEmpty()) {
			TEPtnLPTUtil.deletePTNPTMLPTList(neID, list);
        }
		
		if (!listExt.isEmpty()) {
			TEPtnLPTUtil.deletePTNLPTExtParaList(neID, listExt);
		}
		
	}
	
	/**
	 * Gives one key from the root parameters when the root type is 5 and one per leaf when the
	 * leaf type is 5. For example a type 1 root with leaf type 5 and two leaves gives two keys; a
	 * type 5 root with leaf type 1 gives one.
	 */
	private List<TEPTNLPTExtParaMOPO> getLPTExtParaList(TEPTNPTMLPTMOPO ptmlpt) {
		
		List<TEPTNLPTExtParaMOPO> list = new ArrayList<TEPTNLPTExtParaMOPO>();
		
		if (ptmlpt.getRootType() == 5) {
			TEPTNLPTExtParaMOPO mopo = new TEPTNLPTExtParaMOPO();
			mopo.setCarryType(ptmlpt.getRootType());
			mopo.setParam1(ptmlpt.getRootPara1());
			mopo.setParam2(ptmlpt.getRootPara2());
			mopo.setParam3(ptmlpt.getRootPara3());
			list.add(mopo);
		}
		
		if (ptmlpt.getLeafType() == 5) {
			Iterator<TEPTNPTMLPTLeafMOPO> iterator = ptmlpt.getPtmLptLeafList().iterator();
            while (iterator.hasNext()) {
            	TEPTNPTMLPTLeafMOPO leafmopo = iterator.next();
            	
            	TEPTNLPTExtParaMOPO mopo = new TEPTNLPTExtParaMOPO();
    			mopo.setCarryType(ptmlpt.getLeafType());
    			mopo.setParam1(leafmopo.getLeafpara1());
    			mopo.setParam2(leafmopo.getLeafpara2());
    			mopo.setParam3(leafmopo.getLeafpara3());
    			list.add(mopo);
            }
		}
		
		return list;
		
	}

}
