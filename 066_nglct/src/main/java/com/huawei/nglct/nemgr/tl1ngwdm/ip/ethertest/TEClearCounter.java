/*
 * Clears Ethernet test counters on a network element through a TL1 operation and applies the same
 * clearing to the locally cached query results. While the operation's parts are filled,
 * convertPartValue records each port named by the AID and takes the counter type from the
 * "counter" row parameter. handleMessage then walks those records and asks the
 * TENEEthTestQueryContainer singleton to zero the matching counters before the inherited handling
 * runs. The records and clearType are instance state, so convertPartValue must run for both parts
 * before handleMessage.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethertest;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

public class TEClearCounter extends TETL1NEExplorerBean {

    /**
     * NEObject records gathered from AID parts; this class only adds to the list, so an instance
     * that is reused keeps earlier entries.
     */
    private ArrayList objctList = new ArrayList();

    private String clearType;

    /**
     * The operation name is built from mod2, so a mod2 of "ETH" gives "INIT-PING-ETH".
     */
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams) {
        String mod2 = rowparams.getParam("mod2").getValue();
        tl1Operation.setMod2(mod2);
        tl1Operation.setName("INIT-PING-" + mod2);
    }

    /**
     * @see com.huawei.nglct.tl1.TETL1NEExplorerBean#convertPartValue(com.huawei.uflight.tl1.tl1operation.Part,
     *      com.huawei.nglct.common.datainterface.RowParams)
     */
    protected boolean convertPartValue(Part part, RowParams rowparams) {

        String tempStr = "";
        // AID
        if (part.getName().equalsIgnoreCase("AID")) {
            Param aidIdParam = rowparams.getParam("AID");
            if (aidIdParam == null) {
                // Without an AID row parameter the part counts as not converted and no port is
                // recorded.
                return false;
            } else {
                part.setValue(aidIdParam.getValue());
            }
            String[] aids = TETL1CommonUtil.parseAID(aidIdParam.getValue(), neid);
            NEObject object = new NEObject();
            int portID = TETL1CommonUtil.getNMPortNOFromAidStruct(aidIdParam.getValue(), neid);
            object.setPortID(portID);
            object.setSlotID(TETL1CommonUtil.getNMSlotStr(aidIdParam.getValue(), neid));
            // The channel is the fifth field of the parsed AID and must be a decimal integer,
            // otherwise Integer.parseInt throws.
            object.setChannelID(Integer.parseInt(aids[4]));
            objctList.add(object);
            return true;

        }
        // COUNTERTYPE
        else if (part.getName().equalsIgnoreCase("COUNTERTYPE")) {

            Param param = rowparams.getParam("counter");

            // A missing parameter or a null value leaves the counter type empty, which
            // handleMessage treats as nothing to clear.
            tempStr = "";

            if (param != null) {

                if (param.getValue() != null) {

                    tempStr = param.getValue();
                }

            }

            part.setValue(tempStr);
            clearType = tempStr;
            return true;
        }
        return super.convertPartValue(part, rowparams);
    }

    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        int n = objctList.size();
        for (int i = 0; i < n; i++) {
            NEObject neobject = (NEObject)objctList.get(i);

            // Ports whose port or slot still hold the -1 default are skipped, and so is every port
            // when the counter type is empty.
            if (neobject.getPortID() != -1 && neobject.getSlotID() != -1 && !clearType.equals("")) {
                TENEEthTestQueryContainer.getInstance().removePortFromList(neid, neobject.getSlotID(), neobject.getPortID(),
                    neobject.getChannelID(), clearType);
            }
        }
        super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);

    }

    class NEObject {
        private int portID = -1;

        private int slotID = -1;
        
        private int channelID = -1;

        public int getPortID() {
            return portID;
        }

        public void setPortID(int portID) {
            this.portID = portID;
        }

        public int getSlotID() {
            return slotID;
        }

        public void setSlotID(int slotID) {
            this.slotID = slotID;
        }

		public int getChannelID() {
			return channelID;
		}

		public void setChannelID(int channelID) {
			this.channelID = channelID;
		}
        

    }
}
