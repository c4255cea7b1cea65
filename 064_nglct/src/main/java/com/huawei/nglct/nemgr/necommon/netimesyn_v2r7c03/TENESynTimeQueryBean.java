/*
 * Turns the replies of an NE time query into a single output row. handleMessage converts the
 * operation list with TEDataConverter, then fills the row with default fields and the management
 * station's current time. It walks the returned rows to find the sync mode, copying sync-server
 * details or NTP client settings. When exactly three rows have NTP disabled, it falls back on the
 * saved sync info from TENESynFileMgr. Finally it converts the last sync time to milliseconds and
 * rebuilds the NE clock from the date and time commands.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn_v2r7c03;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENESynFileMgr;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENESynTimeData;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TENESynTimeQueryBean extends TECommonWriteLogBean
{
	/**
	 * A prostatus of this value marks a row that carries sync-server details and ends the row
	 * scan.
	 */
	private static final String prostatus_yes = "1";
	private static final String ntpenable_no = "0";
	/**
	 * Mode "3" serves two roles: it is the sychronmode output for a prostatus row, and it is the
	 * ntpmode value that sets serverenable.
	 */
	private static final String ECC_Server_Mode = "3";
	
	private static final String None_Mode = "0";
	private static final String NTP_Mode = "1";
	
	@Override
	public void handleMessage(int neid, ArrayList<Operation> operationList, 
			SubFunc subfunc)
	{
		// A shallow copy: the same Operation objects in a separate list. The original list is
		// scanned again later for the date and time commands.
		ArrayList<Operation> tempOperationList = new ArrayList<Operation>();
		int len = operationList.size();
		for(int t = 0; t < len; t++)
		{
			tempOperationList.add(operationList.get(t));
		}
		Datainterface tempOutputData = TEDataConverter.convertToDatainterface(neid, subfunc, tempOperationList, getFilterErrorCodeList());
		// A null result, or one without rows, returns early and leaves outputData as it was.
		if(null == tempOutputData)
		{
			return;
		}
		BussinessParams bParams = tempOutputData.getBussinessParams();
		if(null ==  bParams || bParams.getRowParamsCount() == 0)
		{
			return;
		} else
		{
			// All results go into one output row, whatever the number of returned rows.
			outputData = new Datainterface();
			// 将CM发来的bParams数据转化为 protocol转化成功 的DataInterface出参
			outputData.setErrorMessage(tempOutputData.getErrorMessage());
			outputData.setBussinessParams(new BussinessParams());
			outputData.getBussinessParams().addRowParams(new RowParams());

			RowParams outPutRowparams = outputData.getBussinessParams().getRowParams(0);
			// The row errors of the last returned row become the errors of the output row.
			RowParams[] tempRParams = bParams.getRowParams();
			// 把CM传来的错误信息赋予需要返回的出参
			outPutRowparams.setRowErrors(tempRParams[tempRParams.length - 1].getRowErrors());
			
			// 增加paramList元素
			outPutRowparams.addParam("serverenable", "0");
			// Every field below starts empty or "0" and exists before the scan, so the later
			// getParam(...).setValue calls always find it.
			outPutRowparams.addParam("custenable", "0");
			outPutRowparams.addParam("sychronmode", "");
			outPutRowparams.addParam("necurrtime", "");
			outPutRowparams.addParam("lastsyntime", "");
			outPutRowparams.addParam("netimeyear", "");
			outPutRowparams.addParam("netimemon", "");
			outPutRowparams.addParam("netimeday", "");
			outPutRowparams.addParam("netimehour", "");
			outPutRowparams.addParam("netimemin", "");
			outPutRowparams.addParam("netimesec", "");
			outPutRowparams.addParam("authstatus", "0");
			outPutRowparams.addParam("ntpsyncstatus", "");			
			outPutRowparams.addParam("syncserverneid", "");
			outPutRowparams.addParam("syncserverip", "");
			outPutRowparams.addParam("syncservernasp", "");
			// The station clock is read once and split into fields. Calendar.MONTH is zero-based,
			// so March gives nmtimemon "2".
			long nmMilisTime = new GregorianCalendar().getTimeInMillis();
			outPutRowparams.addParam("nmtime", String.valueOf(nmMilisTime));
			
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
			TELogFactory.getNormalLogger().info("NM current Time: " + formatter.format(new Date(nmMilisTime)));
			
			Calendar nmtimeCal = Calendar.getInstance();
			nmtimeCal.setTimeInMillis(nmMilisTime);
			outPutRowparams.addParam("nmtimeyear", String.valueOf(nmtimeCal.get(Calendar.YEAR)));
			outPutRowparams.addParam("nmtimemon", String.valueOf(nmtimeCal.get(Calendar.MONTH)));
			outPutRowparams.addParam("nmtimeday", String.valueOf(nmtimeCal.get(Calendar.DAY_OF_MONTH)));
			outPutRowparams.addParam("nmtimehour", String.valueOf(nmtimeCal.get(Calendar.HOUR_OF_DAY)));
			outPutRowparams.addParam("nmtimemin", String.valueOf(nmtimeCal.get(Calendar.MINUTE)));
			outPutRowparams.addParam("nmtimesec", String.valueOf(nmtimeCal.get(Calendar.SECOND)));
			
			//增加网元ID
			if(bParams.getRowParams(0).getParam("neid")!=null)
			{
				// When the first returned row has an neid, the output takes the real NE ID that
				// TENEListMgr gives for this.neid (the field, not the argument). That row's nename
				// param is then added as is.
				Param neparam = new Param();
				TENE ne = TENEListMgr.getInstance().getNE(this.neid);
				neparam.setName("neid");
				neparam.setValue(String.valueOf(ne.getRealNEID()));
				outPutRowparams.addParam(neparam);
				outPutRowparams.addParam(bParams.getRowParams(0).getParam("nename"));
			}
			
			// count tallies the rows whose ntpenable is "0", and it decides below where the
			// schedule comes from.
			int count = 0;
			int size = bParams.getRowParamsCount();
			
			for (int i = 0; i < size; i++)
			{
				RowParams rowparams = bParams.getRowParams(i);
				// Rows with no params are skipped and are not counted.
				if (rowparams.getParam().length == 0)
				{
					continue;
				}
				
				// The first prostatus "1" row sets mode 3 and copies its auth, sync status and
				// server details. It then stops the scan, so rows after it are neither applied nor
				// counted.
				if (prostatus_yes.equals(rowparams
						.getParam("prostatus").getValue()))
				{
					outPutRowparams.getParam("sychronmode").setValue(ECC_Server_Mode);
					outPutRowparams.getParam("authstatus").setValue(
							rowparams.getParam("authstatus").getValue());
					outPutRowparams.getParam("ntpsyncstatus").setValue(
							rowparams.getParam("ntpsyncstatus").getValue());
					outPutRowparams.getParam("syncserverneid").setValue(rowparams.getParam("syncserverneid").getValue());
					outPutRowparams.getParam("syncserverip").setValue(rowparams.getParam("syncserverip").getValue());
					outPutRowparams.getParam("syncservernasp").setValue(rowparams.getParam("syncservernasp").getValue());
					break;
					
				}

				// Any ntpenable other than "0" means NTP is on. The saved sync mode becomes "1"
				// with an empty start time and cycle, and the output mode becomes NTP_Mode.
				if (!ntpenable_no.equals(rowparams.getParam("ntpenable").getValue())) // 判断ntpenable的条件
				{		
					TENESynFileMgr.setNeSynTimeInfo(neid, "1", "", ""); //网络时间同步属性页面[修改同步方式值]
					String ntpMode = rowparams.getParam("ntpmode").getValue();
					// An ntpmode of "3" only sets serverenable to "1". Any other mode copies the
					// row's params and stores the mode itself in custenable.
					if(ntpMode.equals(ECC_Server_Mode))
					{
						outPutRowparams.getParam("serverenable").setValue("1");
					}
					else
					{
						Param[] params = rowparams.getParam();
						// Copying starts at index 1, so the first param is never copied. Empty
						// values are skipped. A name already in the output is overwritten, and a
						// new name is appended.
						for (int j = 1; j < params.length; j++)
						{
							if(!params[j].getValue().equals(""))
							{
								Param temp = outPutRowparams.getParam(params[j].getName());
								if(temp!=null)
								{
									temp.setValue(params[j].getValue());
								}else
								{
									outPutRowparams.addParam(params[j]);
								}
							}
						}
						outPutRowparams.getParam("custenable").setValue(ntpMode);
					}
					outPutRowparams.getParam("sychronmode").setValue(NTP_Mode);
                }else
                {
                	count++;
                }				
			}
			// Exactly three disabled rows means the mode comes from the saved file. A saved "1" is
			// reported as "0", and any other saved mode is reported unchanged. For example, three
			// rows with ntpenable "0" give count 3; a saved mode of "2" then outputs "2" along
			// with the saved start date and cycle.
			if(count == 3)
			{
				TENESynTimeData synTimeData = TENESynFileMgr.getNeSynTimeInfo(neid); //网络时间同步属性页面[获取同步方式值]
				 
				if(!synTimeData.getSynMode().equals(NTP_Mode))
				{
					outPutRowparams.getParam("sychronmode").setValue(synTimeData.getSynMode());
				}else
				{
					outPutRowparams.getParam("sychronmode").setValue("0");
				}
				outPutRowparams.addParam("synstarttime", synTimeData.getSynStartDate());
				outPutRowparams.addParam("aoutsyncycle", synTimeData.getAutoSynCycle());
			}
			else if(count!=0)
			{
				// Any other non-zero count sets the schedule start to now with cycle "0".
				outPutRowparams.addParam("synstarttime", String.valueOf(new Date().getTime()));
				outPutRowparams.addParam("aoutsyncycle", "0");
			}
			// 最后一次同步时间
			if(outPutRowparams.getParam("lastsyntime")!=null)
			{
				// A non-empty value is converted with TEDateUtils.byteStrToCalendar into epoch
				// milliseconds. If that conversion returns null, the value is kept as received.
				String lastsyntime = outPutRowparams.getParam("lastsyntime").getValue();
				if(!"".equals(lastsyntime))
				{				
					Calendar lastSynTime =  TEDateUtils.byteStrToCalendar(lastsyntime);
					if(lastSynTime!=null)
					{
						outPutRowparams.getParam("lastsyntime").setValue(String.valueOf(lastSynTime.getTimeInMillis()));
					}
				}else
				{
					outPutRowparams.getParam("lastsyntime").setValue("");
				}
			}
			 
			// NE的当前时间。
			try
			{
				// The date parts come from NSCMD_CFG_GET_DATE and the time parts from
				// NSCMD_CFG_GET_TIME. If either command is absent, an empty string fails parseInt
				// and the catch below runs.
				String neYear = "";
				String neMonth = "";
				String neDay = "";
				String neHour = "";
				String neMinute = "";
				String neSecond = "";
				int operationCount = operationList.size();
				for(int j = 0; j < operationCount; j++)
				{
					Operation operationtmp = operationList.get(j);
					if(operationtmp.getName().equals("NSCMD_CFG_GET_DATE") )
					{
						neYear = operationtmp.getOutput(0).getPartValue("neyear");
						neMonth = operationtmp.getOutput(0).getPartValue("nemonth");
						neDay = operationtmp.getOutput(0).getPartValue("neday");
					}
					if(operationtmp.getName().equals("NSCMD_CFG_GET_TIME"))
					{
						neHour = operationtmp.getOutput(0).getPartValue("nehour");
						neMinute = operationtmp.getOutput(0).getPartValue("neminute");
						neSecond = operationtmp.getOutput(0).getPartValue("nesecond");
					}
				}
				// The NE's time-zone bean turns the six fields into milliseconds. The result is
				// then split back into calendar fields the same way as nmtime, with a zero-based
				// month.
				long time = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).getNECurrentTime(Integer.parseInt(neYear), Integer.parseInt(neMonth),
						Integer.parseInt(neDay), Integer.parseInt(neHour),
						Integer.parseInt(neMinute), Integer.parseInt(neSecond));
				
				outPutRowparams.getParam("necurrtime").setValue(String.valueOf(time));
				
				TELogFactory.getNormalLogger().info("NE current Time: " + formatter.format(new Date(time)));
				
				Calendar netimeCal = Calendar.getInstance();
				netimeCal.setTimeInMillis(time);
				outPutRowparams.getParam("netimeyear").setValue(String.valueOf(netimeCal.get(Calendar.YEAR)));
				outPutRowparams.getParam("netimemon").setValue(String.valueOf(netimeCal.get(Calendar.MONTH)));
				outPutRowparams.getParam("netimeday").setValue(String.valueOf(netimeCal.get(Calendar.DAY_OF_MONTH)));
				outPutRowparams.getParam("netimehour").setValue(String.valueOf(netimeCal.get(Calendar.HOUR_OF_DAY)));
				outPutRowparams.getParam("netimemin").setValue(String.valueOf(netimeCal.get(Calendar.MINUTE)));
				outPutRowparams.getParam("netimesec").setValue(String.valueOf(netimeCal.get(Calendar.SECOND)));

			}
			catch(Exception e)
			{
				// On any failure necurrtime is cleared, and the netime fields keep their empty
				// defaults.
				outPutRowparams.getParam("necurrtime").setValue("");
			}
			
		}
	}
	
	/**
	 * 单条日志，不写子节点信息
	 */
	protected boolean isSingletonLog()
	{
		return true;
	}

	public String getSinleDetailInfo(RowParams[] rParamsArr)
    {
		StringBuffer strBuf = new StringBuffer();
		Param[] params = rParamsArr[0].getParam();
		
		// The NE ID comes from the first row's neId param, but the language file is loaded for the
		// bean's neid field.
		int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
		String neName = TEConfigurationDataMgr.getInstance().getNE(neId).getNEName();
		
		StringBuffer filePath = new StringBuffer(34);
		filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
		.append("netimesyn").append(File.separator).append("netimesynlog_")
		.append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		//加载语言文件
		TEResourceUtil 	res = TEGetFilePath.getResource(neid, filePath);

		// The result looks like "<NEname>:NE-1  <quaryNETime>", with two spaces before the query
		// label.
		strBuf.append(res.getString("NEname")).append(':').append(neName).append("  ");
		strBuf.append(res.getString("quaryNETime"));
		return strBuf.toString();
    }
	
	@Override
	public ArrayList<Integer> getFilterErrorCodeList()
	{
		// Unlike TENENewNTPBean, this list leaves out ERROR_CODE_DATABASEEMPTY, so only the
		// duplicate-config and not-executed codes reach the converter's filter.
		ArrayList<Integer> filterErrorCodeList = new ArrayList<Integer>();
		filterErrorCodeList.add(TENENewNTPBean.ERROR_CODE_DuplicateCFG);
		filterErrorCodeList.add(TENENewNTPBean.ERROR_CODE_NOTEXECUTED);
		return filterErrorCodeList;
	}

}
