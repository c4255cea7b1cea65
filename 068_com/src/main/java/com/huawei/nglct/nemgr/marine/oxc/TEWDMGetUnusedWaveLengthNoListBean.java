/*
 * Works out which wavelengths are still free on one WDM board port and returns them as business
 * params. performBussinessProcess reads slot, port, band, direction flags and a selected-wave
 * string from row 0 of the input. It gets the port's candidate wavelength strings from
 * getWaveLengthList, which uses an NE query or a static table. Unless the board or port is exempt,
 * it calls setUsedWaveLengthNo once per cross-connect query to collect used wavelength numbers and
 * strips them out. Selected numbers are also removed from the candidates and echoed back, and the
 * rest are sorted and returned; each NE call goes through the inherited operationList, sendMessage
 * and neid.
 */
package com.huawei.nglct.nemgr.marine.oxc;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nemgr.ngwdm.oxc.WaveLengthComparetor;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public class TEWDMGetUnusedWaveLengthNoListBean extends TENEExplorerBean{
	
	/**
	 * Names of the two cross-connect queries whose replies tell which wavelength numbers are
	 * already used on the port.
	 */
	private static final String NSCMD_CFG_GET_INTRAOXC = "NSCMD_CFG_GET_INTRAOXC";
	private static final String NSCMD_OXC_GET_E2EOXC = "NSCMD_OXC_GET_E2EOXC";
	
	private static final int ALL_PARITY = 0;	//奇偶数
	/**
	 * Default count passed to getWaveLengthInfoList when building a full candidate list.
	 */
	private static final int MAX_WAVELENGTH_NO = 80;
	//CMR波带下的最大波长数
	private static final int CMR_MAX_WAVELENGTH_NO = 18;
	/**
	 * srcflag value meaning the port is the source end; setUsedWaveLengthNo then matches the
	 * reply's source slot/port instead of its sink slot/port.
	 */
	private static final int PORT_SOURCE_FLAG = 0;  //该方向为源

	
	//record the used wavelength No used by OXC and LINK
	private Set usedWaveLengthNoSet = new LinkedHashSet();
	
	private TEWaveLengthInfoStaticData waveLengthInfoStaticData = TEWaveLengthInfoStaticData.getInstance();
	private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
	/**
	 * Query command chosen by getWaveLengthList; an empty value means the NE is not queried and
	 * the static table is used.
	 */
	private String cmdName = "";
	
	@Override
	public boolean isNeedOperationlog() {
		// Reports that this operation needs an operation log entry.
		return true;
	}
	
	@Override
	public Datainterface performBussinessProcess(int neid,  SubFunc subFunc,Datainterface inputData,  
			Datainterface memeryData, String user, String ipAddress)
	{
		// Stored in the inherited field because sendMessage and getWaveLengthList read neid from
		// there.
		this.neid = neid;
		
		//从inputData里面取出参数并解析
		RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
		// Each numeric param goes through Integer.parseInt, so a non-numeric value throws
		// NumberFormatException.
		int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
		int boardType = mgr.getBoardType(neid, slotid);
		int portid = Integer.parseInt(rowParams.getParam("portid").getValue());
		int bandid = Integer.parseInt(rowParams.getParam("bandid").getValue());
		int srcFlag = Integer.parseInt(rowParams.getParam("srcflag").getValue());
		int oxcFlag = Integer.parseInt(rowParams.getParam("oxcflag").getValue());
		String waveStr = rowParams.getParam("wave").getValue();
		
		// srcflag 1 is passed as the sink flag, so 1 means sink direction and 0 (PORT_SOURCE_FLAG)
		// means source.
		List waveLengthList = getWaveLengthList(slotid, boardType, portid, bandid, (srcFlag==1));
		//如果在此处出错则返回一个空的BUSSINESPARAMS
		if (waveLengthList == null){
			// The error result carries an empty BussinessParams with no rows.
			Datainterface outputData = new Datainterface();
			outputData.setBussinessParams(new BussinessParams());
			return outputData;
		}
		
		// For these board/port combinations, and for the source direction when oxcflag is 1, every
		// candidate is kept and the NE is not asked for used wavelengths.
		if(((944 == boardType) && (3 == portid))||
				(943 == boardType) && ((5 == portid) || (6 == portid)) ||
				(1114 == boardType) ||
				(1094 == boardType) && ((2 == portid) || ((portid >= 5)&&(portid <= 7)))
				|| ((0 == srcFlag)&&(1 == oxcFlag))/*region下且光交叉方向是网络侧方向*/){
			// 这些板卡端口不去除已使用的波长
		}
		else{
			//获取OXC和LINK业务使用过的波长
			setUsedWaveLengthNo(neid, slotid, boardType, portid, bandid, srcFlag, NSCMD_CFG_GET_INTRAOXC);
			// Both queries add to the same set, so a wavelength used by either kind of
			// cross-connect is removed.
			setUsedWaveLengthNo(neid, slotid, boardType, portid,bandid, srcFlag, NSCMD_OXC_GET_E2EOXC);
		}
		
		//如果该波道没有空闲波长则不处理
		if (waveLengthList.size()>0){
			for (Iterator iter=usedWaveLengthNoSet.iterator();iter.hasNext();)
			{
				// Each used number is turned into its frequency string for this band, then removed
				// from the list; a string not in the list is simply ignored.
				int waveNo = ((Integer)iter.next()).intValue();
				//需要将波长序号转换成波长值，去除已使用的波长
				String wavelength = waveLengthInfoStaticData.getNumberWaveLengthFrequency(bandid, waveNo);
				waveLengthList.remove(wavelength);
			}
		}
		
		Datainterface outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());
		RowParams newRowParams = new RowParams();
		
		//去除选中的波长
		if (null != waveStr && !"".equals(waveStr)){
			// The first selected wavelength becomes this param's value and every later one is
			// added as an option.
			Param param = new Param("selectedwavelength","");

			// waveStr is comma-separated, and each entry is one number, an "a-b" range or "/",
			// which is skipped; e.g. "3,5-7,/" selects 3, 5, 6 and 7.
			String[] selectedWaves = waveStr.split(",");
			for (int j=0,m=selectedWaves.length;j<m;j++){
				int min = -1;
				int max = -1;
				
				String[] selectedWave = selectedWaves[j].split("-"); 
				//如果有分隔符说明是一个范围		
				if (selectedWave.length > 1){
					min = Integer.parseInt(selectedWave[0]);
					max = Integer.parseInt(selectedWave[1]);
				}else{
					//不包含分隔符的情况也包括非数字，多为"/"的情况
					if (selectedWave[0].equals("/")){
						continue;
					}else{
						min = Integer.parseInt(selectedWave[0]);
						max = min;
					}
				}

				// When min is greater than max, e.g. "7-5", the loop adds nothing.
				for (int k=min;k<=max;k++){
					String wavelength = waveLengthInfoStaticData.getNumberWaveLengthFrequency(bandid, k);
					// Removing the selected wavelength here keeps it out of the "wavelength"
					// param, so it appears only under "selectedwavelength".
					waveLengthList.remove(wavelength);
					
					if ("".equals(param.getValue())){
						param.setValue(wavelength);
					}else{
						Option option = new Option(wavelength);
						param.addOption(option);
					}
				}
			}
			
			newRowParams.addParam(param);
		}
		
		//将波长顺序进行排序
		Collections.sort(waveLengthList,new WaveLengthComparetor());

		// With no candidates left, no "wavelength" param is added and the row holds at most the
		// selected list.
		if (waveLengthList.size()>0){
			// The first sorted wavelength is the value and the rest are options; e.g. [a,b,c]
			// gives value a with options b and c.
			String unusedWaveLength = (String)waveLengthList.get(0);
			Param param = new Param("wavelength",unusedWaveLength);

			for (int j=1,m=waveLengthList.size();j<m;j++){
				unusedWaveLength = (String)waveLengthList.get(j);
				Option option = new Option(unusedWaveLength);
				param.addOption(option);
			}
			
			newRowParams.addParam(param);
		}

		// This path always returns exactly one row, which may be empty.
		outputData.getBussinessParams().addRowParams(newRowParams);
		return outputData;
	}
	
	
	/**
	 * Sends one cross-connect query to the NE. From each reply row with no nonzero fault code and
	 * a srcBand equal to bandid, it adds srcWaveLenNO to usedWaveLengthNoSet. The row must also
	 * match the port: its source slot/port when srcFlag equals PORT_SOURCE_FLAG, otherwise its
	 * sink slot/port.
	 */
	private void setUsedWaveLengthNo(int neid, int slotid, int boardType, int portid, int bandid, 
			int srcFlag, String cmdName){
		Operation operation = TECreateObjectFactory.getOperation(neid, cmdName);
		// If no operation is available for this NE and command, the set is left unchanged.
		if (operation != null){
			// operationList is replaced by a fresh one-element list because sendMessage sends what
			// it holds and the reply is read back from index 0.
			this.operationList = new ArrayList();
			Input input = operation.getInput();

			input.setPartValue("srcSlot", String.valueOf(0));
			input.setPartValue("sinkSlot", String.valueOf(0));
			operationList.add(operation);

			//发送命令成功或部分成功
			int result = sendMessage(neid);		
			// Results other than 0 or 1 add nothing to the set.
			if (0 == result || 1 == result) {
				operation = (Operation) operationList.get(0);
				int count = operation.getOutputCount();
				if (count>0) {
					for (int i=0; i<count; i++) {
						Output output = operation.getOutput(i);
						
						//如果该条记录操作失败则不处理
						boolean flag = false;
						// A single nonzero fault code skips the whole row; a non-numeric code
						// throws NumberFormatException.
						for (int j=0,m=output.getFaultCount(); j<m; j++) {
							int errorCode = Integer.parseInt(output.getFault(j).getCode());
							if (errorCode != 0) {
								flag = true;
								break;
							}
						}

						if (!flag){
							//匹配band
							int band = Integer.parseInt(output.getPartValue("srcBand"));
							if (band==bandid){
								// The wavelength number is always read from srcWaveLenNO,
								// whichever direction is matched.
								int waveLength = Integer.parseInt(output.getPartValue("srcWaveLenNO"));
								int srcSlot = Integer.parseInt(output.getPartValue("srcSlot"));
								int srcPort = Integer.parseInt(output.getPartValue("srcPort"));
								int sinkSlot = Integer.parseInt(output.getPartValue("sinkSlot"));
								int sinkPort = Integer.parseInt(output.getPartValue("sinkPort"));

								//如果是源方向则检查业务的源，否则检查业务的宿
								if (srcFlag == PORT_SOURCE_FLAG){
									if (srcSlot == slotid && srcPort == portid){
										// Added as an autoboxed Integer, which
										// performBussinessProcess casts back when iterating.
										usedWaveLengthNoSet.add(waveLength);
									}
								}else{
									if (sinkSlot == slotid && sinkPort == portid){
										usedWaveLengthNoSet.add(waveLength);
									}
								}
							}
						}
					}	
				}			
			}
		}
	}
	
	
	
	/**
	 * Builds the port's candidate wavelength strings. With no query command, parity comes from
	 * TEWDMOXCCommon and the default table is used. Otherwise the NE is queried and the reply row
	 * for bandid is parsed according to the command. Any path that leaves the list null or empty
	 * ends in the board-type default table at the bottom.
	 */
	private List getWaveLengthList(int slotid, int boardType,int portid, int bandid, boolean isSnk) 
	{
		List waveLengthList = null;
		// parity starts at "0" and is later parsed with Integer.parseInt for the table lookups.
		String parity="0";
		
        cmdName = TEWDMOXCCommon.getFindWaveBandCmd(neid, boardType, portid);
		//如果没有查询命令，则从TEWDMOXCCommon获取奇偶,否则从网元获取
		if (cmdName.equals("")){
			parity = String.valueOf(TEWDMOXCCommon.getBandParity(neid, boardType, bandid));
		}else{
	        //取本网元CFGWORKBANDODD(奇偶性)
	        TEConfigurationDataMgr teConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
	        int bType = teConfigurationDataMgr.getBoardType(neid, slotid);
	        operationList = new ArrayList();
	        Operation operation = TECreateObjectFactory.getOperation(neid, cmdName);
	        Input input = operation.getInput();
	        input.setPartValue("slotid", String.valueOf(slotid));
	        if(cmdName.equals("NSCMD_CFG_GET_WAVELEN") || cmdName.equals("NSCMD_CFG_GET_WAVELEN_LOG"))
	        {
				// 宿方向不查询网元，直接按板卡类型返回波长列表
				if (isSnk) {
		            if ((951 == boardType)||
		                    (952 == boardType) ||
		                    (1091 == boardType) ) {
		            	// For these board types the band is forced to 6 with a count of 18,
		            	// whatever band was requested.
		            	bandid = 6;
		            	waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(bandid, 0, 18);
		            } else if (1119 == boardType) {
		            	int bandRang = MAX_WAVELENGTH_NO;
		            	if (bandid == 6) {
		            		// Board 1119 uses 80 wavelengths, or CMR_MAX_WAVELENGTH_NO (18) when
		            		// the band is 6.
		            		bandRang = CMR_MAX_WAVELENGTH_NO;
		            	}
		            	waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(bandid, 0, bandRang);
		            }else {
						int maxvave = MAX_WAVELENGTH_NO;

						if ((boardType == 0x0b40) || (boardType == 0x0bfb)|| (boardType == 0x0bff)||(boardType == 0x0bfe) 
							|| (boardType == 0x092b)){
							// These board types raise the count from 80 to 96.
							maxvave = 96;
						}
						waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(bandid, Integer.parseInt(parity), maxvave);
		            }
					return waveLengthList;
				} else {
	                if (((917 == bType) || (919 == bType)||
	                        (926 == bType)||(1115 == bType)) &&
	                        (portid == 2)) {
                        // For these board types port 2 is queried as port 1.
                        portid = 1;
                    }			
					input.setPartValue("port", String.valueOf(portid));
					input.setPartValue("path","1");
				}

            }
			else if (cmdName.equals("NSCMD_CFG_GET_MDBANDWAVE_LOG")) {
				input.setPartValue("port", String.valueOf(portid));
				input.setPartValue("path", "1");
			} else if (cmdName.equals("NSCMD_CFG_GET_MDWAVE")) {
				input.setPartValue("port", String.valueOf(portid));
			} else {
				input.setPartValue("port", "1");
			}
	        operationList.add(operation);

			// Only result 0 is accepted here, unlike setUsedWaveLengthNo, which also accepts 1;
			// any other result falls through to the default table.
			int result = sendMessage(neid);
	        if(result == 0)//发送命令成功
	        {
	        	Output output = null;
	            // row_succ is reset for each row, so a failed row skips only itself.
	            boolean row_succ = true;	
	            operation = (Operation) operationList.get(0);
	            for(int j = 0, n = operation.getOutputCount(); j < n; j++)//输出目录
	            {
	            	output = operation.getOutput(j);
	            	// row_succ is reset for each row, so a failed row skips only itself.
	            	row_succ = true;
	            	
	                if(output != null)//输出行
	                {
	                	int f = output.getFaultCount();
	                	for(int i = 0; i < f; i++)//错误个数
	                    {
	                		int code = Integer.parseInt(output.getFault(i).getCode());
	                        if(code != 0)//命令执行失败,跳过,不做处理
	                        {
	                        	row_succ = false;
	                            break;
	                        }
	                    }
	                    if(row_succ)
	                    {
							// For the list-style commands the reply field is a comma-separated
							// string of wavelength numbers, each turned into a frequency string;
							// e.g. "1,3,5" gives three entries. A later matching row replaces the
							// list built by an earlier one.
							if(cmdName.equals("NSCMD_CFG_GET_WAVELEN")) 
	                    	{
								int band = Integer.parseInt(output.getPartValue("W32BRD_ATTR_CFGWDMTYPE"));//波道			U4
	                    		if(bandid == band)
	                    		{
	                    			parity = output.getPartValue("W32PORT_ATTR_CFGWAVELENTYPE");//奇偶性	U4
									//此处parity是用","分隔的一个字符串。
									StringTokenizer token = new StringTokenizer(parity,",");
									waveLengthList = new ArrayList();
									while(token.hasMoreElements())
									{
										String waveLength = waveLengthInfoStaticData.getNumberWaveLengthFrequency(bandid, Integer.parseInt((String)token.nextElement()));
										waveLengthList.add(waveLength);//key
									}																	
		                    	}
	                    	}
						else if(cmdName.equals("NSCMD_CFG_GET_MDWAVE")) {
							int band = Integer.parseInt(output.getPartValue("W32BRD_ATTR_CFGUPDOWNWDMTYPE"));//波	U4
							if (bandid == band) {
								parity = output.getPartValue("W32BRD_ATTR_CFGUPDOWNWAVE");//奇偶性	U4
								//此处parity是用","分隔的一个字符串。
								StringTokenizer token =
										new StringTokenizer(parity, ",");
								waveLengthList = new ArrayList();
								while (token.hasMoreElements()) {
									String waveLength =
										waveLengthInfoStaticData.getNumberWaveLengthFrequency(bandid, Integer
												.parseInt((String) token.nextElement()));
									waveLengthList.add(waveLength);//key
								}
							}
						}
						else if(cmdName.equals("NSCMD_CFG_GET_MDBANDWAVE_LOG")){
	                    	int band = Integer.parseInt(output.getPartValue("W32BRD_ATTR_MDWORKBAND"));//波道	U4
	                    	if(bandid == band)
	                    		{
									parity = output.getPartValue("W32BRD_ATTR_WAVELENNUM");//奇偶性	U4
									//此处parity是用","分隔的一个字符串。
									StringTokenizer token = new StringTokenizer(parity,",");
									waveLengthList = new ArrayList();
									while(token.hasMoreElements())
									{
										String waveLength = waveLengthInfoStaticData.getNumberWaveLengthFrequency(bandid, Integer.parseInt((String)token.nextElement()));
										waveLengthList.add(waveLength);	//key
									}
	                    		}
	                    	}
						else if(cmdName.equals("NSCMD_CFG_GET_WAVELEN_LOG"))
	                    	{
								int band = Integer.parseInt(output.getPartValue("W32BRD_ATTR_CFGWDMTYPE"));//波道			U4
	                    		if(bandid == band)
	                    		{
	                    			parity = output.getPartValue("W32PORT_ATTR_CFGWAVELENTYPE");//奇偶性	U4
									//此处parity是用","分隔的一个字符串。
									StringTokenizer token = new StringTokenizer(parity,",");
									waveLengthList = new ArrayList();
									while(token.hasMoreElements())
									{
										String waveLength = waveLengthInfoStaticData.getNumberWaveLengthFrequency(bandid, Integer.parseInt((String)token.nextElement()));
										waveLengthList.add(waveLength);	//key
									}																	
		                    	}
	                    	}
	                    	else
	                    	{
	                            int band = Integer.parseInt(output.getPartValue("W32BRD_ATTR_CFGWORKBAND"));//波道			U4
	                            if(bandid == band)
	                            {
									// Here the reply carries a single parity number instead of a
									// list.
									parity = output.getPartValue("W32BRD_ATTR_CFGWORKBANDODD");//奇偶性	U4
	                            	if((935 == bType) && (portid >= 6))
	                            	{
                                        // Board 935 ports 6 and above get one wavelength numbered
                                        // parity × (port − 5); e.g. parity 2 on port 7 gives
                                        // number 4.
                                        int waveLenNo = Integer.parseInt(parity) * (portid - 5);
										String waveLength = waveLengthInfoStaticData.getNumberWaveLengthFrequency(bandid, waveLenNo);
										waveLengthList = new ArrayList();
										waveLengthList.add(waveLength);//key	
	                            	}
	                            	else 
	                                	if((939 == bType) ||(2336 == bType)
	                                || (930 == bType) ||(940 == bType)
	                                || (2337 == bType) || (931 == bType))      
	                                {
										// Ports 0 and 1 get the full list filtered by parity, and
										// higher ports get one fixed number: 2 × (port − 1), or 2
										// × port − 3 when parity is "1"; e.g. port 3 gives 4, or 3
										// with parity "1".
										if(portid <= 1)
										{//支路
											waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(bandid, Integer.parseInt(parity), MAX_WAVELENGTH_NO);
										}
										else
										{//线路
	                                    int waveLenNo = 2 * (portid - 1);
										if(parity.equals("1"))
										{
											waveLenNo = 2*portid - 3;
										}
										String waveLength = waveLengthInfoStaticData.getNumberWaveLengthFrequency(bandid, waveLenNo);
										waveLengthList = new ArrayList();
										waveLengthList.add(waveLength);//key																	
										}
	                                }
                                else if ((1090 == bType) &&
                                        (1 < portid) && (portid < 4)) {
                                    //2端口固定取偶数波长，3端口固定取奇数波长
                                    if (2 == portid) {
                                        // For board 1090 the parity read from the reply is ignored
                                        // on ports 2 and 3.
                                        waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(bandid, 2, MAX_WAVELENGTH_NO);
                                    } else {
                                        waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(bandid, 1, MAX_WAVELENGTH_NO);
                                    }
                                }
	                                else
	                                {
										waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(bandid, Integer.parseInt(parity), MAX_WAVELENGTH_NO);
	                                }
								}
	                        }
	                    }
	                }
	            }
	        }
		}
		
		//没有取到波长时按板卡类型返回默认波长列表
		if (waveLengthList == null || waveLengthList.size() <= 0)
		{
			// The default is also reached when there is no query command, when the send fails, or
			// when no row matched the band or the reply held no wavelengths; parity is then "0",
			// the TEWDMOXCCommon value, or the last value read from the reply.
			if ((951 == boardType)||
                    (952 == boardType) ||
                    (1091 == boardType) ) {
            	bandid = 6;
            	waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(bandid, 0, 18);
            } else if (1119 == boardType) {
            	int bandRang = MAX_WAVELENGTH_NO;
            	if (bandid == 6) {
            		bandRang = CMR_MAX_WAVELENGTH_NO;
            	}
            	waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(bandid, 0, bandRang);
            }else {
				int maxvave = MAX_WAVELENGTH_NO;

				if ((boardType == 0x0b40) || (boardType == 0x0bfb)|| (boardType == 0x0bff)||(boardType == 0x0bfe) 
					|| (boardType == 0x092b)){
					maxvave = 96;
				}
				waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(bandid, Integer.parseInt(parity), maxvave);
            }	
		}		
	
		return waveLengthList;
	}
	
}
