/*
 * Rewrites time-slot path commands into the form the network element expects, sends them, and then
 * adds board and port names to the failed commands. sendMessage first clones every pending
 * operation into m_operList. For each NSCMD_CFG_SET_TSPATH operation it expands the
 * comma-separated slot text into integers through getPortArr and splitFromChar, then replaces that
 * text with a string packed at 2 bytes per slot. After sending, each failed operation loses that
 * packed part and gains board and port names. writeLog builds its description from m_operList, so
 * it depends on sendMessage having run first on the same instance.
 */
package com.huawei.nglct.nemgr.wdm.exc;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

public class TEEXCApplyBean extends TENEExplorerBean{

    /**
     * Timeout given to sendCommand, which sends the whole operation list in one call.
     */
    private static final int TIME_OUT = 10;
    
    private static final String TIMESLOTLIST="timeSlotList";
    private static final String TIMESLOTNUMBER="timeSlotNum";
    // 时隙按无符号短整型(2字节)下发，取值上限
    private static final int MAX_TIMESLOT = 0xFFFF;
    /**
     * Holds the clones taken in sendMessage before any timeslot part is rewritten. It stays null
     * until a non-empty list is sent, and operationDescribtion then returns empty text.
     */
    private ArrayList m_operList = null;
    public int sendMessage(int neid){
    	
    	int retCode = 0;
    	Part part = null;
    	ArrayList timeSlot = null;
    	int timeSlotNum=0;
    	
    	// With an empty list m_operList keeps its earlier value, but the loop below does not run,
    	// so add is never called on a null list.
    	if(operationList.size()>0){
    		//复制operationList到m_operList
    		m_operList=new ArrayList();
    	}
    	int len=operationList.size();
    	for(int i=0;i<len;i++){
    		Operation operation=(Operation)operationList.get(i);
    		// The clone is taken before this operation's parts are changed below.
    		m_operList.add(operation.clone());
    		if("NSCMD_CFG_SET_TSPATH".equalsIgnoreCase(operation.getName())){
    			Input input=operation.getInput();

    			part = input.getPart(TIMESLOTLIST);
    			// getPortArr throws NumberFormatException for a non-numeric or out-of-range slot.
    			// Nothing here catches it, so sendMessage ends before anything is sent.
    			timeSlot =  getPortArr(part.getValue());//所有的时隙
    			
    			
    			Part timeslotnumpart=input.getPart(TIMESLOTNUMBER);
    			timeSlotNum=Integer.parseInt(timeslotnumpart.getValue());//时隙数
    			
    			byte[] tempByte;
    			// In auto mode the count stays 0 and a 2-byte buffer is sent. The loop below copies
    			// only as many slots as that buffer holds.
    			if(0 == timeSlotNum){//自动情况下时隙数置为0
    				timeslotnumpart.setValue(""+timeSlotNum);
    				tempByte = new byte[2];
    			}else{//手动模式
    				// In manual mode the count sent is the size of the expanded list, not the
    				// number the caller gave. For example, "1,3-5" expands to [1,3,4,5] and the
    				// count becomes "4".
    				timeslotnumpart.setValue(timeSlot.size()+"");
    				tempByte = new byte[timeSlot.size()*2];
    			}
    			
        		int count = 0;

        		// Limits the copy to what the buffer holds, so in auto mode only the first slot is
        		// packed. For "1,3-5" in auto mode, min(4, 2/2) = 1 and only slot 1 is written.
        		int timeSlotSize = Math.min(timeSlot.size(), tempByte.length / 2);
        		
        		for(int j = 0; j < timeSlotSize;j++) {
        			//解析时隙
        			int intValue = ((Integer)timeSlot.get(j)).intValue();
        			byte[] intByte = IOStreamConvertor.unsignedShort2Bytes(intValue);
        			// Each converted slot is placed at offset count, which then advances by the
        			// converted length, so the slots sit back to back in list order.
        			System.arraycopy(intByte, 0, tempByte, count, intByte.length);
        			count += intByte.length;
        		}
        		String tempStr = new String(tempByte);
    			part.setValue(tempStr);
    		}
    	}
        
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        
        // If sendCommand returns no result, the method returns 0.
        if(null != result){
        	retCode = result.retCode;
        }
        
        //为下发失败的命令补充单板名和端口名
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        int operationCount=operationList.size();
        for( int i=0;i<operationCount;i++){
        	
        	Operation operation = (Operation)operationList.get(i);
        	
        	Input input=operation.getInput();
        	// A first fault code other than "0" marks the operation as failed. getOutput(0) and
        	// getFault(0) require the send to have filled in at least one output and one fault for
        	// every operation.
        	if(!(operation.getOutput(0).getFault(0).getCode().equals("0"))){
        		// The packed slot string is dropped from a failed operation, and board and port
        		// names derived from sinkSlot and sinkPort are added in its place.
        		if(null!=input.getPart(TIMESLOTLIST)){
        			input.removePart(input.getPart(TIMESLOTLIST));
        		}
        		// sinkSlot gives the board type on this NE, and that board type together with
        		// sinkPort gives the port name.
        		int slotId=Integer.parseInt(input.getPartValue("sinkSlot"));
            	int boardType=mgr.getBoardType(neid, slotId);
        		String boardName=mgr.getBoardTypeName(neid, boardType);
        		
        		part = new Part();
        		part.setName("boardName");
        		part.setValue(boardName);
        		input.addPart(part);
        		
        		int portId=Integer.parseInt(input.getPartValue("sinkPort"));
        		String portName=mgr.getPortName(neid, slotId, boardType, portId);
        		
        		part = new Part();
        		part.setName("portName");
        		part.setValue(portName);
        		input.addPart(part);
        	}
        }
        return retCode;
    }
    
    /**
     * 将字符串按逗号划分，去掉重复项
     * @param allValue
     * @return ArrayList
     */
    private ArrayList splitFromChar(String allValue){  
		  // Pieces are checked for emptiness before trimming, so ",," adds nothing while ", ,"
		  // adds one empty string. Equal pieces keep only their first occurrence, in input order,
		  // and null input gives an empty list. For example, "1, 2,,1" gives ["1","2"].
		  ArrayList returnList = new ArrayList();
		  
		  if(null==allValue){
			  return returnList;
		  }
		  
		  char tmpChar;
		  StringBuffer strBuff=new StringBuffer();
		  int strlen=allValue.length();
		  for(int i=0;i<strlen;i++){//allvalue的字符数
			  tmpChar=allValue.charAt(i);//获取第i个字符
			  if(tmpChar==','){
				  if(0!=strBuff.length()){
					  if(!returnList.contains(strBuff.toString().trim())){
						  returnList.add(strBuff.toString().trim());
					  }
					strBuff.delete(0, strBuff.length());  
				  }	  
			  }else{
				  strBuff.append(tmpChar);
			  }			  
		  }  
		  
		  // The last piece has no trailing comma, so it is added after the loop under the same
		  // trim and duplicate rules.
		  if(0!=strBuff.length()){//最后一段字符添加到列表中
			  if(!returnList.contains(strBuff.toString().trim())){
				  returnList.add(strBuff.toString().trim());
			  }
			  strBuff.delete(0, strBuff.length());  
		  }
	  return returnList;
	 } 

    /**
     * 得到的时隙字符串slotstr，以","相连
     * 将slotstr转化为链表形式
     * @param port_no_list
     * @return ArrayList
     */
    private ArrayList getPortArr(String port_no_list){  
		  // Walks the pieces from last to first. Expanding a range at index i inserts several
		  // entries there, and going backwards keeps those insertions from shifting the pieces
		  // still to be visited at lower indexes.
		  ArrayList portlist = splitFromChar(port_no_list);
		  String subStr=null;
		  int minno = -1;
		  int maxno = -1;
		  int index = -1;
		  for (int i = portlist.size() - 1; i >= 0; i--) {
			  //获取端口组的字符串
			  subStr = (String) portlist.get(i);
			  index=subStr.indexOf("-");//'-'的位置
			  // A dash at the start, at the end, or absent means a single slot. All dashes are
			  // stripped, so "-5" and "5-" both give 5.
			  if(index<=0 || index >= subStr.length() - 1){
				  // 单个时隙：去掉首尾的'-'后转化为整型
				  subStr = subStr.replaceAll("-", "");
				  portlist.remove(i);//移除
				  portlist.add(i, Integer.valueOf(checkTimeSlot(Integer.parseInt(subStr))));//添加时隙字符串型转化为整型
			  }else{
				  // 时隙范围：按'-'截取最小和最大时隙
				  minno = checkTimeSlot(Integer.parseInt(subStr.split("-")[0]));
				  // Only the first two dash-separated numbers are used, so "3-5-7" yields 3
				  // through 5. If the maximum is below the minimum, nothing is inserted and the
				  // piece is dropped.
				  maxno = checkTimeSlot(Integer.parseInt(subStr.split("-")[1]));
				  portlist.remove(i);
				  // Throws before expanding if the list would then hold more than 65536 entries.
				  // With 10 other entries, 0-65525 passes (10+65525 = 65535) and 0-65526 throws.
				  if (maxno >= minno && portlist.size() + (maxno - minno) > MAX_TIMESLOT) {
					  throw new NumberFormatException("Too many time slots: " + subStr);
				  }
                  for (int start_no = minno; start_no <= maxno; start_no++) {
                	  //将最小时隙与最大时隙之间的数据加入列表结构
                	  portlist.add(i + (start_no - minno), Integer.valueOf(start_no));} 
			  }
		  }	    
		  return portlist;
	 } 

    /**
     * Accepts 0 to MAX_TIMESLOT and throws otherwise. It uses the same exception type that a bad
     * number string raises, so callers see one kind of failure.
     */
    private static int checkTimeSlot(int value) {
    	if (value < 0 || value > MAX_TIMESLOT) {
    		throw new NumberFormatException("Time slot out of range: " + value);
    	}
    	return value;
    }

    /**
     * The anonymous logger takes its description from this bean's operationDescribtion, so each
     * entry describes the operations kept in m_operList.
     */
    public void writeLog(int neid,SubFunc subfunc,Datainterface inputData,String user,String ipAddress,Datainterface outputData){
    	
        (new TEWriteLogCommonImpl(){    		
			@Override
    		public String getOperationDescribtion() {
    			return TEEXCApplyBean.this.operationDescribtion();
    		}    		
    	}).writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    /**
     * Builds one entry per kept operation from slot, port and path labels in the language-specific
     * wdmexcInfo resource, followed by optional time-slot and mode parts, with each entry ending
     * in a space.
     */
    private String operationDescribtion() {
    	
    	StringBuffer strBuf = new StringBuffer();
    	StringBuffer filePath = new StringBuffer();
    	
    	filePath.append("wdm")
    			.append(File.separator)
    			.append(TEPathManager.RESOURCE_PROFILE_PATH)
    			.append("exc")
    			.append(File.separator)
    			.append("wdmexcInfo_")
    			.append(TESysManagerBean.getInstance().getlanguage())
    			.append(".ini");
    	
    	// neid is the bean's field here; sendMessage does not set it.
    	TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
    	
    	if(null!=m_operList){
    	
    		int isize = m_operList.size();
    		for (int i = 0; i < isize; i++){
    			Operation op = (Operation)m_operList.get(i);
    			String sinkSlot=op.getInput().getPart("sinkSlot").getValue();
    			String sinkPort=op.getInput().getPart("sinkPort").getValue();
    			String sinkPath=op.getInput().getPart("sinkPath").getValue();
    			strBuf.append(res.getString("Slot")).append(":");
    			strBuf.append(sinkSlot).append(",");
    			strBuf.append(res.getString("Port")).append(":");
    			strBuf.append(sinkPort).append(",");
    			strBuf.append(res.getString("Path")).append(":");
    			strBuf.append(sinkPath).append(",");
    			//配置时隙
    			if(null!=op.getInput().getPart("timeSlotDirction")){
    				String timeSlotDirction=op.getInput().getPart("timeSlotDirction").getValue();
        			String timeSlotList=op.getInput().getPart("timeSlotList").getValue();
        			
        			// Direction values 1 and 2 each pick their own label key, and any other value,
        			// including 0, uses TimeConfig0. A non-numeric direction throws
        			// NumberFormatException here.
        			if(Integer.parseInt(timeSlotDirction)>0&&Integer.parseInt(timeSlotDirction)<3){
        				strBuf.append(res.getString("TimeConfig"+timeSlotDirction)+res.getString("TimeConfig")).append(":");
        			}else{
        				strBuf.append(res.getString("TimeConfig0")+res.getString("TimeConfig")).append(":");
        			}
        			
        			strBuf.append(timeSlotList);
    			}
    			
    			//配置模式 自动和手动
    			if(null!=op.getInput().getPart("timeSlotsMode")){
    				String timeSlotsMode=op.getInput().getPart("timeSlotsMode").getValue();
        			strBuf.append(res.getString("timeSlotsMode")).append(":");
        			// Only "1" is logged as auto mode; every other value is logged as manual.
        			if(timeSlotsMode.equals("1")){
        				strBuf.append(res.getString("automode"));
        			}else{
        				strBuf.append(res.getString("manualmode"));
    				}
    			}
    			
    			strBuf.append(" ");
    			
    		}
    	}
    		
    	
    	return strBuf.toString();
    	
    }
}
