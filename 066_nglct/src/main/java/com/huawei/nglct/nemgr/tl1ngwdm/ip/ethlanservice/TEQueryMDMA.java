/*
 * Reads the MDs and MAs for one slot of an NE and returns them as rows, one per MD, each carrying
 * that MD's MAs. convertPartValue fills the MDID and MAID parts of the RTRV-MD and RTRV-MA
 * commands with a slot-wide ALL AID. handleMessage parses the responses into MD objects in mdMap,
 * attaching each MA to its MD by ID. handleOutputData then turns the map into sorted rows in
 * outputData. The MD and MA inner classes compare, hash and order by their ID strings only.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TEQueryMDMA extends TETL1NEExplorerBean
{
    
    /**
     * Holds MD objects keyed by MD ID; handleMessage fills it and handleOutputData reads it. A
     * second MD with the same ID replaces the first, together with any MAs already attached to it.
     */
    private HashMap mdMap = new HashMap();

    /**
     * Sets the error message from the fault recorded for the first slot in slotIDList, so
     * slotIDList must not be empty.
     */
    @Override
    protected void addRTRVPORTError(int neid, TENE ne)
    {
        Object[] slotIDArr = slotIDList.toArray();
        
        // The list must hold Integer values, or this cast throws ClassCastException.
        int slotID = (Integer)slotIDArr[0];
        Fault fault = aidAndTypeList.getFaultInfo(slotID);
        
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
            2, fault.getErrDesc()));
    }
    
    /**
     * MDID and MAID each become an AID covering all entries of the slot: "MD-" or "MA-", then the
     * shelf/slot text for slotid, then "-ALL". A missing slotid returns false. Parts with other
     * names are left as they are, and the method returns true without calling the superclass.
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        boolean flag = true;
        Param slotIDParam = null;
        
        if(part.getName().equalsIgnoreCase("MDID"))
        {
            StringBuffer sb = new StringBuffer();
            sb.append("MD-");
            slotIDParam = rowparams.getParam("slotid");
            if(null == slotIDParam)
            {
                return false;
            }

            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
                Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-").append("ALL");
            part.setValue(sb.toString());
        }
        
        if(part.getName().equalsIgnoreCase("MAID"))
        {
            StringBuffer sb = new StringBuffer();
            sb.append("MA-");
            slotIDParam = rowparams.getParam("slotid");
            if(null == slotIDParam)
            {
                return false;
            }

            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
                Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-").append("ALL");
            part.setValue(sb.toString());
        }
        return flag;
    }

    /**
     * Runs in two passes, and their order matters: MDs are collected first so that each MA can
     * find its owner in mdMap. Only output messages with an empty error code are used. An MA whose
     * MD is not in the map is dropped. Either query may be absent from operationList, and that
     * pass is then skipped.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        TL1Operation queryMD = getOperation(operationList, "RTRV-MD");

        if (queryMD != null)
        {
            int size = queryMD.getOutMsgCount();
            for (int i = 0; i < size; i++)
            {
                OutMsg output = queryMD.getOutMsg(i);
                if (output.getFault().getErrCode().equals(""))
                {
                    // The fourth AID field serves both as the map key and as the mdid shown to the
                    // user.
                    String[] aid = TETL1CommonUtil.parseAID(output.getMsgBlock().getPart("AID").getValue(), neid);
                    String mdid = aid[3];
                    MD temp = new MD(mdid, output.getMsgBlock());
                    mdMap.put(mdid, temp);
                }
            }
        }

        TL1Operation queryMA = getOperation(operationList, "RTRV-MA");
        if (null != queryMA)
        {
            int size = queryMA.getOutMsgCount();
            for (int i = 0; i < size; i++)
            {
                OutMsg output = queryMA.getOutMsg(i);
                if (output.getFault().getErrCode().equals(""))
                {
                    String[] aid = TETL1CommonUtil.parseAID(output.getMsgBlock().getPart("AID").getValue(), neid);
                    String maid = aid[3];
                    // The owning MD is reported either as "MD" or as "MDID"
                    Part mdPart = output.getMsgBlock().getPart("MD");
                    if(mdPart ==null)
                    {
                        mdPart = output.getMsgBlock().getPart("MDID");
                    }
                    // The MD reference is itself an AID, and its fourth field matches the keys
                    // stored for MDs in the first pass.
                    String[] md = TETL1CommonUtil.parseAID(mdPart.getValue(), neid);
                    String mdid = md[3];

                    MD owner = (MD) mdMap.get(mdid);
                    if (owner != null)
                    {
                        owner.addMA(new MA(maid, output.getMsgBlock()));
                    }
                }
            }
        }
        handleOutputData();
    }

    /**
     * Searches the list in order and returns the first operation whose name equals code exactly,
     * or null when none matches.
     */
    private TL1Operation getOperation(ArrayList tempOperationList, String code)
    {
        int n = tempOperationList.size();
        for (int i = 0; i < n; i++)
        {
            TL1Operation operation = (TL1Operation) tempOperationList.get(i);
            if (operation.getName().equals(code))
            {
                return operation;
            }
        }
        return null;
    }

    /**
     * Replaces the business params with one row per MD, in ascending mdid order, then sets the
     * success message. Sorting uses String.compareTo, so "10" comes before "9". Each row holds
     * mdid, mdName, mdLevel and a maList parameter. The maList options are the MA entries as
     * "maid,maName", also sorted by maid string.
     */
    private void handleOutputData()
    {

        outputData.setBussinessParams(new BussinessParams());
        Collection values = mdMap.values();
        Iterator ite = values.iterator();
        List list = new ArrayList();
        while (ite.hasNext())
        {
            list.add(ite.next());
        }

        Collections.sort(list);

        RowParams rowParams = null;
        Param param = null;
        int size = list.size();
        
        for (int i = 0; i < size; i++)
        {
            MD temp = (MD) list.get(i);
            rowParams = new RowParams();

            param = new Param("mdid", "");
            param.setValue(String.valueOf(temp.mdid));
            rowParams.addParam(param);

            param = new Param("mdName", "");
            param.setValue(String.valueOf(temp.mdName));
            rowParams.addParam(param);

            param = new Param("mdLevel", "");
            param.setValue(String.valueOf(temp.mdLevel));
            rowParams.addParam(param);

            param = new Param("maList", "");
            // Sorts the MD's own list in place, so the stored order changes as well.
            Collections.sort(temp.maList);
            int size1 = temp.maList.size();
            for (int j = 0; j < size1; j++)
            {
                Option option = new Option(((MA)temp.maList.get(j)).toString());
                param.addOption(option);
            }

            rowParams.addParam(param);

            outputData.getBussinessParams().addRowParams(rowParams);
        }
        // Error code 0 is set once all rows are built, including when mdMap is empty and no rows
        // result.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                0));
    }

    /**
     * Holds one MD entry built from an RTRV-MD response block. Equality, hash code and ordering
     * all use mdid alone, so the three agree with one another.
     */
    class MD implements Comparable
    {
        String mdid;

        int mdLevel;

        String mdName;

        List maList = new ArrayList();

        public MD(String mdid, MsgBlock output)
        {
            this.mdid = mdid;
            // LEVEL must be present and hold a decimal integer, or the constructor throws.
            this.mdLevel = Integer.parseInt(output.getPart("LEVEL").getValue());
            // NAME is cleaned by replaceSpecialStr first, then by processESC.
            this.mdName = TETL1CommonUtil.processESC(IOStreamConvertor
                    .replaceSpecialStr(output.getPart("NAME").getValue()));
        }

        public void addMA(MA ma)
        {
            maList.add(ma);
        }
        
        @Override
        public int compareTo(Object o)
        {
            return mdid.compareTo(((MD) o).mdid);
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((mdid == null) ? 0 : mdid.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            final MD other = (MD) obj;
            if (mdid == null)
            {
                if (other.mdid != null)
                    return false;
            }
            else if (!mdid.equals(other.mdid))
                return false;
            return true;
        }
    }

    /**
     * Holds one MA entry built from an RTRV-MA response block. Equality, hash code and ordering
     * use maid alone, and toString gives the "maid,maName" option text used in the MD row.
     */
    class MA implements Comparable
    {
        String maid;

        String maName;

        public MA(String maid, MsgBlock output)
        {
            this.maid = maid;
            this.maName = TETL1CommonUtil.processESC(IOStreamConvertor
                    .replaceSpecialStr(output.getPart("NAME").getValue()));
        }
        
        @Override
        public int compareTo(Object o)
        {
            return maid.compareTo(((MA) o).maid);
        }
        
        @Override
        public String toString()
        {
            return maid+","+maName;
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((maid == null) ? 0 : maid.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            final MA other = (MA) obj;
            if (maid == null)
            {
                if (other.maid != null)
                    return false;
            }
            else if (!maid.equals(other.maid))
                return false;
            return true;
        }
    }

}
