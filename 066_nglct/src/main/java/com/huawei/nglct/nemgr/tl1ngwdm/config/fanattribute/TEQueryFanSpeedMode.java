/*
 * Handles the reply to a fan speed mode query for several NE types. convertPartValue builds the
 * AID value of a part from a row's shelfid and slotId params. convertParamValue fills row params
 * (shelf, speed mode, speed level and a shelf list) from parts of the reply. handleMessage turns
 * the reply into output data and, for NE type 70, adds a row telling the page whether a board of
 * type BDTYPE_TN21APIU_TL1 is present. The inherited neid field selects the NE that each step
 * reads, and getFilterErrorCodeList hands out FIND_NULL_ERROR_CODE as the code to filter.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.fanattribute;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class TEQueryFanSpeedMode extends TETL1NEExplorerBean
{

    /**
     * Returned by getFilterErrorCodeList as the only code in the filter list.
     */
    private static final int FIND_NULL_ERROR_CODE = 38662;

    // 默认风扇槽位号
    private static final int FAN_8800A_SLOT = 50;
    
    /**
     * AID slot for NE type 75 when no shelf is given, giving "SLOT-1-90"; FAN_8800A_SLOT plays the
     * same role for type 73.
     */
    private static final int FAN_8800II_SLOT = 90;
    
    /**
     * AID slot for NE type 85 when no shelf is given, giving "SLOT-1-25".
     */
    private static final int FAN_8800T16_SLOT = 25;
    
    /**
     * AID slot for NE type 70, which always uses it and ignores the shelf and slot params.
     */
    private static final int FAN_3800A_SLOT = 12;
    
    /**
     * Used for any SHELF6800A subrack, with that subrack's ID as the shelf. Also used for NE type
     * 71 when no shelf is given, with shelf 1.
     */
    private static final int FAN_6800A_SLOT = 26;
    
    /**
     * A board of this type on an NE of type 70 sets isAPIU to true.
     */
    private static final int BDTYPE_TN21APIU_TL1 = 0xea87;
    

    @Override
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        this.outputData = convertToDatainterface(neid, subfunc, tl1OperList, filterErrorCodeList);
        //只对该类型网元进行板类型查询
        TETL1NE ne = (TETL1NE)TENEListUtils.getNEObj(neid);
        // The extra row is added only for NE type 70, and only when the reply produced rows, so an
        // empty reply stays empty.
        if (ne.getNEType() == 70 && outputData.getBussinessParams().getRowParamsCount() != 0)
        {
            Vector boardList = ne.getBoardList();
            boolean apiuFlag = false;
            int i = 0;
            int size = boardList.size();
            TEBoard board = null;
            // Stops at the first matching board; with no match, or with an empty board list,
            // isAPIU is reported as false.
            for (; i < size; i++)
            {
                board = (TEBoard)boardList.get(i);
                if (board.getBoardType() == BDTYPE_TN21APIU_TL1)
                {
                	apiuFlag = true;
                	break;
                }
            }
            //将是否带有查询提示信息的板上报给页面
            RowParams rowparams = new RowParams();
            // The flag goes into its own row after the data rows, as the text "true" or "false".
            rowparams.addParam("isAPIU", String.valueOf(apiuFlag));
            outputData.getBussinessParams().addRowParams(rowparams); 
        }
    }

    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // flag is never changed, so the method returns true except when shelfid or slotId is
        // missing.
        boolean flag = true;
        Param tmpParam = null;
        StringBuffer sbSpeedMode2 = new StringBuffer();
        // Only the AID part is rewritten; any other part keeps its value and the method returns
        // true.
        if (part.getName().equalsIgnoreCase("AID"))
        {
            TENE ne = TENEListUtils.getNEObj(neid);
            sbSpeedMode2.append("SLOT-");
            
            tmpParam = rowparams.getParam("shelfid");
            Param slotParam = rowparams.getParam("slotId");
            
            // Without both params no address can be built, so the part is left unchanged and false
            // is returned.
            if (tmpParam == null ||slotParam == null )
            {
            	return false;
            }
            
            // Each NE-type branch below appends to the "SLOT-" prefix; an NE type not listed here
            // sets the value to just "SLOT-".
            if (ne.getNEType() == 71)
            {
                
                // An empty or null shelfid falls back to shelf 1 with this type's fixed fan slot,
                // giving "SLOT-1-26".
                if (tmpParam.getValue() != null && !tmpParam.getValue().equals(""))
                {

                    int subrackID = Integer.parseInt(tmpParam.getValue());
                    List list = ne.getSubrackList();
                    // The NM slot ID from slotId is converted by TETL1CommonUtil into the NE's
                    // shelf-slot form, and most shelf types append that form directly.
                    String slotid = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,Integer.parseInt(
                    		slotParam.getValue()));
                    
                    TESubrack subrack = null;

                    // Looks for the subrack whose ID equals shelfid. Both IDs are compared as
                    // integers, so subrack IDs must be numeric strings or parseInt throws.
                    for (int i = 0, n = list.size(); i < n; i++)
                    {
                        subrack = (TESubrack)list.get(i);
                        if (Integer.parseInt(subrack.getSubrackID()) == subrackID)
                        {
                            break;
                        }
                    }
                    if (subrack != null)
                    {
                        // For these shelf types the converted slot is used as is. SHELF6800A
                        // instead always uses slot FAN_6800A_SLOT on its own shelf, so shelf 3
                        // gives "SLOT-3-26".
                        if (subrack.getLogicSubrackType().equals("SHELF8800")
                                || subrack.getLogicSubrackType().equals("SHELF8800I")
                                || subrack.getLogicSubrackType().equals("SHELF8800T32")
                                || subrack.getLogicSubrackType().equals("SHELF8800T32E"))
                        {
                            sbSpeedMode2.append(slotid);
                        }
                        else if (subrack.getLogicSubrackType().equals("SHELF6800A"))
                        {
                            sbSpeedMode2.append(subrackID).append("-").append(FAN_6800A_SLOT);
                        }
                        else if (subrack.getLogicSubrackType().equals("SHELF8800T64")
                        		|| subrack.getLogicSubrackType().equals("SHELF8800II"))
                        {
                        	sbSpeedMode2.append(slotid); 
                        }
                        else if (subrack.getLogicSubrackType().equals("SHELF8800T16"))
                        {
                        	sbSpeedMode2.append(slotid); 
                        }
                        else
                        {
                        	sbSpeedMode2.append(slotid); 
                        }
                    }
                }
                else
                {
                	sbSpeedMode2.append("1").append("-").append(FAN_6800A_SLOT);
                }
            }
            else if (ne.getNEType() == 73)
            {
                
                // Same lookup as for type 71, but the fallback fan slot is FAN_8800A_SLOT, giving
                // "SLOT-1-50".
                if (tmpParam.getValue() != null && !tmpParam.getValue().equals(""))
                {

                    int subrackID = Integer.parseInt(tmpParam.getValue());
                   
                    String slotid = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,Integer.parseInt(
                    		slotParam.getValue()));
                    List list = ne.getSubrackList();
                    TESubrack subrack = null;
                    for (int i = 0, n = list.size(); i < n; i++)
                    {
                        subrack = (TESubrack)list.get(i);
                        if (Integer.parseInt(subrack.getSubrackID()) == subrackID)
                        {
                            break;
                        }
                    }
                    if (subrack != null)
                    {
                        if (subrack.getLogicSubrackType().equals("SHELF8800T32")
                                || subrack.getLogicSubrackType().equals("SHELF8800I")
                                || subrack.getLogicSubrackType().equals("SHELF8800T32E"))
                        {
                            sbSpeedMode2.append(slotid);
                        }
                        else if (subrack.getLogicSubrackType().equals("SHELF6800A"))
                        {
                            sbSpeedMode2.append(subrackID).append("-").append(FAN_6800A_SLOT);
                        }
                        else if (subrack.getLogicSubrackType().equals("SHELF8800T16"))
                        {
                            sbSpeedMode2.append(slotid);
                        }
                        else
                        {
                            sbSpeedMode2.append(slotid); 
                        }
                    }
                }
                else
                {
                    sbSpeedMode2.append("1").append("-").append(FAN_8800A_SLOT);
                }
            }
            else if (ne.getNEType() == 75)
            {
                // Same lookup again; with no shelf given, this type falls back to FAN_8800II_SLOT.
                if (tmpParam.getValue() != null && !tmpParam.getValue().equals(""))
                {
                    int subrackID = Integer.parseInt(tmpParam.getValue());
                   
                    String shelfSlotid = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,Integer.parseInt(
                    		slotParam.getValue()));
                    List list = ne.getSubrackList();
                    TESubrack subrackTmp = null;
                    for (int i = 0, n = list.size(); i < n; i++)
                    {
                        subrackTmp = (TESubrack)list.get(i);
                        if (Integer.parseInt(subrackTmp.getSubrackID()) == subrackID)
                        {
                            break;
                        }
                    }
                    if (subrackTmp != null)
                    {
                        if (subrackTmp.getLogicSubrackType().equals("SHELF8800T32")
                                || subrackTmp.getLogicSubrackType().equals("SHELF8800I")
                                || subrackTmp.getLogicSubrackType().equals("SHELF8800T32E"))
                        {
                            sbSpeedMode2.append(shelfSlotid);
                        }
                        else if (subrackTmp.getLogicSubrackType().equals("SHELF6800A"))
                        {
                            sbSpeedMode2.append(subrackID).append("-").append(FAN_6800A_SLOT);
                        }
                        else if (subrackTmp.getLogicSubrackType().equals("SHELF8800T64")
                        		|| subrackTmp.getLogicSubrackType().equals("SHELF8800II"))
                        {
                        	sbSpeedMode2.append(shelfSlotid); 
                        }
                        else if (subrackTmp.getLogicSubrackType().equals("SHELF8800T16"))
                        {
                        	sbSpeedMode2.append(shelfSlotid);
                        }
                        else
                        {
                        	sbSpeedMode2.append(shelfSlotid);
                        }

                    }
                }
                else
                {
                    sbSpeedMode2.append("1").append("-").append(FAN_8800II_SLOT);
                }

            }
            else if (ne.getNEType() == 66)
            {
                // Type 66 needs no conversion: the raw shelf and slot values are joined. Shelf "2"
                // with slot "5" gives "SLOT-2-5", and an empty shelf gives "SLOT-1-5".
                if (tmpParam.getValue() != null && !tmpParam.getValue().equals(""))
                {
                	sbSpeedMode2.append(tmpParam.getValue()).append("-").append(
                			slotParam.getValue()); 
                }
                else
                {
                    sbSpeedMode2.append("1").append("-").append(slotParam.getValue());
                }
            }
            else if (ne.getNEType() == 85)
            {
                // Same lookup again; with no shelf given, this type falls back to
                // FAN_8800T16_SLOT.
                if (tmpParam.getValue() != null && !tmpParam.getValue().equals(""))
                {
                	int subrackID = Integer.parseInt(tmpParam.getValue());
                    String slotid = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,Integer.parseInt(
                    		slotParam.getValue()));
                    List list = ne.getSubrackList();
                    TESubrack subrack1 = null;
                    for (int i = 0, n = list.size(); i < n; i++)
                    {
                        subrack1 = (TESubrack)list.get(i);
                        if (Integer.parseInt(subrack1.getSubrackID()) == subrackID)
                        {
                            break;
                        }
                    }
                    if (subrack1 != null)
                    {
                        if (subrack1.getLogicSubrackType().equals("SHELF8800T32")
                        		||  subrack1.getLogicSubrackType().equals("SHELF8800I")
                        		|| subrack1.getLogicSubrackType().equals("SHELF8800T32E"))
                        {
                        	sbSpeedMode2.append(slotid);
                        }
                        else if (subrack1.getLogicSubrackType().equals("SHELF6800A"))
                        {
                        	sbSpeedMode2.append(subrackID).append("-").append(FAN_6800A_SLOT);
                        }
                        else if (subrack1.getLogicSubrackType().equals("SHELF8800T64")
                        	|| subrack1.getLogicSubrackType().equals("SHELF8800II"))
                        {
                        	sbSpeedMode2.append(slotid); 
                        }
                        else if (subrack1.getLogicSubrackType().equals("SHELF8800T16"))
                        {
                        	sbSpeedMode2.append(slotid); 
                        }
                        else
                        {
                        	sbSpeedMode2.append(slotid); 
                        }

                    }
                }
                else
                {
                    sbSpeedMode2.append("1").append("-").append(FAN_8800T16_SLOT);
                }

            }
            else if (ne.getNEType() == 70)
            {
            	// Type 70 ignores both params and always yields "SLOT-12".
            	sbSpeedMode2.append(FAN_3800A_SLOT);
            }
            // The built address replaces the part's value in place.
            part.setValue(sbSpeedMode2.toString());
        }
        return flag;
    }

    /**
     * Fills a row param from the reply parts, matching the param name without regard to case; a
     * param with any other name is returned unchanged. Null part values become empty strings
     * through isNull.
     */
    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap)
    {

        String[] str;
        if (oldParam.getName().equalsIgnoreCase("shelfid"))
        {
            Part AID = (Part)partmap.get("slotID");

            // The shelf ID is element 1 of the array that parseAID returns for the value of the
            // slotID part.
            str = TETL1CommonUtil.parseAID(AID.getValue(), neid);
            oldParam.setValue(isNull(str[1]));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("speedMode"))
        {
            Part speedMode = (Part)partmap.get("FANSPEEDMODE");
            oldParam.setValue(isNull(speedMode.getValue()));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("fanSpeedLevel"))
        {
            Part speedMode = (Part)partmap.get("FANSPEED");
            oldParam.setValue(isNull(speedMode.getValue()));
            return oldParam;
        }else if(oldParam.getName().equalsIgnoreCase("shelfList")){        	
        	TENE ne = TENEListUtils.getNEObj(neid);
        	List subrackList = ne.getClonedSubrackList();
        	StringBuffer sb = new StringBuffer();
        	for (int i = 0, n = subrackList.size(); i < n; i++){
        		TESubrack subrack = (TESubrack)subrackList.get(i);        		
        		String subrackName = subrack.getSubrackName();
        		if(subrackName != null){        			
        			sb.append(subrack.getSubrackID());
        			sb.append(": ");
        			sb.append(subrackName);
        		}else{
        			if(subrack.getSubrackID().equals("1")){
        				sb.append(subrack.getSubrackID());
        				sb.append(": ");
        				sb.append("Master Shelf");
        			}else{
        				sb.append(subrack.getSubrackID());
        				sb.append(": ");
        				sb.append("Slave Shelf");
        			}
        		}
        		// The comma goes only between entries, so there is no trailing comma, and an NE
        		// with no subracks gives an empty string.
        		if (i < n-1){
        			sb.append(",");
        		}
        	}
        	
        	oldParam.setValue(sb.toString());
        }
        return oldParam;
    }

    /**
     * A new list is built on each call, so a caller can change it without affecting later calls.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(FIND_NULL_ERROR_CODE);
        return errorCodeList;
    }

    /**
     * Turns null into an empty string so the param never holds null; any other value passes
     * through.
     */
    private String isNull(String temp)
    {
    	if (temp == null)
    	{
    		temp ="";
    	}
        return temp;
    }
}
