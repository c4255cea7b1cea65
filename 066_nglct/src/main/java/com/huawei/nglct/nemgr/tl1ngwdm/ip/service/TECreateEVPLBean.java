/*
 * Creates EVPL services on a TL1 network element. getTL1Operation reads the element's TL1
 * definitions and has the inherited converter build the operations. It then fans each operation
 * out into one copy per INTAG/OUTTAG VLAN entry. During conversion, convertPartValue fills link
 * endpoints, VLAN tags, priorities, direction and the OAM flag from the row's parameters, and
 * leaves any other part to the base class. sendMessage then sends the expanded list to the element
 * in batches of DEL_NUM_ONE_TIME, using the TIME_OUT timeout. addErrorParam adds NE, subrack and
 * board names to a failed row.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.service;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class TECreateEVPLBean extends TETL1NEExplorerBean {
    /**
     * 命令超时时间
     */
    private static final int TIME_OUT = 180;

    /**
     * Returns TIME_OUT, which sendMessage passes to every sendCommand call as the timeout for each
     * batch.
     */
    @Override
    public int getTimeOut() {
        return TIME_OUT;
    }
    
	/**
	 * Batch size for sendMessage: a list of 70 operations is sent as the slices [0,30), [30,60)
	 * and [60,70). The field is static but not final, so one value is shared by every instance.
	 */
	private static int DEL_NUM_ONE_TIME = 30;
    
    
    /**
     * 按INTAG/OUTTAG的VLAN范围把操作拆分成多条
     */
    @SuppressWarnings("unchecked")
    @Override
    public ArrayList getTL1Operation(int neid, SubFunc subFunc,
                                     Datainterface inputData,
                                     Datainterface memeryData) {

        // Builds the returned list in input order. An operation with no tags is passed through as
        // the same object, while a tagged one is replaced by one clone per VLAN entry.
        ArrayList operList = new ArrayList();
        ArrayList oldOperList = null;
        TL1Operation oldOper = null;
        TL1Operation newOper = null;
        InMsg inmsg = null;
        String intag = null;
        String outtag = null;
        ArrayList intagList = new ArrayList();
        ArrayList outtagList = new ArrayList();
        int intagListSize = 0;
        int outtagListSize = 0;

        try {
            // 解析TL1STD文件
            TL1Definitions tl1definitions =
                TECreateObjectFactory.parseTL1DesFile(neid);
            // The INTAG and OUTTAG values read below are the unsplit tag texts; getCvlanRange
            // turns each one into a list of single entries.
            oldOperList =
                this.convertToTL1Operation(subFunc, inputData, tl1definitions,
                                           null);
            int size = oldOperList.size();

            for (int i = 0; i < size; i++) {
                oldOper = (TL1Operation)oldOperList.get(i);
                inmsg = oldOper.getInMsg();
                intag = inmsg.getPart("INTAG").getValue();
                outtag = inmsg.getPart("OUTTAG").getValue();

                // intagList and outtagList are reset per operation. A null tag gives an empty list,
                // and the list sizes then drive which branch runs.
                intagList = new ArrayList();
                outtagList = new ArrayList();
                if (null != intag) {
                    intagList = TETL1CommonUtil.getCvlanRange(intag);
                }

                if (null != outtag) {
                    outtagList = TETL1CommonUtil.getCvlanRange(outtag);
                }

                intagListSize = intagList.size();
                outtagListSize = outtagList.size();

                // 没有Tag，原样下发
                if (0 == intagListSize && 0 == outtagListSize) {
                    operList.add(oldOper);

                    // INTAG、OUTTAG都不为空
                } else if (0 != intagListSize && 0 != outtagListSize) {

                    // Both tags present: the j-th INTAG entry is paired with the j-th OUTTAG
                    // entry. The loop length comes from the INTAG list, so both ranges are
                    // expected to hold the same number of entries.
                    for (int j = 0; j < intagListSize; j++) {
                        intag = (String)intagList.get(j);
                        outtag = (String)outtagList.get(j);
                        // The clone keeps every other part of the original operation; only the tag
                        // parts set next differ between the copies.
                        newOper = (TL1Operation)oldOper.clone();
                        newOper.getInMsg().getPart("INTAG").setValue(intag);
                        newOper.getInMsg().getPart("OUTTAG").setValue(outtag);
                        operList.add(newOper);
                    }

                    // INTAG不为空,OUTTAG为空
                } else if (0 != intagListSize && 0 == outtagListSize) {

                    // Only INTAG present: OUTTAG keeps its original value, and one clone is made
                    // per INTAG entry, e.g. three entries give three operations.
                    for (int j = 0; j < intagListSize; j++) {
                        intag = (String)intagList.get(j);
                        newOper = (TL1Operation)oldOper.clone();
                        newOper.getInMsg().getPart("INTAG").setValue(intag);
                        operList.add(newOper);
                    }

                    // INTAG为空,OUTTAG不为空
                } else if (0 == intagListSize && 0 != outtagListSize) {

                    // Only OUTTAG present: the mirror case, with one clone per OUTTAG entry and
                    // INTAG left untouched.
                    for (int j = 0; j < outtagListSize; j++) {
                        outtag = (String)outtagList.get(j);
                        newOper = (TL1Operation)oldOper.clone();
                        newOper.getInMsg().getPart("OUTTAG").setValue(outtag);
                        operList.add(newOper);
                    }
                }
            }

            return operList;
        } catch (FileNotFoundException e) {
            // Any failure to read or parse the definitions is logged and returned as null rather
            // than an empty list, so callers must tell the two apart.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        } catch (ValidationException e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        } catch (MarshalException e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }

    }

    /**
     * Maps a named part to its row parameter; returning true means the part was set here. LINKFROM
     * and LINKTO always return true. INTAG, INSTAG, OUTTAG and OUTSTAG return true only for a
     * value that is neither "-" nor empty; otherwise they reach the base-class call at the end, as
     * does any name not listed. OUTSTAGPRI, CTYPE and OAMFLAG return false when their parameter or
     * its value is missing.
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        Param slotIdParam = null;
        Param srcPortParam = null;
        Param snkPortParam = null;
        Param param = null;
        String prefix = "";
        String tempStr = "";
        int slotId = -1;
        int portId = -1;

        if (part.getName().equalsIgnoreCase("LINKFROM")) {
            slotIdParam = rowparams.getParam("slotID");
            srcPortParam = rowparams.getParam("srcPort");
            tempStr = "";

            if ((slotIdParam != null) && (slotIdParam.getValue() != null)
                && (srcPortParam != null) && (srcPortParam.getValue() != null)) {
                tempStr = slotIdParam.getValue();
                // neid is not a parameter of this method, so the slot mapping uses the inherited
                // NE id. parseInt throws NumberFormatException on a non-numeric slot or port, and
                // nothing here catches it.
                slotId = Integer.parseInt(tempStr);
                tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
                    slotId);
                portId = Integer.parseInt(srcPortParam.getValue());
                // Ports from 32768 up are ACC ports with the offset removed; lower ones are FAC
                // ports. For example, srcPort 32770 gives ACC-<shelf-slot>-2, and srcPort 5 gives
                // FAC-<shelf-slot>-5.
                prefix = (portId < 32768) ? "FAC" : "ACC";
                portId = (portId < 32768) ? portId : portId - 32768;
            }

            part.setValue(prefix + "-" + tempStr + "-" + portId);
            return true;
        } else if (part.getName().equalsIgnoreCase("LINKTO")) {
            slotIdParam = rowparams.getParam("slotID");
            snkPortParam = rowparams.getParam("snkPort");
            tempStr = "";

            if ((slotIdParam != null) && (slotIdParam.getValue() != null)
                && (snkPortParam != null) && (snkPortParam.getValue() != null)) {
                tempStr = slotIdParam.getValue();
                slotId = Integer.parseInt(tempStr);
                tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
                    slotId);
                // Same slot and port mapping as LINKFROM, but the port is read from snkPort.
                portId = Integer.parseInt(snkPortParam.getValue());
                prefix = (portId < 32768) ? "FAC" : "ACC";
                portId = (portId < 32768) ? portId : portId - 32768;
            }

            part.setValue(prefix + "-" + tempStr + "-" + portId);
            return true;
        } else if (part.getName().equalsIgnoreCase("INTAG")) {
            tempStr = "";
            param = rowparams.getParam("srcCVlan");
            if (param != null && param.getValue() != null) 
            {
            	tempStr = param.getValue();
            	// A "-" value, which is also TEEVPL's default for an unknown VLAN, or an empty
            	// value leaves the part to the base class.
            	if (!tempStr.equals("-") && !tempStr.equals("")) {
                	tempStr = param.getValue();
                	part.setValue(tempStr);
                	return true;
                }
            }
        } else if (part.getName().equalsIgnoreCase("OUTTAG")) {
            tempStr = "";
            // Same rule as INTAG, reading snkCVlan.
            param = rowparams.getParam("snkCVlan");
            if (param != null && param.getValue() != null) 
            {
            	tempStr = param.getValue();
            	if (!tempStr.equals("-") && !tempStr.equals("")) {
                	tempStr = param.getValue();
                	part.setValue(tempStr);
                	return true;
                }
            }
        } else if (part.getName().equalsIgnoreCase("INSTAG")) {
            tempStr = "";
            // Same rule, reading srcSVlan.
            param = rowparams.getParam("srcSVlan");
            if (param != null && param.getValue() != null) 
            {
            	tempStr = param.getValue();
            	if (!tempStr.equals("-") && !tempStr.equals("")) {
                     tempStr = param.getValue();
                     part.setValue(tempStr);
                     return true;
                }
            }
        } else if (part.getName().equalsIgnoreCase("OUTSTAG")) {
            tempStr = "";
            // Same rule, reading snkSVlan.
            param = rowparams.getParam("snkSVlan");
            if (param != null && param.getValue() != null) 
            {
            	tempStr = param.getValue();
            	if (!tempStr.equals("-") && !tempStr.equals("")) {
                	tempStr = param.getValue();
                	part.setValue(tempStr);
                	return true;
                }
            }
        } else if (part.getName().equalsIgnoreCase("OUTTAGPRI")) {
            tempStr = "";
            param = rowparams.getParam("cVlanPri");
            // OUTTAGPRI returns false when cVlanPri is missing. When cVlanPri is present, it sets
            // the value and then still goes on to the base-class call at the end.
            if (param == null || param.getValue() == null) {
                return false;
            }

            tempStr = param.getValue();
            part.setValue(tempStr);
        }
        else if (part.getName().equalsIgnoreCase("OUTSTAGPRI")) {
            tempStr = "";
            param = rowparams.getParam("sVlanPri");
           if (param == null || param.getValue() == null) 
            {
                return false;
            }
            else
            {
            	tempStr = param.getValue();
            }
            part.setValue(tempStr);
            return true;
        } else if (part.getName().equalsIgnoreCase("CTYPE")) {
            tempStr = "";
            // CTYPE takes the row's direction value unchanged; TEEVPL holds it as 1WAY or 2WAY.
            param = rowparams.getParam("direction");
            if (param == null || param.getValue() == null) {
                return false;
            }

            tempStr = param.getValue();
            part.setValue(tempStr);
            return true;
        } else if (part.getName().equalsIgnoreCase("OAMFLAG")) {
            tempStr = "";
            // OAMFLAG takes oamEN unchanged.
            param = rowparams.getParam("oamEN");
            if (param == null || param.getValue() == null) {
                return false;
            }

            tempStr = param.getValue();
            part.setValue(tempStr);
            return true;
        }

        return super.convertPartValue(part, rowparams);
    }
  //description 一起创建EVPL，每次最多下发DEL_NUM_ONE_TIME条命令
    
    @Override
    public int sendMessage(int neid, ArrayList tl1OperList)
	{
		// temp holds the result of the last batch sent. With an empty list no batch is sent, temp
		// stays null and 0 is returned.
		OperationResult temp = null;
		int retCode = 0;
		ArrayList operList = null;
		int m = DEL_NUM_ONE_TIME;
		
		int n = tl1OperList.size();
		// i advances by whole batches, and the last slice is cut at n. A size that is not a
		// multiple of m therefore still sends every operation exactly once.
		for (int i = 0; i < n; i = i + m)
		{
			// Each batch is copied into a new list because subList is only a view backed by
			// tl1OperList.
			operList = new ArrayList();
			if(i + m > n)
			{
				operList.addAll(tl1OperList.subList(i,n));
			}
			else
			{
				operList.addAll(tl1OperList.subList(i,i+m));
			}
			temp = TETL1NECommMgr.getInstance().sendCommand(neid,operList,getTimeOut());
			// The first batch with a non-zero retCode stops the loop and its code is returned;
			// later batches are not sent, while earlier ones have already been sent.
			if(temp.retCode != 0)
			{
				break;
			}
		}
		
		if(null != temp)
		{
			retCode = temp.retCode;
		}
		
		return retCode;
	}

    /**
     * Adds parameters to a failed row: nename when the row has neid, and subrackID, boardtype and
     * boardname derived from the LINKFROM AID. A step that cannot parse its input logs the error
     * and skips only its own parameter.
     */
    @Override
    public void addErrorParam(int neid, RowErrors rowError) {
        int slotid = 0;
        int bdtype = 0;
        Param paramTmp = null;
        int shelfID = 0;
        
        // getNEObj's result is cast to TETL1NE, so the id must belong to a TL1 NE; the object is
        // only used for its name.
        TETL1NE neObj = (TETL1NE)TENEListUtils.getNEObj(neid);
        // add nename
        if (null != rowError.getParam("neid")) {
            paramTmp = new Param("nename", neObj.getNEName());
            rowError.addParam(paramTmp);
        }
        // get linkfrom
        if (null != rowError.getParam("LINKFROM")) {
            // get subrackid
            try {
                String[] aid =
                    TETL1CommonUtil.parseAID(rowError.getParam("LINKFROM")
                                             .getValue(), neid);
                // aid[1] is read as the shelf number, so shelf 2 gives subrackID "Subrack2"; a
                // non-numeric value sets -1 and no subrackID is added.
                shelfID = Integer.parseInt(aid[1]);
            } catch (NumberFormatException e) {
                TELogFactory.getNormalLogger().error("Format Port Fail!", e);
                shelfID = -1;
            }

            if (shelfID != -1) {
                paramTmp = new Param("subrackID", "Subrack" + shelfID);
                rowError.addParam(paramTmp);
            }

            // get boardType & boardname
            try {
                // The slot id from the AID drives the board lookups below; -1 marks a parse
                // failure and skips all board parameters.
                slotid =
                    TETL1CommonUtil.getNMSlotStr(rowError.getParam("LINKFROM")
                                                 .getValue(), neid);
            } catch (NumberFormatException e) {
                TELogFactory.getNormalLogger().error("Format Port Fail!", e);
                slotid = -1;
            }

            if (slotid != -1) {
                // A numeric boardtype already in the row is kept as is. A non-numeric one is
                // replaced in place by the looked-up type, and a missing one is added.
                if (null != rowError.getParam("boardtype")) {
                    try {
                        bdtype =
                            Integer.parseInt(rowError.getParam("boardtype")
                                             .getValue());
                    } catch (NumberFormatException numberEx) {
                        bdtype =
                            TEConfigurationDataMgr.getInstance()
                                .getBoardType(neid, (slotid));
                        rowError.getParam("boardtype")
                            .setValue(bdtype + "");
                    }
                } else {
                    bdtype =
                        TEConfigurationDataMgr.getInstance()
                            .getBoardType(neid, (slotid));
                    paramTmp = new Param("boardtype", bdtype + "");
                    rowError.addParam(paramTmp);
                }

                String boardName =
                    TEConfigurationDataMgr.getInstance()
                        .getBoardTypeName(neid, bdtype);

                // Board names containing UNKNOWN get no boardname parameter. Otherwise boardname
                // is the shelf-slot name, a dash and the board name.
                if (boardName.indexOf("UNKNOWN") == -1) {
                    String showSlot =
                        TETL1CommonUtil.getShelfSlotName(neid,
                                                            slotid);
                    paramTmp =
                        new Param("boardname", showSlot + "-" + boardName);
                    rowError.addParam(paramTmp);
                }
            }
        }
    }
}
