/*
 * Enables the virtual channel of each ERPS instance in a request and returns only the indexes that
 * succeed. For each index, handleRequestImpl checks that the NE is listed and connected, gets the
 * ERPS ID from the FDN, and calls setErpsVChnlEnable. That method sends a single row with
 * chnstatus 1 through a sub-function on a bean made by reflection. NE, connection and bean row
 * errors all go into the shared errList field, so any of them sets the overall result to
 * 1090650122.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSEnableVChnlReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSEnableVChnlRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSIndex;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginIF;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/** 
 * <br/><p>
 * 功能说明    E2E ERPS虚通道启用Handler
 * </p>
 */
public class TEE2EErpsEnableVChnlHandler extends TEWNEMgrHandler {
	private static final Logger e2eLogger=TELogFactory.getE2ELogger(); 
	/**
	 * Shared by handleRequestImpl and setErpsVChnlEnable; it gathers NE lookup, connection and
	 * bean row errors for the whole request.
	 */
	private QAsnErrInfoList errList = new QAsnErrInfoList();

	/**
	 * <br/><p>
     * 功能说明      请求处理
     * </p>
     * @param qReq         QAsn消息体
     * @param qRsp         QAsn响应消息
     * @param tm           task
     * @return  <br/>
     *          0:请求成功<br/>
     * @see com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler#handleRequestImpl(net.quarania.fstru.FStruct, net.quarania.fstru.FStruct, com.huawei.commextend.taskmgr.TaskMgr)
	 */
	@Override
	public int handleRequestImpl(FStruct qReq, FStruct qRsp,
			TaskMgr tm) {
		
		e2eLogger.info("handleRequestImpl: handle QAsnERPSEnableVChnlReq begin.");
		
		QAsnERPSEnableVChnlReq req = (QAsnERPSEnableVChnlReq) qReq;
        QAsnERPSEnableVChnlRsp rsp = (QAsnERPSEnableVChnlRsp) qRsp;
        // The response list is reset first, so a failed index is shown only by being absent from
        // it.
        rsp.erpsKeyList.clear();
        rsp.result.result = 0;
        
        // A null request or an empty key list returns 0 with nothing enabled.
        if (req == null || req.erpsKeyList.isEmpty()) {
        	e2eLogger.info("handleRequestImpl: QAsnERPSEnableVChnlReq.erpsKeyList is empty!");
        	return 0;
        }
        QAsnERPSIndex index = null;

        int size = req.erpsKeyList.size();
        for (int i =0; i < size; i++) {
        	index = (QAsnERPSIndex) req .erpsKeyList.get(i);
        	int neID = index.neID;
        	TENE ne = TENEListMgr.getInstance().getNE(neID);
	        if (null == ne) {
				// An unknown NE adds an error holding the NE ID and 1090596385, and its index is
				// left out of the response.
				QAsnErrInfo errResult = new QAsnErrInfo();
		        errResult.objID.add(neID);
		        errResult.errCode = 1090596385;
			 	errList.add(errResult);
				continue;
			}
	        // A nonzero connection status becomes the error code, and the index is skipped.
	        int colresult =TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
			
			// 判断当前网元通道是否建立成功
			if ( colresult !=0) {

				QAsnErrInfo errResult = new QAsnErrInfo();
				
				errResult.objID.add(neID);
				errResult.errCode =  colresult;
				errList.add(errResult);
				continue;
			}
            // The ERPS ID comes from the FDN bytes of the index, decoded with the default charset.
            int erpsID = TEE2EErpsUtil.getErpsID(new String(index.erpsKey.strFDN));
			
			int result = setErpsVChnlEnable(neID,erpsID);
			
		    // A failed call leaves the index out of the response and adds to errList only the row
		    // errors the bean reported, if any.
		    if (result == 0) {
		        rsp.erpsKeyList.add(index);
            }
		
			
        }
        
        // Any collected error marks the overall result as 1090650122, even when some indexes
        // succeeded.
        if(errList.size()>0){
        	
        	rsp.result.errList=errList;
        	rsp.result.result=1090650122;
        	
        }
        e2eLogger.info("handleRequestImpl: handle QAsnERPSEnableVChnlReq end.");
		// Always returns 0; outcomes are reported only through rsp.
		return 0;
	}
	
    /**
     * Sends one row with chnstatus 1 to sub-function sfid. Returns the bean's code, or 1090650122
     * if there is no sub-function or the bean could not be made.
     */
    private int setErpsVChnlEnable(int neID,int erpsID) {
    	
    	int err = 0;
		Datainterface din = new Datainterface();

		BussinessParams bus = new BussinessParams();
		din.setBussinessParams(bus);

		RowParams rowParam3 = new RowParams();
		bus.addRowParams(rowParam3);
        Param p = null;

		p = new Param("neid",String.valueOf(neID) );
		rowParam3.addParam(p);
		p = new Param("erpsid",String.valueOf(erpsID));
		rowParam3.addParam(p);
		// This handler always sends chnstatus as 1, alongside the NE ID and the ERPS ID.
		p = new Param("chnstatus",String.valueOf(1));
		rowParam3.addParam(p);
		
        int sfid = 2180616;
        
		SubFunc subFunc =null;
		try {
			// A lookup exception is logged and treated as a missing sub-function, which returns
			// 1090650122.
			subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
		}
		catch (Exception e1) {
			TELogFactory.getE2ELogger().info(e1.getMessage());
		}
		if (null == subFunc) {
			return 1090650122;
		}

		TENEMgrInterface neMgrBean = null;

		try {
			// Without a class mapping the default explorer bean is created; otherwise the mapped
			// class name is loaded and needs a no-argument constructor.
			if (null == subFunc.getClassMapping()) {
				neMgrBean = (TENEMgrInterface) (TENEMgrInterface) Class.forName(
						"com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
			}
			else {
				neMgrBean = (TENEMgrInterface) (TENEMgrInterface) Class.forName(
						subFunc.getClassMapping()).newInstance();
			}
		}
		catch (Exception e) {

			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
			// neMgrBean stays null here, so the block below is skipped and 1090650122 is returned.
			err = 1090650122;
		}

		Datainterface allData = null;
		if (null != neMgrBean) {
			setBeanPlugin(neMgrBean, subFunc);
			// The user ID passed is null; the bean's error code string is parsed as an int on the
			// next line.
			allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, null, null);
		    err = Integer.parseInt(allData.getErrorMessage().getErrorcode());

			
			// Row errors are read only when the code is nonzero and rows came back.
			if ((0 != err) && (null != allData.getBussinessParams()) && (allData
					.getBussinessParams().getRowParamsCount() > 0))
			{
				int len = allData.getBussinessParams().getRowParamsCount();

				for (int i = 0; i < len; i++) {
					RowParams vRowParams = allData.getBussinessParams().getRowParams(
							i);
					int jLen = vRowParams.getRowErrorsCount();

					for (int j = 0; j < jLen; j++) {
						RowErrors vRowError = vRowParams.getRowErrors(j);
						ErrorMessage errorMessage = vRowError.getErrorMessage();

						// Entries with null or empty codes are skipped; each one kept becomes a
						// QAsnErrInfo with the NE ID, the parsed code and the description bytes.
						if ((null != errorMessage.getErrorcode()) && (!""
								.equals(errorMessage.getErrorcode()))){
							QAsnErrInfo errInfo = new QAsnErrInfo();
							errInfo.objID.add(neID);
							errInfo.errCode = Integer.parseInt(errorMessage.getErrorcode());
							errInfo.strOperDesc = errorMessage.getErrorinfo()
									.getBytes();
							errList.add(errInfo);

							
						}
					}
				}
			} 
			
		}
		return err;
	}
	
	/**
     * <br/><p>
     *    功能说明      设置Bean Plugin：传入NeMgrBean以及功能
     *                 </p>
     * @param neMgrBean NeMgrBean对象
     * @param subFunc SubFunc
     */
    private static void setBeanPlugin(TENEMgrInterface neMgrBean, SubFunc subFunc) {
        // 非集成状态直接退出
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }

        String beanPluginSbStr = subFunc.getBeanPlugin();

        if ((null == beanPluginSbStr) || beanPluginSbStr.isEmpty()) {
            return;
        }

        try {
            if (neMgrBean instanceof TENEExplorerBean) {
                TENEExplorerBean bean = (TENEExplorerBean) neMgrBean;
                TEBeanPluginIF beanPlugin = praseBeanPlugin(beanPluginSbStr);

                // If the plugin class could not be created, null is set.
                bean.setBeanPluginIF(beanPlugin);
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("Bean Plugin init fail: " + beanPluginSbStr, e);
        }
    }

    /**
     * <br/><p>
     *    功能说明      根据字符串创建对应BeanPlugin对象
     *                 </p>
     * @param beanPluginStr Bean Plugin标识
     * @return 对应Bean Plugin
     */
    private static TEBeanPluginIF praseBeanPlugin(String beanPluginStr) {
        TEBeanPluginIF sbbeanPlugin = null;
        try {
            // The trimmed class name is created by reflection; on failure it is logged and null is
            // returned.
            sbbeanPlugin = (TEBeanPluginIF) Class.forName(beanPluginStr.trim()).newInstance();
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("Bean Plugin init fail: " + beanPluginStr, e);
        }
        return sbbeanPlugin;
    }


}
