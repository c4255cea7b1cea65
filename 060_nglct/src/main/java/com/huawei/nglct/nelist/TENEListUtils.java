/*
 * Static helpers for network-element (NE) list handling: they parse bracketed number and port
 * lists, convert slot and NE identifiers between encodings, and format version numbers. They also
 * send single configuration commands to an NE through TENECommMgr. Each send method follows one
 * pattern: clone a command template into a one-element list, send it with a timeout, return the
 * transport code if nonzero, and otherwise read the first fault code from the first output of the
 * operation held in that list. Resource lookups and the logical-ID counter share static state set
 * up when the class loads.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TENEListUtils
{
    /**
     * The language is read once, when the class initialises, so the path is fixed for the life of
     * the class and TESysManagerBean must already answer getlanguage() by then.
     */
    private static final String EVENT_SOURCE_FILE = "res" + File.separator + "stringresource_" + getLanguage() + ".ini";
    
    /**
     * Built the same way as EVENT_SOURCE_FILE, giving a path of the form
     * res/alarmsource_<language>.ini with the platform file separator.
     */
    public static final String ALARM_SOURCE_FILE = "res" + File.separator + "alarmsource_" + getLanguage() + ".ini";
    
    //V3服务板插槽号乘以实际的插槽号常数
    public static final int SLOTCONSTATNS = 100;
    
    /**
     * Next value handed out by getLogicNEID; the first call returns 1.
     */
    private static int logicNEID = 1;
    
    /**
     * Holds boxed Integer values filled by the static block below and exposed as-is by
     * getCPTypeList.
     */
    private static List cpTypeList = new ArrayList();
    
    /**
     * Copies the fixed codes into cpTypeList, skipping any value already present so the list holds
     * each code only once.
     */
    static
    {
        int[] unmodifiedCPType = { 913, 955, 956, 957, 958, 959, 969, 970, 971, 972, 973 };
        int size = unmodifiedCPType.length;
        
        for (int i = 0; i < size; i++)
        {
            Integer unmodifiedCP = unmodifiedCPType[i];
            if (!cpTypeList.contains(unmodifiedCP))
            {
                cpTypeList.add(unmodifiedCP);
            }
        }
       
    }
    
    private TENEListUtils()
    {
        
    }
    
    /**
     * Returns the shared static list itself, so any change a caller makes is seen by every other
     * caller.
     */
    public static List getCPTypeList()
    {
        return cpTypeList;
    }
    
    public static String getLanguage()
    {
        return TESysManagerBean.getInstance().getlanguage();
    }
    
    /**
     *  根据关键字获取事件源对应的字符串
     * @param key
     * @return
     */
    public static String getString(String key)
    {
        // Looks up the key in the string resource file chosen at class load, so a later language
        // change is not picked up here.
        TEResourceUtil res = TEResourceUtil.getInstance(EVENT_SOURCE_FILE);

        return res.getString(key);
    }
    
    /**
     * Same lookup as getString(key), but against the resource file path given by the caller.
     */
    public static String getString(String key, String sourceStr)
    {
        TEResourceUtil res = TEResourceUtil.getInstance(sourceStr);
        return res.getString(key);
    }
    
    /**
     * Removes every comma and square bracket, so "[1,2]" becomes "12"; null or empty input yields
     * the literal text "NULL" instead of an empty string.
     */
    public static String replaceString(String sourceString)
    {
    	if(sourceString == null || "".equalsIgnoreCase(sourceString))
    	{
    		return "NULL";
    	}
    	
    	StringBuffer toStr = new StringBuffer();
		char ch;
		int len2 = sourceString.length();
		
		for (int j = 0; j < len2; j++)
		{
			ch = sourceString.charAt(j);
			
			if (ch == ',' || ch == '[' || ch == ']')
			{
				continue;
			}
			
			toStr.append(ch);
		}
		
		return toStr.toString();
    }
    
    /**
     * Expects a list wrapped in one character at each end, such as "[1,3-5]"; the first and last
     * characters are dropped unchecked and the values are appended to the caller's list, which is
     * also returned.
     */
    public static ArrayList getPortArr(String port_no_list, ArrayList portList)
    {
        if (null == port_no_list || "".equals(port_no_list.trim()))
        {
            return portList;
        }
        // For "[1,3-5]" the inner text "1,3-5" splits into "1" and "3-5".
        String[] portlistStr = port_no_list.substring(1, (port_no_list.length() - 1)).split(",");
        String portStr = null;
        int minportno = -1;
        int maxportno = -1;
        
        // Elements are walked from last to first, so "[1,3-5]" appends 3, 4, 5 and then 1; ranges
        // stay ascending while the element order is reversed.
        for (int i = portlistStr.length - 1; i >= 0; i--)
        {
            portStr = portlistStr[i];
            if ((portStr == null) || (portStr.equals("")))
            {
                continue;
            }
            portStr = portStr.trim();
            // Only a dash after the first character marks a range, so a leading minus sign is
            // decoded as a negative number; a range whose end is below its start adds nothing.
            if (portStr.indexOf("-") > 0)
            {
                // Integer.decode also accepts hex such as "0x10"; a non-numeric part throws
                // NumberFormatException to the caller.
                minportno = Integer.decode(portStr.split("-")[0]).intValue();
                maxportno = Integer.decode(portStr.split("-")[1]).intValue();
                for (int portno = minportno; portno <= maxportno; portno++)
                {
                    portList.add(Integer.valueOf(portno));
                }
                
            }
            else
            {
                portList.add(Integer.decode(portStr));
            }
        }
        
        return portList;
    }
    
    /**
     * Same parsing and reverse order as getPortArr, but always into a new list; empty or blank
     * input yields an empty list.
     */
    public static ArrayList getIncrementPortArr(String port_no_list)
    {
        ArrayList idList = new ArrayList();
        if (null == port_no_list || "".equals(port_no_list.trim()))
        {
            return idList;
        }

        String[] portlistStr = port_no_list.substring(1, (port_no_list.length() - 1)).split(",");
        String portStr = null;
        int minportno = -1;
        int maxportno = -1;

        for (int i = portlistStr.length - 1; i >= 0; i--)
        {
            portStr = portlistStr[i];
            if ((portStr == null) || (portStr.equals("")))
            {
                continue;
            }
            portStr = portStr.trim();
            if (portStr.indexOf("-") > 0)
            {
                minportno = Integer.decode(portStr.split("-")[0]).intValue();
                maxportno = Integer.decode(portStr.split("-")[1]).intValue();
                for (int portno = minportno; portno <= maxportno; portno++)
                {
                    idList.add(Integer.valueOf(portno));
                }
            }
            else
            {
                idList.add(Integer.decode(portStr));
            }
        }

        return idList;
    }

    
    /**
     * Unlike getPortArr, brackets may sit on any comma-separated element and order is kept:
     * "[1-3,5]" splits into "[1-3" and "5]" and appends 1, 2, 3, 5.
     */
    public static ArrayList getNumList(String numStr, ArrayList numList)
    {
        if (null == numStr || "".equalsIgnoreCase(numStr.trim()))
        {
            return numList;
        }

        String[] numString = numStr.split(",");
        int size = numString.length;

        for (int i = 0; i < size; i++)
        {
            int start = 0;
            int end = 0;
            
            String numberStr = numString[i];
            // Each element is sorted into one of four cases by whether it holds an opening
            // bracket, a closing bracket, both or neither; all four then parse the remaining text
            // the same way.
            int index = numberStr.indexOf("[");
            int indexLast = numberStr.lastIndexOf("]");
            
            if (index >= 0 && indexLast < 0)
            {
                // Keeps the text after the opening bracket, so "[1-3" becomes "1-3".
                numberStr = numberStr.substring(index + 1);
                int indexSplit = numberStr.indexOf("-");
                
                if (indexSplit >= 0)
                {
                    String[] numSplitStr = numberStr.split("-");
                    start = Integer.decode(numSplitStr[0]).intValue();
                    end = Integer.decode(numSplitStr[1]).intValue();

                    for (int j = start; j <= end; j++)
                    {
                        numList.add(Integer.valueOf(j));
                    }
                }
                else
                {
                    numList.add(Integer.decode(numberStr));
                }
            }
            else if (indexLast >= 0 && index < 0)
            {
                // Keeps the text before the closing bracket, so "5]" becomes "5".
                numberStr = numberStr.substring(0, indexLast);
                int indexSplit = numberStr.indexOf("-");
                
                if (indexSplit >= 0)
                {
                    String[] numSplitStr = numberStr.split("-");
                    start = Integer.decode(numSplitStr[0]).intValue();
                    end = Integer.decode(numSplitStr[1]).intValue();

                    for (int j = start; j <= end; j++)
                    {
                        numList.add(Integer.valueOf(j));
                    }
                }
                else
                {
                    numList.add(Integer.decode(numberStr));
                }
            }
            else if (index >= 0 && indexLast >= 0)
            {
                // An element such as "[7]" that holds both brackets keeps only the text between
                // them.
                numberStr = numberStr.substring(index + 1, indexLast);
                int indexSplit = numberStr.indexOf("-");
                
                if (indexSplit >= 0)
                {
                    String[] numSplitStr = numberStr.split("-");
                    start = Integer.decode(numSplitStr[0]).intValue();
                    end = Integer.decode(numSplitStr[1]).intValue();

                    for (int j = start; j <= end; j++)
                    {
                        numList.add(Integer.valueOf(j));
                    }
                }
                else
                {
                    numList.add(Integer.decode(numberStr));
                }
            }
            else
            {
                // A plain element such as "4" or "2-6" is parsed unchanged.
                int indexSplit = numberStr.indexOf("-");
                
                if (indexSplit >= 0)
                {
                    String[] numSplitStr = numberStr.split("-");
                    start = Integer.decode(numSplitStr[0]).intValue();
                    end = Integer.decode(numSplitStr[1]).intValue();

                    for (int j = start; j <= end; j++)
                    {
                        numList.add(Integer.valueOf(j));
                    }
                }
                else
                {
                    numList.add(Integer.decode(numberStr));
                }
            }
        }

        return numList;
    }
    
    
    /**
     * Splits on commas and square brackets into the caller's list, never adding empty pieces:
     * "[a,b]" gives "a" and "b". Text after the last separator is not added, so "a,b" gives only
     * "a"; a null strValue throws NullPointerException.
     */
    public static void stringToStrList(String strValue, ArrayList levelStrList)
    {
        StringBuffer levelStr = new StringBuffer();
        char ch;
        int len2 = strValue.length();
        
        for (int j = 0; j < len2; j++)
        {
            ch = strValue.charAt(j);
            
            if (ch == ',' || ch == '[' || ch == ']')
            {
                // Flushing only a non-empty buffer keeps adjacent separators such as "],[" from
                // adding empty strings.
                if (levelStr.length() != 0)
                {
                    levelStrList.add(levelStr.toString());
                    levelStr = new StringBuffer();
                }
            }
            else
            {
                levelStr.append(ch);
            }
        }
    }
    
    /**
     * Throws whatever the factory or transport throws; the result is the transport code when
     * nonzero, otherwise the NE's fault code parsed as an int.
     */
    public static int sendVerify(int neID)
    throws Exception
{
    ArrayList operList = new ArrayList();
    Operation tempOper = null;
    // The template is cloned before sending so the factory's instance is never sent or filled in.
    Operation oper = TECreateObjectFactory.getOperation("NSCMD_CFG_VERIFY");
    operList.add(oper.clone());
    
    // The last argument is the timeout passed to the transport; this command uses 10.
    OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operList, 10);
    
    if (result.retCode != 0)
    {
        return result.retCode;
    }
    
    // The reply is read from the cloned operation held in operList, not from oper.
    tempOper = (Operation)operList.get(0);
    
    Output output = tempOper.getOutput()[0];
    Fault fault = output.getFault()[0];
    
    // Only the first fault of the first output is examined; a non-numeric code throws
    // NumberFormatException.
    return Integer.parseInt(fault.getCode());
}
    
    /**
     * Same flow as sendVerify, but the template is looked up for this NE and the timeout is 180,
     * much longer than the other commands here.
     */
    public static int sendInitNE(int neID)
    throws Exception
{
    ArrayList operList = new ArrayList();
    Operation tempOper = null;
    Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_INIT_ALL");
    operList.add(oper.clone());
    
    OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operList, 180);
    
    if (result.retCode != 0)
    {
        return result.retCode;
    }
    
    tempOper = (Operation)operList.get(0);
    
    Output output = tempOper.getOutput()[0];
    Fault fault = output.getFault()[0];
    
    return Integer.parseInt(fault.getCode());
}
    
    /**
     * Same flow as sendVerify with a per-NE template and a timeout of 15.
     */
    public static int sendInitStart(int neID)
        throws Exception
   {
       ArrayList operList = new ArrayList();
       Operation tempOper = null;
       Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_QX_CFG_START");
       operList.add(oper.clone());
       
       OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operList, 15);
       
       if (result.retCode != 0)
       {
           return result.retCode;
       }
       
       tempOper = (Operation)operList.get(0);
       
       Output output = tempOper.getOutput()[0];
       Fault fault = output.getFault()[0];
       
       return Integer.parseInt(fault.getCode());
   }
    
    /**
     * Same flow as sendInitStart, sending the matching end command with the same timeout of 15.
     */
    public static int sendInitEnd(int neID)
        throws Exception
   {
       ArrayList operList = new ArrayList();
       Operation tempOper = null;
       Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_QX_CFG_END");
       operList.add(oper.clone());
       
       OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operList, 15);
       
       if (result.retCode != 0)
       {
           return result.retCode;
       }
       
       tempOper = (Operation)operList.get(0);
       
       Output output = tempOper.getOutput()[0];
       Fault fault = output.getFault()[0];
       
       return Integer.parseInt(fault.getCode());
   }
    
    /**
     * Changes the physical NE ID of the element known by logicNeId; any exception is logged and
     * reported as 2 instead of being thrown.
     */
    public static int sendModifyPhyID(int logicNeId, int newPhyId)
    {
        try
        {
            ArrayList operList = new ArrayList();
            Operation tempOper = null;
            
            Operation oper = TECreateObjectFactory.getOperation(logicNeId, "NSCMD_CM_SET_NEID");
            
            // The new ID is split into its upper and lower 16-bit parts: 131077 gives eid 2 and
            // baseid 5.
            int eid = TENEListUtils.getExtendID(newPhyId);
            int baseid = TENEListUtils.getBaseID(newPhyId);
            
            oper.getInput().getPart("eid").setValue(String.valueOf(eid));
            oper.getInput().getPart("baseid").setValue(String.valueOf(baseid));
            operList.add(oper.clone());
            
            OperationResult result = TENECommMgr.getInstance().sendCommand(logicNeId, operList, 15);
            
            if (result.retCode != 0)
            {
                return result.retCode;
            }
            
            tempOper = (Operation)operList.get(0);
            
            Output output = tempOper.getOutput()[0];
            Fault fault = output.getFault()[0];
            
            // Local state changes only after the NE reports fault code 0.
            if (Integer.parseInt(fault.getCode()) == 0)
            {
                TENE ne = TENEListMgr.getInstance().getNE(logicNeId);
                // getNE may return null for an unknown logical ID, which would throw here and fall
                // into the catch that returns 2.
                ne.setRealNEID(newPhyId);
                
                // The old mapping is removed before the new physical ID is mapped back to the same
                // logical ID.
                TENECommMgr.getInstance().deleteNEID(logicNeId);
                TENECommMgr.getInstance().putLogicNEID(newPhyId, logicNeId);
            }
            
            return Integer.parseInt(fault.getCode());
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TENEListUtils.sendModifyPhyID() fail!", e);
            return 2;
        }
    }
    
    /**
     * Returns {code, state}: code is the transport or fault code, or 2 on exception; state is
     * filled only when the fault code is "0" and otherwise stays -1, or 0 on the early returns.
     */
    public static int[] sendQueryNeState(int neID)
    {
        int[] ret = new int[2];
        
        
        try
        {
            ArrayList operList = new ArrayList();
            Operation tempOper = null;
            
            Operation oper = TECreateObjectFactory.getOperation("NSCMD_CFG_GET_NE_STATE");
            operList.add(oper.clone());
            
            //发送同步发送方式
            OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operList, 10);
            
            if (result.retCode != 0)
            {
                ret[0] = result.retCode;
                return ret;
            }
            
            tempOper = (Operation)operList.get(0);
            
            Output output = tempOper.getOutput()[0];
            Fault fault = output.getFault()[0];
            int neState = -1;
            
            if (fault.getCode().equals("0"))
            {
                // The neState part must be present and numeric, or the resulting exception makes
                // the method return code 2.
                neState = Integer.parseInt(output.getPart("neState").getValue());
            }
            
            ret[0] = Integer.parseInt(fault.getCode());
            ret[1] = neState;
            
            return ret;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TENEListUtils.sendQueryNeState() fail!", e);
            
            ret[0] = 2;
            return ret;
        }
    }
    
    /**
     * Same {code, value} pair as sendQueryNeState, read from the timeDivison part; a missing
     * command template returns code 2 before anything is sent.
     */
    public static int[] sendQueryTimeDivision(int neID)
    {
        int[] ret = new int[2];

        try
        {
            ArrayList operList = new ArrayList();
            Operation tempOper = null;

            Operation oper = TECreateObjectFactory
                    .getOperation("NSCMD_CFG_GET_TIMEDIVISION");
            //判断对象是否为空
            if(oper == null)
            {
                ret[0] = 2;
                return ret;
            }
            
            operList.add(oper.clone());
            // 发送同步发送方式
            OperationResult result = TENECommMgr.getInstance().sendCommand(neID,
                    operList, 10);

            if (result.retCode != 0)
            {
                ret[0] = result.retCode;
                return ret;
            }

            tempOper = (Operation) operList.get(0);

            Output output = tempOper.getOutput()[0];
            Fault fault = output.getFault()[0];
            int iTimeDivison = -1;

            if (fault.getCode().equals("0"))
            {
                iTimeDivison = Integer.parseInt(output.getPart("timeDivison")
                        .getValue());
            }

            ret[0] = Integer.parseInt(fault.getCode());
            ret[1] = iTimeDivison;
            return ret;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    "TENEListUtils.sendQueryNeState() fail!", e);

            ret[0] = 2;
            return ret;
        }
    }
    
    /**
     * Stores the NE's rollback switch as the NE attribute "rollbackswitch"; unknown NEs, transport
     * errors and exceptions all return without changing anything.
     */
    public static void sendQueryNeRollbackSwitch(int neID)
    {
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            
            if (ne == null)
            {
                return;
            }
            
            ArrayList operList = new ArrayList();
            Operation tempOper = null;
            
            Operation oper = TECreateObjectFactory.getOperation("NSCMD_ROLLBACK_GET_SWITCH");
            operList.add(oper.clone());
            
            //发送同步发送方式
            OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operList, 10);
            
            if (result.retCode != 0)
            {
                return;
            }
            
            tempOper = (Operation)operList.get(0);
            
            Output output = tempOper.getOutput()[0];
            Fault fault = output.getFault()[0];
            String rollbackswitch = null;
            
            if (fault.getCode().equals("0"))
            {
                rollbackswitch = output.getPart("switch").getValue();
                
                // The value is stored as the raw string from the switch part, without parsing.
                ne.setNEAttributeByName("rollbackswitch", rollbackswitch);
            }
            
            return;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TENEListUtils.sendQueryNeRollbackSwitch() fail!", e);
            return;
        }
    }
    
    /**
     * <p>获取单板端口名字</p>
     * @param neID
     * @param slotID
     * @param boardType
     * @return
     */
    public static HashMap<TEPort, String> getPortMap(int neID, int slotID, int boardType)
    {
        //key:TEPort;value：端口名字
        HashMap<TEPort, String> portMap = new HashMap<TEPort, String>();
        
        // Exceptions are logged and the map built so far is returned, so callers get an empty or
        // partial map rather than an error.
        try
        {
            List<Operation> operList = new ArrayList<Operation>();
            //获取端口名字
            Operation oper = null;
            
            //网元支持双字节端口名时采用扩展命令
            if(TESpecialAttrMgr.getInstance().isNESupport(neID, 
                    "TE_FUNC_CFG_NE_ATTRIB", "NE_ATTR_SUPPORT_PORTNAME_DBYTE"))
            {
                oper = TECreateObjectFactory.getOperation(neID, "NSCMD_PTN_PORT_GET_NAME_EX");
            }
            else
            {
                oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PORT_NAME");
            }
            if(null == oper)
            {
                return portMap;
            }
            
            Input input = oper.getInput();
            // Port 0 is sent with the slot, and every output in the reply is then read as one
            // port.
            input.setPartValue("slotid", String.valueOf(slotID));
            input.setPartValue("port", String.valueOf(0));
            operList.add(oper);
            
            //发送同步方式
            OperationResult result = TENECommMgr.getInstance()
                    .sendCommand(neID, operList, 10);
            if(result.retCode != 0)
            {
                return portMap;
            }
            
            //获取output数据
            Operation tmpOper = operList.get(0);
            // Each output yields one map entry, keyed by a new TEPort built from this NE, slot and
            // board type plus the port number found in that output.
            Output[] outputArr = tmpOper.getOutput();
            int len = outputArr.length;
            
            for(int i = 0; i < len; i++)
            {
                Output output = outputArr[i];
                Part[] partArr = output.getPart();
                //端口属性
                String portName = "";
                // A port with no usable port part stays 0, and one with no name part keeps the
                // empty name.
                int portID = 0;
                int len2 = partArr.length;
                
                for(int j = 0; j < len2; j++)
                {
                    Part part = partArr[j];
                    String name = part.getName();
                    String value = part.getValue();
                    
                  //端口名
                    if(("W32PORT_ATTR_NAME".equalsIgnoreCase(name) 
                            || "portName".equalsIgnoreCase(name))
                            && null != value)
                    {
                        // Either part name is accepted for the port name; if an output holds both,
                        // the one that comes later wins.
                        portName = IOStreamConvertor.replaceSpecialStr(value);
                    }
                    //端口号
                    if("port".equalsIgnoreCase(name) && null != value 
                            && !"".equalsIgnoreCase(value))
                    {
                        portID = Integer.parseInt(value);
                    }
                    
                }
                
                //填充物理端口对象
                TEPort port = new TEPort(neID, slotID, boardType, portID);
                
                //数据Map中
                portMap.put(port, portName);
            }
            
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TENEListUtils.getPortMap() fail!", e);
        }
        
        return portMap;
    }
    
    /**
     * Converts an NE slot byte to NM form: the low 5 bits give the slot and bits 5 to 7 the shelf,
     * so 0x43 (slot 3, shelf 2) becomes 2 * 100 + 3 = 203.
     */
    public static int slotIDNEToNM(int slotID)
    {
        // NE和NM相关的插槽编号
        int slot = 0x1F & slotID;
        int shelfID = 0xE0 & slotID;
        shelfID = shelfID >>> 5;

        slot = slot + shelfID * SLOTCONSTATNS;
        return slot;
    }
    
    /**
     * Inverse of slotIDNEToNM: 203 becomes shelf 2 shifted left 5 bits (64) plus slot 3, giving
     * 67. The round trip holds only for slots 0 to 31 and shelves 0 to 7.
     */
    public static int slotIDNMToNE(int slotID)
    {
        int shelfID = slotID / SLOTCONSTATNS;
        shelfID = shelfID << 5;
        int slot = slotID % SLOTCONSTATNS;

        slot = shelfID + slot;
        return slot;
    }
    
    /**
     * Packs the extended ID into the upper 16 bits: base 5 with extended 2 gives 131077.
     */
    public static int getNEID(int baseID, int extendID)
   {
       return extendID * 65536 + baseID;
   }
   
   public static int getExtendID(int neID)
   {
       // Subtracting the remainder first makes the division exact; for 131077 this is (131077 - 5)
       // / 65536 = 2.
       return (neID - neID % 65536) / 65536;
   }
   
   public static int getBaseID(int neID)
   {
       // For a negative neID, Java's % returns a negative base ID.
       return neID % 65536;
   }
   
   /**
    * Synchronized so that concurrent callers never receive the same value.
    */
   public static synchronized int getLogicNEID()
   {
       return logicNEID++;
   }
    
   public static int getNEType(int neID) {
       int neVer = TENECommMgr.getInstance().getNeVersion(neID);
       // The NE type is bits 16 to 23 of the version word: 0x01020305 gives 2.
       int neType = (neVer & 0xFF0000) >> 16;
       return neType;
   }
   
   public static int getNEVer(int neID) {
       int neVer = TENECommMgr.getInstance().getNeVersion(neID);
       return neVer;
   }
   
   /**
    * 获取网元版本号字符串
    * @param neID
    * @return
    */
   public static String getStrNEVer(int neID)
   {
       int neVer = TENECommMgr.getInstance().getNeVersion(neID);
       
       int ver_1 = neVer & 0xFF;
       int ver_2 = (neVer & 0xFF00) >> 8;
       String ver_2Str = "";
       // Values 0 to 9 give ver_2 / 10 == 0 and get a leading zero.
       if (ver_2 / 10 <= 0) {
           ver_2Str = "0" + String.valueOf(ver_2);
       } else {
           ver_2Str = String.valueOf(ver_2);
       }

       int ver_3 = (neVer & 0xFF0000) >> 16;
       // The top byte is taken with a signed shift, so a version word with its highest bit set
       // yields a negative first field.
       int ver_4 = (neVer & 0xFF000000) >> 24;

       String neVerStr = String.valueOf(ver_4) + "." + String.valueOf(ver_3)
               + "." + ver_2Str + "." + String.valueOf(ver_1);
       
       return String.valueOf(neVerStr);
   }
   
   /**
    * Returns null when TENEListMgr knows no NE with this logical ID.
    */
   public static TENE getNEObj(int logicID) {
       TENE ne = TENEListMgr.getInstance().getNE(logicID);
       return ne;
   }
   
  
}
