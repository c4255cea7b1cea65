/*
 * Builds the rows of the PRBS test table for one slot from the slot's cross-connections.
 * performBussinessProcess reads the slot and the single-request flag into fields, then loads the
 * cross-connections and skips inactive ones. It passes each source and sink end to assemble.
 * assemble filters each end by slot, duplicate path and PRBS port support. It then emits either
 * default values or the state cached by earlier start and stop requests. Cached entries are first
 * refreshed by handledata, which can end a test whose time plus tolerance has passed.
 */
package com.huawei.nglct.nemgr.ngwdm.prbsliquidotn;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.netimelocalization.TENETimeUtility;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.ngwdm.excotnp.fservice.model.TEWDMEXCP;
import com.huawei.nglct.nemgr.ngwdm.excotnp.impl.mo.TEOTNPExcMo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * PRBS测试表格初始化请求处理Bean<br>
 * <p>
 */
public class TEPRBSTableInitBean extends TENEExplorerBean
{

    
    /**
     * Port IDs at or above this value are rejected when the board type lists no PRBS-capable
     * ports.
     */
    private static final int NUM = 1 * 10000;
    
    /**
     * Tolerance in seconds added to a test's total time when its time unit is 1. handledata
     * multiplies it by 1000.
     */
    private static final int TWENTY_FIVE = 25;
    
    /**
     * Tolerance in seconds for any other time unit, also multiplied by 1000 in handledata.
     */
    private static final int NINE_HUNDRED = 900;
    
    /**
     * Requested slot, set per request and shared by filterData, assemble and the row builders.
     */
    private int slotid;
    
    /**
     * Set only when the input carries isSingleReq. Without it the field keeps the value from an
     * earlier request on this instance.
     */
    private boolean isSingleReq;
    
    /**
     * performBussinessProcess<br>
     * (非 Javadoc)<br>
     * <p>功能简述: override performBussinessProcess函数。<br>
     * @param  neid        网元id<br>
     * @param  subFunc     功能号<br> 
     * @param  inputData   输入数据<br> 
     * @param  memeryData  内存数据<br> 
     * @param  user        用户ID<br> 
     * @param  ipAddress   本地IP<br>
     * @return    Datainterface 输出数据<br>
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
    	// neid is stored in the inherited field because the helper methods read it instead of
    	// taking a parameter.
    	this.neid = neid;
        
        //获取输入参数
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        
        this.outputData = new Datainterface();
        
        //获取slotid
        Param para = rowpara.getParam("slotid");
        if (rowpara.getParam("isSingleReq") != null)
        {
        	isSingleReq = Integer.parseInt(rowpara.getParam("isSingleReq").getValue()) == 1;
        }
        
        slotid = Integer.parseInt(para.getValue());
        Result<List<TEWDMEXCP>> retFromDB = TEOTNPExcMo.getInstance().getXcBySlot(neid, slotid);
        
        // An empty or missing cross-connection list returns null rather than an empty table.
        if ((retFromDB.getResultObj() == null) || (retFromDB.getResultObj().isEmpty()))
        {
            return null;
        }
        
        List<String> path = new ArrayList<String>();
        int len = retFromDB.getResultObj().size();
        BussinessParams bussiness = new BussinessParams();
        for (int i = 0; i < len; i++)
        {
            TEWDMEXCP tewdmexcp2 = retFromDB.getResultObj().get(i);
            
            // Cross-connections with active state 0 add no rows.
            if (tewdmexcp2.getActiveState() == 0)
            {
                continue;
            }
            
            StringBuffer srcPath = new StringBuffer();
            // Path keys take the form port-ODUkPath-OTNPNum, e.g. "3-1-2". They are only used to
            // avoid emitting the same end twice.
            srcPath.append(tewdmexcp2.getSrcPortID()).append('-').append(tewdmexcp2.getSrcODUkPathID())
                    .append('-').append(tewdmexcp2.getSrcOTNPNum());
            StringBuffer snkPath = new StringBuffer();
            snkPath.append(tewdmexcp2.getSnkPortID()).append('-').append(tewdmexcp2.getSnkODUkPathID())
                    .append('-').append(tewdmexcp2.getSnkOTNPNum());

            //组装数据
            assemble(tewdmexcp2, path, srcPath.toString(), snkPath.toString(), bussiness);
        }
        
        this.outputData.setBussinessParams(bussiness);

        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        
        return this.outputData;
    }
    
    private boolean filterData(int portID, int slotID, List<String> path, String pathID)
    {
        // Rejects ends on other slots and ends already emitted. For example, two cross-connections
        // sharing source "3-1-2" produce one row.
        if (slotID != slotid || path.contains(pathID))
        {
            return false;
        }
        
        /*根据单板类型获取支持prbs测试的端口*/
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        // The board type selects which ports support the OTN-pro PRBS test attribute.
        List<Integer> portlist = TEGenCfgDataMgr.getInstance().getAttrSupportCPPorts(neid, "W32PORT_ATTR_OTNPRO_PRBSTEST", boardType);
        if (portlist.isEmpty())
        {
            // With no configured list, any port below 10000 passes. For example, 9999 is kept and
            // 10000 is dropped.
            return !(portID >= NUM);
        }
        else
        {
            return portlist.contains(portID);
        }
    }
    
    private void assemble(TEWDMEXCP tewdmexcp, List<String> path, String srcPath, String snkPath, 
    		BussinessParams bussiness)
    {
        // Both ends are filtered before either key is added to path, so each check sees only
        // earlier cross-connections.
        boolean srcOtnproSupport = filterData(tewdmexcp.getSrcPortID(), tewdmexcp.getSrcSlotID(), path, srcPath);
        boolean snkOtnproSupport = filterData(tewdmexcp.getSnkPortID(), tewdmexcp.getSnkSlotID(), path, snkPath);
        
        if (srcOtnproSupport)
        {
	        RowParams rowdata = null;
	        /*查询源端上一次测试的缓存数据*/
	        String hashvalue = TEPRBSUtility.getValue(neid, slotid, tewdmexcp.getSrcPortID()
	                , TEWDMEXCUtil.convertPathIDNM2Ne(neid, slotid, tewdmexcp.getSrcPortID(), tewdmexcp.getSrcODUkPathID())
	                , tewdmexcp.getSrcOTNPNum());
	        TEPRBSProData testdata = TEPRBSCache.getInstance().getCahce(hashvalue);
	        if (testdata == null)
	        {
	            rowdata = getBlankData(tewdmexcp.getSrcPortID(), tewdmexcp.getSrcODUkPathID(), tewdmexcp.getSrcOTNPNum());
	        }
	        else
	        {
	            rowdata = getSaveData(testdata);
	        }
	        
	        // Recording the key after the row is built prevents later cross-connections from
	        // adding the same end again.
	        path.add(srcPath);
	        bussiness.addRowParams(rowdata);
        }
        
        if (snkOtnproSupport)
        {
	        RowParams rowdata = null;
	        /*查询宿端上一次测试的缓存数据*/
	        String hashvalue = TEPRBSUtility.getValue(neid, slotid, tewdmexcp.getSnkPortID()
	                , TEWDMEXCUtil.convertPathIDNM2Ne(neid, slotid, tewdmexcp.getSnkPortID(), tewdmexcp.getSnkODUkPathID())
	                , tewdmexcp.getSnkOTNPNum());
	        TEPRBSProData testdata = TEPRBSCache.getInstance().getCahce(hashvalue);
	        if (testdata == null)
	        {
	            rowdata = getBlankData(tewdmexcp.getSnkPortID(), tewdmexcp.getSnkODUkPathID(), tewdmexcp.getSnkOTNPNum());
	        }
	        else
	        {
	            rowdata = getSaveData(testdata);
	        }
	        
	        path.add(snkPath);
	        bussiness.addRowParams(rowdata);
        }
    }

    /**
     * Row for an end that has no cached test. It gets default settings, an idle state and
     * supportshowprbs 0.
     */
    private RowParams getBlankData(int portid, int otnpath, int otnproPath)
    {
        RowParams param = new RowParams();
        param.addParam("port", String.valueOf(portid));
        param.addParam("portname", TEPRBSUtility.getPortName(neid, slotid, portid , otnpath));
        param.addParam("otnpath", String.valueOf(otnpath));
        param.addParam("otnproPath", String.valueOf(otnproPath));
        /*Default*/
        param.addParam("direction", "0");
        param.addParam("timeunit", "1");
        param.addParam("testtime", "1");
        param.addParam("starttime", "-");
        param.addParam("progress", "0%");
        param.addParam("totalNum", "0");
        param.addParam("lostPackage", "0");
        param.addParam("errorPackage", "0");
        param.addParam("isaccu", "0");
        param.addParam("teststate", "0");
        
        param.addParam("supportshowprbs", "0");
        
        return param;
    }
    
    /**
     * Row built from cached test data, with supportshowprbs 1. handledata runs first so that the
     * status and progress shown are current.
     */
    private RowParams getSaveData(TEPRBSProData testdata)
    {
        handledata(testdata);
        
        String portname = TEPRBSUtility.getPortName(neid, slotid, testdata.getPortid(), testdata.getOtnpath());
        
        RowParams param = new RowParams();
        param.addParam("port", String.valueOf(testdata.getPortid()));
        param.addParam("portname", portname);
        param.addParam("direction", String.valueOf(testdata.getDirection()));
        param.addParam("otnpath", String.valueOf(testdata.getOtnpath()));
        param.addParam("otnproPath", String.valueOf(testdata.getOtnproPath()));
        param.addParam("timeunit", String.valueOf(testdata.getTimeUnit()));
        param.addParam("testtime", String.valueOf(testdata.getTestTime()));

        /*单板请求或者非V8时使用缓存中的开始时间*/
        if (TESysManagerBean.getInstance().isV8Status() && !isSingleReq)
        {
            TEPRBSProData tmpData = new TEPRBSProData(neid);
            tmpData.setStartTime(TEPRBSStartBean.getStartTimeForVRPGlobal());
            param.addParam("starttime", tmpData.getStartTime());
        }
        else
        {
            param.addParam("starttime", testdata.getStartTime());
        }

        param.addParam("progress", testdata.getProgress() + "%");
        param.addParam("totalNum", String.valueOf(testdata.getTotalNum()));
        param.addParam("lostPackage", String.valueOf(testdata.getLostPackageNum()));
        param.addParam("errorPackage", String.valueOf(testdata.getTotalNum()));
        param.addParam("isaccu", String.valueOf(testdata.getAccumulation()));
        param.addParam("teststate", String.valueOf(testdata.getTeststatus()));

        param.addParam("supportshowprbs", "1");
        
        return param;
    }
    
    /**
     * Adjusts only a running test (status not 0). The tolerance is 25000 for time unit 1 and
     * 900000 otherwise. For example, start 0, total 60000 and unit 1 give a deadline of 85000. At
     * a current time of 90000 the test is marked finished at 100%.
     */
    private void handledata(TEPRBSProData testdata)
    {
        if (testdata.getTeststatus() == 0)
        {
            return;
        }
        
        //超过测试总时间加容限时间后,自动消除测试状态
        int timeUnit = testdata.getTimeUnit();
        int abletime = 0;
        if (timeUnit == 1)
        {
            abletime = TWENTY_FIVE * 1000;
        }
        else
        {
            abletime = NINE_HUNDRED * 1000;
        }
        /*当前时间*/
        long currenttime = TENETimeUtility.getNmsUTCTime() + testdata.getNeToNmsTime();
        long starttime = testdata.getStartTimeToLong();
        /*测试总时间*/
        long totaltesttime = testdata.getTotalTesttimeInMillisecond();
        if ((starttime + totaltesttime + abletime) < currenttime)
        {
            testdata.setProgress(100);
            testdata.setTeststatus(0);
            return;
        }
        
        //尚未上报且没有查询记录时,不修改状态以外的数据
        long lastreporttime = testdata.getLastreportTime();
        // Once a report has arrived or queries exist, the status is left as it is.
        if ((lastreporttime != 0)
                || (testdata.getQueryList().size() > 0))
        {
            return;
        }
        
        //状态设为测试中
        testdata.setTeststatus(1);
        return;
    }
    
    /**
     * Table initialization writes no operation log.
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
