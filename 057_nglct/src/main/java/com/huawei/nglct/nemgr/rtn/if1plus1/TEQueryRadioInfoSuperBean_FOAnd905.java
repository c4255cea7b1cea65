/*
 * Forms the base for beans that convert radio query replies into rows and then name the network
 * elements, boards and ports in each row. handleMessage converts the replies and, unless the error
 * code is "2", runs four steps on every row in order: equipment side, wave side, service port and
 * adjacent-element data, the last left to subclasses. The equipment and wave steps mirror each
 * other: they turn a raw element id into a formatted id or an element name and add board and port
 * name parameters, with "-1" as the placeholder for unknown values.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.util.device.ne.TENEUtils;

import java.util.ArrayList;

/**
 * Subclasses supply processAdjoinNEInfo and may override the other per-row steps, which are
 * protected.
 */
public abstract class TEQueryRadioInfoSuperBean_FOAnd905 extends TECommonWriteLogBean {

    /**
     * UNKNOWN_NEID marks an element id that is empty or equal to INVALID_NEID; UNKNOWN_FLAG is the
     * text placeholder for names that cannot be found.
     */
    public static final int UNKNOWN_NEID = -1;
    public static final String UNKNOWN_FLAG = "-1";
    public static final String INVALID_NEID = "4294967295";

    public TEQueryRadioInfoSuperBean_FOAnd905() {
        super();
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);
        // Rows are enriched whenever the error code is anything but "2"; the steps run per row,
        // each reading the row's parameters and adding new ones.
        if (!outputData.getErrorMessage().getErrorcode().equals(String.valueOf(2))) {
            RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();
            int len = rowdatas.length;
            for (int i = 0; i < len; i++) {
                processEquipNEnameAndPortName(rowdatas, i);
                processWaveNeNameAndPortName(rowdatas, i);
                processSrvPortName(neid, rowdatas, i);
                processAdjoinNEInfo(neid, rowdatas, i);
            }
        }
    }

    /**
     * Always adds Srvbdname and SrvPortName, defaulting both to "-1" when the slot, board or port
     * id is missing.
     */
    protected void processSrvPortName(int neid, RowParams[] rowdatas, int i) {
        /*获取业务板名*/
        String srvBoardName = UNKNOWN_FLAG;
        String srvportName = UNKNOWN_FLAG;
        Param SrvSlotIdParam = rowdatas[i].getParam("SrvSlotId");
        if(SrvSlotIdParam != null && !SrvSlotIdParam.getValue().equals(""))
        {
            int srvSlotId = Integer.parseInt(SrvSlotIdParam.getValue());
    		TEBoard srvBoard = TEBoardConfigurationDataMgr.getInstance().getBoard(neid, srvSlotId);
    		if (srvBoard != null)
    		{
    		    srvBoardName = srvBoard.getBoardName();
    		}
    		// A port name is looked up only when a board was found and Srvpid holds a value;
    		// otherwise SrvPortName stays "-1".
    		Param srvpidParam = rowdatas[i].getParam("Srvpid");
    		if(srvBoard != null && srvpidParam != null && !srvpidParam.getValue().equals(""))
    		{
    		    int srvPortId = Integer.parseInt(srvpidParam.getValue());
    		    srvportName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, srvSlotId,
    		    		srvBoard.getBoardType(), srvPortId);
    		}
           
        }
        rowdatas[i].addParam("Srvbdname", srvBoardName);
        rowdatas[i].addParam("SrvPortName", srvportName);
    }

    /**
     * Rewrites waveneid in place and adds wavebdname and waveportName; when the parameter is
     * absent both names are set to "-1".
     */
    protected void processWaveNeNameAndPortName(RowParams[] rowdatas, int i) {
        Param paraWave = rowdatas[i].getParam("waveneid");
        int waveneid = UNKNOWN_NEID;
        if (null != paraWave) {
            // An empty id or INVALID_NEID both count as unknown, and the value is replaced by
            // "-1".
            if (paraWave.getValue().equals("") || paraWave.getValue().equals(INVALID_NEID)) {
                waveneid = UNKNOWN_NEID;
            } else {
                waveneid = Integer.parseInt(paraWave.getValue());
            }
            // The formatted id is written first and is kept only if the element is not in the
            // element list; a listed element overwrites it with its name below.
            if (waveneid != UNKNOWN_NEID) {
                paraWave.setValue(TENEUtils.formatNEID(waveneid));
            } else {
                paraWave.setValue(String.valueOf(UNKNOWN_NEID));
            }
            // For an unknown or unlisted element no wavebdname or waveportName parameter is added,
            // unlike the branch where waveneid is absent.
            if (waveneid != UNKNOWN_NEID) {
                TENE waveNE = TENEListMgr.getInstance().getPhyNE(waveneid);
                
                if (waveNE != null) {
                	paraWave.setValue(waveNE.getNEName());
                    /*获取槽位信息*/
                    Param waveSlotIdParam = rowdatas[i].getParam("waveSlotId");
                    String waveBoardName = UNKNOWN_FLAG;
                    TEBoard waveBoard = null;
                    // waveSlotId must exist in the row; its board is looked up on the wave
                    // element, not on the queried neid.
                    if(waveSlotIdParam.getValue() != null)
                    {
                    	int waveSlotId = Integer.parseInt(waveSlotIdParam.getValue());
                    	waveBoard = TEBoardConfigurationDataMgr.getInstance().getBoard(waveNE.getNEID(), waveSlotId);
                    	if (waveBoard != null)
                    	{
                    		waveBoardName = waveBoard.getBoardName();
                    	}
                    }
                    rowdatas[i].addParam("wavebdname", waveBoardName);
                    /*获取端口信息*/
                    Param wavePortIdParam = rowdatas[i].getParam("wavePortId");
                    String waveportName = UNKNOWN_FLAG;
                    // The port name needs the board's slot and type, so without a board it stays
                    // "-1"; wavePortId must then hold an integer.
                    if(waveBoard != null)
                    {
                    	int wavePortId = Integer.parseInt(wavePortIdParam.getValue());
                        waveportName = TEDataConverter.getPortName(waveNE.getNEID(), waveBoard.getSlotID(),
                        		waveBoard.getBoardType(), wavePortId, String.valueOf(11)); 
                    }
                    rowdatas[i].addParam("waveportName", waveportName);
                }
            }
        } else {
            rowdatas[i].addParam("wavebdname", UNKNOWN_FLAG);
            rowdatas[i].addParam("waveportName", UNKNOWN_FLAG);
        }
    }

    protected abstract void processAdjoinNEInfo(int neid, RowParams[] rowdatas, int i);

    /**
     * Same flow as the wave side, using the equipneid, equipSlotId and equipPortId parameters and
     * adding equipbdname and equipportName.
     */
    protected void processEquipNEnameAndPortName(RowParams[] rowdatas, int i) {
        Param paraEquip = rowdatas[i].getParam("equipneid");
        int equipneid = UNKNOWN_NEID;
        if (null != paraEquip) {

            // E.g. "" or INVALID_NEID becomes "-1" with no name parameters added; a listed id
            // becomes the element's name plus its board and port names.
            if (paraEquip.getValue().equals("") || paraEquip.getValue().equals(INVALID_NEID)) {
                equipneid = UNKNOWN_NEID;
            } else {
                equipneid = Integer.parseInt(paraEquip.getValue());
            }
            if (equipneid != UNKNOWN_NEID) {
                paraEquip.setValue(TENEUtils.formatNEID(equipneid));
            } else {
                paraEquip.setValue(String.valueOf(UNKNOWN_NEID));
            }
            if (equipneid != UNKNOWN_NEID) {
                TENE equipNE = TENEListMgr.getInstance().getPhyNE(equipneid);
                if (equipNE != null) {
                    paraEquip.setValue(equipNE.getNEName());

                    /*获取槽位信息*/
                    Param equipSlotIdParam = rowdatas[i].getParam("equipSlotId");
                    String equipBoardName = UNKNOWN_FLAG;
                    TEBoard equipBoard = null;
                    if (equipSlotIdParam.getValue() != null) {
                        int equipSlotId = Integer.parseInt(equipSlotIdParam.getValue());
                        equipBoard = TEBoardConfigurationDataMgr.getInstance()
                                         .getBoard(equipNE.getNEID(), equipSlotId);
                        if (equipBoard != null) {
                            equipBoardName = equipBoard.getBoardName();
                        }
                    }
                    rowdatas[i].addParam("equipbdname", equipBoardName);

                    /*获取端口信息*/
                    Param equipPortIdParam = rowdatas[i].getParam("equipPortId");
                    String equipportName = UNKNOWN_FLAG;
                    if (equipBoard != null) {
                        int equipPortId = Integer.parseInt(equipPortIdParam
                                .getValue());
                        equipportName = TEDataConverter.getPortName(equipNE
                                .getNEID(), equipBoard.getSlotID(),
                                equipBoard.getBoardType(), equipPortId,
                                String.valueOf(11));
                    }
                    rowdatas[i].addParam("equipportName", equipportName);
                }
            }
        } else {
            rowdatas[i].addParam("equipbdname", UNKNOWN_FLAG);
            rowdatas[i].addParam("equipportName", UNKNOWN_FLAG);
        }
    }

}
