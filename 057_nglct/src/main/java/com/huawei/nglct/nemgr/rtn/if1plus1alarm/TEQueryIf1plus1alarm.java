/*
 * Merges a per-alarm query reply into one row per protection group. handleMessage scans operations
 * whose first output reports fault code "0". For each output with a non-empty groupid it finds or
 * creates a TEGpAlm for that group, and handleAlmStatus stores the alarm's status in the field
 * matching its ID. Each accumulated group then becomes one row with groupid, pgrouptype and six
 * status columns. Statuses never reported stay "/", and row order follows HashMap iteration rather
 * than reply order.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1alarm;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TEQueryIf1plus1alarm extends TECommonWriteLogBean
{
    /**
     * Alarm IDs recognised by handleAlmStatus; each selects one status field of TEGpAlm, and any
     * other ID is ignored.
     */
    private static final int ALRM_MW_BER_SD = 12871;

    private static final int ALRM_MW_BER_EXC = 12870;

    private static final int ALRM_MW_RDI = 12587;

    private static final int ALRM_RADIO_RSL_LOW = 638;

    private static final int ALRM_MAC_EXT_EXC = 13444;

    private static final int ALRM_MAC_FCS_EXC = 12794;

    private static final Map<String, String> almIDMap = new HashMap<String, String>();

    static
    {
        almIDMap.put("12871", "bersdStatus");
        almIDMap.put("12870", "berexcStatus");
        almIDMap.put("12587", "mwrdiStatus");
        almIDMap.put("638", "radiorsllowStatus");
        almIDMap.put("13444", "macextexcStatus");
        almIDMap.put("12794", "macfcsexcStatus");
    }

    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc)
    {
        // Output starts empty with the message for code 0, so a reply with no successful
        // operations yields zero rows rather than an error.
        outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        int i;
        int j;
        Operation oper;
        Output output;
        TEGpAlm gpalarm;
        Map<String, TEGpAlm> gpAlmMap = new HashMap<String, TEGpAlm>();
        String groupid = "";
        String alarmid = "";
        String alarmatatus = "";
        for (i = 0; i < operationList.size(); i++)
        {
            oper = (Operation)operationList.get(i);
            // Only the first output's first fault is checked; every output of an operation that
            // passes is then read without checking its own fault.
            if (oper.getOutputCount() > 0 && oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0)))
            {
                for (j = 0; j < oper.getOutput().length; j++)
                {
                    output = oper.getOutput()[j];
                    groupid = output.getPartValue("groupid");
                    if (TEStringUtils.isEmpty(groupid))
                    {
                        continue;
                    }
                    // Outputs for the same group merge into one TEGpAlm; a repeated alarm ID for
                    // that group overwrites the earlier status.
                    if (gpAlmMap.containsKey(groupid))
                    {
                        gpalarm = gpAlmMap.get(groupid);
                    }
                    else
                    {
                        gpalarm = new TEGpAlm();
                        gpAlmMap.put(groupid, gpalarm);
                        gpalarm.setGroupid(groupid);
                        // pgrouptype is taken only from the first output seen for the group.
                        gpalarm.setPgrouptype(output.getPartValue("pgrouptype"));
                    }
                    alarmid = output.getPartValue("alarmid");
                    alarmatatus = output.getPartValue("alarmatatus");
                    handleAlmStatus(alarmid, alarmatatus, gpalarm);
                }
            }
        }
        Set<java.util.Map.Entry<String, TEGpAlm>> almSet = gpAlmMap.entrySet();
        Iterator<java.util.Map.Entry<String, TEGpAlm>> iter = almSet.iterator();
        Map.Entry<String, TEGpAlm> almEntry;
        // Each loop pass replaces this with a new RowParams, so every group gets its own row
        // object.
        RowParams param = new RowParams();
        while (iter.hasNext())
        {
            almEntry = iter.next();
            param = new RowParams();
            TEGpAlm gpAlm = almEntry.getValue();
            param.addParam("groupid", gpAlm.getGroupid());
            param.addParam("pgrouptype", gpAlm.getPgrouptype());
            param.addParam("bersdStatus", gpAlm.getBersdStatus());
            param.addParam("berexcStatus", gpAlm.getBerexcStatus());
            param.addParam("mwrdiStatus", gpAlm.getMwrdiStatus());
            param.addParam("radiorsllowStatus", gpAlm.getRadiorsllowStatus());
            param.addParam("macextexcStatus", gpAlm.getMacextexcStatus());
            param.addParam("macfcsexcStatus", gpAlm.getMacfcsexcStatus());
            outputData.getBussinessParams().addRowParams(param);
        }
    }

    /**
     * Ignores empty or non-numeric IDs; otherwise it records the ID and, for the six known IDs,
     * sets the matching status. For example, "12587" with status "1" sets mwrdiStatus to "1",
     * while an unknown numeric ID only updates alarmid.
     */
    private void handleAlmStatus(final String alarmid, final String alarmatatus, final TEGpAlm gpalarm)
    {
        if (TEStringUtils.isEmpty(alarmid) || !TEStringUtils.isNumeric(alarmid))
        {
            return;
        }
        gpalarm.setAlarmid(alarmid);
        switch (Integer.parseInt(alarmid))
        {
            case ALRM_MW_BER_SD:
                gpalarm.setBersdStatus(alarmatatus);
                break;
            case ALRM_MW_BER_EXC:
                gpalarm.setBerexcStatus(alarmatatus);
                break;
            case ALRM_MW_RDI:
                gpalarm.setMwrdiStatus(alarmatatus);
                break;
            case ALRM_RADIO_RSL_LOW:
                gpalarm.setRadiorsllowStatus(alarmatatus);
                break;
            case ALRM_MAC_EXT_EXC:
                gpalarm.setMacextexcStatus(alarmatatus);
                break;
            case ALRM_MAC_FCS_EXC:
                gpalarm.setMacfcsexcStatus(alarmatatus);
                break;
            default:
                break;
        }
    }

    /**
     * Per-group accumulator filled across several outputs. Every status starts as "/" so that
     * alarms absent from the reply still show a value. alarmid holds the last numeric ID processed
     * and is not copied into the result rows.
     */
    class TEGpAlm
    {
        private String groupid;

        private String pgrouptype;

        private String alarmid;

        private String bersdStatus = "/";

        private String berexcStatus = "/";

        private String mwrdiStatus = "/";

        private String radiorsllowStatus = "/";

        private String macextexcStatus = "/";

        private String macfcsexcStatus = "/";

        public String getGroupid()
        {
            return groupid;
        }

        public void setGroupid(final String groupid)
        {
            this.groupid = groupid;
        }

        public String getPgrouptype()
        {
            return pgrouptype;
        }

        public void setPgrouptype(final String pgrouptype)
        {
            this.pgrouptype = pgrouptype;
        }

        public String getAlarmid()
        {
            return alarmid;
        }

        public void setAlarmid(final String alarmid)
        {
            this.alarmid = alarmid;
        }

        public String getBersdStatus()
        {
            return bersdStatus;
        }

        public void setBersdStatus(final String bersdStatus)
        {
            this.bersdStatus = bersdStatus;
        }

        public String getBerexcStatus()
        {
            return berexcStatus;
        }

        public void setBerexcStatus(final String berexcStatus)
        {
            this.berexcStatus = berexcStatus;
        }

        public String getMwrdiStatus()
        {
            return mwrdiStatus;
        }

        public void setMwrdiStatus(final String mwrdiStatus)
        {
            this.mwrdiStatus = mwrdiStatus;
        }

        public String getRadiorsllowStatus()
        {
            return radiorsllowStatus;
        }

        public void setRadiorsllowStatus(final String radiorsllowStatus)
        {
            this.radiorsllowStatus = radiorsllowStatus;
        }

        public String getMacextexcStatus()
        {
            return macextexcStatus;
        }

        public void setMacextexcStatus(final String macextexcStatus)
        {
            this.macextexcStatus = macextexcStatus;
        }

        public String getMacfcsexcStatus()
        {
            return macfcsexcStatus;
        }

        public void setMacfcsexcStatus(final String macfcsexcStatus)
        {
            this.macfcsexcStatus = macfcsexcStatus;
        }
    }
}
