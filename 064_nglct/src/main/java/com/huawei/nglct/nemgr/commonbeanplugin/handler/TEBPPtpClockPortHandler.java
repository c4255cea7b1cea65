/*
 * Turns a completed Qx operation on PTP clock port data into a query or modify pass over the local
 * database, keyed by board slot and port. handle first drops any operation whose first output has
 * no fault entry or whose first fault code is not "0". It then picks a handler by command ID. Most
 * IDs go through three shared helpers, which register the fixed slotid/port key plus one
 * five-string attribute description. Line-wrap, reference clock ID and STG port link commands
 * build their own attribute sets. processQxOperationToDB forwards to handle with the NE's ID,
 * while the reverse direction does nothing.
 */
package com.huawei.nglct.nemgr.commonbeanplugin.handler;

import com.huawei.nglct.explorer.beanplugin.handler.TEBPOperHandlerIF;
import com.huawei.nglct.explorer.beanplugin.handler.TEBPOperHandlerModifyImpl;
import com.huawei.nglct.explorer.beanplugin.handler.TEBPOperHandlerQueryImpl;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nemgr.dbmgr.QxOperation2DBMaping;
import com.huawei.nglct.nemgr.dbmgr.TENEQxDbMgrInterface;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEWebLCTPTPCLockPhyFunMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEWebLCTStgPortLinkMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * PTP时钟端口属性的查询和设置处理类
 */
public class TEBPPtpClockPortHandler implements TEBPOperHandlerIF, TENEQxDbMgrInterface {

    @Override
    public TEErrInfoReturn handle(int neID, Operation oper) {
        // Returned untouched both for rejected operations and for unknown command IDs, so callers
        // get the same default result in either case and the code does not tell them apart.
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        //  如果命令执行失败，则直接返回error
        if ((0 == oper.getOutputCount()) || (0 == oper.getOutput(0).getFaultCount())
                || (!("0".equals(oper.getOutput(0).getFault(0).getCode())))) {
            // The checks short-circuit in order: no output, then no fault entry, then a non-"0"
            // code in the first fault, so getOutput(0) and getFault(0) are only reached once their
            // counts are known to be non-zero.
            return errRet;
        }

        // Each set command and its matching query use adjacent IDs here, and each pair passes an
        // identical attribute array, so keeping a pair in step means editing both arrays.
        int cmdCode = oper.getCmdid();
        switch (cmdCode) {
            case 0x000081B3:
                // PTP线回绕属性设置。
                return setPtpLineWrap(neID, oper);
            case 0x000081B4:
                // PTP线回绕属性查询。
                return queryPtpLineWrap(neID, oper);
            // Array layout as passed straight to addAttribute: first the name that
            // convertValueBeforeSaveDB sees as attrName, then its type, then the Qx field name and
            // its type, and last "-1" exactly as the slotid and port entries use it.
            case 0x00008654:
                // B1588enable 1588使能设置_TEWebLCTPTPCLockPhyFunMOPO
                return modifyPtpAttribute(neID, oper,
                        new String[] {"ptpenable", "int", "B1588enable", "int", "-1"});
            case 0x00008655:
                // B1588enable 1588使能查询_TEWebLCTPTPCLockPhyFunMOPO
                return queryPtpAttribute(neID, oper,
                        new String[] {"ptpenable", "int", "B1588enable", "int", "-1"});
            case 0x00008658:
                // Delaycycle PTP延时请求消息发送间隔设置_TEWebLCTPTPCLockPhyFunMOPO
                return modifyPtpAttribute(neID, oper,
                        new String[] {"delaycycle", "int", "Delaycycle", "int", "-1"});
            // Only the four interval queries at 0x8659, 0x865E, 0x8660 and 0x866A use the
            // converting variant, and the last argument must equal the array's first element for
            // the conversion to apply; their set commands use the plain modify helper.
            case 0x00008659:
                // Delaycycle PTP延时请求消息发送间隔查询_TEWebLCTPTPCLockPhyFunMOPO
                return queryPtpAttributeConvert(neID, oper,
                        new String[] {"delaycycle", "int", "Delaycycle", "int", "-1"}, "delaycycle");
            case 0x0000865B:
                // Pemode 设置_TEWebLCTPTPCLockPhyFunMOPO
                return modifyPtpAttribute(neID, oper,
                        new String[] {"pemode", "int", "Pemode", "int", "-1"});
            case 0x0000865C:
                // Pemode 查询_TEWebLCTPTPCLockPhyFunMOPO
                return queryPtpAttribute(neID, oper,
                        new String[] {"pemode", "int", "Pemode", "int", "-1"});
            case 0x0000865D:
                // Anncycle PTP通告消息发送间隔设置_TEWebLCTPTPCLockPhyFunMOPO
                return modifyPtpAttribute(neID, oper,
                        new String[] {"anncycle", "int", "Anncycle", "int", "-1"});
            case 0x0000865E:
                // Anncycle PTP通告消息发送间隔查询_TEWebLCTPTPCLockPhyFunMOPO
                return queryPtpAttributeConvert(neID, oper,
                        new String[] {"anncycle", "int", "Anncycle", "int", "-1"}, "anncycle");
            case 0x0000865F:
                // pdelaycycle PTP Pdelay消息发送间隔设置
                return modifyPtpAttribute(neID, oper,
                        new String[] {"pdelaycycle", "int", "Pdelaycycle", "int", "-1"});
            case 0x00008660:
                // pdelaycycle PTP Pdelay消息发送间隔查询_TEWebLCTPTPCLockPhyFunMOPO
                return queryPtpAttributeConvert(neID, oper,
                        new String[] {"pdelaycycle", "int", "Pdelaycycle", "int", "-1"}, "pdelaycycle");
            case 0x00008663:
                // Vlanvalue 默认VLAN ID设置_TEWebLCTPTPCLockPhyFunMOPO
                return modifyPtpAttribute(neID, oper,
                        new String[] {"defaultvlanid", "int", "Vlanvalue", "int", "-1"});
            case 0x00008664:
                // Vlanvalue 默认VLAN ID查询_TEWebLCTPTPCLockPhyFunMOPO
                return queryPtpAttribute(neID, oper,
                        new String[] {"defaultvlanid", "int", "Vlanvalue", "int", "-1"});
            // Both IDs fall through to the same query, and no set command for this attribute
            // appears in the switch, so the value is only ever read back here.
            case 0x00008667:
            case 0x00008668:
                // Portmanualstate 端口状态查询_TEWebLCTPTPCLockPhyFunMOPO
                return queryPtpAttribute(neID, oper,
                        new String[] {"portstatus", "int", "Portmanualstate", "int", "-1"});
            // The database-side name is spelled "syncycle", and the convert name passed at 0x866A
            // must match that exact spelling or no conversion happens.
            case 0x00008669:
                // Synccycle PTP同步消息发送间隔设置_TEWebLCTPTPCLockPhyFunMOPO
                return modifyPtpAttribute(neID, oper,
                        new String[] {"syncycle", "int", "Synccycle", "int", "-1"});
            case 0x0000866A:
                // Synccycle PTP同步消息发送间隔查询_TEWebLCTPTPCLockPhyFunMOPO
                return queryPtpAttributeConvert(neID, oper,
                        new String[] {"syncycle", "int", "Synccycle", "int", "-1"}, "syncycle");
            case 0x0000866F:
                // Msgformat 1588协议报文格式设置_TEWebLCTPTPCLockPhyFunMOPO
                return modifyPtpAttribute(neID, oper,
                        new String[] {"msgformat", "int", "Msgformat", "int", "-1"});
            case 0x00008670:
                // Msgformat 1588协议报文格式查询_TEWebLCTPTPCLockPhyFunMOPO
                return queryPtpAttribute(neID, oper,
                        new String[] {"msgformat", "int", "Msgformat", "int", "-1"});
            case 0x00008671:
                // Anntimeout PTP通告消息超时次数设置_TEWebLCTPTPCLockPhyFunMOPO
                return modifyPtpAttribute(neID, oper,
                        new String[] {"anntimeout", "int", "Anntimeout", "int", "-1"});
            case 0x00008672:
                // Anntimeout PTP通告消息超时次数查询_TEWebLCTPTPCLockPhyFunMOPO
                return queryPtpAttribute(neID, oper,
                        new String[] {"anntimeout", "int", "Anntimeout", "int", "-1"});
            case 0x00008675:
                // PTP参考时钟ID设置_TEWebLCTPTPCLockPhyFunMOPO
                return setPtpBkSid(neID, oper);
            case 0x00008676:
                // PTP参考时钟ID查询_TEWebLCTPTPCLockPhyFunMOPO
                return queryPtpBkSid(neID, oper);
            case 0x000088E1:
                // Stgportlink 设置_TEWebLCTStgPortLinkMOPO
                return setStgPortLink(neID, oper);
            case 0x000088E2:
                // Stgportlink 查询_TEWebLCTStgPortLinkMOPO
                return queryStgPortLink(neID, oper);
            case 0x00008909:
                // Int1588mode 端口工作模式设置_TEWebLCTPTPCLockPhyFunMOPO
                return modifyPtpAttribute(neID, oper,
                        new String[] {"portworkmode", "int", "Int1588mode", "int", "-1"});
            case 0x0000890A:
                // Int1588mode 端口工作模式查询_TEWebLCTPTPCLockPhyFunMOPO
                return queryPtpAttribute(neID, oper,
                        new String[] {"portworkmode", "int", "Int1588mode", "int", "-1"});
            case 0x00008935:
                // Portstep 设置_TEWebLCTPTPCLockPhyFunMOPO
                return modifyPtpAttribute(neID, oper,
                        new String[] {"sdMode", "int", "Portstep", "int", "-1"});
            case 0x00008936:
                // Portstep 查询_TEWebLCTPTPCLockPhyFunMOPO
                return queryPtpAttribute(neID, oper,
                        new String[] {"sdMode", "int", "Portstep", "int", "-1"});
            // Unlisted command IDs leave the switch and get the default errRet.
            default:
                break;
        }
        return errRet;
    }

    /**
     * STG端口链路使能状态查询
     */
    private TEErrInfoReturn queryStgPortLink(int neID, Operation oper) {
        // Unlike the PTP helpers below, STG port link handling targets TEWebLCTStgPortLinkMOPO and
        // passes 1 rather than 0 as the third constructor argument; the key is slotid plus port,
        // and slotid is also named as the slot attribute.
        return new TEBPOperHandlerQueryImpl<TEWebLCTStgPortLinkMOPO>(neID, oper, 1) {
            public void fillAttributeInfo() {
                addAttribute("slotid", "int", "Board", "int", "-1");
                addAttribute("port", "int", "Port", "int", "-1");
                addAttribute("enablestatus", "int", "Stgportlink", "int", "-1");
                this.setKeyAttribute("slotid");
                this.setKeyAttribute("port");
                this.setSlotIDName("slotid");
            }
        }.handle(TEWebLCTStgPortLinkMOPO.class);
    }

    /**
     * STG端口链路使能状态设置
     */
    private TEErrInfoReturn setStgPortLink(int neID, Operation oper) {
        // Mirrors queryStgPortLink field for field, so the set and query paths map the same three
        // attributes onto the same key.
        return new TEBPOperHandlerModifyImpl<TEWebLCTStgPortLinkMOPO>(neID, oper, 1) {
            public void fillAttributeInfo() {
                addAttribute("slotid", "int", "Board", "int", "-1");
                addAttribute("port", "int", "Port", "int", "-1");
                addAttribute("enablestatus", "int", "Stgportlink", "int", "-1");
                this.setKeyAttribute("slotid");
                this.setKeyAttribute("port");
                this.setSlotIDName("slotid");
            }
        }.handle(TEWebLCTStgPortLinkMOPO.class);
    }

    /**
     * The reference clock ID parts and interfaceid are declared "String" on both sides, unlike
     * every other PTP attribute in this class, which is declared "int".
     */
    private TEErrInfoReturn queryPtpBkSid(int neID, Operation oper) {
        return new TEBPOperHandlerQueryImpl<TEWebLCTPTPCLockPhyFunMOPO>(neID, oper, 0) {
            public void fillAttributeInfo() {
                addAttribute("slotid", "int", "Board", "int", "-1");
                addAttribute("port", "int", "Port", "int", "-1");
                addAttribute("clockidhigh", "String", "Refclkidhigh", "String", "-1");
                addAttribute("clockidlow", "String", "Refclkidlow", "String", "-1");
                addAttribute("interfaceid", "String", "Recvclkid", "String", "-1");
                this.setKeyAttribute("slotid");
                this.setKeyAttribute("port");
                this.setSlotIDName("slotid");
            }
        }.handle(TEWebLCTPTPCLockPhyFunMOPO.class);
    }

    /**
     * Same five attributes and the same slotid/port key as queryPtpBkSid, so a set and its
     * read-back line up.
     */
    private TEErrInfoReturn setPtpBkSid(int neID, Operation oper) {
        return new TEBPOperHandlerModifyImpl<TEWebLCTPTPCLockPhyFunMOPO>(neID, oper, 0) {
            public void fillAttributeInfo() {
                addAttribute("slotid", "int", "Board", "int", "-1");
                addAttribute("port", "int", "Port", "int", "-1");
                addAttribute("clockidhigh", "String", "Refclkidhigh", "String", "-1");
                addAttribute("clockidlow", "String", "Refclkidlow", "String", "-1");
                addAttribute("interfaceid", "String", "Recvclkid", "String", "-1");
                this.setKeyAttribute("slotid");
                this.setKeyAttribute("port");
                this.setSlotIDName("slotid");
            }
        }.handle(TEWebLCTPTPCLockPhyFunMOPO.class);
    }

    /**
     * Line wrap carries three related values (warpmode, warpdirection, warpvalue) in one
     * operation, so it cannot go through the one-attribute helpers that take a single array.
     */
    private TEErrInfoReturn queryPtpLineWrap(int neID, Operation oper) {
        return new TEBPOperHandlerQueryImpl<TEWebLCTPTPCLockPhyFunMOPO>(neID, oper, 0) {
            public void fillAttributeInfo() {
                addAttribute("slotid", "int", "Board", "int", "-1");
                addAttribute("port", "int", "Port", "int", "-1");
                addAttribute("warpmode", "int", "Warpmode", "int", "-1");
                addAttribute("warpdirection", "int", "Warpdirection", "int", "-1");
                addAttribute("warpvalue", "int", "Warpvalue", "int", "-1");
                this.setKeyAttribute("slotid");
                this.setKeyAttribute("port");
                this.setSlotIDName("slotid");
            }
        }.handle(TEWebLCTPTPCLockPhyFunMOPO.class);
    }

    /**
     * Uses the same attribute set as queryPtpLineWrap so that a set and its later query touch the
     * same attributes.
     */
    private TEErrInfoReturn setPtpLineWrap(int neID, Operation oper) {
        return new TEBPOperHandlerModifyImpl<TEWebLCTPTPCLockPhyFunMOPO>(neID, oper, 0) {
            public void fillAttributeInfo() {
                addAttribute("slotid", "int", "Board", "int", "-1");
                addAttribute("port", "int", "Port", "int", "-1");
                addAttribute("warpmode", "int", "Warpmode", "int", "-1");
                addAttribute("warpdirection", "int", "Warpdirection", "int", "-1");
                addAttribute("warpvalue", "int", "Warpvalue", "int", "-1");
                this.setKeyAttribute("slotid");
                this.setKeyAttribute("port");
                this.setSlotIDName("slotid");
            }
        }.handle(TEWebLCTPTPCLockPhyFunMOPO.class);
    }

    /**
     * Query variant that rewrites one attribute's value before it is saved, so the stored value is
     * the signed byte of the reported integer.
     */
    private TEErrInfoReturn queryPtpAttributeConvert(int neID, Operation oper, final String[] array,
            final String convertName) {
        return new TEBPOperHandlerQueryImpl<TEWebLCTPTPCLockPhyFunMOPO>(neID, oper, 0) {
            public void fillAttributeInfo() {
                addAttribute("slotid", "int", "Board", "int", "-1");
                addAttribute("port", "int", "Port", "int", "-1");
                addAttribute(array[0], array[1], array[2], array[3], array[4]);
                this.setKeyAttribute("slotid");
                this.setKeyAttribute("port");
                this.setSlotIDName("slotid");
            }

            @Override
            protected String convertValueBeforeSaveDB(String attrName, String attrValue) {
                try {
                    // Example: "250" gives byteValue -6 and is saved as "-6", "3" stays "3", "-2"
                    // stays "-2"; any other attribute name goes to the parent conversion.
                    if (convertName.equals(attrName)) {
                        // 按有符号字节保存
                        return String.valueOf(Integer.valueOf(attrValue).byteValue());
                    }
                    return super.convertValueBeforeSaveDB(attrName, attrValue);
                } catch (Exception e) {
                    // A non-numeric value (NumberFormatException) or any exception from the parent
                    // conversion leaves the raw value in place instead of failing the query.
                    return attrValue;
                }
            }
        }.handle(TEWebLCTPTPCLockPhyFunMOPO.class);
    }

    /**
     * Generic one-attribute query: the fixed slotid/port key plus the five strings from array,
     * which must hold at least five entries or fillAttributeInfo throws
     * ArrayIndexOutOfBoundsException when it runs.
     */
    private TEErrInfoReturn queryPtpAttribute(int neID, Operation oper, final String[] array) {
        return new TEBPOperHandlerQueryImpl<TEWebLCTPTPCLockPhyFunMOPO>(neID, oper, 0) {
            public void fillAttributeInfo() {
                addAttribute("slotid", "int", "Board", "int", "-1");
                addAttribute("port", "int", "Port", "int", "-1");
                addAttribute(array[0], array[1], array[2], array[3], array[4]);
                this.setKeyAttribute("slotid");
                this.setKeyAttribute("port");
                this.setSlotIDName("slotid");
            }
        }.handle(TEWebLCTPTPCLockPhyFunMOPO.class);
    }

    /**
     * Modify counterpart of queryPtpAttribute with no value conversion, so interval values set
     * through it are passed on as given.
     */
    private TEErrInfoReturn modifyPtpAttribute(int neID, Operation oper, final String[] array) {
        return new TEBPOperHandlerModifyImpl<TEWebLCTPTPCLockPhyFunMOPO>(neID, oper, 0) {
            public void fillAttributeInfo() {
                addAttribute("slotid", "int", "Board", "int", "-1");
                addAttribute("port", "int", "Port", "int", "-1");
                addAttribute(array[0], array[1], array[2], array[3], array[4]);
                this.setKeyAttribute("slotid");
                this.setKeyAttribute("port");
                this.setSlotIDName("slotid");
            }
        }.handle(TEWebLCTPTPCLockPhyFunMOPO.class);
    }

    /**
     * Nothing is read back from the database for these commands.
     */
    @Override
    public void processQxOperationFromDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {
        // DO NOTHING
    }

    @Override
    public void processQxOperationToDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {
        // Only the NE's ID is taken from ne, and the result of handle is discarded, so a rejected
        // or unknown operation is not reported to the caller.
        handle(ne.getNEID(), oper);
    }
}
