/*
 * Converts between the client's row parameters and the parts of TL1 commands and responses for
 * Ethernet service OAM MP queries on one NE, identified by the inherited neid. On the way out,
 * convertPartValue builds an AID of the form MP-<shelf/slot>-<mpid> from the slotid and mpid row
 * parameters and leaves all other parts to the superclass. On the way back, convertParamValue maps
 * each response part to a display parameter by name. For mdName and maName it also sends an extra
 * RTRV-MD or RTRV-MA command to the same NE through getMdName and getMaName. Every method that
 * sends or parses TL1 text reads neid, so the superclass must have set it first.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

public class TEQueryEthServiceOAMBean extends TETL1NEExplorerBean
{
    /**
     * Builds the AID only when both slotid and mpid are present. If either is missing it returns
     * false and leaves the AID part unset. For example, slotid "3" and mpid "5" give "MP-", then
     * the shelf/slot text that slotIDNMToNEShelfIDSlotID returns for slot 3, then "-5". Any part
     * not named AID goes to the superclass.
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        boolean flag = true;

        Param slotIDParam = null;
        Param mpIDaram = null;
        StringBuffer sb = new StringBuffer();
        sb.append("MP-");

        if(part.getName().equalsIgnoreCase("AID"))
        {
            slotIDParam = rowparams.getParam("slotid");
            mpIDaram = rowparams.getParam("mpid");
            if (null != slotIDParam && null != mpIDaram)
            {
                // slotid must be a decimal integer string, or parseInt throws
                // NumberFormatException.
                String slotid = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
                    Integer.parseInt(slotIDParam.getValue()));
                sb.append(slotid);
                sb.append("-").append(mpIDaram.getValue());
                part.setValue(sb.toString());
            }
            else
            {
                flag = false;
            }

            return flag;
        }
        else
        {
            return super.convertPartValue(part, rowparams);
        }
    }

    /**
     * Fills one output parameter from the response parts, choosing the source part by the
     * parameter name, ignoring case. Names not listed here fall through to the superclass. Each
     * branch casts the part it needs from partmap and reads its value, so that part must be
     * present in the map.
     */
    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap)
    {
        if (oldParam.getName().equalsIgnoreCase("slotid"))
        {
            Part AID = (Part) partmap.get("AID");
            // The slot number is read back from the response AID, so slotid and shelfName always
            // come from the same slot.
            int slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
            oldParam.setValue(isNull(String.valueOf(slotid)));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("shelfName"))
        {
            Part AID = (Part) partmap.get("AID");
            int slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
            oldParam.setValue(isNull(TETL1CommonUtil.getShelfSlotName(neid,
                slotid)));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("mpid"))
        {
            Part AID = (Part) partmap.get("AID");
            // The fourth AID field is parsed as a decimal long and turned into lower-case hex,
            // padded by fillMpId, then split into two characters, two characters and the rest. For
            // example "255" gives "ff", and a padded value "0000ff" becomes "00-00-FF". The padded
            // text must have at least four characters, or substring throws.
            String[] str = TETL1CommonUtil.parseAID(AID.getValue(), neid);
            String mpid = Long.toHexString(Long.parseLong(str[3]));
            mpid = TEStringUtils.fillMpId(mpid);
            String cmpid = mpid.substring(0, 2) + "-" + mpid.substring(2, 4) + "-"
                    + mpid.substring(4);
            cmpid = cmpid.toUpperCase();
            oldParam.setValue(cmpid);
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("port"))
        {
            Part AID = (Part) partmap.get("LINKFROM");
            String[] str = TETL1CommonUtil.parseAID(AID.getValue(), neid);
            // The port is the fourth field of the LINKFROM AID, not of the MP's own AID.
            oldParam.setValue(isNull(str[3]));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("type"))
        {
            Part temp = (Part) partmap.get("MPTYPE");
            // MEP maps to "1", MIP to "2" and any other value to an empty string. This value match
            // is case-sensitive, unlike the match on the parameter name.
            if (temp.getValue().equals("MEP"))
            {
                oldParam.setValue("1");
            }
            else if (temp.getValue().equals("MIP"))
            {
                oldParam.setValue("2");
            }
            else
            {
                oldParam.setValue("");
            }
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("mdid"))
        {
            Part temp = (Part) partmap.get("MD");
            String mdid = "";
            // A missing MD value becomes an empty string here, while the mdName branch below shows
            // the text NULL for the same case.
            if (temp.getValue() == null)
            {
                mdid = "";
            }
            else
            {
                mdid = temp.getValue();
            }
            oldParam.setValue(mdid);
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("maid"))
        {
            Part temp = (Part) partmap.get("MA");
            String maid = "";
            if(temp.getValue() == null)
            {
                maid = "";
            }
            else
            {
                maid = temp.getValue();
            }
            oldParam.setValue(maid);
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("mdName"))
        {
            Part temp = (Part) partmap.get("MD");
            String mdName = "";
            if(temp.getValue() == null)
            {
                // With no MD value, the literal text NULL is shown and no query is sent to the NE.
                mdName = "NULL";
            }
            else
            {
                // The escape-processed MD value is the key of an RTRV-MD query. getMdName falls
                // back to this key when the query does not complete.
                mdName = getMdName(
                    TETL1CommonUtil.processESC(temp.getValue()));
            }
            oldParam.setValue(mdName);
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("maName"))
        {
            Part temp = (Part) partmap.get("MA");
            String maName = "";
            if(temp.getValue() == null)
            {
                maName = "NULL";
            }
            else
            {
                maName = getMaName(
                    TETL1CommonUtil.processESC(temp.getValue()));
            }
            oldParam.setValue(maName);
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("portName"))
        {
            Part linkFrom = (Part) partmap.get("LINKFROM");
            Part linkTo = (Part) partmap.get("LINKTO");
            String[] strLinkFrom = TETL1CommonUtil.parseAID(linkFrom.getValue(), neid);
            String[] strLinkTo = TETL1CommonUtil.parseAID(linkTo.getValue(), neid);
            String portname = "";

            // The port name depends on the type in the first field of both link AIDs. When
            // LINKFROM is VBLP, the LINKTO type decides; otherwise the LINKFROM type decides. FAC
            // gives PORT<n> and ACC gives VCTRUNK<n>, where n is the fourth field of the deciding
            // AID. For example, a VBLP LINKFROM with a FAC LINKTO whose fourth field is 2 gives
            // PORT2. Any other combination leaves the name empty.
            if(strLinkFrom[0].equals("VBLP"))
            {
                if(strLinkTo[0].equals("FAC"))
                {
                    portname = "PORT" + isNull(strLinkTo[3]);
                }
                else if(strLinkTo[0].equals("ACC"))
                {
                    portname = "VCTRUNK" + isNull(strLinkTo[3]);
                }
            }
            else if (strLinkFrom[0].equals("FAC"))
            {
                portname = "PORT" + isNull(strLinkFrom[3]);
            }
            else if (strLinkFrom[0].equals("ACC"))
            {
                portname = "VCTRUNK" + isNull(strLinkFrom[3]);
            }

            oldParam.setValue(portname);
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("vlanid"))
        {
            Part vlanIDParam = (Part) partmap.get("VLANID");
            // A missing VLAN ID is shown as "/".
            if (vlanIDParam.getValue() == null)
            {
                oldParam.setValue("/");
            }
            else
            {
                oldParam.setValue(vlanIDParam.getValue());
            }
            return oldParam;
        }
        else
        {
            return super.convertParamValue(oldParam, partmap);
        }
    }

    /**
     * Sends RTRV-MD for one MD ID to the NE and returns the MD name. A non-zero retCode from
     * sendCommand gives an empty string. A completion code other than 0 in the first output
     * message returns the given ID itself, so the caller still has text to show. The result then
     * passes through processESC, which the caller has already applied to the ID.
     */
    private String getMdName(String value)
    {
        String mdName = "";
        
        ArrayList operList = new ArrayList();
        TL1Definitions definitions = null;
        
        try
        {
            // The command template comes from the NE's TL1 description file. An exception while
            // building it is logged, and the command list is sent as it stands.
            definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            TL1Operation queryOper = definitions.getTL1Operation("RTRV-MD");
            InMsg input = queryOper.getInMsg();
            input.getPart("MDID").setValue(value);
            
            operList.add(queryOper);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEQueryEthServiceOAMBean.getMdName() fail!", e);
        }
        
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, operList, TIME_OUT);
        
        if (result.retCode != 0)
        {
            TELogFactory.getNormalLogger().error("Query MD fail, the errorCode is" + result.retCode);

            return mdName;
        }
        
        // The response is read back from the same operation object that was placed in operList and
        // sent.
        TL1Operation operation = (TL1Operation)operList.get(0);
        OutMsg outMsg = operation.getOutMsg(0);
        if(outMsg.getFault().getCompletionCode() == 0)
        {
            HashMap hm = TETL1CommonUtil.getOutMsgPart(outMsg);       
            Part mdNamePart = (Part)hm.get("NAME");
            mdName = mdNamePart.getValue();
        }
        else
        {
            mdName = value;
        }
        
        return TETL1CommonUtil.processESC(mdName);
    }


    /**
     * Follows the same flow as getMdName, using RTRV-MA keyed by MAID. It returns an empty string
     * on a send error, the NAME part on completion code 0, and otherwise the given MA ID, each
     * passed through processESC.
     */
    private String getMaName(String value)
    {
        String maName = "";
        
        ArrayList operList = new ArrayList();
        TL1Definitions definitions = null;
        
        try
        {
            definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            TL1Operation queryOper = definitions.getTL1Operation("RTRV-MA");
            InMsg input = queryOper.getInMsg();
            input.getPart("MAID").setValue(value);
            
            operList.add(queryOper);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEQueryEthServiceOAMBean.getMdName() fail!", e);
        }
        
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, operList, TIME_OUT);
        
        if (result.retCode != 0)
        {
            TELogFactory.getNormalLogger().error("Query MD fail, the errorCode is" + result.retCode);

            return maName;
        }
        
        TL1Operation operation = (TL1Operation)operList.get(0);
        OutMsg outMsg = operation.getOutMsg(0);
        if(outMsg.getFault().getCompletionCode() == 0)
        {
            HashMap hm = TETL1CommonUtil.getOutMsgPart(outMsg);       
            Part mdNamePart = (Part)hm.get("NAME");
            maName = mdNamePart.getValue();
        }
        else
        {
            maName = value;
        }
        
        return TETL1CommonUtil.processESC(maName);
    }

    /**
     * Maps null to an empty string and returns any other value unchanged. It is used where a
     * parsed AID field or part value may be absent.
     */
    private String isNull(String temp)
    {
        if (temp == null)
        {
            temp = "";
        }

        return temp;
    }
}
