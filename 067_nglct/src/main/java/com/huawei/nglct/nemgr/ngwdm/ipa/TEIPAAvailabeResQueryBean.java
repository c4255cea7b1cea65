/*
 * Lists the boards of one NE that support the IPA alarm, control or Raman attribute, as result
 * rows in a new Datainterface. performBussinessProcess stores neid and output in fields, which
 * getAvaliableIPABoard and convertToDatainterface then read and fill, so those private methods
 * only work after that setup. Alarm and control boards give one row per supported port, while
 * Raman boards give one row per board. Every row carries a type value of alarm, control or ramon.
 */
package com.huawei.nglct.nemgr.ngwdm.ipa;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.servicemgr.TEServiceCenter;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TEIPAAvailabeResQueryBean implements TENEMgrInterface
{
    private Logger log = TELogFactory.getNormalLogger();

    /**
     * Attribute ids passed to the board service and the config model; each selects one of the
     * three board groups.
     */
    private static final String W32PORT_ATTR_IPA_ALM = "W32PORT_ATTR_IPA_ALM";
    private static final String W32PORT_ATTR_IPA_CTRL = "W32PORT_ATTR_IPA_CTRL";
    private static final String W32PORT_ATTR_IPA_RAMAN = "W32PORT_ATTR_IPA_RAMAN";
    
    /**
     * Per-call state, overwritten at the start of every performBussinessProcess call and shared
     * with the private helpers.
     */
    private int neid;

    private Datainterface output;

    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc,
        final Datainterface inputData, final Datainterface memeryData,
        final String user, final String ipAddress)
    {
        this.neid = neid;
        this.output = new Datainterface();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        
        try
        {
            // Null judgment.
            if (null != neObj)
            {
                // get available IPA board
                getAvaliableIPABoard();
            }
            else
            {
                // NE not found
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0x41012E21));
            }
        }
        catch (Exception e)
        {
            log.error("Get Avaliable IPA Board Fail!\n", e);
            // Rows added before the exception stay in output next to this error message, because
            // the row container is created before the board lookups.
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0x4101F003));
        }
        return output;
    }

    /**
     * Collects the alarm, control and raman boards that support ipa.
     */
    private void getAvaliableIPABoard()
    {
        // One fresh container collects the rows of all three board groups in order: alarm,
        // control, Raman.
        this.output.setBussinessParams(new BussinessParams());
   
        // Get ipa board support alam port
        List almBoardList = TEServiceCenter.getGnlCfgBoardService()
            .getAttrSupportCPs(neid, W32PORT_ATTR_IPA_ALM);
        convertToDatainterface(neid, W32PORT_ATTR_IPA_ALM, almBoardList, "alarm");
        // Get ipa board support control port
        List ctrlBoardList = TEServiceCenter.getGnlCfgBoardService()
            .getAttrSupportCPs(neid, W32PORT_ATTR_IPA_CTRL);
        convertToDatainterface(neid, W32PORT_ATTR_IPA_CTRL, ctrlBoardList, "control");
        
        int ramanNeId = neid;
        // Get raman board support ipa
        List ramanBoardList = TEServiceCenter.getGnlCfgBoardService()
            .getAttrSupportCPs(ramanNeId, W32PORT_ATTR_IPA_RAMAN);
        // The type ramon must match the check in convertToDatainterface, which skips port
        // expansion for it.
        convertToDatainterface(ramanNeId, W32PORT_ATTR_IPA_RAMAN, ramanBoardList, "ramon");
        
        // The success code is set only after all three groups are converted; any exception before
        // this leaves the error message from the catch block instead.
        this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0x00000000));
    }

    private void convertToDatainterface(final int neid, final String attrId,
        final List boardList, final String type)
    {
        // A null list adds nothing; an empty list also adds nothing, through the loop.
        if (null == boardList)
        {
            return;
        }
        String nename = TENEListMgr.getInstance().getNE(neid).getNEName();
        TEBoard board = null;
        RowParams rowparams = null;
        RowParams newrowparams = null;
        int len = boardList.size();
        for (int i = 0; i < len; i++)
        {
            // The base row holds the seven board-level params shared by all rows of this board.
            rowparams = new RowParams();
            board = (TEBoard) boardList.get(i);
            // Return params:
            // type,neid,nename,shelfname,slotid,boardid,boardname,port,portname
            rowparams.addParam("type", type);
            rowparams.addParam("neid", String.valueOf(neid));
            rowparams.addParam("nename",nename);
            rowparams.addParam("shelfname",TEBoardUtil.getSubrackNameFromSlot(neid,board.getSlotID()));
            rowparams.addParam("slotid",String.valueOf(board.getSlotID()));
            rowparams.addParam("boardid",String.valueOf(board.getBoardType()));
            rowparams.addParam("boardname", board.getBoardName());
            // Raman boards get no port params.
            if (!"ramon".equals(type))
            {
                // Port numbers come from the general config model for this board type and
                // attribute, not from the NE.
                ArrayList portList = TEGenCfgDataMgr.getInstance()
                    .getGenCfgMode(board.getBoardType())
                    .getAttrFromId(attrId)
                    .getPortList();
                if (null != portList)
                {
                    int size = portList.size();
                    for (int j = 0; j < size; j++)
                    {
                        // Each port gets its own row, which carries the base row's params plus
                        // port and portname. For example, an alarm board with two listed ports
                        // gives two rows, and a null port list gives none, since the base row
                        // itself is not added for alarm or control boards.
                        newrowparams = new RowParams();
                        TEGenCfgPortAttribute portObj = (TEGenCfgPortAttribute) portList.get(j);
                        newrowparams.setParam(rowparams.getParam());
                        newrowparams.addParam("port",String.valueOf(portObj.getPort()));
		                newrowparams.addParam("portname",TEConfigurationDataMgr.getInstance()
		                            .getPortName(neid,
		                                board.getSlotID(),
		                                board.getBoardType(),
		                                portObj.getPort()));
		                        
                        this.output.getBussinessParams().addRowParams(newrowparams);
                    }
                }
            }
            else
            {
                // Raman boards are added as the base row without port or portname.
                this.output.getBussinessParams().addRowParams(rowparams);
            }
        }
    }
    
    /**
     * No operation log is written for this query.
     */
    public boolean isNeedOperationlog() {
        return false;
    }
}
