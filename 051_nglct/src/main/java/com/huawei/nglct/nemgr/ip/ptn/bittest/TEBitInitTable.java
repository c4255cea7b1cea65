/*
 * Builds the initial bit-test table for one board. It reads slotid from the request, looks up the
 * board and its port list, and emits one row per port. Each row comes from the port's
 * TEBitTestData in TEBitTestCache when there is one (getSaveData), and from defaults otherwise
 * (getBlankData). performBussinessProcess sets the slotid and neid fields that the helpers read to
 * build port names, so those fields must be set before any row is built.
 */
package com.huawei.nglct.nemgr.ip.ptn.bittest;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class TEBitInitTable extends TENEExplorerBean
{
	
	/**
	 * Set from the request in performBussinessProcess and read by getBlankData, getSaveData and
	 * getStarttime.
	 */
	private int slotid = 0;
	/**
	 * NE type codes compared with the current NE's type. Together with the literal 114, they
	 * select the single-row case below.
	 */
	private static int RTN910 = 76;
	
	private static int RTN950 = 77;
	
	private static int RTN910NA = 89;
	
	private static int RTN950NA = 90;

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress)
	{
	    // Stored in the inherited field so the helper methods build port names and time formats
	    // for this NE.
	    this.neid = neid;
		//0.根据slotid找board,然后找出所有的端口，按每个端口填充lists
		RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
		
		Param para=rowpara.getParam("slotid");
		
		slotid = Integer.parseInt(para.getValue());
		
		TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
		
		int boardtype = board.getBoardType();
		
		ArrayList portnolist = TEConfigurationDataMgr.getInstance().getBoardPortList(neid, boardtype, slotid);
		
		outputData = new Datainterface();
		
		BussinessParams bussiness = new BussinessParams();
		
		int len = portnolist.size();
		
		// For the listed NE types, an IF board shows only its first port: len becomes 1, so a port
		// list of 4 yields one row. The NE is looked up again for each comparison.
		if((TENEListMgr.getInstance().getNE(neid).getNEType() == RTN910 
				||TENEListMgr.getInstance().getNE(neid).getNEType() == RTN950
				||TENEListMgr.getInstance().getNE(neid).getNEType() == 114 
				||TENEListMgr.getInstance().getNE(neid).getNEType() == RTN910NA
				||TENEListMgr.getInstance().getNE(neid).getNEType() == RTN950NA)
				&&(TEConfigurationDataMgr.getInstance().isIFboard(boardtype))){
			
			len = 1;
			
		}
		
		for(int i=0;i<len;i++)
		{
			
			// The list is raw, so each element is cast to Integer and unboxed.
			int portid = (Integer)portnolist.get(i);
			
			RowParams rowdata = null;
			
			// The port name doubles as the cache key, the same key TEBitCheckClick builds.
			String hashvalue = TEBitTestUtility.getPortName(neid, slotid, portid);
			
			TEBitTestData testdata = TEBitTestCache.getInstance().getCahce(hashvalue);
			
			if(testdata == null)
			{
				
				rowdata = getBlankData(portid);
				
			}else{
				
				rowdata = getSaveData(testdata);
				
			}
			
			
			// Rows are added in port-list order.
			bussiness.addRowParams(rowdata);
			
		}
		
		outputData.setBussinessParams(bussiness);
		
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
		
		return outputData;
		
	}
	
	/* 无缓存,表格初始化
	 * 
	 *   支路板方向为1，否则为0;
     *   表格填充为 
        	 portid  portname  channel 方向   时间单位 测试时间 开始时间 进程 总误码数 是否累计显示  测试状态    
	 */
	
	private RowParams getBlankData(int portid)
	{
		
	        
		// Defaults for an untested port: direction 1 for a branch board and 0 otherwise, short
		// time unit, test time 1, no start time, 0% progress, no errors, non-accumulating display
		// and stopped state. The initial true is always replaced by the lookup below.
		boolean isbranch = true;
		 
		isbranch = TEConfigurationDataMgr.getInstance().isBranchBoard(neid, slotid);
		
		RowParams param = new RowParams();
		
		String portname = TEBitTestUtility.getPortName(neid,slotid,portid);
		
		param.addParam("portid", portid + "");
		
		param.addParam("portname", portname);
		
		param.addParam("channel", "-");
		
		if(isbranch){
			
			param.addParam("direction", "1");
			
		}else{
			
			param.addParam("direction", "0");
			
		}
		
		param.addParam("timeunit", TEBitTestConstant.SHORTTIMETEST + "");
		
		param.addParam("testtime", "1");
		
		param.addParam("starttime", "-");
		
		param.addParam("progress", "0%");
		
		param.addParam("totalErrNum", "0");
		
		param.addParam("isaccu", TEBitTestConstant.PICNOACCUMODE + "");
		
	    param.addParam("teststate", TEBitTestConstant.TESTSTATESTOP + "");
		
	    // Sent as the text "true" or "false", the same strings getSaveData derives from the
	    // direction.
	    param.addParam("isbranch", isbranch + "");
		
		return param;
		
	}
	
	/* 有缓存情况下
	 * 按缓存的测试数据填充表格行
	 */
	
	private RowParams getSaveData(TEBitTestData testdata)
	{
		
		// handledata may change the cached test state, so it must run before teststate is copied
		// into the row.
		handledata(testdata);
		
		RowParams param = new RowParams();
		
		String portname = TEBitTestUtility.getPortName(neid,slotid,testdata.getPortid());
		
		param.addParam("portid", testdata.getPortid()+"");
		
		param.addParam("portname", portname);
		
		param.addParam("channel", "-");
		
		param.addParam("direction", testdata.getDirection() + "");
		
		param.addParam("timeunit", testdata.getTimeUnit() + "");
		
		param.addParam("testtime", testdata.getTesttime() + "");
		
		param.addParam("starttime", getStarttime(testdata));
		
		param.addParam("progress", testdata.getProgress() + "%");
		
		param.addParam("totalErrNum", testdata.getTotalErrNum() + "");
		
		// Sent as the stored int (PICNOACCUMODE 0 or PICACCUMODE 1), not as a boolean.
		param.addParam("isaccu", testdata.isAccumulation() + "");
		
		param.addParam("teststate", testdata.getTeststate() + "");
		
		// Direction 0 means not a branch. Any other value, including the field's default of -1,
		// reports true.
		if( 0 == testdata.getDirection()){
			
			param.addParam("isbranch", "false");
			
		}else{
			
			param.addParam("isbranch", "true");
			
		}
		
		return param;
		
	}
	
	/*
	 * 开始时间列取值：
      无查询结果时按固定格式直接输出，否则按网元时区转换
	 */
	
	private String getStarttime(final TEBitTestData testdata)
	{
		
		TimeZoneDateBean timezonebean = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
		
		Calendar startTime = Calendar.getInstance();
		
		startTime.setTimeInMillis(testdata.getStartTime());
		
		String formatstr = TimeZoneDateBean.getTimeConvertFormat();
		
		String returnstr = null;
		
		// With no query results, the start time is formatted with the shared pattern, the English
		// locale and the JVM's default time zone. Otherwise the NE's time zone bean formats it
		// with calendarToTime.
		if(testdata.getQueryList().size() <= 0)
		{
			
			SimpleDateFormat dataFormatterOther = new SimpleDateFormat(formatstr,Locale.ENGLISH);
			
			returnstr = dataFormatterOther.format(startTime.getTime());
			
			return returnstr;
			
		}
		
		returnstr = timezonebean.calendarToTime(startTime);
		
		return returnstr;
		
	}
	
	
	private void handledata(final TEBitTestData testdata)
	{
		
		// A stopped test is left untouched.
		if(testdata.getTeststate()== TEBitTestConstant.TESTSTATESTOP)
		{
			
			return;
			
		}
		
		long lastreporttime = testdata.getLastreportTime();
		
		// A running test with no report yet (lastreportTime 0) and no query results is set to
		// TESTSTATENORMAL. Every other case keeps its state.
		if(lastreporttime == 0 && testdata.getQueryList().size() <= 0)
		{
			
			testdata.setTeststate(TEBitTestConstant.TESTSTATENORMAL);
			
			return;
			
		}
		
	}
	
	
	
	 @Override
	    public boolean isNeedOperationlog()
	    {
	        // Loading this table writes no operation log entry.
	        return false;
	    }



}
